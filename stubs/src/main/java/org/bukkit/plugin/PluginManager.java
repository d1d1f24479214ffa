// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final List<String> commands = new ArrayList<>();
	public JavaPlugin plugin;
	private final List<Listener> listeners = new ArrayList<>();

	// Reads main: and the commands, two spaces in, from plugin.yml.
	public JavaPlugin load() throws Exception {
		String main = null;
		String section = "";
		final Scanner yml = new Scanner(getClass().getResourceAsStream("/plugin.yml"), "UTF-8");
		while (yml.hasNextLine()) {
			final String line = yml.nextLine();
			final String key = line.trim().split(":")[0];
			if (!line.startsWith(" ")) {
				section = key;
				if (key.equals("main")) {
					main = line.substring(5).trim();
				}
			} else if (section.equals("commands") && line.matches("  [^ ].*")) {
				commands.add(key);
			}
		}
		plugin = Class.forName(main).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		return plugin;
	}

	/**
	 * The owner argument is ignored here.
	 */
	public void registerEvents(final Listener listener, final JavaPlugin owner) {
		listeners.add(listener);
	}

	/**
	 * Returns whether a handler cancelled the event, where Bukkit's callEvent returns nothing.
	 * Handlers run in listener order, with no priorities.
	 */
	public boolean callEvent(final Event event) throws ReflectiveOperationException {
		for (final Listener listener : listeners) {
			for (final Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		return event.isCancelled();
	}
}
