// Stand-in for WorldEdit's Vector2D: a point on the x-z plane.
package com.sk89q.worldedit;

public class Vector2D {
	private final double x, z;
	public Vector2D(double x, double z) { this.x = x; this.z = z; }
	public double getX() { return x; }
	public double getZ() { return z; }
	public Vector toVector() { return new Vector(x, 0, z); }
	public BlockVector2D toBlockVector2D() { return new BlockVector2D((int) Math.floor(x), (int) Math.floor(z)); }
}
