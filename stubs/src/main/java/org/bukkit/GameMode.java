// Stand-in for the Spigot server's API: the game modes the plug-in uses.
package org.bukkit;

public enum GameMode {
    SURVIVAL, ADVENTURE
}
