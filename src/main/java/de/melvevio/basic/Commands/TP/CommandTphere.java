/*
 * Implements /tphere <player>, the reverse of /tp: the named online player is pulled to the
 * sender's location. It needs cobasic.tphere, and only players can use it. Any argument count
 * other than one, zero included, gets the prefixed syntax message.
 */
package de.melvevio.basic.Commands.TP;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTphere implements CommandExecutor
{
  private CoBasic plugin;
  
  public CommandTphere(CoBasic plugin)
  {
    this.plugin = plugin;
  }
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	  // p is null for non-players and is only used after the instanceof check has passed.
	  Player p = (sender instanceof Player) ? (Player)sender : null;
	    if (!(sender instanceof Player)) {
	      sender.sendMessage("§cYou are not a Player!");
	    }
	    else if (p.hasPermission("cobasic.tphere")) {
	      if (args.length == 1)
	      {
	        Player target = Bukkit.getPlayer(args[0]);
	        if (target != null)
	        {
	          // The target, not the sender, is moved, to the sender's location at this moment.
	          target.teleport(p);
	          p.sendMessage(this.plugin.prefix + "§aYou have teleported §b" + target.getName() + " to you!");
	        }
	        else {
	          p.sendMessage(this.plugin.prefix + "§cPlayer §b" + args[0] + "§c is offline!");
	        }
	      }
	      else {
	        // This covers both zero arguments and two or more, since only exactly one reaches the
	        // lookup above.
	        p.sendMessage(this.plugin.prefix + "§cSyntax: /tphere <Player>");
	      }
	    }
	    else {
	      p.sendMessage(this.plugin.noPermission);
	    }
	    return true;
	}
}
