/*
 * Builds one comma-separated line of teleport names from the locations file and sends it through
 * each line of the cmd-list.text template. It first checks the permission and that at least one
 * teleport exists.
 */
package me.renrorex.platetp.cmd.subcmd;

import me.renrorex.platetp.PlateTP;
import me.renrorex.platetp.fields.LocationsFile;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/*
 * This class displays created plate teleports names in chat.
 */

public class List {

	PlateTP plugin;
	
	public List(PlateTP plugin) {
		this.plugin = plugin;
	}
	
	public void run(Player playersender, String[] args) {
		if(!playersender.hasPermission(plugin.perms.list_perm)) {
			playersender.sendMessage(plugin.messages.NO_PERM); return;
		}
		if(!LocationsFile.getLocs().isSet("locations")) {
			playersender.sendMessage(plugin.messages.NONE_TP); return;
		}
		if(LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false).isEmpty()) {
			playersender.sendMessage(plugin.messages.NONE_TP); return;
		}
		int cont = 1;
		String result = "";
		// The enabled and disabled markers are read once. They are appended right after a name
		// when cmd-list.display-status.status is true, and they also fill the %enabled_var% and
		// %disabled_var% placeholders.
		String enabled = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("cmd-list.display-status.enabled-variable"));
		String disabled = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("cmd-list.display-status.disabled-variable"));
		for(String s : LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false)) {
			if(plugin.getConfig().getBoolean("cmd-list.display-status.status")) {
				String mode;
				if(LocationsFile.getLocs().getBoolean("locations."+s+".enable")) {
					mode = enabled;
				}else {
					mode = disabled;
				}
				// cont counts names from 1, so only the last name, where cont equals the key
				// count, gets no trailing comma: keys a, b and c give "a,b,c".
				if(cont == LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false).size()) {
					result += ChatColor.translateAlternateColorCodes('&', s+mode);
				}else {
					result += ChatColor.translateAlternateColorCodes('&', s+mode+",");
				}
			}else {
				if(cont == LocationsFile.getLocs().getConfigurationSection("locations").getKeys(false).size()) {
					result += ChatColor.translateAlternateColorCodes('&', s);
				}else {
					result += ChatColor.translateAlternateColorCodes('&', s+",");
				}
			}
			cont++;
		}
		if(result.equals("")) {
			result = "None";
		}
		for(String s : plugin.getConfig().getStringList("cmd-list.text")) {
			playersender.sendMessage(ChatColor.translateAlternateColorCodes('&', s.replace("%list_tp%", result).replace("%disabled_var%", disabled).replace("%enabled_var%", enabled)));
		}
		return;
	}
}
