/*
 * Turns a named item into an in-game region inspector. A player with the regionapi.tool permission
 * who types tool or /tool receives one item of the configured ID named "RegionAPI Tool". Clicking
 * a block with that item lists the regions the connector reports there. Both handlers cancel their
 * event, so the item has no other effect and the command goes no further.
 */
package com.fenriria.regionapi;

import com.fenriria.regionapi.regions.Region;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ToolListener implements Listener {

	private int item;
	
	public ToolListener(int item) {
		this.item = item;
	}
	
	public int getItemID() {
		return item;
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent evt) {
		Player player = evt.getPlayer();
		ItemStack is = player.getItemInHand();
		// The item must carry the permission holder, the configured ID and that exact display name
		// (case ignored), so a plain item of the same type does nothing.
		if(player.hasPermission("regionapi.tool") && is.getTypeId() == item && is.getItemMeta().hasDisplayName() && is.getItemMeta().getDisplayName().equalsIgnoreCase("RegionAPI Tool")) {
			// Cancelling happens before the block check, so air clicks with the tool are
			// suppressed as well.
			evt.setCancelled(true);
			// Clicks into the air have no block to check
			if(evt.getClickedBlock() == null) return;
			Region[] regions = RegionConnector.getInstance().getRegions(evt.getClickedBlock().getLocation());
			// The count comes from a second query over the same providers rather than from the
			// array length.
			int numRegions = RegionConnector.getInstance().getRegionCount(evt.getClickedBlock().getLocation());
			player.sendMessage(ChatColor.LIGHT_PURPLE + "There are " + numRegions + " regions where you clicked.");
			if(numRegions > 0) {
				for(Region region : regions) {
					player.sendMessage(ChatColor.LIGHT_PURPLE + region.getName() + " is a " + region.getShape().getType() + " region from " + region.getOwnerPlugin().getDescription().getName());
				}
			}
		}
	}
	
	@EventHandler
	public void onCmd(PlayerCommandPreprocessEvent evt) {
		// Only the command "tool" or "/tool" itself is taken, with or without arguments; longer
		// commands such as "/toolbox" are left alone.
		if(evt.getMessage().matches("/?tool( .*)?")) {
			if(evt.getPlayer().hasPermission("regionapi.tool")) {
				evt.setCancelled(true);
				// onEnable checks that this ID names a material before it registers the listener.
				ItemStack is = new ItemStack(Material.getMaterial(item), 1);
				ItemMeta meta = is.getItemMeta();
				meta.setDisplayName("RegionAPI Tool");
				is.setItemMeta(meta);
				evt.getPlayer().getInventory().addItem(is);
				evt.getPlayer().sendMessage(ChatColor.LIGHT_PURPLE + "Left or right click with the RegionAPI Tool to check for regions.");
			}
		}
	}
	
}
