// Stand-in for Bukkit's PlayerInventory: items in slot order.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();
	public void addItem(ItemStack... added) { items.addAll(Arrays.asList(added)); }
	public ItemStack getItem(int slot) { return slot < items.size() ? items.get(slot) : null; }
}
