// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

/**
 * Carries no item or clicked block, unlike Bukkit's event.
 */
public class PlayerInteractEvent extends Event {
	private final Player player;
	private final Action action;

	public PlayerInteractEvent(final Player player, final Action action) {
		this.player = player;
		this.action = action;
	}

	public Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}
}
