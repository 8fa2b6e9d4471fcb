/*
 * Applies a choice made in the facing GUI. A click counts only while the viewer's open inventory
 * has the title set by facing-gui.title, and only on one of the four configured slots. That slot's
 * yaw is written into loc2 of the teleport that InteractEvent recorded for the player in m.guiLoc.
 * The change is saved to disk at once, the player is told the new direction, the GUI closes and
 * the player's entry is dropped.
 */
package me.renrorex.platetp.listener;

import me.renrorex.platetp.PlateTP;
import me.renrorex.platetp.fields.LocationsFile;
import me.renrorex.platetp.utils.LocsFormat;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {

    private PlateTP m;

    public InventoryClick(PlateTP main) {
        m = main;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The cast needs a Player; other clickers are ignored.
        if (e.getWhoClicked() instanceof Player) {
            Player p = (Player) e.getWhoClicked();
            // The configured title is colorized the same way before comparing, so the config can
            // use '&' codes; any inventory open under that exact title is treated as the GUI.
            // Clicks on its other slots are left uncancelled.
            if (p.getOpenInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("facing-gui.title")))) {
                // Raw slots count the GUI's own slots first, so a click in the player's inventory
                // matches none. Slots are tested in order north, east, west, south. If two
                // directions share a slot number, the first one wins.
                if (e.getRawSlot() == m.getConfig().getInt("facing-gui.north.slot")) {
                    // Cancelled first so the clicked icon stays in the GUI instead of moving to
                    // the cursor.
                    e.setCancelled(true);
                    // m.guiLoc holds the teleport name that InteractEvent set for this player when
                    // the GUI was opened.
                    String locString = LocationsFile.getLocs().getString("locations." + m.guiLoc.get(p.getName()) + ".loc2");
                    Location dest = LocsFormat.getFormat(locString);

                    // The direction is kept in loc2's yaw with pitch 0: north 180, east -90, west
                    // 90, south 0. InteractEvent teleports to loc2 with this value in place.
                    dest.setYaw(180);
                    // Pitch 0 keeps the player looking level after the teleport.
                    dest.setPitch(0);

                    // The location is written back in the same string form getFormat reads, and
                    // saveLocs writes it to locations.yml right away so the facing survives a
                    // reload of the store.
                    LocationsFile.getLocs().set("locations." + m.guiLoc.get(p.getName()) + ".loc2", LocsFormat.setFormat(dest));
                    LocationsFile.saveLocs();
                    p.sendMessage(m.messages.DIRECTION_CHANGE.replace("%direction%", m.messages.NORTH));
                    // The entry is removed only after closing; each slot branch reads it twice
                    // above, once to read and once to write the same key.
                    p.closeInventory();
                    m.guiLoc.remove(p.getName());
                    return;
                }

                if (e.getRawSlot() == m.getConfig().getInt("facing-gui.east.slot")) {
                    e.setCancelled(true);
                    String locString = LocationsFile.getLocs().getString("locations." + m.guiLoc.get(p.getName()) + ".loc2");
                    Location dest = LocsFormat.getFormat(locString);

                    dest.setYaw(-90);
                    dest.setPitch(0);

                    LocationsFile.getLocs().set("locations." + m.guiLoc.get(p.getName()) + ".loc2", LocsFormat.setFormat(dest));
                    LocationsFile.saveLocs();
                    p.sendMessage(m.messages.DIRECTION_CHANGE.replace("%direction%", m.messages.EAST));
                    p.closeInventory();
                    m.guiLoc.remove(p.getName());
                    return;
                }

                if (e.getRawSlot() == m.getConfig().getInt("facing-gui.west.slot")) {
                    e.setCancelled(true);
                    String locString = LocationsFile.getLocs().getString("locations." + m.guiLoc.get(p.getName()) + ".loc2");
                    Location dest = LocsFormat.getFormat(locString);

                    dest.setYaw(90);
                    dest.setPitch(0);

                    LocationsFile.getLocs().set("locations." + m.guiLoc.get(p.getName()) + ".loc2", LocsFormat.setFormat(dest));
                    LocationsFile.saveLocs();
                    p.sendMessage(m.messages.DIRECTION_CHANGE.replace("%direction%", m.messages.WEST));
                    p.closeInventory();
                    m.guiLoc.remove(p.getName());
                    return;
                }
                if (e.getRawSlot() == m.getConfig().getInt("facing-gui.south.slot")) {
                    e.setCancelled(true);
                    String locString = LocationsFile.getLocs().getString("locations." + m.guiLoc.get(p.getName()) + ".loc2");
                    Location dest = LocsFormat.getFormat(locString);

                    dest.setPitch(0);
                    dest.setYaw(0);

                    LocationsFile.getLocs().set("locations." + m.guiLoc.get(p.getName()) + ".loc2", LocsFormat.setFormat(dest));
                    LocationsFile.saveLocs();
                    p.sendMessage(m.messages.DIRECTION_CHANGE.replace("%direction%", m.messages.SOUTH));
                    p.closeInventory();
                    m.guiLoc.remove(p.getName());
                    return;
                }
            }
        }
    }
}
