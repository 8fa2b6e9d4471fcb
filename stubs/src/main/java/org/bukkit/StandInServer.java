/*
 * Stand-in game server: loads a plug-in jar as a server does (plugin.yml, its main class, the data
 * folder plugins/NAME/, onEnable), then takes one act a line from standard input and prints each
 * thing the plug-in does. Its one world is "world"; 20 ticks make a second.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class StandInServer {

    private static final Map<String, Action> ACTIONS =
            Map.of("left", Action.LEFT_CLICK_BLOCK, "right", Action.RIGHT_CLICK_BLOCK, "step", Action.PHYSICAL);

    final PluginManager pluginManager = new PluginManager();
    final World world = new World("world");
    final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    /** Ticks since the start. */
    public long clock;
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    private final List<PluginCommand> commands = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final File folder;
    private final PrintStream out;
    private JavaPlugin plugin;

    /** A server whose plug-ins keep their data under folder/plugins/, printing to out. */
    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar stubs-1.0-server.jar PLUGIN.jar < LINES");
            System.exit(2);
        }
        StandInServer server = new StandInServer(new File("."), System.out);
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) server.handle(line);
        server.plugin.onDisable();
    }

    /** Loads the plug-in from a jar (or a folder of classes), registers its commands and enables it. */
    public void load(File jar) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()) {
            // Each plug-in has a loader of its own: its classes come from its jar first.
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    try {
                        return findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        YamlConfiguration yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = YamlConfiguration.loadConfiguration(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        ConfigurationSection declared = yml.getConfigurationSection("commands");
        if (declared != null) {
            for (String name : declared.getKeys(false)) {
                String usage = Objects.requireNonNullElse(yml.getString("commands." + name + ".usage"), "/<command>");
                commands.add(new PluginCommand(name, usage, yml.getStringList("commands." + name + ".aliases")));
            }
        }
        String name = yml.getString("name");
        plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(new PluginDescriptionFile(yml), new File(folder, "plugins/" + name));
        pluginManager.addPlugin(name, plugin);
        plugin.onEnable();
    }

    public void print(String text) {
        out.println(text);
    }

    public PluginCommand getCommand(String name) {
        return commands.stream().filter(c -> c.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** Does one act: join NAME [op], NAME|console /LABEL ARGS, block X Y Z MATERIAL, wait TICKS, or a player's act. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                // Adds the player without firing a join event, which a Bukkit server would fire.
                case "join" -> players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0, 64, 0)));
                case "block" -> block(words, 1).setType(Material.valueOf(words[4]));
                case "wait" -> {
                    for (long n = Long.parseLong(words[1]); n > 0; n--) tick();
                }
                case "console" -> command(console, words);
                default -> act(Objects.requireNonNull(players.get(words[0])), words);
            }
        } catch (RuntimeException e) {
            print("cannot read: " + line);
        }
    }

    /** NAME /LABEL ARGS, NAME left|right|step|break X Y Z, NAME sneak on|off or NAME click SLOT. */
    private void act(Player player, String[] words) {
        switch (words[1]) {
            case "sneak" -> player.setSneaking(words[2].equals("on"));
            case "click" -> fire(new InventoryClickEvent(player, Integer.parseInt(words[2])));
            case "break" -> {
                Block block = block(words, 2);
                if (fire(new BlockBreakEvent(block, player))) {
                    block.setType(Material.AIR);
                    print(player.getName() + " breaks the block at " + block.getLocation());
                }
            }
            default -> {
                // Fires one interact event per act, where a Bukkit server fires a right click once
                // for each hand.
                if (words[1].startsWith("/")) command(player, words);
                else fire(new PlayerInteractEvent(player, Objects.requireNonNull(ACTIONS.get(words[1])), block(words, 2)));
            }
        }
    }

    /** The command found by its name or alias runs with the label as typed; false sends its usage. */
    private void command(CommandSender sender, String[] words) {
        if (!words[1].startsWith("/")) throw new IllegalArgumentException(words[1]);
        String label = words[1].substring(1);
        // An unknown label throws here, so handle prints cannot read, where a Bukkit server tells
        // the sender the command is unknown.
        PluginCommand command = commands.stream()
                .filter(c -> c.getName().equalsIgnoreCase(label) || c.getAliases().contains(label.toLowerCase()))
                .findFirst().orElseThrow();
        boolean done;
        try {
            done = command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
        } catch (RuntimeException e) {
            // A throwing executor ends with this line; a Bukkit server would tell the sender an
            // internal error occurred.
            print("error in /" + label + ": " + e);
            return;
        }
        if (!done) sender.sendMessage(command.getUsage().replace("<command>", label));
    }

    /** True unless a listener cancelled the event. */
    private boolean fire(Event event) {
        pluginManager.callEvent(event);
        // A Bukkit server prints nothing when an event is cancelled.
        if (event.isCancelled()) print(event.getClass().getSimpleName() + " cancelled");
        return !event.isCancelled();
    }

    private Block block(String[] words, int from) {
        return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private void tick() {
        clock++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (task.tick(clock)) tasks.remove(task);
        }
    }
}
