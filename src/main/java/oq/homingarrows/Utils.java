package oq.homingarrows;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.util.Vector;

public class Utils {
	HomingArrows pl;
	public Utils(HomingArrows pl) {
		this.pl = pl;
	}
	
	/**
	 * Wraps the message in the configured message format and translates colour codes,
	 * unless the message starts with the configured negate prefix.
	 */
	public String format(String message) {
		// substring(2) strips exactly two characters, so the negateformat value is expected to be
		// two characters long.
		if (!message.startsWith(pl.getConfig().getString("negateformat"))) {
			message = pl.msgConfig.getString("messageformat").replace("{message}", message);
		} else {
			message = message.substring(2); //strips the negate prefix
		}
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	/**
	 * @return the angle between the two vectors.
	 */
	public double angle(Vector a, Vector b) {
		// Result is in radians, from 0 to π. For example, perpendicular vectors give π/2. Bukkit's
		// normalize changes both arguments in place.
		return Math.acos(a.normalize().dot(b.normalize()));
	}
}
