/*
 * Handles /home by teleporting a player to a position saved in homes.yml, where SetHome stores
 * entries under "<uuid>.<name>". With no argument, it hands the entry named "home" to the plugin's
 * config manager (getLoc) to build the location. With one argument, it reads the world, x, y, z,
 * yaw and pitch keys of that name itself. The named form works only after the default "home" entry
 * exists. The file is reloaded on every command, so this class shares no in-memory state with
 * SetHome.
 */
package de.melvevio.basic.Commands.Home;

import de.melvevio.basic.CoBasic;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Home
  implements CommandExecutor
{
  private CoBasic plugin;
  /**
   * Same path that SetHome writes to; cfg below is loaded from it when the object is built, then
   * replaced on each command.
   */
  File file = new File("plugins/CoBasic", "homes.yml");
  FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);

  public Home(CoBasic plugin)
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
	        // Re-reading the file picks up homes saved since construction, since SetHome writes
	        // through its own separate configuration object.
	        this.cfg = YamlConfiguration.loadConfiguration(this.file);
	        // A home counts as present only if its world key is set; the coordinate keys are not
	        // checked.
	        if (this.cfg.isSet(p.getUniqueId() + "." + "home" + ".world"))
	        {
	          p.teleport(this.plugin.getConfigManager().getLoc(p.getUniqueId()+"."+"home", this.cfg));
	          p.sendMessage(this.plugin.prefix + "§aYou are now at home §a!");
	        }
	        else {
	          p.sendMessage(this.plugin.prefix + "§aHome does not exist!");
	        }
	      }
	      else {
	        p.sendMessage(this.plugin.noPermission);
	      }
	    }
	    if (args.length == 1) {
	      if (p.hasPermission("cobasic.home.more")) {
	        this.cfg = YamlConfiguration.loadConfiguration(this.file);
	        // The default home must exist before any named home is looked up. Without it, even an
	        // existing named home gets the syntax message.
	        if (this.cfg.isSet(p.getUniqueId() + "." + "home" + ".world")) {
	          if (this.cfg.isSet(p.getUniqueId() + "." + args[0] + ".world"))
	          {
	            // Example: player with UUID U running "/home farm" reads U.farm.world, U.farm.x
	            // and so on. A missing number key reads as 0.0 through getDouble.
	            String world = this.cfg.getString(p.getUniqueId() + "." + args[0] + ".world");
	            double x = this.cfg.getDouble(p.getUniqueId() + "." + args[0] + ".x");
	            double y = this.cfg.getDouble(p.getUniqueId() + "." + args[0] + ".y");
	            double z = this.cfg.getDouble(p.getUniqueId() + "." + args[0] + ".z");
	            double yaw = this.cfg.getDouble(p.getUniqueId() + "." + args[0] + ".yaw");
	            double pitch = this.cfg.getDouble(p.getUniqueId() + "." + args[0] + ".pitch");
	            // Bukkit.getWorld returns null when no loaded world has the stored name, so the
	            // Location is built with a null world.
	            Location loc = new Location(Bukkit.getWorld(world), x, y, z);
	            // Angles are stored as doubles and narrowed to float, the type Location uses for
	            // yaw and pitch.
	            loc.setPitch((float)pitch);
	            loc.setYaw((float)yaw);
	            p.teleport(loc);
	            p.sendMessage(this.plugin.prefix + "§aYou are now at home §b" + args[0] + "§a!");
	          }
	          else {
	            p.sendMessage(this.plugin.prefix + "§aHome §b" + args[0] + " does not exist!");
	          }
	        }
	        else {
	          p.sendMessage(this.plugin.prefix + "§cSyntax: /home <Name>");
	        }
	      }
	      else {
	        p.sendMessage(this.plugin.noPermission);
	      }
	    }
	    // The argument-count checks are separate ifs, but the lengths exclude each other, so only
	    // one branch runs.
	    if (args.length > 1) {
	      p.sendMessage("§cSyntax: /home [<Name>]");
	    }
		return true;
	}
}
