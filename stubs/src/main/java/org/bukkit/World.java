// Stand-in for Bukkit's World.
package org.bukkit;

public class World {
	private final String name;
	private Location spawn;
	public World(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	/**
	 * Prints the spawn; Bukkit's World doesn't.
	 */
	public void setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z, 0, 0);
		System.out.println(name + " spawn " + x + " " + y + " " + z);
	}
	public Location getSpawnLocation() {
		return spawn;
	}
}
