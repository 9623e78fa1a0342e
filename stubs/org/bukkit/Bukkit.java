// Stand-in for the Bukkit server API: the server, which loads a plugin, ticks and runs commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static PluginManager pluginManager = new PluginManager();
	private static JavaPlugin plugin;
	private static Map<String, Map<String, Object>> commands;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Starts the server afresh with the plugin that plugin.yml names, its data folder in pluginsFolder. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin loadPlugin(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
		pluginManager = new PluginManager();
		BukkitRunnable.TASKS.clear();
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/** One server tick: runs every task handed to the scheduler. */
	public static void tick() {
		for (BukkitRunnable task : BukkitRunnable.TASKS) task.run();
	}

	/** Runs a command line, without its slash, typed by the sender. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			List<?> aliases = (List<?>) command.getValue().get("aliases");
			// A command without aliases throws here; Bukkit allows one.
			if (command.getKey().equals(words[0]) || aliases.contains(words[0])) {
				return plugin.onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		return false;
	}
}
