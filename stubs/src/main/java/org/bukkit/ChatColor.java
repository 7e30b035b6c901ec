// Stand-in for the Bukkit API (not the real one): the colour codes the plug-in sends.
package org.bukkit;

public enum ChatColor {
	RED('c'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor (char code) {
		this.code = code;
	}

	@Override
	public String toString () {
		return "\u00a7" + code;
	}
}
