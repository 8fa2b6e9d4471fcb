/* Stand-in for the game server's API: the particles the plug-in shows. */
package org.bukkit;

public enum Particle {
    REDSTONE;

    public static class DustOptions {

        private final Color color;
        private final float size;

        public DustOptions(Color color, float size) {
            this.color = color;
            this.size = size;
        }

        @Override
        public String toString() {
            return color + " size " + size;
        }
    }
}
