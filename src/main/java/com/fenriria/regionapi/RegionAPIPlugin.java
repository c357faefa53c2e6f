/*
 * Enables the plugin in this order: it takes the shared region connector and registers a
 * WorldGuard provider and then a Residence provider, each only if that plugin is loaded and
 * enabled. It then loads config.yml and registers the tool listener when "tool.use" is true and
 * "tool.item" names a material. The static fields hold the connector and the two support flags,
 * which other code reads through the static getters, so their values only mean something after
 * onEnable has run. On disable, every provider in the connector is unregistered.
 */
package com.fenriria.regionapi;

import com.bekvon.bukkit.residence.Residence;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.fenriria.regionapi.providers.ResidenceProvider;
import com.fenriria.regionapi.providers.WorldGuardProvider;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class RegionAPIPlugin extends JavaPlugin {
	
	/**
	 * Null until onEnable assigns it, and onDisable relies on it having been set.
	 */
	private static RegionConnector connector = null;
	/**
	 * True only after doResidenceSupport has found an enabled plugin named Residence of the
	 * expected class, and reset to false otherwise; allowWorldGuard follows the same rule for
	 * WorldGuard.
	 */
	private static boolean allowResidence = false;
	private static boolean allowWorldGuard = false;

	private FileConfiguration config = null;
	
	public void onEnable() {
		long enableStartTime = System.currentTimeMillis();
		getLogger().info("== START ENABLE ==");
		connector = RegionConnector.getInstance();
		getLogger().info("Started up the region connector");
		// WorldGuard is registered before Residence, so its regions come first in the connector's
		// combined results.
		doWorldGuardSupport();
		doResidenceSupport();
		
		getLogger().info("Setting up the config.");
		File configFile = new File(getDataFolder(), "config.yml");
		// The bundled default config.yml is written only when no file exists, so edits to an
		// existing file are kept.
		if(!configFile.exists()) {
			getLogger().info("Config not found, creating one.");
			saveDefaultConfig();
		}
		this.config = getConfig();
		getLogger().info("Config set up.");
		
		getLogger().info("Setting up the tool.");
		if(config.getBoolean("tool.use")) {
			getLogger().info("Tool enabled.");
			// Only IDs that name a material pass; anything else leaves the tool listener unregistered.
			if(Material.getMaterial(config.getInt("tool.item")) != null) {
				this.getServer().getPluginManager().registerEvents(new ToolListener(config.getInt("tool.item")), this);
				getLogger().info("Using tool with ID #" + config.getInt("tool.item"));
			} else {
				getLogger().info("That is not a valid tool item ID.");
			}
		} else {
			getLogger().info("Tool disabled.");
		}
		getLogger().info("== FINISH ENABLE AFTER " + (System.currentTimeMillis() - enableStartTime) + " MS ==");
	}
	
	public void onDisable() {
		// Iterate over a copy, since unregistering modifies the provider list
		for(RegionProvider provider : new ArrayList<RegionProvider>(connector.getRegionProviders())) {
			connector.unregisterRegionProvider(provider);
		}
	}
	
	private void doResidenceSupport() {
		getLogger().info("Checking for Residence");
		Plugin resPlugin = this.getServer().getPluginManager().getPlugin("Residence");
		// The instanceof test keeps the provider from being registered when some other plugin
		// happens to use the name Residence.
		if((resPlugin != null) && (resPlugin.isEnabled()) && (resPlugin instanceof Residence)) {
			getLogger().info("Residence found! Enabling residence checking.");
			connector.registerRegionProvider(new ResidenceProvider());
			allowResidence = true;
			
		} else {
			getLogger().info("Residence not found. Disabling residence checking.");
			allowResidence = false;
		}
	}
	
	private void doWorldGuardSupport() {
		getLogger().info("Checking for WorldGuard");
		Plugin worldGuardPlugin = this.getServer().getPluginManager().getPlugin("WorldGuard");
		// As with Residence, the plugin must be present, enabled and of the WorldGuard class
		// before its provider is registered.
		if((worldGuardPlugin != null) && (worldGuardPlugin.isEnabled()) && (worldGuardPlugin instanceof WorldGuardPlugin)) {
			getLogger().info("WorldGuard found! Enabling WorldGuard checking.");
			connector.registerRegionProvider(new WorldGuardProvider());
			allowWorldGuard = true;
		} else {
			getLogger().info("WorldGuard not found. Disabling WorldGuard checking.");
			allowWorldGuard = false;
		}
	}
	
	public static RegionConnector getConnector() {
		return connector;
	}
	
	public static boolean allowResidence() {
		return allowResidence;
	}
	
	public static boolean allowWorldGuard() {
		return allowWorldGuard;
	}
	
}
