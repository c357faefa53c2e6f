/*
 * Adapts the Residence plugin to RegionProvider. A lookup finds the residence at a location and
 * reports each of its cuboid areas that contains the location as a CuboidRegion named after the
 * area. The count and presence checks are both derived from that array. Creation adds an area to
 * an existing residence with the region's name, or otherwise creates a new residence. Polygonal
 * regions are not supported.
 */
package com.fenriria.regionapi.providers;

import com.bekvon.bukkit.residence.Residence;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;
import com.bekvon.bukkit.residence.protection.CuboidArea;
import com.fenriria.regionapi.RegionProvider;
import com.fenriria.regionapi.regions.Cuboid;
import com.fenriria.regionapi.regions.CuboidRegion;
import com.fenriria.regionapi.regions.PolygonalRegion;
import com.fenriria.regionapi.regions.Region;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class ResidenceProvider extends RegionProvider {

	@Override
	public String getName() {
		return "Residence";
	}

	@Override
	public Plugin getOwnerPlugin() {
		return Bukkit.getPluginManager().getPlugin("Residence");
	}

	@Override
	public boolean isRegionAt(Location loc) {
		if(getRegionCount(loc) > 0) return true;
		return false;
	}

	@Override
	public int getRegionCount(Location loc) {
		return getRegions(loc).length;
	}

	@Override
	public Region[] getRegions(Location loc) {
		List<Region> regions = new ArrayList<Region>();
		ClaimedResidence res = Residence.getResidenceManager().getByLoc(loc);
		// No residence at this location
		if(res == null) return new Region[0];
		// A residence can hold several areas, and only those containing loc are kept, so the
		// result can be empty even when a residence was found.
		for(String area : res.getAreaList()) {
			CuboidArea carea = res.getArea(area);
			if(carea.containsLoc(loc)) {
				regions.add(new CuboidRegion(area, getOwnerPlugin(), new Cuboid(carea.getHighLoc(), carea.getLowLoc())));
			}
		}
		return regions.toArray(new Region[0]);
	}

	@Override
	public boolean doesCuboidRegions() {
		return true;
	}

	@Override
	public boolean createCuboidRegion(CuboidRegion cuboidRegion) {
		ClaimedResidence res = Residence.getResidenceManager().getByName(cuboidRegion.getName());
		// For an existing residence, the region's name also becomes the area name and the cuboid's
		// corners A and B are passed as given. A new residence instead receives the min and max
		// corners.
		if(res != null) {
			return res.addArea(new CuboidArea(cuboidRegion.getCuboid().getA(), cuboidRegion.getCuboid().getB()), cuboidRegion.getName());
		}
		return Residence.getResidenceManager().addResidence(cuboidRegion.getName(), cuboidRegion.getCuboid().getMin(), cuboidRegion.getCuboid().getMax());
	}

	@Override
	public boolean doesPolygonalRegions() {
		return false;
	}

	@Override
	public boolean createPolygonalRegion(PolygonalRegion polygonalRegion) {
		return false;
	}

}
