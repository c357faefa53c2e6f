// Stand-in for WorldGuard's ProtectedRegion: a named region that tests containment.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.Vector;

public abstract class ProtectedRegion {
	private final String id;
	protected ProtectedRegion(String id) { this.id = id; }
	public String getId() { return id; }
	public abstract String getTypeName();
	public abstract boolean contains(Vector pt);
}
