// Stand-in for org.bukkit.entity.Player: an online player; an op holds every permission, anyone else none.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/**
 * Setters here store any value without Bukkit's checks.
 */
public class Player extends Entity implements CommandSender {
    private final Server server;
    private final boolean op;
    private final List<String> messages = new ArrayList<>();
    private double health = 20;
    private int foodLevel = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory enderChest = new Inventory(27, "Ender Chest");
    private Inventory openInventory;
    private final Set<Player> hidden = new HashSet<>();
    private String listHeader;
    private String listFooter;

    public Player(Server server, String name, boolean op, Location location) {
        super(name, location);
        this.server = server;
        this.op = op;
    }

    /** The same name gives the same id, as on an offline-mode server. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes());
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        server.print("[" + getName() + "] " + message);
    }

    /** Every message this player received, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    public World getWorld() {
        return getLocation().getWorld();
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // Accepts any value; Bukkit throws outside 0 to the maximum health.
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        // Bukkit also stops flight when this turns false; here flying stays set.
        this.allowFlight = allowFlight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        // No check here; Bukkit throws when flight is not allowed.
        this.flying = flying;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public Inventory getOpenInventory() {
        // Null until one is opened; Bukkit always returns a view.
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public String getPlayerListHeader() {
        return listHeader;
    }

    public String getPlayerListFooter() {
        return listFooter;
    }

    public void setPlayerListHeaderFooter(String header, String footer) {
        listHeader = header;
        listFooter = footer;
    }
}
