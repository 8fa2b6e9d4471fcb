/*
 * Handles the selection wand and the pressure-plate teleport itself. A player holding the wand
 * with the wand permission left-clicks a block of a listed material to pick an origin (m.pos1) and
 * right-clicks to pick a destination (m.pos2); both live on the plugin object, one pair shared by
 * all players. Sneak-clicking an existing destination with the GUI permission, while the facing
 * GUI is enabled, opens that GUI and records the teleport name in m.guiLoc for InventoryClick.
 * Stepping on a listed block that is a saved origin moves the player to the matching destination.
 */
package me.renrorex.platetp.listener;

import me.renrorex.platetp.PlateTP;
import me.renrorex.platetp.fields.LocationsFile;
import me.renrorex.platetp.utils.Gui;
import me.renrorex.platetp.utils.LocsFormat;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class InteractEvent implements Listener {

    PlateTP m;
    /**
     * Per-direction lockouts for the whole listener, not per player: while false, wand clicks of
     * that kind on listed blocks are cancelled and ignored. Each is reset to true 20 ticks after
     * it is set to false.
     */
    boolean allow_pos1 = true;
    boolean allow_pos2 = true;
    boolean displayParticles;

    public InteractEvent(PlateTP main) {
        m = main;
        // Read once here, so changing display-particles needs a new listener instance.
        displayParticles = m.getConfig().getBoolean("display-particles");
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onInteract(PlayerInteractEvent e) {

        Player p = e.getPlayer();
        ItemStack i = e.getPlayer().getItemInHand();

        // ItemStack.equals also compares amount, so only a held stack matching m.wand in type,
        // meta and amount counts as the wand. Without the permission or the wand, the code falls
        // through to the PHYSICAL check below.
        if (p.hasPermission(m.perms.wand_perm) && i.equals(m.wand)) {
            if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
                if (e.getClickedBlock() == null)
                    return;
                Block b = e.getClickedBlock();
                Material material = b.getType();

                // Material names are compared with the enum's string form, so entries in
                // m.materials must be written exactly as the constant name.
                if (m.materials.contains(material.toString())) {

                    // The lockout check comes before everything else, so even a sneak click is
                    // swallowed during the 20 ticks.
                    if (!allow_pos1) {
                        e.setCancelled(true);
                        return;
                    }

                    // All three conditions must hold; a sneak click that fails any of them goes on
                    // to ordinary origin selection below.
                    if (p.isSneaking() && p.hasPermission(m.perms.gui_perm) && m.getConfig().getBoolean("facing-gui.enable")) {
                        Location loc = e.getClickedBlock().getLocation();

                        // Only destinations are compared, so sneak-clicking an origin or an unused
                        // block ends in ONLY_DEST.
                        if (LocationsFile.getLocs().getConfigurationSection("locations") != null)
                        for (String s : LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false)) {
                            Location dest = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc2"));
                            // Cleared because the GUI stores the facing in loc2's yaw, which
                            // would otherwise stop equals from matching.
                            dest.setPitch(0);
                            dest.setYaw(0);

                            if (loc.equals(dest)) {

                                p.openInventory(Gui.sendGUI());
                                // Kept per player: this name is what InventoryClick writes to.
                                m.guiLoc.put(p.getName(), s);

                                e.setCancelled(true);
                                return;
                            }
                        }

                        // Reached when no teleport exists or none has this block as loc2. Unlike
                        // the right-click branch, no lockout is started here.
                        p.sendMessage(m.messages.ONLY_DEST);
                        e.setCancelled(true);
                        return;
                    }

                    // A block already used as either end of a teleport is refused, so the wand
                    // cannot pick it again.
                    if (LocationsFile.getLocs().getConfigurationSection("locations") != null)
                        for (String s : LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false)) {
                            Location origin = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc1"));
                            Location dest = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc2"));

                            dest.setPitch(0);
                            dest.setYaw(0);

                            origin.setPitch(0);
                            origin.setYaw(0);

                            if (origin.equals(b.getLocation()) || dest.equals(b.getLocation())) {
                                p.sendMessage(m.messages.ALREADY_TP.replace("%name%", s));
                                e.setCancelled(true);
                                return;
                            }
                        }

                    // Both branches store the same location; only the message differs, ORIGIN_SET
                    // for the first pick and ORIGIN_CHANGE when one is replaced. Blue particles
                    // mark an origin and red ones a destination.
                    if (m.pos1 == null) {
                        m.pos1 = b.getLocation();
                        p.sendMessage(m.messages.ORIGIN_SET);
                        if (displayParticles) m.particles.sendBlue(b.getLocation());
                    } else {
                        m.pos1 = b.getLocation();
                        p.sendMessage(m.messages.ORIGIN_CHANGE);
                        if (displayParticles) m.particles.sendBlue(b.getLocation());
                    }

                    // Starts the lockout checked above. The task resets it after 20 ticks.
                    allow_pos1 = false;
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            allow_pos1 = true;
                        }
                    }.runTaskLater(m, 20);

                    e.setCancelled(true);
                    return;
                }   
            }
            if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {

                if (e.getClickedBlock() == null)
                    return;
                Block b = e.getClickedBlock();
                Material material = b.getType();

                if (m.materials.contains(material.toString())) {

                    // Same lockout as for the origin, but this branch also starts it after refused
                    // clicks, so a refused right-click blocks the next 20 ticks too.
                    if (!allow_pos2) {
                        e.setCancelled(true);
                        return;
                    }

                    // Mirrors the left-click GUI branch; a matching destination opens the GUI
                    // without starting the lockout.
                    if (p.isSneaking() && p.hasPermission(m.perms.gui_perm) && m.getConfig().getBoolean("facing-gui.enable")) {
                        Location loc = e.getClickedBlock().getLocation();

                        if (LocationsFile.getLocs().getConfigurationSection("locations") != null)
                        for (String s : LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false)) {
                            Location dest = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc2"));
                            dest.setPitch(0);
                            dest.setYaw(0);

                            if (loc.equals(dest)) {

                                p.openInventory(Gui.sendGUI());
                                m.guiLoc.put(p.getName(), s);

                                e.setCancelled(true);
                                return;
                            }
                        }

                        p.sendMessage(m.messages.ONLY_DEST);
                        allow_pos2 = false;
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                allow_pos2 = true;
                            }
                        }.runTaskLater(m, 20);
                        e.setCancelled(true);
                        return;
                    }

                    if (LocationsFile.getLocs().getConfigurationSection("locations") != null)
                        for (String s : LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false)) {
                            Location origin = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc1"));
                            Location dest = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc2"));

                            dest.setPitch(0);
                            dest.setYaw(0);

                            origin.setPitch(0);
                            origin.setYaw(0);

                            if (origin.equals(b.getLocation()) || dest.equals(b.getLocation())) {
                                p.sendMessage(m.messages.ALREADY_TP.replace("%name%", s));
                                allow_pos2 = false;
                                new BukkitRunnable() {
                                    @Override
                                    public void run() {
                                        allow_pos2 = true;
                                    }
                                }.runTaskLater(m, 20);
                                e.setCancelled(true);
                                return;
                            }
                        }

                    // As with the origin, both branches store the block; the message tells a first
                    // pick from a change.
                    if (m.pos2 == null) {
                        m.pos2 = b.getLocation();
                        p.sendMessage(m.messages.DEST_SET);
                    } else {
                        m.pos2 = b.getLocation();
                        p.sendMessage(m.messages.DEST_CHANGE);
                    }

                    if (displayParticles) m.particles.sendRed(b.getLocation());

                    // m.pos2 was just set, so this sends LOCS_SET whenever an origin is also held,
                    // on every destination pick, not only the first.
                    if (m.pos2 != null && m.pos1 != null)
                        p.sendMessage(m.messages.LOCS_SET);

                    allow_pos2 = false;
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            allow_pos2 = true;
                        }
                    }.runTaskLater(m, 20);

                    e.setCancelled(true);
                    return;
                }   
            }
        }


        // Runs for any player, with or without the wand. PHYSICAL is the action for stepping on a
        // block such as a pressure plate, and getClickedBlock is the block stepped on.
        if (e.getAction().equals(Action.PHYSICAL)) {
            Material material = e.getClickedBlock().getType();

            if (m.materials.contains(material.toString())) {
                Location loc = e.getClickedBlock().getLocation();

                if (LocationsFile.getLocs().getConfigurationSection("locations") != null)
                    for (String s : LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false)) {
                        Location origin = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc1"));

                        // No yaw or pitch is cleared on this side, so a match needs loc1 stored
                        // with yaw 0 and pitch 0, the values a block location has.
                        if (loc.equals(origin)) {
                            boolean enable = LocationsFile.getLocs().getBoolean("locations."+s+".enable");

                            // A disabled teleport ends the search at once; the player stays put
                            // and no other teleport is tried.
                            if (!enable) return;

                            Location dest = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc2"));

                            // Centers the player on the destination block while keeping its y and
                            // the yaw written by the facing GUI; loc2 at (10, 64, -3) becomes
                            // (10.5, 64, -2.5).
                            dest.add(0.5,0,0.5);
                            p.teleport(dest);
                            // The optional arrival text is read from config and colorized on each
                            // teleport.
                            if (m.getConfig().getBoolean("tp-messages.enable")) {
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("tp-messages.message")));
                            }
                            return;
                        }
                    }
            }
        }
    }
}
