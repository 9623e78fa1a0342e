/*
 * Plugin entry point that wires the homing logic together. On enable it registers the event
 * listener, writes the default config, loads messages.yml into msgConfig and registers the reload
 * command. It then starts a repeating task that steers every arrow tracked by aManager towards a
 * target. Commands are dispatched by matching the lowercased command name against each registered
 * PluginCommand's name or aliases.
 */
package oq.homingarrows;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import oq.homingarrows.abstracts.PluginCommand;
import oq.homingarrows.commands.ArrowsReload;
import oq.homingarrows.managers.ArrowManager;
import oq.homingarrows.managers.EventManager;
import oq.homingarrows.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

@SuppressWarnings("unused")
public class HomingArrows extends JavaPlugin {
	public final String version = "1.1.0";
	public ArrayList<PluginCommand> commandList = new ArrayList<PluginCommand>();
	public FileManager fileManager = new FileManager(this);
	public Utils utils = new Utils(this);
	public FileConfiguration msgConfig;
	public ArrowManager aManager = new ArrowManager(this);
	
	@Override
	public void onEnable() {
		//register listeners
		Bukkit.getPluginManager().registerEvents(new EventManager(this), this);
		
		//create/copy defaults
		saveDefaultConfig();	
		// Keys missing from the user's config.yml then fall back to the bundled defaults when
		// read.
		getConfig().options().copyDefaults(true);
		try {
			fileManager.init("messages");
			msgConfig = fileManager.getData("messages");
		} catch (UnsupportedEncodingException e) {e.printStackTrace();}
		
		//add commands to list.
		commandList.add(new ArrowsReload(this));
		
		//start main loop
		
		new BukkitRunnable() {
			public void run() {
				// Arrows flagged invalid during the previous run are dropped here first. Removing
				// them while iterating the key set below would throw
				// ConcurrentModificationException.
				aManager.purgeInvalids();
				for(AbstractArrow currentArrow: aManager.getArrowList()) aManager.updateVelocity(currentArrow);
			}
		}.runTaskTimer(this, 0, 0);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {	
		String sentCmd = cmd.getName().toLowerCase();
		for(PluginCommand currentCmd: commandList) {
			// The first match runs and returns true. Returning false makes Bukkit show the
			// plugin.yml usage.
			if (sentCmd.equals(currentCmd.name) || currentCmd.aliases.contains(sentCmd)) {
				currentCmd.execute(sender, cmd, commandLabel, args);
				return true;
			}	
		}
		return false;
	}
}
