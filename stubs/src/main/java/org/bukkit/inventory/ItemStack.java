/* Stand-in for the game server's API: a stack of one item type with its meta. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    /** Picks a variant of the type on servers that have one; 0 is the plain item. */
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() { return type; }

    /** A head's meta is a SkullMeta. */
    public ItemMeta getItemMeta() {
        if (meta != null) return meta;
        return type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack s && type == s.type && amount == s.amount && damage == s.damage && Objects.equals(meta, s.meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, damage, meta);
    }

    @Override
    public String toString() {
        return type + (damage == 0 ? "" : ":" + damage) + (meta == null ? "" : " " + meta);
    }
}
