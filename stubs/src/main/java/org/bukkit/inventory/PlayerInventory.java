// Stand-in for org.bukkit.inventory.PlayerInventory: the 36 slots a player carries.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36, "Inventory");
    }
}
