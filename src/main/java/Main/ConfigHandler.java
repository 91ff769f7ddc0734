/*
 * Manages one shared YAML config file for the plugin: it writes a default chat prefix on first run
 * and rereads the file whenever the prefix is requested.
 */
package Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandler {

	private static ConfigHandler instance = new ConfigHandler();
	private File file = new File("plugins/Vanish/config.yml");

	public static ConfigHandler getInstance() {
		return instance;
	}

	public void createFile() {
		// An existing file is left as it is, so a prefix the user has edited survives restarts.
		if (file.exists()) {
			return;
		}
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set("Prefix", "&7[&bVanish&7]");
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getPrefix() {
		// Reads the file from disk on every call, so edits take effect without a restart.
		return YamlConfiguration.loadConfiguration(file).getString("Prefix");
	}
}
