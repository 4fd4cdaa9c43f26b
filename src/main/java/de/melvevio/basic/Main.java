/*
 * Bootstraps the plugin when the server enables it: first it writes the default configuration to
 * disk, then it registers the listeners, and last it binds each command name to its executor.
 * Every executor and every listener except FreeSigns receives this instance, which is how they
 * reach the shared prefix and configuration. Loading the configuration first means the file exists
 * before any listener or command can run.
 */
package de.melvevio.basic;

import de.melvevio.basic.Commands.CoBasic;
import de.melvevio.basic.Commands.CommandClear;
import de.melvevio.basic.Commands.CommandFly;
import de.melvevio.basic.Commands.CommandGamemode;
import de.melvevio.basic.Commands.CommandHeal;
import de.melvevio.basic.Commands.CommandInvsee;
import de.melvevio.basic.Commands.CommandTimeDay;
import de.melvevio.basic.Commands.CommandTimeNight;
import de.melvevio.basic.Commands.CommandWeatherRain;
import de.melvevio.basic.Commands.CommandWeatherSun;
import de.melvevio.basic.Commands.Home.Home;
import de.melvevio.basic.Commands.Home.SetHome;
import de.melvevio.basic.Commands.Spawn.SetSpawn;
import de.melvevio.basic.Commands.Spawn.Spawn;
import de.melvevio.basic.Commands.TP.CommandTP;
import de.melvevio.basic.Commands.TP.CommandTpa;
import de.melvevio.basic.Commands.TP.CommandTphere;
import de.melvevio.basic.Listener.EventListener;
import de.melvevio.basic.Listener.FreeSigns;
import de.melvevio.basic.Listener.JoinLeave;
import de.melvevio.basic.Listener.TablistEvent;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Chat prefix that other classes put before their messages; the section-sign code is Minecraft
	 * colour formatting, here dark purple.
	 */
	public String prefix = "§5[CoBasic] ";
	
	public void onEnable() {
		loadConfig();
		registerEvents();
		registerCommands();
	}
	
	public void registerEvents() {
		getServer().getPluginManager().registerEvents(new JoinLeave(this), this);
		getServer().getPluginManager().registerEvents(new EventListener(this), this);
		getServer().getPluginManager().registerEvents(new TablistEvent(this), this);
		getServer().getPluginManager().registerEvents(new FreeSigns(), this);
	}
	
	/**
	 * getCommand returns null for a name that plugin.yml does not declare, so every name here must
	 * be declared there, or setExecutor throws a NullPointerException and enabling fails.
	 */
	public void registerCommands() {
		getCommand("cobasic").setExecutor(new CoBasic(this));
		// TP
		getCommand("tphere").setExecutor(new CommandTphere(this));
		getCommand("tpa").setExecutor(new CommandTpa(this));
		getCommand("tp").setExecutor(new CommandTP(this));
		 // Spawn
		getCommand("setspawn").setExecutor(new SetSpawn(this));
		getCommand("spawn").setExecutor(new Spawn(this));
		// Homes
		getCommand("bsethome").setExecutor(new SetHome(this));
		getCommand("bhome").setExecutor(new Home(this));
		// Time & Weather
		getCommand("day").setExecutor(new CommandTimeDay(this));
		getCommand("night").setExecutor(new CommandTimeNight(this));
		getCommand("sun").setExecutor(new CommandWeatherSun(this));
		getCommand("rain").setExecutor(new CommandWeatherRain(this));
		// Fly
		CommandFly cFly = new CommandFly(this);
		getCommand("fly").setExecutor(cFly);
		// GM
		CommandGamemode cGamemode = new CommandGamemode(this);
		getCommand("gm").setExecutor(cGamemode);
		// HEAL
		CommandHeal cHeal = new CommandHeal(this);
		getCommand("heal").setExecutor(cHeal);
		// INVSEE
		CommandInvsee cInvsee = new CommandInvsee(this);
		getCommand("Invsee").setExecutor(cInvsee);
		// Clear
		CommandClear cClear = new CommandClear(this);
		getCommand("clear").setExecutor(cClear);
	}
	
	public void loadConfig() {
		// copyDefaults(true) fills in any keys missing from the loaded config using the bundled
		// default config.yml. saveConfig then writes the merged result to the data folder, so a
		// fresh server gets the full file and values already set stay as they are.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

}
