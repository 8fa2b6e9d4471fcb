/* Stand-in for the game server's API: settings kept in a file, with defaults behind them. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

    /** Whether saving also writes the defaults that are not set here. */
    protected boolean copyDefaults;

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    public Options options() {
        return new Options();
    }

    public abstract void save(File file) throws IOException;

    public class Options {

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
