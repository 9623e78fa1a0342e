// Stand-in for the Bukkit server API: a living entity, with eyes 1.62 blocks above its feet.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
	public LivingEntity(Location location) {
		super(location);
	}

	public Location getEyeLocation() {
		return getLocation().add(new Vector(0, 1.62, 0));
	}
}
