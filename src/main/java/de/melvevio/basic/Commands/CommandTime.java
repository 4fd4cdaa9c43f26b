/*
 * One executor serves both the day and the night commands, told apart by the registered command
 * name, and sets the time only in the world the sending player is in. Both need cobasic.time and
 * take no arguments.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTime
  implements CommandExecutor
{
  private CoBasic plugin;
  
  public CommandTime(CoBasic plugin)
  {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (!(sender instanceof Player)) {
      sender.sendMessage("§cYou are not a Player!");
      return true;
    }
    Player p = (Player)sender;
    String msg;
    // Comparing cmd.getName() rather than the label lets aliases reach the right branch.
    if (cmd.getName().equalsIgnoreCase("day"))
    {
      // Any argument is rejected with that command's syntax hint, and the permission is checked
      // only when none is given.
      if (args.length == 0) {
        if (p.hasPermission("cobasic.time"))
        {
          msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_TIME_DAY");
          p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
          // Time 0 is the start of the day cycle in ticks.
          p.getWorld().setTime(0L);
        }
        else
        {
          p.sendMessage(this.plugin.noPermission);
        }
      } else {
        p.sendMessage("§cSyntax: /day");
      }
    }
    if (cmd.getName().equalsIgnoreCase("night")) {
      if (args.length == 0) {
        if (p.hasPermission("cobasic.time"))
        {
          msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_TIME_NIGHT");
          p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
          // 13000 ticks falls early in the night of the 24000-tick day.
          p.getWorld().setTime(13000L);
        }
        else
        {
          p.sendMessage(this.plugin.noPermission);
        }
      } else {
        p.sendMessage("§cSyntax: /night");
      }
    }
    // A command name other than day or night reaches neither branch and gets no reply.
    return true;
  }
}
