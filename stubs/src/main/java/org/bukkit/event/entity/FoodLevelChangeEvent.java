// Stand-in for the Spigot server's API: a player's food level changes.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Carries no food level, unlike Spigot's event, so a listener can only cancel.
 */
public class FoodLevelChangeEvent extends Event implements Cancellable {

    private final Player entity;
    private boolean cancelled;

    public FoodLevelChangeEvent(Player what) {
        entity = what;
    }

    public Player getEntity() {
        return entity;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
