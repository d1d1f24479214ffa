// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only six codes, unlike Bukkit's full set.
	 */
	GREEN('a'), RED('c'), YELLOW('e'), DARK_RED('4'), BOLD('l'), ITALIC('o');

	private final char code;

	ChatColor(final char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
