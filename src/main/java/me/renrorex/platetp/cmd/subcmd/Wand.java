package me.renrorex.platetp.cmd.subcmd;

import me.renrorex.platetp.PlateTP;

import org.bukkit.entity.Player;

/*
 * This class delivers the wand item to the player for
 * the creation of a new plate teleport.
 */

public class Wand {

	PlateTP plugin;
	
	public Wand(PlateTP plugin) {
		this.plugin = plugin;
	}
	

	public void run(Player playersender, String[] args) {
		if(!playersender.hasPermission(plugin.perms.wand_perm)) {
			playersender.sendMessage(plugin.messages.NO_PERM); return;
		}
		// Gives the single wand built at enable. With a full inventory the item is not added, but
		// GET_WAND is sent either way.
		playersender.getInventory().addItem(plugin.wand);
		playersender.sendMessage(plugin.messages.GET_WAND);
		return;
	}
}
