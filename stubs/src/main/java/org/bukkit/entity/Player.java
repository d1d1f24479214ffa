// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	public final PlayerInventory inventory = new PlayerInventory();
	public boolean op;
	public boolean sneaking;
	public int foodLevel = 20;
	private final String name;

	public Player(final String name, final Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Ignores the permission name and returns op, where Bukkit checks the named permission.
	 */
	public boolean hasPermission(final String permission) {
		return op;
	}

	public void sendMessage(final String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public void setFoodLevel(final int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setSneaking(final boolean sneaking) {
		this.sneaking = sneaking;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.slots[0] != null ? inventory.slots[0] : new ItemStack(null, 0);
	}

	/**
	 * Always adds 1.62, where Bukkit uses the current eye height.
	 */
	public Location getEyeLocation() {
		return new Location(location.world, location.x, location.y + 1.62, location.z, location.yaw, location.pitch);
	}
}
