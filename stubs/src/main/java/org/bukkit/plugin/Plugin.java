// Stand-in for org.bukkit.plugin.Plugin: what the plug-in manager enables and disables.
package org.bukkit.plugin;

/**
 * Declares only onEnable and onDisable, unlike Bukkit's much larger Plugin.
 */
public interface Plugin {
    void onEnable();

    void onDisable();
}
