// Stand-in for org.bukkit.event.entity.EntityDamageByEntityEvent: an entity is about to be hurt by another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

    public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
        // The damager is dropped here; Bukkit keeps it for getDamager.
        super(entity, damage);
    }
}
