// A stand-in for the Bukkit API: a player on the stand-in server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = 20.0;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location location;
	private boolean op;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	// no plugin grants distinct.* permissions, so Bukkit's default holds: operators have them
	public boolean hasPermission(String name) {
		return op;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * This stub stores any value. Bukkit throws IllegalArgumentException for health below zero or
	 * above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
}
