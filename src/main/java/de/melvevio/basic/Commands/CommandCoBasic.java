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
		// Players and the console alike can use this command.
		CommandSender p = sender;
		if (args.length == 0) {
			String version = plugin.getDescription().getVersion();
			p.sendMessage(plugin.prefix+"§aCoBasic by §cTamsin");
			p.sendMessage(plugin.prefix+"§aVersion: §b"+version);
		}
		
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				if (p.hasPermission("cobasic.reload")) {
					// Sent before the restart, so the message appears even if re-enabling fails.
					p.sendMessage(plugin.prefix + "§2Configuration reloaded!");
					// Rereads config.yml from disk, then a full disable and enable runs onEnable again:
					// listeners and executors are registered again and configManager is replaced.
					plugin.reloadConfig();
					Bukkit.getPluginManager().disablePlugin(plugin);
					Bukkit.getPluginManager().enablePlugin(plugin);
				} else {
					p.sendMessage(plugin.noPermission);
				}
			} else {
				// Any single argument other than reload, matched ignoring case, gets the syntax
				// hint.
				p.sendMessage(plugin.prefix + "§cSyntax: /cobasic [<reload>]");
			}
		}
		
		if (args.length > 1) {
			p.sendMessage("§cSyntax: /cobasic [<reload>]");
		}
		return true;
	}

}
