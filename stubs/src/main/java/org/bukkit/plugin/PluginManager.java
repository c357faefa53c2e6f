// Stand-in for Bukkit's PluginManager: keeps plug-ins by name, loads one from its plugin.yml,
// enables and disables them, and hands events to the registered listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Server server;
	private final File pluginFolder;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public PluginManager(Server server, File pluginFolder) { this.server = server; this.pluginFolder = pluginFolder; }

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public Plugin addPlugin(Plugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
		return plugin;
	}

	public Plugin loadPlugin(File pluginYml) throws IOException, ReflectiveOperationException {
		Map<String, Object> yml;
		try (Reader in = new FileReader(pluginYml)) { yml = new Yaml().load(in); }
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new PluginDescriptionFile(name), new File(pluginFolder, name));
		return addPlugin(plugin);
	}

	public void enablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(true); }

	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		listeners.values().removeIf(owner -> owner == plugin);
	}

	/**
	 * Unlike Bukkit, which throws when the plug-in is not enabled, this registers without
	 * checking.
	 */
	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

	/**
	 * Returns the event, where Bukkit's callEvent returns nothing. It runs every matching handler
	 * in registration order, ignoring priority and ignoreCancelled.
	 */
	public <T> T callEvent(T event) {
		for (Listener listener : new ArrayList<>(listeners.keySet())) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					try { method.invoke(listener, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
				}
			}
		}
		return event;
	}
}
