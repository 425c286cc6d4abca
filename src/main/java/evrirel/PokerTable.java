/*
 * Drives a five-seat poker table view on top of BettingTable: it lays out the seats and a central
 * CardGroup of board cards, then applies server packets to them. Seat 0 is the local player; its
 * hand comes from the server, and turn handling compares the turn name with GameManager's nick.
 * The other seats that are playing get a placeholder pair of id 52. Each packet handler reads its
 * fields in a fixed order from Packet.reader(), so each read sequence must match the server's
 * layout exactly. The board is cleared in the same way, by unchoosing each card, undimming and
 * then removing, in startTableOk, onStartForView and resetData. infoWinPlayer highlights the
 * winning five cards.
 */
package evrirel;
import game.CardGroup;

import brasazo.CardActor;
import brasazo.BettingTable;

import com.badlogic.gdx.math.Vector2;

import java.io.IOException;

import onjo.CardUtils;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.OtherPlayerSeat;
import onjo.Packet;

import xoso.xosothuong.PotChips;
import xoso.xosothuong.WinnerInfo;

public class PokerTable extends BettingTable {

	/**
	 * The positions below are relative to table, chip_tong and groupTimerClockCa, which must
	 * already exist when super returns.
	 */
	public PokerTable(CasinoScreen screen) {
		super(screen);
        chip_tong.setPosition(table.getX() + (table.getWidth()/2) - (chip_tong.getWidth()/2), table.getY() + table.getHeight() - chip_tong.getHeight() - 150);
		cardTable.toFront();
		groupTimerClockCa.setPosition(table.getX() + (table.getWidth()/2) - groupTimerClockCa.getWidth()/2,
				table.getY() + (table.getHeight()/2) + 260);
	}

	@Override
	public void initPos() {
		// Seat 0 is bottom centre, 265 px left of the table's midline; seat 1 is at the right edge
		// and seat 2 sits above it, 100 px further in and 320 px higher.
		positionPlayer[0] = new Vector2(table.getX() + (table.getWidth()/2) - 265, table.getY() + 180);
		positionPlayer[1] = new Vector2(table.getX() + table.getWidth() - 80, table.getY() + 400);
		positionPlayer[2] = new Vector2(positionPlayer[1].x - 100, positionPlayer[1].y + 320);
		// Seat 4 mirrors seat 1 at the left edge. It is built before seat 3 because seat 3 takes
		// its x from seat 4 and its y from seat 2.
		positionPlayer[4] = new Vector2(table.getX() + 80, positionPlayer[1].y);
		positionPlayer[3] = new Vector2(positionPlayer[4].x + 100, positionPlayer[2].y);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		// Set after super.initPlayer() so this table's five-seat count is what the pot array, the
		// seat array and GameManager.numberPlayer are sized from.
		nUsers = 5;
		GameManager.gI().numberPlayer = nUsers;
		moneyInPot = new PotChips[nUsers];
		initPos();
		players = new OtherPlayerSeat[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new OtherPlayerSeat(i, this);
			addActor(players[i]);
		}
	}
	@Override
	protected void initCardTable() {
		super.initCardTable();
		// The board is centred horizontally by subtracting half a card width from the table
		// midline, plus 5 px, and placed 80 px below the vertical centre.
		cardTable = new CardGroup(0, 600, false, 5, false, false, screen.game);
		cardTable.setPosition(table.getX() + (table.getWidth()/2) - CardActor._W()/2 + 5, table.getY() + (table.getHeight()/2) - 80);
		addActor(cardTable);
	}


