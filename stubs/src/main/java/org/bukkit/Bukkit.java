// Stand-in for the Spigot server's API: the running server's world, players, console and plug-ins.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;
    static final World world = new World("world");
    static final List<Player> online = new ArrayList<Player>();
    static final ConsoleCommandSender console = new ConsoleCommandSender();
    static final PluginManager pluginManager = new PluginManager();

    public static Server getServer() {
        return server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public static Collection<Player> getOnlinePlayers() {
        return new ArrayList<Player>(online);
    }

    public static Player getPlayer(String name) {
        for (Player player : online) {
            // Only a whole name matches, ignoring case; Spigot's getPlayer also accepts the start
            // of an online player's name.
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** The one world, "world"; null for any other name. */
    public static World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
