// Stand-in for Bukkit's static access point: the running server, set when the server is made.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;
	public static void setServer(Server running) { server = running; }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
