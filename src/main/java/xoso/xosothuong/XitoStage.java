/*
 * Runs a five-seat card table on top of BettingTable: it lays out the seats, deals two-card hands
 * at start, reads server packets about cards, bets and pots, and drives the turn buttons. Seat 0
 * is always the local player and is the only seat whose cards get setMo(true) and whose hand type
 * is computed. The packet readers must consume fields in the order the server writes them, because
 * each read advances the shared stream. startFlip sets the card-choice countdown, and act updates
 * it every frame until it hides.
 */
package xoso.xosothuong;

import brasazo.BettingTable;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;

import onjo.MainGame;
import onjo.Assets;
import onjo.Packet;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.CardUtils;

import xoso.xosothuong.mycalendar.Saithinhuc;

public class XitoStage extends BettingTable {
	
	public XitoStage(CasinoScreen _canvas) {
		super(_canvas);
	}

	@Override
	public void initPos() {
		// Five seats. Seats 2 and 3 are placed from seats 1 and 4, so they must be set after them.
		// For example, seat 2 is at (seat1.x - 100, seat1.y + 320).
		positionPlayer[0] = new Vector2(table.getX() + table.getWidth() / 2 - 265, table.getY() + 160);
		positionPlayer[1] = new Vector2(table.getX() + table.getWidth() - 80, table.getY() + 400);
		
		positionPlayer[2] = new Vector2(positionPlayer[1].x - 100, positionPlayer[1].y + 320);
		positionPlayer[4] = new Vector2(table.getX() + 80, positionPlayer[1].y);
		positionPlayer[3] = new Vector2(positionPlayer[4].x + 100, positionPlayer[2].y); 
		
	}
	@Override
	public void initPlayer() {
		// The base setup runs first, then the seat count is fixed at 5 and shared through
		// GameManager, and moneyInPot and players are sized from it.
		super.initPlayer();
		
		nUsers = 5;
		GameManager.gI().numberPlayer = nUsers;
		moneyInPot = new PotChips[nUsers];
		// positionPlayer must already hold at least five slots, because initPos writes indices 0
		// to 4.
		initPos();
		this.players = new Saithinhuc[nUsers];
		for (int i = 0; i < nUsers; i++) {
			this.players[i] = new Saithinhuc(i, this);
			addActor(players[i]);
		}
	}
	
