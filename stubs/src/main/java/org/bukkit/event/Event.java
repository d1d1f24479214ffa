// Bukkit API stand-in.
package org.bukkit.event;

/**
 * Any event can be cancelled here, unlike Bukkit, where only Cancellable events can.
 */
public class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(final boolean cancelled) {
		this.cancelled = cancelled;
	}
}
