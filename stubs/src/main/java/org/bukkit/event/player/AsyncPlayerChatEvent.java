// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Has no format or recipients, unlike Bukkit's event.
 */
public class AsyncPlayerChatEvent extends Event {
	private final Player player;
	private final String message;

	public AsyncPlayerChatEvent(final Player player, final String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}
}
