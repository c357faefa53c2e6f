// Stand-in for WorldEdit's Vector: a point in three dimensions.
package com.sk89q.worldedit;

public class Vector {
	private final double x, y, z;
	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	/**
	 * Floors, so 2.7 gives 2; WorldEdit's Vector rounds, giving 3.
	 */
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public BlockVector toBlockVector() { return new BlockVector(getBlockX(), getBlockY(), getBlockZ()); }
	public Vector2D toVector2D() { return new Vector2D(x, z); }
}
