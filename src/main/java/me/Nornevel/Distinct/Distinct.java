/*
 * Bukkit plugin main class that logs a line on enable and disable and handles player chat
 * commands: heal, feed, game mode changes for yourself or another player, teleporting to or
 * summoning a player, and moving the held item onto the head. onCommand is the single entry point.
 * It rejects senders that are not players, picks a branch by comparing the command label without
 * regard to case, checks that branch's distinct.* permission, then acts on how many arguments were
 * given. Target players are looked up by name through the server, and when no one matches the
 * sender gets the shared not-online reply.
 */
package me.Nornevel.Distinct;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Distinct extends JavaPlugin {
	/**
	 * The shared server logger; both sendMessage and sendConsole write to it.
	 */
	private Logger logger = Logger.getLogger("Minecraft");

	public void sendMessage(Player player, String Message) {
		// The bracketed tag is joined straight onto the text with no space between them, and the
		// output goes to the server log rather than to any chat.
		logger.info("[Second Plugin]"+Message);
	}

	public void onEnable(){
		sendConsole("Enabled");
	}
	
	
	
	public void onDisable(){
		sendConsole("Disabled");
	}
	
	private void sendConsole(String message){
		logger.info(message);
	}
	
	/**
	 * Returns true so a caller can write `return sendNotOnline(player)` and end command handling
	 * with that result in one step.
	 */
	private boolean sendNotOnline(Player player) {
		// ChatColor.RED.toString() is needed because two enum values joined with + would not
		// compile as String concatenation; starting from a String makes every later + append.
		player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "That player is not online!");
		return true;
	}
	
	/**
	 * Every path returns true, which tells Bukkit the command was handled, so the usage text from
	 * the plugin descriptor is never shown; all feedback comes from the messages sent here.
	 */
	public boolean onCommand(CommandSender sender, Command command, String CommandLabel, String[] args) {
		// The casts and player-only calls below need a Player, so console and command-block
		// senders stop here.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "Only players can execute this command!");
			return true;
		}
		final Player player = (Player) sender;
		if (CommandLabel.equalsIgnoreCase("Heal")) {
			if (player.hasPermission("distinct.heal") == false) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have permission to execute this command!");
				return true; 
			}
			
			// With no arguments the sender heals themselves. With exactly one, the argument names
			// the target. Two or more match neither branch, so nothing changes and no message is
			// sent.
			if (args.length == 0) { 
				// 20.0 is a full bar only for a player with the default maximum health.
				player.setHealth(20.0); 
				player.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "You have been healed!");
			} else if (args.length == 1) {
				// The server looks the name up among online players and returns null when none
				// matches, so the null check must come before the target is used.
				Player recruitPlayer = player.getServer().getPlayer(args[0]);
				if (recruitPlayer == null) {
					return sendNotOnline(player);
				}
				recruitPlayer.setHealth(20.0); 
				recruitPlayer.sendMessage(ChatColor.GREEN.toString() + ChatColor.BOLD + "You have been healed by: " + ChatColor.RED.toString() + ChatColor.BOLD + player.getName());
				player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "You have healed: " + ChatColor.RED.toString() + ChatColor.BOLD + recruitPlayer.getName());
			}
		} else if (CommandLabel.equalsIgnoreCase("Feed")) {
			if (player.hasPermission("distinct.feed") == false) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have permission to execute this command!");
				return true;
			}
			
			// Follows the same argument rules as Heal; 20 is the top food level.
			if (args.length == 0) {
				player.setFoodLevel(20);
				player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "You have been fed!");
			} else if (args.length == 1) {
				Player recruitPlayer = player.getServer().getPlayer(args[0]);
				if (recruitPlayer == null) {
					return sendNotOnline(player);
				}
				recruitPlayer.setFoodLevel(20); 
				recruitPlayer.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "You have been fed by: " + ChatColor.RED.toString() + ChatColor.BOLD + player.getName());
				player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "You have fed: " + ChatColor.RED.toString() + ChatColor.BOLD + recruitPlayer.getName());
			}
		} else if (CommandLabel.equalsIgnoreCase("Gm")) {
			if (player.hasPermission("distinct.gm") == false) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have permission to execute this command!");
				return true;
			} 
			
			// Only args[0] is read, so extra arguments are ignored. A letter other than S, C or A,
			// compared without regard to case, falls through silently.
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "Usage: " + ChatColor.YELLOW.toString() + ChatColor.BOLD + "/Gm <C, S, A>");
			} else if (args[0].equalsIgnoreCase("S")) {
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "You changed your gamemode to: " + ChatColor.BLUE.toString() + ChatColor.BOLD + "Survival");				
			} else if (args[0].equalsIgnoreCase("C")) {
				player.setGameMode(GameMode.CREATIVE);
				player.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "You changed your gamemode to: " + ChatColor.RED.toString() + ChatColor.BOLD + "Creative");
			} else if (args[0].equalsIgnoreCase("A")) {
				player.setGameMode(GameMode.ADVENTURE);
				player.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "You changed your gamemode to: " + ChatColor.GOLD.toString() + ChatColor.BOLD + "Adventure");
			}
		} else if (CommandLabel.equalsIgnoreCase("GmpS")) {
			if (player.hasPermission("distinct.gmps") == false) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have permission to execute this command!");
				return true;
			} 
			
			// GmpS, GmpC and GmpA each set one fixed mode on the named player. The single argument
			// is therefore a player name, not a mode letter.
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "Usage: " + ChatColor.YELLOW.toString() + ChatColor.BOLD + "/Gm <C, S, A> <t>");
			} else if (args.length == 1) {
				Player recruitPlayer = player.getServer().getPlayer(args[0]);
				if (recruitPlayer == null) {
					return sendNotOnline(player);
				}
				// The target gets a message naming who changed their mode, and the sender gets a
				// confirmation naming the target.
				recruitPlayer.setGameMode(GameMode.SURVIVAL);
				recruitPlayer.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Your gamemode has been changed to: " + ChatColor.BLUE.toString() + ChatColor.BOLD + "Survival" + ChatColor.YELLOW.toString() + ChatColor.BOLD + " by: " + ChatColor.RED.toString() + ChatColor.BOLD + player.getName());
				player.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "You changed: " + ChatColor.RED.toString() + ChatColor.BOLD + recruitPlayer.getName() + ChatColor.RED.toString() + ChatColor.BOLD + "'s" + ChatColor.YELLOW.toString() + ChatColor.BOLD + " gamemode to: " + ChatColor.BLUE.toString() + ChatColor.BOLD + "Survival");
			}
		} else if (CommandLabel.equalsIgnoreCase("GmpC")) {
			if (player.hasPermission("distinct.gmpc") == false) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have permission to execute this command!");
				return true;
			} 
			
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "Usage: " + ChatColor.YELLOW.toString() + ChatColor.BOLD + "/Gm <C, S, A> <t>");
			} else if (args.length == 1) {
				Player recruitPlayer = player.getServer().getPlayer(args[0]);
				if (recruitPlayer == null) {
					return sendNotOnline(player);
				}
				recruitPlayer.setGameMode(GameMode.CREATIVE);
				recruitPlayer.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Your gamemode has been changed to: " + ChatColor.RED.toString() + ChatColor.BOLD + "Creative" + ChatColor.YELLOW.toString() + ChatColor.BOLD + " by: " + ChatColor.RED.toString() + ChatColor.BOLD + player.getName());
				player.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "You changed: " + ChatColor.RED.toString() + ChatColor.BOLD + recruitPlayer.getName() + ChatColor.RED.toString() + ChatColor.BOLD + "'s" + ChatColor.YELLOW.toString() + ChatColor.BOLD + " gamemode to: " + ChatColor.RED.toString() + ChatColor.BOLD + "Creative");
			}
		} else if (CommandLabel.equalsIgnoreCase("GmpA")) {
			if (player.hasPermission("distinct.gmpa") == false) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have permission to execute this command!");
				return true;
			} 
			
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "Usage: " + ChatColor.YELLOW.toString() + ChatColor.BOLD + "/Gm <C, S, A> <t>");
			} else if (args.length == 1) {
				Player recruitPlayer = player.getServer().getPlayer(args[0]);
				if (recruitPlayer == null) {
					return sendNotOnline(player);
				}
				recruitPlayer.setGameMode(GameMode.ADVENTURE);
				recruitPlayer.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "Your gamemode has been changed to: " + ChatColor.GOLD.toString() + ChatColor.BOLD + "Adventure" + ChatColor.YELLOW.toString() + ChatColor.BOLD + " by: " + ChatColor.RED.toString() + ChatColor.BOLD + player.getName());
				player.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "You changed: " + ChatColor.RED.toString() + ChatColor.BOLD + recruitPlayer.getName() + ChatColor.RED.toString() + ChatColor.BOLD + "'s" + ChatColor.YELLOW.toString() + ChatColor.BOLD + " gamemode to: " + ChatColor.GOLD.toString() + ChatColor.BOLD + "Adventure");
			}
		} else if (CommandLabel.equalsIgnoreCase("Tp")) {
			if (player.hasPermission("distinct.tp") == false) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have permission to execute this command!");
				return true;
			} 
			
			// Tp moves the sender to the target. Tphere below does the reverse.
			if (args.length == 0) {
				// This line can start with ChatColor.RED + "Usage: " without toString() because
				// the string literal already makes the expression a String.
				player.sendMessage(ChatColor.RED + "Usage: " + ChatColor.GOLD.toString() + ChatColor.BOLD + "/tp <p>");
			} else if (args.length == 1) {
				Player recruitPlayer = player.getServer().getPlayer(args[0]);
				if (recruitPlayer == null) {
					return sendNotOnline(player);
				}
				// The location is taken once at this moment, so the sender lands where the target
				// stood at the time of the command.
				Location recruitPlayerLocation = recruitPlayer.getLocation();
				
				player.teleport(recruitPlayerLocation);
				player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "You have been teleported to: " + ChatColor.RED.toString() + ChatColor.BOLD + recruitPlayer.getName());
			}
		} else if (CommandLabel.equalsIgnoreCase("Tphere")) {
			if (player.hasPermission("distinct.tphere") == false) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have permission to execute this command!");
				return true;
			} 
			
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED + "Usage: " + ChatColor.GOLD.toString() + ChatColor.BOLD + "/tp <p>");
			} else if (args.length == 1) {
				Player recruitPlayer = player.getServer().getPlayer(args[0]);
				if (recruitPlayer == null) {
					return sendNotOnline(player);
				}
				// The sender's current location becomes the target's destination. Only the target
				// moves.
				Location playerLocation = player.getLocation();
				
				recruitPlayer.teleport(playerLocation);
				player.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "You teleported: " + ChatColor.RED.toString() + ChatColor.BOLD + recruitPlayer.getName() + ChatColor.GOLD.toString() + ChatColor.BOLD + " to yourself");
				recruitPlayer.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "You have been teleported to " + ChatColor.RED.toString() + ChatColor.BOLD + player.getName());
			}
		} else if (CommandLabel.equalsIgnoreCase("Hat")) {
			if (player.hasPermission("distinct.hat") == false) {
				player.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "You do not have permission to execute this command!");
				return true;
			}
			
			// When the hand holds nothing, this branch is empty, so the inventory is left as it is
			// and no message is sent.
			if (player.getItemInHand().getType() == Material.AIR) {
				
			} else {
				// Both stacks are read before either setter runs. That is what makes this a swap:
				// if the helmet were set first without saving the old reference, the old helmet
				// would be lost.
				ItemStack itemHand = player.getItemInHand();
				PlayerInventory inventory = player.getInventory();
				ItemStack itemHead = inventory.getHelmet();
				
				// swap the held item with the current helmet
				inventory.setHelmet(itemHand);
				// The previous helmet, which may be an empty slot, goes back into the hand the
				// item came from.
				inventory.setItemInHand(itemHead);
	
				player.sendMessage(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "You changed your hat!");
			}
		}

		// Reached after every branch and after unmatched labels, so every command registered to
		// this plugin counts as handled.
		return true; 
	}
}
