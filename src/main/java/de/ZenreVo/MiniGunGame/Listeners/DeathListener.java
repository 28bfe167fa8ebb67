/*
 * Handles a player dying in the game. The victim gets a death counted, is healed, sent to their
 * zone's respawn point, taken out of play and given back their stashed inventory. If the killer is
 * in play, drops, experience and the death message are cleared, the killer is told of the kill and
 * the new level, and the next kit is handed out.
 */
package de.ZenreVo.MiniGunGame.Listeners;

import de.ZenreVo.MiniGunGame.FileManager;
import de.ZenreVo.MiniGunGame.MiniGunGame;
import de.ZenreVo.MiniGunGame.Util.ItemManager;
import de.ZenreVo.MiniGunGame.Util.PlayerUtilities;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {
    FileManager mgr = new FileManager();
    /**
     * Read once when the listener is built, and this copy supplies the zone respawn points on
     * every death.
     */
    FileConfiguration cfg = mgr.getConfig("/Util", "Cache.dat");
    private MiniGunGame plugin;
    public DeathListener(MiniGunGame miniGunGame) {
        this.plugin = miniGunGame;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        PlayerUtilities pu = new PlayerUtilities(p);
        if(pu.isPlaying()) {
            pu.addDeath();
            p.setHealth(20);
            // The respawn point is stored as "world, x, y, z, yaw, pitch" split on comma plus
            // space. The zone comes from the victim's playing entry, so this must run before
            // removePlaying clears it.
            String[] s = cfg.getString("Zones." + PlayerUtilities.playing.get(p.getUniqueId().toString()) + ".Respawnpoint").split(", ");
            Location loc = new Location(Bukkit.getWorld(s[0]), Double.valueOf(s[1]), Double.valueOf(s[2]), Double.valueOf(s[3]));
            loc.setYaw(Float.valueOf(s[4]));
            loc.setPitch(Float.valueOf(s[5]));
            p.teleport(loc);
            pu.removePlaying();
            ItemManager imgr = new ItemManager(p);
            imgr.loadData();
        }
        if (e.getEntity().getKiller() != null && e.getEntity().getKiller() instanceof Player) {
            Player k = e.getEntity().getKiller();
            PlayerUtilities ku = new PlayerUtilities(k);
            if(ku.isPlaying()) {
                e.setDeathMessage(null);
                e.setDroppedExp(0);
                e.getDrops().clear();
                k.sendMessage(plugin.getString("Messages.Kill").replace("%PLAYER%", p.getName()));
                // Shows one above the current level, which is the same index passed to setKit, and
                // setKit raises the level itself.
                k.sendMessage(plugin.getString("Messages.NewLevel").replace("%LEVEL%", String.valueOf(ku.getLevel() + 1)));
                ku.addKill();
                ItemManager imgr = new ItemManager(k);
                imgr.setKit(ku.getLevel() + 1);
            }
        }
    }
}
