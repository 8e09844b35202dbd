// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	PluginDescriptionFile description;
	private FileConfiguration config;
	public PluginDescriptionFile getDescription() {
		return description;
	}
	public File getDataFolder() {
		return new File("plugins", description.getName());
	}
	public Logger getLogger() {
		// No [Name] prefix, unlike Bukkit's plugin logger.
		return Logger.getLogger(description.getName());
	}
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig() {
		// Reads only the file; Bukkit also applies the jar's config.yml as defaults.
		config = new FileConfiguration();
		try {
			config.putAll(new Yaml().load(new String(Files.readAllBytes(file()))));
		} catch (IOException e) {
			// none yet
		}
	}
	public void saveConfig() {
		try {
			Files.write(file(), new Yaml().dump(getConfig()).getBytes());
		} catch (IOException e) {
			getLogger().severe(e.toString());
		}
	}
	public void saveDefaultConfig() {
		try {
			getDataFolder().mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file());
		} catch (IOException e) {
			// kept
		}
	}
	private Path file() {
		return new File(getDataFolder(), "config.yml").toPath();
	}
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
