// Stand-in for the Bukkit API.
package org.bukkit.entity;

public interface Damageable {
	void setHealth(double health);
}
