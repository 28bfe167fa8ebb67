// Stand-in for the Spigot server's API: a plug-in as the server knows it.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    PluginDescriptionFile getDescription();

    boolean isEnabled();
}
