// Stand-in for WorldGuard's RegionManager: the regions of one world, by id.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitUtil;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;

public class RegionManager {
	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

	/**
	 * Gives a plain list; WorldGuard's gives an ApplicableRegionSet.
	 */
	public List<ProtectedRegion> getApplicableRegions(Location loc) {
		Vector pt = BukkitUtil.toVector(loc);
		List<ProtectedRegion> found = new ArrayList<>();
		for (ProtectedRegion region : regions.values()) {
			if (region.contains(pt)) found.add(region);
		}
		return found;
	}

	public Map<String, ProtectedRegion> getRegions() { return regions; }
	public boolean hasRegion(String id) { return regions.containsKey(id); }
	public void addRegion(ProtectedRegion region) { regions.put(region.getId(), region); }
}
