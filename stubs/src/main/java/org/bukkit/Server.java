// Stand-in for the Bukkit server: holds the world, the online players and the plug-in's commands, and plays the host.
package org.bukkit;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Drives the plug-in by hand: loadPlugin reads plugin.yml and enables the main class, then join,
 * command, chat, move, damage, respawn, sign and click each build an event, pass it to the plug-in
 * manager and apply what the handlers left.
 */
public class Server {
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Block> blocks = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private JavaPlugin plugin;
    private PrintStream out;

    public Server() {
        Bukkit.setServer(this);
    }

    /** Where every message a player receives is printed as "[Name] text"; none when null. */
    public void setOutput(PrintStream out) {
        this.out = out;
    }

    public void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public Player getPlayer(String name) {
        return name == null ? null : players.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        // The holder is ignored; Bukkit's inventory keeps it for getHolder.
        return new Inventory(size, title);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Reads plugin.yml from the class path, creates its main class and enables it. */
    public JavaPlugin loadPlugin() {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            PluginDescriptionFile description = new PluginDescriptionFile(in);
            for (String name : description.getCommands()) {
                commands.put(name.toLowerCase(), new PluginCommand(name));
            }
            plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(this, description);
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the plug-in", e);
        }
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public void stop() {
        if (plugin != null) {
            pluginManager.disablePlugin(plugin);
        }
    }

    public Player join(String name, boolean op) {
        Player player = new Player(this, name, op, world.getSpawnLocation());
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
        return player;
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
        players.remove(player.getName().toLowerCase());
    }

    /** A player, or the console, types a line such as "/tpa accept Bob"; only a player's goes through the event. */
    public void command(CommandSender sender, String line) {
        if (sender instanceof Player player) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                return;
            }
        }
        String[] words = line.trim().substring(1).trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        // The executor's boolean result is dropped; Bukkit sends the command's usage message when
        // it is false.
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void chat(Player player, String message) {
        pluginManager.callEvent(new AsyncPlayerChatEvent(player, message));
        // The message is broadcast whatever the handlers did; Bukkit lets them cancel the event or
        // change its message and recipients.
        broadcastMessage("<" + player.getName() + "> " + message);
    }

    public void move(Player player, Location to) {
        PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.teleport(to);
        }
    }

    /** The player is hurt, by another player when damager is not null. */
    public void damage(Player player, double amount, Player damager) {
        EntityDamageEvent event = damager == null ? new EntityDamageEvent(player, amount)
                : new EntityDamageByEntityEvent(damager, player, amount);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.setHealth(Math.max(0, player.getHealth() - event.getDamage()));
        }
    }

    public void respawn(Player player) {
        PlayerRespawnEvent event = new PlayerRespawnEvent(player, world.getSpawnLocation());
        pluginManager.callEvent(event);
        player.teleport(event.getRespawnLocation());
    }

    /** The player writes a sign at the block they stand in; it keeps the lines that the handlers leave. */
    public Sign sign(Player player, String... lines) {
        String[] four = new String[4];
        for (int i = 0; i < 4; i++) {
            four[i] = i < lines.length ? lines[i] : "";
        }
        SignChangeEvent event = new SignChangeEvent(player, four);
        pluginManager.callEvent(event);
        Sign sign = new Sign();
        for (int i = 0; i < 4; i++) {
            sign.setLine(i, event.getLine(i));
        }
        blockAt(player.getLocation()).setState(sign);
        return sign;
    }

    /** The player right-clicks the block at their position. */
    public void click(Player player) {
        pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, blockAt(player.getLocation())));
    }

    private Block blockAt(Location location) {
        String key = location.getWorld().getName() + " " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
        return blocks.computeIfAbsent(key, k -> new Block());
    }
}
