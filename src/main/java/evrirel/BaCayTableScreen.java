/*
 * Runs one card-table screen on top of TableScreen. The constructor builds a bet slider, a central
 * pot zone with its join button, two side-bet buttons with a toggle checkbox, and a countdown
 * banner, all hidden or idle at first. initPlayer then creates nine seats and positions them.
 * Server packet handlers (onBeginRiseBacay, onCuoc3Cay, onInfome, beginCuocbien, onFinishGame)
 * read fields in a fixed order and show or hide these widgets. Seat 0 is used as the local seat
 * for bet limits and private cards. The static cuoc and tongMoney counters persist across rounds
 * until startTableOk or onFinishGame resets them.
 */
package evrirel;

import brasazo.BetZone;
import casino.TableScreen;
import game.table.widget.BetSliderPanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.BaCayPlayerSeat;
import onjo.Packet;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.vutbay.BasePlayer;

import xoso.xosothuong.GameButton;

public class BaCayTableScreen extends TableScreen {

	/**
	 * Static, so it is shared by every instance; startTableOk sets it to 0 and onCuoc3Cay adds one
	 * for each accepted bet.
	 */
	private static int cuoc = 0;
	/**
	 * Only flipped by the btnNhan_bien_tatca click, and always mirrored by the visibility of tick.
	 */
	private boolean is_nhan_bien_tat_ca = false;
	private BetSliderPanel groupDatCuoc;
	/**
	 * Public and static; onCuoc3Cay adds twice each accepted bet amount, and onFinishGame zeroes
	 * it outside its try block, so it is cleared even when packet parsing fails.
	 */
	public static long tongMoney = 0;
	/**
	 * Wall-clock time in milliseconds, recorded whenever a new countdown of turntimeBC seconds
	 * starts.
	 */
	long timeReceiveTurnBC;
	int turntimeBC;
	private BetZone groupVaoGa;
	private GameButton btnVaoga;
	private GameButton btnBien_tat1, btnBien_tat2;
	private Label lbl_Bientat1, lbl_Bientat2;
	private GameButton btnNhan_bien_tatca;
	private Image tick;
	private CountdownBanner groupTimerClock;

