/*
 * Creates a named warp at the calling player's location. Only players may run it. With one
 * argument and cobasic.warp.set, it reloads warps.yml and, if no world key exists for that name,
 * hands the name, configuration, location and file to the plugin's config manager to store. An
 * existing name is refused rather than overwritten.
 */
package de.melvevio.basic.Commands.Warp;

import de.melvevio.basic.CoBasic;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandSetwarp implements CommandExecutor
{
    private CoBasic plugin;
    
    File file = new File("plugins/CoBasic", "warps.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);
	
    public CommandSetwarp(CoBasic plugin)
	{
		this.plugin = plugin;
	}

    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cYou are not a Player!");
			return true;
		}
		Player p = (Player) sender;
		if(args.length == 1)
		{
			if(p.hasPermission("cobasic.warp.set"))
			{
				this.cfg = YamlConfiguration.loadConfiguration(this.file);
				// A name counts as taken once its .world key is set, and the delete and teleport
				// commands test the same key.
				if(!this.cfg.isSet(args[0] + ".world"))
				{
					this.plugin.getConfigManager().setLoc(args[0], this.cfg, p.getLocation(), this.file);
					p.sendMessage(this.plugin.prefix + "§aWarp: §b" + args[0] + " §acreated!");
				}
				else p.sendMessage(this.plugin.prefix + "§cThis Warp already exist!");
			}
			else p.sendMessage(this.plugin.noPermission);
		}
		else p.sendMessage("§cSyntax: /setwarp <WarpName>");
		return true;
	}
}
