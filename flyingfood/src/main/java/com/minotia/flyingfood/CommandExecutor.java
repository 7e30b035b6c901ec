/*
 * Handles the fooddrops command by changing the static FlyingFood.enabled flag, which the plugin's
 * repeating drop task checks before each drop; FlyingFood.onCommand forwards every command here.
 */
package com.minotia.flyingfood;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandExecutor {
	public static boolean command(CommandSender sender, Command cmd,
			String label, String[] args) {
		// The command name is lowercased before matching, but the argument is compared
		// case-sensitively, so "Enable" gets the usage line.
		if (cmd.getName().toLowerCase().equals("fooddrops")) {
			if (args.length != 1) {
				sender.sendMessage(ChatColor.RED
						+ "/fooddrops <enable:disable:toggle>");
				return true;
			} else if (args[0].equals("enable")) {
				if (FlyingFood.enabled)
					sender.sendMessage("Food drops already enabled!");
				else {
					FlyingFood.enabled = true;
					sender.sendMessage("Food drops enabled.");
				}
			} else if (args[0].equals("disable")) {
				if (!FlyingFood.enabled)
					sender.sendMessage("Food drops already disabled!");
				else {
					FlyingFood.enabled = false;
					sender.sendMessage("Food drops disabled.");
				}
			} else if (args[0].equals("toggle")) {
				if (FlyingFood.enabled) {
					FlyingFood.enabled = false;
					sender.sendMessage("Food drops disabled.");
				} else {
					FlyingFood.enabled = true;
					sender.sendMessage("Food drops enabled.");
				}
			} else {
				sender.sendMessage(ChatColor.RED
						+ "/fooddrops <enable:disable:toggle>");
				return true;
			}
		}
		return false;
	}
}
