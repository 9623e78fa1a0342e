/*
 * Feeds ArrowManager from Bukkit events. Arrows shot from bows or crossbows start being tracked,
 * and projectiles that hit a block stop being tracked.
 */
package oq.homingarrows.managers;

import oq.homingarrows.HomingArrows;

import org.bukkit.entity.AbstractArrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

public class EventManager implements Listener {
	HomingArrows pl;
	public EventManager(HomingArrows pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void entityShootBowEvent(EntityShootBowEvent e) {
		//crossbows can also shoot fireworks, which are not arrows
		if (!(e.getProjectile() instanceof AbstractArrow)) return;
		pl.aManager.add((AbstractArrow) e.getProjectile());
	}
	
	@EventHandler
	public void projectileHitEvent(ProjectileHitEvent e) {
		// Entity hits return here, so only block hits untrack a projectile. Removing an untracked
		// one, such as a trident, changes nothing.
		if (e.getHitBlock() == null) return;
		if (e.getHitBlockFace() == null) return;
		pl.aManager.remove(e.getEntity());
	}
}
