// Stand-in for org.bukkit.World: a name, a spawn, time, weather and the entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Time is stored as given, without Bukkit's wrap to 0 through 23999, and the spawn is fixed at
 * 0.5, 64, 0.5.
 */
public class World {
    private final String name;
    private long time;
    private boolean storm;
    private boolean thundering;
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = new Entity(type.name(), location);
        entities.add(entity);
        return entity;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
