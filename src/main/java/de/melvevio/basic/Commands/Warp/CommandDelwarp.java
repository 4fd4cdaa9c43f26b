/*
 * Deletes a named warp. With exactly one argument and the cobasic.warp.del permission, it reloads
 * warps.yml from disk and, if a world key exists under that name, clears the name's whole section
 * and its six coordinate keys. It then writes the file back and reports the result to the sender.
 * Every branch returns true, so wrong usage is answered by this class's own syntax message.
 */
package de.melvevio.basic.Commands.Warp;

import de.melvevio.basic.CoBasic;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CommandDelwarp implements CommandExecutor
{
    private CoBasic plugin;
    
    File file = new File("plugins/CoBasic", "warps.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);
	
    public CommandDelwarp(CoBasic plugin)
	{
		this.plugin = plugin;
	}
    
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(args.length == 1)
		{
			if(sender.hasPermission("cobasic.warp.del"))
			{
				// Reloading before each check picks up warps saved by the set-warp command, which
				// keeps its own configuration object for the same file.
				this.cfg = YamlConfiguration.loadConfiguration(this.file);
				if(this.cfg.isSet(args[0]+".world"))
				{
					this.cfg.set(args[0], null);
					this.cfg.set(args[0]+".world", null);
					this.cfg.set(args[0]+".x", null);
					this.cfg.set(args[0]+".y", null);
					this.cfg.set(args[0]+".z", null);
					this.cfg.set(args[0]+".yaw", null);
					this.cfg.set(args[0]+".pitch", null);
					try 
					{
						this.cfg.save(this.file);
					} 
					catch (IOException e) 
					{
						// A failed save is only printed here, and the success message below is
						// still sent.
						e.printStackTrace();
					}
					sender.sendMessage(this.plugin.prefix + "§aWarp deleted!");
				}
				else sender.sendMessage(this.plugin.prefix + "§cThis Warp does not exist!");
			}
			else sender.sendMessage(this.plugin.noPermission);
		}
		else sender.sendMessage("§cSyntax: /delwarp <WarpName>");
		return true;
	}
}
