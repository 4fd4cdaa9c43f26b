/*
 * Handles /setspawn: a player with cobasic.setspawn and no arguments has their current location
 * handed to the plugin's config manager under the key Spawn, together with the spawn.yml file.
 * Spawn reloads that file and reads the location back for /spawn and for respawns.
 */
package de.melvevio.basic.Commands.Spawn;

import de.melvevio.basic.CoBasic;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Command executor for /setspawn; the spawn lives in spawn.yml under "Spawn" and an existing one
 * is replaced.
 */
public class SetSpawn implements CommandExecutor
{
	private CoBasic plugin;
	
	File file = new File("plugins/CoBasic", "spawn.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);
	
	public SetSpawn(CoBasic plugin)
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
		if(args.length == 0)
		{
			if(p.hasPermission("cobasic.setspawn"))
			{
				// Reloaded first so the write starts from the file's current contents instead of
				// the copy read when this executor was created.
				this.cfg = YamlConfiguration.loadConfiguration(this.file);
				this.plugin.getConfigManager().setLoc("Spawn", this.cfg, p.getLocation(), this.file);
				p.sendMessage(this.plugin.prefix + "§aSpawn set!");
			}
			else p.sendMessage(this.plugin.noPermission);
		}
		else p.sendMessage("§cSyntax: /setspawn");
		return true;
	}
}
