// Stand-in for the Bukkit server API: how a ray trace treats fluids.
package org.bukkit;

public enum FluidCollisionMode {
	/**
	 * Bukkit also has NEVER and ALWAYS.
	 */
	SOURCE_ONLY
}
