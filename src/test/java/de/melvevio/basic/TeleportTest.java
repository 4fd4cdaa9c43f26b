/*
 * Checks warps, homes, spawn and the player-to-player teleports on the test server. Players are
 * placed with server.move, and their positions are compared as 'x y z' strings from
 * ServerTest.where. 0.5 64.0 0.5 is where a player stands before any move, which the home, respawn
 * and tpa checks rely on.
 */
package de.melvevio.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TeleportTest extends ServerTest {

	@Test
	void warpsAreSetUsedAndDeleted() {
		server.move(alice, at(10, 65, 10));
		assertEquals(List.of(PREFIX + "§aWarp: §bshop §acreated!"), type(alice, "/setwarp shop"));
		server.move(alice, at(3, 64, 3));
		// Setting a second warp with the same name from another spot is refused, and /warp still
		// leads to 10 65 10.
		assertEquals(List.of(PREFIX + "§cThis Warp already exist!"), type(alice, "/setwarp shop"));
		type(alice, "/warp shop");
		assertEquals("10.0 65.0 10.0", where(alice));
		assertEquals(List.of(NO_PERMISSION), type(bob, "/warp shop"));
		assertEquals(List.of(PREFIX + "§aWarp deleted!"), type(alice, "/delwarp shop"));
		assertEquals(List.of(PREFIX + "§cThis Warp does not exist!"), type(alice, "/warp shop"));
		assertEquals(List.of(PREFIX + "§cThis Warp does not exist!"), type(alice, "/delwarp shop"));
	}

	@Test
	void consoleDeletesWarpsAndIsToldTeleportsNeedAPlayer() {
		type(alice, "/setwarp shop");
		// The console gets the not-a-player reply for each command that needs its own position. It
		// may still delete a warp, which Alice then no longer finds.
		for (String line : List.of("/setwarp mine", "/warp shop", "/tpall")) {
			assertEquals(List.of("§cYou are not a Player!"), type(console, line), line);
		}
		assertEquals(List.of(PREFIX + "§aWarp deleted!"), type(console, "/delwarp shop"));
		assertEquals(List.of(PREFIX + "§cThis Warp does not exist!"), type(alice, "/warp shop"));
	}

	@Test
	void homesDefaultAndNamed() {
		// Before Alice has any home, '/home mine' gets the syntax reply. Once she has homes, the
		// unknown name 'none' gets the does-not-exist reply instead.
		assertEquals(List.of(PREFIX + "§cSyntax: /home <Name>"), type(alice, "/home mine"));
		assertEquals(List.of(PREFIX + "§aHome §aset!"), type(alice, "/sethome"));
		server.move(alice, at(20, 70, 20));
		assertEquals(List.of(PREFIX + "§aHome §bmine §aset!"), type(alice, "/sethome mine"));
		server.move(alice, at(5, 64, 5));
		// Existing homes are not overwritten: the default home still leads back to the join
		// position and 'mine' to 20 70 20.
		assertEquals(List.of(PREFIX + "§aHome §aalready exist!"), type(alice, "/sethome"));
		assertEquals(List.of(PREFIX + "§aHome §bmine §aalready exist!"), type(alice, "/sethome mine"));
		assertEquals(List.of(PREFIX + "§aYou are now at home §a!"), type(alice, "/home"));
		assertEquals("0.5 64.0 0.5", where(alice));
		assertEquals(List.of(PREFIX + "§aYou are now at home §bmine§a!"), type(alice, "/home mine"));
		assertEquals("20.0 70.0 20.0", where(alice));
		assertEquals(List.of(PREFIX + "§aHome §bnone does not exist!"), type(alice, "/home none"));
		// Carol, a new op with no homes, gets the does-not-exist reply for the default home.
		assertEquals(List.of(PREFIX + "§aHome does not exist!"), type(server.join("Carol", true), "/home"));
	}

	@Test
	void spawnIsSetUsedAndRespawnedAt() {
		assertEquals(List.of(PREFIX + "§cSpawn does not exist!"), type(alice, "/spawn"));
		server.move(alice, at(5, 70, 5));
		assertEquals(List.of(PREFIX + "§aSpawn set!"), type(alice, "/setspawn"));
		assertEquals(List.of(NO_PERMISSION), type(bob, "/setspawn"));
		server.move(alice, at(0, 64, 0));
		assertEquals(List.of(PREFIX + "§aYou have been teleported to the Spawn!"), type(alice, "/spawn"));
		assertEquals("5.0 70.0 5.0", where(alice));
		server.move(bob, at(1, 64, 1));
		// Bob lacks cobasic.setspawn yet still respawns at the stored 5 70 5, since the respawn
		// handler checks no permission.
		server.respawn(bob);
		assertEquals("5.0 70.0 5.0", where(bob));
		assertEquals(List.of("§cSyntax: /spawn"), type(alice, "/spawn x"));
	}

	@Test
	void respawnWithoutSpawnUsesTheWorldSpawn() {
		server.move(alice, at(9, 64, 9));
		// With no spawn stored, Alice respawns at the join position rather than at x 9.
		server.respawn(alice);
		assertEquals("0.5 64.0 0.5", where(alice));
	}

	@Test
	void tpTphereTpall() {
		Player carol = server.join("Carol", true);
		server.move(bob, at(7, 64, 7));
		assertEquals(List.of(PREFIX + "§aYou have been teleported to §bBob"), type(alice, "/tp bob"));
		assertEquals("7.0 64.0 7.0", where(alice));
		assertEquals(List.of("§cSyntax: /tp <Player>"), type(alice, "/tp a b"));
		assertEquals(List.of(PREFIX + "§aYou have teleported §bCarol to you!"), type(alice, "/tphere Carol"));
		assertEquals("7.0 64.0 7.0", where(carol));
		server.move(alice, at(1, 64, 1));
		// /tpall gathers Bob and Carol at Alice's new spot, 1 64 1.
		assertEquals(List.of(PREFIX + "§aAll Players have been teleported to you!"), type(alice, "/tpall"));
		assertEquals("1.0 64.0 1.0", where(bob));
		assertEquals("1.0 64.0 1.0", where(carol));
	}

	@Test
	void tpaAcceptAndDeny() {
		Player carol = server.join("Carol", true);
		server.move(carol, at(7, 64, 7));
		assertEquals(List.of(PREFIX + "§aTPA-Request was sended to §bAlice"), type(carol, "/tpa Alice"));
		assertEquals(PREFIX + "§aAccept: §9/tpa accept Carol", alice.getMessages().get(1));
		// Accepting moves Carol to Alice at 0.5 64 0.5 and uses up the request, so the repeat
		// accept is refused.
		assertEquals(List.of(PREFIX + "§aYou have the TPA-Request from Carol accepted."), type(alice, "/tpa accept Carol"));
		assertEquals("0.5 64.0 0.5", where(carol));
		assertEquals(List.of(PREFIX + "§bCarol §cwill not to you."), type(alice, "/tpa accept Carol"));
		server.move(carol, at(7, 64, 7));
		type(carol, "/tpa Alice");
		// A denied request leaves Carol at 7 64 7 and tells her that Alice refused.
		assertEquals(List.of(PREFIX + "§cYou have the TPA-Request from Carol rejected."), type(alice, "/tpa deny Carol"));
		assertEquals(List.of(PREFIX + "§cAlice has your TPA-Request rejected."), carol.getMessages());
		assertEquals("7.0 64.0 7.0", where(carol));
	}

	@Test
	void tpahereAcceptAndDeny() {
		Player carol = server.join("Carol", true);
		server.move(alice, at(4, 64, 4));
		type(alice, "/tpahere Carol");
		assertEquals(PREFIX + "§aAccept: §9/tpahere accept Alice", carol.getMessages().get(1));
		// For tpahere the asker stays put. A deny leaves Carol at the join position, and an accept
		// brings her to Alice at 4 64 4.
		assertEquals(List.of(PREFIX + "§cYou have the TPAhere-Request from §bAlice §crejected."), type(carol, "/tpahere deny Alice"));
		assertEquals("0.5 64.0 0.5", where(carol));
		type(alice, "/tpahere Carol");
		assertEquals(List.of(PREFIX + "§aYou have the TPAhere-Request from Alice accepted."), type(carol, "/tpahere accept Alice"));
		assertEquals("4.0 64.0 4.0", where(carol));
	}
}
