// Stand-in for Bukkit's plugin.yml.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile extends HashMap<String, Object> {
	public String getName() {
		return (String) get("name");
	}
	public String getVersion() {
		// Missing version yields text null; Bukkit rejects such descriptions.
		return String.valueOf(get("version"));
	}
	public String getFullName() {
		return getName() + " v" + getVersion();
	}
	public String getDescription() {
		return (String) get("description");
	}
	public List<String> getAuthors() {
		return (List<String>) get("authors");
	}
	public String getWebsite() {
		return (String) get("website");
	}
}