	public BaCayTableScreen(CasinoScreen scr) {
		super(scr);
		// Test button that fills every seat with sample data; it is never added to the stage
		new GameButton("TEST", Assets.shared().button2,
				Assets.shared().lblStyle46Bold, Color.WHITE) {

			@Override
			public void precessClicked() {
				int[] arrCard = { 43, 34, 11 };
				for (int i = 0; i < players.length; i++) {
					players[i].setEnablePlayer(true);
					players[i].cardHand.setArrCard(arrCard);
					players[i].chip.setMoneyChip(123456L);
					players[i].lbl_Name.setText("Test" + i);
					players[i].folowMoney = 1000000L;
					groupVaoGa.onShow((byte) 20);
					players[i].setAvatar(i);
					((BasePlayer) players[i]).moneyFly = "+"
							+ GameManager
									.formatMoney(200000L);
					addTweenFlyMoney(players[i]);
					((BaCayPlayerSeat) players[i]).showButtonCuocBien(true,
							true);
					players[i].setMoney(500L);
				}
				btnVaoga.setVisible(true);
				groupTimerClock.setRun(10);
			}
		}.setPosition(0, 0);
		// A click sends the bet only when the slider amount is at least the table bet, but the
		// panel is hidden in either case.
		groupDatCuoc = new BetSliderPanel() {

			@Override
			public void precessClicked() {
				if (groupDatCuoc.getMoney() >= GameManager.gI().betMoney)
					RequestSender
							.onSendCuocBC(groupDatCuoc.getMoney());
				showGroupDatCuoc(false);
			}
		};
		addActor(groupDatCuoc);
		groupDatCuoc.setPosition(
				MainGame._WIDTH_v - groupDatCuoc.getWidth() - 20, 10);
		groupDatCuoc.onHide();

		// The pot zone is centred horizontally on the table, with its lower edge at the table's
		// mid-height.
		groupVaoGa = new BetZone(this);
		addActor(groupVaoGa);
		groupVaoGa.setPosition(
				table.getX() + table.getWidth() / 2 - groupVaoGa.getWidth() / 2,
				table.getY() + table.getHeight() / 2);

		btnVaoga = new GameButton("Góp gà", Assets.shared().button1,
				Assets.shared().lblStyleLoaibai, Color.WHITE) {

			@Override
			public void precessClicked() {
				// Ignores the click if this client has already joined or if the zone's timer label
				// is hidden, so at most one join request is sent per open window.
				if (groupVaoGa.isVaoga || !groupVaoGa.lblTime.isVisible())
					return;
				groupVaoGa.isVaoga = true;
				RequestSender.vaoGabacay();
				btnVaoga.setVisible(false);
			}
		};
		addActor(btnVaoga);
		// Enlarged by 10% in width and 20% in height; the other two buttons below get the same
		// scaling.
		btnVaoga.setSize(btnVaoga.getWidth() * 1.1f, btnVaoga.getHeight() * 1.2f);
		btnVaoga.label.setY(15);
		btnVaoga.setVisible(false);

		btnBien_tat1 = new GameButton("Biên tất", Assets.shared().button2,
				Assets.shared().lblStyleLoaibai, Color.WHITE) {

			@Override
			public void precessClicked() {

			}
		};
		addActor(btnBien_tat1);
		btnBien_tat1.setSize(btnBien_tat1.getWidth() * 1.1f, btnBien_tat1.getHeight() * 1.2f);
		btnBien_tat1.label.setAlignment(Align.top);
		btnBien_tat1.label.setY(-5);
		btnBien_tat1.setVisible(false);
		// The text "100" is only an initial value; onJoinTablePlaySuccess replaces it with three
		// times the table bet.
		lbl_Bientat1 = new Label("100", Assets.shared().lblStyleLoaibai);
		btnBien_tat1.addActor(lbl_Bientat1);
		lbl_Bientat1.setTouchable(Touchable.disabled);
		lbl_Bientat1.setSize(btnBien_tat1.getWidth(), btnBien_tat1.getHeight());
		lbl_Bientat1.setAlignment(Align.bottom);
		lbl_Bientat1.setY(10);
		lbl_Bientat1.setColor(Color.YELLOW);

		btnBien_tat2 = new GameButton("Biên tất", Assets.shared().button2,
				Assets.shared().lblStyleLoaibai, Color.WHITE) {

			@Override
			public void precessClicked() {

			}
		};
		addActor(btnBien_tat2);
		btnBien_tat2.setSize(btnBien_tat2.getWidth() * 1.1f, btnBien_tat2.getHeight() * 1.2f);
		btnBien_tat2.label.setAlignment(Align.top);
		btnBien_tat2.label.setY(-5);
		btnBien_tat2.setVisible(false);
		lbl_Bientat2 = new Label("200", Assets.shared().lblStyleLoaibai);
		btnBien_tat2.addActor(lbl_Bientat2);
		lbl_Bientat2.setAlignment(Align.bottom);
		lbl_Bientat2.setY(10);
		lbl_Bientat2.setTouchable(Touchable.disabled);
		lbl_Bientat2.setSize(btnBien_tat2.getWidth(), btnBien_tat2.getHeight());
		lbl_Bientat2.setColor(Color.YELLOW);

		// Clicking toggles is_nhan_bien_tat_ca and the tick image together, so the two never
		// disagree.
		btnNhan_bien_tatca = new GameButton("Nhận biên tất cả",
				Assets.shared().button2, Assets.shared().lblStyle40Bold,
				Color.WHITE) {

			@Override
			public void precessClicked() {
				is_nhan_bien_tat_ca = !is_nhan_bien_tat_ca;
				tick.setVisible(is_nhan_bien_tat_ca);
			}
		};
		addActor(btnNhan_bien_tatca);
		btnNhan_bien_tatca.setSize(btnNhan_bien_tatca.getWidth() * 1.1f,
				btnNhan_bien_tatca.getHeight() * 1.2f);
		btnNhan_bien_tatca.label.setWidth(240);
		btnNhan_bien_tatca.label.setX(45);
		btnNhan_bien_tatca.setVisible(false);
		// The empty box sits at the button's left edge, centred vertically, and the tick is then
		// centred on the box's centre point, so the box must be positioned first.
		Image img = new Image(Assets.shared().atlasMain.findRegion("bacay_check_box"));
		btnNhan_bien_tatca.addActor(img);
		img.setTouchable(Touchable.disabled);
		tick = new Image(Assets.shared().atlasMain.findRegion("bacay_check"));
		tick.setVisible(is_nhan_bien_tat_ca);
		btnNhan_bien_tatca.addActor(tick);
		tick.setTouchable(Touchable.disabled);
		img.setPosition(0, btnNhan_bien_tatca.getHeight() / 2 - img.getHeight() / 2);
		tick.setPosition(img.getX(Align.center), img.getY(Align.center), Align.center);

		// The bottom row is laid out right to left, 10 px above the bottom. With a screen width of
		// 1280 and a button width of 200, btnVaoga sits at x=1080. btnBien_tat2 takes the same
		// spot, and each button further left is placed its own width plus 10 px to the left of the
		// previous one.
		btnVaoga.setPosition(MainGame._WIDTH_v - btnVaoga.getWidth(), 10);
		btnBien_tat2.setPosition(btnVaoga.getX(), btnVaoga.getY());
		btnBien_tat1.setPosition(btnBien_tat2.getX() - btnBien_tat1.getWidth() - 10,
				btnVaoga.getY());
		btnNhan_bien_tatca.setPosition(btnBien_tat1.getX() - btnNhan_bien_tatca.getWidth() - 10,
				btnVaoga.getY());

		// A run value of 0 leaves the banner idle until a handler starts a countdown.
		groupTimerClock = new CountdownBanner();
		groupTimerClock.setRun(0);
		addActor(groupTimerClock);
		groupTimerClock.setPosition(
				table.getX() + table.getWidth() / 2 - groupTimerClock.getWidth() / 2,
				table.getY() + table.getHeight() / 2 - 50);
	}

