// Stand-in for the Bukkit server API: a world of entities and solid blocks.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Entity;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {
	public final List<Entity> entities = new ArrayList<Entity>();
	/** The coordinates {x, y, z} of each solid block. */
	public final Set<List<Integer>> solidBlocks = new HashSet<List<Integer>>();

	/** The entities inside the box reaching x, y and z from the location. */
	public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> nearby = new ArrayList<Entity>();
		for (Entity entity : entities) {
			Vector offset = entity.getLocation().subtract(location).toVector();
			if (Math.abs(offset.x) <= x && Math.abs(offset.y) <= y && Math.abs(offset.z) <= z) nearby.add(entity);
		}
		return nearby;
	}

	/** Walks the ray in small steps to the first solid block within maxDistance, else null. */
	public RayTraceResult rayTraceBlocks(Location start, Vector direction, double maxDistance, FluidCollisionMode fluidCollisionMode, boolean ignorePassableBlocks) {
		Vector unit = direction.clone().normalize();
		for (double distance = 0; distance < maxDistance; distance += 0.05) {
			Vector point = start.toVector().add(unit.clone().multiply(distance));
			List<Integer> block = Arrays.asList((int) Math.floor(point.x), (int) Math.floor(point.y), (int) Math.floor(point.z));
			if (solidBlocks.contains(block)) return new RayTraceResult();
		}
		return null;
	}
}
