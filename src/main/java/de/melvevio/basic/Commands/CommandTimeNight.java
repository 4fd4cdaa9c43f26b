/*
 * Sets the calling player's world to night. It uses the same guard order as the day command: a
 * player sender, no arguments, then the cobasic.time permission. Only then does it send the
 * configured night message and change the time.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTimeNight implements CommandExecutor {
	private CoBasic plugin;

	public CommandTimeNight(CoBasic plugin) {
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
				String msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_TIME_NIGHT");
				p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
				// This is 13000 ticks into the 24000-tick day cycle, which falls in the night.
				p.getWorld().setTime(13000L);

			} else {
				p.sendMessage(this.plugin.prefix + "§cYou do not have Permission to do this!");
			}
		} else {
			p.sendMessage("§cSyntax: /night");
		}
		// Every path returns true, so Bukkit never prints the usage text; a bad call gets the
		// syntax line above instead.
		return true;
	}
}
