/* Stand-in for the game server's API: what runs a command; false asks the server to show its usage. */
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
