// Stand-in for WorldGuard's ProtectedCuboidRegion: a box between two corners given in any order.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.Vector;

public class ProtectedCuboidRegion extends ProtectedRegion {
	private final BlockVector min, max;

	public ProtectedCuboidRegion(String id, BlockVector a, BlockVector b) {
		super(id);
		min = new BlockVector(Math.min(a.getBlockX(), b.getBlockX()), Math.min(a.getBlockY(), b.getBlockY()), Math.min(a.getBlockZ(), b.getBlockZ()));
		max = new BlockVector(Math.max(a.getBlockX(), b.getBlockX()), Math.max(a.getBlockY(), b.getBlockY()), Math.max(a.getBlockZ(), b.getBlockZ()));
	}

	public BlockVector getMinimumPoint() { return min; }
	public BlockVector getMaximumPoint() { return max; }
	@Override public String getTypeName() { return "cuboid"; }

	@Override public boolean contains(Vector pt) {
		return min.getBlockX() <= pt.getBlockX() && pt.getBlockX() <= max.getBlockX() && min.getBlockY() <= pt.getBlockY()
				&& pt.getBlockY() <= max.getBlockY() && min.getBlockZ() <= pt.getBlockZ() && pt.getBlockZ() <= max.getBlockZ();
	}
}
