package com.oblarix.mcspawn;

import static org.junit.Assert.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.ArrayBlockingQueue;

import org.bukkit.plugin.java.StandInServer;
import org.junit.*;

import com.sun.net.httpserver.HttpServer;

public class MCSpawnTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final File config = new File("plugins/MCSpawn/config.yml");
	@Before
	public void start() throws Exception {
		config.delete();
		System.setOut(new PrintStream(out, true));
		StandInServer.load();
	}
	private String send(String... lines) {
		out.reset();
		for (String line : lines) {
			StandInServer.dispatch(line);
		}
		return out.toString();
	}
	@Test
	public void spawnGoesToTheWorldSpawnOrTheSetOneAfterRestart() throws Exception {
		String point = "alex teleported to world -3.7 70.0 5.2 90.0 10.0\n";
		String printed = send("join alex 1 2 3 0 0 mcspawn.spawn", "alex /spawn", "join steve -3.7 70 5.2 90 10 mcspawn.setspawn", "steve /setspawn", "/spawn alex");
		// The world starts at 0 64 0. Steve's spawn at -3.7 70 5.2 sets the world spawn to block
		// -4 70 5, and /spawn then sends alex to steve's exact point.
		assertTrue(printed.matches("alex teleported to world 0.0 64.0 0.0 0.0 0.0\nworld spawn -4 70 5\n.*Spawn point set\n" + point));
		// After a restart alex still reaches the exact point, so it must come from the saved
		// config.
		StandInServer.load();
		assertEquals(point, send("join alex 1 2 3 0 0", "/spawn alex"));
	}
	@Test
	public void spawnReloadForThoseAllowed() throws Exception {
		Files.write(config.toPath(), "Prefix: New\n".getBytes());
		assertTrue(send("join joe 1 2 3 0 0", "joe /spawnreload", "/spawn nobody", "/mcspawn:spawnreload", "/spawn nobody").matches("(?s)joe .*denied\n.*\\[MCSpawn\\] .*\\[New\\] .*"));
	}
	@Test(timeout = 9000)
	public void configIsKeptAndMetricsPosts() throws Exception {
		ArrayBlockingQueue<String> posts = new ArrayBlockingQueue<>(9);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// The first body line of each request is queued, and take() waits for it within the
		// 9-second timeout.
		server.createContext("/", exchange -> posts.add(new Scanner(exchange.getRequestBody()).nextLine()));
		server.start();
		Files.write(config.toPath(), ("Metrics: http://localhost:" + server.getAddress().getPort() + "/\n").getBytes());
		StandInServer.load();
		assertEquals("plugin=MCSpawn&version=1.0&players=0", posts.take());
	}
}
