// Stand-in for the Bukkit server API: a task that the server runs on its ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	/** The tasks handed to the server; each server tick (Bukkit.tick) runs every one of them. */
	public static final List<BukkitRunnable> TASKS = new ArrayList<BukkitRunnable>();

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		// Delay and period are ignored; every tick runs the task.
		TASKS.add(this);
	}
}
