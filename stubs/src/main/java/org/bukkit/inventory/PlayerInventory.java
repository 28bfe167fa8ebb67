// Stand-in for the Spigot server's API: a player's 36 slots and its armour slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends EntityEquipment {

    private ItemStack[] contents = new ItemStack[36];

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        contents = Arrays.copyOf(items, 36);
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        armor = Arrays.copyOf(items, 4);
    }

    /** Empties the 36 slots; the armour stays. */
    public void clear() {
        Arrays.fill(contents, null);
    }

    /** Each item goes into the first empty slot; what finds none is lost. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot >= 0) {
                contents[slot] = item;
            }
        }
    }
}
