/*
 * Plays hands at the betting tables as tester1, in test-name order, where each test goes on from
 * the table or hand the previous one left. The static initializer sets stub.* system properties
 * before the inherited @BeforeClass starts the server. join moves to a table by lobby tile and bet
 * tile, followToTheEnd checks or calls until a new winner record appears, and moneyAgrees compares
 * the client's money with the server's. Seat 0 is always the player's own seat.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Arrays;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import brasazo.BettingTable;
import casino.TableScreen;
import evrirel.BaCayTableScreen;
import evrirel.LiengTable;
import evrirel.PokerTable;
import game.FlipCardClickListener;
import game.CardGroup;
import game.table.widget.BetSliderPanel;
import onjo.BaCayPlayerSeat;
import onjo.RoomSelectStage;
import onjo.GameManager;
import onjo.vutbay.LiengPlayer;
import xoso.xosothuong.XitoStage;
import xoso.xosothuong.GameButton;

/**
 * The betting tables through the program against the stand-in (BettingTables.java, BaCay.java): a hand of Poker
 * with a raise, Xì tố with the card to show, Liêng with a fold and a showdown, Ba cây with a bet, a side bet and
 * the gà, and the money brought to a table and taken back.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BettingTablesTest extends GameTest {
	static {
		// Class initialization runs before the inherited @BeforeClass, so these are set by the
		// time the server starts.
		System.setProperty("stub.botMillis", "100");
		System.setProperty("stub.roundMillis", "3000");
		System.setProperty("stub.autoStartMillis", "4000");
	}

	static BettingTable table() {
		return (BettingTable) game.mainScreen.curentCasino;
	}

	static CardGroup hand() {
		// players[0] is the player's own seat.
		return game.mainScreen.curentCasino.players[0].cardHand;
	}

	static GameButton button(Object owner, String name) {
		return (GameButton) fieldOf(owner, name);
	}

	static boolean myTurn() {
		GameButton fold = button(table(), "btn_fold");
		// A turn counts only when the fold button is visible, its private isDisable flag is off
		// and seat 0 holds the turn.
		return fold.isVisible() && !(boolean) fieldOf(fold, "isDisable") && table().players[0].isTurn();
	}

	/** Leaves the table, picks the game and takes a table by its bet tile. */
	static void join(int tile, int gameId, int bet, Class<?> stage) throws Exception {
		// When already at a table, it first exits to the room list before picking the next game.
		if (game.mainScreen.curentStage instanceof TableScreen) {
			onRender(() -> game.mainScreen.curentCasino.btnExit.precessClicked());
			waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
		}
		pickGame(tile, gameId);
		clickBet(bet);
		// Frame -65 is the table join; joinRow waits for it too.
		assertNotNull(server.await((byte) -65, 10000));
		waitFor("the table", () -> stage.isInstance(game.mainScreen.curentStage));
	}

	/** Checks or calls on each turn until the hand's winner is shown. */
	static void followToTheEnd() throws Exception {
		// Compared by reference: the loop ends only when GameManager holds a new infoWinTo object,
		// i.e. the hand's result has arrived.
		Object before = GameManager.gI().infoWinTo;
		while (GameManager.gI().infoWinTo == before) {
			if (myTurn()) {
				onRender(() -> button(table(), "btn_call").precessClicked());
				assertNotNull(server.await((byte) 60, 10000));
				// Waits until the turn has passed or the hand has ended, so one turn is never
				// answered twice.
				waitFor("the next turn", () -> !myTurn() || GameManager.gI().infoWinTo != before);
			}
			Thread.sleep(50);
		}
	}

	/** The money the player sees (outside the table and at it) is the stand-in's. */
	static void moneyAgrees() throws Exception {
		// The money outside the table plus the money at it must add up to the server's total for
		// tester1.
		waitFor("the new money", () -> GameManager.gI().mainInfo.money + table().players[0].getFolowMoney() == server.money("tester1"));
	}

	static void confirm() throws Exception {
		Object group = field(game.mainScreen.getdialogConfirm(), "groupDialog");
		onRender(() -> button(group, "btnOK").precessClicked());
	}

	@Test
	public void a_pokerRaisesThroughTheSliderAndShowsTheWinningHand() throws Exception {
		toLobby("tester1");
		// Tile 4 leads to game 8, and bet level 0 is the first bet tile.
		join(4, 8, 0, PokerTable.class);
		waitFor("my turn after the blinds", BettingTablesTest::myTurn);
		assertEquals(2, hand().getSize());
		// After the blinds seat 0 has 2,000 in chips.
		assertEquals(2000, table().players[0].getMoneyChip());
		onRender(() -> button(table(), "btn_callany").precessClicked());
		BetSliderPanel panel = (BetSliderPanel) fieldOf(table(), "groupDatCuoc");
		Slider slider = (Slider) fieldOf(panel, "slider");
		// the least raise is twice the bet; the most is the smaller stake left (10,000 here)
		assertEquals(2000, slider.getMinValue(), 0);
		assertEquals(10000, slider.getMaxValue(), 0);
		onRender(() -> {
			slider.setValue(5000);
			panel.precessClicked();
		});
		DataInputStream raise = server.await((byte) 59, 10000).reader();
		// The raise frame holds an int -99, then the amount as a long.
		assertEquals(-99, raise.readInt());
		assertEquals(5000, raise.readLong());
		followToTheEnd();
		// A finished Poker hand has five cards on the table.
		assertEquals(5, ((PokerTable) table()).cardTable.getSize());
		// The seat of the first winner, found by name, must show its hand name.
		Actor name = table().players[table().getPlayer(GameManager.gI().infoWinTo.get(0).name)].txtTypecard;
		waitFor("the winner's hand name", () -> name.isVisible() && !String.join("", texts(name)).isEmpty());
		moneyAgrees();
		// the slider's step buttons are on the table, where a person taps them
		assertEquals(table(), button(panel, "cong").getStage());
	}

	@Test
	public void b_xiToShowsTheChosenCardThenBetsToFiveCards() throws Exception {
		join(7, 2, 0, XitoStage.class);
		XitoStage xito = (XitoStage) table();
		// In choose mode with two cards dealt, the player picks which card to show.
		waitFor("the card to show", () -> xito.isChooseCard && hand().getSize() == 2);
		int chosen = hand().getCardbyPos(0).getId();
		onRender(() -> click(hand().getCardbyPos(0)));
		// The chosen position goes out as a byte in frame -94.
		assertEquals(0, server.await((byte) -94, 10000).reader().readByte());
		// The chosen card then sits at position 1, face up.
		waitFor("the chosen card shown", () -> hand().getCardbyPos(1).getId() == chosen && !hand().getCardbyPos(1).isMo());
		followToTheEnd();
		assertEquals(5, hand().getSize());
		Actor name = table().players[table().getPlayer(GameManager.gI().infoWinTo.get(0).name)].txtTypecard;
		waitFor("the winner's hand name", () -> name.isVisible() && !String.join("", texts(name)).isEmpty());
		moneyAgrees();
	}

	@Test
	public void c_liengFoldLosesTheBetAndTheShortStakeAsksForMoney() throws Exception {
		join(6, 5, 0, LiengTable.class);
		waitFor("my turn", BettingTablesTest::myTurn);
		onRender(() -> button(table(), "btn_fold").precessClicked());
		// Frame 48 is the fold.
		assertNotNull(server.await((byte) 48, 10000));
		// 9,000 left at the table, below its 10,000: the client asks to bring more
		waitFor("the offer to bring money", () -> game.mainScreen.getdialogConfirm().isShowing
				&& shows(game.mainScreen.getdialogConfirm(), "lấy"));
		assertEquals(9000, table().players[0].getFolowMoney());
		confirm();
		waitFor("the withdraw dialog", () -> game.mainScreen.getdialogRutTien().isShowing);
		onRender(() -> button(fieldOf(game.mainScreen.getdialogRutTien(), "groupDialog"), "btnRut").precessClicked());
		// The withdraw sends 10,000 as a long; with 9,000 at the table that makes 19,000.
		assertEquals(10000, server.await((byte) -97, 10000).reader().readLong());
		waitFor("19,000 at the table", () -> table().players[0].getFolowMoney() == 19000);
		moneyAgrees();
	}

	@Test
	public void ca_liengShowdownShowsEachHandsName() throws Exception {
		// Goes on with the Liêng hand left by the fold in c.
		followToTheEnd();
		LiengPlayer me = (LiengPlayer) table().players[0];
		// The expected hand name comes from LiengTable.tinhDiem over all the cards.
		assertTrue(shows(me.groupDiem, LiengTable.tinhDiem(hand().getArrayCardAllTrue())));
		LiengPlayer other = (LiengPlayer) table().players[table().getPlayer("binh_an")];
		waitFor("the other hand's name", () -> other.groupDiem.isVisible()
				&& shows(other.groupDiem, LiengTable.tinhDiem(other.cardHand.getArrayCardAllTrue())));
		moneyAgrees();
	}

	@Test
	public void d_baCayBetSideBetGaFlipAndPoints() throws Exception {
		// Tile 8, the first of the second row, leads to game 4 at bet level 1.
		join(8, 4, 1, BaCayTableScreen.class);
		BaCayTableScreen bacay = (BaCayTableScreen) game.mainScreen.curentCasino;
		BetSliderPanel slider = (BetSliderPanel) fieldOf(bacay, "groupDatCuoc");
		waitFor("the bet slider", slider::isVisible);
		// from the bet to ten bets, the stakes allowing (50,000 at the table)
		assertEquals(5000, ((Slider) fieldOf(slider, "slider")).getMinValue(), 0);
		assertEquals(50000, ((Slider) fieldOf(slider, "slider")).getMaxValue(), 0);
		onRender(slider::precessClicked);
		// The slider is pressed at its minimum, so 5,000 goes out.
		assertEquals(5000, server.await((byte) 59, 10000).reader().readLong());
		waitFor("the side bet asked", () -> game.mainScreen.getdialogConfirm().isShowing
				&& shows(game.mainScreen.getdialogConfirm(), "cược biên"));
		confirm();
		// The side bet frame: true, then 15,000 as a long, then the other player's name.
		DataInputStream side = server.await((byte) 42, 10000).reader();
		assertTrue(side.readBoolean());
		assertEquals(15000, side.readLong());
		assertEquals("cuong_le", side.readUTF());
		BaCayPlayerSeat other = (BaCayPlayerSeat) bacay.players[bacay.getPlayer("cuong_le")];
		waitFor("the side bet at the other seat", () -> shows(other, GameManager.formatMoney(15000)));
		onRender(() -> click((Actor) fieldOf(bacay, "groupVaoGa")));
		assertNotNull(server.await((byte) 43, 10000));
		// The gà stands at 15,000, three times the 5,000 bet.
		waitFor("the gà of three", () -> shows((Actor) fieldOf(bacay, "groupVaoGa"), GameManager.formatMoney(15000)));
		waitFor("three cards", () -> bacay.players[0].cardHand3Cay.getArrCardAll().length == 3 && bacay.isStart);
		int[] cards = bacay.players[0].cardHand3Cay.getArrCardAll();
		onRender(() -> {
			for (int i = 0; i < 3; i++) click(hand().getCardbyPos(i));
		});
		assertNotNull(server.await((byte) -86, 10000));
		// The points come from the client's own scoring; the listener is built with null
		// collaborators and is given only the cards.
		String points = new FlipCardClickListener(null, null, null, null, null).getScoreFinal(cards);
		assertTrue(shows(((BaCayPlayerSeat) bacay.players[0]).groupDiem, points));
		waitFor("the others' points", () -> ((BaCayPlayerSeat) bacay.players[bacay.getPlayer("binh_an")]).groupDiem.isVisible() && !bacay.isStart);
		waitFor("the new money", () -> GameManager.gI().mainInfo.money + bacay.players[0].getFolowMoney() == server.money("tester1"));
	}

	@Test
	public void e_moneyBroughtToTheTableUntilTheAccountIsShortThenTakenBack() throws Exception {
		// Poker at bet level 3, where 500,000 is the least money to bring.
		join(4, 8, 3, PokerTable.class);
		waitFor("the table's least money brought", () -> table().players[0].getFolowMoney() == 500000);
		assertEquals(table(), button(table(), "btn_ruttien").getStage());
		onRender(() -> button(table(), "btn_ruttien").precessClicked());
		waitFor("the withdraw dialog", () -> game.mainScreen.getdialogRutTien().isShowing);
		Object dialog = fieldOf(game.mainScreen.getdialogRutTien(), "groupDialog");
		long outside = GameManager.gI().mainInfo.money;
		onRender(() -> {
			button(dialog, "cong").precessClicked();
			button(dialog, "btnRut").precessClicked();
		});
		// cong, then btnRut, takes all the money outside rounded down to 50,000; 3,620,000 outside
		// would send 3,600,000.
		assertEquals(outside / 50000 * 50000, server.await((byte) -97, 10000).reader().readLong());
		// Below 50,000 outside, btn_ruttien offers a top-up instead of a withdraw.
		waitFor("the account short", () -> GameManager.gI().mainInfo.money < 50000);
		onRender(() -> button(table(), "btn_ruttien").precessClicked());
		waitFor("the top-up offer", () -> game.mainScreen.getdialogConfirm().isShowing
				&& shows(game.mainScreen.getdialogConfirm(), "nạp thêm"));
		confirm();
		waitFor("the top-up dialog", () -> game.mainScreen.getdialogNapTien().isShowing);
		// Closes every dialog so the exit button can be pressed; on leaving, the table money goes
		// back to the account.
		onRender(() -> game.mainScreen.disableAllDialog());
		onRender(() -> table().btnExit.precessClicked());
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
		waitFor("the money taken back", () -> GameManager.gI().mainInfo.money == server.money("tester1"));
		// The server's total must still be at least 4,000,000.
		assertFalse(server.money("tester1") < 4_000_000);
	}

	@Test
	public void f_aHandStartsAtATableThePersonOpensAndARaiseOverTheCallPutsInWhatTheLabelShows() throws Exception {
		// An empty five-seat table.
		joinRow(5, 0);
		waitFor("the table", () -> game.mainScreen.curentStage instanceof PokerTable);
		// the person is master and small blind: one of the stand-in's players sits down, and the hand starts
		waitFor("my turn with the big blind to follow", () -> myTurn()
				&& Arrays.stream(table().players).anyMatch(p -> p.getMoneyChip() > table().players[0].getMoneyChip()));
		long before = table().players[0].getMoneyChip();
		onRender(() -> button(table(), "btn_callany").precessClicked());
		BetSliderPanel panel = (BetSliderPanel) fieldOf(table(), "groupDatCuoc");
		Slider slider = (Slider) fieldOf(panel, "slider");
		Label label = (Label) fieldOf(panel, "betLabel");
		// The label is read after this render call has finished, so it shows the new value, 1,000
		// above the least raise.
		onRender(() -> slider.setValue(slider.getMinValue() + 1000));
		String shown = label.getText().toString();
		onRender(panel::precessClicked);
		assertNotNull(server.await((byte) 59, 10000));
		waitFor("the raise put in", () -> table().players[0].getMoneyChip() > before);
		// The label must name exactly what the raise added to seat 0's chips.
		assertEquals(shown, GameManager.formatMoney(table().players[0].getMoneyChip() - before));
	}
}
