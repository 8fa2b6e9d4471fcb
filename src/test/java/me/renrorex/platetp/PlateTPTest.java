/*
 * Each test enables the plug-in from target/classes in a fresh server over a JUnit temp folder,
 * types lines through run and compares the lines printed with expected ones. Expected chat lines
 * come from said, which reads the lang.yml the plug-in wrote, so they follow edits to the
 * messages. data reads config.yml and locations.yml from disk to check what was stored. link, the
 * step most tests begin with, selects two of setUp's plates with the wand and creates a teleport.
 */
package me.renrorex.platetp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test enables the plug-in in a stand-in server of its own, which loads it from
 * target/classes with a class loader of its own, so no static state is shared between tests. The
 * tests type lines as a person at the server's console does and read what it prints.
 */
class PlateTPTest {

    /**
     * What the server prints when a listener cancels a player's click or step: the event's simple
     * class name, then cancelled.
     */
    private static final String CANCELLED = "PlayerInteractEvent cancelled";

    /**
     * A fresh folder for each test; the plug-in's files land under dir/plugins/PlateTP, where data
     * and said read them back.
     */
    @TempDir
    File dir;
    /**
     * One buffer for the whole test; start and run reset it, so each returns only what its own
     * lines printed.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Replaced on each start; a second start over the same dir finds the files the first one
     * wrote.
     */
    private StandInServer server;
    /** What the last start printed. */
    private List<String> enabled;

    /** Steve is an op with the wand, Alex has no permission; plates lie at x 0, 10, 20 and 30, stone at 40. */
    @BeforeEach
    void setUp() throws Exception {
        start();
        // What these lines print is dropped, because the next run or start resets the buffer.
        run("join Steve op", "join Alex", "block 0 64 0 STONE_PRESSURE_PLATE", "block 10 64 0 OAK_PRESSURE_PLATE",
                "block 20 64 0 STONE_PRESSURE_PLATE", "block 30 64 0 STONE_PRESSURE_PLATE", "block 40 64 0 STONE", "Steve /ptp wand");
    }

