// A stand-in for a Bukkit server, the start of the program here: it loads the plugin that plugin.yml names,
// lets players join and hands their commands to the plugin. main reads lines from standard input:
//   op NAME | give NAME ITEM | NAME /command args
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public Player join(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			player = new Player(this, name, new Location(16 * players.size(), 64, 0));
			players.put(name.toLowerCase(), player);
		}
		return player;
	}

	/**
	 * This stub finds a player only by an exact, case-insensitive name. Bukkit's getPlayer also
	 * matches an online player whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * Bukkit's dispatchCommand returns a boolean and declares CommandException. This stub returns
	 * nothing and turns any RuntimeException into a chat message.
	 */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0].toLowerCase();
		if (!commands.containsKey(label)) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + label);
			}
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}

	public void shutdown() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			try {
				if (words[0].equals("op")) {
					server.join(words[1]).setOp(true);
				} else if (words[0].equals("give")) {
					server.join(words[1]).getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase())));
				} else if (words[1].startsWith("/")) {
					server.dispatchCommand(server.join(words[0]), line.substring(line.indexOf('/') + 1));
				} else {
					throw new IllegalArgumentException(line);
				}
			} catch (RuntimeException e) {
				System.out.println("? op NAME | give NAME ITEM | NAME /command args");
				continue;
			}
			for (Player player : server.players.values()) {
				for (String message : player.getMessages()) {
					System.out.println(player.getName() + " < " + message);
				}
				player.getMessages().clear();
			}
			for (Player player : server.players.values()) {
				System.out.println(player.getName() + ": health " + player.getHealth() + ", food " + player.getFoodLevel() + ", " + player.getGameMode()
						+ ", at " + player.getLocation() + ", hand " + player.getItemInHand() + ", helmet " + player.getInventory().getHelmet());
			}
		}
		server.shutdown();
	}
}
