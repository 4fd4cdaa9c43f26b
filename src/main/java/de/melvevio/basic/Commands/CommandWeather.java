/*
 * Handles the sun and rain commands in one executor, told apart by the registered command name.
 * Both change the weather only in the world the sending player is in, behind the shared
 * cobasic.weather permission, and take no arguments.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWeather
  implements CommandExecutor
{
  private CoBasic plugin;
  
  public CommandWeather(CoBasic plugin)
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
    // A command name other than sun or rain reaches neither branch and still returns true with no
    // message.
    if (cmd.getName().equalsIgnoreCase("sun")) {
      if (args.length == 0) {
        if (p.hasPermission("cobasic.weather"))
        {
          msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_WEATHER_SUN");
          p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
          // Clearing turns off both storm and thunder, because the world keeps the thundering
          // state apart from the storm.
          p.getWorld().setStorm(false);
          p.getWorld().setThundering(false);
        }
        else
        {
          p.sendMessage(this.plugin.noPermission);
        }
      } else {
        p.sendMessage("§cSyntax: /sun");
      }
    }
    if (cmd.getName().equalsIgnoreCase("rain")) {
      if (args.length == 0) {
        if (p.hasPermission("cobasic.weather"))
        {
          msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_WEATHER_RAIN");
          p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
          // Rain only starts a storm; the thunder state is left as it was.
          p.getWorld().setStorm(true);
        }
        else
        {
          p.sendMessage(this.plugin.noPermission);
        }
      } else {
        // Any argument is rejected before the permission is checked.
        p.sendMessage("§cSyntax: /rain");
      }
    }
    return true;
  }
}
