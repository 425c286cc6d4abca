/*
 * Runs a four-seat card table on top of StartableTable. Most overrides call the base handler first
 * and then adjust this class's widgets. Server events arrive through startTableOk, onInfome,
 * InfoCardPlayerInTbl, setTurn, onFireCard, onFinishTurn and the bao xam handlers. Each of these
 * updates the two table rows, tableArrCard, and which of the play, skip, bao xam and ready buttons
 * are visible, while button clicks send the player's choices through RequestSender. The bao xam
 * prompt uses image_baoxam as a countdown, and setBaoXamToPlayer and setKhongBaoXam animate it
 * through posted runnables that share the x, y and posbx fields.
 */
package xoso;

import casino.StartableTable;
import brasazo.CardActor;
import brasazo.viecbang.thangibnh.Kimcuong;
import game.table.widget.CardFireGroup;
import brasazo.viecbang.thangibnh.AutoReadyTimer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

import onjo.MainGame;
import onjo.Assets;
import onjo.DOietam;
import onjo.Packet;
import onjo.CardLogic;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.vutbay.BasePlayer;

import xoso.xosothuong.Texts;
import xoso.xosothuong.GameButton;

import evrirel.TimedButton;
import game.CardGroup;

/**
 * Four-seat table. Seat 0 is always the local player's own hand. Played cards appear in two rows,
 * tableArrCard1 and tableArrCard2, and tableArrCard holds the cards currently on the table (null
 * when the table is empty).
 */
public class DiscardTableScreen extends StartableTable {
	/**
	 * Seat index of the bao xam marker. It stays 0 until setBaoXamToPlayer runs, and onInfome
	 * reads it to decide where to park the image.
	 */
	int posbx;
	/**
	 * Skip-button visibility saved at the moment play was clicked, restored by onFireCardFail.
	 */
	boolean boluot;
	/**
	 * Target position written by setBaoXamToPlayer and read later by its posted runnable.
	 */
	float x, y;
	GameButton btn_danhbai, btn_boluot, btn_baoxam, btn_khongbaoxam;
	TimedButton image_baoxam; // image them vao de hien thi bao xam
	private Vector2 posBaoXam;
	/**
	 * Home positions captured in addButton after layout, and restored by setTurn.
	 */
	float xbtn_danhbai, ybtn_danhbai, xbtn_boluot, ybtn_boluot;

	/**
	 * Set true once any player declares bao xam, and cleared on a new start and on reset.
	 */
	public boolean isBaoxam = false;

	public DiscardTableScreen(CasinoScreen screen) {
		super(screen);
		// The lock button starts hidden and behind other actors. The join and master handlers
		// decide when it shows.
		btnkhoa.setVisible(false);
		btnkhoa.toBack();
		addActor(btnkhoa);

	}

	@Override
	protected void initCardTable() {
		super.initCardTable();
		// Both rows hold up to 13 cards. Row 2 sits 70 units below row 1, and only row 1 has every
		// card set with setAllMo(true).
		tableArrCard1 = new CardGroup(0, 450, true, 13, false, false, screen.game);
		tableArrCard1.setPosition(MainGame._WIDTH_v / 2 - (CardActor._W() * 0.65f) / 2 - 20,
				MainGame._HEIGHT_v / 2);
		tableArrCard2 = new CardGroup(0, 450, true, 13, false, false, screen.game);
		// A null value means nothing is on the table. setTurn and onInfome test for null before
		// checking the length.
		tableArrCard = null;
		tableArrCard2.setPosition(MainGame._WIDTH_v / 2 - (CardActor._W() * 0.65f) / 2 - 20,
				tableArrCard1.getY() - 70);
		tableArrCard1.setAllMo(true);
		tableArrCard2.setAllMo(false);
		groupCardFires = new CardFireGroup();
		// The fire-effect group is centered on the screen.
		groupCardFires.setPosition(MainGame._WIDTH_v / 2 - groupCardFires.getWidth() / 2,
				MainGame._HEIGHT_v / 2 - groupCardFires.getHeight() / 2);
		addActor(groupCardFires);
	}

