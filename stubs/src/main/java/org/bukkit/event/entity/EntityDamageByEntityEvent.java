// Stand-in for the Spigot server's API: one player hits another.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Links two players but carries no damage amount, unlike Spigot's event.
 */
public class EntityDamageByEntityEvent extends Event implements Cancellable {

    private final Player damager;
    private final Player entity;
    private boolean cancelled;

    public EntityDamageByEntityEvent(Player damager, Player damagee) {
        this.damager = damager;
        entity = damagee;
    }

    public Player getDamager() {
        return damager;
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
