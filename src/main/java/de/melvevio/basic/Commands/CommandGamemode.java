/*
 * Handles the game-mode command. The first argument picks the mode by number: 0 survival, 1
 * creative, 2 adventure, 3 spectator. An optional second argument names an online player to change
 * instead of the sender. Configured texts under Config.Messages get the plugin prefix and '&'
 * color translation, while the syntax and console texts are fixed. Permissions come in a self
 * family (cobasic.gamemode or cobasic.gamemode.N) and an other family (cobasic.gamemode.other or
 * cobasic.gamemode.other.N), and the command always reports itself handled.
 */
package de.melvevio.basic.Commands;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGamemode
  implements CommandExecutor
{
  /**
   * Owning plugin, read on every call for the configuration, the prefix and the no-permission and
   * player-offline texts.
   */
  private CoBasic plugin;
  
  public CommandGamemode(CoBasic plugin)
  {
    this.plugin = plugin;
  }
  
  /**
   * The argument count picks the branch: two change a named player, one changes the sender, and
   * more than two only yield the syntax line. A mode number outside 0 to 3 matches no comparison
   * and produces no reply.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Holds null for the console, which can set a named player's mode but not its own; the other
    // branches message and check permissions on the sender.
    Player p = (sender instanceof Player) ? (Player)sender : null;
    // With no arguments, only holders of cobasic.gamemode get the syntax hint; anyone else gets no
    // reply, because no later count check matches zero.
    if ((sender.hasPermission("cobasic.gamemode")) && 
      (args.length == 0)) {
      sender.sendMessage("§cSyntax: /gm <0|1|2|3>");
    }
    String msg;
    String msgother;
    // Changing another player consults only the other permissions for the chosen mode, and the
    // console may take this path.
    if (args.length == 2)
    {
      // Null when no online player matches the name, which leads to the offline message below.
      Player target = Bukkit.getPlayer(args[1]);
      if (target != null)
      {
        // The four mode checks are separate ifs, but args[0] can equal only one number, so at most
        // one runs.
        if (args[0].equalsIgnoreCase("1")) {
          if ((sender.hasPermission("cobasic.gamemode.other")) || (sender.hasPermission("cobasic.gamemode.other.1")))
          {
            target.setGameMode(GameMode.CREATIVE);
            msg = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_1");
            // Fills %player% with the target's name; the branches for 0, 2 and 3 fill it with the
            // sender's name.
            msg = msg.replace("%player%", target.getName());
            // The target is told first and the sender second; when the sender names itself, both
            // texts reach the same player.
            target.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
            
            msgother = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_1_OTHER");
            msgother = msgother.replace("%target%", target.getName());
            sender.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msgother));
          }
          else
          {
            // Without either other permission the target's mode stays unchanged.
            sender.sendMessage(this.plugin.noPermission);
          }
        }
        if (args[0].equalsIgnoreCase("0")) {
          if ((sender.hasPermission("cobasic.gamemode.other")) || (sender.hasPermission("cobasic.gamemode.other.0")))
          {
            target.setGameMode(GameMode.SURVIVAL);
            
            msg = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_0");
            msg = msg.replace("%player%", sender.getName());
            target.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
            
            msgother = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_0_OTHER");
            msgother = msgother.replace("%target%", target.getName());
            sender.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msgother));
          }
          else
          {
            sender.sendMessage(this.plugin.noPermission);
          }
        }
        if (args[0].equalsIgnoreCase("2")) {
          if ((sender.hasPermission("cobasic.gamemode.other")) || (sender.hasPermission("cobasic.gamemode.other.2")))
          {
            target.setGameMode(GameMode.ADVENTURE);
            msg = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_2");
            msg = msg.replace("%player%", sender.getName());
            target.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
            
            msgother = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_2_OTHER");
            msgother = msgother.replace("%target%", target.getName());
            sender.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msgother));
          }
          else
          {
            sender.sendMessage(this.plugin.noPermission);
          }
        }
        if (args[0].equalsIgnoreCase("3")) {
          if ((sender.hasPermission("cobasic.gamemode.other")) || (sender.hasPermission("cobasic.gamemode.other.3")))
          {
            target.setGameMode(GameMode.SPECTATOR);
            msg = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_3");
            msg = msg.replace("%player%", sender.getName());
            target.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
            
            msgother = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_3_OTHER");
            msgother = msgother.replace("%target%", target.getName());
            sender.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msgother));
          }
          else
          {
            sender.sendMessage(this.plugin.noPermission);
          }
        }
      }
      else
      {
        sender.sendMessage(this.plugin.prefix + this.plugin.playeroffline);
      }
    }
    // One argument acts on the sender itself, so the console is stopped here.
    if (args.length == 1)
    {
      if (p == null)
      {
        sender.sendMessage("§cYou are not a Player!");
        return true;
      }
      if (args[0].equalsIgnoreCase("1"))
      {
        // Either the general or the mode-specific self permission suffices; an other permission
        // alone does not.
        if ((!p.hasPermission("cobasic.gamemode")) && (!p.hasPermission("cobasic.gamemode.1")))
        {
          p.sendMessage(this.plugin.noPermission);
        }
        else
        {
          msg = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_1");
          p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
          // The confirmation goes out before the mode change, and no placeholder is replaced in
          // this text.
          p.setGameMode(GameMode.CREATIVE);
        }
      }
      if (args[0].equalsIgnoreCase("0"))
      {
        if ((!p.hasPermission("cobasic.gamemode")) && (!p.hasPermission("cobasic.gamemode.0")))
        {
          p.sendMessage(this.plugin.noPermission);
        }
        else
        {
          msg = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_0");
          p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
          p.setGameMode(GameMode.SURVIVAL);
        }
      }
      if (args[0].equalsIgnoreCase("2"))
      {
        if ((!p.hasPermission("cobasic.gamemode")) && (!p.hasPermission("cobasic.gamemode.2")))
        {
          p.sendMessage(this.plugin.noPermission);
        }
        else
        {
          msg = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_2");
          p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
          p.setGameMode(GameMode.ADVENTURE);
        }
      }
      if (args[0].equalsIgnoreCase("3"))
      {
        if ((!p.hasPermission("cobasic.gamemode")) && (!p.hasPermission("cobasic.gamemode.3")))
        {
          p.sendMessage(this.plugin.noPermission);
        }
        else
        {
          msg = this.plugin.getConfig().getString("Config.Messages.GAMEMODE_3");
          p.sendMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
          p.setGameMode(GameMode.SPECTATOR);
        }
      }
    }
    // Three or more arguments get the syntax line regardless of permission.
    if (args.length > 2) {
      sender.sendMessage("§cSyntax: /gm <0|1|2|3>");
    }
    return true;
  }
}
