// Stand-in for the Bukkit server API: a projectile hit an entity or a block.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {
	private final Entity projectile;
	private final Block hitBlock;
	private final BlockFace hitBlockFace;

	public ProjectileHitEvent(Entity projectile, Block hitBlock, BlockFace hitBlockFace) {
		this.projectile = projectile;
		this.hitBlock = hitBlock;
		this.hitBlockFace = hitBlockFace;
	}

	public Entity getEntity() {
		return projectile;
	}

	public Block getHitBlock() {
		return hitBlock;
	}

	public BlockFace getHitBlockFace() {
		return hitBlockFace;
	}
}
