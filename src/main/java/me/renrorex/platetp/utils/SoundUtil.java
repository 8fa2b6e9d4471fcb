/*
 * Plays the sound named at display-sound.sound to one player, at volume 30 and pitch 100.
 */
package me.renrorex.platetp.utils;

import me.renrorex.platetp.PlateTP;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundUtil {

    public static void sendSound(Player p, Location loc) {
        String soundConfig = PlateTP.instance.getConfig().getString("display-sound.sound");
        // Throws if the configured name isn't exactly a Sound constant.
        Sound sound = Sound.valueOf(soundConfig);
        p.playSound(loc, sound, 30, 100);
    }

}
