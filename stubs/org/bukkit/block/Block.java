// Stand-in for the Bukkit server API: a block that a projectile hit.
package org.bukkit.block;

public class Block {
}
