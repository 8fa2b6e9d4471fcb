/*
 * Turns a teleport on or off by writing its enable flag in the locations file. The third argument
 * must be enable or disable, in any case. The file is written and saved only when the flag
 * actually changes; otherwise the player is told the teleport already has that status.
 */
package me.renrorex.platetp.cmd.subcmd;

import me.renrorex.platetp.PlateTP;
import me.renrorex.platetp.fields.LocationsFile;

import org.bukkit.entity.Player;

/*
 * This class turns on/off a certain plate teleport, it simply
 * sets a boolean in the locations file.
 */

public class Status {

	PlateTP plugin;
	
	public Status(PlateTP plugin) {
		this.plugin = plugin;
	}
		
	public void run(Player playersender, String[] args) {
		if(!playersender.hasPermission(plugin.perms.status_perm)) {
			playersender.sendMessage(plugin.messages.NO_PERM); return;
		}
		String name = args[1].toLowerCase();
		String status = args[2];
		if(LocationsFile.getLocs().isSet("locations")) {
			// An unknown name is reported before the status word is checked, so "status nope foo"
			// says the teleport is invalid rather than the status.
			if(LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false).contains(name)) {
				if(status.equalsIgnoreCase("enable")) {
					// getBoolean returns false for a missing flag, so such an entry counts as
					// disabled.
					if(!LocationsFile.getLocs().getBoolean("locations."+name+".enable")) {
						LocationsFile.getLocs().set("locations."+name+".enable", true);
						LocationsFile.saveLocs();
						playersender.sendMessage(plugin.messages.STATUS_SET.replace("%status%", args[2]).replace("%name%", args[1])); return;
					}
					playersender.sendMessage(plugin.messages.STATUS_IS_ALREADY.replace("%status%", args[2]).replace("%name%", args[1])); return;
				}else if(status.equalsIgnoreCase("disable")){
					if(LocationsFile.getLocs().getBoolean("locations."+name+".enable")) {
						LocationsFile.getLocs().set("locations."+name+".enable", false);
						LocationsFile.saveLocs();
						playersender.sendMessage(plugin.messages.STATUS_SET.replace("%status%", args[2]).replace("%name%", args[1])); return;
					}
					playersender.sendMessage(plugin.messages.STATUS_IS_ALREADY.replace("%status%", args[2]).replace("%name%", args[1])); return;
				}else {
					playersender.sendMessage(plugin.messages.INVALID_STATUS.replace("%status%", args[2])); return;
				}
			}
			playersender.sendMessage(plugin.messages.INVALID_TP.replace("%name%", args[1])); return;
		}
		playersender.sendMessage(plugin.messages.INVALID_TP.replace("%name%", args[1])); return;
	}
	
}
