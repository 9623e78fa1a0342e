// Stand-in for the Bukkit server API: an entity; getLocation and getVelocity return copies.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	public final Location location;
	private Vector velocity = new Vector(0, 0, 0);
	public boolean inWater;

	/** Spawns the entity into the location's world. */
	public Entity(Location location) {
		this.location = location;
		getWorld().entities.add(this);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	/** False once the entity is removed from its world. */
	public boolean isValid() {
		return getWorld().entities.contains(this);
	}

	public boolean isInWater() {
		return inWater;
	}

	public void remove() {
		getWorld().entities.remove(this);
	}
}
