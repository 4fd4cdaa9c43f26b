/*
 * Toggles a player's AFK state in the shared CoBasic.afk name list and announces each change to
 * the whole server.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandAFK implements CommandExecutor {

	private CoBasic plugin;
	
	public CommandAFK(CoBasic plugin) {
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
			if(p.hasPermission("cobasic.afk")) {
				// This is a toggle: the first /afk adds the player's name and broadcasts "is now
				// AFK", and the next one removes the name. The console is turned away above, and
				// any argument gets the syntax message.
				if (!CoBasic.afk.contains(p.getName())) {
					Bukkit.broadcastMessage(plugin.prefix + "§b" + p.getName() + " §6is now AFK.");
					CoBasic.afk.add(p.getName());						} else {
						Bukkit.broadcastMessage(plugin.prefix +"§b"  + p.getName() + " §6is no longer AFK.");
							CoBasic.afk.remove(p.getName());			}
					} else {
						p.sendMessage(plugin.noPermission);
					}
				} else {
					p.sendMessage("§cSyntax: /afk");
				}
				return true;
			}
		}
