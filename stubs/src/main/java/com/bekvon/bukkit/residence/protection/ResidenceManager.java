// Stand-in for Residence's ResidenceManager: residences by name.
package com.bekvon.bukkit.residence.protection;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Location;

public class ResidenceManager {
	private final Map<String, ClaimedResidence> residences = new LinkedHashMap<>();

	public ClaimedResidence getByLoc(Location loc) {
		for (ClaimedResidence res : residences.values()) {
			for (String area : res.getAreaList()) {
				if (res.getArea(area).containsLoc(loc)) return res;
			}
		}
		return null;
	}

	public ClaimedResidence getByName(String name) { return residences.get(name); }

	public boolean addResidence(String name, Location loc1, Location loc2) {
		if (residences.containsKey(name)) return false;
		ClaimedResidence res = new ClaimedResidence();
		res.addArea(new CuboidArea(loc1, loc2), "main");
		residences.put(name, res);
		return true;
	}
}
