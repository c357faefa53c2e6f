/*
 * A region whose area is a single Cuboid, created with the CUBOID shape tag and its owning plugin.
 */
package com.fenriria.regionapi.regions;

import org.bukkit.plugin.Plugin;

public class CuboidRegion extends Region {
    private Cuboid cuboid;

    public CuboidRegion(String name, Plugin ownerPlugin, Cuboid cuboid) {
        super(name, RegionShape.CUBOID, ownerPlugin);
        this.cuboid = cuboid;
    }

    public Cuboid getCuboid() {
        return cuboid;
    }
}
