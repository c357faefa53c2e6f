/*
 * A region outlined by a start point plus a list of further points, created with the POLYGON shape
 * tag.
 */
package com.fenriria.regionapi.regions;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class PolygonalRegion extends Region {
    private List<Location> otherPoints;
    private Location startPoint;
    public PolygonalRegion(String name, Plugin ownerPlugin, Location startPoint, List<Location> otherPoints) {
        super(name, RegionShape.POLYGON, ownerPlugin);
        this.startPoint = startPoint;
        // The list reference is stored as given, so later changes by the caller show through
        // getOtherPoints.
        this.otherPoints = otherPoints;

    }

    public Location getStartPoint() {
        return startPoint;
    }

    public List<Location> getOtherPoints() {
        return otherPoints;
    }
}
