// Stand-in for org.bukkit.plugin.java.JavaPlugin: a plug-in's main class, its commands and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server that loads the plug-in, before it is enabled. */
    public void init(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
        this.configFile = new File(new File("plugins", description.getName()), "config.yml");
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    /** The command of that name if plugin.yml declares it, else null. */
    public PluginCommand getCommand(String name) {
        // Never checks which plug-in owns the command, unlike Bukkit, which gives null for another
        // plug-in's command.
        return server.getPluginCommand(name);
    }

    /** Loaded once, with the jar's config.yml as defaults; only reloadConfig reads the file again. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
        try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (defaults != null) {
                config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
            }
        } catch (IOException e) {
            System.err.println("Cannot read the default config.yml: " + e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            System.err.println("Cannot save " + configFile + ": " + e);
        }
    }
}
