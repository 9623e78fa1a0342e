package oq.homingarrows.managers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import oq.homingarrows.HomingArrows;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	public HomingArrows pl;
	
	public FileManager(HomingArrows pl) {
		this.pl = pl;
	}
	
	/**
	 * Gets the data from yml.
	 */
	public FileConfiguration getData(String path) throws UnsupportedEncodingException {
	    FileConfiguration data;
	    // Path is given without the extension and is resolved inside the plugin's data folder.
	    File dataFile = new File(pl.getDataFolder(), path + ".yml");
	    // Bukkit returns an empty configuration when the file is missing or unreadable.
	    data = YamlConfiguration.loadConfiguration(dataFile);
	    return data;
	}
	
	/**
	 * saves the data onto the yml, given an entire FileConfiguration.
	 */
	public void saveData(String path, FileConfiguration newData) {
	    try {
	        newData.save(new File(pl.getDataFolder(), path+".yml"));
	    } catch (IOException ex) {
	        // Failures are only logged, never thrown to the caller.
	        pl.getLogger().log(Level.SEVERE, "Could not save config to the yml: " + path, ex);
	    }
	}
	
	/**
	 * Copies the bundled yml into the data folder if it does not exist yet.
	 */
	public void init(String path) throws UnsupportedEncodingException {
		File dataFile = new File(pl.getDataFolder(), path + ".yml");
	    // An existing file is never overwritten, so user edits survive reloads.
	    if (!(dataFile.exists()))
	        pl.saveResource(path + ".yml", false);
	}
}
