// Stand-in for org.bukkit.entity.Entity: a named thing at a location.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Teleports here return nothing; Bukkit's report success as a boolean.
 */
public class Entity {
    private final String name;
    private Location location;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location.clone();
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public void teleport(Entity entity) {
        teleport(entity.getLocation());
    }
}
