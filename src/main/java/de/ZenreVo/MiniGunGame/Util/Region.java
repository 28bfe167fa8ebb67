package de.ZenreVo.MiniGunGame.Util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;

/**
 * A zone: the box between its maximum and its minimum corner.
 */
public class Region {

    /**
     * Keyed by the zone's upper-case name.
     */
    public static HashMap<String, Region> regions = new HashMap<String, Region>();

    private Location max;
    private Location min;

    public Region(Location max, Location min) {
        this.max = max;
        this.min = min;
    }

    /**
     * Compares block coordinates; blocks on the border count as inside.
     */
    public boolean isInside(Location loc) {
        return loc.getWorld().equals(max.getWorld())
                && loc.getBlockX() >= min.getBlockX() && loc.getBlockX() <= max.getBlockX()
                && loc.getBlockY() >= min.getBlockY() && loc.getBlockY() <= max.getBlockY()
                && loc.getBlockZ() >= min.getBlockZ() && loc.getBlockZ() <= max.getBlockZ();
    }

    /**
     * Values holds "world, x, y, z//world, x, y, z", maximum first, as MiniGunGame.loadData reads it.
     */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Values", serialize(max) + "//" + serialize(min));
        return map;
    }

    private String serialize(Location loc) {
        return loc.getWorld().getName() + ", " + loc.getX() + ", " + loc.getY() + ", " + loc.getZ();
    }
}
