/*
 * Removes a teleport by its lowercased name from the locations file after a permission check,
 * saving only when the entry existed.
 */
package me.renrorex.platetp.cmd.subcmd;

import me.renrorex.platetp.PlateTP;
import me.renrorex.platetp.fields.LocationsFile;

import org.bukkit.entity.Player;

/*
 * This class removes teleport data from the Locations file.
 */

public class Delete {

	PlateTP plugin;
	
	public Delete(PlateTP plugin) {
		this.plugin = plugin;
	}
		
	public void run(Player playersender, String[] args) {
		if(!playersender.hasPermission(plugin.perms.delete_perm)) {
			playersender.sendMessage(plugin.messages.NO_PERM); return;
		}
		String name = args[1].toLowerCase();
		if(LocationsFile.getLocs().isSet("locations")) {
			if(LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false).contains(name)) {
				// Setting the whole section to null drops loc1, loc2 and enable together.
				LocationsFile.getLocs().set("locations."+name, null);
				LocationsFile.saveLocs();
				// Messages echo the name as typed, not the lowercased key.
				playersender.sendMessage(plugin.messages.TP_DELETED.replace("%name%", args[1]));
				return;
			}
			playersender.sendMessage(plugin.messages.INVALID_TP.replace("%name%", args[1])); return;
		}
		playersender.sendMessage(plugin.messages.INVALID_TP.replace("%name%", args[1])); return;
	}
}
