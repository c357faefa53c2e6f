// Stand-in for WorldEdit's BukkitUtil: conversions between Bukkit locations and vectors.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.Vector;
import org.bukkit.Location;
import org.bukkit.World;

public class BukkitUtil {
	public static Vector toVector(Location loc) { return new Vector(loc.getX(), loc.getY(), loc.getZ()); }
	public static Location toLocation(World world, Vector vec) { return new Location(world, vec.getX(), vec.getY(), vec.getZ()); }
}
