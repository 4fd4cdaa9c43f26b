/*
 * Both handlers read their template from the plugin config on every event, replace %player% with
 * the player's name, translate & colour codes and put the plugin prefix in front before setting
 * the message. Because nothing is cached, a config reload changes the very next join or quit
 * message.
 */
package de.melvevio.basic.Listener;

import de.melvevio.basic.CoBasic;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Replaces the join and quit messages with MESSAGE_JOIN and MESSAGE_QUIT from the config, where
 * %player% stands for the player's name.
 */
public class JoinLeave implements Listener
{
	private CoBasic plugin;
	
	public JoinLeave(CoBasic plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		String msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_JOIN");
		msg = msg.replace("%player%", e.getPlayer().getName());
		e.setJoinMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		String msg = this.plugin.getConfig().getString("Config.Messages.MESSAGE_QUIT");
		msg = msg.replace("%player%", e.getPlayer().getName());
		e.setQuitMessage(this.plugin.prefix + ChatColor.translateAlternateColorCodes('&', msg));
	}
}
