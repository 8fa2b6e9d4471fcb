/* Stand-in for the game server's API: a task that runs as the stand-in server's clock moves on. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private long next;
    /** Ticks between runs; 0 runs once. */
    private long period;
    private boolean cancelled;

    public void runTaskLater(Plugin plugin, long delay) {
        schedule(delay, 0);
    }

    /** A period of 0 repeats every tick. The stand-in server runs it on its one thread. */
    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        schedule(delay, Math.max(1, period));
    }

    public void cancel() {
        cancelled = true;
    }

    /** A delay of 0 runs at the next tick. */
    private void schedule(long delay, long period) {
        this.next = Bukkit.getServer().clock + Math.max(1, delay);
        this.period = period;
        Bukkit.getServer().tasks.add(this);
    }

    /** Runs the task if it falls due at this tick; true once it is over. */
    public boolean tick(long clock) {
        if (!cancelled && next == clock) {
            run();
            next += period;
            cancelled |= period == 0;
        }
        return cancelled;
    }
}
