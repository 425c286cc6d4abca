/*
 * Drives the running client through a chain of table scenarios against the test server. Each test
 * starts where the previous one left the screen, the wallets and the server's tables, so the
 * name-ascending method order is required. Helpers reach into the current CardTableScreen by field
 * name and press its GameButtons through onRender. server.await then checks the numbered message
 * that a UI action sends, and waitFor polls until the screen shows the reply. Other opens a second
 * player's connection, which sends messages by number to fill or empty a chosen table.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import brasazo.TableInfo;
import brasazo.viecbang.thangibnh.CardTableScreen;
import casino.TableScreen;
import game.CardGroup;
import onjo.LobbyStage;
import onjo.CustomTextField;
import onjo.RoomSelectStage;
import onjo.GameManager;
import onjo.vutbay.BasePlayer;
import xoso.TwoPlayerTable;
import xoso.xosothuong.GameButton;

/**
 * The room list and the table jobs through the program against the stand-in (Tables.java): Tiến lên from the
 * bet tiles to a round's end, the common table actions, and Tiến lên solo.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TablesTest extends GameTest {
	static {
		// These keys, named stub.*, cut the server's bot delay to 100 ms and its automatic start
		// to 3000 ms. Both fit well inside the 10000 ms waits used below.
		System.setProperty("stub.botMillis", "100");
		System.setProperty("stub.autoStartMillis", "3000");
	}

	/**
	 * Every helper below goes through this cast. Calling one while the lobby or room list is
	 * current throws a ClassCastException, or a NullPointerException when no casino screen is set.
	 */
	static CardTableScreen table() {
		return (CardTableScreen) game.mainScreen.curentCasino;
	}

	/**
	 * getPlayer turns a nick into an index into players. The seat index is local to this client,
	 * whose own seat is 0, as hand() assumes.
	 */
	static BasePlayer seatOf(String nick) {
		return table().players[table().getPlayer(nick)];
	}

	/**
	 * Seat 0 is this client's own seat, so its cardHand is the tester's hand.
	 */
	static CardGroup hand() {
		return table().players[0].cardHand;
	}

	/**
	 * The button is found by its field name at run time. A renamed field therefore fails here when
	 * the test runs, not when it compiles.
	 */
	static void button(String name) throws Exception {
		onRender(() -> ((GameButton) fieldOf(table(), name)).precessClicked());
	}

	/** Skips an open trick, leads with the lowest card, until the round's end (33). */
	static void playToTheEnd() throws Exception {
		// The loop polls every 50 ms and acts only on the tester's turn, letting bot turns pass.
		// It has no timeout, so a round that never ends blocks the test.
		while (table().isPlaying) {
			if (myTurn()) {
				// A visible btn_boluot is taken as the sign that a trick is open and can be
				// skipped, so the tester never has to beat a card.
				if (((Actor) fieldOf(table(), "btn_boluot")).isVisible()) {
					button("btn_boluot");
				} else {
					// The card is chosen on the render thread, the same way as the click that
					// follows, so the play button sees the choice.
					onRender(() -> hand().getCardbyPos(0).setChoose(true));
					button("btn_danhbai");
				}
			}
			Thread.sleep(50);
		}
	}

	/**
	 * Later tests pass tile 2 and game 6 for the room list, and tile 1 and game 11 for the
	 * two-seat game.
	 */
	static void toMenuAndPick(int tile, int gameId) throws Exception {
		onRender(() -> ((GameButton) fieldOf(game.mainScreen.groupMenuTop, "exit")).precessClicked());
		waitFor("the lobby", () -> game.mainScreen.curentStage instanceof LobbyStage);
		pickGame(tile, gameId);
	}

	/**
	 * The checks use contains on this text, so one matching toast line is enough.
	 */
	static String toast() {
		return texts(game.mainScreen.gettoast()).toString();
	}

	/**
	 * turnName alone is not enough. The play button must also be visible, so no click lands before
	 * the client shows the turn buttons.
	 */
	static boolean myTurn() {
		return "tester1".equals(fieldOf(table(), "turnName")) && ((Actor) fieldOf(table(), "btn_danhbai")).isVisible();
	}

	@Test
	public void a_tooLittleMoneyForABetTileOffersTheTopUp() throws Exception {
		// The offer must show 10,000,000 formatted by GameManager.formatMoney. Pressing OK in it
		// opens the top-up dialog instead of joining.
		toLobby("tester1");
		pickGame(0, 1);
		clickBet(4);
		waitFor("the offer", () -> game.mainScreen.getdialogConfirm().isShowing
				&& shows(game.mainScreen.getdialogConfirm(), GameManager.formatMoney(10_000_000)));
		onRender(() -> ((GameButton) fieldOf(fieldOf(game.mainScreen.getdialogConfirm(), "groupDialog"), "btnOK")).precessClicked());
		waitFor("the top-up dialog", () -> game.mainScreen.getdialogNapTien().isShowing);
		// A null after 500 ms proves that no -65 join request went out.
		assertNull(server.await((byte) -65, 500));
		// Closing every dialog leaves the room list free for test b.
		onRender(() -> game.mainScreen.disableAllDialog());
	}

	@Test
	public void b_betTileJoinsATableWithThatBet() throws Exception {
		clickBet(0);
		// Tile 0 sends -65, whose first short is that tile's bet of 1000.
		assertEquals(1000, server.await((byte) -65, 10000).reader().readShort());
		waitFor("the Tiến lên table", () -> game.mainScreen.curentStage instanceof CardTableScreen);
		waitFor("the seated player", () -> shows(table().getRoot(), "Bình An"));
		// binh_an, already seated, holds the table. Tests c and k rely on this.
		assertEquals("binh_an", table().masterID);
	}

	@Test
	public void c_readyThenTheMasterStartsAndDeals() throws Exception {
		// No button is pressed here. The client sends message 25 on its own, and its first short
		// must be 1. The master then starts after the shortened auto-start delay.
		DataInputStream ready = server.await((byte) 25, 10000).reader();
		assertEquals(1, ready.readShort());
		waitFor("13 cards", () -> table().isStart && hand().getSize() == 13);
		// A non-null tableArrCard means the master has already led, so the tester must now beat
		// that card or skip.
		waitFor("the turn after the master's card", () -> myTurn() && table().tableArrCard != null);
	}

	@Test
	public void d_playsAreCheckedSentRefusedAndSkipped() throws Exception {
		// With nothing chosen, the play button only shows a toast. No message 4 may arrive within
		// 500 ms.
		button("btn_danhbai");
		waitFor("no card chosen", () -> toast().contains("Chưa chọn bài"));
		assertNull(server.await((byte) 4, 500));
		onRender(() -> {
			hand().getCardbyPos(0).setChoose(true);
			hand().getCardbyPos(1).setChoose(true);
		});
		button("btn_danhbai");
		// Message 4 carries a short, then the count of played cards, which is 2 for the two chosen
		// cards.
		DataInputStream in = server.await((byte) 4, 10000).reader();
		in.readShort();
		assertEquals(2, in.readInt());
		// The server refuses the pair, and the turn stays with the tester.
		waitFor("the refusal", () -> toast().contains("Không đánh được") && myTurn());
		// reSet clears the refused choice before skipping.
		onRender(() -> hand().reSet());
		button("btn_boluot");
		assertNotNull(server.await((byte) 48, 10000));
		// After message 48, the master wins the trick and leads again.
		waitFor("the master's new trick", () -> myTurn() && table().tableArrCard != null);
	}

	@Test
	public void e_theRoundEndsWithTheResultAndTheNewMoney() throws Exception {
		playToTheEnd();
		// Losing the round costs tester1 exactly the 1000 bet from 5,000,000. Both the client's
		// mainInfo and the seat 0 label must show the same total.
		waitFor("the money moved", () -> server.money("tester1") == 5_000_000 - 1000);
		waitFor("the new money", () -> GameManager.gI().mainInfo.money == 5_000_000 - 1000
				&& shows(table().players[0], GameManager.formatMoney(5_000_000 - 1000)));
		// Cards are left in the tester's hand, so the tester did not finish first.
		assertTrue(hand().getSize() > 0);
		// binh_an gains the same 1000. Test i later expects this total.
		assertEquals(3_200_000 + 1000, server.money("binh_an"));
	}

	@Test
	public void f_leaveGoesBackToTheRoomList() throws Exception {
		onRender(() -> table().btnExit.precessClicked());
		// Message 16 is what btnExit sends. Test g has Other send the same number to leave.
		assertNotNull(server.await((byte) 16, 10000));
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
	}

	@Test
	public void fa_aTableInARoundIsWatchedThenSatAt() throws Exception {
		// The test picks a listed table with 2 users at bet 5000. get() throws if there is none.
		short busy = (short) game.listTable.stream().filter(t -> t.nUser == 2 && t.money == 5000).findFirst().get().id;
		Other other = new Other("dung_pham");
		other.send(8, 1);
		other.send(-65, busy);
		other.send(25, (short) 1, 1);
		// Other waits for message 15, the number the start button sends in test k, before the
		// tester arrives at the table.
		other.expect(15);
		clickBet(1);
		assertEquals(5000, server.await((byte) -65, 10000).reader().readShort());
		// Joining the busy table sends a second message, 3, whose short is that table's id.
		assertEquals(busy, server.await((byte) 3, 10000).reader().readShort());
		// The tester gets seat 0 but waits: lblXinCho is visible while the round goes on.
		waitFor("a seat at the playing table", () -> game.mainScreen.curentStage instanceof CardTableScreen
				&& table().players[0].getName().equals("tester1") && shows(table().getRoot(), "Dũng Phạm")
				&& ((Actor) fieldOf(table(), "lblXinCho")).isVisible());
		// Closing Other's socket empties its seat before the tester leaves.
		other.socket.close();
		onRender(() -> table().btnExit.precessClicked());
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
	}

	@Test
	public void g_playNowJoinsAPersonWhoLeavesTheTableToUs() throws Exception {
		// The test picks an empty table at bet 1000 so that Other is alone there. The tester must
		// then be sent to Other's table.
		short empty = (short) game.listTable.stream().filter(t -> t.nUser == 0 && t.money == 1000).findFirst().get().id;
		Other other = new Other("dung_pham");
		other.send(8, 1);
		other.send(-65, empty);
		onRender(() -> ((GameButton) fieldOf(game.mainScreen.room, "choingay2")).precessClicked());
		// choingay2 sends -112. The client then lands on the table whose id was chosen above, with
		// dung_pham as master.
		assertNotNull(server.await((byte) -112, 10000));
		waitFor("the person's table", () -> game.mainScreen.curentStage instanceof CardTableScreen
				&& GameManager.gI().idTable == empty && shows(table().getRoot(), "Dũng Phạm"));
		assertEquals("dung_pham", table().masterID);
		// Other leaves with message 16. The master role passes to tester1, which makes btnkhoa
		// visible.
		other.send(16, (short) 0);
		waitFor("the seat emptied and the master passed on", () -> !shows(table().getRoot(), "Dũng Phạm")
				&& "tester1".equals(table().masterID) && table().btnkhoa.isVisible());
		other.socket.close();
		// A bot, Bình An, then takes the seat. Test i and test k rely on it.
		waitFor("a player arriving", () -> shows(table().getRoot(), "Bình An"));
	}

	@Test
	public void h_chatShowsTheBubble() throws Exception {
		onRender(() -> table().btnChat.precessClicked());
		waitFor("the chat panel", () -> game.mainScreen.getchat().isShow);
		onRender(() -> {
			((CustomTextField) fieldOf(game.mainScreen.getchat(), "txtChat")).setText("Chào cả bàn");
			((GameButton) fieldOf(game.mainScreen.getchat(), "btnSend")).precessClicked();
		});
		// Message 24 carries a short, then the chat text as UTF.
		DataInputStream in = server.await((byte) 24, 10000).reader();
		in.readShort();
		assertEquals("Chào cả bàn", in.readUTF());
		waitFor("the bubble", () -> table().players[0].groupChat.isVisible() && shows(table().players[0].groupChat, "Chào cả bàn"));
	}

	@Test
	public void i_viewAPlayerShowsTheProfile() throws Exception {
		onRender(() -> seatOf("binh_an").btn_Info.precessClicked());
		// Message 104 carries the nick of the viewed player.
		assertEquals("binh_an", server.await((byte) 104, 10000).reader().readUTF());
		// The profile's money is 3,201,000, binh_an's total after test e.
		waitFor("the profile", () -> game.mainScreen.getdialogThongTin().isShowing
				&& shows(game.mainScreen.getdialogThongTin(), "Bình An")
				&& shows(game.mainScreen.getdialogThongTin(), GameManager.formatmoneyNoChar(3_200_000 + 1000)));
		onRender(() -> game.mainScreen.getdialogThongTin().onHide());
	}

	@Test
	public void j_screenshotIsSavedUnderPlayroom() throws Exception {
		FileHandle dir = Gdx.files.external("PLAYROOM");
		// The test counts PNG files before and after, and expects exactly one more.
		int before = dir.list(".png").length;
		onRender(() -> table().btnChupManhinh.precessClicked());
		waitFor("the saved picture", () -> toast().contains("Lưu ảnh thành công"));
		FileHandle[] now = dir.list(".png");
		assertEquals(before + 1, now.length);
		for (FileHandle f : now) {
			// Every PNG changed within the last 60 s is deleted, including any other picture saved
			// in that minute.
			if (System.currentTimeMillis() - f.lastModified() < 60000) f.delete();
		}
	}

	@Test
	public void k_theMasterLocksKicksAndStarts() throws Exception {
		onRender(() -> table().btnkhoa.precessClicked());
		// Message 66 carries a short, then the text "khoa". The lock state is then read from
		// khoa's isLock field.
		DataInputStream lock = server.await((byte) 66, 10000).reader();
		lock.readShort();
		assertEquals("khoa", lock.readUTF());
		assertTrue((Boolean) fieldOf(table().khoa, "isLock"));
		onRender(() -> seatOf("binh_an").btn_Duoi.precessClicked());
		// Message 41 carries the kicked player's nick.
		assertEquals("binh_an", server.await((byte) 41, 10000).reader().readUTF());
		waitFor("the kicked player gone", () -> !shows(table().getRoot(), "Bình An"));
		// A new bot arrives already ready, and only then is btn_batdau expected to show.
		waitFor("another arriving, ready", () -> shows(table().getRoot(), "Bình An") && seatOf("binh_an").isReady()
				&& table().btn_batdau.isVisible());
		// The money is recorded before the start so the round's outcome can be compared at the
		// end.
		long money = server.money("tester1");
		onRender(() -> table().btn_batdau.precessClicked());
		assertNotNull(server.await((byte) 15, 10000));
		waitFor("13 cards", () -> table().isStart && hand().getSize() == 13);
		// Exiting during a round only registers the leave, so the round must still be played out.
		// After it, the client returns to the room list.
		onRender(() -> table().btnExit.precessClicked());
		waitFor("leaving after the round", () -> toast().contains("Bạn đã đăng ký rời bàn"));
		playToTheEnd();
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
		assertTrue(server.money("tester1") != money);
	}

	@Test
	public void l_roomListSortsRefreshesAndJoinsARow() throws Exception {
		toMenuAndPick(2, 6);
		roomButton("btnID");
		// Each key negates its value when the GameManager flag the client toggled is set. The
		// check therefore holds whichever direction the click chose.
		assertTrue(sorted(t -> GameManager.gI().sort_giam_dan_bancuoc ? -t.id : t.id));
		roomButton("btnSonguoi");
		assertTrue(sorted(t -> GameManager.gI().sort_giam_dan_nguoichoi ? -t.nUser : t.nUser));
		roomButton("btnMuccuoc");
		assertTrue(sorted(t -> GameManager.gI().sort_giam_dan_muccuoc ? -t.money : t.money));
		roomButton("btnTailai");
		Object room = game.mainScreen.room;
		int i = 0;
		while (game.listTable.get(i).needMoney > GameManager.gI().mainInfo.money) i++;
		TableInfo row = game.listTable.get(i);
		int index = i;
		// The cell index equals the row index because of this lookup's layout: one cell per listed
		// table.
		onRender(() -> click(((Table) fieldOf(room, "table")).getCells().get(index).getActor()));
		assertEquals(row.id, server.await((byte) -65, 10000).reader().readShort());
		// Game 6 opens a TableScreen rather than a CardTableScreen, so the exit goes through
		// curentCasino.
		waitFor("that table", () -> game.mainScreen.curentStage instanceof TableScreen && GameManager.gI().idTable == row.id);
		onRender(() -> game.mainScreen.curentCasino.btnExit.precessClicked());
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
	}

	/** A sort or refresh button of the room list: 44, then the new list. */
	static void roomButton(String name) throws Exception {
		onRender(() -> ((GameButton) fieldOf(game.mainScreen.room, name)).precessClicked());
		// Every sort or refresh sends 44. The waiting dialog closing is taken as the sign that the
		// new list has been applied.
		assertNotNull(server.await((byte) 44, 10000));
		waitFor("the new list", () -> !game.mainScreen.getdialogWaitting().isShowing);
	}

	/**
	 * The test copies the list and requires the keys never to drop. It also requires more than one
	 * row and a first key that differs from the last. So a list of keys 1, 1, 1 counts as
	 * unsorted, while 1, 2, 2 passes, and a click that changed nothing cannot pass on an all-equal
	 * list.
	 */
	static boolean sorted(java.util.function.ToLongFunction<TableInfo> key) {
		List<TableInfo> list = new ArrayList<>(game.listTable);
		for (int i = 1; i < list.size(); i++) if (key.applyAsLong(list.get(i - 1)) > key.applyAsLong(list.get(i))) return false;
		return list.size() > 1 && key.applyAsLong(list.get(0)) != key.applyAsLong(list.get(list.size() - 1));
	}

	@Test
	public void m_tienLenSoloPlaysARoundOnTwoSeats() throws Exception {
		toMenuAndPick(1, 11);
		long money = server.money("tester1");
		clickBet(0);
		// Tile 0 of this game also sends a bet of 1000.
		assertEquals(1000, server.await((byte) -65, 10000).reader().readShort());
		waitFor("the two-seat table", () -> game.mainScreen.curentStage instanceof TwoPlayerTable && shows(table().getRoot(), "Bình An"));
		waitFor("13 cards", () -> table().isStart && hand().getSize() == 13);
		playToTheEnd();
		// The outcome is not fixed here. The client's money only has to match the server's and
		// differ from the start.
		waitFor("the new money", () -> GameManager.gI().mainInfo.money == server.money("tester1") && server.money("tester1") != money);
		onRender(() -> table().btnExit.precessClicked());
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
	}
}
