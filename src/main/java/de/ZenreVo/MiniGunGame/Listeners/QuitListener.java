package de.ZenreVo.MiniGunGame.Listeners;

import de.ZenreVo.MiniGunGame.Util.ItemManager;
import de.ZenreVo.MiniGunGame.Util.PlayerUtilities;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * On quit, a player in a zone leaves play as on walking out of it, then its kills, deaths and max
 * level are saved.
 */
public class QuitListener implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        PlayerUtilities pu = new PlayerUtilities(p);
        if(pu.isPlaying()) {
            ItemManager imgr = new ItemManager(p);
            imgr.loadData();
            pu.removePlaying();
        }
        pu.saveData();
    }
}
