// Stand-in for org.bukkit.plugin.PluginManager: enables plug-ins and hands events to their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    /** Takes each public @EventHandler method of the listener that has one event parameter. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /** Hands the event to every handler whose parameter type it is an instance of, in the order registered. */
    public void callEvent(Event event) {
        // Runs handlers in registration order, where Bukkit orders them by EventPriority.
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException e) {
                    // Rethrows a handler's exception, where Bukkit logs it and goes on to the next
                    // handler.
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        handlers.removeIf(handler -> handler.plugin() == plugin);
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }
}
