/* Stand-in for the game server's API: a head's meta, whose owner decides its skin. */
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    public void setOwner(String owner) { this.owner = owner; }
}
