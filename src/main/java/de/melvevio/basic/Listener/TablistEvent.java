/*
 * Both strings are read from the plugin config on every join, so a reload applies to the next
 * joiner. Their & colour codes are translated and both lines are set in one call, with no prefix
 * or placeholder handling.
 */
package de.melvevio.basic.Listener;

import de.melvevio.basic.CoBasic;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Gives each joining player the tab-list header and footer from the config.
 */
public class TablistEvent implements Listener
{
	private CoBasic plugin;
	
	public TablistEvent(CoBasic plugin)
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		String header = this.plugin.getConfig().getString("Config.Tablist.HEADER");
		String footer = this.plugin.getConfig().getString("Config.Tablist.FOOTER");
		e.getPlayer().setPlayerListHeaderFooter(ChatColor.translateAlternateColorCodes('&', header), ChatColor.translateAlternateColorCodes('&', footer));
	}
}
