/*
 * Shows plugin information when given no argument, and does a full configuration reload when given
 * "reload".
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandCoBasic implements CommandExecutor {

	private CoBasic plugin;
	
	public CommandCoBasic(CoBasic plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length == 0) {
			// The version comes from the plugin.yml description, not from the config.
			String version = plugin.getDescription().getVersion();
			sender.sendMessage(plugin.prefix+"§aCoBasic by §cTamsin");
			sender.sendMessage(plugin.prefix+"§aVersion: §b"+version);
		}
		
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("cobasic.reload")) {
					// The confirmation is sent before the reload, so it reaches the sender even
					// though the re-enable replaces this executor.
					sender.sendMessage(plugin.prefix + "§2Configuration reloaded!");
					// Rereads config.yml from disk, then a full disable and enable runs onEnable again:
					// listeners and executors are registered again and configManager is replaced.
					plugin.reloadConfig();
					Bukkit.getPluginManager().disablePlugin(plugin);
					Bukkit.getPluginManager().enablePlugin(plugin);
				} else {
					sender.sendMessage(plugin.noPermission);
				}
			} else {
				// Any single argument other than reload, compared without regard to case, ends up
				// here.
				sender.sendMessage(plugin.prefix + "§cSyntax: /cobasic [<reload>]");
			}
		}
		
		if (args.length > 1) {
			sender.sendMessage("§cSyntax: /cobasic [<reload>]");
		}
		return true;
	}

}
