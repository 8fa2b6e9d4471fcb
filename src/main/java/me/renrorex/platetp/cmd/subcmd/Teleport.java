/*
 * Moves the player to a teleport's stored origin (loc1) or destination (loc2), chosen by the word
 * origin or dest in any case, after a permission check and a name check. Any other word gets the
 * invalid-goto message.
 */
package me.renrorex.platetp.cmd.subcmd;

import me.renrorex.platetp.PlateTP;
import me.renrorex.platetp.fields.LocationsFile;
import me.renrorex.platetp.utils.LocsFormat;

import org.bukkit.entity.Player;

/*
 * This class teleports players to origin or destination
 * through a command.
 */

public class Teleport {

	PlateTP plugin;
	
	public Teleport(PlateTP plugin) {
		this.plugin = plugin;
	}
	
	public void run(Player playersender, String[] args) {
		if(!playersender.hasPermission(plugin.perms.teleport_perm)) {
			playersender.sendMessage(plugin.messages.NO_PERM); return;
		}
		String name = args[1].toLowerCase();
		String goTo = args[2];
		if(LocationsFile.getLocs().isSet("locations")) {
			if(LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false).contains(name)) {
				if(goTo.equalsIgnoreCase("origin")) {
					String fileloc =  LocationsFile.getLocs().getString("locations."+name+".loc1");
					// The stored string is parsed back into a Location and shifted 0.5 on X and Z,
					// so a parsed position of 10,64,-3 puts the player at 10.5,64,-2.5.
					playersender.teleport(LocsFormat.getFormat(fileloc).add(0.5, 0, 0.5));
					return;
				}else if(goTo.equalsIgnoreCase("dest")) {
					String fileloc =  LocationsFile.getLocs().getString("locations."+name+".loc2");
					playersender.teleport(LocsFormat.getFormat(fileloc).add(0.5, 0, 0.5));
					return;
				}else {
					playersender.sendMessage(plugin.messages.INVALID_GOTO.replace("%text%", args[2])); return;
				}
 			}
			playersender.sendMessage(plugin.messages.INVALID_TP.replace("%name%", args[1])); return;
		}
		playersender.sendMessage(plugin.messages.INVALID_TP.replace("%name%", args[1])); return;
	}
	
}
