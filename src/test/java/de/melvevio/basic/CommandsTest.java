/*
 * Checks the plug-in's commands on the test server built by ServerTest, where each test starts
 * with fresh plugin files, an op Alice, a Bob without permissions and the console. A test types a
 * line, compares the sender's replies with exact strings, then checks the state the command should
 * change. Since type clears everyone's messages first, each returned list holds only that
 * command's replies.
 */
package de.melvevio.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void cobasicShowsTheVersion() {
		assertEquals(List.of(PREFIX + "§aCoBasic by §cTamsin", PREFIX + "§aVersion: §b1.0"), type(alice, "/cobasic"));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		// Edits the heal text directly in the config.yml the plug-in wrote at load. After /cobasic
		// reload, /heal must use the new text and the file must still contain it, so the reload
		// reads the file rather than rewriting it.
		File config = new File("plugins/CoBasic/config.yml");
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("You have been healed!", "Healed again!"));
		assertEquals(List.of(PREFIX + "§2Configuration reloaded!"), type(alice, "/cobasic reload"));
		assertEquals(List.of(PREFIX + "§aHealed again!"), type(alice, "/heal"));
		assertTrue(Files.readString(config.toPath()).contains("Healed again!"));
	}

	@Test
	void broadcastReachesEveryone() {
		// Bob's messages are checked, not the sender's; the expected line keeps a trailing space
		// after the last word.
		type(alice, "/broadcast hello all");
		assertEquals(List.of("§7[§6Broadcast§7]§a hello all "), bob.getMessages());
	}

	@Test
	void enderchestOpensOwnAndOther() {
		type(alice, "/enderchest");
		// assertSame requires the open inventory to be the player's ender chest object itself. The
		// later '/enderchest bob', typed in lower case, is answered with the stored name Bob.
		assertSame(alice.getEnderChest(), alice.getOpenInventory());
		assertEquals(List.of(PREFIX + "§aYou see the Enderchest from §bBob"), type(alice, "/enderchest bob"));
		assertSame(bob.getEnderChest(), alice.getOpenInventory());
	}

	@Test
	void dayNightSunRain() {
		World world = alice.getWorld();
		assertEquals(List.of(PREFIX + "§aThe time has been set to night!"), type(alice, "/night"));
		// /night sets 13000 and /day sets 0. Thunder is forced on before /sun, so the check covers
		// clearing both storm and thunder.
		assertEquals(13000L, world.getTime());
		type(alice, "/day");
		assertEquals(0L, world.getTime());
		assertEquals(List.of(PREFIX + "§aThe weather has been set to rain!"), type(alice, "/rain"));
		assertTrue(world.hasStorm());
		world.setThundering(true);
		type(alice, "/sun");
		assertFalse(world.hasStorm() || world.isThundering());
	}

	@Test
	void flyTogglesOwnAndOther() {
		assertEquals(List.of(PREFIX + "§aFly-Mode enabled!"), type(alice, "/fly"));
		assertTrue(alice.getAllowFlight());
		// Flying is switched on before the second /fly, so turning fly mode off must also end the
		// flight itself.
		alice.setFlying(true);
		type(alice, "/fly");
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		assertEquals(List.of(PREFIX + "§aFly-Mode enabled for Player §bBob"), type(alice, "/fly Bob"));
		assertTrue(bob.getAllowFlight());
	}

	@Test
	void gamemodeOwnAndOther() {
		// /gm 1 gives creative and /gm 3 gives spectator; a target player also gets their own
		// notice, checked on Bob's messages.
		assertEquals(List.of(PREFIX + "§aYour Gamemode has been set to §bCreative§a!"), type(alice, "/gm 1"));
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertEquals(List.of(PREFIX + "§aThe Gamemode of §bBob §ahas been set to §bSpectator§a!"), type(alice, "/gm 3 Bob"));
		assertEquals(List.of(PREFIX + "§aYour Gamemode has been set to §bSpectator§a!"), bob.getMessages());
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
	}

	@Test
	void healOwnAndOther() {
		alice.setHealth(3);
		alice.setFoodLevel(2);
		assertEquals(List.of(PREFIX + "§aYou have been healed!"), type(alice, "/heal"));
		assertEquals(20.0, alice.getHealth());
		assertEquals(20, alice.getFoodLevel());
		bob.setHealth(5);
		assertEquals(List.of(PREFIX + "§aPlayer §bBob §ahas been healed!"), type(alice, "/heal Bob"));
		assertEquals(20.0, bob.getHealth());
	}

	@Test
	void consoleHealsSetsModesAndBroadcastsForOthers() {
		bob.setHealth(5);
		assertEquals(List.of(PREFIX + "§aPlayer §bBob §ahas been healed!"), type(console, "/heal Bob"));
		assertEquals(20.0, bob.getHealth());
		assertEquals(List.of(PREFIX + "§aThe Gamemode of §bBob §ahas been set to §bCreative§a!"), type(console, "/gm 1 Bob"));
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
		type(console, "/broadcast hi");
		assertEquals(List.of("§7[§6Broadcast§7]§a hi "), bob.getMessages());
		// The console may act on a named player, but /heal without a target gets the not-a-player
		// reply.
		assertEquals(List.of("§cYou are not a Player!"), type(console, "/heal"));
	}

	@Test
	void invseeOpensTheTargetsInventory() {
		assertEquals(List.of(PREFIX + "§aYou see the Inventory of §bBob"), type(alice, "/invsee Bob"));
		assertSame(bob.getInventory(), alice.getOpenInventory());
	}

	@Test
	void clearOwnAndOther() {
		alice.getInventory().addItem(new ItemStack(Material.STONE, 5));
		bob.getInventory().addItem(new ItemStack(Material.DIRT, 5));
		assertEquals(List.of(PREFIX + "§aYour Inventory has been cleared!"), type(alice, "/clear"));
		assertTrue(alice.getInventory().getContents().isEmpty());
		assertEquals(List.of(PREFIX + "§aYou have cleared the Inventory of Player §bBob"), type(alice, "/clear Bob"));
		assertTrue(bob.getInventory().getContents().isEmpty());
	}

	@Test
	void vanishHidesAndShows() {
		assertEquals(List.of(PREFIX + "§aYou are now vanished!"), type(alice, "/vanish"));
		assertFalse(bob.canSee(alice));
		assertEquals(List.of(PREFIX + "§aYou are no longer vanished!"), type(alice, "/vanish"));
		assertTrue(bob.canSee(alice));
	}

	@Test
	void spawnmobSpawnsTheAmountAsked() {
		assertEquals(List.of(PREFIX + "§aSpawned §b3 zombie"), type(alice, "/spawnmob zombie 3"));
		type(alice, "/spawnmob Cow");
		// Entities are listed in spawn order: three zombies from the count, then one cow from the
		// default of 1, with 'Cow' accepted in mixed case.
		assertEquals(List.of("ZOMBIE", "ZOMBIE", "ZOMBIE", "COW"), alice.getWorld().getEntities().stream().map(e -> e.getName()).toList());
	}

	@Test
	void spawnmobRefusesUnknownMobsAndBadAmounts() {
		// 'dragonx' fails the mob lookup, 'x' fails the amount parse and gets the unprefixed
		// syntax line, and no arguments fail the count check. The empty world afterwards shows
		// none of them spawned anything.
		assertEquals(List.of(PREFIX + "§cThis Mob does not exist!"), type(alice, "/spawnmob dragonx 2"));
		assertEquals(List.of("§cSyntax: /spawnmob <Mob> [<Amount>]"), type(alice, "/spawnmob cow x"));
		assertEquals(List.of("§cSyntax: /spawnmob <Mob> [<Amount>]"), type(alice, "/spawnmob"));
		assertTrue(alice.getWorld().getEntities().isEmpty());
	}

	@Test
	void withoutPermissionNothingChanges() {
		bob.setHealth(4);
		bob.getInventory().addItem(new ItemStack(Material.DIRT, 1));
		// Each line, which doubles as the assertion message, must get only the no-permission
		// reply, even lines naming Alice as target. The checks after the loop confirm that nothing
		// changed and that Alice received nothing.
		for (String line : List.of("/heal", "/gm 1", "/gm 1 Alice", "/fly", "/night", "/rain", "/clear", "/vanish",
				"/spawnmob cow", "/invsee Alice", "/enderchest", "/afk", "/broadcast hi", "/cobasic reload")) {
			assertEquals(List.of(NO_PERMISSION), type(bob, line), line);
		}
		assertEquals(4.0, bob.getHealth());
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertFalse(bob.getAllowFlight());
		assertEquals(0L, bob.getWorld().getTime());
		assertFalse(bob.getWorld().hasStorm());
		assertEquals(1, bob.getInventory().getContents().size());
		assertTrue(alice.canSee(bob));
		assertTrue(bob.getWorld().getEntities().isEmpty());
		assertNull(bob.getOpenInventory());
		assertFalse(CoBasic.afk.contains("Bob"));
		assertTrue(alice.getMessages().isEmpty());
	}

	@Test
	void offlineTargetsGetTheOfflineMessage() {
		// Zed never joined. All listed commands give the shared offline reply, while /tp uses its
		// own message naming the player.
		for (String line : List.of("/heal Zed", "/fly Zed", "/clear Zed", "/invsee Zed", "/enderchest Zed", "/gm 1 Zed",
				"/tpa Zed", "/tpahere Zed", "/tpa accept Zed")) {
			assertEquals(List.of(OFFLINE), type(alice, line), line);
		}
		assertEquals(List.of(PREFIX + "§cPlayer §bZed§c is offline!"), type(alice, "/tp Zed"));
	}
}