	@Override
	public void startTableOk(int[] chips, Packet ms, final String[] names) {
		super.startTableOk(chips, ms, names);
		// Card flags are reset before removeAllCard so that no chosen or dimmed state from the
		// last hand carries over.
		for (int i = 0; i < cardTable.getSize(); i++) {
			cardTable.getCardbyPos(i).setChoose(false);
		}
		cardTable.setAllMo(false);
		cardTable.removeAllCard();
		// The loop starts at 1 because seat 0 receives the real cards from the chips array below,
		// not the placeholder pair.
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52, 52 }, true, false, false);
			}
		}
		players[0].setCardHand(chips, true, false, true);
	}

	@Override
	public void setTurn(String name, Packet ms) {
		super.setTurn(name, ms);
		try {
			// Returns before reading the follow amount when no game is running, so that field
			// stays unread in that case.
			if (!isStart) {
				return;
			}
			long szfolow = ms.reader().readLong();
			if (name.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {
				// On the local player's own turn, a follow amount of 0 makes the client send an
				// accept straight away through RequestSender.onAccepFollow. Otherwise baseSetturn
				// sets up the turn with the amount to follow.
				if (players[0].getFolowMoney() == 0) {
					RequestSender.onAccepFollow();
				} else {
					baseSetturn(szfolow);
				}
			} else {
				if (players[0].isPlaying()) {
					showAllButton(true, true, true);
				} else {
					showAllButton(true, false, false);
				}
				// When it is someone else's turn, the buttons are shown but disabled; the last two
				// flags depend on whether the local player is in the hand.
				enableAllButton(false);
				setMoneyCuoc(szfolow);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void InfoCardPlayerInTbl(Packet ms, String turnName, int countDown, byte numberPlayer) {
		super.InfoCardPlayerInTbl(ms, turnName,countDown, numberPlayer);
		try {
			// This local array shadows the players field, so seats are reached through
			// this.players. Layout per player: name, status byte and chip total. It is followed by
			// an int board count with one byte per card, then a byte pot count and, for each pot,
			// a long amount, a byte name count and the names.
			String[] players = new String[numberPlayer];
			byte stt = 0;
			long chip = 0;

			for (int i = 0; i < numberPlayer; i++) {
				players[i] = ms.reader().readUTF();
				stt = ms.reader().readByte();
				chip = ms.reader().readLong();
				this.players[getPlayer(players[i])].setMoneyChip(chip);
				this.players[getPlayer(players[i])].setPlaying(true);
				this.players[getPlayer(players[i])].cardHand.setArrCard(new int[] { 52, 52 }, false, false, false);
				// A status of 0 dims the seat's placeholder cards.
				if (stt == 0) {
					// da bo cuoc
					this.players[getPlayer(players[i])].cardHand.setAllMo(true);
				}
			}
			int numberCard = ms.reader().readInt();
			int[] arrCard = new int[numberCard];
			for (int i = 0; i < numberCard; i++) {
				arrCard[i] = ms.reader().readByte();
			}
			cardTable.setArrCard(arrCard, false, false, false);
			int nPot = ms.reader().readByte();
			for (int i = 0; i < nPot; i++) {
				long mPot = ms.reader().readLong();
				int sUnp = ms.reader().readByte();
				for (int iUn = 0; iUn < sUnp; iUn++) {
					String nUn = ms.reader().readUTF();
					// Each listed name gets an equal integer share; for example 900 over 3 names
					// gives 300 chips each. The pot's full amount is then set separately, so any
					// remainder still appears in the total. When a pot has 0 names, no division
					// takes place. The pot index also indexes moneyInPot, which holds nUsers (5)
					// entries.
					moneyInPot[i].addChip2(mPot / sUnp, nUn, false);
				}
				moneyInPot[i].setmMoneyInPotNonModifier(mPot);
			}
			setTurn(turnName, countDown);
		} catch (Exception e) {}
	}

	@Override
	public void onStartForView(String[] strings,Packet ms) {
		super.onStartForView(strings,ms);
		for (int i = 0; i < cardTable.getSize(); i++) {
			cardTable.getCardbyPos(i).setChoose(false);
		}
		cardTable.setAllMo(false);
		cardTable.removeAllCard();
		// Unlike startTableOk, this starts at seat 0, since a viewer has no real hand of their
		// own.
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52, 52 }, true, false, false);
			}
		}
	}

	@Override
	public void onInfo(Packet ms) {
		try {
			String n1 = ms.reader().readUTF();
			String n2 = ms.reader().readUTF();
			long m1 = ms.reader().readLong();
			if (players[0].isPlaying()) {
				// The hand type is computed from the hole cards merged with the current board
				// cards.
				players[0].setLoaiBai(CardUtils.getTypeOfCardsPoker(CardUtils.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
			}
			// n2's seat shows two thirds of m1 and n1's seat one third. With m1 = 300 that gives
			// 200 and 100. With m1 = 100 integer division gives 66 and 33, so the total shown is
			// 99.
			players[getPlayer(n2)].setMoneyChip(m1 * 2 / 3);
			players[getPlayer(n1)].setMoneyChip(m1 * 1 / 3);

			// The pot total is recomputed from scratch, summing only the seats that are playing.
			tongMoney = 0;
			for (int i = 0; i < nUsers; i++) {
				if (players[i].isPlaying()) {
					tongMoney += players[i].getMoneyChip();
				}
			}
			chip_tong.setMoneyChip(tongMoney);
			chip_tong.setVisible(true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onAddCardTbl(Packet ms) {
		super.onAddCardTbl(ms);
		try {
			// count is the full board size, not the number of new cards.
			int count = ms.reader().readInt();
			int[] arrCard = new int[count];
			for (int i = 0; i < count; i++) {
				arrCard[i] = ms.reader().readByte();
			}
			if (count >= 3) {
				flyMoney();
			}
			GameManager.gI().startchiabaiAudio();
			// With exactly 3 cards the board is replaced and all three are revealed. Otherwise
			// only the positions beyond the current board size are added: a board of 3 receiving
			// count 4 adds just arrCard[3].
			if(count==3){
				cardTable.setArrCard(arrCard, false, false, false);
				for (int i = 0; i < cardTable.getSize(); i++) {
					onMoCard(cardTable.getCardbyPos(i), cardTable.getCardbyPos(i).getId());
				}
			}else{
				for (int i = cardTable.getSize(); i < count; i++) {
					cardTable.addCard(arrCard[i]);
					onMoCard(cardTable.getCardbyPos(i), cardTable.getCardbyPos(i).getId());
				}
			}
			// The local hand type is recalculated whenever the board grows.
			if (players[0].isPlaying()) {
				players[0].setLoaiBai(CardUtils.getTypeOfCardsPoker(CardUtils.add2ArrayCard(players[0].cardHand.getArrCardAll(), cardTable.getArrCardAll())));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInfome(Packet ms) {
		try {
			// isStart and seat 0's playing flag are set before reading, so turn logic sees a
			// started game with the local player in it.
			isStart = true;

			players[0].setPlaying(true);
			byte numberMyCard = ms.reader().readByte();
			int[] arrCard = new int[numberMyCard];
			for (int i = 0; i < numberMyCard; i++) {
				arrCard[i] = ms.reader().readByte();
			}
			players[0].cardHand.setArrCard(arrCard);

			byte numberCardTable = ms.reader().readByte();
			int[] arrCardTable = new int[numberCardTable];
			for (int i = 0; i < numberCardTable; i++) {
				arrCardTable[i] = ms.reader().readByte();
			}
			cardTable.setArrCard(arrCardTable, false, false, false);

			// The flag dims the local hand. The layout continues with the turn name, seconds left,
			// follow amount, the player's own chips and one long that is read and discarded to
			// keep the reader aligned.
			if (ms.reader().readBoolean()) {
				players[0].cardHand.setAllMo(true);
			}
			String name = ms.reader().readUTF();
			int second = ms.reader().readInt();
			long folow = ms.reader().readLong();
			long me = ms.reader().readLong();
			ms.reader().readLong();
			players[0].setMoneyChip(me);
			setTurn(name, second);

			// Same button handling as the Packet overload of setTurn, except that there is no
			// automatic accept at zero and the buttons are not disabled.
			if (name.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {
				baseSetturn(folow);
			} else {
				if (players[0].isPlaying()) {
					showAllButton(true, true, true);
				} else {
					showAllButton(true, false, false);
				}
				setMoneyCuoc(folow);
			}
		} catch (Exception e) {}
	}

	@Override
	protected void infoWinPlayer(WinnerInfo gp) {
		super.infoWinPlayer(gp);
		int p = getPlayer(gp.name);
		players[p].cardHand.setAllMo(true);
		// The last five entries of arrCard are taken as the winning combination. With 7 cards, n =
		// 2 and indices 2 to 6 are highlighted. With 5 or fewer cards the hand is undimmed and
		// nothing is highlighted.
		int n = gp.arrCard.length - 5;
		if (n <= 0) {
			players[p].cardHand.setAllMo(false);
			return;
		}
		// The hand-type label is shown only for codes 0 to 8 and only on a seat that has a name.
		if (gp.typeCard >= 0 && gp.typeCard <= 8 && players[p].getName().length() > 0) {
			players[p].txtTypecard.onShow(gp.typeCard);
		}

		// The board and the hand are dimmed as a whole first, then each winning card found in them
		// is undimmed and marked chosen.
		cardTable.setAllMo(true);
		cardTable.reAddAllCard();

		for (int i = n; i < gp.arrCard.length; i++) {
			if (CheckInArr(gp.arrCard[i], cardTable.getArrCardAll())) {
				cardTable.getCardbyID(gp.arrCard[i]).setMo(false);
				cardTable.getCardbyID(gp.arrCard[i]).setChoose(true);
			}
		}
		for (int i = n; i < gp.arrCard.length; i++) {
			if (CheckInArr(gp.arrCard[i], players[p].cardHand.getArrCardAll())) {
				players[p].cardHand.getCardbyID(gp.arrCard[i]).setMo(false);
				players[p].cardHand.getCardbyID(gp.arrCard[i]).setChoose(true);
			}
		}
	}
	@Override
	public void resetData() {
		super.resetData();
		// The same board clearing as at game start, so a new hand starts with an empty, undimmed
		// board.
		for (int i = 0; i < cardTable.getSize(); i++) {
			cardTable.getCardbyPos(i).setChoose(false);
		}
		cardTable.setAllMo(false);
		cardTable.removeAllCard();
	}
}
