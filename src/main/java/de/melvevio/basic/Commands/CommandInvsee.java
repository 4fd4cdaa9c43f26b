/*
 * Lets a player holding cobasic.invsee open another online player's inventory by name, after a
 * configured notice with %player% set to the target's name.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandInvsee
  implements CommandExecutor
{
  private CoBasic plugin;
  
  public CommandInvsee(CoBasic plugin)
  {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Only a player can have an inventory view opened, so the console is stopped first.
    if (!(sender instanceof Player)) {
      sender.sendMessage("§cYou are not a Player!");
      return true;
    }
    Player p = (Player)sender;
    if (p.hasPermission("cobasic.invsee"))
    {
      String msg;
      // Exactly one argument is accepted; none or several give the syntax hint.
      if (args.length == 1)
      {
        Player target = Bukkit.getPlayer(args[0]);
        // No online player matching the name yields null here, so only online players can be
        // viewed.
        if (target != null)
        {
          msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_INVSEE");
          msg = msg.replace("%player%", target.getName());
          p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
          p.openInventory(target.getInventory());
        }
        else
        {
          p.sendMessage(this.plugin.prefix + this.plugin.playeroffline);
        }
      }
      else
      {
        p.sendMessage("§cSyntax: /invsee <PlayerName>");
      }
    }
    else
    {
      p.sendMessage(this.plugin.noPermission);
    }
    return true;
  }
}
