/*
 * Builds a 45-slot menu from the plugin config with four player-head arrows for north, west, east
 * and south, each at its configured slot with a colour-translated name and lore. newItem builds
 * each head using whichever head material the running server has, and getLore reads a lore list
 * from a config path. The config is taken from PlateTP.instance once, when the class first loads,
 * so that instance must already be set.
 */
package me.renrorex.platetp.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.renrorex.platetp.PlateTP;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Gui {

    /**
     * Shared by every static method; it is fetched once, not on each menu open.
     */
    static FileConfiguration config = PlateTP.instance.getConfig();

    public static Inventory sendGUI() {

        // 45 slots is five rows of nine, so each configured slot must be 0 to 44; '&' codes in the
        // title become colours.
        Inventory inv = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', config.getString("facing-gui.title")));

        inv.setItem(config.getInt("facing-gui.north.slot"), newItem("MHF_ArrowUp", config.getString("facing-gui.north.name"), getLore("facing-gui.north.lore")));
        inv.setItem(config.getInt("facing-gui.west.slot"), newItem("MHF_ArrowLeft", config.getString("facing-gui.west.name"), getLore("facing-gui.west.lore")));
        inv.setItem(config.getInt("facing-gui.east.slot"), newItem("MHF_ArrowRight", config.getString("facing-gui.east.name"), getLore("facing-gui.east.lore")));
        inv.setItem(config.getInt("facing-gui.south.slot"), newItem("MHF_ArrowDown", config.getString("facing-gui.south.name"), getLore("facing-gui.south.lore")));

        return inv;
    }

    public static ItemStack newItem(String nickname, String name, List<String> lst) {

        // The server has a PLAYER_HEAD material only if that name is among the Material constants,
        // so the check tells which head item to use.
        boolean isNewVersion = Arrays.stream(Material.values()).map(Enum::name).collect(Collectors.toList()).contains("PLAYER_HEAD");
        Material type = Material.matchMaterial((isNewVersion ? "PLAYER_HEAD" : "SKULL_ITEM"));

        // On older servers SKULL_ITEM needs damage 3 to be a player head.
        ItemStack item = new ItemStack(type, 1, (short) (isNewVersion ? 0 : 3));
        // The cast holds because the item built above is always a player head.
        SkullMeta meta = (SkullMeta)item.getItemMeta();

        // The head shows the skin of the given account name.
        meta.setOwner(nickname);
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));

        ArrayList<String> lore = new ArrayList<>();
        for (String line : lst) lore.add(ChatColor.translateAlternateColorCodes('&', line));
        meta.setLore(lore);

        item.setItemMeta(meta);

        return item;
    }

    /**
     * Returns an empty list when the path holds no string list.
     */
    public static List<String> getLore(String path) {
        List<String> lst = new ArrayList<>();
        for (String line : config.getStringList(path)) lst.add(ChatColor.translateAlternateColorCodes('&', line));
        return lst;
    }
}
