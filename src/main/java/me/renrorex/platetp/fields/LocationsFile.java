/*
 * Holds the teleport store, locations.yml in the plugin's data folder, as static state shared by
 * every caller. getLocs loads it lazily on first use, reloadLocs rereads it from disk, and
 * saveLocs writes the in-memory copy back, so edits made through getLocs are lost unless saveLocs
 * follows.
 */
package me.renrorex.platetp.fields;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import me.renrorex.platetp.PlateTP;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationsFile {

    public static YamlConfiguration locs = null;
    public static File locsFile = null;

    public static void reloadLocs() {
        // The file handle is resolved once by looking the plugin up by name; later reloads reuse
        // it.
        if (locsFile == null)
            locsFile = new File(Bukkit.getPluginManager().getPlugin("PlateTP").getDataFolder(), "locations.yml");
        locs = YamlConfiguration.loadConfiguration(locsFile);

        File defConfigFile = new File(PlateTP.instance.getDataFolder(), "locations.yml");

        if (defConfigFile != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigFile);

            if (locsFile.exists() || locsFile.length() == 0) {
                locs.setDefaults(defConfig);
            }
        }
    }

    public static FileConfiguration getLocs() {
        if (locs == null) {
            reloadLocs();
        }
        return locs;
    }

    /**
     * Does nothing until the store has been loaded; a failed write is logged rather than thrown.
     */
    public static void saveLocs() {
        if (locs == null || locsFile == null)
            return;
        try {
            getLocs().save(locsFile);
        } catch (IOException ex) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load config" + locsFile, ex);
        }
    }
}
