/*
 * Toggles whether the sender, or a named online player, may fly. The current allow-flight flag
 * serves as the state, so running the command again flips it back. The console can only use the
 * form with a player name.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFly implements CommandExecutor {
	
	private CoBasic plugin;
	
	public CommandFly(CoBasic plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Holds null for the console, which can only toggle a named player's flight.
		Player p = (sender instanceof Player) ? (Player) sender : null;
		if (args.length == 0) {
			if (p == null) {
				sender.sendMessage("§cYou are not a Player!");
			} else if (p.hasPermission("cobasic.fly")) {
				// Disabling also clears flying, so a player in midair falls instead of staying up.
				// Enabling only permits flight, and the player still has to start flying.
				if (p.getAllowFlight()) {
					// The enable and disable texts come from the config keys MESSAGE_FLY_ENABLED
					// and MESSAGE_FLY_DISABLED, with & codes turned into colors.
					String msg = plugin.getConfig().getString("Config.Messages.MESSAGE_FLY_DISABLED");
					p.sendMessage(plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
					p.setAllowFlight(false);
					p.setFlying(false);
				} else {
					String msg = plugin.getConfig().getString("Config.Messages.MESSAGE_FLY_ENABLED");
					p.sendMessage(plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
					p.setAllowFlight(true);
				}
			} else {
				p.sendMessage(plugin.noPermission);
			}
		}
			
		if (args.length == 1) {
			// The permission is checked on the sender, so the console can toggle other players.
			// The messages in this branch are fixed strings, not read from the config.
			if (sender.hasPermission("cobasic.fly.other")) {
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					if(target.getAllowFlight()) {
						sender.sendMessage(plugin.prefix + "§aFly-Mode disabled for Player §b" + target.getName());
						target.setAllowFlight(false);
						target.setFlying(false);
					} else {
						sender.sendMessage(plugin.prefix + "§aFly-Mode enabled for Player §b" + target.getName());
						target.setAllowFlight(true);
					}
				} else {
					sender.sendMessage(plugin.prefix + plugin.playeroffline);
				}
			} else {
				sender.sendMessage(plugin.noPermission);
			}
		}
		if (args.length > 1) {
			sender.sendMessage("§cSyntax: /fly [<Player>]");
		}
		return true;
	}

}
