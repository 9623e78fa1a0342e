/*
 * Handles /arrowsreload (aliases arl, arrowsrl). With no arguments it reloads config.yml, reloads
 * messages.yml into msgConfig and confirms to the sender.
 */
package oq.homingarrows.commands;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;

import oq.homingarrows.HomingArrows;
import oq.homingarrows.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ArrowsReload extends PluginCommand {
	public ArrowsReload(HomingArrows pl) {
		super(pl);
		name = "arrowsreload";
		usage = "/arrowsreload";
		correctArgs = 0;
		String aliasInit[] = {"arl", "arrowsrl"};
		aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}
	
	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Any argument, e.g. "/arl now" (length 1 vs correctArgs 0), gets the usage message
		// instead.
		if (!isArgsNumberCorrect(args.length)) {
			sendUsage(sender);
			return;
		}
		
		pl.reloadConfig();
		try {
			// init runs first so a deleted messages.yml is copied back from the jar before being
			// read.
			pl.fileManager.init("messages");
			pl.msgConfig = pl.fileManager.getData("messages");
		} catch (UnsupportedEncodingException e) {e.printStackTrace();}
		
		sender.sendMessage(pl.utils.format("Plugin reloaded!"));
	}
}
