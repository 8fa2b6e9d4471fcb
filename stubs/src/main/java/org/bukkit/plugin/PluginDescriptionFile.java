/* Stand-in for the game server's API: what a plug-in's plugin.yml says of it. */
package org.bukkit.plugin;

import org.bukkit.configuration.ConfigurationSection;

public class PluginDescriptionFile {

    private final ConfigurationSection yml;

    public PluginDescriptionFile(ConfigurationSection yml) {
        this.yml = yml;
    }

    public String getVersion() {
        return yml.getString("version");
    }
}
