/*
 * Adds staff tools to a Bukkit server. The /a command hands out kits and specially named blaze
 * rods, heals the sender, spawns wolves or relays staff chat, and two event handlers later
 * recognise those rods by their exact coloured display name. The item name strings are the only
 * link between the command that makes an item and the handler that reacts to it, so both sides
 * must use the same text: case is ignored, but colour codes are not. onEnable registers this
 * object as its own listener, which is what makes the handlers run, and chat from two hard-coded
 * player names is rebroadcast in dark red.
 */
package me.Synevia.M02Chat;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class M02Chat extends JavaPlugin implements Listener{
	/**
	 * Applies a rod effect when a player hits an entity while holding a rod whose display name
	 * matches one of three names.
	 */
	@EventHandler
	public void onEntityDamage(final EntityDamageByEntityEvent event){
		final Entity target = event.getEntity();
		// Arrows and other non-player damagers end here, so the effects need a direct hit by a
		// player.
		if (!(event.getDamager() instanceof Player)) {
			return;
		}
		final Player damager = (Player) event.getDamager();
		// An item without meta cannot carry a custom name, so plain items are ignored.
		if (damager.getItemInHand().hasItemMeta()) {
			final ItemMeta m = damager.getItemInHand().getItemMeta();
			if (!m.hasDisplayName()) {
				return;
			}
			final String s = m.getDisplayName();
			if (s.equalsIgnoreCase(ChatColor.RED + "!!WARNING!! Magik Stick -- Click on Mobs -- USE WITH CAUTION")) {
				// Cancelling the hit means the target takes no damage before it is put on the
				// player as a passenger.
				event.setCancelled(true);
				damager.setPassenger(target);
			} else if (target instanceof Damageable && s.equalsIgnoreCase(ChatColor.RED + "" + ChatColor.BOLD.toString() + "Ter-min-ate-or Wand")) {
				((Damageable) target).setHealth(0);
			} else if (s.equalsIgnoreCase(ChatColor.RED + "!!WARNING!! IT'S OVER 9000!!!!")) {
				// The target's own facing direction is scaled by 10 and its vertical part is
				// replaced by 1, so a target facing along +X is sent off at (10, 1, 0).
				target.setVelocity(target.getLocation().getDirection().multiply(10).setY(1));
			}
		}
	}
	
	/**
	 * Reacts to any left or right click, on a block or in the air, while the player holds the rod
	 * named Teleporter.
	 */
	@EventHandler
	public void PlayerInteractEvent(final PlayerInteractEvent event) {
		final Player player = event.getPlayer();
		final Action action = event.getAction();
		if (((action == Action.LEFT_CLICK_BLOCK) || (action == Action.RIGHT_CLICK_BLOCK) || (action == Action.LEFT_CLICK_AIR) || (action == Action.RIGHT_CLICK_AIR)) && player.getItemInHand().hasItemMeta()) {
			final ItemMeta m = player.getItemInHand().getItemMeta();
			if (!m.hasDisplayName()) {
				return;
			}
			final String s = m.getDisplayName();
			if (s.equalsIgnoreCase(ChatColor.RED + "" + ChatColor.BOLD.toString() + "Teleporter")) {
				// Cancelling the interaction stops the held item's normal use for that click.
				event.setCancelled(true);
				// The eye location has the same x and z as the player, so this only lifts the
				// player to their own eye height.
				player.teleport(player.getEyeLocation());
			}
		}
	}
	
	/**
	 * Replaces chat from two specific player names with a server-wide dark red line.
	 */
	@EventHandler
	public void PlayerChatEvent(final AsyncPlayerChatEvent event){
		final Player player = event.getPlayer();
		if(player.getName().equalsIgnoreCase("Quillan") || player.getName().equalsIgnoreCase("quillan2")){
			final String message = event.getMessage();
			// Cancelling the event keeps the normal chat line from showing, so the broadcast
			// replaces the message instead of doubling it.
			event.setCancelled(true);
			Bukkit.getServer().broadcastMessage(player.getDisplayName() + ": " + ChatColor.DARK_RED + message);
		}
	}

	public void onEnable() {
		Bukkit.getServer().getLogger().info("M02 Chat is now enabled and working fine.");
		// The plugin is passed as both listener and owner, so its three handlers go live when it
		// is enabled.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		Bukkit.getServer().getLogger().info("M02 Chat is now disabled. Bye.");
	}
	
	/**
	 * Every path returns true, so Bukkit never prints usage text, and command names other than "a"
	 * fall through and do nothing.
	 */
	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "" + ChatColor.ITALIC.toString() + "Console can't do that.");
			return true;
		}
		final Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("a")) {
			if (!p.hasPermission("server.staff")) {
				p.sendMessage(ChatColor.RED + "" + ChatColor.ITALIC.toString() + "You don't have permission to do that.");
				return true;
			}
			// With no arguments, the staff member gets the help text only.
			if (args.length == 0) {
				p.sendMessage(ChatColor.GREEN + "Welcome to the staff interface, the commands are currently as follows."
						+ " Some commands are still in development: sneak, desneak, fix, teleporter (CURRENTLY BROKEN), pvp, "
						+ "tnt, magikspartain, lizzyable, quillan, dogs2 and terminator. Start a sentence with /a to "
						+ "speak in staff chat.");
				return true;
			} else if (args.length == 1) {
					if (args[0].equalsIgnoreCase("fix")) {
						p.setHealth(20);
						p.setFoodLevel(20);
						p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD.toString() + "You have been fixed.");
				}
				if (args[0].equalsIgnoreCase("pvp")) {
					final PlayerInventory pi = p.getInventory();
					pi.clear();
					// Each kit clears the inventory first, so the items replace what the player
					// held rather than adding to it.
					pi.addItem(new ItemStack[] { new ItemStack(Material.DIAMOND_SWORD, 1) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.DIAMOND_HELMET, 1) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.DIAMOND_CHESTPLATE, 1) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.DIAMOND_LEGGINGS, 1) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.DIAMOND_BOOTS, 1) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.COOKED_BEEF, 64) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.GOLDEN_APPLE, 64) });
				}
				if (args[0].equalsIgnoreCase("magikspartain")) {
					final PlayerInventory pi = p.getInventory();
					pi.clear();
					final ItemStack awesome = new ItemStack(Material.BLAZE_ROD, 1);
					final ItemMeta awesomeMeta = awesome.getItemMeta();
					// This name must match the string tested in onEntityDamage, or the rod does
					// nothing when used.
					awesomeMeta.setDisplayName(ChatColor.RED + "!!WARNING!! Magik Stick -- Click on Mobs -- USE WITH CAUTION");
					awesome.setItemMeta(awesomeMeta);
					pi.addItem(new ItemStack[] { awesome });
				}
				if (args[0].equalsIgnoreCase("lizzyable")) {
					final PlayerInventory pi = p.getInventory();
					pi.clear();
					final ItemStack awesome = new ItemStack(Material.BLAZE_ROD, 1);
					final ItemMeta awesomeMeta = awesome.getItemMeta();
					awesomeMeta.setDisplayName(ChatColor.RED + "!!WARNING!! IT'S OVER 9000!!!!");
					awesome.setItemMeta(awesomeMeta);
					pi.addItem(new ItemStack[] { awesome });
				}
				if(args[0].equalsIgnoreCase("quillan")){
					final Random ran = new Random();
					// The sender is an online player, so the array has at least one entry and
					// nextInt gets a positive bound: with 3 players online, the index is 0, 1 or
					// 2.
					final int num = ran.nextInt(getServer().getOnlinePlayers().length);
					final Player play = getServer().getOnlinePlayers()[num];
					Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "" + ChatColor.BOLD.toString() + play.getName() + " was just Quillan'd in the face.");
					play.setHealth(0.0D);
				}
				if (args[0].equalsIgnoreCase("dogs2")) {
					// Looking the world up by the name of the player's own world gives back that
					// same world.
					final World world = Bukkit.getWorld(p.getWorld().getName());
					final Location l = p.getLocation();
					// All 20 wolves spawn at the player's exact location.
					for (int x = 0; x < 20; x++) {
						world.spawnCreature(l, EntityType.WOLF);
					}
				}
				if (args[0].equalsIgnoreCase("tnt")) {
					final PlayerInventory pi = p.getInventory();
					pi.clear();
					// A count of 128 is over the usual stack size of 64 for TNT, so it is likely
					// to fill two slots.
					pi.addItem(new ItemStack[] { new ItemStack(Material.TNT, 128) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.REDSTONE, 64) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.WATER_BUCKET, 1) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.DISPENSER, 1) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.STONE, 1) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.REDSTONE_TORCH_ON, 64) });
					pi.addItem(new ItemStack[] { new ItemStack(Material.LEVER, 64) });
				}
				if (args[0].equalsIgnoreCase("sneak")) {
					p.setSneaking(true);
					p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD.toString() + "You are now sneaking.");
				}
				if (args[0].equalsIgnoreCase("desneak")) {
					p.setSneaking(false);
					p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD.toString() + "You are no longer sneaking.");
				}
				if (args[0].equalsIgnoreCase("terminator")) {
					final ItemStack term = new ItemStack(Material.BLAZE_ROD, 1);
					final ItemMeta termMeta = term.getItemMeta();
					termMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD.toString() + "Ter-min-ate-or Wand");
					term.setItemMeta(termMeta);
					final PlayerInventory pi = p.getInventory();
					pi.clear();
					pi.addItem(new ItemStack[] { term });
				}
				if (args[0].equalsIgnoreCase("teleporter")) {
					final ItemStack tele = new ItemStack(Material.BLAZE_ROD, 1);
					final ItemMeta teleMeta = tele.getItemMeta();
					teleMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD.toString() + "Teleporter");
					tele.setItemMeta(teleMeta);
					final PlayerInventory pi = p.getInventory();
					pi.clear();
					pi.addItem(new ItemStack[] { tele });
				}
				
				// If none of the above commands get ticked off then we display the message of the staff member to all other staff members.
				if (!args[0].equalsIgnoreCase("fix")
					&& !args[0].equalsIgnoreCase("pvp")
					&& !args[0].equalsIgnoreCase("tnt")
					&& !args[0].equalsIgnoreCase("sneak")
					&& !args[0].equalsIgnoreCase("magikspartain")
					&& !args[0].equalsIgnoreCase("desneak")
					&& !args[0].equalsIgnoreCase("dogs2")
					&& !args[0].equalsIgnoreCase("terminator")
					&& !args[0].equalsIgnoreCase("quillan") 
					&& !args[0].equalsIgnoreCase("Lizzyable")
					&& !args[0].equalsIgnoreCase("teleporter")
				) {
					// A single word is sent only when it matches no subcommand name.
					final String word = args[0];
					// Only holders of server.staff receive the relayed word, and the sender also
					// sees it if they hold it.
					for (final Player player : Bukkit.getOnlinePlayers()) {
						if (player.hasPermission("server.staff")) {
							player.sendMessage(ChatColor.RED + sender.getName() + ": " + ChatColor.YELLOW.toString() + word);
						}
					}
					return true;
				}
				return true;
			}
			// For /a hello team, the line becomes the red name, then "hello " and "team " each in
			// yellow, ending with a trailing space.
			final StringBuilder str = new StringBuilder();
			str.append(ChatColor.RED + sender.getName() + ": ");
			for (int x = 0; x < args.length; x++) {
				str.append(ChatColor.YELLOW + args[x] + " ");
			}
			final String finalmessage = str.toString();
			for (final Player player : Bukkit.getOnlinePlayers()) {
				if (player.hasPermission("server.staff")) {
					player.sendMessage(finalmessage);
				}
			}
		}
		// Non-staff senders were already answered above, so this return covers finished staff chat
		// and commands other than "a".
		return true;
	}
}
