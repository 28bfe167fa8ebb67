/*
 * Handles the GunGame setup command: a player records a respawn point per zone name, then turns a
 * WorldEdit selection plus that point into a zone saved in Cache.dat, and can delete or list zones
 * or show kill and death stats. Respawn points live only in the in-memory map until create writes
 * them, so setrespawn must come before create for the same name, matched case-insensitively by
 * uppercasing. Zone writes go through the FileManager into one config object, and every save
 * rewrites the whole file. All player-facing text comes from the plugin's message lookup.
 */
package de.ZenreVo.MiniGunGame.Commands;

import de.ZenreVo.MiniGunGame.FileManager;
import de.ZenreVo.MiniGunGame.MiniGunGame;
import de.ZenreVo.MiniGunGame.Util.PlayerUtilities;
import de.ZenreVo.MiniGunGame.Util.Region;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetupCommands implements CommandExecutor {
	
	private MiniGunGame plugin;
	/**
	 * Pending respawn points keyed by uppercased zone name; entries are only added or replaced
	 * here, so a later create reuses the last point set for that name.
	 */
	private HashMap<String, Location> respawnpoint = new HashMap<String, Location>();
	private FileManager mgr = new FileManager();
	private File file = mgr.getFile("/Util", "Cache.dat");
	/**
	 * Loaded once when the executor is built and kept in memory, so each save writes this copy's
	 * full contents back over Cache.dat.
	 */
	private FileConfiguration cfg = mgr.getConfig(file);
	
	public SetupCommands(MiniGunGame miniGunGame){
		plugin = miniGunGame;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Check if the sender is a player
			if(sender instanceof Player){
				Player p = (Player) sender;
				
				//Check if the player has permission; stats need only MiniGunGame.ShowStats
					if(p.hasPermission("MiniGunGame.Admin") || (args.length > 0 && args[0].equalsIgnoreCase("stats") && p.hasPermission("MiniGunGame.ShowStats"))){
						//Send help
						if(args.length == 0 || (args.length == 1 && args[0].equalsIgnoreCase("help") ) ){
							// Sends the help lines stored under keys 0 to 6, so the messages file
							// needs all seven. Only admins reach this with no arguments, because
							// the stats-only path requires an argument.
							for(int i = 0; i < 7; i++){
								p.sendMessage(plugin.getString("Messages.Commands.Help." + i));
							}
							return true;
						}
					
						//Set a Respawn for a zone
							if(args[0].equalsIgnoreCase("setrespawn")){
								if(args.length != 2){
									p.sendMessage(plugin.getString("Messages.Commands.SetRespawn.WrongUsage"));
									// Returning false also lets Bukkit show the command's usage
									// text.
									return false;
								}
								// Uppercasing makes setrespawn Arena and create arena refer to the
								// same entry; a second call for the same name replaces the stored
								// location.
								respawnpoint.put(args[1].toUpperCase(), p.getLocation());
								p.sendMessage(plugin.getString("Messages.Commands.SetRespawn.SetRespawn").replace("%ZONE%", args[1]));
								
								return true;
							}
					
						//Create a Zone
							if(args[0].equalsIgnoreCase("create")){
								if(args.length != 2){
									p.sendMessage(plugin.getString("Messages.Commands.Create.WrongUsage"));
									return false;
								}
								// The selection is fetched again below for its corner points;
								// checking it first keeps those calls from dereferencing null.
								if(plugin.getWorldEdit().getSelection(p) == null){
									p.sendMessage(plugin.getString("Messages.Commands.Create.NoSelection"));
									return false;
								}
								String name = args[1].toUpperCase();
								if(!respawnpoint.containsKey(name)){
									p.sendMessage(plugin.getString("Messages.Commands.Create.NoRespawn"));
									return false;
								}
								
								
								
								// Bounds are stored from the selection's maximum and minimum
								// corners; MiniGunGame.loadData later expects Bounds.Values to
								// hold two comma-separated world, x, y, z entries joined by //.
								mgr.save(cfg, file, "Zones." + name + ".Bounds", 
										new Region(plugin.getWorldEdit().getSelection(p).getMaximumPoint(), 
												plugin.getWorldEdit().getSelection(p).getMinimumPoint()).serialize());
								
								Location loc = respawnpoint.get(name);
								
								// Stored as one string, e.g. world, 10.5, 64.0, -3.5, 90.0, 0.0
								// for world name, x, y, z, yaw and pitch.
								String s = loc.getWorld().getName() + ", " + loc.getX() + ", " + loc.getY() 
										+ ", " + loc.getZ() + ", " + loc.getYaw() + ", " + loc.getPitch();
								
								mgr.save(cfg, file, "Zones." + name + ".Respawnpoint", s);
								
								p.sendMessage(plugin.getString("Messages.Commands.Create.Create").replace("%NAME%", args[1]));
								
								return true;
							}
					
						//Delete a Zone
							if(args[0].equalsIgnoreCase("delete")){
								if(args.length != 2){
									p.sendMessage(plugin.getString("Messages.Commands.Delete.WrongUsage"));
									return false;
								}
								String name = args[1].toUpperCase();
								// A null lookup means nothing is stored under this zone name.
								if(cfg.getString("Zones." + name) == null){
									p.sendMessage(plugin.getString("Messages.Commands.Delete.NotExisting"));
									return false;
								}
								// Setting the path to null removes the whole zone section, bounds
								// and respawn point together, before the file is rewritten.
								mgr.save(cfg, file, "Zones." + name, null);
								
								p.sendMessage(plugin.getString("Messages.Commands.Delete.Delete").replace("%NAME%", args[1]));
								return true;
							}
					
						//List all Zones
							if(args[0].equalsIgnoreCase("list")){
								if(args.length > 1){
									p.sendMessage(plugin.getString("Messages.Commands.List.WrongUsage"));
									return false;
								}
								String zones = "";
								
								// A null result means no Zones section exists yet.
								if(cfg.getString("Zones") == null){
									p.sendMessage(plugin.getString("Messages.Commands.List.NoZones"));
									return false;
								} 
								
								// Keys are stored uppercase and shown lowercase, each followed by
								// a comma and space.
								for(String names : cfg.getConfigurationSection("Zones").getKeys(false)){
									zones = zones + names.toLowerCase() + ", ";
								}	
								
								p.sendMessage(plugin.prefix + " " + zones);
								return true;
							}
						
						//Check if the player has permission to view stats
							if(p.hasPermission("MiniGunGame.ShowStats") && args[0].equalsIgnoreCase("stats")){
								//Get own Stats
									if(args.length == 1){
										sendStats(p, p);
										
										return true;
									}
								//Get Stats from someone else
									else if(args.length == 2 && p.hasPermission("MiniGunGame.ShowStats.Others")){
										// Bukkit.getPlayer matches online players only, so an
										// offline or unknown name gives null.
										if(Bukkit.getPlayer(args[1]) == null){
											p.sendMessage(plugin.getString("Messages.Commands.Stats.PlayerOffline"));
											return false;
										}
										Player b = Bukkit.getPlayer(args[1]);
										sendStats(p, b);
										
										return true;
									}
								//Send wrong usage if not
									else{
										p.sendMessage(plugin.getString("Messages.Commands.Stats.WrongUsage"));
										return false;
									}
							}
					
						//Send unknown command text
							p.sendMessage(plugin.getString("Messages.Commands.Unknown"));
					}
						//Send no permission text
							else{
						p.sendMessage(plugin.getString("Messages.Commands.NoPerm"));
					}
			}
				//Send no player message
					else{
				sender.sendMessage(plugin.getString("Messages.Commands.NoPlayer"));
				return false;
			}
			
		// Reached after the unknown-command and no-permission messages.
		return false;
	}
	
	/**
	 * Builds the stats message for getStats and sends it to toSend, which may be the same player.
	 */
	public void sendStats(Player toSend, Player getStats){
		PlayerUtilities pu = new PlayerUtilities(getStats);
		
		double kills = pu.getKills();
		double deaths = pu.getDeaths();
		double kdr = kills / deaths;
		
		// Dividing by zero deaths gives Infinity or NaN for doubles, so the ratio falls back to
		// the kill count: 7 kills and 0 deaths show 7.00, while 10 kills and 4 deaths show 2.50.
		if(pu.getDeaths() == 0)
			kdr = kills;
		
		// 1234.5 prints as "1,234.50" and 2/3 as "0.67" under HALF_UP.
    	DecimalFormat df = new DecimalFormat(",##0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
		
		// Only %KD% is formatted; kills, deaths and max level are inserted as returned.
		toSend.sendMessage(plugin.getString("Messages.Commands.Stats.ShowStats")
				.replace("%KILLS%", String.valueOf(pu.getKills())).replace("%DEATHS%", String.valueOf(pu.getDeaths())).replace("%MAXLEVEL%", String.valueOf(pu.getMaxLevel())).replace("%KD%", df.format(kdr)));
	}
	
}
