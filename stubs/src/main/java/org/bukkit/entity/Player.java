// Stand-in for Bukkit's Player: a name, granted permissions and an inventory; messages go to standard output.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player {
	private final String name;
	private final List<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	public Player(String name, String... permissions) { this.name = name; this.permissions = Arrays.asList(permissions); }
	/**
	 * Only the listed permissions count. Bukkit also grants permissions through defaults such as
	 * op status.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println(name + ": " + message); }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() {
		ItemStack held = inventory.getItem(0);
		return held == null ? new ItemStack(Material.AIR, 0) : held;
	}
}
