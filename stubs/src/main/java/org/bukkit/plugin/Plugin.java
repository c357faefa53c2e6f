// Stand-in for Bukkit's Plugin: what others see of a plug-in.
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();
	boolean isEnabled();
}
