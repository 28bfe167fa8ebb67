/*
 * Swaps a player's own inventory for game kits and back again. saveData stashes inventory, armour
 * and game mode in static maps keyed by player, and loadData puts them back and drops the stash.
 * setKit clears the player, builds the kit for a level from Kits.yml, then raises the player's
 * game level through PlayerUtilities. Calling loadData with nothing stashed does nothing.
 */
package de.ZenreVo.MiniGunGame.Util;

import de.ZenreVo.MiniGunGame.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

    private Player player;

    /**
     * Per-player stash in which key 0 holds the main inventory contents and key 1 the armour
     * contents; saveData fills it and loadData removes it.
     */
    public static HashMap<Player, HashMap<Integer, ItemStack[]>> playerdata = new HashMap<Player, HashMap<Integer, ItemStack[]>>();
    public static HashMap<Player, GameMode> playergamemode = new HashMap<Player, GameMode>();

    private FileManager mgr;

    private File file;
    private FileConfiguration cfg;

    public ItemManager(Player player) {
        this.player = player;
        this.mgr = new FileManager();
        this.file = mgr.getFile("", "Kits.yml");
        this.cfg = mgr.getConfig(file);
    }

    public void saveData() {
        HashMap<Integer, ItemStack[]> hash = new HashMap<Integer, ItemStack[]>();
        hash.put(0, player.getInventory().getContents());
        hash.put(1, player.getInventory().getArmorContents());
        playerdata.put(player, hash);
        playergamemode.put(player, player.getGameMode());
    }
    public void loadData() {
        if(playerdata.containsKey(player)) {
            clear();
            HashMap<Integer, ItemStack[]> hash = playerdata.get(player);
            player.getInventory().setContents(hash.get(0));
            player.getInventory().setArmorContents(hash.get(1));
            player.setGameMode(playergamemode.get(player));
            // The entries are removed after restoring, so a second loadData with no new saveData
            // leaves the inventory untouched.
            playerdata.remove(player);
            playergamemode.remove(player);
        }
    }

    private void clear() {
        player.getInventory().clear();
        player.getEquipment().setBoots(new ItemStack(Material.AIR));
        player.getEquipment().setChestplate(new ItemStack(Material.AIR));
        player.getEquipment().setLeggings(new ItemStack(Material.AIR));
        player.getEquipment().setHelmet(new ItemStack(Material.AIR));
    }

    public void setKit(int level) {
        // With no entry for this level the whole method does nothing: nothing is cleared, no kit
        // is given and the level does not rise.
        if(cfg.getString("Kits." + level) != null) {
            clear();
            String Head_ID = cfg.getString("Kits." + level + ".Armor.Helmet");
            String Chestplate_ID = cfg.getString("Kits." + level + ".Armor.Chestplate");
            String Leggings_ID = cfg.getString("Kits." + level + ".Armor.Leggings");
            String Boots_ID = cfg.getString("Kits." + level + ".Armor.Boots");

            // Armour slots take a numeric material id. Values shorter than three characters are
            // skipped, and that slot stays empty from clear().
            if(Head_ID != null && Head_ID.length() >= 3) player.getEquipment().setHelmet(new ItemStack(Material.getMaterial(Integer.parseInt(Head_ID))));
            if(Chestplate_ID != null && Chestplate_ID.length() >= 3) player.getEquipment().setChestplate(new ItemStack(Material.getMaterial(Integer.parseInt(Chestplate_ID))));
            if(Leggings_ID != null && Leggings_ID.length() >= 3) player.getEquipment().setLeggings(new ItemStack(Material.getMaterial(Integer.parseInt(Leggings_ID))));
            if(Boots_ID != null && Boots_ID.length() >= 3) player.getEquipment().setBoots(new ItemStack(Material.getMaterial(Integer.parseInt(Boots_ID))));

            List<ItemStack> itemstacks =new ArrayList<ItemStack>();
            // Items are listed as "id:subid-amount" with an optional "/enchantid-level", separated
            // by comma plus space. For example, "5:0-3/7-2" yields three of material 5 with data
            // value 0 and enchantment 7 at level 2. If the amount or sub-id part is absent,
            // indexing it below throws.
            String[] items = cfg.getString("Kits." + level + ".Items").split(", ");
            for(int i = 0; i < items.length; i++) {
                String[] itemAndEnchant = items[i].split("/");
                String[] itemAndAmount = itemAndEnchant[0].split("-");
                String[] itemAndSubID = itemAndAmount[0].split(":");
                int amount = Integer.valueOf(itemAndAmount[1]);
                int ID = Integer.valueOf(itemAndSubID[0]);
                int subID = Integer.valueOf(itemAndSubID[1]);
                ItemStack IS = new ItemStack(Material.getMaterial(ID), amount, (short) subID);
                ItemMeta IM = IS.getItemMeta();
                if(itemAndEnchant.length > 1) {
                    String[] enchantAndValue = itemAndEnchant[1].split("-");
                    // The final true lets the level go past the enchantment's normal maximum.
                    IM.addEnchant(Enchantment.getById(Integer.valueOf(enchantAndValue[0])), Integer.valueOf(enchantAndValue[1]), true);
                }
                IM.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
                IM.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                IM.spigot().setUnbreakable(true);
                IS.setItemMeta(IM);
                itemstacks.add(IS);
            }
            for(int i = 0; i < itemstacks.size(); i++) {
                player.getInventory().addItem(itemstacks.get(i));
            }
            PlayerUtilities pu = new PlayerUtilities(player);
            // addLevel acts only while the player is in play. The max level then grows by at most
            // one per call; for example, level 3 against a stored max of 2 makes the max 3.
            pu.addLevel();
            if(pu.getLevel() > pu.getMaxLevel()) {
                pu.addMaxLevel();
            }
        }
    }
}
