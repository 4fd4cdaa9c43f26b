/*
 * Teleports the calling player to a stored warp. Non-players are refused. With one argument and
 * cobasic.warp, it reloads warps.yml and checks the name's world key. It then passes the name and
 * configuration to the config manager, whose returned location becomes the teleport target.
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

public class CommandWarp implements CommandExecutor
{
    private CoBasic plugin;
    
    File file = new File("plugins/CoBasic", "warps.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);
		
    public CommandWarp(CoBasic plugin)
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
			if(p.hasPermission("cobasic.warp"))
			{
				// Reloading on every use makes warps added or removed by the other warp commands
				// visible without a restart.
				this.cfg = YamlConfiguration.loadConfiguration(this.file);
				if(this.cfg.isSet(args[0]+".world")) p.teleport(this.plugin.getConfigManager().getLoc(args[0], this.cfg));
				else p.sendMessage(this.plugin.prefix + "§cThis Warp does not exist!");
			}
			else p.sendMessage(this.plugin.noPermission);
		}
		else p.sendMessage("§cSyntax: /warp <warp>");
		return true;
	}
}
