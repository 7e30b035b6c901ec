package com.minotia.flyingfood;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FlyingFoodTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private World world;
	private File config;

	/** Starts the plug-in on the stand-in server with Steve and Alex online; a null yaml keeps the default config.yml. */
	private void start (String yaml) throws Exception {
		server = new Server(folder.getRoot(), "Steve", "Alex");
		config = new File(folder.getRoot(), "plugins/FlyingFood/config.yml");
		if (yaml != null) {
			config.getParentFile().mkdirs();
			Files.writeString(config.toPath(), yaml);
		}
		server.load(getClass().getClassLoader());
		world = server.getOnlinePlayers().get(0).getWorld();
	}

	private void ticks (int count) {
		for (int i = 0; i < count; i++)
			server.tick();
	}

	@Test
	public void startWritesDefaultConfigRegistersListenersAndDropsOnFirstTick () throws Exception {
		start(null);
		try (InputStream resource = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			assertArrayEquals(resource.readAllBytes(), Files.readAllBytes(config.toPath()));
		}
		assertTrue(server.getPluginManager().listeners.get(0) instanceof Listeners);
		ticks(1);
		assertEquals(26, world.drops.size());
		for (Player player : server.getOnlinePlayers())
			assertEquals(ChatColor.LIGHT_PURPLE + "Food dropped.", player.messages.get(0));
	}
}
