/*
 * Builds the wand item from the config: its material comes from wand.material, and its name and
 * lore are colour-translated with '&' codes.
 */
package me.renrorex.platetp.utils;

import java.util.ArrayList;
import java.util.List;

import me.renrorex.platetp.PlateTP;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {

    PlateTP m;

    public Items(PlateTP main) {
        m = main;
    }

    public ItemStack createWand() {
        // valueOf needs the exact constant name and throws on any other value.
        ItemStack item = new ItemStack(Material.valueOf(m.getConfig().getString("wand.material")), 1);

        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("wand.name")));
        meta.setLore(getLore("wand.lore"));

        item.setItemMeta(meta);

        return item;

    }

    /**
     * Reads the list at the path and translates each line; a missing path gives an empty lore.
     */
    public List<String> getLore(String path) {
        List<String> lst = new ArrayList<>();
        for (String line : m.getConfig().getStringList(path)) lst.add(ChatColor.translateAlternateColorCodes('&', line));
        return lst;
    }
}