	/**
	 * Shows or hides the two side-bet buttons and the toggle button together.
	 */
	public void setVisibleBtnBienTat(boolean visible) {
		btnBien_tat1.setVisible(visible);
		btnBien_tat2.setVisible(visible);
		btnNhan_bien_tatca.setVisible(visible);
	}

	@Override
	public void onJoinTablePlaySuccess(Packet pk) {
		super.onJoinTablePlaySuccess(pk);
		// With a table bet of 1000, the two labels read the formatted values of 3000 and 5000.
		lbl_Bientat1.setText(GameManager.formatMoneyXD(GameManager.gI().betMoney * 3L));
		lbl_Bientat2.setText(GameManager.formatMoneyXD(GameManager.gI().betMoney * 5L));
	}

	@Override
	public void resetData() {
		super.resetData();
		groupDatCuoc.setVisible(false);
		groupTimerClock.setText("Xin Chờ");
		groupTimerClock.setRun(0);
		groupVaoGa.onHide();
		btnVaoga.setVisible(false);
	}

	@Override
	public void initPlayer() {

		addButton();
		// nUsers must be set before initPos and the seat array are built; initPos writes indices 0
		// to 8.
		nUsers = 9;
		initPos();
		players = new BaCayPlayerSeat[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new BaCayPlayerSeat(i, this);
			addActor(players[i]);
		}
	}

