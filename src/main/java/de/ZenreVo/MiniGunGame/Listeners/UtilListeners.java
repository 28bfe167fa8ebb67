/*
 * Stops players who are in the game from dropping items or having their food level change; players
 * not in play are left alone.
 */
package de.ZenreVo.MiniGunGame.Listeners;

import de.ZenreVo.MiniGunGame.Util.PlayerUtilities;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class UtilListeners implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onItemDrop(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        PlayerUtilities pu = new PlayerUtilities(p);
        if(pu.isPlaying()) {
            e.setCancelled(true);
        }
    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onFood(FoodLevelChangeEvent e) {
        // The food event carries a human entity, so non-players are filtered out here before the
        // cast.
        if(e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            PlayerUtilities pu = new PlayerUtilities(p);
            if(pu.isPlaying()) {
                e.setCancelled(true);
            }
        }
    }
}
