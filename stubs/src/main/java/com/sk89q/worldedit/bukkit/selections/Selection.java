// Stand-in for WorldEdit: a cuboid between two points, given in any order.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;

/**
 * A concrete class in this stub, whereas WorldEdit's Selection is an interface with shape-specific
 * implementations.
 */
public class Selection {

    private final Location minimum;
    private final Location maximum;

    public Selection(Location first, Location second) {
        minimum = new Location(first.getWorld(), Math.min(first.getX(), second.getX()), Math.min(first.getY(), second.getY()), Math.min(first.getZ(), second.getZ()));
        maximum = new Location(first.getWorld(), Math.max(first.getX(), second.getX()), Math.max(first.getY(), second.getY()), Math.max(first.getZ(), second.getZ()));
    }

    public Location getMinimumPoint() {
        return minimum;
    }

    public Location getMaximumPoint() {
        return maximum;
    }
}
