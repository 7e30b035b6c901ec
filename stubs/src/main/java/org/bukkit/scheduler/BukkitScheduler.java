// Stand-in for the Bukkit API (not the real one): runs repeating tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	private final List<long[]> nextAndPeriod = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask (JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		nextAndPeriod.add(new long[] { tick + delay, period });
		return tasks.size();
	}

	public void tick () {
		for (int i = 0; i < tasks.size(); i++) {
			long[] times = nextAndPeriod.get(i);
			if (times[0] <= tick) {
				times[0] += times[1];
				tasks.get(i).run();
			}
		}
		tick++;
	}
}
