/*
 * Keeps the shared static AFK set on CoBasic in step with player activity. Names in the set take
 * no damage. Moving to another block, chatting, or running any command other than /afk removes the
 * name and broadcasts that the player is back. Entries are matched by name, so any entity whose
 * name equals an AFK entry is shielded too.
 */
package de.melvevio.basic.Listener;

import de.melvevio.basic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class AFKListener implements Listener
{
	private CoBasic plugin;
	
	public AFKListener(CoBasic plugin)
	{
		this.plugin = plugin;
	}
	
    @EventHandler
    public void onDamage(EntityDamageEvent e)
    {
	    // Only AFK names are cancelled; a cancel from an earlier handler stays.
	    if(CoBasic.afk.contains(e.getEntity().getName())) e.setCancelled(true);
    }
	
    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e)
    {
	    if(CoBasic.afk.contains(e.getEntity().getName())) e.setCancelled(true);
    }
    
	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
        if(CoBasic.afk.contains(e.getPlayer().getName()))
		{
			// Only moving to another block ends AFK, turning the head does not
			if(e.getFrom().getBlockX() != e.getTo().getBlockX() || e.getFrom().getBlockY() != e.getTo().getBlockY() || e.getFrom().getBlockZ() != e.getTo().getBlockZ())
			{
		    	CoBasic.afk.remove(e.getPlayer().getName());
		    	Bukkit.broadcastMessage(this.plugin.prefix + "§b" + e.getPlayer().getName() + " §6is no longer AFK.");
			}
		}
	}
    
    /**
     * Chat events of this type can fire off the main server thread, so this removal and broadcast
     * may run asynchronously.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e)
    {
    	if(CoBasic.afk.contains(e.getPlayer().getName()))
    	{
    		if(e.getMessage() != null)
    		{
    	    	CoBasic.afk.remove(e.getPlayer().getName());
    	    	Bukkit.broadcastMessage(this.plugin.prefix + "§b" + e.getPlayer().getName() + " §6is no longer AFK.");
    		}
    	}
    }
    
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e)
    {
    	if(CoBasic.afk.contains(e.getPlayer().getName()))
    	{
    		// /afk itself is left to CommandAFK, which toggles AFK off.
    		if(!e.getMessage().split(" ")[0].equalsIgnoreCase("/afk"))
    		{
    	    	CoBasic.afk.remove(e.getPlayer().getName());
    	    	Bukkit.broadcastMessage(this.plugin.prefix + "§b" + e.getPlayer().getName() + " §6is no longer AFK.");
    		}
    	}
    }
}
