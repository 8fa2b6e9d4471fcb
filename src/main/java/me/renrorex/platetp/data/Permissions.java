/*
 * Reads the permission node name for each plugin action from the plugin's main config, under the
 * permissions section, once at construction. It uses PlateTP.instance, so the plugin instance must
 * be set before this is created; listeners pass these strings to hasPermission.
 */
package me.renrorex.platetp.data;

import me.renrorex.platetp.PlateTP;

import org.bukkit.configuration.file.FileConfiguration;

public class Permissions {
    
    public FileConfiguration config = PlateTP.instance.getConfig();

    public String create_perm = config.getString("permissions.create"); 

    public String wand_perm = config.getString("permissions.wand"); 

    public String gui_perm = config.getString("permissions.gui"); 

    public String delete_perm = config.getString("permissions.delete"); 

    public String list_perm = config.getString("permissions.list"); 

    public String break_perm = config.getString("permissions.break"); 

    public String teleport_perm = config.getString("permissions.teleport");

    public String status_perm = config.getString("permissions.status");
}
