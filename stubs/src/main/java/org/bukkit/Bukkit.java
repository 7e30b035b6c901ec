// Stand-in for the Bukkit API (not the real one): the server that runs the plug-in.
package org.bukkit;

import java.util.logging.Logger;

public class Bukkit {
	static Server server;

	public static Server getServer () {
		return server;
	}

	public static Logger getLogger () {
		return Logger.getLogger("Minecraft");
	}
}
