// Stand-in for org.bukkit.Material: a handful of item kinds.
package org.bukkit;

public enum Material {
    STONE, DIRT, COBBLESTONE, OAK_LOG, TORCH, BREAD, IRON_INGOT, DIAMOND;

    /** The material of that name, ignoring case, or null when there is none. */
    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            // Unlike Bukkit, no namespace stripping.
            if (material.name().equalsIgnoreCase(name.trim())) {
                return material;
            }
        }
        return null;
    }
}
