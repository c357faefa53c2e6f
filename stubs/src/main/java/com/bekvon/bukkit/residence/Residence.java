// Stand-in for the Residence plug-in: one residence manager shared by every instance.
package com.bekvon.bukkit.residence;

import com.bekvon.bukkit.residence.protection.ResidenceManager;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Residence extends JavaPlugin {
	private static final ResidenceManager manager = new ResidenceManager();
	public static ResidenceManager getResidenceManager() { return manager; }
	@Override public PluginDescriptionFile getDescription() { return new PluginDescriptionFile("Residence"); }
}