	@Override
	public void initPos() {
		// Seat 0 is at the bottom, 265 px left of centre, and seat 1 is at the bottom right. Seats
		// 2 and 3 climb the right side in 280 px steps. Seat 4 is at the top, 370 px left of seat
		// 3. Seats 6, 7 and 8 mirror 3, 2 and 1 on the left with the 50 px offsets reversed. Seat
		// 5 is computed last because it depends on both seat 6 and seat 4.
		positionPlayer[0] = new Vector2(table.getX() + table.getWidth()
				/ 2 - 265, table.getY() + 180);
		positionPlayer[1] = new Vector2(table.getX() + table.getWidth() - 135,
				table.getY() + 180);
		positionPlayer[2] = new Vector2(positionPlayer[1].x + 100,
				positionPlayer[1].y + 280);

		positionPlayer[3] = new Vector2(positionPlayer[1].x + 50,
				positionPlayer[2].y + 280);

		positionPlayer[4] = new Vector2(positionPlayer[3].x - 370,
				table.getY() + table.getHeight() - 30);

		positionPlayer[6] = new Vector2(table.getX() + 75,
				positionPlayer[3].y);

		positionPlayer[7] = new Vector2(positionPlayer[6].x - 50,
				positionPlayer[2].y);
		positionPlayer[8] = new Vector2(positionPlayer[6].x + 50,
				positionPlayer[1].y);
		positionPlayer[5] = new Vector2(positionPlayer[6].x + 370,
				positionPlayer[4].y);
	}

