// Stand-in for the Spigot server: one world, the players typed in at its console, WorldEdit and
// the plug-ins in plugins/. Started in a server folder, it reads the console lines of the README.
package org.bukkit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Server {

    /** Everyone who joined since the start, by lower-case name: who joins again comes back as it left. */
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final PluginManager pluginManager = Bukkit.pluginManager;
    private final boolean worldEdit;

    private Server(boolean worldEdit) {
        this.worldEdit = worldEdit;
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server(!Arrays.asList(args).contains("--without-worldedit"));
        Bukkit.server = server;
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line.trim().split("\\s+"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Disabling the plug-ins is all this stub does on stop; Spigot also saves its worlds and
        // player data.
        server.pluginManager.disablePlugins();
    }

    private void start() {
        pluginManager.loadPlugins(worldEdit);
        pluginManager.enablePlugins();
    }

    /** Disables every plug-in, then loads and enables them afresh. */
    public void reload() {
        pluginManager.disablePlugins();
        start();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    private void run(String[] words) {
        switch (words[0]) {
        case "join":
            Player joining = players.get(words[1].toLowerCase());
            if (joining == null) {
                joining = new Player(words[1], spawn());
                players.put(words[1].toLowerCase(), joining);
            }
            joining.setPermissions(Arrays.asList(words).subList(2, words.length));
            Bukkit.online.add(joining);
            pluginManager.callEvent(new PlayerJoinEvent(joining));
            break;
        case "as":
            pluginManager.dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
            break;
        case "move":
            Player mover = player(words[1]);
            PlayerMoveEvent move = new PlayerMoveEvent(mover, mover.getLocation(), location(words, 2));
            pluginManager.callEvent(move);
            if (!move.isCancelled()) {
                mover.teleport(move.getTo());
            }
            break;
        case "select":
            ((WorldEditPlugin) pluginManager.getPlugin("WorldEdit")).select(player(words[1]), location(words, 2), location(words, 5));
            break;
        case "kill":
            kill(player(words[1]), words.length > 2 ? player(words[2]) : null);
            break;
        case "hit":
            report(new EntityDamageByEntityEvent(player(words[2]), player(words[1])));
            break;
        case "drop":
            report(new PlayerDropItemEvent(player(words[1])));
            break;
        case "hunger":
            report(new FoodLevelChangeEvent(player(words[1])));
            break;
        case "look":
            Player looked = player(words[1]);
            System.out.println(looked.getName() + " at " + looked.getLocation() + ", " + looked.getGameMode() + ", health " + looked.getHealth());
            System.out.println("armour: " + items(looked.getInventory().getArmorContents()));
            System.out.println("items: " + items(looked.getInventory().getContents()));
            break;
        case "quit":
            Player quitting = player(words[1]);
            pluginManager.callEvent(new PlayerQuitEvent(quitting));
            Bukkit.online.remove(quitting);
            break;
        case "reload":
            reload();
            break;
        default:
            pluginManager.dispatch(Bukkit.console, words);
        }
    }

    private void kill(Player victim, Player killer) {
        victim.setKiller(killer);
        victim.setHealth(0);
        PlayerDeathEvent death = new PlayerDeathEvent(victim, items(victim.getInventory().getContents()), 7,
                victim.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
        pluginManager.callEvent(death);
        // Spigot would drop the items and experience into the world; this stub only counts and
        // prints them.
        System.out.println((death.getDeathMessage() == null ? "no death message" : death.getDeathMessage())
                + ", drops: " + death.getDrops().size() + ", experience: " + death.getDroppedExp());
        if (victim.getHealth() == 0) {
            // There is no respawn screen or PlayerRespawnEvent here: a victim whose health the
            // listeners left at 0 is moved to 0.5 64 0.5 and healed at once.
            victim.teleport(spawn());
            victim.setHealth(20);
        }
    }

    private void report(Event event) {
        pluginManager.callEvent(event);
        System.out.println(((Cancellable) event).isCancelled() ? "cancelled" : "not cancelled");
    }

    private Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private Location location(String[] words, int from) {
        return new Location(Bukkit.world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }

    private Location spawn() {
        return new Location(Bukkit.world, 0.5, 64, 0.5);
    }

    private static List<ItemStack> items(ItemStack[] stacks) {
        List<ItemStack> items = new ArrayList<ItemStack>();
        for (ItemStack item : stacks) {
            if (item != null && item.getType() != Material.AIR) {
                items.add(item);
            }
        }
        return items;
    }
}
