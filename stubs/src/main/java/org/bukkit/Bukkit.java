// Stand-in for Bukkit's worlds and players.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;

public class Bukkit {
	private static final List<World> worlds = new ArrayList<>();
	private static final List<Player> players = new ArrayList<>();
	public static Player getPlayerExact(String name) {
		return players.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
	}
	public static World getWorld(String name) {
		return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
	}
	public static List<World> getWorlds() {
		return worlds;
	}
	/**
	 * Mutable live list here; Bukkit's own is read-only.
	 */
	public static List<Player> getOnlinePlayers() {
		return players;
	}
}
