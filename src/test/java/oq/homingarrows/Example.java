/*
 * Runs the plugin by hand: loads it into target/plugins, fires an arrow along x past a mob at 12,
 * 0, 4, prints its place and velocity over ten ticks, then sends the reload command bare and with
 * an argument.
 */
package oq.homingarrows;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.util.Vector;

public class Example {
	public static void main(String[] args) throws Exception {
		Bukkit.loadPlugin(new File("target/plugins"));
		World world = new World();
		LivingEntity skeleton = new LivingEntity(new Location(world, 0, 0, 0));
		new LivingEntity(new Location(world, 12, 0, 4));
		AbstractArrow arrow = new AbstractArrow(new Location(world, 0, 1.62, 0), skeleton);
		arrow.setVelocity(new Vector(1.5, 0, 0));
		Bukkit.getPluginManager().callEvent(new EntityShootBowEvent(arrow));
		for (int tick = 1; tick <= 10; tick++) {
			Bukkit.tick();
			Vector v = arrow.getVelocity();
			// Bukkit.tick moves nothing, so the loop moves the arrow by its velocity; add changes
			// its location field in place.
			Location at = arrow.location.add(v);
			System.out.printf("tick %2d: arrow at %5.2f %5.2f %5.2f, velocity %5.2f %5.2f %5.2f%n", tick, at.x, at.y, at.z, v.x, v.y, v.z);
		}
		CommandSender console = message -> System.out.println("/arl: " + message);
		Bukkit.dispatchCommand(console, "arl");
		Bukkit.dispatchCommand(console, "arl now");
	}
}
