/*
 * Marks a selected block with redstone dust, blue for the plugin's pos1 and red for pos2. Each
 * call starts a repeating async task that checks the matching field on every run and cancels
 * itself once that field no longer equals the given location. Reassigning pos1 or pos2 on the
 * plugin therefore ends the old marker.
 */
package me.renrorex.platetp.utils;

import me.renrorex.platetp.PlateTP;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Particle.DustOptions;
import org.bukkit.scheduler.BukkitRunnable;

public class ParticlesUtils {

    PlateTP m;

    public ParticlesUtils(PlateTP main) {
        m = main;
    }

    public void sendBlue(Location loc) {
        DustOptions dustOptions = new DustOptions(Color.fromRGB(0, 0, 255), 0.8F);
        Location newLoc = new Location(loc.getWorld(), loc.getX() + 0.5, loc.getY(), loc.getZ() + 0.5); //giving correct location for particle

        new BukkitRunnable() { //displaying constant particle so long as plate selected

            public void run() {
                // Location.equals is used, so a new selection elsewhere, or a null pos1, stops
                // this task. Calling again with the same location starts a second task alongside
                // it.
                if (!loc.equals(m.pos1)) {
                    this.cancel();
                    return;
                }
                // Each run spawns 50 dust particles of size 0.8. The task starts with no delay and
                // a period of 0.
                Bukkit.getWorld(loc.getWorld().getName()).spawnParticle(Particle.REDSTONE, newLoc, 50, dustOptions);
            }
        }.runTaskTimerAsynchronously(m, 0, 0);
    }

    public void sendRed(Location loc) {
        DustOptions dustOptions = new DustOptions(Color.fromRGB(255, 0, 0), 0.8F);
        Location newLoc = new Location(loc.getWorld(), loc.getX() + 0.5, loc.getY(), loc.getZ() + 0.5); //giving correct location for particle

        new BukkitRunnable() { //displaying constant particle so long as plate selected

            public void run() {
                // The same stop rule as for the blue marker, checked against pos2.
                if (!loc.equals(m.pos2)) {
                    this.cancel();
                    return;
                }
                Bukkit.getWorld(loc.getWorld().getName()).spawnParticle(Particle.REDSTONE, newLoc, 50, dustOptions);
            }
        }.runTaskTimerAsynchronously(m, 0, 0);
    }
}
