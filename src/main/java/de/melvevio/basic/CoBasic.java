/*
 * Sets the plugin up at server start: it copies the bundled default configuration to disk,
 * registers the event listeners, binds each command name to an executor, and then builds the
 * ConfigManager. Every listener and executor gets this plugin instance and reaches the shared
 * message strings, the config and the ConfigManager through it. The static afk list holds player
 * names for any code that reads CoBasic.afk. A reload through /cobasic reload runs onEnable again
 * on this same instance, so every step here runs a second time.
 */
package de.melvevio.basic;

import de.melvevio.basic.Commands.CommandAFK;
import de.melvevio.basic.Commands.CommandBroadCast;
import de.melvevio.basic.Commands.CommandClear;
import de.melvevio.basic.Commands.CommandCoBasic;
import de.melvevio.basic.Commands.CommandEnderChest;
import de.melvevio.basic.Commands.CommandFly;
import de.melvevio.basic.Commands.CommandGamemode;
import de.melvevio.basic.Commands.CommandHeal;
import de.melvevio.basic.Commands.CommandInvsee;
import de.melvevio.basic.Commands.CommandSpawnmob;
import de.melvevio.basic.Commands.CommandTime;
import de.melvevio.basic.Commands.CommandVanish;
import de.melvevio.basic.Commands.CommandWeather;
import de.melvevio.basic.Commands.Home.Home;
import de.melvevio.basic.Commands.Home.SetHome;
import de.melvevio.basic.Commands.Spawn.SetSpawn;
import de.melvevio.basic.Commands.Spawn.Spawn;
import de.melvevio.basic.Commands.TP.CommandTP;
import de.melvevio.basic.Commands.TP.CommandTPAll;
import de.melvevio.basic.Commands.TP.CommandTpa;
import de.melvevio.basic.Commands.TP.CommandTpahere;
import de.melvevio.basic.Commands.TP.CommandTphere;
import de.melvevio.basic.Commands.Warp.CommandDelwarp;
import de.melvevio.basic.Commands.Warp.CommandSetwarp;
import de.melvevio.basic.Commands.Warp.CommandWarp;
import de.melvevio.basic.Listener.AFKListener;
import de.melvevio.basic.Listener.FreeSigns;
import de.melvevio.basic.Listener.JoinLeave;
import de.melvevio.basic.Listener.TablistEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class CoBasic extends JavaPlugin {
	
	public String prefix = "§5[CoBasic] §r";
	public String playeroffline = "§cPlayer is offline!";
	/**
	 * This is built from prefix when the object is constructed, which works only because prefix is
	 * declared above it; a later change to prefix does not update it.
	 */
	public String noPermission = prefix + "§cYou do not have Permission to do this!";
	/**
	 * Being static, the list is not reset when the plugin is disabled and enabled again, so AFK
	 * names survive /cobasic reload. It stores names rather than players, so membership depends on
	 * the exact name string.
	 */
	public static List<String> afk = new ArrayList<>();
	
	ConfigManager configManager;
	
	@Override
	public void onEnable() {
		// This runs first so the config file on disk already holds the default keys before any
		// executor reads a message key from it.
		loadConfig();
		registerEvents();
		registerCommands();
		// The ConfigManager is assigned after registration. Executors keep the plugin and fetch
		// the manager through getConfigManager only when a command runs, which happens after
		// onEnable returns.
		configManager = new ConfigManager(this);
	}

	public void registerEvents(){
        // Each listener is a new instance. Spawn is built again separately as the /spawn executor,
        // so the two Spawn objects share no instance state.
        getServer().getPluginManager().registerEvents(new JoinLeave(this), this);
        getServer().getPluginManager().registerEvents(new TablistEvent(this), this);
        getServer().getPluginManager().registerEvents(new Spawn(this), this);
        getServer().getPluginManager().registerEvents(new FreeSigns(), this);
        getServer().getPluginManager().registerEvents(new AFKListener(this), this);
    }
	
	public void registerCommands() {
		// Each name must be declared in plugin.yml, otherwise getCommand returns null and this
		// chain throws. The day/night and sun/rain pairs each get two separate instances of the
		// same class.
		getCommand("cobasic").setExecutor(new CommandCoBasic(this));
		getCommand("broadcast").setExecutor(new CommandBroadCast(this));
		getCommand("enderchest").setExecutor(new CommandEnderChest(this));
		getCommand("afk").setExecutor(new CommandAFK(this));
		getCommand("vanish").setExecutor(new CommandVanish(this));
		getCommand("spawnmob").setExecutor(new CommandSpawnmob(this));
		getCommand("warp").setExecutor(new CommandWarp(this));
		getCommand("setwarp").setExecutor(new CommandSetwarp(this));
		getCommand("delwarp").setExecutor(new CommandDelwarp(this));
		getCommand("tpahere").setExecutor(new CommandTpahere(this));
		getCommand("tphere").setExecutor(new CommandTphere(this));
		getCommand("tpa").setExecutor(new CommandTpa(this));
		getCommand("tp").setExecutor(new CommandTP(this));
		getCommand("tpall").setExecutor(new CommandTPAll(this));
		getCommand("setspawn").setExecutor(new SetSpawn(this));
		getCommand("spawn").setExecutor(new Spawn(this));
		getCommand("sethome").setExecutor(new SetHome(this));
		getCommand("home").setExecutor(new Home(this));
		getCommand("day").setExecutor(new CommandTime(this));
		getCommand("night").setExecutor(new CommandTime(this));
		getCommand("sun").setExecutor(new CommandWeather(this));
		getCommand("rain").setExecutor(new CommandWeather(this));
		getCommand("fly").setExecutor(new CommandFly(this));
		getCommand("gm").setExecutor(new CommandGamemode(this));
		getCommand("heal").setExecutor(new CommandHeal(this));
		getCommand("invsee").setExecutor(new CommandInvsee(this));
		getCommand("clear").setExecutor(new CommandClear(this));
	}
	
	public void loadConfig(){
        // copyDefaults(true) fills any missing keys from the config.yml packed in the jar, and
        // saveConfig writes the merged result so the file exists for editing.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
	
	public ConfigManager getConfigManager() {
		// This is null until onEnable has finished.
		return configManager;
	}
}
