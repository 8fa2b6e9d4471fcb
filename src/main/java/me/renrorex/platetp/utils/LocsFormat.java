/*
 * setFormat and getFormat are inverses: the world's name, then x, y, z as doubles and yaw, pitch
 * as floats, joined and split by commas, e.g. world,10.0,64.0,0.0,180.0,0.0.
 */
package me.renrorex.platetp.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * Keeps a location in locations.yml as one string: world,x,y,z,yaw,pitch.
 */
public class LocsFormat {

    public static String setFormat(Location loc) {
        return loc.getWorld().getName() + "," + loc.getX() + "," + loc.getY() + "," + loc.getZ() + "," + loc.getYaw() + "," + loc.getPitch();
    }

    public static Location getFormat(String s) {
        String[] p = s.split(",");
        return new Location(Bukkit.getWorld(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]), Float.parseFloat(p[4]), Float.parseFloat(p[5]));
    }
}
