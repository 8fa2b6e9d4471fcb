/*
 * Routes the ptp command. A player's first argument picks one of six subcommand handlers, which
 * are built once in the constructor and all share the plugin instance. Before a handler runs, the
 * total argument count is checked against what that subcommand expects, and a wrong count sends
 * that subcommand's bad-usage message instead. No arguments, or an unrecognised first word, fall
 * through to the help text.
 */
package me.renrorex.platetp.cmd;

import me.renrorex.platetp.PlateTP;
import me.renrorex.platetp.cmd.subcmd.Create;
import me.renrorex.platetp.cmd.subcmd.Delete;
import me.renrorex.platetp.cmd.subcmd.List;
import me.renrorex.platetp.cmd.subcmd.Status;
import me.renrorex.platetp.cmd.subcmd.Teleport;
import me.renrorex.platetp.cmd.subcmd.Wand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/*
 * This class call the sub commands actions after
 * determining the available arguments and the sender.
 */

public class MainCommand implements CommandExecutor {
	
	PlateTP plugin;
	private Create create;
	private Wand wand;
	private Delete delete;
	private List list;
	private Teleport tp;
	private Status status;
	
	/**
	 * Each handler is created here once and reused for every later command, so each one lives as
	 * long as this executor.
	 */
	public MainCommand(PlateTP plugin) {
		this.plugin = plugin;
		this.create = new Create(plugin);
		this.wand = new Wand(plugin);
		this.delete = new Delete(plugin);
		this.list = new List(plugin);
		this.tp = new Teleport(plugin);
		this.status = new Status(plugin);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get no output, and returning true keeps Bukkit from
		// printing the command usage.
		if(!(sender instanceof Player)) {
			return true;
		}
		Player playersender = (Player) sender;
		// args.length includes the subcommand word itself, so "create <name>" has length 2 and "tp
		// <name> origin" has length 3.
		if(args.length > 0) {
			String sub = args[0];
			if(sub.equalsIgnoreCase("create")) {
				if(args.length != 2) {
					playersender.sendMessage(plugin.messages.CREATE_BAD_USAGE); return true;
				}
				create.run(playersender, args); return true;
			}else if(sub.equalsIgnoreCase("wand")) {
				// wand and list take no extra words: "wand" alone has length 1, and anything
				// longer is rejected.
				if(args.length > 1) {
					playersender.sendMessage(plugin.messages.WAND_BAD_USAGE); return true;
				}
				wand.run(playersender, args); return true;
			}else if(sub.equalsIgnoreCase("delete")) {
				if(args.length != 2) {
					playersender.sendMessage(plugin.messages.DELETE_BAD_USAGE); return true;
				}
				delete.run(playersender, args); return true;
			}else if(sub.equalsIgnoreCase("list")) {
				if(args.length > 1) {
					playersender.sendMessage(plugin.messages.LIST_BAD_USAGE); return true;
				}
				list.run(playersender, args); return true;
			}else if(sub.equalsIgnoreCase("tp")) {
				if(args.length != 3) {
					playersender.sendMessage(plugin.messages.TP_BAD_USAGE); return true;
				}
				tp.run(playersender, args); return true;
			}else if(sub.equalsIgnoreCase("status")) {
				if(args.length != 3) {
					playersender.sendMessage(plugin.messages.STATUS_BAD_USAGE); return true;
				}
				status.run(playersender, args); return true;
			}
		}
		// This is reached only with no arguments or an unknown first word. The help lines come
		// from the cmd-help config list, with & colour codes translated. Under any other label the
		// method returns false, which lets Bukkit show the command's usage.
		if(label.equalsIgnoreCase("ptp")) {
			sender.sendMessage("");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Creator: Nova_Quill"));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Version: "+plugin.version));
			sender.sendMessage("");
			for(String s : plugin.getConfig().getStringList("cmd-help")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
			}
			return true;
		}
		return false;
	}
	
	
}
