/*
 * Drives the program's own player, tester1, through card tables in a fixed order. Each test starts
 * where the previous one left the program, so the methods pass only when run in name order. Taps
 * and reads of table state go to the render thread through onRender and now. After each tap the
 * test awaits the frame the client sent to the server and reads its fields in order. Money checks
 * are cumulative, so a changed round outcome shifts every later expected total.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;

import casino.TableScreen;
import evrirel.TimedButton;
import game.CardGroup;
import onjo.GameManager;
import onjo.Bietdaam;
import xoso.DiscardTableScreen;
import xoso.PhomTable;
import xoso.xosothuong.GameButton;
import xoso.xosothuong.TwoPlayerTable;

/**
 * Sâm, Sâm solo and Phỏm through the program against the stand-in (SamPhom.java on the table base): a Sâm round
 * with a báo sâm won, a Sâm solo round where the prompt runs out and the player skips, a Phỏm round from the deal
 * to the lay-down and the money.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SamPhomTest extends GameTest {
	/** The Phỏm deal this test plays: the player takes a discard, lays down two runs, a card is sent onto one. */
	static final long SEED = 20;
	static {
		// The keys are prefixed "stub." for the server side. The 2-second Sâm prompt set here is
		// what d_ waits to run out.
		System.setProperty("stub.botMillis", "100");
		System.setProperty("stub.autoStartMillis", "2000");
		System.setProperty("stub.samAskSeconds", "2");
	}

	/**
	 * Reads the current casino screen on every call, so after leaving and joining it follows the
	 * new table rather than a kept reference.
	 */
	static TableScreen table() {
		return game.mainScreen.curentCasino;
	}

	/**
	 * Seat 0 is the program's own player.
	 */
	static CardGroup hand() {
		return table().players[0].cardHand;
	}

	/** A condition read on the render thread, between the table's changes. */
	static boolean now(BooleanSupplier condition) {
		// The one-element array lets the lambda hand its result out, since a lambda may only
		// capture effectively final locals.
		boolean[] v = new boolean[1];
		try {
			onRender(() -> v[0] = condition.getAsBoolean());
		} catch (InterruptedException e) {
			// The interruption is rethrown unchecked so now can be used inside the BooleanSupplier
			// conditions given to waitFor.
			throw new IllegalStateException(e);
		}
		return v[0];
	}

	static boolean visible(String button) {
		// Looks the button up by field name through reflection, so a misspelt name fails inside
		// fieldOf rather than returning false.
		return now(() -> ((Actor) fieldOf(table(), button)).isVisible());
	}

	static void button(String name) throws Exception {
		// precessClicked runs the button's own click handling, the path a tap takes, but on the
		// render thread.
		onRender(() -> ((GameButton) fieldOf(table(), name)).precessClicked());
	}

	/** Sits down ready (the settings' auto-ready is off, so that no next round starts behind the test's back). */
	static void ready() throws Exception {
		waitFor("the ready button", () -> visible("btn_sansang"));
		button("btn_sansang");
		// A null from await means no such frame arrived within 10 seconds.
		assertNotNull(server.await((byte) 25, 10000));
	}

	/** Waits for the round's end and checks the money the stand-in moved is what the player sees. */
	static void roundEndsWithMoney(long money) throws Exception {
		// Checks both sides in turn: first the server's balance for tester1, then the client's
		// money and the amount drawn at seat 0 as GameManager.formatMoney renders it.
		waitFor("the money moved", () -> server.money("tester1") == money);
		waitFor("the new money at the table", () -> GameManager.gI().mainInfo.money == money
				&& shows(table().players[0], GameManager.formatMoney(money)));
	}

	@Test
	public void a_samDealsTenAndAsksForBaoSam() throws Exception {
		toLobby("tester1");
		// Switched off before the first table is joined, so every round in this class starts only
		// through ready().
		GameManager.gI().isAutoReady = false;
		pickGame(2, 6);
		joinRow(4, 3);
		// Exact class comparison: a subclass of DiscardTableScreen would not match here.
		waitFor("the Sâm table", () -> table().getClass() == DiscardTableScreen.class);
		ready();
		waitFor("ten cards", () -> now(() -> table().isStart && hand().getSize() == 10));
		waitFor("the báo sâm prompt", () -> visible("btn_khongbaoxam") && visible("image_baoxam"));
		// Only the ring and the decline button are checked as visible; the declare button only has
		// to be on the table's stage.
		assertEquals(table(), ((Actor) fieldOf(table(), "btn_baoxam")).getStage());
	}

	@Test
	public void b_baoSamTakesTheFirstTurn() throws Exception {
		// the ring with its timer, one of the two báo sâm controls a person taps (btn_baoxam is the other)
		onRender(() -> ((TimedButton) fieldOf(table(), "image_baoxam")).click());
		// The declaration must reach the server with 1 as its first byte.
		assertEquals(1, server.await((byte) -56, 10000).reader().readByte());
		waitFor("the declarer's turn", () -> ((DiscardTableScreen) table()).isBaoxam && visible("btn_danhbai"));
		assertFalse(visible("btn_khongbaoxam"));
	}

	@Test
	public void c_eachPlayWinsItsTrickUntilTheHandIsEmpty() throws Exception {
		// left is the hand size after each play: from ten cards, plays go 10→9 down to 0, so ten
		// tricks are led.
		for (int left = 9; left >= 0; left--) {
			waitFor("my lead", () -> visible("btn_danhbai") && !visible("btn_boluot"));
			int[] card = new int[1];
			// Choosing the leftmost card, reading its id and clicking all happen in one render
			// step, so the recorded id is the one the click sends.
			onRender(() -> {
				hand().getCardbyPos(0).setChoose(true);
				card[0] = hand().getArrCardChoose()[0];
				((GameButton) fieldOf(table(), "btn_danhbai")).precessClicked();
			});
			DataInputStream in = server.await((byte) 4, 10000).reader();
			// The leading short is skipped; then come the card count, which must be 1, and the
			// card id.
			in.readShort();
			assertEquals(1, in.readInt());
			assertEquals(card[0], in.readByte());
			// Copied to an effectively final local for the waitFor lambda.
			int n = left;
			waitFor(n + " cards", () -> now(() -> hand().getSize() == n));
		}
		// 5,000,000 plus 3 × 10,000 = 5,030,000 after the first round.
		roundEndsWithMoney(5_000_000 + 3 * 10000);
	}

	@Test
	public void d_samSoloPromptRunsOutAndSkippingLosesTheRound() throws Exception {
		onRender(() -> table().btnExit.precessClicked());
		// Frame 16 is awaited before joining another room so the leave is acknowledged first.
		assertNotNull(server.await((byte) 16, 10000));
		joinRow(2, 1);
		// nUsers == 2 waits for the opponent to be seated as well.
		waitFor("the Sâm solo table", () -> table() instanceof TwoPlayerTable && table().nUsers == 2);
		ready();
		waitFor("the báo sâm prompt", () -> now(() -> hand().getSize() == 10) && visible("btn_khongbaoxam"));
		waitFor("the prompt's end", () -> !visible("btn_khongbaoxam"));
		// the báo sâm ring declares only while the prompt stands
		onRender(() -> ((TimedButton) fieldOf(table(), "image_baoxam")).click());
		// Only 500 ms is allowed: no -56 frame in that time shows the late tap sent nothing.
		assertEquals(null, server.await((byte) -56, 500));
		// Nine skips, each of which must send frame 48.
		for (int i = 0; i < 9; i++) {
			waitFor("a trick to skip", () -> visible("btn_boluot"));
			button("btn_boluot");
			assertNotNull(server.await((byte) 48, 10000));
		}
		// 5,030,000 − 1,000 = 5,029,000; the hand still holds ten cards because no card was
		// played.
		roundEndsWithMoney(5_000_000 + 3 * 10000 - 1000);
		assertEquals(10, hand().getSize());
	}

	@Test
	public void e_phomMasterChangesTheRule() throws Exception {
		onRender(() -> table().btnExit.precessClicked());
		assertNotNull(server.await((byte) 16, 10000));
		pickGame(3, 0);
		onRender(() -> ((GameButton) fieldOf(game.mainScreen.room, "choingay2")).precessClicked());
		assertNotNull(server.await((byte) -112, 10000));
		// masterID equal to tester1 means the player owns this empty table.
		waitFor("an empty Phỏm table", () -> table() instanceof PhomTable && "tester1".equals(table().masterID));
		waitFor("the rule button", () -> visible("btn_doiluat"));
		// One tap on the rule button must turn the label "Tái gửi" into "Không tái gửi".
		assertTrue(shows(table().getRoot(), "Tái gửi"));
		button("btn_doiluat");
		assertNotNull(server.await((byte) 68, 10000));
		waitFor("the other rule", () -> now(() -> shows(table().getRoot(), "Không tái gửi")));
	}

	static PhomTable phom() {
		return (PhomTable) table();
	}

	/** Discards the last card outside the player's melds (choosing it as a person taps it). */
	static void discard() throws Exception {
		// -1 marks that no card has been chosen yet.
		int[] card = {-1};
		onRender(() -> {
			int[] taken = table().players[0].getEatCard();
			int[][] melds = Bietdaam.getPhom3(hand().getArrCardAll(), taken);
			for (int c : hand().getArrCardAll()) {
				boolean kept = Bietdaam.checkContains(taken, c);
				for (int i = 0; melds != null && i < melds.length; i++) kept |= Bietdaam.checkContains(melds[i], c);
				// Reads as !kept || (card[0] == -1 && not taken): any card outside the taken cards
				// and melds overwrites the pick, so the last such card in hand order wins; if all
				// are kept, the first card that is not a taken one is used. A taken card is never
				// picked, and a null meld array skips the meld loop.
				if (!kept || card[0] == -1 && !Bietdaam.checkContains(taken, c)) card[0] = c;
			}
			// Clearing every selection first leaves exactly one chosen card.
			for (int i = 0; i < hand().getSize(); i++) hand().getCardbyPos(i).setChoose(false);
			hand().getCardbyID(card[0]).setChoose(true);
			((GameButton) fieldOf(table(), "btn_danhbai")).precessClicked();
		});
		DataInputStream in = server.await((byte) 4, 10000).reader();
		in.readShort();
		assertEquals(card[0], in.readByte());
		// Ten cards minus the discard leaves nine.
		waitFor("nine cards", () -> now(() -> hand().getSize() == 9));
	}

	@Test
	public void f_phomDrawsTakesAndDiscardsUpToTheLayDown() throws Exception {
		onRender(() -> table().btnExit.precessClicked());
		assertNotNull(server.await((byte) 16, 10000));
		waitFor("the room list", () -> game.mainScreen.curentStage == game.mainScreen.room);
		((Random) fieldOf(server, "random")).setSeed(SEED);
		// The server's Random was reseeded with SEED just above, before this bet click, so the
		// table joined here gets the deal SEED describes.
		clickBet(2);
		// The bet frame must carry 10,000 as a short.
		assertEquals(10000, server.await((byte) -65, 10000).reader().readShort());
		// The bot's name on the table shows its seats have filled.
		waitFor("the Phỏm table with three players", () -> table() instanceof PhomTable && shows(table().getRoot(), "Dũng Phạm"));
		ready();
		waitFor("nine cards", () -> now(() -> table().isStart && hand().getSize() == 9));
		boolean took = false;
		// Each turn either takes or draws, then discards; the loop ends on the turn the lay-down
		// button shows instead.
		while (true) {
			waitFor("my turn", () -> visible("btn_bocbai") || visible("btn_ha_phom"));
			if (visible("btn_ha_phom")) break;
			// At most one take: later offers are answered by drawing.
			if (!took && visible("btn_an")) {
				// the discard came from the seat before (3): the first player (1) hands it one of its own (29)
				int[] piles = {phom().cardDrop[1].getSize(), phom().cardDrop[3].getSize()};
				button("btn_an");
				assertNotNull(server.await((byte) 6, 10000));
				// Exactly one taken card, pile 1 one card shorter and pile 3 unchanged, compared
				// against the sizes saved before the tap.
				waitFor("the taken card and the balance", () -> now(() -> table().players[0].getEatCard().length == 1
						&& phom().cardDrop[1].getSize() == piles[0] - 1 && phom().cardDrop[3].getSize() == piles[1]));
				took = true;
			} else {
				button("btn_bocbai");
				assertNotNull(server.await((byte) 5, 10000));
			}
			// Both the take and the draw must bring the hand to ten before discard() brings it
			// back to nine.
			waitFor("the tenth card", () -> now(() -> hand().getSize() == 10));
			discard();
		}
		// The seeded deal must have offered a take on at least one turn.
		assertTrue(took);
	}

	@Test
	public void g_layDownTheMeldsTheStandInPointsOut() throws Exception {
		// -60 chose the runs 2-3-4 of suits 1 and 2 in the hand, the taken card among them
		waitFor("the melds pointed out", () -> now(() -> hand().getArrCardChoose() != null));
		// Cloned before sorting so the array the hand returned is not reordered.
		int[] chosen = hand().getArrCardChoose().clone();
		java.util.Arrays.sort(chosen);
		assertArrayEquals(new int[] {14, 15, 16, 27, 28, 29}, chosen);
		button("btn_ha_phom");
		DataInputStream in = server.await((byte) 7, 10000).reader();
		// The lay-down frame must start with the short 1, then the byte 2.
		assertEquals(1, in.readShort());
		assertEquals(2, in.readByte());
		// Six cards laid from nine leave three in hand.
		waitFor("the laid runs", () -> now(() -> table().players[0].getAllCardPhom().length >= 6 && hand().getSize() == 3));
		// a player laying down later sends its 5 of suit 2 onto the run (31)
		waitFor("the card sent on", () -> now(() -> table().players[0].getAllCardPhom().length == 7
				&& Bietdaam.checkContains(table().players[0].getAllCardPhom(), 30)));
	}

	@Test
	public void h_phomRoundEndShowsMomAndMovesTheMoney() throws Exception {
		// 5,029,000 + 3 × 10,000 = 5,059,000.
		roundEndsWithMoney(5_000_000 + 3 * 10000 - 1000 + 3 * 10000);
		// Seats 1 to 3 are the other players; exactly two of them must show "Móm".
		waitFor("the players who laid no meld", () -> now(() -> java.util.stream.IntStream.range(1, 4)
				.filter(i -> shows(table().players[i], "Móm")).count() == 2));
	}
}
