// Stand-in for WorldEdit: each player's cuboid selection, made at the stand-in's console.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.bukkit.selections.Selection;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {

    private final Map<Player, Selection> selections = new HashMap<Player, Selection>();

    @Override
    public String getName() {
        return "WorldEdit";
    }

    /** The player's selection, or null where it has none. */
    public Selection getSelection(Player player) {
        return selections.get(player);
    }

    public void select(Player player, Location first, Location second) {
        selections.put(player, new Selection(first, second));
    }
}
