/* Stand-in for the game server's API: a player; what happens to them is printed by the stand-in server. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    private final String name;
    /** An op has every permission, another player none. */
    private final boolean op;
    private final Inventory inventory;
    private Location location;
    private Inventory open;
    private boolean sneaking;

    public Player(String name, boolean op, Location location) {
        this.name = name;
        this.op = op;
        this.location = location;
        this.inventory = new Inventory(36, "inventory of " + name);
    }

    public String getName() { return name; }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return op;
    }

    public void teleport(Location location) {
        this.location = location;
        Bukkit.getServer().print(name + " is teleported to " + location);
    }

    public Location getLocation() { return location; }

    public Inventory getInventory() { return inventory; }

    /** The held slot is the first; an empty hand holds AIR. */
    public ItemStack getItemInHand() {
        ItemStack held = inventory.getItem(0);
        return held == null ? new ItemStack(Material.AIR, 1) : held;
    }

    public boolean isSneaking() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    public void openInventory(Inventory inventory) {
        open = inventory;
        Bukkit.getServer().print(name + " opens " + inventory);
    }

    public void closeInventory() {
        Bukkit.getServer().print(name + " closes " + getOpenInventory().getTitle());
        open = null;
    }

    /** With nothing open, the player's own inventory. */
    public Inventory getOpenInventory() {
        return open == null ? inventory : open;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().print(name + " hears " + sound);
    }
}
