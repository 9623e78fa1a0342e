// Stand-in for the Bukkit server API: a block that World.rayTraceBlocks hit.
package org.bukkit.util;

public class RayTraceResult {
}
