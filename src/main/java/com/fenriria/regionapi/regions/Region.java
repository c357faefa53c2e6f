/*
 * Holds the name, shape tag and owning plugin that the region kinds share; each subclass passes
 * its own fixed shape to this constructor and keeps its geometry itself.
 */
package com.fenriria.regionapi.regions;

import org.bukkit.plugin.Plugin;

public class Region {
    private String name;
    private RegionShape shape;
    private Plugin ownerPlugin;

    public Region(String name, RegionShape shape, Plugin ownerPlugin) {
        this.name = name;
        this.shape = shape;
        this.ownerPlugin = ownerPlugin;

    }

    public String getName() {
        return name;
    }

    public RegionShape getShape() {
        return shape;
    }

    public Plugin getOwnerPlugin() {
        return ownerPlugin;
    }
    /**
     * Each shape carries a lowercase type string; POLYGON's string is "polygonal", not its
     * constant name.
     */
    public enum RegionShape {
        CUBOID("cuboid"),
        POLYGON("polygonal");
        private String type;
        RegionShape (String type) {
            this.type = type;
        }
        public String getType() {
            return type;
        }
    }
}
