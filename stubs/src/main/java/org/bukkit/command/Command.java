// Stand-in for the Spigot server's API: a command that a sender types.
package org.bukkit.command;

public abstract class Command {
}
