// Stand-in for the Bukkit server API: a position in a world; add and subtract change it.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World world;
	public double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location add(Vector v) {
		x += v.x;
		y += v.y;
		z += v.z;
		return this;
	}

	public Location subtract(Location l) {
		return add(l.toVector().multiply(-1));
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}
}
