/*
 * Clears the weather in the calling player's world. It follows the same checks as the rain command
 * and shares its cobasic.weather permission. It then sends the configured sun message and turns
 * off both rain and thunder.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWeatherSun implements CommandExecutor {
	private CoBasic plugin;

	public CommandWeatherSun(CoBasic plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can run this because the weather is cleared in the sender's own world.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cYou are not a Player!");
			// Returning true keeps Bukkit from showing the command's usage text.
			return true;
		}
		Player p = (Player) sender;
		if (args.length == 0) {
			/* Permission */
			if (p.hasPermission("cobasic.weather")) {
				String msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_WEATHER_SUN");
				p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
				// Storm and thundering are separate world flags, so both are cleared to leave no
				// rain or thunder state behind.
				p.getWorld().setStorm(false);
				p.getWorld().setThundering(false);

			} else {
				p.sendMessage(this.plugin.prefix + "§cYou do not have Permission to do this!");
			}
		} else {
			p.sendMessage("§cSyntax: /sun");
		}
		return true;
	}
}
