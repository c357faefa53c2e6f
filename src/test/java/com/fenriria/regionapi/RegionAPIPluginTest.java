/*
 * Tests the RegionAPI plug-in end to end. Each test starts a fresh server in a temporary folder,
 * with WorldGuard and Residence enabled when asked, loads the plug-in from its plugin.yml, and
 * then drives it through the static connector, its providers, commands and click events. Messages
 * sent to the players built here are collected in told. start first calls stop, so starting a
 * second time within one test disables the plug-in from the earlier start. createRegions builds
 * three regions that all hold 10,64,10, and several tests query that spot.
 */
package com.fenriria.regionapi;

import static org.junit.Assert.*;

import com.bekvon.bukkit.residence.Residence;
import com.fenriria.regionapi.providers.ResidenceProvider;
import com.fenriria.regionapi.providers.WorldGuardProvider;
import com.fenriria.regionapi.regions.Cuboid;
import com.fenriria.regionapi.regions.CuboidRegion;
import com.fenriria.regionapi.regions.PolygonalRegion;
import com.fenriria.regionapi.regions.Region;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RegionAPIPluginTest {

	/**
	 * Each start takes a new folder from this rule, so a config written by an earlier start never
	 * reaches a later one.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private static int worlds = 0;
	/**
	 * JUnit makes a new instance for each test, so each test gets its own world: world0, then
	 * world1, and so on. The Residence manager is static and keeps residences across tests.
	 * createRegions names its residence after the world, and a repeated name would make
	 * addResidence return false and fail the assertion.
	 */
	private final World world = new World("world" + worlds++);
	/**
	 * Filled by the sendMessage override in player(); tests clear it before the messages they
	 * check.
	 */
	private final List<String> told = new ArrayList<String>();
	/**
	 * Where the plug-in's config is expected. A test either writes it before enabling or reads
	 * back what the plug-in wrote.
	 */
	private File config;
	private PluginManager pm;
	private Plugin plugin;

	/** Starts a server, with the region plug-ins when asked, and enables this plug-in from its plugin.yml. */
	private void start(boolean regionPlugins, String configText) throws Exception {
		// Disables the plug-in from a previous start in this test, if any, so its listeners stop
		// receiving events.
		stop();
		File folder = tmp.newFolder();
		// loadPlugin gives the plug-in a data folder named after it under the server folder, and
		// the assertions read the config from this path.
		config = new File(folder, "RegionAPI/config.yml");
		// With null no file is written, and the plug-in is left to write its default (see the test
		// at 145).
		if(configText != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), configText.getBytes());
		}
		// Making a Server also makes it the one that Bukkit.getPluginManager returns.
		pm = new Server(folder).getPluginManager();
		// The region plug-ins are enabled before this plug-in is loaded, so they are present when
		// it enables. Without them no provider registers (see 147).
		if(regionPlugins) {
			pm.enablePlugin(pm.addPlugin(new WorldGuardPlugin()));
			pm.enablePlugin(pm.addPlugin(new Residence()));
		}
		// The path is relative to the working directory, so the tests must run from the project
		// root.
		plugin = pm.loadPlugin(new File("src/main/resources/plugin.yml"));
		pm.enablePlugin(plugin);
	}

	@After
	public void stop() {
		if(plugin != null) pm.disablePlugin(plugin);
	}

	private List<RegionProvider> providers() {
		return RegionAPIPlugin.getConnector().getRegionProviders();
	}

	private Location at(int x, int y, int z) {
		return new Location(world, x, y, z);
	}

	private Player player(String... permissions) {
		// Overrides sendMessage to record each message in told instead of printing it.
		return new Player("p", permissions) {
			@Override public void sendMessage(String message) { told.add(message); }
		};
	}

	private boolean command(Player player, String message) {
		// callEvent hands back the same event, so this reports whether any listener cancelled it.
		// The tests read true as the plug-in having handled the command.
		return pm.callEvent(new PlayerCommandPreprocessEvent(player, message)).isCancelled();
	}

	/** A WorldGuard cuboid, a WorldGuard polygon and a Residence, all holding 10,64,10. */
	private void createRegions() {
		// Provider 0 is WorldGuard and provider 1 is Residence (the order checked at 142). The
		// corners are given high-first so that the test at 219 can check that they come back
		// ordered.
		assertTrue(providers().get(0).createCuboidRegion(new CuboidRegion("spawn", null, new Cuboid(at(20, 80, 20), at(0, 60, 0)))));
		// The three points lie at heights 64, 70 and 60, so the polygon spans y 60 to 70 (checked
		// at 231 and 232).
		assertTrue(providers().get(0).createPolygonalRegion(new PolygonalRegion("lake", null, at(5, 64, 0), Arrays.asList(at(30, 70, 10), at(0, 60, 25)))));
		// The residence takes the world's name, which is unique per test. It is reported as one
		// region named main, after its first area.
		assertTrue(providers().get(1).createCuboidRegion(new CuboidRegion(world.getName(), null, new Cuboid(at(8, 62, 8), at(12, 66, 12)))));
	}

	private static String names(Region[] regions) {
		String names = "";
		// One name:type entry per region, separated by spaces. trim drops the trailing space, and
		// an empty array gives an empty string.
		for(Region region : regions) names += region.getName() + ":" + region.getShape().getType() + " ";
		return names.trim();
	}

	private static String xyz(Location loc) {
		return loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ();
	}

	@Test
	public void enableRegistersPresentProvidersAndWritesConfig() throws Exception {
		start(true, null);
		assertTrue(providers().get(0) instanceof WorldGuardProvider && providers().get(1) instanceof ResidenceProvider);
		assertEquals(2, providers().size());
		assertTrue(RegionAPIPlugin.allowWorldGuard() && RegionAPIPlugin.allowResidence());
		// The default config written when none exists: the tool is enabled with item id 7.
		assertEquals("tool:\n  use: true\n  item: 7\n", new String(Files.readAllBytes(config.toPath())));
		start(false, null);
		// Restarting without the region plug-ins leaves no providers and turns both allow flags
		// off.
		assertTrue(providers().isEmpty());
		assertFalse(RegionAPIPlugin.allowWorldGuard() || RegionAPIPlugin.allowResidence());
	}

	@Test
	public void disableEmptiesProvidersAndEnableRegistersThemOnce() throws Exception {
		start(true, null);
		pm.disablePlugin(plugin);
		assertTrue(providers().isEmpty());
		pm.enablePlugin(plugin);
		// Two providers, not four, so enabling again after a disable does not register the same
		// providers twice.
		assertEquals(2, providers().size());
	}

	@Test
	public void toolCommandGivesTheToolOnlyWithPermission() throws Exception {
		start(true, null);
		Player allowed = player("regionapi.tool"), other = player();
		// /toolbox is not handled, so the command is matched as a whole word and not by prefix.
		assertFalse(command(allowed, "/toolbox"));
		assertTrue(command(allowed, "/tool"));
		// Id 7 comes from the default config written at enable.
		assertEquals(7, allowed.getItemInHand().getTypeId());
		assertEquals(1, allowed.getItemInHand().getAmount());
		assertEquals("RegionAPI Tool", allowed.getItemInHand().getItemMeta().getDisplayName());
		// Exactly one message is sent to the player when the tool is given.
		assertEquals(1, told.size());
		assertFalse(command(other, "/tool"));
		// Without regionapi.tool nothing is given, and an empty hand reads as id 0.
		assertEquals(0, other.getItemInHand().getTypeId());
	}

	@Test
	public void clickWithToolTellsTheRegions() throws Exception {
		start(true, null);
		createRegions();
		Player player = player("regionapi.tool");
		command(player, "/tool");
		told.clear();
		// A click on a block with the tool in hand is cancelled and reports every region there, in
		// provider order.
		assertTrue(pm.callEvent(new PlayerInteractEvent(player, new Block(at(10, 64, 10)))).isCancelled());
		String c = ChatColor.LIGHT_PURPLE.toString();
		assertEquals(Arrays.asList(c + "There are 3 regions where you clicked.", c + "spawn is a cuboid region from WorldGuard",
				c + "lake is a polygonal region from WorldGuard", c + "main is a cuboid region from Residence"), told);
		told.clear();
		// A click into the air (no block) reports nothing. So does a click by a player who has the
		// permission but never took the tool.
		pm.callEvent(new PlayerInteractEvent(player, null));
		pm.callEvent(new PlayerInteractEvent(player("regionapi.tool"), new Block(at(10, 64, 10))));
		assertTrue(told.isEmpty());
	}

	@Test
	public void connectorMergesProvidersInOrder() throws Exception {
		start(true, null);
		createRegions();
		RegionConnector connector = RegionAPIPlugin.getConnector();
		// The connector lists the WorldGuard regions first and the Residence areas after them, in
		// provider order.
		assertEquals("spawn:cuboid lake:polygonal main:cuboid", names(connector.getRegions(at(10, 64, 10))));
		assertEquals(3, connector.getRegionCount(at(10, 64, 10)));
		assertTrue(connector.isRegionAt(at(10, 64, 10)));
		assertFalse(connector.isRegionAt(at(100, 64, 100)));
	}

	@Test
	public void providerNamesAreUnique() throws Exception {
		start(true, null);
		RegionConnector connector = RegionAPIPlugin.getConnector();
		// A second provider named WorldGuard is refused. Unregistering by that name succeeds once
		// and then fails, leaving only Residence.
		assertFalse(connector.registerRegionProvider(new WorldGuardProvider()));
		assertTrue(connector.unregisterRegionProvider("WorldGuard"));
		assertFalse(connector.unregisterRegionProvider("WorldGuard"));
		assertEquals(1, providers().size());
	}

	@Test
	public void worldGuardTranslatesRegionsAtSpot() throws Exception {
		start(true, null);
		createRegions();
		Region[] regions = new WorldGuardProvider().getRegions(at(10, 64, 10));
		assertEquals("spawn:cuboid lake:polygonal", names(regions));
		Cuboid cuboid = ((CuboidRegion) regions[0]).getCuboid();
		// The corners come back ordered even though the cuboid was created with the high corner
		// first.
		assertEquals("0,60,0 20,80,20", xyz(cuboid.getMin()) + " " + xyz(cuboid.getMax()));
		PolygonalRegion polygon = (PolygonalRegion) regions[1];
		// Polygon points come back with y 0, because only their x and z are kept.
		assertEquals("5,0,0", xyz(polygon.getStartPoint()));
		assertEquals("30,0,10 0,0,25", xyz(polygon.getOtherPoints().get(0)) + " " + xyz(polygon.getOtherPoints().get(1)));
		assertEquals(0, new WorldGuardProvider().getRegions(at(100, 64, 100)).length);
	}

	@Test
	public void worldGuardPolygonSpansLowestToHighestPoint() throws Exception {
		start(true, null);
		createRegions();
		WorldGuardProvider worldGuard = new WorldGuardProvider();
		// At x 25, z 10 only the polygon applies. y 60 is inside and y 59 gives an empty string,
		// so the concatenation holds one name; the next line checks the same at 70 and 71.
		assertEquals("lake:polygonal", names(worldGuard.getRegions(at(25, 60, 10))) + names(worldGuard.getRegions(at(25, 59, 10))));
		assertEquals("lake:polygonal", names(worldGuard.getRegions(at(25, 70, 10))) + names(worldGuard.getRegions(at(25, 71, 10))));
		// A second region named lake, here with only two points, is refused.
		assertFalse(worldGuard.createPolygonalRegion(new PolygonalRegion("lake", null, at(0, 0, 0), Arrays.asList(at(1, 0, 1)))));
	}

	@Test
	public void residenceFindsAreasAtSpot() throws Exception {
		start(true, null);
		createRegions();
		// 12,64,12 is on the high corner of the 8..12 box, so both corners are inclusive; 13,64,13
		// falls outside (see 242).
		assertEquals("main:cuboid", names(new ResidenceProvider().getRegions(at(12, 64, 12))));
		// The region's owner is the same Residence plug-in instance that was added to the manager.
		assertSame(pm.getPlugin("Residence"), new ResidenceProvider().getRegions(at(12, 64, 12))[0].getOwnerPlugin());
		assertEquals(0, new ResidenceProvider().getRegionCount(at(13, 64, 13)));
	}

	@Test
	public void residenceCreationAddsAreaToExistingName() throws Exception {
		start(true, null);
		createRegions();
		CuboidRegion area = new CuboidRegion(world.getName(), null, new Cuboid(at(11, 64, 11), at(14, 64, 14)));
		// Creating a region under an existing residence's name adds an area named after the
		// region, and the second identical call returns false. At 12,64,12 both areas are then
		// listed: main first, then the new one.
		assertTrue(new ResidenceProvider().createCuboidRegion(area));
		assertFalse(new ResidenceProvider().createCuboidRegion(area));
		assertEquals("main:cuboid " + world.getName() + ":cuboid", names(new ResidenceProvider().getRegions(at(12, 64, 12))));
	}

	@Test
	public void configRulesForTheTool() throws Exception {
		start(true, "tool:\n  use: true\n  item: 3\n");
		// A config that already exists is left exactly as written.
		assertEquals("tool:\n  use: true\n  item: 3\n", new String(Files.readAllBytes(config.toPath())));
		Player player = player("regionapi.tool");
		assertTrue(command(player, "/tool"));
		assertEquals(3, player.getItemInHand().getTypeId());
		// Each of these stops /tool from being handled: the tool turned off, item 8 (the Material
		// list here ends at id 7), or a negative id.
		for(String bad : new String[] { "use: false\n  item: 7", "use: true\n  item: 8", "use: true\n  item: -1" }) {
			start(true, "tool:\n  " + bad + "\n");
			assertFalse(bad, command(player, "/tool"));
		}
	}
}
