// Stand-in for Bukkit's Material: the first legacy ids, each equal to its ordinal.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, SAPLING, BEDROCK;
	public int getId() { return ordinal(); }
	public static Material getMaterial(int id) { return id >= 0 && id < values().length ? values()[id] : null; }
}
