// Stand-in for the Bukkit API (not the real one): a section of YAML, read by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	public final Map<String, Object> map;

	public ConfigurationSection (Map<String, Object> map) {
		this.map = map;
	}

	private Object get (String path) {
		Object value = map;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value;
	}

	public int getInt (String path) {
		Object value = get(path);
		// This stub has no defaults: a missing or non-numeric value gives 0, where Bukkit first
		// falls back to the config's default value.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean (String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public ConfigurationSection getConfigurationSection (String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	public Set<String> getKeys (boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (String key : map.keySet()) {
			keys.add(key);
			ConfigurationSection section = getConfigurationSection(key);
			if (deep && section != null)
				for (String subKey : section.getKeys(true))
					keys.add(key + "." + subKey);
		}
		return keys;
	}
}
