// Stand-in for the Bukkit server API: the face of a block.
package org.bukkit.block;

public enum BlockFace {
	UP, DOWN
}
