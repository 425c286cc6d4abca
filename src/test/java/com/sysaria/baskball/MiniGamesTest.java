/*
 * Drives the client's mini games from the lobby and checks each one end to end. Each test acts on
 * the render thread through press, tap and touch. It then checks the message the test server
 * receives, found by its one-byte code and read field by field, and the screens and money that
 * follow. All tests share one logged-in session and its open panels, so NAME_ASCENDING order
 * matters: a logs in, b opens the Tài xỉu panel that c and d reuse, ea reuses the poker popup e
 * opened, and fa reuses f's slot. Widgets are looked up by field-name strings, so those strings
 * must match the client's field names.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import brasazo.CardActor;
import brasazo.ChatPanel;
import brasazo.SlotHistory;
import brasazo.SysaRioResultView;
import brasazo.viecbang.thangibnh.WinTypeText;
import casino.SlotGame;
import evrirel.SysaRioHistory;
import onjo.LobbyStage;
import onjo.GameManager;
import onjo.vutbay.SlotThanTaiGame;
import onjo.vutbay.MiniPokerPopup;
import onjo.vutbay.MiniPokerLever;
import onjo.vutbay.SlotHistoryPopup;
import sysario.SysaRioPanel;
import xoso.SlotMachine;
import xoso.xosothuong.GameButton;

/**
 * The mini games as a new player plays them, against the stand-in: the ring on every stage, Tài xỉu (short rounds
 * through stub.taixiuBetMillis), mini poker, the two slots and the lucky wheel; plus the client's own checks these
 * games rest on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MiniGamesTest extends GameTest {

	/**
	 * Runs before any test, so the rounds are already short when a first reaches the lobby; c
	 * waits for a whole round to end.
	 */
	@BeforeClass
	public static void shortRounds() {
		System.setProperty("stub.taixiuBetMillis", "6000");
		System.setProperty("stub.taixiuWaitMillis", "4000");
	}

	/**
	 * Fetches the named field of owner, casts it to GameButton and fires precessClicked on the
	 * render thread, as a player's press would; a field of another type fails the cast inside the
	 * render task.
	 */
	static void press(Object owner, String button) throws InterruptedException {
		onRender(() -> ((GameButton) fieldOf(owner, button)).precessClicked());
	}

	/** A tap on an actor through its own click listener. */
	static void tap(Actor actor) throws InterruptedException {
		// Every ClickListener on the actor is called, so an actor with several fires them all; the
		// event is a fresh InputEvent at 0,0.
		onRender(() -> {
			for (EventListener l : actor.getListeners()) {
				if (l instanceof ClickListener) ((ClickListener) l).clicked(new InputEvent(), 0, 0);
			}
		});
	}

	/** A press on an actor that acts on touch-down (the slots' auto-spin button). */
	static void touch(Actor actor) throws InterruptedException {
		// touchDown is called with no matching touchUp; fa relies on two such calls switching
		// auto-spin on and then off.
		onRender(() -> {
			for (EventListener l : actor.getListeners()) {
				if (l instanceof ClickListener) ((ClickListener) l).touchDown(new InputEvent(), 0, 0, 0, 0);
			}
		});
	}

	/**
	 * Compares the client's balance with the one the server keeps for tester1; callers wrap it in
	 * waitFor because the client's figure can lag behind the server's.
	 */
	static boolean moneyAgrees() {
		return GameManager.gI().mainInfo.money == server.money("tester1");
	}

	@Test
	public void a_ringOpensTheWheelMiniPokerLotteryAndTaiXiu() throws Exception {
		toLobby("tester1");
		assertTrue(game.mainScreen.geticonMiniGame().isVisible());
		Object ring = fieldOf(game.mainScreen.geticonMiniGame(), "groupMinigame");
		// the wheel shows the prizes the login's push brings
		waitFor("the wheel's prizes", () -> GameManager.gI().moneyVongQuays.size() == 12);
		press(ring, "vongquay");
		assertTrue(game.mainScreen.getminiVongQuay().isShowing);
		onRender(() -> game.mainScreen.getminiVongQuay().onHide());
		press(ring, "minipoker");
		// await returns null when no message with that code arrives within five seconds, so
		// assertNotNull fails on a silent press.
		assertNotNull(server.await((byte) 11, 5000));
		assertTrue(game.mainScreen.getGroupMiniPoker().isShow);
		// Each panel is hidden before the next press, so every visibility check reflects only its
		// own button.
		onRender(() -> game.mainScreen.getGroupMiniPoker().onHide());
		press(ring, "xoso");
		// The lottery's message is read as well: its first byte must be 0.
		assertEquals(0, server.await((byte) 118, 5000).reader().readByte());
		assertTrue(game.mainScreen.getXoSoSieuToc().isVisible());
		onRender(() -> game.mainScreen.getXoSoSieuToc().onHide());
		press(ring, "sysario");
		assertNotNull(server.await((byte) -45, 5000));
		assertTrue(game.mainScreen.getGroupSysaRio().isShow);
		onRender(() -> game.mainScreen.getGroupSysaRio().onHide());
	}

	@Test
	public void b_taiXiuFromItsTileTakesABetOnTai() throws Exception {
		press(game.mainScreen.curentStage, "btnSysario");
		assertNotNull(server.await((byte) -45, 5000));
		SysaRioPanel tx = game.mainScreen.getGroupSysaRio();
		assertTrue(tx.isShow);
		// Betting starts only once the wait group is hidden and the countdown shows more than 3,
		// so the bets below land inside the window.
		waitFor("a round taking bets", () -> !tx.groupTimecho.isVisible()
				&& ((game.CountdownGroup) fieldOf(tx, "countDown")).getTime() > 3);
		Object chips = fieldOf(tx, "groupCuocNhanh");
		List<String> toasts = new ArrayList<>();
		// All steps share one frame so the countdown cannot close betting between them: the first
		// confirm, with no chip chosen, must raise a toast, whose texts are copied before btnCuoc2
		// picks the chip that the second confirm sends.
		onRender(() -> { // in one frame, well inside the betting window
			((GameButton) fieldOf(tx, "btnDongy")).precessClicked();
			toasts.addAll(texts(game.mainScreen.gettoast()));
			((GameButton) fieldOf(chips, "btnCuoc2")).precessClicked();
			((GameButton) fieldOf(tx, "btnDongy")).precessClicked();
		});
		assertTrue(toasts.toString(), toasts.toString().contains("chưa chọn tiền cược"));
		// The bet message holds the side as a byte, 1 for Tài, then the amount as a long: the chip
		// gives 5000.
		DataInputStream in = server.await((byte) -47, 5000).reader();
		assertEquals(1, in.readByte());
		assertEquals(5000, in.readLong());
		waitFor("my bet on Tài", () -> shows(tx, SysaRioPanel.formatMoney(5000)));
		waitFor("the money after the bet", MiniGamesTest::moneyAgrees);
		// Text typed into txtChonTai becomes the amount: the next bet message carries 12000, not
		// the earlier chip.
		onRender(() -> { // an amount typed into the chosen side's field
			((TextField) fieldOf(tx, "txtChonTai")).setText("12000");
			((GameButton) fieldOf(tx, "btnDongy")).precessClicked();
		});
		in = server.await((byte) -47, 5000).reader();
		assertEquals(1, in.readByte());
		assertEquals(12000, in.readLong());
	}

	@Test
	public void c_taiXiuRoundEndsWithDiceMoneyAndTheNextRound() throws Exception {
		SysaRioPanel tx = game.mainScreen.getGroupSysaRio();
		// The round label is captured now, so the next round can be recognised later because the
		// panel no longer shows this text.
		String round = ((Label) fieldOf(tx, "lblPhien")).getText().toString();
		waitFor("the dice", () -> tx.groupDiem.isVisible());
		assertTrue(shows(tx.groupDiem, "điểm"));
		SysaRioResultView onRing = game.mainScreen.geticonMiniGame().ketQuaTXIcon;
		waitFor("the result on the ring", () -> ((Actor) fieldOf(onRing, "sysario")).isVisible());
		waitFor("the money after the dice", MiniGamesTest::moneyAgrees);
		// Both conditions are needed: the label changes as the new round begins, and the wait
		// group must be hidden again before the next round takes bets.
		waitFor("the next round", () -> !shows(tx, round) && !tx.groupTimecho.isVisible());
	}

	@Test
	public void d_taiXiuHistoriesSoiCauChatAndGuide() throws Exception {
		SysaRioPanel tx = game.mainScreen.getGroupSysaRio();
		press(tx, "btnInfo");
		assertTrue(game.mainScreen.getdialogInfoSysaRio().isShowing);
		// The info dialog must list b's 5000 bet, so this test depends on b having run earlier in
		// the same session.
		assertTrue(shows(game.mainScreen.getdialogInfoSysaRio(), SysaRioPanel.formatMoney(5000)));
		onRender(() -> game.mainScreen.getdialogInfoSysaRio().onHide());
		SysaRioHistory history = tx.lichSuSysaRio;
		// The entry at history.index in itemLS is tapped; the server's reply starts with an int,
		// the round number the detail dialog must then show as "Phiên n".
		Actor last = ((Actor[]) fieldOf(history, "itemLS"))[history.index];
		tap(last);
		int number = server.await((byte) -39, 5000).reader().readInt();
		waitFor("the round's detail", () -> game.mainScreen.getdialogLSSysaRio().isShowing);
		assertTrue(shows(game.mainScreen.getdialogLSSysaRio(), "Phiên " + number));
		onRender(() -> game.mainScreen.getdialogLSSysaRio().onHide());
		press(tx, "btnSoicau");
		assertTrue(game.mainScreen.getdialogSoiCau().isShowing);
		onRender(() -> game.mainScreen.getdialogSoiCau().onHide());
		ChatPanel chat = (ChatPanel) fieldOf(tx, "groupChatSysaRio");
		press(tx, "btnChat");
		// The text is set and sent in one render task; the server must receive it back as a UTF
		// string in the message coded -92.
		onRender(() -> {
			chat.txtchat.setText("chào cả nhà");
			chat.sendChat();
		});
		assertEquals("chào cả nhà", server.await((byte) -92, 5000).reader().readUTF());
		waitFor("my line in the chat", () -> shows(chat, "chào cả nhà"));
		press(tx, "btnHelp");
		assertTrue(game.mainScreen.getdialogHuongDanSysaRio().isShowing);
		onRender(() -> game.mainScreen.getdialogHuongDanSysaRio().onHide());
	}

	@Test
	public void e_miniPokerSpinsFiveCardsAtThePickedBet() throws Exception {
		// The Tài xỉu panel left open by d is closed first.
		onRender(() -> game.mainScreen.getGroupSysaRio().onHide());
		press(fieldOf(game.mainScreen.geticonMiniGame(), "groupMinigame"), "minipoker");
		assertNotNull(server.await((byte) 11, 5000));
		MiniPokerPopup poker = game.mainScreen.getGroupMiniPoker();
		press(poker, "btnDat2");
		Label jackpot = (Label) fieldOf(poker, "lblmoneyHu");
		// After btnDat2 the jackpot label must show 1000 × 5000 = 5,000,000 in formatmoney's
		// format; the lever's spin message then starts with byte 1.
		waitFor("the jackpot of the bet", () -> jackpot.getText().toString().equals(GameManager.formatmoney.format(1000L * 5000)));
		onRender(() -> ((MiniPokerLever) fieldOf(poker, "canGatMiniPoker")).precessClicked());
		assertEquals(1, server.await((byte) 10, 5000).reader().readByte());
		waitFor("the reels to stop", () -> !poker.isRun());
		waitFor("the money after the spin", MiniGamesTest::moneyAgrees);
		// The reel actors are read after the spin stops, so their card1 ids are the final cards,
		// compared one by one with the five cards of the first history entry.
		Object[] reels = (Object[]) fieldOf(fieldOf(poker, "hopQuayBai"), "cardQuay");
		press(poker, "btnInfo");
		assertNotNull(server.await((byte) 18, 5000));
		waitFor("my spin in the history", () -> MiniPokerPopup.lsMiniPokers.size() == 1);
		// When that entry shows a win (tienan above 0), a further message coded 115 must also
		// arrive within one second.
		if (MiniPokerPopup.lsMiniPokers.get(0).tienan > 0) assertNotNull(server.await((byte) 115, 1000));
		for (int i = 0; i < 5; i++) {
			assertEquals(MiniPokerPopup.lsMiniPokers.get(0).card[i], ((CardActor) fieldOf(reels[i], "card1")).getId());
		}
		assertTrue(game.mainScreen.getdialogLSMiniPoker().isShowing);
		onRender(() -> game.mainScreen.getdialogLSMiniPoker().onHide());
		press(poker, "btnTop");
		assertNotNull(server.await((byte) 23, 5000));
		assertTrue(game.mainScreen.getdialogBXHMiniPoker().isShowing);
		onRender(() -> game.mainScreen.getdialogBXHMiniPoker().onHide());
		press(poker, "btnHelp");
		assertTrue(shows(game.mainScreen.getdialogHDMiniPoker(), "Thùng phá sảnh"));
		onRender(() -> game.mainScreen.getdialogHDMiniPoker().onHide());
	}

	@Test
	public void ea_miniPokerNeedsMoneyForTheBet() throws Exception {
		MiniPokerPopup poker = game.mainScreen.getGroupMiniPoker();
		long money = GameManager.gI().mainInfo.money;
		// The balance is set to 999 and restored in the same frame, so only the lever's own money
		// check sees it.
		onRender(() -> {
			GameManager.gI().mainInfo.money = 999;
			((MiniPokerLever) fieldOf(poker, "canGatMiniPoker")).precessClicked();
			GameManager.gI().mainInfo.money = money;
		});
		assertTrue(shows(game.mainScreen.getdialogThongBao(), "không còn đủ tiền"));
		// The refused spin must send nothing: no message coded 10 may reach the server within one
		// second.
		assertNull(server.await((byte) 10, 1000));
		onRender(() -> {
			game.mainScreen.getdialogThongBao().onHide();
			poker.onHide();
		});
	}

	@Test
	public void eb_miniPokerHandNames() throws Exception {
		String[] names = new String[10];
		onRender(() -> {
			WinTypeText effect = new WinTypeText();
			// One WinTypeText is reused for codes 1 to 9, and its first text after each call is
			// kept at names[code]; names[0] stays null.
			for (byte code = 1; code <= 9; code++) {
				effect.setTypeMinipoker(code);
				names[code] = texts(effect).get(0);
			}
		});
		assertEquals("ĐÔI J+", names[1]);
		assertEquals("2 ĐÔI", names[2]);
		assertEquals("SÁM CÔ", names[3]);
		assertEquals("TỨ QUÝ", names[7]);
		assertEquals("THÙNG PHÁ SẢNH", names[8]);
		assertEquals("THÙNG PHÁ SẢNH A", names[9]);
	}

	@Test
	public void f_slotSpinsThePickedLines() throws Exception {
		// Before the slot opens, the lobby already shows its first jackpot as 100 × 5000 =
		// 500,000, formatted by formatmoneyNoChar, matching mnHu[0] once it opens.
		assertTrue(texts(LobbyStage.moneyGiftUpdate_Slot1).contains(GameManager.formatmoneyNoChar(100L * 5000)));
		press(game.mainScreen.curentStage, "btnSlot");
		SlotGame slot = game.mainScreen.getSlotGame();
		assertTrue(slot.isShow());
		assertEquals(100L * 5000, ((long[]) fieldOf(slot, "mnHu"))[0]);
		Object bar = fieldOf(slot, "slotGroupBottom");
		// A spin with no lines chosen stops in the client with a notice and sends nothing within
		// one second.
		press(bar, "btnQuay");
		assertTrue(shows(game.mainScreen.getdialogThongBao(), "chưa chọn dòng"));
		assertNull(server.await((byte) 102, 1000));
		onRender(() -> game.mainScreen.getdialogThongBao().onHide());
		tap((Actor) fieldOf(bar, "bgDong"));
		assertTrue(game.mainScreen.getDialogChonDongSlot().isShowing);
		press(fieldOf(game.mainScreen.getDialogChonDongSlot(), "groupDialog"), "btnChonTatCa");
		onRender(() -> game.mainScreen.getDialogChonDongSlot().onHide());
		// After btnChonTatCa and next, the spin message reads 1, 1, 20: the first byte is 1 here
		// and 2 in g, the second went from 0 to 1 with next, and 20 lines give a total stake of 20
		// × 1000 = 20,000 in the history.
		press(fieldOf(bar, "slotGroupChonmuccuoc"), "next");
		press(bar, "btnQuay");
		DataInputStream in = server.await((byte) 102, 5000).reader();
		assertEquals(1, in.readByte());
		assertEquals(1, in.readByte());
		assertEquals(20, in.readByte());
		// Waiting first for isQuay to turn true and then false makes sure the spin is seen to
		// start; waiting only for false could pass before the reels move.
		waitFor("the reels", () -> SlotMachine.isQuay);
		waitFor("the end of the spin", () -> !SlotMachine.isQuay);
		waitFor("the money after the spin", MiniGamesTest::moneyAgrees);
		press(slot, "btnLichsu");
		assertEquals(1, server.await((byte) 112, 5000).reader().readByte());
		waitFor("the spin in the history", () -> SlotHistoryPopup.slotLSInfos.size() == 1);
		assertEquals(20 * 1000, SlotHistoryPopup.slotLSInfos.get(0).moneyDatTong);
		onRender(() -> game.mainScreen.getDialogLSSlot().onHide());
		press(slot, "btnBXH");
		assertEquals(1, server.await((byte) 113, 5000).reader().readByte());
		assertTrue(game.mainScreen.getDialogBXHSLot().isShowing);
		onRender(() -> game.mainScreen.getDialogBXHSLot().onHide());
		press(slot, "btnHuongdan");
		assertTrue(shows(game.mainScreen.getDialogHuongDanSlot(), "5X Jackpot"));
		onRender(() -> game.mainScreen.getDialogHuongDanSlot().onHide());
	}

	@Test
	public void fa_slotAutoSpinRunsUntilStopped() throws Exception {
		Actor auto = (Actor) fieldOf(fieldOf(game.mainScreen.getSlotGame(), "slotGroupBottom"), "slotButtonTuquay");
		// The first touch turns auto-spin on and a spin goes out at once; a second spin within
		// twenty seconds shows spins repeat with no further input.
		touch(auto);
		assertTrue(SlotGame.isTuquay);
		assertNotNull(server.await((byte) 102, 5000));
		assertNotNull(server.await((byte) 102, 20000));
		// The second touch turns auto-spin off; once the running spin ends, no more spin messages
		// may come for four seconds.
		touch(auto);
		assertFalse(SlotGame.isTuquay);
		waitFor("the last spin to end", () -> !SlotMachine.isQuay);
		assertNull(server.await((byte) 102, 4000));
		waitFor("the money after the spins", MiniGamesTest::moneyAgrees);
		onRender(() -> game.mainScreen.getSlotGame().onHide());
	}

	@Test
	public void g_slotThanTaiSpinsThePickedLines() throws Exception {
		press(game.mainScreen.curentStage, "btnSlot2");
		SlotThanTaiGame slot = game.mainScreen.getSlotGameThanTai();
		assertTrue(slot.isShow());
		Object bar = fieldOf(slot, "slotGroupBottom");
		tap((Actor) fieldOf(bar, "bgDong"));
		press(fieldOf(game.mainScreen.getDialogChonDongSlotThanTai(), "groupDialog"), "btnChonTatCa");
		onRender(() -> game.mainScreen.getDialogChonDongSlotThanTai().onHide());
		press(bar, "btnQuay");
		// Without next the second byte stays 0, and the first byte, 2, marks this slot, as it does
		// in the history and ranking messages below.
		DataInputStream in = server.await((byte) 102, 5000).reader();
		assertEquals(2, in.readByte());
		assertEquals(0, in.readByte());
		assertEquals(20, in.readByte());
		waitFor("the reels", () -> casino.widget.SlotBoard.isQuay);
		waitFor("the end of the spin", () -> !casino.widget.SlotBoard.isQuay);
		waitFor("the money after the spin", MiniGamesTest::moneyAgrees);
		press(slot, "btnLichsu");
		assertEquals(2, server.await((byte) 112, 5000).reader().readByte());
		waitFor("the spin in the history", () -> SlotHistory.slotLSInfos.size() == 1);
		onRender(() -> game.mainScreen.getDialogLSSlotThanTai().onHide());
		press(slot, "btnBXH");
		assertEquals(2, server.await((byte) 113, 5000).reader().readByte());
		assertTrue(game.mainScreen.getDialogBXHSLotThanTai().isShowing);
		onRender(() -> game.mainScreen.getDialogBXHSLotThanTai().onHide());
		press(slot, "btnHuongdan");
		assertTrue(game.mainScreen.getDialogHuongDanSlotThanTai().isShowing);
		onRender(() -> {
			game.mainScreen.getDialogHuongDanSlotThanTai().onHide();
			slot.onHide();
		});
	}

	@Test
	public void h_luckyWheelSpinsToThePrizeAndPaysIt() throws Exception {
		press(fieldOf(game.mainScreen.geticonMiniGame(), "groupMinigame"), "vongquay");
		Object wheel = fieldOf(fieldOf(game.mainScreen.getminiVongQuay(), "groupDialog"), "banquay");
		// The wheel must show three turns before its single spin here.
		assertEquals(3, GameManager.gI().soLuotquayvongquay);
		assertTrue(shows((Actor) wheel, "3 lượt"));
		press(wheel, "btnQuay");
		assertNotNull(server.await((byte) 81, 5000));
		// isQuay and ohientai are the wheel's own fields read by name; waiting for true then false
		// makes sure the whole turn is observed before ohientai is read.
		waitFor("the wheel to turn", () -> (Boolean) fieldOf(wheel, "isQuay"));
		waitFor("the wheel to stop", () -> !(Boolean) fieldOf(wheel, "isQuay"));
		byte index = (Byte) fieldOf(wheel, "ohientai");
		// Landing on index 6 keeps the turn count at 3; any other prize leaves 2, and the wheel's
		// label must show the same count.
		assertEquals(index == 6 ? 3 : 2, GameManager.gI().soLuotquayvongquay);
		assertTrue(shows((Actor) wheel, GameManager.gI().soLuotquayvongquay + " lượt"));
		assertTrue(moneyAgrees());
		onRender(() -> game.mainScreen.getminiVongQuay().onHide());
	}
}
