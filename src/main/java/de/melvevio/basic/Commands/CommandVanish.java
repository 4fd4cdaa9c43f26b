/*
 * Toggles on whether the sender's name is in the static vanished list. If it is absent, each
 * currently online player hides the sender and the name is added. If it is present, each online
 * player shows the sender again and the name is removed. Only a player with cobasic.vanish and no
 * arguments gets past the checks, and every branch returns true.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles the sender hidden from every other online player.
 */
public class CommandVanish implements CommandExecutor {

	/**
	 * Names of the vanished players, shared like CoBasic.afk.
	 */
	public static List<String> vanished = new ArrayList<>();
	
	private CoBasic plugin;
	
	public CommandVanish(CoBasic plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cYou are not a Player!");
			return true;
		}
		Player p = (Player) sender;
		if (args.length == 0) {
			if (p.hasPermission("cobasic.vanish")) {
				if (!vanished.contains(p.getName())) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.hidePlayer(p);
					}
					// The next /vanish finds this entry and takes the show branch.
					vanished.add(p.getName());
					p.sendMessage(plugin.prefix + "§aYou are now vanished!");
				} else {
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(p);
					}
					vanished.remove(p.getName());
					p.sendMessage(plugin.prefix + "§aYou are no longer vanished!");
				}
			} else {
				p.sendMessage(plugin.noPermission);
			}
		} else {
			p.sendMessage("§cSyntax: /vanish");
		}
		return true;
	}
}
