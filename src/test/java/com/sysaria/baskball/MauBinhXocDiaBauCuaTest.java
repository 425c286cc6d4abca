/*
 * Plays Xóc đĩa, Mậu binh and Bầu cua through the client's own buttons, drags and listeners, then
 * checks each action against the frames the test server receives and the money on both sides.
 * Tests run in name order and hand state on: tests a–e stay at one Xóc đĩa table, f–j at Mậu binh,
 * and k–n at Bầu cua, each game left for the lobby before the next opens. UI work runs inside
 * onRender, fields are read by reflection, and frames are awaited by type with server.await. The
 * static block shortens rounds, start delay, arrange time and chi pauses so a whole round fits
 * inside the waits.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Arrays;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import brasazo.CardActor;
import brasazo.SmallBetDoor;
import brasazo.BigBetDoor;
import brasazo.viecbang.BauCuaScreen;
import brasazo.viecbang.thangibnh.DiceResult;
import brasazo.viecbang.thangibnh.Muakomua;
import game.CardGroup;
import lorsavo.CardSortGroup;
import lorsavo.LorsaVoScreen;
import onjo.DiceTable;
import onjo.LobbyStage;
import onjo.RoomSelectStage;
import onjo.GameManager;
import xoso.xosothuong.GameButton;

/**
 * The program as it joins itself, under a real window (Xvfb), against the stand-in game server: Xóc đĩa from the
 * lobby button (join, bet, double, cancel, the round's coins and money, repeat, leave), then Mậu binh and Bầu cua
 * from their tiles. Rounds run on the stand-in's short timer (stub.roundMillis).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MauBinhXocDiaBauCuaTest extends GameTest {

	static {
		// Set when the class initialises. arrangeSeconds 30 is the turn time test g reads back as
		// turntimeMB.
		System.setProperty("stub.roundMillis", "4000");
		System.setProperty("stub.autoStartMillis", "1000");
		System.setProperty("stub.arrangeSeconds", "30");
		System.setProperty("stub.chiMillis", "500");
	}

	static DiceTable xocDia() {
		return (DiceTable) game.mainScreen.curentCasino;
	}

	static long stake(int door) {
		DiceTable t = xocDia();
		// Doors 0 and 1 are chẵn and lẻ; doors 2 to 5 are cuocTiLe items 1 to 4, picked at index
		// door − 2, so any door above 5 throws ArrayIndexOutOfBoundsException.
		return door == 0 ? t.buttonCHAN.getTienMinh() : door == 1 ? t.buttonLE.getTienMinh()
				: new long[] {t.cuocTiLe.item1.getTienMinh(), t.cuocTiLe.item2.getTienMinh(), t.cuocTiLe.item3.getTienMinh(),
						t.cuocTiLe.item4.getTienMinh()}[door - 2];
	}

	static void click(Object owner, String button) throws InterruptedException {
		onRender(() -> ((GameButton) fieldOf(owner, button)).precessClicked());
	}

	/** The next 116 frame the stand-in received, checked to carry this sub-code. */
	static DataInputStream xocDiaSent(int sub) throws Exception {
		// Consumes the next 116 frame whatever its sub-code, so a frame sent out of order fails
		// the assertion instead of being skipped.
		DataInputStream in = server.await((byte) 116, 10000).reader();
		assertEquals(sub, in.readByte());
		return in;
	}

	/** Waits for the start of the next betting window, so the steps of a test fit in it. */
	static void nextBettingWindow() throws InterruptedException {
		// Waiting first for the close, then for the open, starts a test at the beginning of a
		// window even when one is already running.
		waitFor("the bowl closed to bets", () -> !xocDia().isDatcuoc());
		waitFor("a new betting window", () -> xocDia().isDatcuoc());
	}

	@Test
	public void a_xocDiaOpensFromTheLobbyWithItsBetLevels() throws Exception {
		toLobby("tester1");
		click(game.mainScreen.curentStage, "btnXocdia");
		xocDiaSent(8);
		waitFor("the Xóc đĩa table", () -> game.mainScreen.curentCasino instanceof DiceTable);
		waitFor("the bet levels", () -> xocDia().getSoTienCuoc() == 1000);
		// Level 0 is 1000 and level 3 is 50000.
		assertEquals(50000, xocDia().chonMucCuoc.muccuoc[3].getSotienCuoc());
	}

	@Test
	public void b_xocDiaBetDoubleAndCancel() throws Exception {
		nextBettingWindow();
		long money = GameManager.gI().mainInfo.money;
		// no stake yet: the program sends no double (the next 116 is the bet)
		click(xocDia(), "btnDatGapDoi");
		onRender(() -> xocDia().buttonCHAN.click());
		DataInputStream bet = xocDiaSent(0);
		// Door byte 0 and the current level of 1000.
		assertEquals(0, bet.readByte());
		assertEquals(1000, bet.readLong());
		waitFor("the stake on chẵn", () -> stake(0) == 1000);
		// The stake is debited locally as soon as it shows.
		assertEquals(money - 1000, GameManager.gI().mainInfo.money);
		click(xocDia(), "btnDatGapDoi");
		// Sub 12 is the double and sub 9 the cancel, which returns the full stake.
		xocDiaSent(12);
		waitFor("the doubled stake", () -> stake(0) == 2000);
		click(xocDia(), "btnHuyCuoc");
		xocDiaSent(9);
		waitFor("the stake back", () -> stake(0) == 0 && GameManager.gI().mainInfo.money == money);
		assertEquals(money, server.money("tester1"));
	}

	@Test
	public void c_xocDiaRoundPaysEachDoorByTheCoins() throws Exception {
		nextBettingWindow();
		// Snapshot of the history counts before the round.
		int[] strip = strip();
		onRender(() -> {
			xocDia().buttonLE.click();
			// lẻ is staked at 1000; selecting level 1 then puts 5000 on item 1.
			xocDia().chonMucCuoc.muccuoc[1].selected();
			xocDia().cuocTiLe.item1.click();
		});
		assertEquals(1, xocDiaSent(0).readByte());
		DataInputStream fourRed = xocDiaSent(0);
		assertEquals(2, fourRed.readByte());
		assertEquals(5000, fourRed.readLong());
		waitFor("both stakes", () -> stake(1) == 1000 && stake(2) == 5000);
		// The balance once both stakes are taken.
		long money = GameManager.gI().mainInfo.money;
		// whatever the coins, these stakes win or lose something: the seat shows it with the new money
		waitFor("the round's result on the seat", () -> xocDia().players[0].txtWin.isVisible());
		int reds = ((onjo.XocDiaPlate) fieldOf(xocDia(), "dia")).so_con_do;
		// Worked cases: 3 red returns 2000 for lẻ; 4 red returns 85000 for item 1 and nothing for
		// lẻ; 0 or 2 red returns nothing.
		long back = (reds % 2 == 1 ? 2000 : 0) + (reds == 4 ? 85000 : 0);
		assertEquals(reds + " red coins", money + back, GameManager.gI().mainInfo.money);
		assertEquals(money + back, server.money("tester1"));
		assertEquals(reds % 2 == 1, ((Actor) fieldOf(xocDia().buttonLE, "winxoay")).isVisible());
		// Index reds % 2 picks the chẵn counter for even and the lẻ counter for odd, which must
		// grow by one.
		waitFor("the round on the history strip", () -> strip()[reds % 2] == strip[reds % 2] + 1);
	}

	/** Rounds of chẵn and of lẻ on the history strip. */
	static int[] strip() {
		onjo.XocDiaHistoryBoard board = (onjo.XocDiaHistoryBoard) fieldOf(xocDia(), "bangLichSu");
		// Both counts are parsed from label text; non-numeric text throws NumberFormatException.
		return new int[] {Integer.parseInt(board.chan.getText().toString()), Integer.parseInt(board.le.getText().toString())};
	}

	@Test
	public void d_xocDiaRepeatsTheLastRoundsBets() throws Exception {
		nextBettingWindow();
		// Sub 14 replays test c's stakes: 1000 on lẻ and 5000 on item 1.
		click(xocDia(), "btnDatLai");
		xocDiaSent(14);
		waitFor("last round's stakes again", () -> stake(1) == 1000 && stake(2) == 5000);
	}

	@Test
	public void e_xocDiaLeavesAfterTheRoundToTheLobby() throws Exception {
		// Sub 13 is the exit; the balances on both sides must then agree.
		click(xocDia(), "btnExit");
		xocDiaSent(13);
		waitFor("the lobby", () -> game.mainScreen.curentStage instanceof LobbyStage);
		assertEquals(server.money("tester1"), GameManager.gI().mainInfo.money);
	}

	static LorsaVoScreen mauBinh() {
		return (LorsaVoScreen) fieldOf(game.mainScreen, "lorsavoStage");
	}

	static CardSortGroup arrange() {
		return (CardSortGroup) fieldOf(mauBinh(), "groupXepBaiLorsaVo");
	}

	static CardActor[] row(String name) {
		return (CardActor[]) fieldOf(arrange(), name);
	}

	static int[] ids(String name) {
		return Arrays.stream(row(name)).mapToInt(CardActor::getId).toArray();
	}

	static String label(String name) {
		return ((Label) fieldOf(arrange(), name)).getText().toString();
	}

	/** Card c (1 ace, 2 two … 13 king) of suit s in Mậu binh's card order. */
	static int card(int v, int s) {
		// Three is rank 0, king is 10, ace 11 and two 12, offset by 13 per suit: card(9, 0) = 6,
		// card(1, 1) = 24, card(2, 0) = 12.
		return s * 13 + (v == 1 ? 11 : v == 2 ? 12 : v - 3);
	}

	/** A person's drag of one card onto another, through the stage's input. */
	static void drag(Actor from, Actor to) throws Exception {
		// Maps both centres to screen coordinates and presses. A 30 px move starts the drag, then
		// the card is dragged onto the target and released. The 100 ms sleeps let frames render
		// between events.
		Stage stage = from.getStage();
		Vector2 a = new Vector2(), b = new Vector2();
		onRender(() -> {
			a.set(stage.stageToScreenCoordinates(from.localToStageCoordinates(new Vector2(from.getWidth() / 2, from.getHeight() / 2))));
			b.set(stage.stageToScreenCoordinates(to.localToStageCoordinates(new Vector2(to.getWidth() / 2, to.getHeight() / 2))));
			stage.touchDown((int) a.x, (int) a.y, 0, 0);
			stage.touchDragged((int) a.x + 30, (int) a.y, 0);
		});
		Thread.sleep(100);
		onRender(() -> stage.touchDragged((int) b.x, (int) b.y, 0));
		Thread.sleep(100);
		onRender(() -> stage.touchUp((int) b.x, (int) b.y, 0, 0));
	}

	@Test
	public void f_mauBinhArrangeGroupNamesTheRowsAndFindsThemOutOfOrder() throws Exception {
		// First five 9 9 4 4 K, then A A 5 6 8, then 2 3 7; chi1 is the first five and chi3 the
		// last three.
		int[] cards = {card(9, 0), card(9, 1), card(4, 2), card(4, 3), card(13, 0), card(1, 1), card(1, 2), card(5, 0),
				card(6, 1), card(8, 2), card(2, 0), card(3, 1), card(7, 2)};
		onRender(() -> arrange().onShow(cards, 30, 30));
		assertEquals("Thú", label("lblChi1"));
		assertEquals("Đôi", label("lblChi2"));
		assertEquals("Mậu Thầu", label("lblChi3"));
		assertFalse(((Actor) fieldOf(arrange(), "lblLung")).isVisible());
		// the pair of aces moved to the top row, above a middle row without a pair: out of order (LỦNG)
		onRender(() -> arrange().onShow(new int[] {card(9, 0), card(9, 1), card(4, 2), card(4, 3), card(13, 0), card(2, 0),
				card(3, 1), card(5, 0), card(6, 1), card(8, 2), card(1, 1), card(1, 2), card(7, 2)}, 30, 30));
		assertEquals("Đôi", label("lblChi3"));
		assertTrue(((Actor) fieldOf(arrange(), "lblLung")).isVisible());
		onRender(() -> arrange().onHide());
	}

	@Test
	public void g_mauBinhDealsThirteenCardsWithTheArrangeTime() throws Exception {
		// Cell 5 of table2 sends game id 3 in frame 8.
		pickTile("table2", 5, 3);
		clickBet(0);
		// Frame -65 carries the chosen bet level as a short.
		assertEquals(1000, server.await((byte) -65, 10000).reader().readShort());
		waitFor("the Mậu binh table", () -> game.mainScreen.curentCasino == mauBinh());
		waitFor("the arrange group", () -> arrange().isVisible());
		assertEquals(30, fieldOf(mauBinh(), "turntimeMB"));
		// the seat shows the stand-in's suggested rows (-54), which the group opens with
		CardGroup[] rows = mauBinh().players[0].cardLorsaVo;
		assertEquals(5, rows[2].getSize());
		assertEquals(3, rows[0].getSize());
		int[] seat = sorted(rows[2].getArrCardAll(), rows[1].getArrCardAll(), rows[0].getArrCardAll());
		assertArrayEquals(seat, sorted(ids("cardChi1"), ids("cardChi2"), ids("cardChi3")));
	}

	@Test
	public void h_mauBinhReArrangeDragAndSubmit() throws Exception {
		onRender(() -> mauBinh().btnXepbai.precessClicked());
		// btnXepbai sends frame 84 and reopens the arrange group.
		assertNotNull(server.await((byte) 84, 5000));
		waitFor("the arrange group again", () -> arrange().isVisible());
		int top = row("cardChi1")[0].getId(), bottom = row("cardChi3")[0].getId();
		// Dragging chi1's first card onto chi3's first swaps the two.
		drag(row("cardChi1")[0], row("cardChi3")[0]);
		waitFor("the swapped cards", () -> row("cardChi3")[0].getId() == top && row("cardChi1")[0].getId() == bottom);
		int[] chi1 = ids("cardChi1");
		click(arrange(), "btnXepxong");
		// Frame -91 carries a count of 13, then one byte per card, with the first five being chi1.
		DataInputStream in = server.await((byte) -91, 10000).reader();
		assertEquals(13, in.readInt());
		int[] sent = new int[13];
		for (int i = 0; i < 13; i++) sent[i] = in.readByte();
		assertArrayEquals(sorted(chi1), sorted(Arrays.copyOf(sent, 5)));
		assertFalse(arrange().isVisible());
	}

	@Test
	public void i_mauBinhComparesEachRowAndPaysTheChi() throws Exception {
		long money = server.money("tester1");
		waitFor("the compare of chi 3", () -> shows(mauBinh().getRoot(), "Chi 3"));
		// Waits until the round is finished and the client balance matches the server's.
		waitFor("the result", () -> (boolean) fieldOf(mauBinh(), "finish") && server.money("tester1") == GameManager.gI().mainInfo.money);
		// An empty render task returns only after tasks queued earlier have run.
		onRender(() -> { }); // after the seats' chi totals, which the result posts to the render thread
		String chi = ((Label) fieldOf(fieldOf(mauBinh().players[0], "groupChiEarn"), "lblChi")).getText().toString();
		// The label reads like "+2 chi" or "-3 chi"; each chi is worth 1000, so "+2 chi" adds
		// 2000.
		assertEquals(money + 1000L * Integer.parseInt(chi.replace("+", "").replace(" chi", "")), server.money("tester1"));
	}

	@Test
	public void j_mauBinhShowsASpecialHand() throws Exception {
		// Type 4 shows "Ba Thùng" on the seat.
		onRender(() -> mauBinh().onWinLorsaVo("tester1", (byte) 4));
		assertTrue(shows(mauBinh().players[0], "Ba Thùng"));
		// Exit sends 16 and opens the room list; BACK then returns to the lobby.
		onRender(() -> mauBinh().btnExit.precessClicked());
		assertNotNull(server.await((byte) 16, 10000));
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
		onRender(() -> game.mainScreen.curentStage.keyDown(Input.Keys.BACK));
		waitFor("the lobby", () -> game.mainScreen.curentStage instanceof LobbyStage);
	}

	static BauCuaScreen bauCua() {
		return (BauCuaScreen) game.mainScreen.curentCasino;
	}

	static Object board() {
		return fieldOf(bauCua(), "bauCuaBangCuoc");
	}

	static BigBetDoor animal(int door) {
		return ((BigBetDoor[]) fieldOf(board(), "bauCuaCuaLon"))[door];
	}

	static SmallBetDoor combo(int door) {
		// The small doors are numbered from 6, so door 6 is index 0.
		return ((SmallBetDoor[]) fieldOf(board(), "smallCells"))[door - 6];
	}

	static boolean betting() {
		// Betting is open while the timer shows and its title contains "đặt cược".
		return ((Actor) fieldOf(bauCua(), "timeBauCua")).isVisible()
				&& ((Label) fieldOf(fieldOf(bauCua(), "timeBauCua"), "title")).getText().toString().contains("đặt cược");
	}

	static void nextBauCuaWindow() throws InterruptedException {
		waitFor("the dish closed to bets", () -> !betting());
		waitFor("a new betting window", () -> betting());
	}

	@Test
	public void k_bauCuaJoinsFromItsTileWithItsBetLevels() throws Exception {
		// Cell 1 of table3 sends game id 10.
		pickTile("table3", 1, 10);
		clickBet(0);
		assertEquals(1000, server.await((byte) -65, 10000).reader().readShort());
		waitFor("the Bầu cua table", () -> game.mainScreen.curentCasino instanceof BauCuaScreen);
		waitFor("the bet levels", () -> bauCua().getSoTienCuoc() == 1000);
	}

	@Test
	public void l_bauCuaBetDoubleAndCancel() throws Exception {
		waitFor("the betting window", () -> betting());
		long money = GameManager.gI().mainInfo.money;
		// Cancel with nothing staked still sends frame 88.
		click(bauCua(), "btnHuyCuoc");
		assertNotNull(server.await((byte) 88, 5000));
		onRender(() -> {
			animal(0).click();
			combo(6).click();
		});
		// Each click sends one frame 72: the door byte, then the stake as a long.
		DataInputStream bet = server.await((byte) 72, 5000).reader();
		assertEquals(0, bet.readByte());
		assertEquals(1000, bet.readLong());
		assertEquals(6, server.await((byte) 72, 5000).reader().readByte());
		waitFor("both stakes", () -> animal(0).getTienMinh() == 1000 && combo(6).getTienMinh() == 1000);
		waitFor("the money staked", () -> GameManager.gI().mainInfo.money == money - 2000);
		// Frame 87 doubles every stake at once.
		click(bauCua(), "btnCuocX2");
		assertNotNull(server.await((byte) 87, 5000));
		waitFor("the doubled stakes", () -> animal(0).getTienMinh() == 2000 && combo(6).getTienMinh() == 2000);
		click(bauCua(), "btnHuyCuoc");
		assertNotNull(server.await((byte) 88, 5000));
		waitFor("the stakes back", () -> animal(0).getTienMinh() == 0 && GameManager.gI().mainInfo.money == money);
	}

	@Test
	public void m_bauCuaRoundPaysEachDoorByTheDice() throws Exception {
		nextBauCuaWindow();
		long money = GameManager.gI().mainInfo.money;
		onRender(() -> animal(3).click());
		assertEquals(3, server.await((byte) 72, 5000).reader().readByte());
		waitFor("the stake", () -> animal(3).getTienMinh() == 1000);
		// a stake on one animal always wins or loses: the seat shows it
		waitFor("the round's result on the seat", () -> bauCua().players[0].txtWin.isVisible());
		waitFor("the money the dice pay", () -> {
			// Reads the latest roll. The stake of 1000 is lost, and each die showing door 3 adds
			// to the payout: 2 matches return 1000 × 3 = 3000, a net gain of 2000.
			DiceResult dice = Muakomua.historyBauCua.get(Muakomua.historyBauCua.size() - 1);
			int gourds = (dice.vi1 == 3 ? 1 : 0) + (dice.vi2 == 3 ? 1 : 0) + (dice.vi3 == 3 ? 1 : 0);
			return GameManager.gI().mainInfo.money == money - 1000 + (gourds == 0 ? 0 : 1000L * (gourds + 1));
		});
		assertEquals(GameManager.gI().mainInfo.money, server.money("tester1"));
	}

	@Test
	public void n_bauCuaRepeatsTheLastRoundsBets() throws Exception {
		nextBauCuaWindow();
		click(bauCua(), "btnCuoclai");
		// Frame 86 replays test m's 1000 on door 3.
		assertNotNull(server.await((byte) 86, 5000));
		waitFor("last round's stake again", () -> animal(3).getTienMinh() == 1000);
	}

	static int[] sorted(int[]... rows) {
		// Flattens the rows and sorts, so cards are compared without row or position.
		return Arrays.stream(rows).flatMapToInt(Arrays::stream).sorted().toArray();
	}

	static void pickTile(String table, int cell, int gameId) throws Exception {
		// Frame 8 carries the chosen game id; the room list must then show that game.
		onRender(() -> ((GameButton) ((Table) fieldOf(game.mainScreen.menu, table)).getCells().get(cell).getActor()).precessClicked());
		assertEquals(gameId, server.await((byte) 8, 10000).reader().readByte());
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage && game.gameID == gameId);
	}

	/** The bet tiles of the room list, in the order of the bet levels. */
	static void clickBet(int index) throws Exception {
		onRender(() -> {
			Actor tile = ((Table) fieldOf(game.mainScreen.room, "tableTheoMuccuoc")).getCells().get(index).getActor();
			for (EventListener l : tile.getListeners()) {
				// Calls each ClickListener directly with a blank event at 0, 0, skipping hit
				// testing and touch handling.
				if (l instanceof ClickListener) ((ClickListener) l).clicked(new InputEvent(), 0, 0);
			}
		});
	}

}
