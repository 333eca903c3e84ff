// Stand-in for the Bukkit server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final Map<String, World> worlds = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static World createWorld(String name) {
        return worlds.computeIfAbsent(name, key -> new World());
    }

    public static Scheduler getScheduler() {
        return new Scheduler();
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static class World {
    }

    public static class Scheduler {

        // The stand-in has one thread.
        public void runTask(JavaPlugin plugin, Runnable task) {
            // Runs the task at once on the calling thread and returns nothing; Bukkit instead
            // queues it for the main server thread on a later tick and returns a task handle.
            task.run();
        }
    }

    public static class PluginManager {

        private final List<Listener> listeners = new ArrayList<>();

        public void registerEvents(Listener listener, JavaPlugin plugin) {
            listeners.add(listener);
        }

        public void callEvent(Object event) throws ReflectiveOperationException {
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                        method.invoke(listener, event);
        }
    }
}
