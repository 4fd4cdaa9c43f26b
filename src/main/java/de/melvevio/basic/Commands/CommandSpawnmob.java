/*
 * Handles /spawnmob for players with cobasic.spawnmob. An optional second argument sets the count
 * (default 1), and the first is upper-cased and looked up as an EntityType. That many entities are
 * then spawned one at a time at the player's location. Every branch returns true, so failures are
 * reported only through the messages sent here.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Spawns one or more mobs of a type, named in any case, where the sender stands.
 */
public class CommandSpawnmob implements CommandExecutor {

	private CoBasic plugin;
	
	public CommandSpawnmob(CoBasic plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cYou are not a Player!");
			return true;
		}
		Player p = (Player) sender;
		if (args.length == 1 || args.length == 2) {
			if (p.hasPermission("cobasic.spawnmob")) {
				int amount = 1;
				// The count is parsed before the mob name is checked, so '/spawnmob dragonx x'
				// gets the syntax reply, not the unknown-mob one.
				if (args.length == 2) {
					try {
						amount = Integer.parseInt(args[1]);
					} catch (NumberFormatException e) {
						p.sendMessage("§cSyntax: /spawnmob <Mob> [<Amount>]");
						return true;
					}
				}
				EntityType type;
				try {
					type = EntityType.valueOf(args[0].toUpperCase());
				} catch (IllegalArgumentException e) {
					p.sendMessage(plugin.prefix + "§cThis Mob does not exist!");
					return true;
				}
				for (int i = 0; i < amount; i++) {
					p.getWorld().spawnEntity(p.getLocation(), type);
				}
				p.sendMessage(plugin.prefix + "§aSpawned §b" + amount + " " + args[0]);
			} else {
				p.sendMessage(plugin.noPermission);
			}
		} else {
			p.sendMessage("§cSyntax: /spawnmob <Mob> [<Amount>]");
		}
		return true;
	}
}
