/* Stand-in for the game server's API: an item's display name and lore. */
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

/**
 * Here ItemMeta is a class that code can create with new, unlike the game server's API, where it
 * is an interface.
 */
public class ItemMeta {

    private String displayName;
    private List<String> lore;
    /** The head's owner, set through SkullMeta. */
    protected String owner;

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String name) { displayName = name; }

    public List<String> getLore() { return lore; }

    public void setLore(List<String> lore) { this.lore = lore; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta m && Objects.equals(displayName, m.displayName)
                && Objects.equals(lore, m.lore) && Objects.equals(owner, m.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, owner);
    }

    @Override
    public String toString() {
        return "\"" + displayName + "\"" + (owner == null ? "" : " head of " + owner);
    }
}
