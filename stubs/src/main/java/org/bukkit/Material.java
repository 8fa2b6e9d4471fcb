/* Stand-in for the game server's API: the block and item types the plug-in and its config use. */
package org.bukkit;

public enum Material {
    AIR, STONE, BLAZE_ROD, PLAYER_HEAD,
    STONE_PRESSURE_PLATE, OAK_PRESSURE_PLATE, LIGHT_WEIGHTED_PRESSURE_PLATE, HEAVY_WEIGHTED_PRESSURE_PLATE;

    /** The type with this name in any case, or null. */
    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equalsIgnoreCase(name)) return material;
        }
        return null;
    }
}
