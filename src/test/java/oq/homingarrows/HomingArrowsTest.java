/*
 * Each test loads the plugin afresh with its data folder in a JUnit temp directory, spawns mobs
 * and arrows into one world, fires events, ticks by hand and checks velocities, the tracked arrows
 * and command replies. Arrows start at 1.62 over the origin, level with every mob's eyes.
 */
package oq.homingarrows;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Trident;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HomingArrowsTest {
	static final String FORMAT = "\u00a78[\u00a76HomingArrows\u00a78] \u00a77";
	@TempDir
	File plugins;
	HomingArrows pl;
	List<String> replies = new ArrayList<String>();
	/**
	 * Declared before shooter so it exists when that field's mob call runs; JUnit builds a new
	 * instance, and so a new world, for each test.
	 */
	World world = new World();
	/** Stands in the arrows' path, where it would be the best target. */
	LivingEntity shooter = mob(3, 0);

	@BeforeEach
	void load() throws Exception {
		pl = (HomingArrows) Bukkit.loadPlugin(plugins);
	}

	void write(String file, String yaml) throws Exception {
		Files.write(new File(plugins, "HomingArrows/" + file).toPath(), yaml.getBytes("UTF-8"));
	}

	void aimlock() throws Exception {
		write("config.yml", "detectionrange: 20\naimlock: true\nnegateformat: '!!'\n");
		Bukkit.dispatchCommand(replies::add, "arl");
	}

	/** A mob whose eyes are at x, 1.62, z, level with the arrows. */
	LivingEntity mob(double x, double z) {
		return new LivingEntity(new Location(world, x, 0, z));
	}

	/** Fires the bow shot of an arrow at eye height over the origin. */
	AbstractArrow shoot(AbstractArrow arrow, double vx) {
		arrow.setVelocity(new Vector(vx, 0, 0));
		Bukkit.getPluginManager().callEvent(new EntityShootBowEvent(arrow));
		return arrow;
	}

	AbstractArrow shoot(double vx) {
		return shoot(new AbstractArrow(new Location(world, 0, 1.62, 0), shooter), vx);
	}

	void assertFliesAt(double x, double z, double speed, AbstractArrow arrow) {
		// Checks direction and speed at once: for 10, 2, 2 the expected velocity is 10, 0, 2
		// scaled to length 2, about 1.961, 0, 0.392.
		assertEquals(0, new Vector(x, 0, z).normalize().multiply(speed).subtract(arrow.getVelocity()).length(), 1e-9);
	}

	@Test
	void enablingWritesConfigAndMessagesIntoTheDataFolder() {
		assertTrue(new File(plugins, "HomingArrows/config.yml").isFile());
		assertTrue(new File(plugins, "HomingArrows/messages.yml").isFile());
		assertEquals(20, pl.getConfig().getInt("detectionrange"));
	}

	@Test
	void reloadByNameOrAliasReadsTheEditedFiles() throws Exception {
		write("messages.yml", "messageformat: '<{message}>'\nusage: 'Usage: {usage}'\n");
		// The command and both aliases each reload, and the first reply already uses the edited
		// messageformat.
		for (String command : Arrays.asList("arrowsreload", "arl", "arrowsrl")) assertTrue(Bukkit.dispatchCommand(replies::add, command));
		assertEquals(Arrays.asList("<Plugin reloaded!>", "<Plugin reloaded!>", "<Plugin reloaded!>"), replies);

		new File(plugins, "HomingArrows/messages.yml").delete();
		Bukkit.dispatchCommand(replies::add, "arl");
		assertEquals(FORMAT + "Plugin reloaded!", replies.get(3));
	}

	@Test
	void argumentsAnswerTheUsageLineWhichTheNegatePrefixSendsUnformatted() throws Exception {
		Bukkit.dispatchCommand(replies::add, "arl now");
		write("messages.yml", "messageformat: '<{message}>'\nusage: '!!&cUsage: {usage}'\n");
		Bukkit.dispatchCommand(replies::add, "arl");
		Bukkit.dispatchCommand(replies::add, "arl now");
		assertEquals(Arrays.asList(FORMAT + "\u00a7cUsage: /arrowsreload", "<Plugin reloaded!>", "\u00a7cUsage: /arrowsreload"), replies);
	}

	@Test
	void shotArrowBendsTowardsAZombieButTridentsAndFireworksAreNotTracked() {
		mob(10, 3);
		AbstractArrow arrow = shoot(1);
		// A trident is an AbstractArrow yet keeps its shot velocity 1, 0, 0; the plain Entity next
		// is not tracked either.
		AbstractArrow trident = shoot(new Trident(new Location(world, 0, 1.62, 0), shooter), 1);
		Bukkit.getPluginManager().callEvent(new EntityShootBowEvent(new Entity(new Location(world, 0, 1.62, 0))));
		Bukkit.tick();

		assertEquals(Arrays.asList(arrow), new ArrayList<AbstractArrow>(pl.aManager.getArrowList()));
		Vector velocity = arrow.getVelocity();
		assertTrue(velocity.z > 0.1 && velocity.x > 0.9);
		assertEquals(1, velocity.length(), 1e-9);
		assertFliesAt(1, 0, 1, trident);
	}

	@Test
	void aimlockFliesAtTheKeptTargetWithTheSmallestAngleInFrontInRange() throws Exception {
		aimlock();
		// One mob is behind the arrow and one is 25 away, past the range of 20, so neither turns
		// it.
		mob(-2, 0);
		mob(25, 0);
		AbstractArrow arrow = shoot(2);
		Bukkit.tick();
		assertFliesAt(1, 0, 2, arrow);

		// Ahead, 10, 2 is about 11.3 degrees off x and 10, -5 about 26.6, so the arrow turns to
		// 10, 2.
		mob(10, -5);
		mob(10, 2);
		Bukkit.tick();
		assertFliesAt(10, 2, 2, arrow);

		// At 5, 0.9 the angle is about 10.2 degrees, smaller still, yet the arrow keeps its locked
		// target.
		mob(5, 0.9);
		Bukkit.tick();
		assertFliesAt(10, 2, 2, arrow);
	}

	@Test
	void aTargetBehindASolidBlockIsSkipped() throws Exception {
		aimlock();
		mob(10, 2);
		mob(10, -5);
		// The cell from 5, 0, 1 to 6, 1, 2 lies on the line from the arrow to the feet of the mob
		// at 10, 2, and the arrow turns to 10, -5 instead.
		world.solidBlocks.add(Arrays.asList(5, 0, 1));
		AbstractArrow arrow = shoot(1);
		Bukkit.tick();
		assertFliesAt(10, -5, 1, arrow);
	}

	@Test
	void arrowsThatHitABlockStopEnterWaterOrAreGoneAreDropped() {
		AbstractArrow flying = shoot(1), hitMob = shoot(1), hitBlock = shoot(1), removed = shoot(1), stopped = shoot(0), wet = shoot(1);
		// A hit event with no block, as on striking a mob, keeps the arrow tracked.
		Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(hitMob, null, null));
		Bukkit.getPluginManager().callEvent(new ProjectileHitEvent(hitBlock, new Block(), BlockFace.UP));
		removed.remove();
		wet.inWater = true;
		Bukkit.tick();
		Bukkit.tick();
		assertEquals(new HashSet<AbstractArrow>(Arrays.asList(flying, hitMob)), new HashSet<AbstractArrow>(pl.aManager.getArrowList()));
	}
}
