// Stand-in for the Spigot server's API: loads, enables and disables the plug-ins, and hands them
// events and commands.
package org.bukkit.plugin;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final List<RegisteredListener> listeners = new ArrayList<RegisteredListener>();

    /** WorldEdit where it is wanted, then each jar in plugins/, each time from new class loaders. */
    public void loadPlugins(boolean worldEdit) {
        plugins = new ArrayList<JavaPlugin>();
        if (worldEdit) {
            plugins.add(new WorldEditPlugin());
        }
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        Arrays.sort(jars);
        for (File jar : jars) {
            try {
                plugins.add(JavaPlugin.load(jar));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** Stops where a plug-in's onEnable reloaded the server, as the reload enabled the new ones. */
    public void enablePlugins() {
        List<JavaPlugin> loaded = plugins;
        for (JavaPlugin plugin : new ArrayList<JavaPlugin>(loaded)) {
            if (plugins == loaded) {
                plugin.setEnabled(true);
            }
        }
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            disablePlugin(plugin);
        }
    }

    public Plugin getPlugin(String name) {
        for (JavaPlugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    /** Runs its onDisable; its listeners and commands stop answering. */
    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
        listeners.removeIf(registered -> registered.plugin == plugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                listeners.add(new RegisteredListener(plugin, listener, method));
            }
        }
        listeners.sort(Comparator.comparing(registered -> registered.method.getAnnotation(EventHandler.class).priority()));
    }

    /** Each handler of the event's class, in priority order. */
    public void callEvent(Event event) {
        for (RegisteredListener registered : new ArrayList<RegisteredListener>(listeners)) {
            if (registered.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    registered.method.invoke(registered.listener, event);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /** Runs what a sender typed, as LABEL ARG...; the label matched without regard to case. */
    public void dispatch(CommandSender sender, String[] words) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (plugin.isEnabled() && command != null && command.getExecutor() != null) {
                command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command.");
    }

    private static class RegisteredListener {

        final Plugin plugin;
        final Listener listener;
        final Method method;

        RegisteredListener(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }
}
