// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final List<String> commands = new ArrayList<>();
	public JavaPlugin plugin;
	private final List<Listener> listeners = new ArrayList<>();

	// Reads "main:" and the command names, two spaces in under "commands:", from plugin.yml.
	public JavaPlugin load() throws Exception {
		String main = null;
		String section = "";
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;) {
				final String key = line.trim().split(":")[0];
				if (!line.startsWith(" ")) {
					section = key;
					if (key.equals("main")) {
						main = line.substring(line.indexOf(':') + 1).trim();
					}
				} else if (section.equals("commands") && line.matches("  [^ ].*")) {
					commands.add(key.toLowerCase());
				}
			}
		}
		plugin = Class.forName(main).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		return plugin;
	}

	public void registerEvents(final Listener listener, final JavaPlugin owner) {
		listeners.add(listener);
	}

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
