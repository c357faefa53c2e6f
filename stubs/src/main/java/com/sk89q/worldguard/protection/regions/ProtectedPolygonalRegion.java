// Stand-in for WorldGuard's ProtectedPolygonalRegion: a polygon on the x-z plane between two heights.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector2D;
import com.sk89q.worldedit.Vector;
import java.util.List;

public class ProtectedPolygonalRegion extends ProtectedRegion {
	private final List<BlockVector2D> points;
	private final int minY, maxY;

	public ProtectedPolygonalRegion(String id, List<BlockVector2D> points, int minY, int maxY) {
		super(id);
		this.points = points;
		this.minY = minY;
		this.maxY = maxY;
	}

	public List<BlockVector2D> getPoints() { return points; }
	@Override public String getTypeName() { return "polygon"; }

	// Even-odd rule: a ray from the point crosses the outline an odd number of times when inside.
	@Override public boolean contains(Vector pt) {
		if (pt.getBlockY() < minY || pt.getBlockY() > maxY) return false;
		double x = pt.getBlockX(), z = pt.getBlockZ();
		boolean inside = false;
		for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
			BlockVector2D a = points.get(i), b = points.get(j);
			if ((a.getZ() > z) != (b.getZ() > z) && x < a.getX() + (b.getX() - a.getX()) * (z - a.getZ()) / (b.getZ() - a.getZ())) inside = !inside;
		}
		return inside;
	}
}
