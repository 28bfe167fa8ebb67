/*
 * Plugin entry point: on enable it writes default files, reads the chat prefix, requires
 * WorldEdit, registers the GunGame command and listeners, then loads per-player data and rebuilds
 * zone regions from Cache.dat; on disable it saves each online player's data. Config and message
 * files are loaded into fields when the plugin object is constructed, before onEnable writes
 * defaults, and getString serves every message with the prefix and colour codes applied.
 */
package de.ZenreVo.MiniGunGame;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import de.ZenreVo.MiniGunGame.Commands.SetupCommands;
import de.ZenreVo.MiniGunGame.Listeners.DamageListener;
import de.ZenreVo.MiniGunGame.Listeners.DeathListener;
import de.ZenreVo.MiniGunGame.Listeners.JoinListener;
import de.ZenreVo.MiniGunGame.Listeners.MoveListener;
import de.ZenreVo.MiniGunGame.Listeners.QuitListener;
import de.ZenreVo.MiniGunGame.Listeners.UtilListeners;
import de.ZenreVo.MiniGunGame.Util.PlayerUtilities;
import de.ZenreVo.MiniGunGame.Util.Region;
import de.ZenreVo.MiniGunGame.Util.UpdateChecker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class MiniGunGame extends JavaPlugin {

	public String prefix;
	
	private FileManager mgr = new FileManager();
	/**
	 * Field initializers run at construction, before setupFiles, so on a first start these hold
	 * empty configurations.
	 */
	public FileConfiguration ConfigCfg = mgr.getConfig("", "config.yml");
	private FileConfiguration MessagesCfg = mgr.getConfig("", "Messages.yml");
	
	@Override
	public void onEnable(){
		mgr.setupFiles(this);
		
		// A missing prefix, as on that first start, triggers a server reload so a fresh instance
		// reads the files just written.
		if(ConfigCfg.getString("MiniGunGame.Prefix") == null){
			this.getServer().reload();
			return;
		}
		
		prefix = ChatColor.translateAlternateColorCodes('&', ConfigCfg.getString("MiniGunGame.Prefix"));
		
		if(getWorldEdit() == null){
			Bukkit.getConsoleSender().sendMessage(prefix + "§3 -----------------------------------------------");
			Bukkit.getConsoleSender().sendMessage(prefix + "§c You need WorldEdit to use this plugin!");
			Bukkit.getConsoleSender().sendMessage(prefix + "§c Please install WorldEdit on your server!");
			Bukkit.getConsoleSender().sendMessage(prefix + "§3 -----------------------------------------------");
			
			// Disabling here skips command and listener registration, so nothing else runs without
			// WorldEdit.
			this.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		
		registerClasses();
		loadData();
		
		// The warning shows only when update checks are enabled and UpdateChecker.check returns
		// false.
		if(ConfigCfg.getBoolean("MiniGunGame.CheckForUpdates") && !(UpdateChecker.check())){
			Bukkit.getConsoleSender().sendMessage(prefix + " §cA new update is available!");
			Bukkit.getConsoleSender().sendMessage(prefix + " §cPlease update your plugin!");
			Bukkit.getConsoleSender().sendMessage(prefix + " §cYou will get no support for this version!!");
		}
		
		Bukkit.getConsoleSender().sendMessage(prefix + " §aPlugin was loaded successfully!");
		Bukkit.getConsoleSender().sendMessage(prefix + " §aMode: §3FlatFile");
		
		
		
	}
	
	private void loadData(){
		// Covers players already online when the plugin enables, such as after a reload; onDisable
		// saves the same set.
		for(Player all : Bukkit.getOnlinePlayers()){
			PlayerUtilities pu = new PlayerUtilities(all);
			pu.loadData();
		}
		
		FileConfiguration cfg = mgr.getConfig("/Util", "Cache.dat");
		
		if(cfg.getConfigurationSection("Zones") == null)
			return;
		
		for(String names : cfg.getConfigurationSection("Zones").getKeys(false)){
			// Each Bounds.Values string holds two world, x, y, z entries joined by //, e.g. world,
			// 1.0, 64.0, 2.0//world, 9.0, 70.0, 8.0; the world is resolved by name and the numbers
			// parsed as doubles.
			String[] serializedLocations = cfg.getString("Zones." + names + ".Bounds.Values").split("//");
			
			String[] s0 = serializedLocations[0].split(", ");
			String[] s1 = serializedLocations[1].split(", ");
			
			// Regions are keyed by the zone name as stored, which SetupCommands writes in
			// uppercase.
			Region.regions.put(names, new Region(new Location(Bukkit.getWorld(s0[0]), Double.valueOf(s0[1]), Double.valueOf(s0[2]), Double.valueOf(s0[3])), 
												 new Location(Bukkit.getWorld(s1[0]), Double.valueOf(s1[1]), Double.valueOf(s1[2]), Double.valueOf(s1[3]))));
		}
		
	}
	
	private void registerClasses(){
		this.getCommand("GunGame").setExecutor(new SetupCommands(this));
		
		this.getServer().getPluginManager().registerEvents(new JoinListener(this), this);
		this.getServer().getPluginManager().registerEvents(new QuitListener(), this);
		this.getServer().getPluginManager().registerEvents(new MoveListener(this), this);
		this.getServer().getPluginManager().registerEvents(new DeathListener(this), this);
		this.getServer().getPluginManager().registerEvents(new DamageListener(), this);
		this.getServer().getPluginManager().registerEvents(new UtilListeners(), this);
	}
	
	@Override
	public void onDisable(){
		for(Player all : Bukkit.getOnlinePlayers()){
			PlayerUtilities pu = new PlayerUtilities(all);
			pu.saveData();
		}
	}
	
	public WorldEditPlugin getWorldEdit(){
		Plugin p = Bukkit.getPluginManager().getPlugin("WorldEdit");
		
		// Returns null when WorldEdit is absent or the plugin under that name is not a
		// WorldEditPlugin.
		if(p instanceof WorldEditPlugin)
			return (WorldEditPlugin) p;
		else
			return null;
	}

	public String getString(String path){
		// Requires the path to exist and prefix to be set, otherwise replace is called on or with
		// null and throws a NullPointerException; & colour codes are converted after %PREFIX% is
		// substituted.
		return ChatColor.translateAlternateColorCodes('&', MessagesCfg.getString(path).replace("%PREFIX%", prefix));
	}
	
}