	@Override
	public void onFinishGame(Packet pk) {
		// Seat 0's cards and hand are cleared, and flyMoney runs, before any packet field is read,
		// so these happen even if parsing fails.
		players[0].cardHand.removeAllCard();
		((BaCayPlayerSeat) players[0]).hand.setVisible(false);
		flyMoney();

		try {

			isPlaying = false;
			prevPlayer = -1;
			preCard = -1;
			isStart = false;
			// tinh toan tien winner
			byte numwin = pk.reader().readByte();

			for (int i = 0; i < numwin; i++) {
				String nick = pk.reader().readUTF();
				if (nick.equals(GameManager.gI().mainInfo.nick)) {
					UserInfo.setPlayingUser(false);
				}

				byte level = pk.reader().readByte();
				long ammount = pk.reader().readLong();
				int point = pk.reader().readInt();
				players[getPlayer(nick)].flyMoney_Thang(ammount, this);
				// Points 100 and 99 get fixed text labels; any other value is shown as the number.
				if (point == 100)
					((BaCayPlayerSeat) players[getPlayer(nick)]).groupDiem.setText("Sáp");
				else if (point == 99)
					((BaCayPlayerSeat) players[getPlayer(nick)]).groupDiem.setText("10 Át rô");
				else
					((BaCayPlayerSeat) players[getPlayer(nick)]).groupDiem.setText(point + "");
				nickFire = "";

				// xu lý bài player
				for (int j = 0; j < nUsers; j++) {
					if (players[j].isPlaying()) {
						if (players[j].getName().equals(nick)) {
							players[j].setRank(level);

							break;
						}
					}
				}
			}
			groupVaoGa.onHide();
			btnVaoga.setVisible(false);
			String nickAnGa = pk.reader().readUTF();
			// An empty nick means no seat is marked with setAnGa.
			if (nickAnGa.length() > 0) {
				((BaCayPlayerSeat) players[getPlayer(nickAnGa)]).setAnGa();
			}
			disableAllBtnTable();
			// Every seat has its turn cleared and its side-bet buttons hidden, but only seated
			// players are set to not playing and not ready.
			for (int i = 0; i < nUsers; i++) {
				if (players[i].isSit()) {
					players[i].setPlaying(false);
					players[i].setReady(false);
				}
				players[i].setTurn(false, 0);
				((BaCayPlayerSeat) players[i]).showButtonCuocBien(false, false);
			}

			GameManager.gI().pauseCountDownAudio();
			isPlay = false;
			isStart = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		tongMoney = 0;
	}

	@Override
	public void startTableOk(int[] arrcards, Packet cmd, String[] playing) {
		super.startTableOk(arrcards, cmd, playing);
		groupDatCuoc.onHide();
		groupVaoGa.hideTimer();
		btnVaoga.setVisible(false);
		cuoc = 0;
		// Seat 0's main hand gets three placeholder values of 52, while the real cards from
		// arrcards go into cardHand3Cay. Other playing seats get only the placeholders.
		players[0].setCardHand(new int[] { 52, 52, 52 }, true, false, false);
		players[0].cardHand3Cay.setArrCard(arrcards, true, false, false);
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52, 52, 52 }, true, false, false);
			}
			((BaCayPlayerSeat) players[i]).showButtonCuocBien(false);
		}
		if (players[0].getName().equals(GameManager.gI().mainInfo.nick))
			((BaCayPlayerSeat) players[0]).hand.setVisible(true);
		turntime = 0;
		// The banner countdown here is a fixed 10 seconds, with its start time recorded just
		// after.
		turntimeBC = 10;
		groupTimerClock.setText("Nặn Bài");
		groupTimerClock.setRun(turntimeBC);
		timeReceiveTurnBC = System.currentTimeMillis();
		GameManager.gI().startTineCountAudio();
	}

	@Override
	public void onTimeAuToStart(byte time) {
		super.onTimeAuToStart(time);
		groupTimerClock.setText("Xin Chờ");
		groupTimerClock.setRun(time);
		disableAllBtnTable();
	}

	@Override
	public void onStartForView(String[] arrnick, Packet cmd) {
		super.onStartForView(arrnick, cmd);
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52, 52, 52 }, true, false,
						false);
			}
		}
		turntime = 0;
		turntimeBC = 10;
		timeReceiveTurnBC = System.currentTimeMillis();
	}

	@Override
	public void InfoCardPlayerInTbl(Packet cmd, String player, int dealerID,
			byte turn) {
		super.InfoCardPlayerInTbl(cmd, player, dealerID, turn);

		try {
			// Here turn counts (nick, long money) records. A negative money value leaves that
			// seat's chip unchanged, and setTurn runs only after all records are read.
			for (int j = 0; j < turn; j++) {
				String nick = cmd.reader().readUTF();
				long money = cmd.reader().readLong();
				players[getPlayer(nick)].setPlaying(true);
				int[] card1 = { 52, 52, 52 };
				players[getPlayer(nick)].cardHand.setArrCard(card1, false,
						false, false);
				if (money >= 0) {
					players[getPlayer(nick)].setMoneyChip(money);
				}
			}
			setTurn(player, dealerID);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void showGroupDatCuoc(boolean b) {

		// The stake is capped by the smaller of seat 0's followed money and the master's. The
		// slider minimum is the table bet and the maximum is 10 times it, or the capped money
		// rounded down to a multiple of the bet. With a bet of 1000, 7500 gives a maximum of 7000,
		// while 20000 gives 10000.
		long myMoney = players[0].getFolowMoney();
		if (myMoney > players[getPlayer(masterID)].getFolowMoney())
			myMoney = players[getPlayer(masterID)].getFolowMoney();
		if (!b) {
			groupDatCuoc.onHide();
		} else {
			if (myMoney > 10L * GameManager.gI().betMoney)
				groupDatCuoc.onShow(GameManager.gI().betMoney,
						10L * GameManager.gI().betMoney);
			else {
				// cho chia het cho betmoney
				long myMoneyTruyen = (myMoney / GameManager.gI().betMoney)
						* GameManager.gI().betMoney;
				groupDatCuoc.onShow(GameManager.gI().betMoney,
						myMoneyTruyen);
			}

		}

	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		groupDatCuoc.setVisible(false);
	}

	@Override
	public void onBeginRiseBacay(Packet cmd) {
		super.onBeginRiseBacay(cmd);
		try {
			// The master's chip is cleared first. The first byte is the countdown. A value of -1
			// means seat 0 is out of this round, and a second byte then carries the real
			// countdown.
			players[getPlayer(masterID)].setMoneyChip(0L);
			GameManager.gI().startTineCountAudio();
			turntimeBC = cmd.reader().readByte();
			groupTimerClock.setText("Đặt Cược");
			groupTimerClock.setRun(turntimeBC);

			// Every seat is reset after the banner starts, so seat data from the previous round is
			// dropped before seat 0's playing state is set below.
			for (int i = 0; i < players.length; i++) {
				players[i].resetData();
			}
			if (turntimeBC == -1) {
				turntimeBC = cmd.reader().readByte();
				groupTimerClock.setText("Đặt Cược");
				groupTimerClock.setRun(turntimeBC);
				players[0].setPlaying(false);
				if (players[0].getName().equals(GameManager.gI().mainInfo.nick)) {
					UserInfo.setPlayingUser(false);
				}
				showGroupDatCuoc(false);

			} else {
				players[0].setPlaying(true);
				if (players[0].getName().equals(GameManager.gI().mainInfo.nick)) {
					UserInfo.setPlayingUser(true);
				}
				timeReceiveTurnBC = System.currentTimeMillis();
				// The master never gets the bet slider; only non-master players place this bet.
				if (!players[0].isMaster()) {
					showGroupDatCuoc(true);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCuoc3Cay(Packet cmd) {
		super.onCuoc3Cay(cmd);
		try {
			// A result of 1 means the bet was accepted: a nick and a long amount follow. Any other
			// result still consumes one UTF field, then reopens the slider so the player can bet
			// again.
			int res = cmd.reader().readByte();

			if (res == 1) {
				String player = cmd.reader().readUTF();
				long money = cmd.reader().readLong();
				players[getPlayer(player)].setMoneyChip(money);
				tongMoney += 2 * money;
				cuoc++;

				players[getPlayer(player)].onBay(money);
			} else {
				cmd.reader().readUTF();
				showGroupDatCuoc(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInfome(Packet cmd) {
		try {
			isStart = true;
			players[0].setPlaying(true);
			// The notice type selects the layout. Type 1 carries a countdown byte and an int money
			// value and opens the slider for non-masters. Type 3 carries a countdown byte, a long
			// money value and a long pot amount, and shows the join button. Any other type carries
			// a countdown byte, a length byte and that many raw card bytes.
			byte idnotice = cmd.reader().readByte();

			if (idnotice == 1) {
				turntimeBC = cmd.reader().readByte();
				int mymoney = cmd.reader().readInt();

				if (mymoney >= 0) {
					players[0].setMoneyChip(mymoney);
				}
				timeReceiveTurnBC = System.currentTimeMillis();
				if (!players[0].isMaster()) {
					showGroupDatCuoc(true);
				}

			} else if (idnotice == 3) {
				turntimeBC = cmd.reader().readByte();
				timeReceiveTurnBC = System.currentTimeMillis();
				long mymoney = cmd.reader().readLong();

				if (mymoney >= 0) {
					players[0].setMoneyChip(mymoney);
				}
				long tienchip_forIndex_MyTurn = cmd.reader().readLong();
				// A chip is added to the pot display only when the pot amount is positive, but the
				// displayed amount is set in every case.
				if (tienchip_forIndex_MyTurn > 0)
					groupVaoGa.addChip(0);
				groupVaoGa.setMoney(tienchip_forIndex_MyTurn);

				btnVaoga.setVisible(true);
			} else {
				turntimeBC = cmd.reader().readByte();
				timeReceiveTurnBC = System.currentTimeMillis();

				int arrSize = cmd.reader().readByte();

				byte[] b = new byte[arrSize];

				cmd.reader().read(b, 0, arrSize);
				int[] myIndexCard = new int[arrSize];
				// Each signed byte is widened to an int, so the card values keep their sign.
				for (int i = 0; i < arrSize; i++)
					myIndexCard[i] = b[i];
				players[0].setCardHand(new int[] { 52, 52, 52 }, true, false,
						false);
				players[0].cardHand3Cay.setArrCard(myIndexCard, true, false,
						false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void beginCuocbien(byte dem, String[] arrNick) {
		super.beginCuocbien(dem, arrNick);
		// Stops the banner and hides the slider, then opens the pot zone with dem. The join button
		// appears only if seat 0 is playing.
		groupTimerClock.setRun(0);
		groupDatCuoc.setVisible(false);
		groupVaoGa.onShow(dem);
		if (players[0].isPlaying()) {
			btnVaoga.setVisible(true);
		}
		for (int i = 0; i < arrNick.length; i++) {
			players[getPlayer(arrNick[i])].setPlaying(true);
			if (arrNick[i].equals(GameManager.gI().mainInfo.nick)) {
				UserInfo.setPlayingUser(true);
			}
		}

		// Side-bet buttons are offered only when the local player is not the master and seat 0 is
		// playing. They go on other non-master seats whose limit clears the threshold: the smaller
		// of my money and their followed money, minus 10 bets, must be at least one bet. With a
		// bet of 1000 and my money at 50000, a seat at 15000 leaves 5000 and is shown, while a
		// seat at 10500 leaves 500 and is not.
		if (!GameManager.gI().mainInfo.nick.equals(masterID) && players[0].isPlaying()
				) {
			for (int i = 0; i < arrNick.length; i++) {
				if (!arrNick[i].equals(GameManager.gI().mainInfo.nick)
						&& !arrNick[i].equals(masterID)) {
					long _min = Math
							.min(GameManager.gI().mainInfo.money,
									players[getPlayer(arrNick[i])].folowMoney);
					_min -= GameManager.gI().betMoney * 10;
					if (_min >= GameManager.gI().betMoney)
						((BaCayPlayerSeat) players[getPlayer(arrNick[i])])
								.showButtonCuocBien(true, false);

				}

			}
		}
	}

	@Override
	public void requestCuocbien(String p, final long m) {
		super.requestCuocbien(p, m);
		final String nick = p;
		// The first listener answers true and the second answers false, both with the same nick
		// and amount captured as finals when the dialog opened.
		screen.getdialogConfirm().onShow(
				players[getPlayer(nick)].displayname
						+ " mời bạn cược biên "
						+ GameManager.formatMoney(m) + " Xu ?", true,
				new ChildScreenListener() {

					@Override
					public void onChildScrDismiss() {
						RequestSender
								.confirmCuocbien(true, nick, m);

					}
				}, new ChildScreenListener() {

					@Override
					public void onChildScrDismiss() {
						RequestSender
								.confirmCuocbien(false, nick, m);

					}
				});
	}

	@Override
	public void confirmCuocbien(String nick, long money) {
		super.confirmCuocbien(nick, money);
		((BaCayPlayerSeat) players[getPlayer(nick)])
				.showMoneyCuoc(money);
		screen.gettoast()
				.showToast(
						MainGame.LANGUAGE == 0 ? "Bet success"
								: "Cược biên thành công!");
	}

	@Override
	public void onVaoGaBacay(String player, long initialBet, long pot) {
		super.onVaoGaBacay(player, initialBet, pot);

		// Only the local player's join button is hidden. The pot total is updated for any player,
		// and chips animate from that player's seat.
		if (player.equals(GameManager.gI().mainInfo.nick)) {
			btnVaoga.setVisible(false);
		}

		groupVaoGa.setMoney(pot);
		groupVaoGa.bayChipvaoga(getPlayer(player), (BaCayPlayerSeat) players[getPlayer(player)]);
	}

	@Override
	public void allCardFinish(String player, int[] arrCard) {
		super.allCardFinish(player, arrCard);
	}
}
