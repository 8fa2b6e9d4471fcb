/* Stand-in for the game server's API: the sounds config.yml can name. */
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP
}
