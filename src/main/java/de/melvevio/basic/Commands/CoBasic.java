/*
 * Handles the cobasic command: no arguments reports the version from the plugin description, a
 * single "reload" argument reloads the configuration for senders holding cobasic.reload, and two
 * or more arguments print the usage line.
 */
package de.melvevio.basic.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CoBasic implements CommandExecutor {

	private de.melvevio.basic.CoBasic plugin;
	
	public CoBasic(de.melvevio.basic.CoBasic plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length == 0) {

			String version = plugin.getDescription().getVersion();
			
			        sender.sendMessage(plugin.prefix + "§aCoBasic by §cExampleDev");
					sender.sendMessage(plugin.prefix + "§aVersion: §b" + version);
		}
		
		// Any other single argument matches no branch, so the sender gets no reply at all.
		if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			
			if(sender.hasPermission("cobasic.reload")) {
			sender.sendMessage(plugin.prefix + "§2Configuration reloaded!");
			plugin.reloadConfig();
			
			} else {
				sender.sendMessage(plugin.prefix + "§cYou do not have Permission to do this!");
			 }
		
		}
		
		if(args.length > 1) {
			sender.sendMessage("§cSyntax: /cobasic [<reload>]"); 
		}
		
		return true;
	}

}
