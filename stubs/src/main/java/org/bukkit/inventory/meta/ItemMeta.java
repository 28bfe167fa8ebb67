// Stand-in for the Spigot server's API: an item's enchantments and whether it can break.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
    private boolean unbreakable;

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return enchants.put(enchantment, level) == null;
    }

    /** Flags only hide tooltip lines, and the stand-in draws no tooltips. */
    public void addItemFlags(ItemFlag... flags) {
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void setUnbreakable(boolean value) {
            unbreakable = value;
        }
    }

    @Override
    public String toString() {
        String text = "";
        for (Map.Entry<Enchantment, Integer> enchant : enchants.entrySet()) {
            text += " " + enchant.getKey() + " " + enchant.getValue();
        }
        return unbreakable ? text + " unbreakable" : text;
    }
}
