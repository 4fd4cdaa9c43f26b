// Stand-in for org.bukkit.event.Listener: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
