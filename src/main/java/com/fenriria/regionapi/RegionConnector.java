/*
 * Keeps one shared list of region providers and answers location queries by asking them in
 * registration order. isRegionAt stops at the first provider that reports a region, getRegionCount
 * adds up their counts, and getRegions joins their arrays into one. The provider list is handed
 * out directly rather than copied. A caller that unregisters while iterating must therefore copy
 * it first, as RegionAPIPlugin.onDisable does.
 */
package com.fenriria.regionapi;

import com.fenriria.regionapi.regions.Region;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class RegionConnector {
	
	private static RegionConnector instance = new RegionConnector();
	private List<RegionProvider> providers = new ArrayList<RegionProvider>();
	
	private RegionConnector() { }
	
	public static RegionConnector getInstance() {
		return instance;
	}
	
	public boolean isRegionAt(Location loc) {
		for(RegionProvider provider : providers) {
			if(provider.isRegionAt(loc)) {
				return true;
			}
		}
		return false;
	}
	
	public int getRegionCount(Location loc) {
		int count = 0;
		for(RegionProvider provider : providers) {
			count += provider.getRegionCount(loc);
		}
		return count;
	}
	
	public Region[] getRegions(Location loc) {
		List<Region> regions = new ArrayList<Region>();
		for(RegionProvider provider : providers) {
			for(Region region : provider.getRegions(loc)) {
				regions.add(region);
			}
		}
		return regions.toArray(new Region[0]);
	}
	
	public List<RegionProvider> getRegionProviders() {
		return providers;
	}
	
	public boolean registerRegionProvider(RegionProvider provider) {
		for(RegionProvider existing : providers) {
			// A provider is rejected when the same object or any provider with an equal name is
			// already present, so names stay unique within the list.
			if(provider.getName().equals(existing.getName()) || provider == existing) {
				return false; // Already registered
			}
		}
		return providers.add(provider);
	}
	
	public boolean unregisterRegionProvider(RegionProvider provider) {
		return providers.remove(provider);
	}
	
	public boolean unregisterRegionProvider(String name) {
		for(RegionProvider provider : providers) {
			if(provider.getName().equals(name)) {
				// Returning right after the removal means the loop never continues over the list
				// it just changed.
				return providers.remove(provider);
			}
		}
		return false;
	}
	
}
