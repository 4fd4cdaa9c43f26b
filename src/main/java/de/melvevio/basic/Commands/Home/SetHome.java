/*
 * Saves the player's current position into homes.yml, the file Home reads from, under
 * "<uuid>.<name>". With no argument, the entry is called "home" and is written by the config
 * manager's setLoc, which is given the file. With a name, the six keys world, x, y, z, yaw and
 * pitch are set here and the file is saved. An existing entry, detected by its world key, is never
 * overwritten; the player is told it already exists.
 */
package de.melvevio.basic.Commands.Home;

import de.melvevio.basic.CoBasic;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetHome
  implements CommandExecutor
{
  private CoBasic plugin;
  File file = new File("plugins/CoBasic", "homes.yml");
  /**
   * Loaded once per instance and never reloaded by this class. Existence checks and saves
   * therefore work on this in-memory copy, and save writes the whole copy back to homes.yml.
   */
  FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);
  
  public SetHome(CoBasic plugin)
  {
    this.plugin = plugin;
  }
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	  if (!(sender instanceof Player)) {
	    sender.sendMessage("§cYou are not a Player!");
	    return true;
	  }
	  Player p = (Player)sender;
		if(args.length == 0) {
      if (p.hasPermission("cobasic.home")) {
        // Refuses to replace the default home. This class offers no way to remove or move it.
        if (!this.cfg.isSet(p.getUniqueId() + "." + "home" + ".world"))
        {
          this.plugin.getConfigManager().setLoc(p.getUniqueId() + "." + "home", this.cfg, p.getLocation(), this.file);
          p.sendMessage(this.plugin.prefix + "§aHome §aset!");
        }
        else {
          p.sendMessage(this.plugin.prefix + "§aHome §aalready exist!");
        }
      }
      else {
        p.sendMessage(this.plugin.noPermission);
      }
    }
    if (args.length == 1) {
      if (p.hasPermission("cobasic.home.more")) {
        // Unlike Home, a named home can be set without a default home existing. Example: "/sethome
        // farm" by player U writes U.farm.world through U.farm.pitch.
        if (!this.cfg.isSet(p.getUniqueId() + "." + args[0] + ".world"))
        {
          // Only the world name is stored; Home resolves it back to a world with Bukkit.getWorld.
          String world = p.getWorld().getName();
          double x = p.getLocation().getX();
          double y = p.getLocation().getY();
          double z = p.getLocation().getZ();
          // Yaw and pitch are floats on Location, widened to double for storage.
          double yaw = p.getLocation().getYaw();
          double pitch = p.getLocation().getPitch();
          this.cfg.set(p.getUniqueId() + "." + args[0] + ".world", world);
          this.cfg.set(p.getUniqueId() + "." + args[0] + ".x", x);
          this.cfg.set(p.getUniqueId() + "." + args[0] + ".y", y);
          this.cfg.set(p.getUniqueId() + "." + args[0] + ".z", z);
          this.cfg.set(p.getUniqueId() + "." + args[0] + ".yaw", yaw);
          this.cfg.set(p.getUniqueId() + "." + args[0] + ".pitch", pitch);
          try
          {
            // On IOException the stack trace is printed. The confirmation below is sent either
            // way, and the in-memory entry stays set.
            this.cfg.save(this.file);
          }
          catch (IOException e) {
            e.printStackTrace();
          }
          p.sendMessage(this.plugin.prefix + "§aHome §b" + args[0] + " §aset!");
        }
        else {
          p.sendMessage(this.plugin.prefix + "§aHome §b" + args[0] + " §aalready exist!");
        }
      }
      else
      {
        p.sendMessage(this.plugin.noPermission);
      }
    }
    if (args.length > 1) {
      p.sendMessage("§cSyntax: /sethome [<Name>]");
    }
		return true;
	}
}
