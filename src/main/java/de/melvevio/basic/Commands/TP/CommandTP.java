/*
 * Implements /tp <player>, which moves the sender to the named online player. It needs the
 * cobasic.tp permission, and only players can use it. Zero arguments and more than one argument
 * each get the syntax message.
 */
package de.melvevio.basic.Commands.TP;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTP
  implements CommandExecutor
{
  private CoBasic plugin;
  
  public CommandTP(CoBasic plugin)
  {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    // p is null for non-player senders, but it is only used in branches reached after the
	    // instanceof check.
	    Player p = (sender instanceof Player) ? (Player)sender : null;
	    if (!(sender instanceof Player)) {
	      sender.sendMessage("§cYou are not a Player!");
	    }
	    else if (p.hasPermission("cobasic.tp")) {
	      if (args.length == 1)
	      {
	        // Bukkit.getPlayer only finds players who are online; null leads to the offline
	        // message.
	        Player target = Bukkit.getPlayer(args[0]);
	        if (target != null)
	        {
	          // Teleporting to the entity moves the sender to the target's location at this
	          // moment.
	          p.teleport(target);
	          p.sendMessage(this.plugin.prefix + "§aYou have been teleported to §b" + target.getName());
	        }
	        else {
	          p.sendMessage(this.plugin.prefix + "§cPlayer §b" + args[0] + "§c is offline!");
	        }
	      }
	      else if (args.length == 0) {
	        p.sendMessage("§cSyntax: /tp <Player>");
	      }
	    }
	    else {
	      p.sendMessage(this.plugin.noPermission);
	    }
	    // Runs after the branches above, so too many arguments get the syntax message here, once,
	    // whoever sends them.
	    if (args.length > 1) {
	      sender.sendMessage("§cSyntax: /tp <Player>");
	    }
		return true;
	}
}
