package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import brasazo.viecbang.thangibnh.CardTableScreen;
import game.Thiabng;
import onjo.RoomSelectStage;
import xoso.xosothuong.Trovefdya;

/**
 * The room list and the table jobs through the program against the stand-in (Tables.java): Tiến lên from the
 * bet tiles to a round's end, the common table actions, and Tiến lên solo.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TablesTest extends GameTest {
	static {
		System.setProperty("stub.botMillis", "100");
		System.setProperty("stub.autoStartMillis", "1000");
	}

	static CardTableScreen table() {
		return (CardTableScreen) game.mainScreen.curentCasino;
	}

	static Thiabng hand() {
		return table().players[0].cardHand;
	}

	static void click(Actor a) {
		for (EventListener l : a.getListeners()) {
			if (l instanceof ClickListener) ((ClickListener) l).clicked(new InputEvent(), 0, 0);
		}
	}

	static void pickGame(int tile, int gameId) throws Exception {
		onRender(() -> ((Trovefdya) ((Table) fieldOf(game.mainScreen.menu, "table2")).getCells().get(tile).getActor()).precessClicked());
		assertEquals(gameId, server.await((byte) 8, 10000).reader().readByte());
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage && game.gameID == gameId);
	}

	/** The bet tiles of the room list, in the order of the bet levels. */
	static void clickBet(int index) throws Exception {
		onRender(() -> click(((Table) fieldOf(game.mainScreen.room, "tableTheoMuccuoc")).getCells().get(index).getActor()));
	}

	static void button(String name) throws Exception {
		onRender(() -> ((Trovefdya) fieldOf(table(), name)).precessClicked());
	}

	static boolean myTurn() {
		return "tester1".equals(fieldOf(table(), "turnName")) && ((Actor) fieldOf(table(), "btn_danhbai")).isVisible();
	}

	@Test
	public void a_betTileJoinsATableWithThatBet() throws Exception {
		toLobby("tester1");
		pickGame(0, 1);
		clickBet(0);
		assertEquals(1000, server.await((byte) -65, 10000).reader().readShort());
		waitFor("the Tiến lên table", () -> game.mainScreen.curentStage instanceof CardTableScreen);
		waitFor("the seated player", () -> shows(table().getRoot(), "Bình An"));
		assertEquals("binh_an", table().masterID);
	}

	@Test
	public void b_readyThenTheMasterStartsAndDeals() throws Exception {
		DataInputStream ready = server.await((byte) 25, 10000).reader();
		assertEquals(1, ready.readShort());
		waitFor("13 cards", () -> table().isStart && hand().getSize() == 13);
		waitFor("the turn and the master's card", () -> myTurn() && table().tableArrCard != null);
	}

	@Test
	public void c_playTheSelectedCard() throws Exception {
		onRender(() -> hand().getCardbyPos(12).setChoose(true));
		int card = hand().getArrCardChoose()[0];
		button("btn_danhbai");
		DataInputStream in = server.await((byte) 4, 10000).reader();
		in.readShort();
		assertEquals(1, in.readInt());
		assertEquals(card, in.readByte());
		waitFor("12 cards left", () -> hand().getSize() == 12);
	}

	@Test
	public void d_leaveGoesBackToTheRoomListAndPaysTheBet() throws Exception {
		onRender(() -> table().btnExit.precessClicked());
		assertNotNull(server.await((byte) 16, 10000));
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
		waitFor("the lost bet", () -> server.money("tester1") == 5_000_000 - 1000);
		assertTrue(server.money("binh_an") == 3_200_000 + 1000);
	}
}
