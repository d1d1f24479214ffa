// Stand-in for the Minecraft server; its main is the start.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();

	public Server() {
		Bukkit.server = this;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public World getWorld(final String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Player getPlayer(final String name) {
		// Creates and keeps a player for any unknown name, where Bukkit returns null for players
		// who are not online.
		return players.computeIfAbsent(name, joining -> new Player(joining, new Location(world, 0, 64, 0, 0, 0)));
	}

	public void broadcastMessage(final String message) {
		for (final Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
	}

	public boolean dispatchCommand(final CommandSender sender, final String line) {
		final String[] words = line.trim().split(" +");
		final String label = words[0].toLowerCase();
		if (!pluginManager.commands.contains(label)) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return pluginManager.plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
	}

	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(final String message) {
		messages.add(message);
		System.out.println("[CONSOLE] " + message);
	}

	/**
	 * Not in Bukkit: reads name-and-action lines from standard input until it ends, then disables
	 * the plugin.
	 */
	public static void main(final String[] args) throws Exception {
		final Server server = new Server();
		final JavaPlugin plugin = server.pluginManager.load();
		plugin.onEnable();
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			final String[] words = line.trim().split(" +", 2);
			if (words.length < 2) {
				continue;
			}
			final String name = words[0];
			final String rest = words[1];
			if (name.equals("op")) {
				server.getPlayer(rest).op = true;
			} else if (rest.startsWith("/")) {
				server.dispatchCommand(name.equals("console") ? server : server.getPlayer(name), rest.substring(1));
			} else if (rest.startsWith("hits ")) {
				server.pluginManager.callEvent(new EntityDamageByEntityEvent(server.getPlayer(name), server.getPlayer(rest.substring(5).trim())));
			} else if (rest.equals("clicks")) {
				server.pluginManager.callEvent(new PlayerInteractEvent(server.getPlayer(name), Action.RIGHT_CLICK_AIR));
			} else if (!server.pluginManager.callEvent(new AsyncPlayerChatEvent(server.getPlayer(name), rest))) {
				server.broadcastMessage("<" + name + "> " + rest);
			}
		}
		plugin.onDisable();
	}
}
