/*
 * Reads the Spawn section of spawn.yml, written by SetSpawn, in two places: /spawn teleports a
 * permitted player there, and the respawn handler makes it the respawn location. Both reload the
 * file first and treat a set Spawn.world as the sign that a spawn exists. Without it, /spawn
 * replies with an error and respawns are left alone.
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
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Command executor for /spawn, and the listener that lets players respawn at the spawn that
 * /setspawn stored in spawn.yml.
 */
public class Spawn implements CommandExecutor, Listener
{
	private CoBasic plugin;
	
	File file = new File("plugins/CoBasic", "spawn.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);
	
	public Spawn(CoBasic plugin)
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
			if(p.hasPermission("cobasic.spawn"))
			{
				// Reloaded on each use, because /setspawn writes the file through its own instance.
				this.cfg = YamlConfiguration.loadConfiguration(this.file);
				if(this.cfg.isSet("Spawn.world"))
				{
					p.teleport(this.plugin.getConfigManager().getLoc("Spawn", this.cfg));
					p.sendMessage(this.plugin.prefix + "§aYou have been teleported to the Spawn!");
				}
				else p.sendMessage(this.plugin.prefix + "§cSpawn does not exist!");
			}
			else p.sendMessage(this.plugin.noPermission);
		}
		else p.sendMessage("§cSyntax: /spawn");
		return true;
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e)
	{
		// Reloading on each respawn picks up a /setspawn made after this listener was created.
		this.cfg = YamlConfiguration.loadConfiguration(this.file);
		// With no spawn stored the event is untouched, so the server's own respawn point applies,
		// as TeleportTest checks.
		if(this.cfg.isSet("Spawn.world")) e.setRespawnLocation(this.plugin.getConfigManager().getLoc("Spawn", this.cfg));
	}
}
