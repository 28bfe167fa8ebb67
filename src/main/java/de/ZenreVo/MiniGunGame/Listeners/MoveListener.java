/*
 * Detects players crossing a region border. Entering saves their inventory and game mode, hands
 * out the level one kit, switches them to adventure mode and marks them as playing in that region.
 * Leaving restores the saved inventory and game mode and ends play.
 */
package de.ZenreVo.MiniGunGame.Listeners;

import de.ZenreVo.MiniGunGame.MiniGunGame;
import de.ZenreVo.MiniGunGame.Util.ItemManager;
import de.ZenreVo.MiniGunGame.Util.PlayerUtilities;
import de.ZenreVo.MiniGunGame.Util.Region;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener {
    private MiniGunGame plugin;
    public MoveListener(MiniGunGame miniGunGame) {
        this.plugin = miniGunGame;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        Location loc1 = e.getFrom();
        Location loc2 = e.getTo();
        // Only changes of block coordinates count, so turning the head or moving within one block
        // skips the region scan.
        if(loc1.getBlockX() != loc2.getBlockX() || loc1.getBlockY() != loc2.getBlockY() || loc1.getBlockZ() != loc2.getBlockZ()) {
            for (String name : Region.regions.keySet()) {
                Region rg = Region.regions.get(name);
                ItemManager imgr = new ItemManager(p);
                PlayerUtilities pu = new PlayerUtilities(p);
                if (rg.isInside(loc2) && (!rg.isInside(loc1))) {
                    p.sendMessage(plugin.getString("Messages.EnterArea"));
                    imgr.saveData();
                    // setKit runs before setPlaying, so its level increase is skipped while the
                    // player is not yet marked as playing; setPlaying then starts them at level 1.
                    imgr.setKit(1);
                    p.setGameMode(GameMode.ADVENTURE);
                    pu.setPlaying(name);
                    // Handles only the first border crossing found in iteration order on each
                    // move.
                    break;
                }
                if (!rg.isInside(loc2) && rg.isInside(loc1)) {
                    p.sendMessage(plugin.getString("Messages.LeaveArea"));
                    imgr.loadData();
                    pu.removePlaying();
                    break;
                }
            }
        }
    }
}
