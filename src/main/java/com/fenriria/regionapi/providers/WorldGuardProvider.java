/*
 * Adapts WorldGuard to RegionProvider through the region manager of the location's world. Counting
 * uses WorldGuard's applicable-regions query. getRegions instead scans every region in the world
 * and converts each cuboid or polygon that contains the point, so a region of any other type is
 * counted but never returned. Creation returns false when the name is already taken in that world;
 * otherwise it adds a new protected region and returns true.
 */
package com.fenriria.regionapi.providers;

import com.google.common.collect.Lists;
import com.sk89q.worldedit.BlockVector2D;
import com.sk89q.worldedit.bukkit.BukkitUtil;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedPolygonalRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.fenriria.regionapi.RegionProvider;
import com.fenriria.regionapi.regions.Cuboid;
import com.fenriria.regionapi.regions.CuboidRegion;
import com.fenriria.regionapi.regions.PolygonalRegion;
import com.fenriria.regionapi.regions.Region;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class WorldGuardProvider extends RegionProvider {
	
	@Override
	public String getName() {
		return "WorldGuard";
	}

	@Override
	public Plugin getOwnerPlugin() {
		return Bukkit.getPluginManager().getPlugin("WorldGuard");
	}

	@Override
	public boolean isRegionAt(Location loc) {
		if(getRegionCount(loc) > 0) return true;
		return false;
	}

	@Override
	public int getRegionCount(Location loc) {
		// The cast assumes the plugin named WorldGuard is a WorldGuardPlugin, which
		// RegionAPIPlugin checked before registering this provider.
		return ((WorldGuardPlugin)getOwnerPlugin()).getRegionManager(loc.getWorld()).getApplicableRegions(loc).size();
	}

	@Override
	public Region[] getRegions(Location loc) {
		List<Region> regions = Lists.newArrayList();
		// A zero count skips the full scan, and the empty list is returned below.
		if(getRegionCount(loc) > 0) {
			// Every region of the world is tested for containment, not only the applicable set
			// used for counting.
			for(ProtectedRegion region : ((WorldGuardPlugin)getOwnerPlugin()).getRegionManager(loc.getWorld()).getRegions().values()) {
				// The type name, compared ignoring case, decides which cast is used; other types
				// fall through both branches.
				if(region.getTypeName().equalsIgnoreCase("cuboid")) {
					ProtectedCuboidRegion cregion = (ProtectedCuboidRegion) region;
					if(cregion.contains(BukkitUtil.toVector(loc))) {
						// The cuboid is built with the minimum point first and the maximum second.
						Location max = BukkitUtil.toLocation(loc.getWorld(), cregion.getMaximumPoint());
						Location min = BukkitUtil.toLocation(loc.getWorld(), cregion.getMinimumPoint());
						regions.add(new CuboidRegion(cregion.getId(), getOwnerPlugin(), new Cuboid(min, max)));
					}
				} else if(region.getTypeName().equalsIgnoreCase("polygon")) {
					ProtectedPolygonalRegion pregion = (ProtectedPolygonalRegion) region;
					if(pregion.contains(BukkitUtil.toVector(loc))) {
						Location startPoint = null;
						List<Location> otherPoints = Lists.newArrayList();
						// Index 0 becomes the start point and every later point goes into
						// otherPoints. For example, points (0,0), (5,0) and (5,5) give the start
						// (0,0) and two other points.
						for(int i = 0; i < pregion.getPoints().size(); i++) {
							BlockVector2D vec = pregion.getPoints().get(i);
							if(i == 0) {
								startPoint = BukkitUtil.toLocation(loc.getWorld(), vec.toVector());
							} else {
								otherPoints.add(BukkitUtil.toLocation(loc.getWorld(), vec.toVector()));
							}
						}
						// A polygon with fewer than two points is left out of the result.
						if(startPoint != null && otherPoints.size() > 0) {
							regions.add(new PolygonalRegion(pregion.getId(), getOwnerPlugin(), startPoint, otherPoints));
						}
						
					}
				}
			}
			return regions.toArray(new Region[0]);
		}
		return regions.toArray(new Region[0]);
	}

	@Override
	public boolean doesCuboidRegions() {
		return true;
	}

	@Override
	public boolean createCuboidRegion(CuboidRegion cuboidRegion) {
		RegionManager rm = ((WorldGuardPlugin)getOwnerPlugin()).getRegionManager(cuboidRegion.getCuboid().getWorld());
		if(rm.hasRegion(cuboidRegion.getName())) return false;
		// The corners A and B go to WorldGuard in the order given, with no min/max ordering
		// applied here.
		rm.addRegion(new ProtectedCuboidRegion(cuboidRegion.getName(), BukkitUtil.toVector(cuboidRegion.getCuboid().getA()).toBlockVector(), BukkitUtil.toVector(cuboidRegion.getCuboid().getB()).toBlockVector()));
		return true;
	}
	
	@Override
	public boolean doesPolygonalRegions() {
		return true;
	}

	@Override
	public boolean createPolygonalRegion(PolygonalRegion polygonalRegion) {
		RegionManager rm = ((WorldGuardPlugin)getOwnerPlugin()).getRegionManager(polygonalRegion.getStartPoint().getWorld());
		if(rm.hasRegion(polygonalRegion.getName())) return false;
		List<BlockVector2D> vecs = Lists.newArrayList();
		// Only x and z survive in the 2D point list; height is handled separately below.
		vecs.add(BukkitUtil.toVector(polygonalRegion.getStartPoint()).toVector2D().toBlockVector2D());
		for(Location loc : polygonalRegion.getOtherPoints()) {
			vecs.add(BukkitUtil.toVector(loc).toVector2D().toBlockVector2D());
		}
		// The vertical range spans the lowest and highest block Y among all points. For example, a
		// start at Y 64 with other points at 70 and 60 gives minY 60 and maxY 70.
		int minY = polygonalRegion.getStartPoint().getBlockY();
		int maxY = minY;
		for(Location loc : polygonalRegion.getOtherPoints()) {
			if(loc.getBlockY() < minY) {
				minY = loc.getBlockY();
			}
			if(loc.getBlockY() > maxY) {
				maxY = loc.getBlockY();
			}
		}
		rm.addRegion(new ProtectedPolygonalRegion(polygonalRegion.getName(), vecs, minY, maxY));
		return true;
	}

}
