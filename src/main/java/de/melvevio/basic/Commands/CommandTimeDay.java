/*
 * Sets the calling player's world time back to the start of day. The checks run in order: the
 * sender must be a player, there must be no arguments, and the player must hold cobasic.time. Only
 * after all three pass is the configured message sent with the plugin prefix and the time changed.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTimeDay implements CommandExecutor {
	private CoBasic plugin;

	public CommandTimeDay(CoBasic plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can run this because the time is set on the sender's own world.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cYou are not a Player!");
			return true;
		}
		Player p = (Player) sender;
		if (args.length == 0) {
			/* Permission */
			if (p.hasPermission("cobasic.time")) {
				String msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_TIME_DAY");
				// The '&' color codes from the config become chat colors before the prefix is put
				// in front.
				p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
				// Time 0 is the first tick of the day cycle.
				p.getWorld().setTime(0L);
			} else {
				p.sendMessage(this.plugin.prefix + "§cYou do not have Permission to do this!");
			}
		} else {
			p.sendMessage("§cSyntax: /day");
		}
		return true;
	}
}
