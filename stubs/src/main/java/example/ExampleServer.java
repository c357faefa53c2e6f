// Example start: plays the server's part through the stand-ins in stubs/, loads the plug-in and uses it.
package example;

import com.bekvon.bukkit.residence.Residence;
import com.fenriria.regionapi.RegionAPIPlugin;
import com.fenriria.regionapi.RegionConnector;
import com.fenriria.regionapi.RegionProvider;
import com.fenriria.regionapi.regions.Cuboid;
import com.fenriria.regionapi.regions.CuboidRegion;
import com.fenriria.regionapi.regions.PolygonalRegion;
import com.fenriria.regionapi.regions.Region;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		PluginManager pm = new Server(Files.createTempDirectory("plugins").toFile()).getPluginManager();
		pm.enablePlugin(pm.addPlugin(new WorldGuardPlugin()));
		pm.enablePlugin(pm.addPlugin(new Residence()));
		Plugin plugin = pm.loadPlugin(new File("src/main/resources/plugin.yml"));
		pm.enablePlugin(plugin);

		World world = new World("world");
		List<RegionProvider> providers = RegionAPIPlugin.getConnector().getRegionProviders();
		RegionProvider worldGuard = providers.get(0), residence = providers.get(1);
		worldGuard.createCuboidRegion(new CuboidRegion("spawn", worldGuard.getOwnerPlugin(), new Cuboid(new Location(world, 0, 60, 0), new Location(world, 20, 80, 20))));
		worldGuard.createPolygonalRegion(new PolygonalRegion("lake", worldGuard.getOwnerPlugin(), new Location(world, 5, 60, 0),
				Arrays.asList(new Location(world, 30, 70, 10), new Location(world, 0, 64, 25))));
		residence.createCuboidRegion(new CuboidRegion("home", residence.getOwnerPlugin(), new Cuboid(new Location(world, 8, 62, 8), new Location(world, 12, 66, 12))));

		Player steve = new Player("Steve", "regionapi.tool");
		pm.callEvent(new PlayerCommandPreprocessEvent(steve, "/tool"));
		Block inside = new Block(new Location(world, 10, 64, 10));
		pm.callEvent(new PlayerInteractEvent(steve, inside));

		RegionConnector connector = RegionAPIPlugin.getConnector();
		for (Location loc : new Location[] { inside.getLocation(), new Location(world, 100, 64, 100) }) {
			StringBuilder names = new StringBuilder();
			for (Region region : connector.getRegions(loc)) names.append(' ').append(region.getName());
			System.out.println("At " + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ() + ": isRegionAt " + connector.isRegionAt(loc)
					+ ", getRegionCount " + connector.getRegionCount(loc) + ", getRegions" + names);
		}
		pm.disablePlugin(plugin);
	}
}
