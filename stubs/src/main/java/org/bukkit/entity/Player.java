// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final List<String> permissions;
	private Location location;
	public Player(String name, Location location, List<String> permissions) {
		super(name);
		this.location = location;
		this.permissions = permissions;
	}
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	public Location getLocation() {
		return location;
	}
	/**
	 * Prints the move and returns nothing; Bukkit's returns success as boolean.
	 */
	public void teleport(Location to) {
		location = to;
		System.out.println(name + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
	}
}
