/*
 * Stops players from breaking a block that is the origin or destination of a saved teleport. Only
 * blocks whose material name is in the plugin's material list are checked; each saved teleport's
 * loc1 and loc2 are compared with the block's location, and the first match cancels the event with
 * one of two messages chosen by the break permission.
 */
package me.renrorex.platetp.listener;

import me.renrorex.platetp.PlateTP;
import me.renrorex.platetp.fields.LocationsFile;
import me.renrorex.platetp.utils.LocsFormat;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {

    private PlateTP m;

    public BlockBreak(PlateTP main) {
        m = main;
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();

        Material material = e.getBlock().getType();
        if (m.materials.contains(material.toString())) {

            Location l = e.getBlock().getLocation();
            // No teleports saved yet
            if (LocationsFile.getLocs().getConfigurationSection("locations") == null)
                return;
            for (String s : LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false)) {
                Location loc1 = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc1"));
                Location loc2 = LocsFormat.getFormat(LocationsFile.getLocs().getString("locations."+s+".loc2"));

                // Yaw and pitch are cleared because Location.equals compares them too, block
                // locations carry 0 for both, and loc2 can hold a facing yaw set through the GUI.
                loc1.setPitch(0);
                loc1.setYaw(0);

                loc2.setPitch(0);
                loc2.setYaw(0);


                if (l.equals(loc1) || l.equals(loc2)) {
                    // Either way the break is cancelled; the permission only picks the message.
                    if (p.hasPermission(m.perms.break_perm)) {
                        p.sendMessage(m.messages.ERROR_BREAK
                                .replace("%tp_name%", s));
                        e.setCancelled(true);
                        return;
                    }else{
                        p.sendMessage(m.messages.ERROR_BREAK_USER
                                .replace("%tp_name%", s));
                        e.setCancelled(true);
                        return;
                    }
                }
            }
        }
    }
}
