// Stand-in for the Spigot server's API: the enchantments of the shipped Kits.yml, by numeric ID.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL(16), ARROW_DAMAGE(48);

    private final int id;

    Enchantment(int id) {
        this.id = id;
    }

    public static Enchantment getById(int id) {
        for (Enchantment enchantment : values()) {
            if (enchantment.id == id) {
                return enchantment;
            }
        }
        return null;
    }
}
