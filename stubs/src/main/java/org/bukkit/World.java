/* Stand-in for the game server's API: a world of placed blocks, where particles can show. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    /** The tick at which particles last showed at each spot. */
    private final Map<Location, Long> shown = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(x + " " + y + " " + z, type);
    }

    /** Prints a line when a spot starts showing, that is, when nothing showed there the tick before. */
    public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
        long now = Bukkit.server.clock;
        Long last = shown.put(location, now);
        if (last == null || last < now - 1) {
            Bukkit.server.print(count + " " + particle + " particles " + data + " start showing at " + location);
        }
    }
}
