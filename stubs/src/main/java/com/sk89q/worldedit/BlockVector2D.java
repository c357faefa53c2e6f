// Stand-in for WorldEdit's BlockVector2D: a block column.
package com.sk89q.worldedit;

public class BlockVector2D extends Vector2D {
	public BlockVector2D(int x, int z) { super(x, z); }
}
