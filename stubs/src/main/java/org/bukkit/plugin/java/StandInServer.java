// Stand-in for a Minecraft server.
package org.bukkit.plugin.java;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private static JavaPlugin plugin;
	public static void load() throws Exception {
		PluginDescriptionFile description = new Yaml().loadAs(StandInServer.class.getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
		World world = new World("world");
		world.setSpawnLocation(0, 64, 0);
		Bukkit.getWorlds().clear();
		Bukkit.getWorlds().add(world);
		Bukkit.getOnlinePlayers().clear();
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.description = description;
		// Calls no onLoad first, unlike Bukkit.
		plugin.onEnable();
	}
	public static void dispatch(String line) {
		String[] w = line.split(" ");
		if (w[0].equals("join")) {
			// Joining fires no events, unlike a real server's player join.
			Bukkit.getOnlinePlayers().add(new Player(w[1], new Location(Bukkit.getWorlds().get(0), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Float.parseFloat(w[5]), Float.parseFloat(w[6])), Arrays.asList(w).subList(7, w.length)));
			return;
		}
		CommandSender sender = line.startsWith("/") ? new CommandSender("console") : Bukkit.getPlayerExact(w[0]);
		String[] c = line.substring(line.indexOf('/') + 1).split(" ");
		String name = c[0].substring(c[0].indexOf(':') + 1);
		if (((Map<?, ?>) plugin.description.get("commands")).containsKey(name)) {
			plugin.onCommand(sender, new Command(name), c[0], Arrays.copyOfRange(c, 1, c.length));
		} else {
			sender.sendMessage("Unknown command");
		}
	}
	public static void main(String[] args) throws Exception {
		load();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			dispatch(line);
		}
		plugin.onDisable();
	}
}
