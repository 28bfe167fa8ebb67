// Stand-in for the Spigot server's API: lines an item's tooltip may hide.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ATTRIBUTES, HIDE_UNBREAKABLE
}
