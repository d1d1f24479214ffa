// Bukkit API stand-in.
package org.bukkit.util;

public class Vector {
	/**
	 * Public fields; Bukkit's are protected behind getters.
	 */
	public double x, y, z;

	public Vector(final double x, final double y, final double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(final double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	public Vector setY(final double y) {
		this.y = y;
		return this;
	}
}
