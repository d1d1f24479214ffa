// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	public final ItemStack[] slots = new ItemStack[36];

	public void clear() {
		Arrays.fill(slots, null);
	}

	/**
	 * Fills only empty slots and returns no leftovers, unlike Bukkit.
	 */
	public void addItem(final ItemStack... items) {
		for (final ItemStack item : items) {
			int left = item.amount;
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] == null) {
					slots[i] = new ItemStack(item.type, Math.min(left, item.type.name().endsWith("BUCKET") ? 1 : 64));
					slots[i].meta = item.meta;
					left -= slots[i].amount;
				}
			}
		}
	}
}
