/*
 * Defines the contract each region backend implements. A provider names itself and its owning
 * plugin, answers whether, how many and which regions cover a location, and creates cuboid or
 * polygonal regions. doesCuboidRegions and doesPolygonalRegions tell callers which create method a
 * backend actually supports.
 */
package com.fenriria.regionapi;

import com.fenriria.regionapi.regions.CuboidRegion;
import com.fenriria.regionapi.regions.PolygonalRegion;
import com.fenriria.regionapi.regions.Region;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public abstract class RegionProvider {
	
	/*
	 * Some basic getters
	 */
	public abstract String getName();
	public abstract Plugin getOwnerPlugin();
	
	/*
	 * Region Checking
	 */
	public abstract boolean isRegionAt(Location loc);
	public abstract int getRegionCount(Location loc);
	public abstract Region[] getRegions(Location loc);
	
	/*
	 * Cuboid region manipulation
	 */
	public abstract boolean doesCuboidRegions();
	public abstract boolean createCuboidRegion(CuboidRegion region);
	
	/*
	 * Polygonal region manipulation
	 */
	public abstract boolean doesPolygonalRegions();
	public abstract boolean createPolygonalRegion(PolygonalRegion region);
	
}
