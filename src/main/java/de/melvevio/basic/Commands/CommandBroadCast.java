/*
 * Sends the joined arguments as a server-wide chat message behind a fixed colored tag; the console
 * can use it too.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandBroadCast implements CommandExecutor {

	private CoBasic plugin;
	
	public CommandBroadCast(CoBasic plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length >= 1) {
			if (sender.hasPermission("cobasic.broadcast")) {
				// The text starts with a space and adds a space after each word, so "/broadcast hi
				// all" gives " hi all " after the tag. With no arguments the syntax help is shown
				// before any permission check.
				String bc = " ";
				for (int i = 0; i < args.length; i++) {
					bc += args[i] + " ";
				}
				Bukkit.broadcastMessage("§7[§6Broadcast§7]§a"+ bc);
			} else {
				sender.sendMessage(plugin.noPermission);
			} 
		} else {
			sender.sendMessage("Syntax: /broadcast <Message>");
		}
		return true;
	}

}
