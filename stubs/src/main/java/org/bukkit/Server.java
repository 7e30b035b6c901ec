// Stand-in for the Minecraft server (not the real one): loads one plug-in, puts the players named
// online in one world, runs 20 ticks a second and hands console lines to the plug-in's commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<Player> players = new ArrayList<>();
	public final CommandSender console = new CommandSender("CONSOLE");
	private JavaPlugin plugin;
	private Map<String, Object> commands;

	public Server (File folder, String... playerNames) {
		this.folder = folder;
		World world = new World();
		for (int i = 0; i < playerNames.length; i++)
			players.add(new Player(playerNames[i], world, 100 * i, 64, 50 * i));
		Bukkit.server = this;
	}

	public PluginManager getPluginManager () {
		return pluginManager;
	}

	public BukkitScheduler getScheduler () {
		return scheduler;
	}

	public List<Player> getOnlinePlayers () {
		return players;
	}

	/** Reads plugin.yml through the loader, creates the plug-in's main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load (ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugin.onEnable();
	}

	public void tick () {
		scheduler.tick();
	}

	/** Runs one console line; false once the line was "stop". */
	public boolean console (String line) {
		String[] words = line.trim().split("\\s+");
		String name = words[0].replaceFirst("^/", "");
		if (name.equals("stop")) {
			// Unlike Bukkit, which cancels a disabled plug-in's scheduled tasks, this stub keeps
			// them, so ticks after stop still run them.
			plugin.onDisable();
			return false;
		}
		// Only the exact plugin.yml key matches here; Bukkit also accepts aliases, checks the
		// command's permission and sends its usage when onCommand returns false, and this stub
		// does none of these.
		if (commands.containsKey(name))
			plugin.onCommand(console, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
		else
			System.out.println("Unknown command.");
		return true;
	}

	/** java -jar stubs.jar PLUGIN.jar PLAYER... */
	public static void main (String[] args) throws Exception {
		Server server = new Server(new File("."), Arrays.copyOfRange(args, 1, args.length));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
		reader.setDaemon(true);
		reader.start();
		while (true) {
			server.tick();
			for (String line; (line = lines.poll()) != null;)
				if (!server.console(line))
					return;
			Thread.sleep(50);
		}
	}
}
