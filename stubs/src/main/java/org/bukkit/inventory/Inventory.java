/* Stand-in for the game server's API: a titled row of item slots. */
package org.bukkit.inventory;

import org.bukkit.Bukkit;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    /** Each item goes to the first empty slot; with none left it is not added. */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            for (int slot = 0; slot < items.length; slot++) {
                if (items[slot] == null) {
                    items[slot] = item;
                    Bukkit.getServer().print(item + " added to " + title);
                    break;
                }
            }
        }
    }

    /** The title and each filled slot. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) text.append("\n  slot ").append(slot).append(": ").append(items[slot]);
        }
        return text.toString();
    }
}
