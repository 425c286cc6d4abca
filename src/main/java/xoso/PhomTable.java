/*
 * Drives a four-seat card table on top of StartableTable. It places the Lucnay seats, the deck
 * card with its count label, four discard piles and the action buttons, then reacts to server
 * callbacks. Discards, draws, eats, lay-downs and attachments update hands, piles and laid phom,
 * and setTurn and showButton then choose which of sort, draw, eat, lay down and discard the local
 * player sees. Seat 0 is always the local player, and setPlayerInfo maps server seats around the
 * host. Shared state includes preCard (the last discard, or 52 while a draw is pending),
 * totalCardNoc (the deck count) and isHaphom.
 */
package xoso;

import casino.StartableTable;
import brasazo.CardActor;
import brasazo.viecbang.thangibnh.Lucnay;
import brasazo.viecbang.thangibnh.AutoReadyTimer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.util.Vector;

import onjo.MainGame;
import onjo.Bietdaam;
import onjo.Assets;
import onjo.Packet;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.vutbay.BasePlayer;

import xoso.xosothuong.Texts;
import xoso.xosothuong.GameButton;

import evrirel.PlayerInfo;
import game.CardGroup;

/**
 * Fields used here but not declared here, such as players, nUsers, preCard, isStart, btn_batdau,
 * btn_sansang and btnkhoa, are inherited.
 */
public class PhomTable extends StartableTable{

	public PhomTable(CasinoScreen screen) {
		super(screen);
		// btnkhoa starts hidden; onJoinTableSuccess and setMaster show it only to the master.
		btnkhoa.setVisible(false);
		addActor(btnkhoa);
		// Brought to front so that the lock button draws above actors added by super.
		btnkhoa.toFront();
	}
	
