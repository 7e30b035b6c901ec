/*
 * Drops food from the top of the world around each online player every configured number of
 * minutes. onEnable stores the instance in the static plugin field, then init schedules a
 * repeating task that calls dropFood while the shared enabled flag is set; CommandExecutor flips
 * that flag. dropFood calls dropItem once per key in the config's drops section, and dropItem maps
 * the key to an item and an X/Z offset.
 */
package com.minotia.flyingfood;

import java.util.ArrayList;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class FlyingFood extends JavaPlugin {
	public static Logger log = Bukkit.getLogger();
	public static FlyingFood plugin;
	public static int task;
	public static boolean enabled;
	public static String[][] foodOptions = {
		{ "Chicken", "1" }
	};

	@Override
	public void onEnable () {
		saveDefaultConfig();
		// Must come before init, which schedules against plugin and reads its config.
		plugin = this;
		getServer().getPluginManager().registerEvents(new Listeners(), this);
		init();
		enabled = true;
	}

	@Override
	public void onDisable () {
		reloadConfig();
		saveConfig();
		enabled = false;
	}

	public boolean onCommand (CommandSender sender, Command cmd, String label,
			String[] args) {
		return CommandExecutor.command(sender, cmd, label, args);
	}

	public static void init () {
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		// The period converts droptime minutes to ticks at 20 per second, e.g. droptime 5 gives
		// 5*20*60 = 6000 ticks; the task keeps running while disabled and only skips the drop.
		task = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				if (enabled)
					dropFood();
			}
		} , 0L, plugin.getConfig().getInt("droptime") * 20 * 60);
	}

	public static void dropFood () {
		for (Player player : Bukkit.getServer().getOnlinePlayers()) {
			// The config is re-read for each player, and every key under drops is passed to
			// dropItem as a food name.
			Set<String> drops = plugin.getConfig()
					.getConfigurationSection("drops").getKeys(true);
			for (String foodName : drops)
				dropItem(player, foodName);
			if (plugin.getConfig().getBoolean("settings.message"))
				player.sendMessage(ChatColor.LIGHT_PURPLE + "Food dropped.");
		}
	}

	public static void dropItem (Player player, String foodName) {
		Location drop = player.getLocation();
		// Each item starts at height 255 above the player and falls; the switch then shifts X and
		// Z by up to two blocks so different foods land apart.
		drop.setY(255d);
		// The amount comes from drops.<key>, e.g. drops.apple: 3 gives a stack of three apples; a
		// missing value reads as 0.
		int num = plugin.getConfig().getInt("drops." + foodName);

		// Determines item and location to drop it.
		ItemStack toDrop = new ItemStack(Material.COBBLESTONE, 1);
		// A key with no case here keeps the one-cobblestone default at the player's own X and Z.
		switch (foodName) {
		case "apple":
			toDrop = new ItemStack(Material.APPLE, num);
			drop.setX(drop.getX() + 2);
			drop.setZ(drop.getZ() - 2);
			break;
		case "rotten_flesh":
			toDrop = new ItemStack(Material.ROTTEN_FLESH, num);
			drop.setX(drop.getX() - 2);
			drop.setZ(drop.getZ() + 2);
			break;
		case "steak":
			toDrop = new ItemStack(Material.COOKED_BEEF, num);
			drop.setX(drop.getX() - 1);
			drop.setZ(drop.getZ() + 1);
			break;
		case "carrot":
			toDrop = new ItemStack(Material.CARROT_ITEM, num);
			drop.setX(drop.getX() + 2);
			break;
		case "bread":
			toDrop = new ItemStack(Material.BREAD, num);
			break;
		case "mushroom_soup":
			toDrop = new ItemStack(Material.MUSHROOM_SOUP, num);
			drop.setX(drop.getX() - 1);
			drop.setZ(drop.getZ() - 1);
			break;
		case "cooked_pork":
			toDrop = new ItemStack(Material.GRILLED_PORK, num);
			drop.setX(drop.getX() - 2);
			drop.setZ(drop.getZ() - 2);
			break;
		case "cooked_chicken":
			toDrop = new ItemStack(Material.COOKED_CHICKEN, num);
			drop.setX(drop.getX() + 1);
			drop.setZ(drop.getZ() - 1);
			break;
		case "baked_potato":
			toDrop = new ItemStack(Material.BAKED_POTATO, num);
			drop.setX(drop.getX() - 2);
			break;
		case "cookie":
			toDrop = new ItemStack(Material.COOKIE, num);
			drop.setZ(drop.getZ() - 2);
			break;
		case "pumpkin_pie":
			toDrop = new ItemStack(Material.PUMPKIN_PIE, num);
			drop.setZ(drop.getZ() + 2);
			break;
		case "melon":
			toDrop = new ItemStack(Material.MELON, num);
			drop.setX(drop.getX() + 1);
			drop.setZ(drop.getZ() + 1);
			break;
		case "cooked_fish":
			toDrop = new ItemStack(Material.COOKED_FISH, num);
			drop.setX(drop.getX() + 2);
			drop.setZ(drop.getZ() + 2);
			break;
		}
		// A zero or negative amount drops nothing, including the cobblestone default.
		if (num > 0) {
			// Tag the dropped food with an "Edible" lore line.
			ArrayList<String> lore = new ArrayList<String>();
			lore.add("Edible");
			ItemMeta meta = toDrop.getItemMeta();
			meta.setLore(lore);
			toDrop.setItemMeta(meta);
			player.getWorld().dropItem(drop, toDrop);
		}
	}
}
