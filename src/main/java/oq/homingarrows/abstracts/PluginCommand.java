package oq.homingarrows.abstracts;

import java.util.Set;

import oq.homingarrows.HomingArrows;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Subclasses set name, usage, correctArgs and aliases in their constructor. Name and aliases must
 * be lowercase to match onCommand.
 */
public abstract class PluginCommand {
	/**
	 * Name of the command.
	 */
	public String name;
	
	/**
	 * Reference to the Main instance.
	 */
	public HomingArrows pl;
	
	/**
	 * Usage displayed when invalid sequence.
	 */
	public String usage;
	
	/**
	 * The exact number of arguments the command accepts.
	 */
	public int correctArgs;
	
	/**
	 * Set of Aliases able to be used to represent the original command name.
	 */
	public Set<String> aliases;
	
	/**
	 * Executes the command. Just a normal quick way of getting around possibilities when using different commands.
	 */
	public abstract void execute(CommandSender sender, Command cmd, String commandLabel, String[] args);

	/**
	 * Instantiates a new command.
	 */
	public PluginCommand(HomingArrows pl) {
		this.pl = pl;
	}
	
	/**
	 * Checks the correctness of the current command argument.
	 */
	public boolean isArgsNumberCorrect(int testedArgsNumb) {
		// Only an exact count passes. There are no optional arguments.
		if (correctArgs == testedArgsNumb) {
			return true;
		}
		return false;
	}
	
	/**
	 * Sends the formatted "usage" message with this command's usage to the target specified.
	 */
	public void sendUsage(CommandSender target) {
		// The usage text fills the messages.yml "usage" template, and the result then goes through
		// format, so it gets the message wrapper unless the template starts with the negate
		// prefix.
		target.sendMessage(pl.utils.format(pl.msgConfig.getString("usage").replace("{usage}", usage)));
	}
}
