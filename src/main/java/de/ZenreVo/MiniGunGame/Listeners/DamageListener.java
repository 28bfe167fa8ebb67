package de.ZenreVo.MiniGunGame.Listeners;

import de.ZenreVo.MiniGunGame.Util.PlayerUtilities;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Cancels damage between a player in a zone and one outside, so fights in a zone stay among its
 * players.
 */
public class DamageListener implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDamage(EntityDamageByEntityEvent e) {
        if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
            PlayerUtilities pu = new PlayerUtilities((Player) e.getEntity());
            PlayerUtilities du = new PlayerUtilities((Player) e.getDamager());
            if(pu.isPlaying() != du.isPlaying()) {
                e.setCancelled(true);
            }
        }
    }
}
