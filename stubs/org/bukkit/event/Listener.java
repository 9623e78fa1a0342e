// Stand-in for the Bukkit server API: a class that receives events.
package org.bukkit.event;

public interface Listener {
}
