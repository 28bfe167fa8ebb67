// Stand-in for the Spigot server's API: a plug-in loaded from its jar, with its own class loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private PluginDescriptionFile description;
    private URLClassLoader loader;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private boolean enabled;

    /** Builds the plug-in that a jar's plugin.yml names, from a class loader of its own. */
    public static JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.loader = loader;
        plugin.description = description;
        for (String name : description.getCommands()) {
            plugin.commands.put(name.toLowerCase(), new PluginCommand());
        }
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            System.out.println((enabled ? "Enabling " : "Disabling ") + getName());
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return description.getName();
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    /** plugins/NAME under the server's folder. */
    public File getDataFolder() {
        return new File("plugins", getName());
    }

    /** A file from the plug-in's jar, or null where it has none. */
    public InputStream getResource(String filename) {
        try {
            URL url = loader.findResource(filename);
            return url == null ? null : url.openStream();
        } catch (IOException ex) {
            return null;
        }
    }

    /** Copies config.yml out of the jar where the data folder has none. */
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (!file.exists()) {
            getDataFolder().mkdirs();
            try (InputStream stream = getResource("config.yml")) {
                Files.copy(stream, file.toPath());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /** A command of plugin.yml, the name matched without regard to case. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Server getServer() {
        return Bukkit.getServer();
    }
}
