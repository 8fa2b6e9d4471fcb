/*
 * Saves a new plate teleport from the two positions held on the plugin. After a permission check,
 * both pos1 and pos2 must be set and the lowercased name must be unused. Then the origin, the
 * destination and an enabled flag are written under locations.<name>, and the file is saved.
 */
package me.renrorex.platetp.cmd.subcmd;

import me.renrorex.platetp.PlateTP;
import me.renrorex.platetp.fields.LocationsFile;
import me.renrorex.platetp.utils.LocsFormat;
import me.renrorex.platetp.utils.SoundUtil;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/*
 * This class create the plate teleport, it sets the new
 * coords in the locations file.
 */

public class Create {

	PlateTP plugin;
	
	public Create(PlateTP plugin) {
		this.plugin = plugin;
	}
	
	public void run(Player playersender, String[] args) {
		if(!playersender.hasPermission(plugin.perms.create_perm)) {
			playersender.sendMessage(plugin.messages.NO_PERM); return;
		}
		if(plugin.pos1 != null && plugin.pos2 != null) {
			// Names are stored lowercased, so "Spawn" and "spawn" collide; Delete, Status and
			// Teleport lowercase their argument the same way to find the entry.
			String name = args[1].toLowerCase();
			if(LocationsFile.getLocs().isSet("locations")) {
				if(LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false).contains(name)) {
					playersender.sendMessage(plugin.messages.TP_NAME_USED); return;
				}
			}
			Location origin = plugin.pos1;
			Location dest = plugin.pos2;
			LocationsFile.getLocs().set("locations."+name+".loc1", LocsFormat.setFormat(origin));
			LocationsFile.getLocs().set("locations."+name+".loc2", LocsFormat.setFormat(dest));
			LocationsFile.getLocs().set("locations."+name+".enable", true);
			LocationsFile.saveLocs();
			if(plugin.getConfig().getBoolean("display-sound.enable")) {
				SoundUtil.sendSound(playersender, playersender.getLocation());
			}
			playersender.sendMessage(plugin.messages.TP_CREATED);
			// Clearing the plugin-wide positions means the next teleport needs both positions
			// picked again.
			plugin.pos1 = null;
			plugin.pos2 = null;
			return;
		}
		playersender.sendMessage(plugin.messages.NEED_COORDS);
		return;
	}
}
