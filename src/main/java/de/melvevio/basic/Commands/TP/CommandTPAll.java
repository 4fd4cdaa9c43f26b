/*
 * Implements /tpall, which, with no arguments and the cobasic.tpall permission, teleports every
 * online player, the sender included, to the sender; any argument gets the prefixed syntax
 * message.
 */
package de.melvevio.basic.Commands.TP;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTPAll
  implements CommandExecutor
{
  private CoBasic plugin;
  
  public CommandTPAll(CoBasic plugin)
  {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	  if (!(sender instanceof Player)) {
	    sender.sendMessage("§cYou are not a Player!");
	    return true;
	  }
	  Player p = (Player)sender;
    if (args.length == 0) {
      if (p.hasPermission("cobasic.tpall")) {
        // The online list includes the sender, who is teleported onto their own position.
        for (Player all : Bukkit.getOnlinePlayers())
        {
          all.teleport(p);
        }
        p.sendMessage(this.plugin.prefix + "§aAll Players have been teleported to you!");
        // The early return keeps the no-permission message below from being sent after a
        // successful run.
        return true;
      }
      p.sendMessage(this.plugin.noPermission);
    }
    else {
      p.sendMessage(this.plugin.prefix + "§cSyntax: /tpall");
    }
    return true;
  }
}
