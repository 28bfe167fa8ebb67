// Stand-in for the Spigot server's API: something that happened, handed to the listeners.
package org.bukkit.event;

public abstract class Event {
}
