// A stand-in for the Bukkit API: a few items.
package org.bukkit;

public enum Material {
	AIR, PUMPKIN, DIAMOND_HELMET, DIAMOND_SWORD
}
