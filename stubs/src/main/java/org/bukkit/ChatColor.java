// A stand-in for the Bukkit API: chat colours and their codes.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a'), GOLD('6'), YELLOW('e'), BLUE('9'), LIGHT_PURPLE('d'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
