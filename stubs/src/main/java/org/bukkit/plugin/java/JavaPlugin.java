// Stand-in for the Bukkit API (not the real one): a plug-in, with its config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public File dataFolder;
	private FileConfiguration config;

	public Server getServer () {
		return Bukkit.getServer();
	}

	public void onEnable () {
	}

	public void onDisable () {
	}

	public boolean onCommand (CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	private File configFile () {
		return new File(dataFolder, "config.yml");
	}

	public void saveDefaultConfig () {
		if (configFile().exists())
			return;
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, configFile().toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig () {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig () {
		try (Reader in = Files.newBufferedReader(configFile().toPath())) {
			// Bukkit also sets the jar's config.yml as defaults and, for a missing or unreadable
			// file, logs and keeps an empty config instead of throwing; this stub does neither.
			config = new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig () {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(configFile().toPath())) {
			new Yaml(options).dump(getConfig().map, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
