// Stand-in for org.bukkit.inventory.Inventory: a titled row of slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {
    private final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /** Puts the stack into the first empty slot; it is dropped when there is none. */
    public void addItem(ItemStack item) {
        // Unlike Bukkit, never stacks like items or returns the leftover.
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                items[i] = item;
                return;
            }
        }
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    public List<ItemStack> getContents() {
        List<ItemStack> contents = new ArrayList<>();
        for (ItemStack item : items) {
            if (item != null) {
                contents.add(item);
            }
        }
        return contents;
    }

    @Override
    public String toString() {
        return title + " (" + items.length + " slots) " + getContents();
    }
}
