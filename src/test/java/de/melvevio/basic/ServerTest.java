package de.melvevio.basic;

import de.melvevio.basic.Commands.CommandVanish;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with the plug-in loaded from plugin.yml, an op Alice, a Bob
 * without permissions and the console; the plug-in's files go under the test's working directory.
 */
abstract class ServerTest {
	static final String PREFIX = "§5[CoBasic] §r";
	static final String NO_PERMISSION = PREFIX + "§cYou do not have Permission to do this!";
	static final String OFFLINE = PREFIX + "§cPlayer is offline!";

	Server server;
	Player alice;
	Player bob;
	ConsoleCommandSender console;

	@BeforeEach
	void start() {
		// Deleting plugins drops spawn.yml, warps, homes and config edits from the previous test.
		delete(new File("plugins"));
		// Both lists are static and outlive the server, so they are cleared by hand.
		CoBasic.afk.clear();
		CommandVanish.vanished.clear();
		server = new Server();
		server.loadPlugin();
		alice = server.join("Alice", true);
		bob = server.join("Bob", false);
		console = server.getConsoleSender();
	}

	/** Clears every player's and the console's messages, lets the sender type the line and returns what it got. */
	List<String> type(CommandSender sender, String line) {
		for (Player online : server.getOnlinePlayers()) {
			online.getMessages().clear();
		}
		console.getMessages().clear();
		server.command(sender, line);
		// A copy, so later clearing cannot empty a list a test is still asserting on.
		return new ArrayList<>(sender instanceof Player player ? player.getMessages() : console.getMessages());
	}

	Location at(double x, double y, double z) {
		return new Location(server.getWorld("world"), x, y, z);
	}

	/**
	 * Coordinates only, printed as doubles, e.g. "10.0 65.0 10.0".
	 */
	static String where(Player player) {
		Location loc = player.getLocation();
		return loc.getX() + " " + loc.getY() + " " + loc.getZ();
	}

	/**
	 * Children are deleted first, because a folder can be deleted only when it is empty. The
	 * results of delete are ignored.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
