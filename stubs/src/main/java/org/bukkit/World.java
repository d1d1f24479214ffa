// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	public final List<Entity> entities = new ArrayList<>();
	private final String name;

	public World(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns nothing, unlike Bukkit, whose spawnCreature returns the creature.
	 */
	public void spawnCreature(final Location location, final EntityType type) {
		entities.add(new Entity(type, location));
	}
}
