/*
 * Clears the inventory of the sender, or of a named online player, with a separate permission for
 * each case.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClear implements CommandExecutor {

	private CoBasic plugin;

	public CommandClear(CoBasic plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Holds null for the console, which can only clear a named player's inventory.
		Player p = (sender instanceof Player) ? (Player) sender : null;

		if (args.length == 0) {
			if (p == null) {
				sender.sendMessage("§cYou are not a Player!");
			} else if (p.hasPermission("cobasic.clear")) {
				// The text comes from the config, and its & codes are turned into color codes; the
				// message is sent before the inventory is emptied.
				String msg = plugin.getConfig().getString("Config.Messages.MESSAGE_CLEAR");
				p.sendMessage(plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
				p.getInventory().clear();
			} else {
				p.sendMessage(plugin.noPermission);
			}
		}

		if (args.length == 1) {
			if (sender.hasPermission("cobasic.clear.other")) {
					// The lookup finds only players who are online, so an unknown or offline name
					// gives the offline message. This branch needs no Player sender, so the
					// console can use it.
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
					sender.sendMessage(plugin.prefix + "§aYou have cleared the Inventory of Player §b" + target.getName());
					target.getInventory().clear();
					} else {
						sender.sendMessage(plugin.prefix + plugin.playeroffline);
					}
			} else {
				sender.sendMessage(plugin.noPermission);
			}
		}
		
		// The three length checks exclude each other, so exactly one branch answers each call.
		if (args.length > 1) {
			sender.sendMessage("§cSyntax: /clear [<Player>]");
		}
		return true;
	}

}