	/**
	 * Fixes the table at four seats and replaces the players array with Lucnay seats. initPos must
	 * run before the loop because each seat is placed at positionPlayer[i].
	 */
	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 4;
		players = new Lucnay[nUsers];
		initPos();
		for (int i = 0; i < nUsers; i++) {
			players[i] = new Lucnay(i, this);
			players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
			addActor(players[i]);
		}
	}
	
	/**
	 * Creates every game button hidden, places them along the bottom edge, adds them to the table
	 * and then puts the ready countdown above the ready button.
	 */
	@Override
	public void addButton() {
		super.addButton();
		// btn_xepbai must be created first because the other buttons copy its size.
		btn_xepbai = new GameButton(Texts.TXT_XEPBAI[1]) {
			
			@Override
			public void precessClicked() {
				processXepBai();
			}
		};
		btn_xepbai.setVisible(false);
		btn_xepbai.setSize(btn_xepbai.getWidth()* 1, btn_xepbai.getHeight()*1);
		
		btn_bocbai = new GameButton(Texts.TXT_BOCBAI[1]) {
			
			@Override
			public void precessClicked() {
				// After a draw, only sort and discard stay visible.
				showButton(true, false, false ,false, true);
				// preCard takes 52, the deck card's id, while the draw is pending.
				preCard = 52;
				RequestSender.onGetCardNoc();
			}
		};
		btn_bocbai.setVisible(false);
		btn_bocbai.setSize(btn_xepbai.getWidth(), btn_xepbai.getHeight());
		btn_an = new GameButton(Texts.TXT_ANBAI[1]) {
			
			@Override
			public void precessClicked() {
				// Hides draw and eat at once, then leaves sort and discard visible while the eat
				// request goes out.
				btn_bocbai.setVisible(false);btn_an.setVisible(false);
				showButton(true, false, false ,false, true);
				RequestSender.onGetCardFromPlayer();
			}
		};
		btn_an.setVisible(false);
		btn_an.setSize(btn_xepbai.getWidth(), btn_xepbai.getHeight());
		btn_ha_phom = new GameButton(Texts.TXT_HABAI[1]) {
			
			@Override
			public void precessClicked() {
				int[] cardArr = players[0].cardHand.getArrCardChoose();
				// With nothing chosen, null goes to the server and the button is hidden.
				if(cardArr!=null){
					// A non-null choice, even an empty one, is checked locally by checkPhom before
					// anything is sent.
					nguoiDungHaPhom(cardArr);
				}else
					guiServerHaPhom(cardArr);
			}
		};
		btn_ha_phom.setVisible(false);
		btn_ha_phom.setSize(btn_xepbai.getWidth(), btn_xepbai.getHeight());
		
		btn_danhbai = new GameButton(Texts.TXT_DANHBAI[1]) {
			
			@Override
			public void precessClicked() {
				int[] cardArr = players[0].cardHand.getArrCardChoose();
				if(cardArr !=null){
					if(players[0].cardHand.getArrCardChoose().length>0){
						// Only the first chosen card is discarded; an empty or null choice shows a
						// toast.
						RequestSender.onFireCard(players[0].cardHand.getArrCardChoose()[0]);
					}else{
						// MainGame.LANGUAGE 0 selects the English text, and any other value
						// selects the Vietnamese text.
						screen.gettoast().showToast(MainGame.LANGUAGE!=0? "Bạn chưa chọn bài":"No cards have been selected yet");
					}
				}else{
					screen.gettoast().showToast(MainGame.LANGUAGE!=0?"Bạn chưa chọn bài":"No cards have been selected yet");
				}
			}
		};
		btn_danhbai.setVisible(false);
		btn_danhbai.setSize(btn_xepbai.getWidth(), btn_xepbai.getHeight());
		
		btn_doiluat = new GameButton(Texts.TXT_DOILUAT[1]) {
			
			@Override
			public void precessClicked() {
				// Only sends the rule-change request; no local state changes here.
				RequestSender.onChangeRuleTbl();
			}
		};
		btn_doiluat.setVisible(false);
		btn_doiluat.setSize(btn_xepbai.getWidth(), btn_xepbai.getHeight());
		
		//nut san sang
		btn_sansang = new GameButton(Texts.TXT_SANSANG[1]) {
			
			@Override
			public void precessClicked() {
				btn_sansang.setVisible(false);
				// The ready countdown is stopped as soon as the player readies by hand.
				groupTimeReady.setStop();
				RequestSender.onReady(1);
			}
		};
		btn_sansang.setVisible(false);
		btn_sansang.setSize(btn_xepbai.getWidth(), btn_xepbai.getHeight());
		
		// Game buttons are laid out right to left with a 10-pixel gap, and eat shares the discard
		// slot.
		btn_danhbai.setPosition(MainGame._WIDTH_v - btn_danhbai.getWidth() - 10, 0);
		btn_an.setPosition(btn_danhbai.getX(), btn_danhbai.getY());
		
		btn_bocbai.setPosition(btn_danhbai.getX() - btn_bocbai.getWidth() - 10, btn_danhbai.getY());
		btn_ha_phom.setPosition(btn_bocbai.getX() - btn_ha_phom.getWidth() - 10, btn_danhbai.getY());
		btn_xepbai.setPosition(btn_ha_phom.getX() - btn_xepbai.getWidth() - 10, btn_danhbai.getY());
		
		// Start and ready share the slot 20 px from the right edge, and rule change sits 20 px to
		// their left.
		btn_batdau.setPosition(MainGame._WIDTH_v - btn_batdau.getWidth() - 20, 0);
		btn_sansang.setPosition(btn_batdau.getX(), btn_batdau.getY());
		btn_doiluat.setPosition(btn_batdau.getX() - btn_doiluat.getWidth() - 20, btn_batdau.getY());
		
		// btn_danhbai is added after btn_an, so in their shared slot it draws on top when both are
		// visible.
		addActor(btn_xepbai);
		addActor(btn_bocbai);
		addActor(btn_an);
		addActor(btn_ha_phom);
		addActor(btn_danhbai);
		addActor(btn_doiluat);
		addActor(btn_sansang);
		addActor(luatChoi);
		
		// groupTimeReady is created only after btn_sansang is placed, because its position is read
		// from that button.
		groupTimeReady = new AutoReadyTimer(this);
		groupTimeReady.setVisible(false);
		addActor(groupTimeReady);
		
		// The ready timer is centred horizontally on the ready button and sits at its top edge.
		groupTimeReady.setPosition(btn_sansang.getX(1) - groupTimeReady.getWidth()/2, btn_sansang.getY(2));
		
		// On click, fills all four seats with fixed hands, piles, names, scores and money effects,
		// then shows the deck and the in-game buttons.
		GameButton test = new GameButton("TEST",Assets.shared().button2 ,Assets.shared().lblStyle40Bold, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				int[] cards  = new int[]{1,2,3,4,5,6,7,8,9,10};
				int[] drop = new int[]{1,2,3,4};
				int[][] phom = new int[][]{
					{1,1,1,1,1},
					{11,11,11,12,13},
					{31}
				};
				for (int i = 0; i < 4; i++) {
					players[i].cardHand.setArrCard(cards);
					players[i].setEnablePlayer(true);
					players[i].lbl_money.setText("5000000");
					players[i].setAvatar(i);
					players[i].lbl_Name.setText("Test"+i);
					((Lucnay)players[i]).groupDiem.setText("108 điểm");
					// Only phom groups 0 and 1 are filled. Each group is first put at
					// posCardPhomha and then moved to posPhomEat, so posPhomEat is the position
					// kept.
					for (int j = 0; j < 2; j++) {
						players[i].cardPhom[j].setArrCard(phom[j]);
						players[i].cardPhom[j].setPosition(((Lucnay)players[i]).posCardPhomha[j].x, ((Lucnay)players[i]).posCardPhomha[j].y);
						players[i].cardPhom[j].setPosition(((Lucnay)players[i]).posPhomEat[j].x, ((Lucnay)players[i]).posPhomEat[j].y);
					}
					cardDrop[i].setArrCard(drop);
					players[i].setRank(i);
					((BasePlayer)players[i]).moneyFly = "+"+GameManager.formatMoney(200000L);
					addTweenFlyMoney(players[i]);
				}
				setSoBaiNoc(10);
				btn_batdau.setVisible(false);
				btn_xepbai.setVisible(true);
				btn_bocbai	.setVisible(true);
				btn_an		.setVisible(true);
				btn_ha_phom	.setVisible(true);
				btn_danhbai	.setVisible(true);
				groupCardNoc.setVisible(true);
				cardNoc.setVisible(true);
				btn_doiluat.setVisible(false);
				btn_sansang.setVisible(false);
			}
		};
		test.setPosition(20, 20);
	}

	/**
	 * Game buttons owned by this table; the start, ready and lock buttons are inherited.
	 */
	private GameButton btn_xepbai,btn_bocbai,btn_an,btn_ha_phom,btn_danhbai,btn_doiluat;
	/**
	 * Positions are derived from the table actor's bounds, so table must already be laid out when
	 * this runs.
	 */
	@Override
	public void initPos() {
		// Seat 0 is the local player; seat 3 shares seat 1's height.
		positionPlayer[0] = new Vector2(table.getX()+250, table.getY()+120);
		positionPlayer[1] = new Vector2(table.getX(Align.right) -100, table.getY(Align.center)+80);
		positionPlayer[2] = new Vector2(table.getX(Align.center) + 200, table.getY(Align.top));
		positionPlayer[3] = new Vector2(table.getX() +100, positionPlayer[1].y);
	}
	/**
	 * Checks the chosen cards together with the local player's eaten cards and sends the result as
	 * the lay-down request.
	 */
	private void nguoiDungHaPhom(int[] cardArr) {
		int[] cardEat;
		// Eaten cards are copied into a new array, or left null when none were eaten; checkPhom
		// gets both arguments.
		if (((Lucnay) players[0]) .getEatCard().length > 0)
			cardEat = new int[((Lucnay) players[0]) .getEatCard().length];
		else
			cardEat = null;
		// When nothing was eaten the loop runs zero times, so cardEat stays null and is never
		// indexed.
		for (int i = 0; i < ((Lucnay) players[0]) .getEatCard().length; i++) {
			cardEat[i] = ((Lucnay) players[0]) .getEatCard()[i];
		}
		int[][] phomha = Bietdaam.checkPhom(cardArr, cardEat);
		// When no phom is found, null is still sent and the lay-down button stays visible.
		if (phomha == null) {
			RequestSender.onHaPhom(null);
		} else {
			RequestSender.onHaPhom(phomha);
			btn_ha_phom.setVisible(false);
		}
	}

	private void guiServerHaPhom(int[] cardArr) {
		btn_ha_phom.setVisible(false);
		RequestSender.onHaPhom(null);
	}

	/**
	 * All five buttons are first made visible, then each flag decides; with isDanh and isBoc both
	 * set, draw shows and discard hides.
	 */
	protected void showButton(boolean isXepbai, boolean isBoc, boolean isAn, boolean isHa, boolean isDanh) {
		btn_xepbai.setVisible(true);
		btn_bocbai.setVisible(true);
		btn_an.setVisible(true);
		btn_ha_phom.setVisible(true);
		btn_danhbai.setVisible(true);
		
		if(isDanh){
			btn_danhbai.setVisible(true);
			if(isBoc){
				btn_bocbai.setVisible(true);
				btn_danhbai.setVisible(false);
			}else{
				btn_bocbai.setVisible(false);
				btn_danhbai.setVisible(true);
			}
		}else{
			// Without isDanh, discard is hidden and draw follows isBoc alone.
			btn_danhbai.setVisible(false);
			if(isBoc){
				btn_bocbai.setVisible(true);
			}else{
				btn_bocbai.setVisible(false);
			}
		}
		
		// Sort, eat and lay down each follow only their own flag.
		if (isXepbai) {
			btn_xepbai.setVisible(true);
		} else {
			btn_xepbai.setVisible(false);
		}
		if (isAn) {
			btn_an.setVisible(true);
		} else {
			btn_an.setVisible(false);
		}
		if (isHa) {
			btn_ha_phom.setVisible(true);
		} else {
			btn_ha_phom.setVisible(false);
		}
	}

	/**
	 * Sap xep
	 */
	private void processXepBai() {
		// The first press after the hand changes builds the sort options. Draws, eats, discards,
		// lay-downs and a new deal clear isUserXepbai, so the options are rebuilt for the new
		// hand.
		if (!players[0].isUserXepbai) {
			sortCards(players[0].cardHand.getArrCardAll());
		}
		if (players[0].cardhand_xepbai != null) {
			// Cycles through the sort options held in cardhand_xepbai, wrapping back to 0 after
			// the last.
			if (players[0].id_xepbai < players[0].cardhand_xepbai.length - 1) {
				players[0].id_xepbai++;
			} else {
				players[0].id_xepbai = 0;
			}
			((Lucnay) players[0]).processXepBai(players[0].cardhand_xepbai[players[0].id_xepbai]);
			players[0].isUserXepbai = true;
		}
	}

	private void sortCards(int[] cardAll) {
		players[0].cardhand_xepbai = Bietdaam.sortPhom1(cardAll, Bietdaam.getPhom3Minh(cardAll, players[0].getEatCard()),	players[0].getEatCard());
		// Starts at the last option so that the increment in processXepBai wraps to 0 and the
		// first press shows option 0.
		players[0].id_xepbai = players[0].cardhand_xepbai.length - 1;
		players[0].isUserXepbai = true;
	}

	/**
	 * Chooses the pre-game buttons by comparing the local nick with master. The master gets lock,
	 * rule change and start, or an addActionBatdau call instead of start when isFinish is set.
	 * Everyone else gets ready only.
	 */
	@Override
	public void onJoinTableSuccess(String master, boolean isFinish) {
		super.onJoinTableSuccess(master, isFinish);
		if (GameManager.gI().mainInfo.nick.equals(master)) {
			if(isFinish){
				addActionBatdau(master);
			}else{
				btn_batdau.setVisible(true);
			}
			btn_sansang.setVisible(false);
			btnkhoa.setVisible(true);
			btn_doiluat.setVisible(true);
		} else {
			btnkhoa.setVisible(false);
			btn_sansang.setVisible(true);
			btn_batdau.setVisible(false);
			btn_doiluat.setVisible(false);
		}
	}
	
	@Override
	public void setMaster(String boss) {
		// masterID is stored even when players is not yet created.
		this.masterID = boss;
		if (players != null)
			for (int i = 0; i < nUsers; i++) {
				if (players[i] != null) {
					// Every seated player gets setMaster true or false, so a change of master
					// clears the old one. Null seats are skipped.
					if (players[i].getName().equals(boss)) {
						players[i].setMaster(true);
						if (players[i].getName().equals(GameManager.gI().mainInfo.nick)) {
							btnkhoa.setVisible(true);
						} else {
							btnkhoa.setVisible(false);
						}
						// The new master is always marked not ready.
						players[i].setReady(false);
						// Before a game, only the master sees start and rule change; a guest who
						// is not ready sees ready instead.
						if (!isStart) {
							if (boss.equals(GameManager.gI().mainInfo.nick)) {
								btn_batdau.setVisible(true);
								btn_sansang.setVisible(false);
								btn_doiluat.setVisible(true);
							} else {
								btn_batdau.setVisible(false);
								if(players[0].isReady()){
									btn_sansang.setVisible(false);
								}else{
									btn_sansang.setVisible(true);
									btn_doiluat.setVisible(false);
								}
							}
						}else{
							// During a game, the master's rule-change button is hidden.
							if(boss.equals(GameManager.gI().mainInfo.nick)){
								btn_doiluat.setVisible(false);
							}
						}
					} else
						players[i].setMaster(false);
				}
			}

	}
	/**
	 * Resets per-game state on every seat, deals the sorted hand to seat 0, gives nine face-down
	 * cards to every other playing seat and sets the deck count.
	 */
	@Override
	public void startTableOk(int[] cards, Packet packet, String[] winner) {
		super.startTableOk(cards, packet, winner);
		btn_doiluat.setVisible(false);
		isHaphom = false;
		if(players[0].isMaster()){
			btn_batdau.setVisible(false);
		}
		// Any exception during the reset is printed, and the remaining setup is skipped.
		try {
			for (int i = 0; i < players.length; i++) {
				players[i].cardPhom[0].removeAllCard();
				players[i].cardPhom[1].removeAllCard();
				players[i].cardPhom[2].removeAllCard();
				players[i].card_win[0] = -1;players[i].card_win[1] = -1;players[i].card_win[2] = -1;
				players[i].allCardPhom = null;
				players[i].isUserXepbai = false;
			}
			players[0].cardhand_xepbai = null;
			for (int i = 0; i < 4; i++) {
				cardDrop[i].removeAllCard();
			}
			GameManager.gI().isHaPhom = false;
			players[0].setPosition(positionPlayer[0].x, positionPlayer[0].y);
			// The dealt cards are ordered by sortPhom around the phom that getPhom3 finds using
			// card_win, which was just reset to -1 on every slot.
			int[] sort = Bietdaam.sortPhom(cards, Bietdaam.getPhom3(cards, players[0].card_win));
			players[0].setCardHand(sort,true, false, false);
			players[0].isUserXepbai = false;
			// Deck count after the deal is four cards per seated player minus one; three players
			// give 11.
			setSoBaiNoc(totalCardNoc = getTotalPlayerPlaying()* 4 - 1);
			// Seat 0 is skipped because its real cards were already set above.
			for (int i = 1; i < players.length; i++) {
				if (players[i].isPlaying())
					addCardHandOtherPlayer(9, i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void resetData() {
		super.resetData();
		setSoBaiNoc(0);
		for (int i = 0; i < 4; i++) {
			// Hands go back to posCardhand because allCardFinish moves them to posCardfinish.
			players[i].cardHand.setPosition(((Lucnay)players[i]).posCardhand.x, ((Lucnay)players[i]).posCardhand.y);
		}
		try {
			for (int i = 0; i < players.length; i++) {
				players[i].cardPhom[0].removeAllCard();
				players[i].cardPhom[1].removeAllCard();
				players[i].cardPhom[2].removeAllCard();
				players[i].card_win[0] = -1;players[i].card_win[1] = -1;players[i].card_win[2] = -1;
				players[i].allCardPhom = null;
				// Every seat is marked not playing, so getTotalPlayerPlaying returns 0 until seats
				// are marked again.
				players[i].setPlaying(false);
			}
			for (int i = 0; i < 4; i++) {
				cardDrop[i].removeAllCard();
			}
			for(int i =0;i<nUsers;i++){
				players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
			}
			GameManager.gI().isHaPhom = false;
			// Runs last and hides every button, including start and ready.
			disableAllBtnTable();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * After the parent's version runs, also hides every game and pre-game button placed by this
	 * table.
	 */
	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		btn_an.setVisible(false);
		btn_batdau.setVisible(false);
		btn_doiluat.setVisible(false);
		btn_bocbai.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_ha_phom.setVisible(false);
		btn_sansang.setVisible(false);
		btn_xepbai.setVisible(false);
	}
	/**
	 * Counts the seats whose isPlaying is true; all nUsers entries must be non-null.
	 */
	public int getTotalPlayerPlaying() {
		int times = 0;
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying())
				times++;
		}
		return times;
	}
	/**
	 * Discard piles indexed by local seat, created in initCardTable.
	 */
	public CardGroup[] cardDrop;
	/**
	 * The face-down deck card with id 52, with lbl_cardNoc inside groupCardNoc showing
	 * totalCardNoc.
	 */
	public CardActor cardNoc;
	public Group groupCardNoc;
	private Label lbl_cardNoc;
	void setSoBaiNoc(final int sobai){
		totalCardNoc = sobai;
		// totalCardNoc changes at once so that callers such as --totalCardNoc see the new count,
		// but the label and deck card are updated later on the render thread; zero or less hides
		// both.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if(sobai <=0){
					cardNoc.setVisible(false);
					lbl_cardNoc.setText("");
					lbl_cardNoc.setVisible(false);
				}else{
					cardNoc.setVisible(true);
					lbl_cardNoc.setText(sobai+"");
					lbl_cardNoc.setVisible(true);
				}
			}
		});
	}
	/**
	 * Cards left in the deck. setSoBaiNoc assigns it, startTableOk and onStartForView seed it from
	 * the number of players, and each draw lowers it by one.
	 */
	public int totalCardNoc = 0;
	/**
	 * After the parent handles the turn, recomputes the local player's buttons. Outside a started
	 * game nothing changes.
	 */
	@Override
	public void setTurn(String nick, Packet packet) {
		super.setTurn(nick, packet);
		if(!isStart) return;
		boolean xepbai = false,boc = false,an = false,haPhom = false;
		if (nick.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {
			// xepbai is true only while the hand holds fewer than 10 cards, for example 9 before a
			// draw. Through the positional call below, it decides whether draw shows.
			xepbai = players[0].cardHand.getSize()<10;
			// A discard pile of 4 moves the local player into the lay-down stage, where isHaPhom
			// is set and drawing and sorting are switched off.
			if(cardDrop[0].getSize() != 4){
				int[][] cardAn = Bietdaam.getCardFromPlayer(players[0].cardHand.getArrCardAll(), players[0].getEatCard(), preCard);
				// preCard is -1 before the first discard of a game, so no eat check runs then.
				if (preCard != -1 && cardAn != null) {
					boolean finished = false;
					boc = true;
					int arr_an = -1;
					// Finds the first group from getCardFromPlayer that contains the last discard
					// and marks that group's cards as chosen in the hand.
					for (int i = 0; i < cardAn.length && !finished; i++) {
						for (int j = 0; j < cardAn[i].length && !finished; j++) {
							if (preCard == cardAn[i][j]) {
								finished = true;
								arr_an = i;
							}
						}
					}
					if (arr_an != -1) {
						for (int i = 0; i < cardAn[arr_an].length; i++) {
							CardActor cartOj = players[0].cardHand.getCardbyID(cardAn[arr_an][i]);
							if(cartOj!=null)cartOj.setChoose(true);
						}
					}
					for (int i = 0; i < 4; i++) {
						if(CheckInArr(preCard, cardDrop[i].getArrCardAll())){
							break;
						}
					}
				}
				// Outside the four-card stage, haPhom is always true. With a 9-card hand, draw
				// shows and discard hides. With 10 cards, discard shows.
				haPhom = true;
			}else{
				GameManager.gI().isHaPhom = true;
				an = true;
				haPhom = false;
				isHaphom = true;
				xepbai = false;
				boc = false;
			}
		}
		// Players not in the game get no button changes.
		if(players[0].isPlaying()) {
			// Arguments are positional: xepbai fills isBoc, boc fills isAn, an fills isHa and
			// haPhom fills isDanh, while the leading true always fills isXepbai.
			showButton(true, xepbai, boc,an, haPhom);
		}
	}

	@Override
	public void onFireCard(String name, String nick, int[] cardId) {
		GameManager.gI().startchiabaiAudio();
		int cardfire = cardId[0];
		nickFire = name;
		// preCard keeps the last discard so that setTurn can check whether the next player may eat
		// it.
		preCard = cardId[0];
		finishTurn = false;
		// pos is used directly as an index, so name must be seated at this table.
		int pos = getPlayer(name);
		if(pos == 0){
			// A discard by the local player changes the hand, so the next sort press rebuilds its
			// options.
			players[0].isUserXepbai = false;
		}
		// Every card already in the pile gets setMo(true), and only the newest discard gets
		// setMo(false).
		for (int j = 0; j < cardDrop[pos].getSize(); j++) {
			cardDrop[pos].getCardbyPos(j).setMo(true);
		}
		players[pos].addToCardFromCard(players[pos].cardHand, cardDrop[pos],cardfire, false);
		cardDrop[pos].getCardbyPos(cardDrop[pos].getSize() - 1).setMo(false);
		// nick is the player whose turn comes next; a null packet is passed to super.setTurn.
		setTurn(nick, null);
	}

	@Override
	public void onGetCardNocSuccess(String name, final int cardNoc) {
		super.onGetCardNocSuccess(name, cardNoc);
		int player = getPlayer(name);
		GameManager.gI().startchiabaiAudio();
		// An unknown name leaves hands and the deck count unchanged.
		if (player != -1) {
			if (players[player].getName().equals(GameManager.gI().mainInfo.nick)) {
				// Only the local player's drawn card is added face up; each draw lowers the deck
				// count by one.
				players[player].addToCardHand(cardNoc, true);
				players[player].isUserXepbai = false;
			} else {
				players[player].addToCardHand(cardNoc, false);
			}
			setSoBaiNoc(--totalCardNoc);
	
		}
	}

	@Override
	public void onEatCardSuccess(String name, String nickEat, int cardAn) {
		super.onEatCardSuccess(name, nickEat, cardAn);
		GameManager.gI().startAnbairacAudio();
		int pos = getPlayer(name);
		int posEat = getPlayer(nickEat);
		// Nothing changes unless both names are seated and a real card id arrived.
		if (pos != -1 && posEat != -1 && cardAn != -1) {
			players[pos].onEatCard(cardAn);
			if (pos == 0) {
				players[0].isUserXepbai = false;
				players[0].addToCardHand(cardAn, true);
				// kiem tra phom
				int[] sort = Bietdaam.sortPhom(players[0].cardHand.getArrCardAll(), Bietdaam.getPhom3(players[0].cardHand.getArrCardAll(), players[0].getEatCard()));
				// The sorted hand is shown with the eaten cards passed along, so they stay known
				// to the seat.
				players[0].setCardHand(sort, players[0].getEatCard(), false, false, false);
			}
			try {
				for (int i = 0; i < players.length; i++) {
					if(players[i].isPlaying()){
						// The eaten card is removed from the pile of the player whose pos field
						// equals the eater's seat index.
						if(players[i].pos == posEat){
							cardDrop[i].removeCardByID( cardAn);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onBalanceCard(String name_accept, String name_done, int cardid) {
		super.onBalanceCard(name_accept, name_done, cardid);
		try{
			super.onBalanceCard(name_accept, name_done, cardid);
			int accept_id = getPlayer(name_accept);
			int done_id = getPlayer(name_done);
			
			// When both names are seated, card cardid moves from name_accept's pile to name_done's
			// pile.
			if(accept_id != -1 && done_id != -1){
				cardDrop[accept_id].removeCardByID(cardid);
				cardDrop[done_id].addCard(cardid);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onFinishGame(Packet packet) {
		super.onFinishGame(packet);
		// Only the in-game buttons are hidden; start and ready are not touched here.
		btn_xepbai.setVisible(false);
		btn_an.setVisible(false);
		btn_bocbai.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_ha_phom.setVisible(false);
		for (int i = 0; i < 4; i++) {
			// Players with no name, or with a diem of 555, get no score label.
			if(!players[i].getName().isEmpty() && players[i].diem!=555){
				((Lucnay)players[i]).groupDiem.setText(players[i].diem +" điểm");
			}
			cardDrop[i].removeAllCard();
		}
		// Clearing preCard to -1 turns off the eat check in setTurn for the next game.
		prevPlayer = -1;
		preCard = -1;
	}

	@Override
	public void onDropPhomSuccess(String nick, int[] phom) {
		super.onDropPhomSuccess(nick, phom);
		int pos = getPlayer(nick);
		if(pos == -1) return;
		players[pos].isUserXepbai = false;
		int[] cardNew;
		// With no earlier phom, the new cards are copied as they are.
		if (players[pos].getAllCardPhom() == null) {
			cardNew = new int[phom.length];
			for (int j = 0; j < phom.length; j++) {
				cardNew[j] = phom[j];
			}
		} else {
			// New phom cards are appended after the ones already laid; 3 laid plus 3 new give 6.
			cardNew = new int[players[pos].getAllCardPhom().length+ phom.length];
			for (int i = 0; i < players[pos].getAllCardPhom().length; i++) {
				cardNew[i] = players[pos].getAllCardPhom()[i];
			}
			for (int i = players[pos].getAllCardPhom().length; i < phom.length	+ players[pos].getAllCardPhom().length; i++) {
				cardNew[i] = phom[i	- players[pos].getAllCardPhom().length];
			}
		}
		players[pos].cardHand.setAllMo(false);
		players[pos].setCardPhom(cardNew);
		// Only the local hand holds real card ids, so only it has the laid cards removed.
		if (pos == 0) {
			for (int i = 0; i < phom.length; i++) {
				players[pos].cardHand.removeCardByID(phom[i]);
			}
		}
		try {
			// card_win is cleared to -1 after every lay-down, and any error there is dropped
			// without a message.
			for (int i = 0; i < players[pos].card_win.length; i++) {
				players[pos].card_win[i] = -1;
			}
		} catch (Exception e) {}
		// After a local lay-down, every button is hidden until another call shows them again.
		if(nick.equals(GameManager.gI().mainInfo.nick)) {
			disableAllBtnTable();
			GameManager.gI().startHaphomAudio();
		}
	}

	@Override
	public void onAttachCard(String nick, String nick_phom, int[] phom, int[] cardClick) {
		super.onAttachCard(nick, nick_phom, phom, cardClick);
		int pos_phom = getPlayer(nick_phom);
		int pos = getPlayer(nick);
		if(nick.equals(GameManager.gI().mainInfo.nick)) GameManager.gI().startGuibaiAudio();
		if(pos_phom!=-1){
			// The target seat's phom is replaced by the full array from the server, not appended
			// to.
			players[pos_phom].setCardPhom(phom);
			if(nick.equals(GameManager.gI().mainInfo.nick)){
				// Clicked cards leave the hand only when the local player made the attachment.
				synchronized (players[pos]) {
					// Removal runs while holding the seat object's monitor, so other code
					// synchronizing on the same seat waits.
					for (int i = 0; i < cardClick.length; i++) {
						players[pos].cardHand.removeCardByID(cardClick[i]);
					}
				}
			}
		}
	}

	@Override
	public void InfoCardPlayerInTbl(Packet packet, String nickCurentPlay, int timeTurn, byte nPlayer) {
		super.InfoCardPlayerInTbl(packet, nickCurentPlay, timeTurn, nPlayer);
		// nCardDrop totals the discards of every listed player, for the deck count at the end.
		int nCardDrop = 0;
		// Any failure while reading stops the loop with no message. Seats read so far keep their
		// data, and neither the deck count nor the turn is set.
		try {
			for (int i = 0; i < nPlayer; i++) {
				// Reads must follow the packet layout exactly: nick, eaten count and cards as
				// ints, discard count and cards as ints, then phom count and cards as bytes.
				String nick = packet.reader().readUTF();
				int pos = getPlayer(nick);
				// pos is used directly, so every nick in the packet must be seated. Each listed
				// player is marked playing.
				players[pos].setPlaying(true);
				players[pos].lbl_SoBai.setVisible(false);
				// Other players' hands are filled with card id 52, the same id the deck card uses,
				// so nine face-down cards show.
				int[] list = new int[9];
				for (int j = 0; j < 9; j++) {
					list[j] = 52;
				}
				players[pos].cardHand.setArrCard(list, false, true, false);
				players[pos].setSobai(9);
				int nCardEat = packet.reader().readInt();
				for (int j = 0; j < nCardEat; j++) {
					int card = packet.reader().readInt();
					players[pos].onEatCard(card);
				}
				int nCardDrops = packet.reader().readInt();
				for (int j = 0; j < nCardDrops; j++) {
					int cardf = packet.reader().readInt();
					cardDrop[pos].addCard(cardf);
				}
				nCardDrop += nCardDrops;
				// With a phom count of 0, the seat's laid phom stays as it was.
				byte nPhom = packet.reader().readByte();
				if (nPhom > 0) {
					int[] listpl = new int[nPhom];
					for (int j = 0; j < nPhom; j++) {
						int cardph = packet.reader().readByte();
						listpl[j] = cardph;
					}
					players[pos].setCardPhom(listpl);
				}
			}
			// Deck count here is four per player minus all discards read for those players; four
			// players with 6 discards give 10.
			setSoBaiNoc(nPlayer * 4 - nCardDrop);
			setTurn(nickCurentPlay, timeTurn);
		} catch (Exception e) {
		}
	}

	@Override
	public void allCardFinish(String nick, int[] cards) {
		// Every hand moves to its posCardfinish spot; resetData moves them back afterwards.
		for (int i = 0; i < 4; i++) {
			players[i].cardHand.setPosition(((Lucnay)players[i]).posCardfinish.x, ((Lucnay)players[i]).posCardfinish.y);
		}
		// The final score and layout use the sorted hand with no eaten cards.
		int[] sort = Bietdaam.sort(cards);
		// nick must map to a valid seat. Only a playing seat gets a score and a shown hand.
		int pos = getPlayer(nick);
		if (players[pos].isPlaying()) {
			// The diem set here is what onFinishGame later writes into the score label.
			players[pos].diem = Bietdaam.getScoreFinal(sort);
			players[pos].setCardHandInFinishGame(Bietdaam.sortPhom(sort, Bietdaam.getPhom3(sort, new int[0])));
		}
		for (int i = 0; i < 4; i++) {
			cardDrop[i].removeAllCard();
		}
	}
	@Override
	public void onInfome(Packet packet) {
		super.onInfome(packet);
		try {
			disableAllBtnTable();
			// Seat 0 is forced into the started, playing state before any packet field is read.
			isStart = true;
			players[0].setPlaying(true);
			players[0].setPosition(positionPlayer[0].x, positionPlayer[0].y);
			// Own hand, discards, eaten cards and phom cards all come as byte counts followed by
			// byte card ids, in this order.
			byte size = packet.reader().readByte();
			int[] cards = new int[size];
			for (int i = 0; i < size; i++) {
				cards[i] = packet.reader().readByte();
			}
			players[0].setCardHand(cards, false,false, false);
			players[0].setReady2(true);
			btn_xepbai.setVisible(true);
			// bai tren ban
			byte sizeDrop = packet.reader().readByte();
			for (int i = 0; i < sizeDrop; i++) {
				int cardPos = packet.reader().readByte();
				cardDrop[0].addCard(cardPos);
			}
			byte sizeEat = packet.reader().readByte();
			for (int i = 0; i < sizeEat; i++) {
				int cardPos = packet.reader().readByte();
				players[0].onEatCard(cardPos);
			}
			byte sizePhom = packet.reader().readByte();
			if (sizePhom > 0) {
				int[] allcard = new int[sizePhom];
				for (int i = 0; i < sizePhom; i++) {
					int cardPos = packet.reader().readByte();
					allcard[i] = cardPos;
				}
				players[0].setCardPhom(allcard);
			}
			// Counts only seats already marked playing, using their piles as they stand at this
			// point.
			int cardDropInTable = 0;
			int nPlayer = 0;
			for (int i = 0; i < players.length; i++) {
				if (players[i] != null && players[i].isPlaying()) {
					nPlayer++;
					cardDropInTable += cardDrop[i].getSize();
				}
			}
			// The deck count on rejoin also subtracts every discard on the table; four players
			// with 5 discards give 16 - 6 = 10.
			setSoBaiNoc(nPlayer * 4 - (1 + cardDropInTable));
			String nick = packet.reader().readUTF();
			int timer = packet.reader().readInt();
			setTurn(nick, timer);
			boolean last = false;
			boolean xepBai=false,boc = false,an = false,haPhom = false;
			if (turnName.equals(GameManager.gI().mainInfo.nick)) {
				if (cardDrop[0].getSize() != 4) {
					// Unlike setTurn, haPhom is the opposite of xepBai. With 10 cards discard
					// shows and draw hides; with 9, draw shows. An eatable preCard turns on both
					// draw and eat.
					xepBai = players[0].cardHand.getSize()<10;
					haPhom = !xepBai;
					int[][] cardAn = Bietdaam.getCardFromPlayer(
							players[0].cardHand.getArrCardAll(),
							players[0].getEatCard(), preCard);
					if (preCard != -1 && cardAn != null) {
						xepBai = true;
						boc = true;
						int arr_click = -1;
						for (int i = 0; i < cardAn.length && !last; i++) {
							for (int j = 0; j < cardAn[i].length && !last; j++) {
								if (preCard == cardAn[i][j]) {
									last = true;
									arr_click = i;
								}

							}
						}

						// arr_click is used as an index only when a group was found.
						if (arr_click != -1)
						for (int i = 0; i < cardAn[arr_click].length; i++) {
							CardActor cartOj = players[0].cardHand
									.getCardbyID(cardAn[arr_click][i]);
							if (cartOj != null)
								cartOj.setChoose(true);
						}
					}
				} else {
					an = true;
					GameManager.gI().isHaPhom = true;
				}
			}
			// Runs for every viewer. When it is not the local player's turn, all flags stay false,
			// which leaves only sort visible.
			showButton(true, xepBai, boc, an, haPhom);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * After the parent removes nick, the first matching seat goes back to its base position and
	 * setExit is called on it.
	 */
	@Override
	public void removePlayer(String nick) {
		super.removePlayer(nick);
		for (int i = 0; i < nUsers; i++) {
			if(players[i]!=null && players[i].getName().equals(nick)){
				players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
				players[i].setExit();
				break;
			}
		}
	}
	
	@Override
	public void setPlayerInfo(PlayerInfo user, int host) {
		// When players is null, the info is dropped and nothing is placed.
		int pos = 0;
		if (players != null) {
			// Maps the server seat to a local slot, wrapping by nUsers; for example posServer 1
			// with host 3 gives -2, then 2.
			pos = user.posServer - host;
			if (pos < 0)
				pos += nUsers;
			// posServer and host must both lie in 0 to nUsers-1 so that pos lands in that range. A
			// user whose posServer equals host lands in seat 0, the local seat.
			players[pos].CreateInfoPlayer(user);
			players[pos].setPosition(positionPlayer[pos].x, positionPlayer[pos].y);
		}
		
	}
	 /**
	  * Builds the untouchable deck group, centred 40 px above mid-screen, and the four discard
	  * piles near their seats.
	  */
	 @Override
	 protected void initCardTable() {
		 cardNoc = new CardActor();
		 // The card is scaled to 0.75, and its group is sized to match the scaled card.
		 cardNoc.setScale(0.75f);
			cardNoc.setId(52);
			groupCardNoc = new Group();
			groupCardNoc.addActor(cardNoc);
			groupCardNoc.setTouchable(Touchable.disabled);
			groupCardNoc.setSize(cardNoc.getWidth() * 0.75f, cardNoc.getHeight() * 0.75f);
			groupCardNoc.setPosition(MainGame._WIDTH_v / 2 - cardNoc.getWidth()/2, MainGame._HEIGHT_v/2 - cardNoc.getHeight()/2 + 40);
			addActor(groupCardNoc);
			lbl_cardNoc = new Label("", Assets.shared().lblStyleLoaibai);
			lbl_cardNoc.setSize(cardNoc.getWidth(), cardNoc.getHeight());
			lbl_cardNoc.setAlignment(Align.center);
			lbl_cardNoc.setPosition(cardNoc.getX(), cardNoc.getY());
			groupCardNoc.addActor(lbl_cardNoc);

	        // cardNoc and lbl_cardNoc must exist before this call because the posted runnable uses
	        // them.
	        setSoBaiNoc(0);
	        cardDrop = new CardGroup[4];
			cardDrop[0] = new CardGroup(0, (int)(CardActor._W()*4.0f*0.65f)-20, true, 4, false, false, screen.game);
			cardDrop[0].setPosition(MainGame._WIDTH_v / 2 - 80,MainGame._HEIGHT_v / 4 + 40);
			// Only the local pile is sent to the back, so it draws beneath every actor added
			// before it.
			cardDrop[0].toBack();
			addActor(cardDrop[0]);
			cardDrop[1] = new CardGroup(2, (int)(CardActor._W()*4.0f*0.65f)-20, true, 4, false, false, screen.game);
			cardDrop[1].setPosition(table.getX(Align.right) - 380, MainGame._HEIGHT_v / 2 - 60);
			addActor(cardDrop[1]);
			cardDrop[2] = new CardGroup(2, (int)(CardActor._W()*4.0f*0.65f)-20, true,4, false, false, screen.game);
			cardDrop[2].setPosition(MainGame._WIDTH_v / 2 - 20, MainGame._HEIGHT_v/2 +150);
			addActor(cardDrop[2]);
			cardDrop[3] = new CardGroup(1, (int)(CardActor._W()*4.0f*0.65f)-20, true, 4, false, false, screen.game);
			cardDrop[3].setPosition(table.getX() + 220, MainGame._HEIGHT_v / 2 - 60);
			addActor(cardDrop[3]);
	 }
	 /**
	  * Sets up a starting game without dealing a hand to seat 0. The in-game buttons stay hidden,
	  * the deck count and the other seats' face-down hands are set as in startTableOk, and laid
	  * phom and piles are cleared.
	  */
	 @Override
	public void onStartForView(String[] dealard, Packet packet) {
		super.onStartForView(dealard, packet);
		if(players[0].isMaster())btn_batdau.setVisible(false);
		btn_xepbai.setVisible(false);
		btn_an.setVisible(false);
		btn_bocbai.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_ha_phom.setVisible(false);
		GameManager.gI().isHaPhom = false;
		setSoBaiNoc(totalCardNoc = getTotalPlayerPlaying()* 4 - 1);
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying())
				addCardHandOtherPlayer(9, i);
		}
		for (int i = 0; i < players.length; i++) {
			players[i].cardPhom[0].removeAllCard();
			players[i].cardPhom[1].removeAllCard();
			players[i].cardPhom[2].removeAllCard();
			players[i].card_win[0] = -1;players[i].card_win[1] = -1;players[i].card_win[2] = -1;
			players[i].allCardPhom = null;
		}
		for (int i = 0; i < 4; i++) {
			cardDrop[i].removeAllCard();
		}
	}
	/**
	 * Card ids from the last onPhomha packet, with all groups flattened into one list.
	 */
	private Vector<Integer> phomha = new Vector<Integer>();
	/**
	 * Set true by setTurn when the local pile holds four cards, and cleared by startTableOk.
	 */
	public boolean isHaphom = false;
	@Override
	public void onPhomha(Packet packet) {
		super.onPhomha(packet);
		// Earlier suggestions are cleared; on a read error, the cards read so far are still
		// highlighted.
		phomha.clear();
		try {
			// Packet layout: a group count, then for each group a card count followed by that many
			// card ids, all ints.
			int nphom = packet.reader().readInt();
			for (int i = 0; i < nphom; i++) {
				int ncard = packet.reader().readInt();
				for (int j = 0; j < ncard; j++) {
					int n = packet.reader().readInt();
					phomha.add(n);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(phomha.size()>0){
			for (int j = 0; j < phomha.size(); j++) {
				// Ids not in the local hand are skipped; the rest are marked chosen, ready for the
				// lay-down button.
				CardActor card = players[0].cardHand.getCardbyID(phomha.get(j));
				if(card!=null) card.setChoose(true);
			}
		}
	}
}
