/*
 * Drives the FlyingFood plug-in end to end: each test builds a Server with Steve and Alex online,
 * may write config.yml first, loads the plug-in, then advances ticks or types console lines.
 * Results are read from the shared World's drops list and from the messages each player and the
 * console keep.
 */
package com.minotia.flyingfood;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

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
			// Must exist before load, because the default config is copied only when no config.yml
			// is there.
			Files.writeString(config.toPath(), yaml);
		}
		server.load(getClass().getClassLoader());
		// Both players share one World, so this world's list collects every drop.
		world = server.getOnlinePlayers().get(0).getWorld();
	}

	private void ticks (int count) {
		for (int i = 0; i < count; i++)
			server.tick();
	}

	@Test
	public void startWritesDefaultConfigRegistersListenersAndDropsEachFoodAtItsOffsetOnFirstTick () throws Exception {
		start(null);
		try (InputStream resource = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			assertArrayEquals(resource.readAllBytes(), Files.readAllBytes(config.toPath()));
		}
		assertTrue(server.getPluginManager().listeners.get(0) instanceof Listeners);
		// The repeating task runs on scheduler tick 0, so one tick shows a full round.
		ticks(1);
		// The first player's 13 foods, each at height 255 and at an x/z offset of -2 to 2 from its
		// spot at 0, 64, 0.
		assertEquals(Arrays.asList("APPLE x2 [Edible] at 2.0, 255.0, -2.0",
				"ROTTEN_FLESH x1 [Edible] at -2.0, 255.0, 2.0", "COOKED_BEEF x1 [Edible] at -1.0, 255.0, 1.0",
				"CARROT_ITEM x2 [Edible] at 2.0, 255.0, 0.0", "BREAD x2 [Edible] at 0.0, 255.0, 0.0",
				"MUSHROOM_SOUP x1 [Edible] at -1.0, 255.0, -1.0", "GRILLED_PORK x1 [Edible] at -2.0, 255.0, -2.0",
				"COOKED_CHICKEN x1 [Edible] at 1.0, 255.0, -1.0", "BAKED_POTATO x2 [Edible] at -2.0, 255.0, 0.0",
				"COOKIE x4 [Edible] at 0.0, 255.0, -2.0", "PUMPKIN_PIE x1 [Edible] at 0.0, 255.0, 2.0",
				"MELON x4 [Edible] at 1.0, 255.0, 1.0", "COOKED_FISH x1 [Edible] at 2.0, 255.0, 2.0"),
				world.drops.subList(0, 13));
		// 26 is 13 foods for each of the two players.
		assertEquals(26, world.drops.size());
		for (Player player : server.getOnlinePlayers())
			assertEquals(ChatColor.LIGHT_PURPLE + "Food dropped.", player.messages.get(0));
	}

	@Test
	public void dropsFoodAroundEachPlayerEveryDroptime () throws Exception {
		start("droptime: 2\nsettings:\n  message: false\ndrops:\n  apple: 2\n  bread: 1\n  carrot: 0\n");
		// Alex stands at 100, 64, 50, so the apple's +2/-2 offset gives 102, 48, and carrot 0
		// drops nothing.
		List<String> round = Arrays.asList(
				"APPLE x2 [Edible] at 2.0, 255.0, -2.0", "BREAD x1 [Edible] at 0.0, 255.0, 0.0",
				"APPLE x2 [Edible] at 102.0, 255.0, 48.0", "BREAD x1 [Edible] at 100.0, 255.0, 50.0");
		// Ticks 0 to 2399 run: the task runs at 0 and next at 2400 (droptime 2 × 1200), so exactly
		// one round is recorded.
		ticks(2 * 1200);
		assertEquals(round, world.drops);
		ticks(1);
		assertEquals(round, world.drops.subList(4, 8));
		for (Player player : server.getOnlinePlayers())
			assertTrue(player.messages.isEmpty());
	}

	@Test
	public void fooddropsSwitchesTheDrops () throws Exception {
		start(null);
		server.console("fooddrops disable");
		ticks(1);
		assertEquals(0, world.drops.size());
		// The leading slash is stripped, so toggle enables; no argument, an extra word or an
		// unknown word each give the usage line.
		for (String line : new String[] { "fooddrops disable", "/fooddrops toggle", "fooddrops enable", "fooddrops",
				"fooddrops enable now", "fooddrops on" })
			server.console(line);
		// One round of 26 drops in ten minutes of ticks after re-enabling.
		ticks(10 * 1200);
		assertEquals(26, world.drops.size());
		server.console("fooddrops toggle");
		server.console("fooddrops enable");
		String usage = ChatColor.RED + "/fooddrops <enable:disable:toggle>";
		assertEquals(Arrays.asList("Food drops disabled.", "Food drops already disabled!", "Food drops enabled.",
				"Food drops already enabled!", usage, usage, usage, "Food drops disabled.", "Food drops enabled."),
				server.console.messages);
	}

	@Test
	public void stopKeepsTheEditedConfigAndDropsNothingAfter () throws Exception {
		start(null);
		String edited = "droptime: 5\nsettings:\n  message: true\ndrops:\n  apple: 1\n";
		Files.writeString(config.toPath(), edited);
		server.console("stop");
		assertEquals(edited, Files.readString(config.toPath()));
		// Stop runs onDisable but leaves scheduled tasks in place, so no drop here shows the
		// plug-in stops dropping by itself.
		ticks(1);
		assertEquals(0, world.drops.size());
	}
}
