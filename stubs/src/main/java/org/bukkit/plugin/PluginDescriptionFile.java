// Stand-in for the Spigot server's API: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {

    private final FileConfiguration yml;

    public PluginDescriptionFile(InputStream stream) {
        yml = YamlConfiguration.loadConfiguration(stream);
    }

    public String getName() {
        return yml.getString("name");
    }

    public String getVersion() {
        return yml.getString("version");
    }

    public String getMain() {
        return yml.getString("main");
    }

    /** The names of the commands. */
    public Set<String> getCommands() {
        return yml.getConfigurationSection("commands").getKeys(false);
    }
}