	@Override
	public void startTableOk(int[] chips, Packet message, String[] props) {
		// The base class handles the common start first, and this override then sets the hands and
		// recomputes the pot total from zero.
		super.startTableOk(chips, message, props);
		tongMoney = 0;
		
		// chips[0] and chips[1] are the local player's two cards, and both are set with
		// setMo(true). Other playing seats get two cards of id 52, which onGetCardNocSuccess
		// replaces later.
		players[0].setCardHand(new int[] {chips[0], chips[1]}, true, false, false);
		// The hand type is computed from the two cards just set, and only while seat 0 is in the
		// hand.
		if(players[0].isPlaying())
			players[0].setLoaiBai(CardUtils.getTypeOfCardsPoker(players[0].cardHand.getArrCardAll()));
		
		players[0].cardHand.getCardbyPos(0).setMo(true);
		players[0].cardHand.getCardbyPos(1).setMo(true);
		
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setMoneyChip(GameManager.gI().betMoney);
				if (i!=0)
					players[i].setCardHand(new int[] {52, 52}, true, false, false);
			}
			// Every seat is added to the total, including seats that are not playing.
			tongMoney += players[i].getMoneyChip();
		}
		chip_tong.setMoneyChip(tongMoney);
	}
	
	@Override
	public void onStartForView(String[] enfos, Packet infoUserInTbl) {
		// Unlike startTableOk, seat 0 gets no special case here, so every playing seat, including
		// seat 0, receives the placeholder pair.
		super.onStartForView(enfos, infoUserInTbl);
		
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setMoneyChip(GameManager.gI().betMoney);
				players[i].setCardHand(new int[]{52, 52},
						true, false, false);
			}
		}
	}
	
	/**
	 * True while the local player may choose a card to open; startFlip sets it and act clears it
	 * when the countdown reaches 0.
	 */
	public boolean isChooseCard;
	/**
	 * Millisecond timestamp passed to startFlip, from which act measures the elapsed time.
	 */
	long timeReceiveTurnChonBai;
	/**
	 * Countdown length in seconds, taken from startFlip.
	 */
	int time_chonbai;
	Label txt_chonbai;
	@Override
	public void setTurn(String name, Packet msg) {
		// The base class handles the turn first, and the suggested bet is read only after it, so
		// msg must still hold that long unread.
		super.setTurn(name, msg);
		
		try {
			// When the game has not started, this returns before the suggested bet is read.
			if(!isStart) return;
			long moneySuggestBet = msg.reader().readLong();
			
			// A running card-choice prompt is hidden as soon as any turn arrives.
			txt_chonbai.setVisible(false);
			
			// Nicknames are compared case-insensitively. On the local turn with nothing to follow,
			// the follow is accepted automatically.
			if (name.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {
				if (players[0].getFolowMoney() == 0) {
					RequestSender.onAccepFollow();
				}
				else {
					// Only a nonzero follow amount reaches baseSetturn, which gets the suggested
					// bet read above.
					baseSetturn(moneySuggestBet);
				}

			} else {
				// On another player's turn, the buttons are shown but disabled. A local player who
				// is not playing sees only the first button.
				if(players[0].isPlaying()){
					showAllButton(true, true, true);
				}else
					showAllButton(true, false, false);
				enableAllButton(false);
				setMoneyCuoc(moneySuggestBet);
			}
		}  catch (IOException e) {
			// A read failure only prints the trace, and the buttons keep whatever state the base
			// call left.
			e.printStackTrace();
		} 
	}

	@Override
	public void onGetCardNocSuccess(String name, int id){
		// getPlayer gives -1 for an unknown name, and then no card is added.
		int iPlayer = getPlayer(name);
		if(iPlayer != -1){
			// If the second card is still id 52, the hand becomes {52, id}. Otherwise the card is
			// appended. Only seat 0 has its hand type recomputed.
			if(players[iPlayer].cardHand.getCardbyPos(1).getId() == 52)
				players[iPlayer].cardHand.setArrCard(new int[]{52, id});
			else players[iPlayer].addToCardHand(id, false);
		}
		
		if(iPlayer == 0 && players[0].isPlaying()){
			players[0].setLoaiBai(CardUtils.getTypeOfCardsPoker(players[0].cardHand.getArrCardAll()));
		}
		
	}

	@Override
	public void InfoCardPlayerInTbl(Packet infoUserInTbl, String namePlayer,
			int state, byte numUserInTbl) {
		// The base reader runs first, so this override continues from wherever it stopped in the
		// same packet.
		super.InfoCardPlayerInTbl(infoUserInTbl, namePlayer, state,
				numUserInTbl);
		// Any exception stops the parsing with no message, and the records already applied stay as
		// they are.
		try {
			int index = 0;
			// Each record is nick, open flag, bet, card count, then cards. They are read in
			// exactly that order. Card -1 is skipped, and id 99 is always added first.
			while (index < numUserInTbl) {
				String nickname = infoUserInTbl.reader().readUTF();
				byte is_open = infoUserInTbl.reader().readByte();
				long moneyBet = infoUserInTbl.reader().readLong();
				// Each seat that appears in the list is marked as playing.
				players[getPlayer(nickname)].setMoneyChip(moneyBet);
				players[getPlayer(nickname)].setPlaying(true);

				int user = getPlayer(nickname);
				int sbai = infoUserInTbl.reader().readInt();
				// The hand is rebuilt from scratch so that a repeated info packet does not add to
				// the old cards.
				players[user].cardHand.removeAllCard();
				players[user].cardHand.addCard(99);
				for (int i = 0; i < sbai; i++) {
					int card = infoUserInTbl.reader().readInt();
					if (card != -1) {
						players[user].cardHand.addCard(card);
					}
				}
				// An open flag of 0 calls setAllMo(true) on the whole hand, including the leading
				// card 99.
				if (is_open == 0) {
					players[user].cardHand.setAllMo(true);
				}
				
				index++;
			}
			
			// Each pot is its amount, a name count, then names. Shares use integer division, so
			// 100 split among 3 gives each 33, while the total is then set to exactly 100.
			byte nPot = infoUserInTbl.reader().readByte();
			for (int i = 0; i < nPot; i++) {
				// pot money
				long potMoney = infoUserInTbl.reader().readLong();
				byte num = infoUserInTbl.reader().readByte();
				for (int j = 0; j < num; j++) {
					String name = infoUserInTbl.reader().readUTF();
					moneyInPot[i].addChip2(potMoney / num, name, false);
				}
				
				moneyInPot[i].setmMoneyInPotNonModifier(potMoney);
			}
			
			// This is the two-argument setTurn, not the packet overload above, so no suggested bet
			// is read here.
			setTurn(namePlayer, state);
			
		}catch (Exception e) {
		}
	}
	
	@Override
	public void onInfome(Packet infoTblPlayer) {
		try {
			// Both flags are set before parsing, so they stay set even if a read below fails.
			isStart = true;
			players[0].setPlaying(true);
			// Layout: card count, card bytes (-1 skipped), open flag, turn nick, bet, pot, own
			// chips, and one long. That last long is read only to keep the stream aligned.
			byte cardlen = infoTblPlayer.reader().readByte();
			players[0].cardHand.removeAllCard();
			for (int i = 0; i < cardlen; i++) {
				// Cards here are single bytes, unlike the ints read in InfoCardPlayerInTbl.
				byte c1 = infoTblPlayer.reader().readByte();
				if (c1 != -1) {
					players[0].cardHand.addCard(c1);
				}
			}
			boolean isHasOwnerCards = infoTblPlayer.reader().readBoolean();
			if (isHasOwnerCards) {
				players[0].cardHand.setAllMo(true);
			}
			String nickPlay = infoTblPlayer.reader().readUTF();
			int bet = infoTblPlayer.reader().readInt();
			long potMoney = infoTblPlayer.reader().readLong();
			long moneyChip = infoTblPlayer.reader().readLong();
			infoTblPlayer.reader().readLong();
			players[0].setMoneyChip(moneyChip);
			
			// setTurn runs before the buttons are chosen, so the button choice below is applied
			// after whatever setTurn shows.
			setTurn(nickPlay, bet);
			if (nickPlay.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {
				// potMoney, not bet, is passed as the amount, both on the local turn and as the
				// displayed bet otherwise.
				baseSetturn(potMoney);
			}else {
				if(players[0].isPlaying()){
					showAllButton(true, true, true);
				}else
					showAllButton(true, false, false);
				setMoneyCuoc(potMoney);
			}
		} catch (Exception e) {
		}
	}
	@Override
	protected void infoWinPlayer(WinnerInfo winner) {
		super.infoWinPlayer(winner);
		int i = getPlayer(winner.name);
		// The hand type is shown only for values 0 to 8, and only if the seat has a name.
		if (winner.typeCard >= 0 && winner.typeCard <= 8 && players[i].getName().length() > 0){
			players[i].txtTypecard.onShow(winner.typeCard);
		}
	}
	
	@Override
	public void addButton() {
		super.addButton();
		// The prompt starts hidden and ignores touches, so it never blocks the cards under it;
		// startFlip makes it visible.
		txt_chonbai = new Label("Chọn 1 trong 2 quân bài để mở: ", Assets.shared().lblStyle46Bold);
		txt_chonbai.setVisible(false);
		txt_chonbai.setAlignment(Align.center);
		txt_chonbai.setTouchable(Touchable.disabled);
		// It spans the full virtual width with centered text, placed 120 units below the vertical
		// middle.
		txt_chonbai.setWidth(MainGame._WIDTH_v);
		txt_chonbai.setPosition(0, MainGame._HEIGHT_v / 2 - 120);
		addActor(txt_chonbai);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if(txt_chonbai.isVisible()){
			// Whole seconds left. With time_chonbai 10 and 3.4 s elapsed, 10 - 3 = 7. The label
			// hides when this reaches 0.
			long ex = time_chonbai - (System.currentTimeMillis() - timeReceiveTurnChonBai) / 1000;
			if(isChooseCard) txt_chonbai.setText("Chọn 1 trong 2 quân bài để mở: " + ex);
			else txt_chonbai.setText("Chờ: " + ex);
			
			if ((byte) ex == 0) {
				txt_chonbai.setVisible(false);
				isChooseCard = false;
			}
		}
	}
	
	@Override
	public void startFlip(byte time_flip, long timeReceive) {
		// The prompt appears and the withdraw button hides, and act then counts down from
		// timeReceive.
		isChooseCard = true;
		txt_chonbai.setVisible(true);
		btn_ruttien.setVisible(false);
		time_chonbai = time_flip;
		timeReceiveTurnChonBai = timeReceive;
	}
	
	@Override
	public void onCardFlip(byte position) {
		// Any position other than 0 keeps the current order.
		super.onCardFlip(position);
		
		// Position 0 swaps the two cards so the chosen one comes first. Then only the first card
		// is set with setMo(true).
		if(position == 0){
			int qbai1 = players[0].cardHand.getCardbyPos(0).getId();
			int quaibai2 = players[0].cardHand.getCardbyPos(1).getId();
			// For example, a hand {7, 20} with position 0 becomes {20, 7}, and 20 is then the card
			// given setMo(true).
			players[0].cardHand.setArrCard(new int[] { quaibai2, qbai1},
							false, false, false);
		}
		
		players[0].cardHand.getCardbyPos(0).setMo(true);
		players[0].cardHand.getCardbyPos(1).setMo(false);
	}
}
