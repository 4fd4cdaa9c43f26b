/*
 * Opens the sender's own ender chest or, given a player name, another online player's ender chest.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandEnderChest implements CommandExecutor {

	private CoBasic plugin;
	
	public CommandEnderChest(CoBasic plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Unlike /clear and /fly, both forms here need a Player sender, because an inventory view
		// has to be opened for someone.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cYou are not a Player!");
			return true;
		}
		Player p = (Player) sender;
		
		// The one-argument case is checked before the no-argument case; the length checks exclude
		// each other, so the order does not change the result.
		if (args.length == 1) {
			if (p.hasPermission("cobasic.enderchest.other")) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						p.sendMessage(plugin.prefix + "§aYou see the Enderchest from §b" + target.getName());
						// This opens the target's actual ender chest inventory, so items the
						// viewer moves change the target's stored items.
						p.openInventory(target.getEnderChest());
					} else {
						p.sendMessage(plugin.prefix + plugin.playeroffline);
					}
			} else {
				p.sendMessage(plugin.noPermission);
			}
		} 
		
		if (args.length == 0) {
			if (p.hasPermission("cobasic.enderchest")) {
				p.openInventory(p.getEnderChest());
			} else {
				p.sendMessage(plugin.noPermission);
			}
		}
		
		if (args.length > 1) {
			p.sendMessage(plugin.prefix + "§cSyntax: /enderchest [<player>]");
		}
		
		return true;
	}

}
