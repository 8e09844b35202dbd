/*
 * Bukkit plugin that keeps one spawn point and teleports players to it. On enable it writes the
 * default config if it is missing, then setSpawn turns the config keys .World, .X, .Y, .Z, .Yaw
 * and .Pitch into the spawn field. If that fails, it uses the first world's spawn instead.
 * onCommand handles spawnreload, setspawn and spawn: setspawn rewrites both the keys and the
 * field, while spawn reads only the field.
 */
package com.oblarix.mcspawn;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class MCSpawn extends JavaPlugin implements Listener {
	/**
	 * Logs through the shared "Minecraft" logger, while setSpawn's warning goes through the
	 * plugin's own getLogger().
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Keeps full double precision plus yaw and pitch, unlike the block-rounded world spawn written
	 * by setspawn.
	 */
	public Location spawn;
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getVersion()+ "is Disabled");
	}
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		// Runs before setSpawn, so on first start the keys are read from the bundled defaults; an
		// existing file is never overwritten.
		if (!new File(getDataFolder(), "config.yml").exists()) {
			saveDefaultConfig();
		}
		setSpawn();
		logger.info(pdfFile.getFullName()+ " has been enabled");
		logger.info(pdfFile.getDescription()+ "created by " + pdfFile.getAuthors());
		logger.info(pdfFile.getWebsite());

        // An IOException here is only logged and enabling carries on, so the plugin works without
        // Metrics.
        try {
            // Load Metrics and start it
            Metrics metrics = new Metrics(this);
            metrics.start();
            logger.info("[MCSpawn] Metrics Successfully loaded!");
        } catch (IOException e) {
            // Failed to submit the stats :-(
            logger.info("[MCSpawn] Failed to submit the stats");
        }
	}
	/**
	 * The three name checks are independent ifs, and the method always returns true, so Bukkit
	 * never prints the plugin.yml usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("spawnreload")) {
			if (sender.hasPermission("mcspawn.reload")) {
				// Only the file contents are re-read; the spawn field keeps its value until
				// /setspawn runs or the plugin is enabled again.
				reloadConfig();
				sender.sendMessage(ChatColor.GREEN + "Config.yml Successfully reloaded");
			} else {
				sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "]" + ChatColor.RED + " Permission denied");
				}
		}
		if (cmd.getName().equalsIgnoreCase("setspawn")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "] " + ChatColor.RED + "You cannot use this command from console");
			} else {
				if (!sender.hasPermission("mcspawn.setspawn")) {
					sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "] " + ChatColor.RED + "Permission Denied to set Spawn location");
				} else {
					// Any argument is refused, because the point is always taken from the sender's
					// own position.
					if(args.length == 0) {
						Player player = (Player) sender;
						World world = player.getLocation().getWorld();
						double x = player.getLocation().getX();
						double y = player.getLocation().getY();
						double z = player.getLocation().getZ();
						float yaw = player.getLocation().getYaw();
						float pitch = player.getLocation().getPitch();
						// The keys are saved to disk so that setSpawn can rebuild the same point
						// on the next enable.
						FileConfiguration config = getConfig();
						config.set(".World", world.getName());
						config.set(".X", x);
						config.set(".Y", y);
						config.set(".Z", z);
						config.set(".Yaw", yaw);
						config.set(".Pitch", pitch);
                        saveConfig();
						// Rounded down to the block that holds the point: x = -3.7 is in block -4.
						// The world spawn keeps only these whole-block values,
						// while yaw and pitch live only in the config and the field below.
						world.setSpawnLocation((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
						spawn = new Location(world, x, y, z, yaw, pitch);
						sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "] " + ChatColor.GREEN + "Spawn point set");
					} else {
						sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "] " + ChatColor.RED + "Usage: /setspawn");
					}
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("spawn")) {
			// The argument count picks the form: none teleports the sender, one teleports a named
			// player, and more only prints usage.
			if(args.length > 1) {
				sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "] " + ChatColor.RED + "Usage: /spawn <player>");
			} else if(args.length == 0) {
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "] " + ChatColor.RED + "You cannot use this command from console");
				} else {
					if(sender.hasPermission("mcspawn.spawn")) {
						final Player player = (Player) sender;
						player.teleport(spawn);
						return true;
					} else {
						sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "] " + ChatColor.RED + "Permission Denied to spawn");
					}
				}
			} else if(args.length == 1) {
				// This form has no Player check, so the console can send another player to spawn
				// if it holds the permission.
				if(!sender.hasPermission("mcspawn.spawn.other")) {
					sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "] " + ChatColor.RED + "Permission Denied to spawn another user");
				} else {
					// Only an online player whose name matches in full is found; partial names
					// give null.
					Player pl = Bukkit.getPlayerExact(args[0]);
					if(pl == null) {
						sender.sendMessage(ChatColor.GOLD + "[" + getConfig().getString("Prefix") + "] " + ChatColor.RED + "Player not online!");
						
					} else {
						pl.teleport(spawn);
					}
				} 
			}
		}
		return true;
	}

	/**
	 * A missing key passes null to parseDouble or parseFloat, which throws, so the catch below
	 * also covers absent or non-numeric config values.
	 */
	public void setSpawn() {
		try {
            FileConfiguration config = getConfig();
            spawn = new Location(Bukkit.getWorld(config.getString(".World")), Double.parseDouble(config.getString(".X")),
            Double.parseDouble(config.getString(".Y")), Double.parseDouble(config.getString(".Z")), Float.parseFloat(
            config.getString(".Yaw")), Float.parseFloat(config.getString(".Pitch")));
		} catch (Exception e) {
			getLogger().log(Level.WARNING, "Failed to load spawn location, reverting to default!");
            // Reverts spawn to default server spawn.
            spawn = Bukkit.getWorlds().get(0).getSpawnLocation();
		}
	}
}
