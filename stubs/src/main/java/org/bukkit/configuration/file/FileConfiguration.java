// Stand-in for Bukkit's config.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	/**
	 * Flat keys; Bukkit nests dotted paths.
	 */
	public void set(String path, Object value) {
		put(path, value);
	}
	public String getString(String path) {
		return Objects.toString(get(path), null);
	}
}