	@Override
	public void initPos() {
		// Seat 0 sits 120 units right of the table's left edge and 20 below its bottom.
		positionPlayer[0] = new Vector2(table.getX() + 120, table.getY() - 20);
		// In libGDX alignment terms, 16 is right and 1 is center, so seat 1 is placed 50 units
		// left of the table's right edge and 80 above its vertical center.
		positionPlayer[1] = new Vector2(table.getX(16) - 50, table.getY(1) + 80);
		// Seat 2 is placed 350 units left of seat 1, and seat 3 shares seat 1's height, so these
		// four slots depend on each other.
		positionPlayer[2] = new Vector2(positionPlayer[1].x - 350, table.getY(2) + 50);
		positionPlayer[3] = new Vector2(table.getX() + 50, positionPlayer[1].y);

	}

	@Override
	public void initPlayer() {
		super.initPlayer();
		// nUsers must be 4 before initPos and the array allocation, because initPos fills exactly
		// positionPlayer[0..3].
		this.nUsers = 4;
		initPos();
		// Each seat actor receives its own index and this table.
		players = new Kimcuong[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new Kimcuong(i, this);
			addActor(players[i]);
		}
	}

	@Override
	public void startTableOk(int[] arrCard, Packet msg, String[] arrName) {
		super.startTableOk(arrCard, msg, arrName);
		// fireCard(null, 2) is used on every fresh start or reset, while fireCard(null, 1) is used
		// when a turn round ends.
		groupCardFires.fireCard(null, 2);
		isBaoxam = false;
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		tableArrCard1.removeAllCard();
		tableArrCard2.removeAllCard();
		tableArrCard = null;
		// Only seat 0 is given real card values. Other seats get face-down hands below.
		players[0].setCardHand(arrCard, true, false, false);
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				// Every other seat that is playing gets a 10-card hand here.
				addCardHandOtherPlayer(10, i);
			}
		}
		if (players[0].isMaster()) {
			// The master's start button is hidden once play has begun.
			btn_batdau.setVisible(false);
		}
	}

	@Override
	public void addButton() {
		super.addButton();
		btn_danhbai = new GameButton(Texts.TXT_DANHBAI[1]) {

			@Override
			public void precessClicked() {
				// A null value means no card is selected, and then nothing is sent.
				int[] arrCardChoose = players[0].cardHand.getArrCardChoose();
				if (arrCardChoose == null) {
					String msg = MainGame.LANGUAGE == 0 ? "No cards have been selected yet" : "Chưa chọn bài!";
					screen.gettoast().showToast(msg);
					return;
				}
				// This remembers whether skip was on offer, so onFireCardFail can bring back the
				// same buttons.
				boluot = btn_boluot.isVisible() ? true : false;
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
				// Both buttons stay hidden until setTurn or onFireCardFail shows them again.
				RequestSender.onFireCardTL(arrCardChoose);
			}
		};
		btn_danhbai.setVisible(false);
		btn_danhbai.setSize(btn_danhbai.getWidth() * 1.2f, btn_danhbai.getHeight() * 1.2f);
		addActor(btn_danhbai);
		btn_boluot = new GameButton(Texts.TXT_BOLUOT[1]) {
			@Override
			public void precessClicked() {
				btn_boluot.setVisible(false);
				btn_danhbai.setVisible(false);
				RequestSender.onSendSkipTurn();
			}
		};
		btn_boluot.setVisible(false);
		// All buttons copy btn_danhbai's size after its 1.2x scale, so btn_danhbai must be sized
		// first.
		btn_boluot.setSize(btn_danhbai.getWidth(), btn_danhbai.getHeight());
		// Runs right after the button is hidden, so boluot starts false.
		boluot = btn_boluot.isVisible() ? true : false;
		addActor(btn_boluot);
		btn_baoxam = new GameButton(Texts.TXT_BAOSAM[1]) {
			@Override
			public void precessClicked() {
				btn_baoxam.setVisible(false);
				btn_khongbaoxam.setVisible(false);
				// Accepting also stops the countdown image before the request is sent.
				image_baoxam.setDeActive();
				RequestSender.baoxam(1);
			}
		};
		btn_baoxam.setVisible(false);
		btn_baoxam.setSize(btn_danhbai.getWidth(), btn_danhbai.getHeight());
		addActor(btn_baoxam);

		btn_khongbaoxam = new GameButton(Texts.TXT_KHONG_BAOSAM[1]) {
			@Override
			public void precessClicked() {
				// Declining leaves image_baoxam active. The image closes later through setTurn or
				// hetGioBaoXam.
				btn_baoxam.setVisible(false);
				btn_khongbaoxam.setVisible(false);
				RequestSender.baoxam(0);
			}
		};
		btn_khongbaoxam.setVisible(false);
		btn_khongbaoxam.setSize(btn_danhbai.getWidth(), btn_danhbai.getHeight());
		addActor(btn_khongbaoxam);

		btn_sansang = new GameButton(Texts.TXT_SANSANG[1]) {

			@Override
			public void precessClicked() {
				btn_sansang.setVisible(false);
				// Pressing ready also stops the auto-ready countdown.
				groupTimeReady.setStop();
				RequestSender.onReady(1);

			}
		};
		btn_sansang.setSize(btn_danhbai.getWidth(), btn_danhbai.getHeight());
		addActor(btn_sansang);
		image_baoxam = new TimedButton(this) {

			@Override
			public void click() {
				if (players[0].isPlaying() && players[0].getName().equals(GameManager.gI().mainInfo.nick)) {
					if (btn_khongbaoxam.isVisible()) {
						RequestSender.baoxam(1);
						btn_baoxam.setVisible(false);
						btn_khongbaoxam.setVisible(false);
						image_baoxam.setDeActive();
					}
				}
			}
		};
		posBaoXam = new Vector2(MainGame._WIDTH_v / 2 - image_baoxam.getWidth() / 2,
				MainGame._HEIGHT_v / 2 + 50);
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		addActor(image_baoxam);
		image_baoxam.setVisible(false);
		image_baoxam.setOrigin(image_baoxam.getWidth() / 2, image_baoxam.getHeight() / 2);

		// Accept sits at the bottom-right corner. Decline is centered 10 units below the prompt
		// image.
		btn_baoxam.setPosition(MainGame._WIDTH_v - btn_baoxam.getWidth() - 1, 5);
		btn_khongbaoxam.setPosition(MainGame._WIDTH_v / 2 - btn_khongbaoxam.getWidth() / 2,
				posBaoXam.y - btn_khongbaoxam.getHeight() - 10);
		btn_danhbai.setPosition(MainGame._WIDTH_v - btn_danhbai.getWidth() - 20, 300);
		btn_boluot.setPosition(20, btn_danhbai.getY());
		// These are the home positions that setTurn moves the play and skip buttons back to.
		xbtn_danhbai = btn_danhbai.getX();
		ybtn_danhbai = btn_danhbai.getY();
		xbtn_boluot = btn_boluot.getX();
		ybtn_boluot = btn_boluot.getY();

		// The start and ready buttons share one spot at the play button's height, and the join and
		// master handlers show at most one of them.
		btn_batdau.setPosition(MainGame._WIDTH_v / 2 - btn_batdau.getWidth() / 2, btn_danhbai.getY());
		btn_sansang.setPosition(btn_batdau.getX(), btn_batdau.getY());

		groupTimeReady = new AutoReadyTimer(this);
		groupTimeReady.setVisible(false);
		addActor(groupTimeReady);
		// In libGDX alignment, 1 is center and 2 is top, so the ready timer is centered over the
		// ready button with its bottom on the button's top edge.
		groupTimeReady.setPosition(btn_sansang.getX(1) - groupTimeReady.getWidth() / 2,
				btn_sansang.getY(2));
		new GameButton("TEST", Assets.shared().button2, Assets.shared().lblStyle40Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				int[] arr1 = { 52 };
				int[] arrcardTable = { 1, 2, 3, 4, 5, 6, 6, 8, 9, 10 };
				int[] arrTable = { 1, 2 };
				for (int i = 0; i < nUsers; i++) {
					players[i].cardHand.removeAllCard();
					players[i].setEnablePlayer(true);
					players[i].lbl_Name.setText("Test" + i);
					if (i != 0) {
						players[i].cardHand.setArrCard(arr1);
					} else {
						players[i].cardHand.setArrCard(arrcardTable);
					}
					players[i].lbl_money.setText("5000000");
					players[i].setAvatar(i);
					players[i].setRank(i);
					((BasePlayer) players[i]).moneyFly = "+" + GameManager.formatMoney(200000L);
					addTweenFlyMoney(players[i]);
					players[i].txtAction.onShowBaoSam();
				}
				tableArrCard1.setArrCard(arrTable);
				tableArrCard2.setArrCard(arrTable);
				btn_boluot.setVisible(true);
				btn_danhbai.setVisible(true);
				btn_khongbaoxam.setVisible(true);
				image_baoxam.setActive(20);
				image_baoxam.setVisible(true);
				image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
				image_baoxam.setScale(1);
			}
		}.setPosition(20, 200);

	}

	@Override
	public void setTurn(String nextPlayer, Packet msg) {
		super.setTurn(nextPlayer, msg);
		try {
			// The turn nick is matched to our own nick ignoring case. The skip button is shown
			// only when tableArrCard is non-null and non-empty.
			if (nextPlayer.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {
				btn_danhbai.setVisible(true);
				if (tableArrCard != null) {
					if (tableArrCard.length > 0) {
						btn_boluot.setPosition(xbtn_boluot, ybtn_boluot);
						btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);

						btn_boluot.setVisible(true);
					} else {
						btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);

						btn_boluot.setVisible(false);
					}
				} else {

					btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
					btn_boluot.setVisible(false);
				}
			} else {
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
			}
			// turnName is updated before the comparison with nickFire below.
			this.turnName = nextPlayer;
			// The turn has come back to the player who fired last. Both rows and tableArrCard are
			// cleared, and every hand gets setAllMo(false).
			if (this.turnName.equals(nickFire)) {
				// finishTurn is set whenever the turn comes back to the last player who fired.
				finishTurn = true;
				groupCardFires.fireCard(null, 1);
				tableArrCard1.setArrCard(new int[0], false, false, false);
				tableArrCard2.setArrCard(new int[0], false, false, false);
				tableArrCard = null;
				btn_boluot.setVisible(false);
				btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
				for (int i = 0; i < players.length; i++) {
					players[i].cardHand.setAllMo(false);
				}

			} else if (tableArrCard != null && tableArrCard.length > 0
					&& nextPlayer.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {
				// arr holds positions in our hand. All cards are first set with setAllMo(true),
				// then only the listed positions are set back to false. If arr is null, all cards
				// stay true.
				int[] arr = DOietam.getArrIndexCarddanhduoc(tableArrCard, players[0].cardHand.getArrCardAll());

				players[0].cardHand.setAllMo(true);
				if (arr != null) {
					for (int i = 0; i < arr.length; i++) {
						CardActor cardActor = players[0].cardHand.getCardbyPos(arr[i]);
						if (cardActor != null) {
							cardActor.setMo(false);
						}
					}
				}
			} else {
				// Not our turn, or an empty table, leaves every card in our hand with
				// setAllMo(false).
				players[0].cardHand.setAllMo(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any turn change closes an open bao xam prompt, shrinking the image away.
		if (image_baoxam.isActive()) {
			image_baoxam.setDeActive();
			btn_baoxam.setVisible(false);
			btn_khongbaoxam.setVisible(false);
			setKhongBaoXam();

		}
	}

	@Override
	public void onStartForView(String[] arrName, Packet msg) {
		super.onStartForView(arrName, msg);

		// Clears the table the same way as startTableOk, but gives seat 0 no hand.
		groupCardFires.fireCard(null, 2);
		tableArrCard1.removeAllCard();
		tableArrCard2.removeAllCard();
		tableArrCard = null;

		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				addCardHandOtherPlayer(10, i);
			}
		}
	}

	@Override
	public void onFireCard(String nameFire, String turnName, int[] arrCard) {
		super.onFireCard(nameFire, turnName, arrCard);
		// The hand is rebuilt only when the fired cards differ from our current selection. With no
		// selection, it is left as is.
		if (players[0].cardHand.getArrCardChoose() == null || CardLogic.compareCard(players[0].cardHand.getArrCardChoose(), arrCard)) {
        	
        }else {
			players[0].cardHand.reAddAllCard();
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		// Returns the prompt image to its center spot at full scale, so the next prompt starts
		// from there.
		isBaoxam = false;
		tableArrCard1.removeAllCard();
		tableArrCard2.removeAllCard();
		tableArrCard = null;
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		image_baoxam.setVisible(false);
		this.image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		this.image_baoxam.setScale(1);
		// The fire effect gets the same reset call as a new start.
		groupCardFires.fireCard(null, 2);
	}

	@Override
	public void onNickSkip(String nickSkip, String nickNextBoLuot) {
		super.onNickSkip(nickSkip, nickNextBoLuot);
		// The skip handler passes no packet, so setTurn gets a null msg.
		setTurn(nickNextBoLuot, null);
	}

	@Override
	public void onFinishGame(Packet msg) {
		super.onFinishGame(msg);
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		image_baoxam.setVisible(false);
		// Action texts are hidden on every seat, not only ours.
		for (int i = 0; i < players.length; i++) {
			players[i].txtAction.onHide();
		}
	}

	@Override
	public void InfoCardPlayerInTbl(Packet msg, String turnName, int timeTurn, byte nPlayer) {
		super.InfoCardPlayerInTbl(msg, turnName, timeTurn, nPlayer);
		try {
			// One name is read per player that the packet reports.
			String[] arrName = new String[nPlayer];
			for (int i = 0; i < nPlayer; i++) {
				arrName[i] = msg.reader().readUTF();
				// Packet order: for each of nPlayer players, a UTF nick and then a byte card
				// count. After that come the bao xam nick (UTF) and a status byte. Only the card
				// count is used, and every card is filled with 52.
				players[getPlayer(arrName[i])].setPlaying(true);
				byte nCard = msg.reader().readByte();
				int[] arrCard = new int[nCard];
				for (int j = 0; j < nCard; j++) {
					arrCard[j] = 52;
				}
				// The hands are shown as card backs, and the count label carries the real number.
				players[getPlayer(arrName[i])].cardHand.setArrCard(arrCard, false, true, false);
				players[getPlayer(arrName[i])].lbl_SoBai.setVisible(true);
				players[getPlayer(arrName[i])].setSobai(nCard);
			}
			// The int-time overload, so the button logic of the Packet version is skipped.
			setTurn(turnName, timeTurn);
			// A non-empty nick places the marker at that seat with no animation.
			String nickBaoXam = msg.reader().readUTF();
			if (!nickBaoXam.equals("")) {
				setBaoXamToPlayer(getPlayer(nickBaoXam), false);
			}
			byte statusBaoXam = msg.reader().readByte();
			// A positive status reopens the prompt, using the status as its time value.
			if (statusBaoXam > 0) {
				image_baoxam.setActive(statusBaoXam);
				image_baoxam.setVisible(true);
				image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
				image_baoxam.setScale(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFireCardFail() {
		super.onFireCardFail();
		// Restores the skip button only if it was visible when play was clicked.
		btn_boluot.setVisible(boluot);
		btn_danhbai.setVisible(true);
	}

	@Override
	public void onInfome(Packet msg) {
		super.onInfome(msg);
		try {
			isStart = true;
			players[0].setPlaying(true);
			// posbx starts at 0, so before any bao xam the image parks near seat 0 unless a prompt
			// is running.
			if (posbx == 0 && !image_baoxam.isActive()) {
				image_baoxam.setPosition(players[0].getX() - image_baoxam.getWidth() / 2,
						players[0].getY() - image_baoxam.getHeight() / 4);
			}
			disableAllBtnTable();
			// Read order must match the packet: hand length and card bytes, table length and card
			// bytes, turn nick, turn time, then the last-fired nick. Any read error is silently
			// ignored.
			byte carLen = msg.reader().readByte();
			int[] arrCard = new int[carLen];
			for (int i = 0; i < arrCard.length; i++) {
				arrCard[i] = msg.reader().readByte();

			}
			players[0].setCardHand(arrCard, false, false, false);
			byte cardTableLen = msg.reader().readByte();
			// A length of zero leaves tableArrCard untouched. Only row 2 receives the table cards.
			if (cardTableLen > 0) {
				int[] arrCardTable = new int[cardTableLen];
				for (int i = 0; i < arrCardTable.length; i++) {
					arrCardTable[i] = msg.reader().readByte();
				}
				// Saved before the turn check below, so the skip button can see the restored
				// table.
				tableArrCard = arrCardTable;
				tableArrCard2.setArrCard(arrCardTable);
				// The restored table cards are passed to the fire group with mode 4.
				groupCardFires.fireCard(arrCardTable, 4);

			}
			String nickTurn = msg.reader().readUTF();
			int timeTurn = msg.reader().readInt();
			nickFire = msg.reader().readUTF();
			// This is the int-time overload, not the Packet one overridden here, so the buttons
			// are set below.
			setTurn(nickTurn, timeTurn);
			if (nickTurn.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {

				btn_danhbai.setVisible(true);
				if (tableArrCard != null) {
					if (tableArrCard.length > 0) {
						btn_boluot.setVisible(true);
					} else {
						btn_boluot.setVisible(false);
					}

				} else {
					btn_boluot.setVisible(false);
				}
			} else {
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);

			}

			// An open prompt hides play and skip, so it must be answered first.
			if (image_baoxam.isActive()) {
				btn_baoxam.setVisible(true);
				btn_khongbaoxam.setVisible(true);

				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onHoiBaoXam(byte time) {
		super.onHoiBaoXam(time);
		// Only our own seat, while playing, gets the answer buttons. The countdown image is shown
		// to everyone.
		if (players[0].isPlaying() && players[0].getName().equals(GameManager.gI().mainInfo.nick)) {
            btn_baoxam.setVisible(true);
            btn_khongbaoxam.setVisible(true);
        }
        image_baoxam.setActive(time);
        image_baoxam.setVisible(true);
        image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
        image_baoxam.setScale(1);
	}

	@Override
	public void onNickBaoXam(String nick) {
		super.onNickBaoXam(nick);
		this.isBaoxam = true;
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		// The declaring nick is mapped to its seat, and that seat gets the animated half-scale
		// marker.
		int posbxs = getPlayer(nick);
		setBaoXamToPlayer(posbxs, true);
		// The turn passes to the player who declared.
		setTurn(nick, null);
	}

	/**
	 * Moves the image half-scale next to a seat. Example: with the image 100x80 and the seat at
	 * (300,200), x = 250 and y = 180, and seat 0 then raises y to 230. Seat 2 shifts 70 left
	 * instead.
	 */
	private void setBaoXamToPlayer(int posPlayer, boolean isScaleAnimation) {
		this.posbx = posPlayer;
		this.x = players[posbx].getX() - image_baoxam.getWidth() / 2;
		this.y = players[posbx].getY() - image_baoxam.getHeight() / 4;
		if (posPlayer == 0 || posPlayer == 1) {
			this.y = this.y + 50;

		} else if (posPlayer == 2) {
			this.x = this.x - 70;
		} else if (posPlayer == 3) {
			this.y = this.y + 50;
		}
		if (isScaleAnimation) {
			// The runnable reads the x and y fields when it runs, so another call before then
			// changes its target.
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					image_baoxam.setVisible(true);
					ScaleToAction scale = Actions.scaleTo(0.5f, 0.5f, 0.5f);
					MoveToAction move = Actions.moveTo(x, y, 0.5f);
					image_baoxam.addAction(Actions.parallel(scale, move));
				}
			});

		} else {
			image_baoxam.setScale(0.5f);
			image_baoxam.setVisible(true);
			image_baoxam.setPosition(x, y);
		}

	}

	private void setKhongBaoXam() {
		// Shrinks to zero over 0.2 s, then hides.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				ScaleToAction scale = Actions.scaleTo(0, 0, 0.2f);
				RunnableAction action = Actions.run(new Runnable() {
					@Override
					public void run() {
						image_baoxam.setVisible(false);

					}
				});

				// Clears any unfinished scale or move first so it cannot fight the shrink.
				image_baoxam.clearActions();
				image_baoxam.addAction(Actions.sequence(scale, action));
			}
		});
	}

	/**
	 * Same closing steps as a turn change, for when the prompt time runs out.
	 */
	public void hetGioBaoXam() {
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		setKhongBaoXam();
	}

	@Override
	public void onFinishTurn() {
		super.onFinishTurn();
		// Same clearing as in setTurn when the turn returns to the last firer, except that
		// btn_danhbai is not moved home.
		finishTurn = true;
		groupCardFires.fireCard(null, 1);
		tableArrCard1.setArrCard(new int[0], false, false, false);
		tableArrCard2.setArrCard(new int[0], false, false, false);
		tableArrCard = null;
		btn_boluot.setVisible(false);
		for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(false);
		}
	}

	@Override
	public void onJoinTableSuccess(String master, boolean isFinish) {
		super.onJoinTableSuccess(master, isFinish);
		if (GameManager.gI().mainInfo.nick.equals(master)) {
			// When the previous game has finished, addActionBatdau(master) is called instead of
			// showing the start button directly.
			if (isFinish) {
				addActionBatdau(master);
			} else {
				btn_batdau.setVisible(true);
			}
			btn_sansang.setVisible(false);
			btnkhoa.setVisible(true);
		} else {
			btnkhoa.setVisible(false);
			btn_sansang.setVisible(true);
			btn_batdau.setVisible(false);
		}
	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		// Beyond the base buttons, every table button this class adds is hidden, including start
		// and ready.
		btn_sansang.setVisible(false);
		btn_batdau.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
	}

	@Override
	public void onJoinTableSuccess(Packet msg) {
		// Reset comes first so it cannot wipe what the base handler loads.
		resetData();
		super.onJoinTableSuccess(msg);
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}

	@Override
	public void onJoinTablePlaySuccess(Packet msg) {
		super.onJoinTablePlaySuccess(msg);
		// Play and skip stay hidden after joining a game already in progress, until a turn event
		// shows them.
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}

	@Override
	public void setMaster(String nickMaster) {
        // masterID is stored even when players has not been built yet.
        this.masterID = nickMaster;
        if (players != null) {
            for (int i = 0; i < this.nUsers; i++) {
                if (players[i] != null) {

                    // Names are matched exactly. Every other seat has its master flag cleared.
                    if (players[i].getName().equals(nickMaster)) {
                        players[i].setMaster(true);
                        // set btn bat dau , khoa ban
                        if (players[i].getName().equals(GameManager.gI().mainInfo.nick)) {
                            btnkhoa.setVisible(true);
                        } else {
                            btnkhoa.setVisible(false);
                        }

						// A new master is always marked not ready.
						players[i].setReady(false);
                        // hien thi button bat dau cho master
                        if (!isStart) {
                            if (nickMaster.equals(GameManager.gI().mainInfo.nick)) {
                            	btn_batdau.setVisible(true);
                            	btn_sansang.setVisible(false);
                            } else {
                                btn_batdau.setVisible(false);
                                // A non-master who has already readied at seat 0 does not get the
                                // ready button back.
                                if(players[0].isReady()) {
                                	btn_sansang.setVisible(false);
                                }else {
                                	btn_sansang.setVisible(true);
                                }
                            }
                        }

					} else {
						players[i].setMaster(false);
					}
				}
			}

		}
	}

}
