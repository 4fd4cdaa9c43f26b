// Stand-in for org.bukkit.Bukkit: static access to the one running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Overwrites any earlier server; Bukkit's own setServer throws UnsupportedOperationException
     * when one is already set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return server.createInventory(holder, size, title);
    }
}
