// Stand-in for the Bukkit server API: a configuration kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** Reads the file; a missing or unreadable one gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (FileInputStream in = new FileInputStream(file)) {
			// Malformed YAML throws here, where Bukkit logs it.
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) config.values.putAll(read);
		} catch (IOException e) {
			// left empty, as a server does
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
	}
}
