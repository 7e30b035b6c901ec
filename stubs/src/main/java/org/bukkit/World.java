// Stand-in for the Bukkit API (not the real one): a world that keeps what is dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	public final List<String> drops = new ArrayList<>();

	/**
	 * Records the drop as text; Bukkit spawns an item and returns it.
	 */
	public void dropItem (Location location, ItemStack item) {
		String drop = item + " at " + location.x + ", " + location.y + ", " + location.z;
		drops.add(drop);
		System.out.println("Dropped " + drop);
	}
}
