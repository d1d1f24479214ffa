// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity implements Damageable {
	public final EntityType type;
	public Location location;
	public Vector velocity = new Vector(0, 0, 0);
	public Entity passenger;
	public double health = 20;

	public Entity(final EntityType type, final Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.world;
	}

	public void setVelocity(final Vector velocity) {
		this.velocity = velocity;
	}

	/**
	 * Returns nothing here, while Bukkit's setPassenger reports success.
	 */
	public void setPassenger(final Entity passenger) {
		this.passenger = passenger;
	}

	public void teleport(final Location location) {
		this.location = location;
	}

	public void setHealth(final double health) {
		this.health = health;
	}
}
