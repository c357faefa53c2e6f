// Stand-in for Residence's CuboidArea: a box of blocks between two corners given in any order.
package com.bekvon.bukkit.residence.protection;

import org.bukkit.Location;

public class CuboidArea {
	private final Location low, high;

	public CuboidArea(Location a, Location b) {
		low = new Location(a.getWorld(), Math.min(a.getBlockX(), b.getBlockX()), Math.min(a.getBlockY(), b.getBlockY()), Math.min(a.getBlockZ(), b.getBlockZ()));
		high = new Location(a.getWorld(), Math.max(a.getBlockX(), b.getBlockX()), Math.max(a.getBlockY(), b.getBlockY()), Math.max(a.getBlockZ(), b.getBlockZ()));
	}

	public Location getLowLoc() { return low; }
	public Location getHighLoc() { return high; }

	public boolean containsLoc(Location loc) {
		return loc.getWorld() == low.getWorld() && low.getBlockX() <= loc.getBlockX() && loc.getBlockX() <= high.getBlockX()
				&& low.getBlockY() <= loc.getBlockY() && loc.getBlockY() <= high.getBlockY() && low.getBlockZ() <= loc.getBlockZ() && loc.getBlockZ() <= high.getBlockZ();
	}
}
