/*
 * Stand-in for the game server's API: a player clicks a slot of the view they have open. The raw
 * slot counts the open inventory's slots first, then the player's own.
 */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {

    private final Player whoClicked;
    private final int rawSlot;

    public InventoryClickEvent(Player whoClicked, int rawSlot) {
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() { return whoClicked; }

    public int getRawSlot() { return rawSlot; }
}
