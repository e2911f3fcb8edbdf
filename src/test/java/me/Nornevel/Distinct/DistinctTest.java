/*
 * These tests run the plugin through the stub server in the stubs folder. Before each test, a new
 * server loads the plugin named in plugin.yml, and two players join: Steve as an operator and Alex
 * without operator status. Each test sends command lines as a player, then checks that player's
 * health, food, game mode, location or inventory, along with the messages they were sent. A
 * player's messages pile up in one list across commands, so an index into that list counts the
 * messages in the order they were sent.
 */
package me.Nornevel.Distinct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class DistinctTest {
	private Server server;
	private Player steve, alex;

	@BeforeEach
	public void start() throws Exception {
		// A new server per test runs onEnable again and starts with no players, so no health,
		// messages or items carry over from an earlier test.
		server = new Server();
		steve = server.join("Steve");
		// The stub's hasPermission returns the op flag, so Steve passes every permission check
		// while Alex fails each one.
		steve.setOp(true);
		// Alex joins second and is placed at x = 16, not Steve's x = 0, so the teleport tests
		// compare two different locations.
		alex = server.join("Alex");
	}

	@Test
	public void healsOneselfAndAnother() {
		steve.setHealth(3.0);
		alex.setHealth(5.0);
		server.dispatchCommand(steve, "heal");
		assertEquals(20.0, steve.getHealth());
		assertEquals(Arrays.asList("§a§lYou have been healed!"), steve.getMessages());
		server.dispatchCommand(steve, "heal alex");
		assertEquals(20.0, alex.getHealth());
		assertEquals(Arrays.asList("§a§lYou have been healed by: §c§lSteve"), alex.getMessages());
		// Index 1 because the self-heal above already put the first message in Steve's list.
		assertEquals("§6§lYou have healed: §c§lAlex", steve.getMessages().get(1));
	}

	@Test
	public void feedsOneselfAndAnother() {
		steve.setFoodLevel(4);
		alex.setFoodLevel(6);
		server.dispatchCommand(steve, "feed");
		server.dispatchCommand(steve, "feed Alex");
		assertEquals(20, steve.getFoodLevel());
		assertEquals(20, alex.getFoodLevel());
		assertEquals(Arrays.asList("§6§lYou have been fed!", "§6§lYou have fed: §c§lAlex"), steve.getMessages());
		assertEquals(Arrays.asList("§6§lYou have been fed by: §c§lSteve"), alex.getMessages());
	}

	@Test
	public void setsOwnGameMode() {
		server.dispatchCommand(steve, "gm c");
		assertEquals(GameMode.CREATIVE, steve.getGameMode());
		server.dispatchCommand(steve, "gm a");
		assertEquals(GameMode.ADVENTURE, steve.getGameMode());
		server.dispatchCommand(steve, "gm s");
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		// Each of the three gm commands adds one message, so index 2 is the one from "gm s".
		assertEquals("§e§lYou changed your gamemode to: §9§lSurvival", steve.getMessages().get(2));
	}

	@Test
	public void setsAnotherPlayersGameMode() {
		server.dispatchCommand(steve, "gmpc Alex");
		assertEquals(GameMode.CREATIVE, alex.getGameMode());
		server.dispatchCommand(steve, "gmpa Alex");
		assertEquals(GameMode.ADVENTURE, alex.getGameMode());
		server.dispatchCommand(steve, "gmps Alex");
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
		// Alex gets one message per gmp command, and the third, at index 2, is for survival.
		assertEquals("§e§lYour gamemode has been changed to: §9§lSurvival§e§l by: §c§lSteve", alex.getMessages().get(2));
	}

	@Test
	public void teleportsToAnotherPlayer() {
		Location there = alex.getLocation();
		server.dispatchCommand(steve, "tp Alex");
		// assertSame passes only if Steve now holds this very Location object, which the stub's
		// teleport stores as given.
		assertSame(there, steve.getLocation());
		assertEquals(Arrays.asList("§6§lYou have been teleported to: §c§lAlex"), steve.getMessages());
	}

	@Test
	public void teleportsAnotherPlayerHere() {
		Location here = steve.getLocation();
		server.dispatchCommand(steve, "tphere Alex");
		assertSame(here, alex.getLocation());
		assertEquals(Arrays.asList("§6§lYou have been teleported to §c§lSteve"), alex.getMessages());
	}

	@Test
	public void swapsHeldItemAndHelmet() {
		ItemStack pumpkin = new ItemStack(Material.PUMPKIN), helmet = new ItemStack(Material.DIAMOND_HELMET);
		steve.getInventory().setItemInHand(pumpkin);
		steve.getInventory().setHelmet(helmet);
		server.dispatchCommand(steve, "hat");
		assertSame(pumpkin, steve.getInventory().getHelmet());
		assertSame(helmet, steve.getItemInHand());
		assertEquals(Arrays.asList("§d§lYou changed your hat!"), steve.getMessages());
	}

	@Test
	public void refusesPlayersWithoutPermission() {
		steve.setHealth(5.0);
		// Each command is sent by Alex, who is not an operator, and must give exactly one refusal.
		// Removing that message leaves the list empty for the next round.
		for (String command : new String[] { "heal Steve", "feed", "gm c", "gmps Steve", "gmpc Steve", "gmpa Steve", "tp Steve", "tphere Steve", "hat" }) {
			server.dispatchCommand(alex, command);
			assertEquals("§c§lYou do not have permission to execute this command!", alex.getMessages().remove(0));
		}
		// Steve's health is still 5, so "heal Steve" was refused without healing him.
		assertEquals(5.0, steve.getHealth());
		assertEquals(GameMode.SURVIVAL, steve.getGameMode());
		// An empty list here shows that no command sent a second message after its refusal.
		assertEquals(0, alex.getMessages().size());
	}

	@Test
	public void refusesTheConsoleAndPlayersNotOnline() {
		List<String> console = new ArrayList<String>();
		// A method reference works as the sender because CommandSender has one abstract method.
		// The list stands in for the console, which is not a Player.
		server.dispatchCommand(console::add, "heal");
		assertEquals(Arrays.asList("§c§lOnly players can execute this command!"), console);
		for (String label : new String[] { "heal", "feed", "gmps", "gmpc", "gmpa", "tp", "tphere" }) {
			// Herobrine never joined, so the server's getPlayer returns null for that name.
			server.dispatchCommand(steve, label + " Herobrine");
			assertEquals(Arrays.asList("§c§lThat player is not online!"), steve.getMessages());
			steve.getMessages().clear();
		}
	}

	@Test
	public void givesUsageWithoutArgument() {
		server.dispatchCommand(steve, "gm");
		server.dispatchCommand(steve, "gmps");
		server.dispatchCommand(steve, "tp");
		// The three usage lines come in the order the commands were sent.
		assertEquals(Arrays.asList("§c§lUsage: §e§l/Gm <C, S, A>", "§c§lUsage: §e§l/Gm <C, S, A> <t>", "§cUsage: §6§l/tp <p>"), steve.getMessages());
	}

	@Test
	public void hatWithEmptyHandChangesNothing() {
		ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
		steve.getInventory().setHelmet(helmet);
		server.dispatchCommand(steve, "hat");
		assertSame(helmet, steve.getInventory().getHelmet());
		// With nothing set in hand, the stub inventory returns a fresh AIR stack instead of null.
		assertEquals(Material.AIR, steve.getItemInHand().getType());
		assertEquals(0, steve.getMessages().size());
	}

	@Test
	public void logsToTheConsole() throws Exception {
		List<String> lines = new ArrayList<String>();
		// The filter records each message that passes through the "Minecraft" logger. Because
		// List.add returns true, the records are still logged as usual.
		Logger.getLogger("Minecraft").setFilter(record -> lines.add(record.getMessage()));
		// The constructor calls onEnable and shutdown calls onDisable, which gives the first two
		// expected lines.
		new Server().shutdown();
		new Distinct().sendMessage(steve, "hello");
		// Clearing the filter stops later tests from adding to this list.
		Logger.getLogger("Minecraft").setFilter(null);
		assertEquals(Arrays.asList("Enabled", "Disabled", "[Second Plugin]hello"), lines);
	}
}
