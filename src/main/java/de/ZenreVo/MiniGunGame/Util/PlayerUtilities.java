/*
 * Holds per-player game state in static maps that every instance shares: lifetime kills, deaths
 * and highest level, the current level while in play, and the zone each player is playing in. Each
 * instance wraps one player plus the Userdata.dat config. loadData and saveData move the stats
 * between that file and memory as "kills//deaths//maxlevel".
 */
package de.ZenreVo.MiniGunGame.Util;

import de.ZenreVo.MiniGunGame.FileManager;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PlayerUtilities {

    private Player player;
    private FileManager mgr;
    private FileConfiguration cfg;
    private File file;

    /**
     * Stats per player, where key 0 is kills, 1 is deaths and 2 is the highest level reached; the
     * getters return 0 when the player has no entry.
     */
    private static HashMap<Player, HashMap<Integer, Integer>> playerdata = new HashMap<Player, HashMap<Integer, Integer>>();
    /**
     * Current level while in play; it is removed when play ends, so it restarts at 1 next time.
     */
    private static HashMap<Player, Integer> currentlevel = new HashMap<Player, Integer>();

    /**
     * Keyed by UUID string, with the zone name as the value; DeathListener reads it to find the
     * respawn point.
     */
    public static HashMap<String, String> playing = new HashMap<String, String>();

    public PlayerUtilities(Player player) {
        this.player = player;
        this.mgr = new FileManager();
        this.file = mgr.getFile("/Util", "Userdata.dat");
        this.cfg = mgr.getConfig(file);
    }

    public boolean exists() {
        if(cfg.getString("Players." + player.getUniqueId().toString()) != null) {
            return true;
        }
        return false;
    }

    public boolean isPlaying() {
        // Either map is enough, so a player with a current level but no zone entry still counts as
        // playing.
        if(playing.containsKey(player.getUniqueId().toString()) || currentlevel.containsKey(player)) {
            return true;
        }
        return false;
    }

    public void setPlaying(String zone) {
        // Existing entries are kept, so calling this again for another zone neither changes the
        // zone nor resets the level.
        if(!playing.containsKey(player.getUniqueId().toString())) {
            playing.put(player.getUniqueId().toString(), zone);
        }
        if(!currentlevel.containsKey(player)) {
            currentlevel.put(player, 1);
        }
    }
    public void removePlaying() {
        if(playing.containsKey(player.getUniqueId().toString())) {
            playing.remove(player.getUniqueId().toString());
        }
        if(currentlevel.containsKey(player)) {
            currentlevel.remove(player);
        }
    }

    public Integer getLevel() {
        // Falls back to 1 when not playing, so a new entrant and a non-player both read as level
        // 1.
        int i = 1;
        if(isPlaying()) {
            i = currentlevel.get(player);
        }
        return i;
    }

    public Integer getKills() {
        int i = 0;
        if(playerdata.containsKey(player)) {
            i = playerdata.get(player).get(0);
        }
        return i;
    }

    public Integer getDeaths() {
        int i = 0;
        if(playerdata.containsKey(player)) {
             i = playerdata.get(player).get(1);
        }
        return i;
    }
    public Integer getMaxLevel() {
        int i = 0;
        if(playerdata.containsKey(player)) {
            i = playerdata.get(player).get(2);
        }
        return i;
    }

    public void addLevel() {
        if(isPlaying()) {
            currentlevel.put(player, getLevel() + 1);
        }
    }

    public void addKill() {
        // When the player has no stats yet, the deaths and max-level slots start at 0 so the other
        // getters find all three keys; each setter below follows the same pattern.
        HashMap<Integer, Integer> hash = new HashMap<Integer, Integer>();
        hash.put(1, 0);
        hash.put(2,0);
        if(playerdata.containsKey(player)) {
            hash = playerdata.get(player);
        }
        hash.put(0, getKills() + 1);
        playerdata.put(player, hash);
    }

    public void addDeath() {
        HashMap<Integer, Integer> hash = new HashMap<Integer, Integer>();
        hash.put(0, 0);
        hash.put(2, 0);
        if(playerdata.containsKey(player)) {
            hash = playerdata.get(player);
        }
        hash.put(1, getDeaths() + 1);
        playerdata.put(player, hash);
    }
    public void addMaxLevel() {
        HashMap<Integer, Integer> hash = new HashMap<Integer, Integer>();
        hash.put(0, 0);
        hash.put(1,0);
        if(playerdata.containsKey(player)) {
            hash = playerdata.get(player);
        }
        hash.put(2, getMaxLevel() + 1);
        playerdata.put(player, hash);
    }

    public void setKills(Integer value) {
        HashMap<Integer, Integer> hash = new HashMap<Integer, Integer>();
        hash.put(1, 0);
        hash.put(2,0);
        if(playerdata.containsKey(player)) {
            hash = playerdata.get(player);
        }
        hash.put(0, value);
        playerdata.put(player, hash);
    }

    public void setDeaths(Integer value) {
        HashMap<Integer, Integer> hash = new HashMap<Integer, Integer>();
        hash.put(0, 0);
        hash.put(2,0);
        if(playerdata.containsKey(player)) {
            hash = playerdata.get(player);
        }
        hash.put(1, value);
        playerdata.put(player, hash);
    }
    public void loadData() {
        if(cfg.getString("Players." + player.getUniqueId().toString() + ".Data") != null) {
            HashMap<Integer, Integer> hash = new HashMap<Integer, Integer>();
            // Fields are split on a double slash; for "12//4//7", kills become 12, deaths 4 and
            // max level 7.
            String[] data = cfg.getString("Players." + player.getUniqueId().toString() + ".Data").split("//");
            hash.put(0, Integer.valueOf(data[0]));
            hash.put(1, Integer.valueOf(data[1]));
            hash.put(2, Integer.valueOf(data[2]));
            playerdata.put(player, hash);
        }
    }
    public void saveData() {
        if(playerdata.containsKey(player)) {
            // Writes the same three-field format that loadData reads, under Players.<uuid>.Data; a
            // player with no stats in memory is not written.
            String data = playerdata.get(player).get(0) + "//" + playerdata.get(player).get(1) + "//" + playerdata.get(player).get(2);
            mgr.save(cfg, file, "Players." + player.getUniqueId().toString() + ".Data", data);
        }
    }
}
