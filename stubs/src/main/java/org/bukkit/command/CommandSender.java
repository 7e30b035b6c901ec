// Stand-in for the Bukkit API (not the real one): whoever a message goes to, keeping it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	private final String name;
	public final List<String> messages = new ArrayList<>();

	public CommandSender (String name) {
		this.name = name;
	}

	public void sendMessage (String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
