package me.renrorex.platetp.fields;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import me.renrorex.platetp.PlateTP;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageFile {

    public static YamlConfiguration lang = null;
    public static File langFile = null;

    /**
     * Writes the jar's lang.yml to the data folder when it is absent, so that the messages can be
     * edited there, then reads it with the jar's lang.yml as its defaults.
     */
    public static void reloadLang() {
        if (langFile == null)
            langFile = new File(PlateTP.instance.getDataFolder(), "lang.yml");
        if (!langFile.exists())
            PlateTP.instance.saveResource("lang.yml", false);
        lang = YamlConfiguration.loadConfiguration(langFile);

        lang.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(PlateTP.instance.getResource("lang.yml"), StandardCharsets.UTF_8)));
    }

    /**
     * Loads the file lazily on first use, so callers never get a null configuration.
     */
    public static FileConfiguration getLang() {
        if (lang == null) {
            reloadLang();
        }
        return lang;
    }
}
