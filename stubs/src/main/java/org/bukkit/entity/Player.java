// Stand-in for the Bukkit API (not the real one): a player standing still in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final World world;
	private final double x, y, z;

	public Player (String name, World world, double x, double y, double z) {
		super(name);
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location getLocation () {
		return new Location(x, y, z);
	}

	public World getWorld () {
		return world;
	}
}
