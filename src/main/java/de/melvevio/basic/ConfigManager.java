/*
 * Stores and reads Bukkit locations under a config path as six keys: world name, x, y, z, Yaw and
 * Pitch. setLoc writes these keys and saves them to the given file at once, and getLoc reads the
 * same keys back. The key spellings, including the capitalized Yaw and Pitch, must match in both
 * methods.
 */
package de.melvevio.basic;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {
    private CoBasic plugin;

    public ConfigManager(CoBasic plugin) {
        this.plugin = plugin;
    }

    public Location getLoc(String path, FileConfiguration cfg) {
        String world = cfg.getString(path + ".world");
        double X = cfg.getDouble(path + ".x");
        double Y = cfg.getDouble(path + ".y");
        double Z = cfg.getDouble(path + ".z");
        // Yaw and Pitch are stored as floats, read back as doubles and cast again, so a saved yaw
        // of 90.0 comes back as 90.0f. A missing numeric key reads as 0.0.
        double Yaw = cfg.getDouble(path + ".Yaw");
        double Pitch = cfg.getDouble(path + ".Pitch");
        // Bukkit.getWorld returns null for a world that is not loaded, which leaves this Location
        // without a world.
        Location loc = new Location(Bukkit.getWorld(world), X, Y, Z);
        loc.setYaw((float) Yaw);
        loc.setPitch((float) Pitch);
        return loc;
    }

    public void setLoc(String path, FileConfiguration cfg, Location loc, File file) {
        cfg.set(path + ".world", loc.getWorld().getName());
        cfg.set(path + ".x", loc.getX());
        cfg.set(path + ".y", loc.getY());
        cfg.set(path + ".z", loc.getZ());
        cfg.set(path + ".Yaw", loc.getYaw());
        cfg.set(path + ".Pitch", loc.getPitch());
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
