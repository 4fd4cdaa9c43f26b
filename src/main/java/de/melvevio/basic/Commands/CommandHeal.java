/*
 * Handles the heal command: with no argument it restores the sending player, with one argument a
 * named online player, setting health and food level to 20 in both cases.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHeal
  implements CommandExecutor
{
  private CoBasic plugin;
  
  public CommandHeal(CoBasic plugin)
  {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Holds null for the console, which can only heal a named player.
    Player p = (sender instanceof Player) ? (Player)sender : null;
    String msg;
    if (args.length == 0)
    {
      if (p == null)
      {
        sender.sendMessage("§cYou are not a Player!");
      }
      else if (p.hasPermission("cobasic.heal"))
      {
        msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_HEAL");
        p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
        
        // 20.0 health and food level 20 fill the default health and hunger bars.
        p.setHealth(20.0D);
        p.setFoodLevel(20);
      }
      else
      {
        p.sendMessage(this.plugin.noPermission);
      }
    }
    if (args.length == 1) {
      // Healing another needs cobasic.heal.other and works from the console; cobasic.heal alone
      // does not cover it.
      if (sender.hasPermission("cobasic.heal.other"))
      {
        Player target = Bukkit.getPlayer(args[0]);
        if (target != null)
        {
          // This confirmation is fixed text rather than configured, and the target itself gets no
          // message.
          sender.sendMessage(this.plugin.prefix + "§aPlayer §b" + target.getName() + " §ahas been healed!");
          target.setHealth(20.0D);
          target.setFoodLevel(20);
        }
        else
        {
          sender.sendMessage(this.plugin.prefix + this.plugin.playeroffline);
        }
      }
      else
      {
        sender.sendMessage(this.plugin.noPermission);
      }
    }
    // Two or more arguments get the syntax hint regardless of permission.
    if (args.length > 1) {
      sender.sendMessage("§cSyntax: /heal [<Player>]");
    }
    return true;
  }
}
