/*
 * Loads every player-facing text from the language configuration that LanguageFile.getLang
 * supplies and turns '&' color codes into chat colors, keeping the results as public string
 * fields. The fields are filled once, when an instance is created, so a later change to the
 * language file only shows in a new instance. Listeners read these fields through the plugin
 * object and fill placeholders such as %tp_name%, %name% and %direction% with String.replace.
 */
package me.renrorex.platetp.data;

import me.renrorex.platetp.fields.LanguageFile;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class Messages {

    
    /**
     * Declared before the message fields so it is assigned first; field initializers run top to
     * bottom, and every field below reads from it.
     */
    private FileConfiguration config = LanguageFile.getLang();

    /**
     * Replaces '&' followed by a valid color or format code with the section-sign form chat uses,
     * so '&aDone' shows as green 'Done'; an '&' before any other character stays as it is.
     */
    public String colorize(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public String PL_ENABLED = colorize(config.getString("PL_ENABLED"));

    public String OLD_CONFIG = colorize(config.getString("OLD_CONFIG"));

    public String CREATE_BAD_USAGE = colorize(config.getString("CREATE_BAD_USAGE"));

    public String DELETE_BAD_USAGE = colorize(config.getString("DELETE_BAD_USAGE"));

    public String WAND_BAD_USAGE = colorize(config.getString("WAND_BAD_USAGE"));

    public String LIST_BAD_USAGE = colorize(config.getString("LIST_BAD_USAGE"));

    public String TP_BAD_USAGE = colorize(config.getString("TP_BAD_USAGE"));

    public String STATUS_BAD_USAGE = colorize(config.getString("STATUS_BAD_USAGE"));

    public String GET_WAND = colorize(config.getString("GET_WAND"));

    public String NO_PERM = colorize(config.getString("NO_PERM"));

    public String ONLY_DEST = colorize(config.getString("ONLY_DEST"));

    public String ORIGIN_SET = colorize(config.getString("ORIGIN_SET"));

    public String DEST_SET = colorize(config.getString("DEST_SET"));

    public String ORIGIN_CHANGE = colorize(config.getString("ORIGIN_CHANGE"));

    public String DEST_CHANGE = colorize(config.getString("DEST_CHANGE"));

    public String LOCS_SET = colorize(config.getString("LOCS_SET"));

    public String TP_CREATED = colorize(config.getString("TP_CREATED"));

    public String NEED_COORDS = colorize(config.getString("NEED_COORDS"));

    public String STATUS_SET = colorize(config.getString("STATUS_SET"));

    public String TP_DELETED = colorize(config.getString("TP_DELETED"));

    public String INVALID_TP = colorize(config.getString("INVALID_TP"));

    public String INVALID_GOTO = colorize(config.getString("INVALID_GOTO"));

    public String INVALID_STATUS = colorize(config.getString("INVALID_STATUS"));

    public String NONE_TP = colorize(config.getString("NONE_TP"));

    public String ERROR_BREAK = colorize(config.getString("ERROR_BREAK"));

    public String ERROR_BREAK_USER = colorize(config.getString("ERROR_BREAK_USER"));

    public String ALREADY_TP = colorize(config.getString("ALREADY_TP"));

    public String TP_NAME_USED = colorize(config.getString("TP_NAME_USED"));

    public String STATUS_IS_ALREADY = colorize(config.getString("STATUS_IS_ALREADY"));

    public String DIRECTION_CHANGE = colorize(config.getString("DIRECTION_CHANGE"));

    /**
     * The four direction names are substituted for %direction% in DIRECTION_CHANGE by
     * InventoryClick.
     */
    public String NORTH = colorize(config.getString("NORTH"));

    public String EAST = colorize(config.getString("EAST"));

    public String WEST = colorize(config.getString("WEST"));

    public String SOUTH = colorize(config.getString("SOUTH"));

}
