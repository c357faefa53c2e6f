// Stand-in for Residence's ClaimedResidence: a residence's areas, by name.
package com.bekvon.bukkit.residence.protection;

import java.util.LinkedHashMap;
import java.util.Map;

public class ClaimedResidence {
	private final Map<String, CuboidArea> areas = new LinkedHashMap<>();
	public String[] getAreaList() { return areas.keySet().toArray(new String[0]); }
	public CuboidArea getArea(String name) { return areas.get(name); }
	public boolean addArea(CuboidArea area, String name) { return areas.putIfAbsent(name, area) == null; }
}