    private void start() throws Exception {
        // Reset before loading, so enabled holds only what this enable printed.
        out.reset();
        server = new StandInServer(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
        // Loading runs onEnable, whose output and written files the enable test checks.
        server.load(new File("target/classes"));
        enabled = out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private List<String> run(String... lines) {
        out.reset();
        // Lines run in order, each fully handled before the next; a line the server cannot parse
        // prints cannot read instead of throwing.
        for (String line : lines) server.handle(line);
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /** Links the plates at x = from and x = to with the wand and waits out its lockout. */
    private List<String> link(String name, int from, int to) {
        // For link("spawn", 0, 10), locations.yml gets loc1 world,0.0,64.0,0.0,0.0,0.0 and a loc2
        // with x 10.0; the 20 ticks make one second.
        return run("Steve left " + from + " 64 0", "Steve right " + to + " 64 0", "Steve /ptp create " + name, "wait 20");
    }

    private YamlConfiguration data(String file) {
        // Read from disk on each call, so it shows what the plug-in has saved by then.
        return YamlConfiguration.loadConfiguration(new File(dir, "plugins/PlateTP/" + file));
    }

    /** The line that tells that the player got the lang.yml message, its placeholders filled by pairs. */
    private String said(String player, String key, String... fill) {
        // fill holds an even count: placeholder, value, placeholder, value. For example,
        // said("Steve", "TP_DELETED", "%name%", "Spawn") turns & codes into section signs, puts
        // Spawn for each %name% and prefixes [Steve] .
        String message = ChatColor.translateAlternateColorCodes('&', data("lang.yml").getString(key));
        for (int i = 0; i < fill.length; i += 2) message = message.replace(fill[i], fill[i + 1]);
        return "[" + player + "] " + message;
    }

    private static String arrival(double x, float yaw) {
        // arrival(10.5, 180) gives " is teleported to world 10.5 64.0 0.5 yaw 180.0 pitch 0.0";
        // the caller puts the name first, and the 0.5s are the block centre on x and z.
        return " is teleported to world " + x + " 64.0 0.5 yaw " + yaw + " pitch 0.0";
    }

    @Test
    void enableWritesItsFilesAndWarnsOfAnotherConfigVersion() throws Exception {
        // The first enable prints exactly one console line.
        assertEquals(List.of(said("console", "PL_ENABLED", "%version%", "1.0")), enabled);
        for (String file : List.of("config.yml", "lang.yml", "locations.yml")) {
            assertTrue(new File(dir, "plugins/PlateTP/" + file).isFile(), file);
        }
        Path config = dir.toPath().resolve("plugins/PlateTP/config.yml");
        // Lowering the stored config-version makes the next start also warn OLD_CONFIG with the
        // version it found.
        Files.writeString(config, Files.readString(config).replace("config-version: '1.0'", "config-version: '0.9'"));
        start();
        assertEquals(List.of(said("console", "PL_ENABLED", "%version%", "1.0"), said("console", "OLD_CONFIG", "%version%", "0.9")), enabled);
    }

    @Test
    void helpShowsOnlyUnderPtpAndOnlyToPlayers() {
        // The header lines are fixed in the plug-in; the rest follow cmd-help in config.yml.
        List<String> help = new ArrayList<>(List.of("[Steve] ", "[Steve] §7Creator: Nova_Quill", "[Steve] §7Version: 1.0", "[Steve] "));
        for (String line : data("config.yml").getStringList("cmd-help")) help.add("[Steve] " + ChatColor.translateAlternateColorCodes('&', line));
        assertEquals(help, run("Steve /ptp"));
        assertEquals(help, run("Steve /ptp jump"));
        // The long label gets false back, so the server sends plugin.yml's usage with <command>
        // replaced by platetp.
        assertEquals(List.of("[Steve] /platetp [wand|create|list|tp|status|delete]"), run("Steve /platetp"));
        assertEquals(List.of(), run("console /ptp"));
    }

    @Test
    void wandIsGivenToThoseAllowed() {
        // The first line is the server's report of the named blaze rod going into the inventory.
        assertEquals(List.of("BLAZE_ROD \"§6PlateTP Wand\" added to inventory of Steve", said("Steve", "GET_WAND")), run("Steve /ptp wand"));
        assertEquals(List.of(said("Steve", "WAND_BAD_USAGE")), run("Steve /ptp wand please"));
        assertEquals(List.of(said("Alex", "NO_PERM")), run("Alex /ptp wand"));
    }

    @Test
    void wandSelectsListedFreePlatesWithALockoutAndMarksTheSelection() {
        String marker = "50 REDSTONE particles #0000FF size 0.8 start showing at world ";
        // A left click on a plate sets the origin and cancels the click.
        assertEquals(List.of(said("Steve", "ORIGIN_SET"), CANCELLED), run("Steve left 0 64 0"));
        // A second click without a wait is only cancelled: no message, and the origin stays at x
        // 0.
        assertEquals(List.of(CANCELLED), run("Steve left 20 64 0"));
        // The marker sits at the block centre, x + 0.5 and z + 0.5, and prints only when it
        // starts.
        assertEquals(List.of(marker + "0.5 64.0 0.5 yaw 0.0 pitch 0.0"), run("wait 20"));
        assertEquals(List.of(said("Steve", "ORIGIN_CHANGE"), CANCELLED, marker + "20.5 64.0 0.5 yaw 0.0 pitch 0.0"), run("Steve left 20 64 0", "wait 20"));
        // The marker at x 0 stopped when the origin moved, so it starts anew.
        assertEquals(List.of(said("Steve", "ORIGIN_CHANGE"), CANCELLED, marker + "0.5 64.0 0.5 yaw 0.0 pitch 0.0"), run("Steve left 0 64 0", "wait 1"));
        // A right click only one tick after a left one still counts; with both ends set, LOCS_SET
        // follows.
        assertEquals(List.of(said("Steve", "DEST_SET"), said("Steve", "LOCS_SET"), CANCELLED), run("Steve right 10 64 0"));
        // Stone is no plate, so neither click gets any output, not even a cancel.
        assertEquals(List.of(), run("Steve left 40 64 0", "Steve right 40 64 0"));
        run("Steve /ptp create a", "wait 20");
        // Plate x 0 now belongs to teleport a, so it cannot be picked as a destination.
        assertEquals(List.of(said("Steve", "ALREADY_TP", "%name%", "a"), CANCELLED), run("Steve right 0 64 0"));
    }

    @Test
    void createStoresTheSelectionUnderTheLowerCasedNameAndClearsIt() {
        assertEquals(List.of(said("Steve", "NEED_COORDS")), run("Steve /ptp create spawn"));
        assertEquals(List.of(said("Steve", "CREATE_BAD_USAGE")), run("Steve /ptp create my spawn"));
        // containsAll lets other lines, such as the cancelled clicks, come in any order.
        assertTrue(link("Spawn", 0, 10).containsAll(List.of("Steve hears ENTITY_PLAYER_LEVELUP", said("Steve", "TP_CREATED"))));
        YamlConfiguration locations = data("locations.yml");
        // Stored at the block corner, not the centre, with yaw and pitch 0.
        assertEquals("world,0.0,64.0,0.0,0.0,0.0", locations.getString("locations.spawn.loc1"));
        assertEquals("world,10.0,64.0,0.0,0.0,0.0", locations.getString("locations.spawn.loc2"));
        assertTrue(locations.getBoolean("locations.spawn.enable"));
        // create cleared the origin: a new destination gives DEST_SET alone, and create asks for
        // coordinates again.
        assertEquals(List.of(said("Steve", "DEST_SET"), CANCELLED, said("Steve", "NEED_COORDS")), run("Steve right 20 64 0", "Steve /ptp create other"));
        // Names match whatever their case, so SPAWN clashes with spawn.
        assertEquals(List.of(said("Steve", "ORIGIN_SET"), CANCELLED, said("Steve", "TP_NAME_USED")), run("Steve left 30 64 0", "Steve /ptp create SPAWN"));
    }

    @Test
    void steppingOnAnEnabledOriginTeleportsToTheDestinationsCentre() {
        link("spawn", 0, 10);
        // Alex, without permission, is still teleported, to the destination's centre.
        assertEquals(List.of("Alex" + arrival(10.5, 0), "[Alex] §aWhoosh!"), run("Alex step 0 64 0"));
        // Teleports run one way: the destination plate sends nowhere.
        assertEquals(List.of(), run("Alex step 10 64 0"));
        run("Steve /ptp status spawn disable");
        assertEquals(List.of(), run("Alex step 0 64 0"));
    }

    @Test
    void listNamesEachTeleportWithItsStatus() {
        assertEquals(List.of(said("Steve", "NONE_TP")), run("Steve /ptp list"));
        link("a", 0, 10);
        link("b", 20, 30);
        run("Steve /ptp status b disable");
        // Entries follow creation order, joined by commas, each name in white, then green (on) or
        // red (off).
        assertEquals(List.of("[Steve] §7Teleports: §fa§a(on),b§c(off)"), run("Steve /ptp list"));
        run("Steve /ptp delete a", "Steve /ptp delete b");
        assertEquals(List.of(said("Steve", "NONE_TP")), run("Steve /ptp list"));
    }

    @Test
    void tpGoesToEitherPlatesCentre() {
        link("spawn", 0, 10);
        // The name and the origin or DEST word match in any case.
        assertEquals(List.of("Steve" + arrival(0.5, 0)), run("Steve /ptp tp Spawn origin"));
        assertEquals(List.of("Steve" + arrival(10.5, 0)), run("Steve /ptp tp spawn DEST"));
        assertEquals(List.of(said("Steve", "INVALID_GOTO", "%text%", "up")), run("Steve /ptp tp spawn up"));
        assertEquals(List.of(said("Steve", "INVALID_TP", "%name%", "Nope")), run("Steve /ptp tp Nope origin"));
    }

    @Test
    void statusSwitchesAndStoresTheFlag() {
        link("spawn", 0, 10);
        // Messages echo the name as typed, Spawn, while the lookup ignores case.
        assertEquals(List.of(said("Steve", "STATUS_IS_ALREADY", "%status%", "enable", "%name%", "Spawn")), run("Steve /ptp status Spawn enable"));
        assertEquals(List.of(said("Steve", "STATUS_SET", "%status%", "disable", "%name%", "spawn")), run("Steve /ptp status spawn disable"));
        assertFalse(data("locations.yml").getBoolean("locations.spawn.enable"));
        assertEquals(List.of(said("Steve", "STATUS_IS_ALREADY", "%status%", "disable", "%name%", "spawn")), run("Steve /ptp status spawn disable"));
        assertEquals(List.of(said("Steve", "STATUS_SET", "%status%", "enable", "%name%", "spawn")), run("Steve /ptp status spawn enable"));
        assertTrue(data("locations.yml").getBoolean("locations.spawn.enable"));
        assertEquals(List.of(said("Steve", "INVALID_STATUS", "%status%", "off")), run("Steve /ptp status spawn off"));
    }

    @Test
    void deleteRemovesTheEntry() {
        link("spawn", 0, 10);
        assertEquals(List.of(said("Steve", "TP_DELETED", "%name%", "Spawn")), run("Steve /ptp delete Spawn"));
        // The whole spawn section goes, not just its fields.
        assertFalse(data("locations.yml").isSet("locations.spawn"));
        assertEquals(List.of(said("Steve", "INVALID_TP", "%name%", "Spawn")), run("Steve /ptp delete Spawn"));
    }

    @Test
    void breakingATeleportsPlateIsCancelled() {
        link("spawn", 0, 10);
        // An op gets ERROR_BREAK and any other player ERROR_BREAK_USER; both plates of a teleport
        // are protected.
        assertEquals(List.of(said("Steve", "ERROR_BREAK", "%tp_name%", "spawn"), "BlockBreakEvent cancelled"), run("Steve break 0 64 0"));
        assertEquals(List.of(said("Alex", "ERROR_BREAK_USER", "%tp_name%", "spawn"), "BlockBreakEvent cancelled"), run("Alex break 10 64 0"));
        // Plate x 20 is in no teleport here, so the break goes through.
        assertEquals(List.of("Alex breaks the block at world 20.0 64.0 0.0 yaw 0.0 pitch 0.0"), run("Alex break 20 64 0"));
    }

    @Test
    void facingGuiStoresTheChosenYawForArrivals() {
        link("spawn", 0, 10);
        link("b", 20, 30);
        // Sneaking with the wand on an origin plate gets only a refusal; the GUI opens for
        // destinations.
        assertEquals(List.of(said("Steve", "ONLY_DEST"), CANCELLED), run("Steve sneak on", "Steve left 0 64 0"));
        assertEquals(List.of("Steve opens §8Facing on arrival",
                "  slot 13: PLAYER_HEAD \"§fNorth\" head of MHF_ArrowUp", "  slot 21: PLAYER_HEAD \"§fWest\" head of MHF_ArrowLeft",
                "  slot 23: PLAYER_HEAD \"§fEast\" head of MHF_ArrowRight", "  slot 31: PLAYER_HEAD \"§fSouth\" head of MHF_ArrowDown",
                CANCELLED), run("Steve right 10 64 0"));
        // The choice is stored at once and the GUI closes.
        assertEquals(List.of(said("Steve", "DIRECTION_CHANGE", "%direction%", "north"), "Steve closes §8Facing on arrival",
                "InventoryClickEvent cancelled"), run("Steve click 13"));
        // North is stored as yaw 180.0 on loc2; the position is unchanged.
        assertEquals("world,10.0,64.0,0.0,180.0,0.0", data("locations.yml").getString("locations.spawn.loc2"));
        assertEquals(List.of("Alex" + arrival(10.5, 180), "[Alex] §aWhoosh!"), run("Alex step 0 64 0"));
        assertEquals(List.of(said("Alex", "ERROR_BREAK_USER", "%tp_name%", "spawn"), "BlockBreakEvent cancelled"), run("Alex break 10 64 0"));
        // Each player sets the teleport whose GUI they opened; slot 58 is 13 of their own inventory.
        run("join Ann op", "Ann /ptp wand", "Ann sneak on", "Steve right 10 64 0", "Ann right 30 64 0");
        // A click outside the GUI gives no message and is not cancelled.
        assertEquals(List.of(), run("Steve click 58"));
        run("Steve click 23", "Ann click 21");
        // East stores yaw -90.0 on spawn, the teleport Steve opened, and West stores 90.0 on b,
        // Ann's.
        assertEquals("world,10.0,64.0,0.0,-90.0,0.0", data("locations.yml").getString("locations.spawn.loc2"));
        assertEquals("world,30.0,64.0,0.0,90.0,0.0", data("locations.yml").getString("locations.b.loc2"));
    }
}
