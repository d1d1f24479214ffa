/*
 * Runs the chat plugin against the in-memory server from plain JUnit tests. JUnit builds a new
 * instance for each test, so each test gets a fresh Server with the players Ann and Bob, and the
 * plugin named in plugin.yml is loaded and enabled before the test runs. Ann is made an operator.
 * Commands go in under the label a and events go through the plugin manager. Results are read back
 * from recorded messages, health, inventory slots, location and velocity.
 */
package me.Synevia.M02Chat;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class M02ChatTest {
	/**
	 * Constructing it also makes it the server that Bukkit.getServer returns, which the plugin
	 * reaches through getServer.
	 */
	private final Server server = new Server();
	/**
	 * getPlayer creates each player at 0, 64, 0 on first lookup, so these two are online before
	 * the plugin is enabled.
	 */
	private final Player ann = server.getPlayer("Ann");
	private final Player bob = server.getPlayer("Bob");

	@Before
	public void enable() throws Exception {
		server.getPluginManager().load().onEnable();
		// hasPermission answers with op, so Ann passes the plugin's permission check and Bob fails
		// it.
		ann.op = true;
	}

	private void run(final Player player, final String args) {
		// With empty args the trimmed line is just a, which reaches onCommand with no arguments.
		server.dispatchCommand(player, "a " + args);
	}

	private boolean call(final Event event) throws Exception {
		return server.getPluginManager().callEvent(event);
	}

	private boolean hit(final Entity damager) throws Exception {
		return call(new EntityDamageByEntityEvent(damager, bob));
	}

	private String held() {
		return ann.getItemInHand().getItemMeta().getDisplayName();
	}

	private String contents() {
		String items = "";
		// Lists each filled slot in order as type and amount followed by a comma and space, so
		// expected strings end with a separator.
		for (final ItemStack item : ann.inventory.slots) {
			items += item == null ? "" : item.type + " " + item.amount + ", ";
		}
		return items;
	}

	@Test
	public void enableAndDisable() throws Exception {
		final List<String> logged = new ArrayList<>();
		// The filter only captures messages; List.add returns true, so the records are still
		// logged.
		server.getLogger().setFilter(record -> logged.add(record.getMessage()));
		final JavaPlugin plugin = server.getPluginManager().load();
		plugin.onEnable();
		plugin.onDisable();
		assertEquals(asList("M02 Chat is now enabled and working fine.", "M02 Chat is now disabled. Bye."), logged);
	}

	@Test
	public void refusals() {
		server.dispatchCommand(server, "a fix");
		assertEquals(asList("§c§oConsole can't do that."), server.messages);
		bob.health = 5;
		run(bob, "fix");
		assertEquals(asList("§c§oYou don't have permission to do that."), bob.messages);
		assertEquals(5, bob.health, 0);
	}

	@Test
	public void helpAndFix() {
		run(ann, "");
		assertTrue(ann.messages.get(0).startsWith("§aWelcome to the staff interface"));
		ann.health = 3;
		ann.foodLevel = 2;
		run(ann, "fix");
		assertEquals(20, ann.health, 0);
		assertEquals(20, ann.foodLevel);
		assertEquals(asList(ann.messages.get(0), "§a§lYou have been fixed."), ann.messages);
	}

	@Test
	public void kits() {
		// Giving tnt first shows that the pvp kit that follows replaces the inventory rather than
		// adding to it.
		run(ann, "tnt");
		run(ann, "pvp");
		assertEquals("DIAMOND_SWORD 1, DIAMOND_HELMET 1, DIAMOND_CHESTPLATE 1, DIAMOND_LEGGINGS 1, DIAMOND_BOOTS 1, COOKED_BEEF 64, GOLDEN_APPLE 64, ", contents());
		run(ann, "tnt");
		// The two TNT entries mean the kit's TNT fills two slots of 64 each.
		assertEquals("TNT 64, TNT 64, REDSTONE 64, WATER_BUCKET 1, DISPENSER 1, STONE 1, REDSTONE_TORCH_ON 64, LEVER 64, ", contents());
	}

	@Test
	public void wands() throws Exception {
		run(ann, "pvp");
		run(ann, "magikspartain");
		assertEquals("§c!!WARNING!! Magik Stick -- Click on Mobs -- USE WITH CAUTION", held());
		assertTrue(hit(ann));
		assertSame(bob, ann.passenger);
		run(ann, "lizzyable");
		assertEquals("§c!!WARNING!! IT'S OVER 9000!!!!", held());
		// Yaw -90 gives Bob a getDirection of x = 1 and y = 0, with z only near 0, so the push
		// shows up in x.
		bob.location = new Location(null, 0, 64, 0, -90, 0);
		hit(ann);
		assertEquals(10, bob.velocity.x, 1e-9);
		assertEquals(1, bob.velocity.y, 0);
		run(ann, "terminator");
		assertEquals("§c§lTer-min-ate-or Wand", held());
		hit(ann);
		assertEquals(0, bob.health, 0);
	}

	@Test
	public void onlyANamedItemInAPlayersHandActs() throws Exception {
		run(ann, "pvp");
		assertFalse(hit(ann));
		// Storing the empty default meta gives the item meta without a display name, which must
		// still do nothing.
		ann.getItemInHand().setItemMeta(ann.getItemInHand().getItemMeta());
		assertFalse(hit(ann));
		assertFalse(call(new PlayerInteractEvent(ann, Action.LEFT_CLICK_BLOCK)));
		assertFalse(hit(new Entity(EntityType.WOLF, bob.location)));
		assertEquals(20, bob.health, 0);
	}

	@Test
	public void teleporter() throws Exception {
		run(ann, "teleporter");
		assertEquals("§c§lTeleporter", held());
		assertFalse(call(new PlayerInteractEvent(ann, Action.PHYSICAL)));
		assertEquals(64, ann.location.y, 0);
		assertTrue(call(new PlayerInteractEvent(ann, Action.RIGHT_CLICK_AIR)));
		// 64 plus the 1.62 that getEyeLocation adds, so Ann lands at her own eye height.
		assertEquals(65.62, ann.location.y, 1e-9);
	}

	@Test
	public void quillan() {
		run(ann, "quillan");
		// The sum of 20 means one player ends at 0 and the other keeps 20. The test does not
		// assume which one.
		assertEquals(20, ann.health + bob.health, 0);
		final String dead = ann.health == 0 ? "Ann" : "Bob";
		assertEquals(asList("§a§l" + dead + " was just Quillan'd in the face."), bob.messages);
		assertEquals(bob.messages, ann.messages);
	}

	@Test
	public void dogsAndSneaking() {
		run(ann, "dogs2");
		final List<Entity> dogs = server.getWorld("world").entities;
		assertEquals(20, dogs.size());
		assertEquals(EntityType.WOLF, dogs.get(19).type);
		assertSame(ann.location, dogs.get(19).location);
		run(ann, "sneak");
		assertTrue(ann.sneaking);
		run(ann, "desneak");
		assertFalse(ann.sneaking);
		assertEquals(asList("§a§lYou are now sneaking.", "§a§lYou are no longer sneaking."), ann.messages);
	}

	@Test
	public void staffChat() {
		run(ann, "word");
		run(ann, "two words");
		// A single word comes back as typed, while several words each get §e and a trailing space.
		// Bob is not an op and gets neither message.
		assertEquals(asList("§cAnn: §eword", "§cAnn: §etwo §ewords "), ann.messages);
		assertTrue(bob.messages.isEmpty());
	}

	@Test
	public void quillansChat() throws Exception {
		// These names join as new players. Their chat is cancelled, and the plugin itself sends
		// the §4 line to Bob.
		assertTrue(call(new AsyncPlayerChatEvent(server.getPlayer("qUILLAN"), "hi")));
		assertTrue(call(new AsyncPlayerChatEvent(server.getPlayer("QUILLAN2"), "yo")));
		assertFalse(call(new AsyncPlayerChatEvent(bob, "hi")));
		assertEquals(asList("qUILLAN: §4hi", "QUILLAN2: §4yo"), bob.messages);
	}
}
