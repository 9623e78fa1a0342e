// Stand-in for the Bukkit server API: a bow or crossbow shot its projectile.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityShootBowEvent extends Event {
	private final Entity projectile;

	public EntityShootBowEvent(Entity projectile) {
		this.projectile = projectile;
	}

	public Entity getProjectile() {
		return projectile;
	}
}
