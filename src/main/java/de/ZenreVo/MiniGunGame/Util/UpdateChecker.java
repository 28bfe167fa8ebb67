package de.ZenreVo.MiniGunGame.Util;

import de.ZenreVo.MiniGunGame.FileManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.Bukkit;

/**
 * Compares the plugin's version with the newest one, the first line of the page at
 * MiniGunGame.UpdateURL in config.yml.
 */
public class UpdateChecker {

    /**
     * False when the page names another version. With nothing to compare (no address, no answer
     * within three seconds, an empty page) it gives true, so no notice is shown.
     */
    public static boolean check() {
        String url = new FileManager().getConfig("", "config.yml").getString("MiniGunGame.UpdateURL");
        String version = Bukkit.getPluginManager().getPlugin("MiniGunGame_-_Reloaded").getDescription().getVersion();
        try {
            URLConnection con = new URL(url).openConnection();
            con.setConnectTimeout(3000);
            con.setReadTimeout(3000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String newest = reader.readLine();
            reader.close();
            return newest == null || newest.trim().equals(version);
        } catch (Exception ex) {
            return true;
        }
    }
}
