// Stand-in for the Bukkit server API: an arrow, and who shot it.
package org.bukkit.entity;

import org.bukkit.Location;

public class AbstractArrow extends Entity {
	private final LivingEntity shooter;

	public AbstractArrow(Location location, LivingEntity shooter) {
		super(location);
		this.shooter = shooter;
	}

	public LivingEntity getShooter() {
		return shooter;
	}
}
