// Stand-in for the Bukkit API (not the real one): the item types the plug-in drops.
package org.bukkit;

public enum Material {
	COBBLESTONE, APPLE, ROTTEN_FLESH, COOKED_BEEF, CARROT_ITEM, BREAD, MUSHROOM_SOUP,
	GRILLED_PORK, COOKED_CHICKEN, BAKED_POTATO, COOKIE, PUMPKIN_PIE, MELON, COOKED_FISH
}
