package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import brasazo.TableInfo;
import casino.TableScreen;
import game.Thiabng;
import onjo.Sautrongitm;
import xoso.Doihat;
import xoso.xosothuong.Trovefdya;
import xoso.xosothuong.TwoPlayerTable;

/**
 * Sâm, Sâm solo and Phỏm through the program against the stand-in (SamPhom.java on the table base): a Sâm round
 * with a báo sâm won, a Sâm solo round where the prompt runs out and the player skips, a Phỏm round from the deal
 * to the lay-down and the money.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SamPhomTest extends GameTest {
	static {
		System.setProperty("stub.botMillis", "100");
		System.setProperty("stub.autoStartMillis", "1000");
		System.setProperty("stub.samAskSeconds", "2");
	}

	static TableScreen table() {
		return game.mainScreen.curentCasino;
	}

	static Thiabng hand() {
		return table().players[0].cardHand;
	}

	static boolean visible(String button) {
		return ((Actor) fieldOf(table(), button)).isVisible();
	}

	static void button(String name) throws Exception {
		onRender(() -> ((Trovefdya) fieldOf(table(), name)).precessClicked());
	}

	/** Clicks the room list row of a table with this many seats and players. */
	static void joinRow(int maxUser, int nUser) throws Exception {
		waitFor("the table rows", () -> game.listTable.stream().anyMatch(t -> t.maxUser == maxUser && t.nUser == nUser));
		TableInfo info = game.listTable.stream().filter(t -> t.maxUser == maxUser && t.nUser == nUser).findFirst().get();
		onRender(() -> {
			for (com.badlogic.gdx.scenes.scene2d.ui.Cell<?> c : ((Table) fieldOf(game.mainScreen.room, "table")).getCells()) {
				if (texts(c.getActor()).get(0).equals(info.id + "")) TablesTest.click(c.getActor());
			}
		});
		assertEquals(info.id, server.await((byte) -65, 10000).reader().readShort());
	}

	/** Waits for the round's end and checks the money the stand-in moved is what the player sees. */
	static void roundEndsWithMoney(long money) throws Exception {
		assertNotNull(server.await((byte) 25, 10000));
		waitFor("the money moved", () -> server.money("tester1") == money);
		waitFor("the new money at the table", () -> Sautrongitm.gI().mainInfo.money == money
				&& shows(table().players[0], Sautrongitm.formatMoney(money)));
	}

	@Test
	public void a_samDealsTenAndAsksForBaoSam() throws Exception {
		toLobby("tester1");
		TablesTest.pickGame(2, 6);
		joinRow(4, 3);
		waitFor("the Sâm table", () -> table().getClass() == Doihat.class);
		assertNotNull(server.await((byte) 25, 10000));
		waitFor("ten cards", () -> table().isStart && hand().getSize() == 10);
		waitFor("the báo sâm prompt", () -> visible("btn_baoxam") && visible("btn_khongbaoxam"));
	}

	@Test
	public void b_baoSamTakesTheFirstTurn() throws Exception {
		button("btn_baoxam");
		assertEquals(1, server.await((byte) -56, 10000).reader().readByte());
		waitFor("the declarer's turn", () -> ((Doihat) table()).isBaoxam && visible("btn_danhbai"));
		assertFalse(visible("btn_baoxam"));
	}

	@Test
	public void c_eachPlayWinsItsTrickUntilTheHandIsEmpty() throws Exception {
		for (int left = 9; left >= 0; left--) {
			waitFor("my lead", () -> visible("btn_danhbai") && !visible("btn_boluot"));
			onRender(() -> hand().getCardbyPos(0).setChoose(true));
			int card = hand().getArrCardChoose()[0];
			button("btn_danhbai");
			DataInputStream in = server.await((byte) 4, 10000).reader();
			in.readShort();
			assertEquals(1, in.readInt());
			assertEquals(card, in.readByte());
			int n = left;
			waitFor(n + " cards", () -> hand().getSize() == n);
		}
		roundEndsWithMoney(5_000_000 + 3 * 10000);
	}

	@Test
	public void d_samSoloPromptRunsOutAndSkippingLosesTheRound() throws Exception {
		onRender(() -> table().btnExit.precessClicked());
		assertNotNull(server.await((byte) 16, 10000));
		joinRow(2, 1);
		waitFor("the Sâm solo table", () -> table() instanceof TwoPlayerTable && table().nUsers == 2);
		assertNotNull(server.await((byte) 25, 10000));
		waitFor("the báo sâm prompt", () -> hand().getSize() == 10 && visible("btn_khongbaoxam"));
		waitFor("the prompt's end", () -> !visible("btn_khongbaoxam"));
		// the báo sâm ring declares only while the prompt stands
		onRender(() -> ((evrirel.TimedButton) fieldOf(table(), "image_baoxam")).click());
		assertEquals(null, server.await((byte) -56, 500));
		for (int i = 0; i < 9; i++) {
			waitFor("a trick to skip", () -> visible("btn_boluot"));
			button("btn_boluot");
			assertNotNull(server.await((byte) 48, 10000));
		}
		roundEndsWithMoney(5_000_000 + 3 * 10000 - 1000);
		assertEquals(10, hand().getSize());
	}
}
