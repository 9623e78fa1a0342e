package oq.homingarrows.managers;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import oq.homingarrows.HomingArrows;

import org.bukkit.FluidCollisionMode;
import org.bukkit.Location;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Trident;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class ArrowManager {
	HomingArrows pl;
	/**
	 * Maps each tracked arrow to its current target. A null value means no target.
	 */
	Map<AbstractArrow, LivingEntity> arrowList = new HashMap<AbstractArrow, LivingEntity>();
	/**
	 * Arrows flagged during the tick loop, removed by purgeInvalids at the start of the next tick.
	 */
	Set<AbstractArrow> invalidsInList = new HashSet<AbstractArrow>();
	
	public ArrowManager(HomingArrows pl) {
		this.pl = pl;
	}
	
	/**
	 * Adds the entity to the arrow list.
	 */
	public void add(AbstractArrow entity) {
		if (entity instanceof Trident) return;
		// Re-adding an arrow that is already tracked resets its target to null.
		arrowList.put(entity, null);
	}
	
	/**
	 * Removes the entity from the arrow list.
	 */
	public void remove(Entity entity) {
		arrowList.remove(entity);
	}
	
	/**
	 * @return A collection of arrows with their targets associated.
	 */
	public Collection<Map.Entry<AbstractArrow, LivingEntity>> getArrowListWithTarget() {
		// Returns a live view, so changes to the map show through it.
		return arrowList.entrySet();
	}
	
	/**
	 * @return The entire arrowlist.
	 */
	public Collection<AbstractArrow> getArrowList() {
		return arrowList.keySet();
	}
	
	/**
	 * Actually removes the invalid arrows.
	 */
	public void purgeInvalids() {
		if (invalidsInList.isEmpty()) return;
		
		for (AbstractArrow arrow: invalidsInList) {
			arrowList.remove(arrow);
		}
		invalidsInList.clear();
	}
	
	/**
	 * Checks if the arrow is valid to be processed.
	 */
	boolean isValid(AbstractArrow arrow) {
		//Checks if the arrow still exists, is moving and is not in water.
		if (arrow.isValid() && arrow.getVelocity().length() > 0 && !arrow.isInWater()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Updates the arrow's velocity towards its target.
	 */
	public void updateVelocity(AbstractArrow arrow) {
		//Checks if the arrow is still valid and therefore actually exists.
		if (!isValid(arrow)) {
			invalidsInList.add(arrow);
			return;
		}
		
		//If current target exists and is separated by wall, UNSET
		LivingEntity target = arrowList.get(arrow);
		// Line of sight is rechecked every tick. A blocked target is dropped and a new one is
		// picked.
		if (target != null && isSeparatedByWall(arrow, target)) target = null;
		
		//If there isnt currently a target or the target was unset for being separated by a wall, get next possible one.
		if (target == null) for (LivingEntity currentEntity: getPotentialTargets(arrow)) {
			if (!isSeparatedByWall(arrow, currentEntity)) {
				target = currentEntity;
				break;
			}
		}
		
		// Stored even when null, so a lost target is cleared.
		arrowList.put(arrow, target);
		
		//No target found, nothing to steer towards.
		if (target == null) return;
		
		//Update velocity
		arrow.setVelocity(generateNewVelocity(arrow, target));
	}
	
	/**
	 * Returns the living entities in range and in front of the arrow, sorted by angle to the arrow's path.
	 */
	List<LivingEntity> getPotentialTargets(AbstractArrow arrow) {
		int range = pl.getConfig().getInt("detectionrange");
		// The sizes are half-extents, so a range of 10 searches a 20×20×20 box. The filter keeps
		// entities whose eyes give a positive dot product with the flight direction; anything
		// level with or behind the arrow is dropped.
		Collection<Entity> entities = arrow.getWorld().getNearbyEntities(arrow.getLocation(), range, range, range);
		
		//keep the living entities in front of the arrow other than the shooter, and convert them to LivingEntities.
		List<LivingEntity> aliveInFront = entities.stream()
				.filter(e -> (e instanceof LivingEntity && 
						((LivingEntity)e).getEyeLocation().subtract(arrow.getLocation()).toVector().dot(arrow.getVelocity().normalize()) > 0) && 
						!e.equals(arrow.getShooter()))
				.map(e -> (LivingEntity) e)
				.collect(Collectors.toList());

		//sort by smallest angle to the arrow's path
		aliveInFront.sort(new Comparator<LivingEntity>() {
			@Override
			public int compare(LivingEntity o1, LivingEntity o2) {
				// This is safe from division by zero because isValid already required a nonzero
				// velocity.
				Double o1d = pl.utils.angle(o1.getEyeLocation().subtract(arrow.getLocation()).toVector(), arrow.getVelocity());
				Double o2d = pl.utils.angle(o2.getEyeLocation().subtract(arrow.getLocation()).toVector(), arrow.getVelocity());
				return o1d.compareTo(o2d);
			}
		});		
		return aliveInFront;
	}

	/**
	 * Checks if a block lies between the Source Entity and the End entity.
	 */
	boolean isSeparatedByWall(Entity source, Entity end) {
		// Missing or dead entities count as blocked, so they are never chosen or kept.
		if (source == null || !source.isValid()) return true;
		if (end == null || !end.isValid()) return true;
		
		Location sourceLoc = source.getLocation();
		Location endLoc = end.getLocation();
		
		// Entities in different worlds count as blocked, since a ray cannot cross worlds.
		if (!sourceLoc.getWorld().equals(endLoc.getWorld())) return true;
		// subtract changes endLoc in place. Only its world is read afterwards.
		Vector sourceToEnd = endLoc.subtract(sourceLoc).toVector();
		
		// The ray runs between feet locations. Fluid source blocks stop it, and passable blocks
		// are ignored.
		@SuppressWarnings("deprecation")
		RayTraceResult rayTraceResult = endLoc.getWorld().rayTraceBlocks(sourceLoc, sourceToEnd, sourceToEnd.length(), FluidCollisionMode.SOURCE_ONLY, true);
		
		if (rayTraceResult == null) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Magic method that generates and returns a vector representing the new velocity to be set.
	 */
	Vector generateNewVelocity(AbstractArrow arrow, LivingEntity target) {
		if (pl.getConfig().getBoolean("aimlock") == true) {
			// Points straight at the target's eyes while keeping the current speed.
			return target.getEyeLocation().subtract(arrow.getLocation()).toVector().normalize().multiply(arrow.getVelocity().length());
		} else {
			// Example: velocity (2,0,0), target offset (3,4,0), distance 5. The projection is
			// (5,0,0) and the correction is (-2,4,0). With strength 0.1 the new velocity is about
			// (1.95,0.43,0), still at speed 2.
			Vector arrowToTarget = target.getEyeLocation().subtract(arrow.getLocation()).toVector();
			Vector arrowPathUnitVec = arrow.getVelocity().normalize();
			Vector projectedVec = arrowPathUnitVec.multiply(arrowToTarget.length());
			Vector vectorUpwards = arrowToTarget.subtract(projectedVec);
			Double speed = arrow.getVelocity().length();
			return (arrow.getVelocity().clone().add(vectorUpwards.multiply(pl.getConfig().getDouble("strength"))).normalize()).multiply(speed);
		}
	}
}
