/*
 * Locates and loads YAML files under the plugin folder, saves changes by setting one path and
 * rewriting the whole file, and on enable writes bundled default files when they are missing or
 * lack a required key.
 */
package de.ZenreVo.MiniGunGame;

import java.io.File;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	//Get a file
		public File getFile(String path, String name){
			// Resolved against the server's working directory; path is appended directly, so
			// callers pass an empty string or one starting with a slash such as /Util.
			return new File("plugins/MiniGunGame_-_Reloaded" + path, name);
		}
		
		public FileConfiguration getConfig(String path, String name){
			return YamlConfiguration.loadConfiguration(getFile(path, name));
		}
		
		public FileConfiguration getConfig(File file){
			return YamlConfiguration.loadConfiguration(file);
		}
		
	//Save a file
		
		private void saveFile(FileConfiguration cfg, File file) {
			try {
				cfg.save(file);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		/**
		 * Write errors are printed and not rethrown, so callers cannot tell whether the file was
		 * saved.
		 */
		public void save(FileConfiguration cfg, File file, String path, Object obj) {
			cfg.set(path, obj);
			saveFile(cfg, file);
		}
		
	//Write the default file if it doesn´t exist or lacks the checked key
		private void loadFile(MiniGunGame gungame, String name, String toCheck) {
			File file = new File(gungame.getDataFolder(), name);

			// A present file lacking the checked key is replaced entirely by the bundled copy.
			if ((!(file.exists())) || (getConfig(file).getString(toCheck) == null)) {
				try {
				InputStream defConfigStream = gungame.getResource(name);
				if (defConfigStream != null) {
					YamlConfiguration.loadConfiguration(defConfigStream).save(file);
				}
				} catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		
	//Setup the files
		public void setupFiles(MiniGunGame gungame){
			gungame.saveDefaultConfig();
			loadFile(gungame, "Kits.yml", "Kits");
			loadFile(gungame, "Messages.yml", "Messages.LeaveArea");
		}
}
