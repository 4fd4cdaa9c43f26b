/*
 * Fires player events through the test server's helpers (damage, move, chat, join, quit, sign,
 * click) and checks what the plug-in's listeners do with them. That covers AFK status in
 * CoBasic.afk and its damage protection, join and quit messages, the tab-list lines and free
 * signs.
 */
package de.melvevio.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ListenerTest extends ServerTest {

	@Test
	void afkCancelsDamageUntilThePlayerMovesToAnotherBlock() {
		type(alice, "/afk");
		assertEquals(List.of(PREFIX + "§bAlice §6is now AFK."), bob.getMessages());
		// Damage from Bob and from no source are both cancelled while Alice is AFK; once AFK ends,
		// the same hit takes health from 20 to 15.
		server.damage(alice, 5, bob);
		server.damage(alice, 5, null);
		assertEquals(20.0, alice.getHealth());
		// This move turns Alice and shifts her within block 0,64,0 (0.9, 64.5 and 0.1 floor to 0,
		// 64, 0), so she stays AFK. Moving to x 1.2 lands in block 1 and ends it.
		Location turned = at(0.9, 64.5, 0.1);
		turned.setYaw(90);
		server.move(alice, turned);
		assertTrue(CoBasic.afk.contains("Alice"));
		server.move(alice, at(1.2, 64, 0.1));
		assertFalse(CoBasic.afk.contains("Alice"));
		assertEquals(PREFIX + "§bAlice §6is no longer AFK.", bob.getMessages().get(1));
		server.damage(alice, 5, bob);
		assertEquals(15.0, alice.getHealth());
	}

	@Test
	void afkEndsOnChatAndOnTheSecondAfk() {
		type(alice, "/afk");
		server.chat(alice, "back");
		assertFalse(CoBasic.afk.contains("Alice"));
		type(alice, "/afk");
		type(alice, "/afk");
		assertFalse(CoBasic.afk.contains("Alice"));
		// Bob holds only one line because type cleared his messages before the final /afk, which
		// turned AFK off again.
		assertEquals(List.of(PREFIX + "§bAlice §6is no longer AFK."), bob.getMessages());
	}

	/** Another plug-in's handler that protects everyone from damage. */
	public static class Protection implements Listener {
		@EventHandler
		public void protect(EntityDamageEvent e) {
			e.setCancelled(true);
		}
	}

	@Test
	void damageCancelledByAnotherHandlerStaysCancelled() {
		server.getPluginManager().registerEvents(new Protection(), null);
		// The reload registers CoBasic's handlers again, after the protection.
		type(alice, "/cobasic reload");
		// Bob is not AFK, so health staying at 20 for both hits shows CoBasic's handler leaves the
		// protection's cancellation in place.
		server.damage(bob, 5, alice);
		server.damage(bob, 5, null);
		assertEquals(20.0, bob.getHealth());
	}

	@Test
	void joinAndQuitMessages() {
		alice.getMessages().clear();
		server.join("Carol", false);
		assertEquals(List.of(PREFIX + "§bCarol §ajoined the game!"), alice.getMessages());
		server.quit(bob);
		assertEquals(PREFIX + "§bBob §cleft the game!", alice.getMessages().get(1));
	}

	@Test
	void tablistHeaderAndFooterOnJoin() {
		assertEquals("§5CoBasic", bob.getPlayerListHeader());
		assertEquals("§aHave fun!", bob.getPlayerListFooter());
	}

	@Test
	void freeSignGivesFullStacks() {
		assertEquals("§1[Free]", server.sign(alice, "[fReE]", "stone").getLine(0));
		server.click(alice);
		List<ItemStack> items = alice.getOpenInventory().getContents();
		assertEquals(9, items.size());
		assertTrue(items.stream().allMatch(item -> item.getType().name().equals("STONE") && item.getAmount() == 64));
		assertEquals("§1Free", alice.getOpenInventory().toString().substring(0, 6));
	}

	@Test
	void freeSignNeedsThePermissionAndAnItem() {
		server.move(bob, at(3, 64, 3));
		Sign sign = server.sign(bob, "[Free]", "dirt");
		assertEquals("[Free]", sign.getLine(0));
		// Bob's second message is the refusal. The sign keeps its plain text, so clicking it opens
		// nothing.
		assertEquals(List.of("§cYou do not have Permission to do this!"), bob.getMessages().subList(1, 2));
		server.click(bob);
		assertNull(bob.getOpenInventory());
		server.sign(alice, "[Free]", "nothing");
		server.click(alice);
		assertEquals("§cThis Item does not exist!", alice.getMessages().get(alice.getMessages().size() - 1));
		assertNull(alice.getOpenInventory());
	}
}
