// Stand-in for the Bukkit API (not the real one): a place in the world.
package org.bukkit;

public class Location {
	double x, y, z;

	public Location (double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX () {
		return x;
	}

	public double getZ () {
		return z;
	}

	public void setX (double x) {
		this.x = x;
	}

	public void setY (double y) {
		this.y = y;
	}

	public void setZ (double z) {
		this.z = z;
	}
}
