// Stand-in for the Spigot server's API: the four armour slots, boots first.
package org.bukkit.inventory;

public class EntityEquipment {

    ItemStack[] armor = new ItemStack[4];

    public void setBoots(ItemStack boots) {
        armor[0] = boots;
    }

    public void setLeggings(ItemStack leggings) {
        armor[1] = leggings;
    }

    public void setChestplate(ItemStack chestplate) {
        armor[2] = chestplate;
    }

    public void setHelmet(ItemStack helmet) {
        armor[3] = helmet;
    }
}
