/*
 * Keeps two box corners exactly as given and works out the lowest and highest corner on each axis
 * when asked, placing both in the first corner's world.
 */
package com.fenriria.regionapi.regions;

import org.bukkit.Location;
import org.bukkit.World;

public class Cuboid {
    private Location a;
    private Location b;

    public Cuboid(Location a, Location b) {
        this.a = a;
        this.b = b;
    }

    public Location getA() {
        return a;
    }

    public Location getB() {
        return b;
    }

    /**
     * Each axis is compared on its own, so corners 20,80,20 and 0,60,0 give a minimum of 0,60,0
     * and a maximum of 20,80,20.
     */
    public Location getMin() {
        return new Location(getWorld(), Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()));
    }

    public Location getMax() {
        return new Location(getWorld(), Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()), Math.max(a.getZ(), b.getZ()));
    }

    public World getWorld() {
        return a.getWorld();
    }
}
