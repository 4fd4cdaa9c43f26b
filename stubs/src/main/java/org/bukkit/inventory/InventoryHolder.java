// Stand-in for org.bukkit.inventory.InventoryHolder: what an inventory belongs to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
