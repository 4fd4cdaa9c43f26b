/*
 * Works in two steps linked only by the sign's first line. onSignChange rewrites a typed [Free],
 * in any case, to the coloured §1[Free], but only for players with cobasic.freesigns. onInteract
 * reacts only to that exact coloured text, so a sign written without the permission stays inert. A
 * right-click on a marked sign matches line two to a Material and opens a new 9-slot inventory.
 */
package de.melvevio.basic.Listener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A sign whose first line is [Free] hands out full stacks of the item named on its second line.
 */
public class FreeSigns implements Listener
{
	@EventHandler
	public void onSignChange(SignChangeEvent e)
	{
		if(e.getLine(0).equalsIgnoreCase("[Free]"))
		{
			if(e.getPlayer().hasPermission("cobasic.freesigns")) e.setLine(0, "§1[Free]");
			else e.getPlayer().sendMessage("§cYou do not have Permission to do this!");
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign)
		{
			Sign sign = (Sign) e.getClickedBlock().getState();
			if(sign.getLine(0).equals("§1[Free]"))
			{
				Material material = Material.matchMaterial(sign.getLine(1));
				if(material != null)
				{
					Inventory inv = Bukkit.createInventory(null, 9, "§1Free");
					for(int i = 0; i < 9; i++) inv.setItem(i, new ItemStack(material, 64));
					e.getPlayer().openInventory(inv);
				}
				else e.getPlayer().sendMessage("§cThis Item does not exist!");
			}
		}
	}
}
