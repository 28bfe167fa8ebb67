/*
 * On join, loads the player's stored kill, death and max-level stats into memory. Players with the
 * admin permission are told of a newer release when update checks are turned on in the config.
 */
package de.ZenreVo.MiniGunGame.Listeners;

import de.ZenreVo.MiniGunGame.MiniGunGame;
import de.ZenreVo.MiniGunGame.Util.PlayerUtilities;
import de.ZenreVo.MiniGunGame.Util.UpdateChecker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
    private MiniGunGame plugin;
    public JoinListener(MiniGunGame miniGunGame) {
        this.plugin = miniGunGame;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        PlayerUtilities pu = new PlayerUtilities(p);
        pu.loadData();
        if(p.hasPermission("MiniGunGame.Admin") && plugin.ConfigCfg.getBoolean("MiniGunGame.CheckForUpdates")) {
            // A false result from the checker is taken to mean the installed plugin is not the
            // current release.
            if (UpdateChecker.check() == false) {
                p.sendMessage(plugin.prefix + " §cA new §6Spigot §cupdate is available!");
                p.sendMessage(plugin.prefix + " §cPlease update your plugin!");
            }
        }
    }
}
