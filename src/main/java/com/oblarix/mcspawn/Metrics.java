/*
 * Posts the plugin's name, version and online player count as form text to the config's Metrics
 * URL, at once and then every ten minutes from a daemon timer.
 */
package com.oblarix.mcspawn;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;
	private final URL url;
	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
		// A missing or malformed Metrics entry throws MalformedURLException here.
		url = new URL(plugin.getConfig().getString("Metrics"));
	}
	public void start() {
		new Timer(true).schedule(new TimerTask() {
			public void run() {
				try {
					URLConnection connection = url.openConnection();
					connection.setDoOutput(true);
					connection.getOutputStream().write(("plugin=" + plugin.getDescription().getName() + "&version=" + plugin.getDescription().getVersion() + "&players=" + Bukkit.getOnlinePlayers().size()).getBytes());
					// Opening the response is what sends the request; the body is ignored.
					connection.getInputStream().close();
				} catch (IOException e) {
					plugin.getLogger().warning("Failed to submit the stats: " + e);
				}
			}
		}, 0, 600000);
	}
}
