/*
 * Runs the client side of a xóc đĩa betting table: packet handlers from the base table screen seat
 * players, show phase toasts, move the bowl and keep bet totals, while chips are animated per
 * betting door. Chips live in six lists, one per door: 0 is the chẵn button, 1 the lẻ button, 2 to
 * 5 are item1 to item4 of the side panel. draw() updates, draws and prunes those lists every frame
 * after the stage, so chips render above the actors. Betting is open only between the phase calls
 * that set isDatcuoc true and those that clear it. The master nick decides who may bet and whether
 * end-of-round collect and pay animations run. onFinishGame hands results to a timed collect, pay
 * and return sequence.
 */
package onjo;

import casino.TableScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

import java.io.IOException;
import java.util.ArrayList;

import game.BetButton;

import xoso.xosothuong.Texts;
import xoso.xosothuong.GameButton;

import evrirel.Toast2;
import evrirel.PlayerInfo;

public class DiceTable extends TableScreen {
	/**
	 * Gate checked by the chẵn and lẻ click handlers; set true when the bet phase starts and false
	 * on auto-start countdown and bowl opening.
	 */
	private boolean isDatcuoc;// có đang được đặt cược hay không

	/**
	 * Chip amount sent with every bet click; onNhanCacMucCuocXD sets it to the first level, and
	 * setSoTienCuoc changes it.
	 */
	private long muctiencuoc;

	/**
	 * Nick of the table master, "" when there is none; an empty master enables the collect and pay
	 * chip animations at round end.
	 */
	public String master = "";
	/**
	 * Seconds left in the countdown run by act(); only counted while isTimeDatCuoc is true.
	 */
	private float timeDatCuoc;// thời gian còn
	/**
	 * Single pool shared by every table instance; all chips, including payout copies and
	 * doubled-bet copies, are obtained here.
	 */
	public static Pool<BetChip> poolMoney = Pools.get(BetChip.class);
	/**
	 * Chips sitting on door 0 (chẵn); the other five lists follow the same door numbering as
	 * getRandomPosCua and getListMoney.
	 */
	private ArrayList<BetChip> arrMoveMoneysCUA0 = new ArrayList<BetChip>();
	private ArrayList<BetChip> arrMoveMoneysCUA1 = new ArrayList<BetChip>();
	private ArrayList<BetChip> arrMoveMoneysCUA2 = new ArrayList<BetChip>();
	private ArrayList<BetChip> arrMoveMoneysCUA3 = new ArrayList<BetChip>();
	private ArrayList<BetChip> arrMoveMoneysCUA4 = new ArrayList<BetChip>();
	private ArrayList<BetChip> arrMoveMoneysCUA5 = new ArrayList<BetChip>();

	/**
	 * Counts this client's successful double-bet replies in a round; reset on auto-start, round
	 * start and bet cancel.
	 */
	private int solangapdoi = 0;// số lần người chơi đấy X2
	private final int SOLANDUOCDATGAPDOI = 4;// số lần tối đa được đẩy X2
	/**
	 * Table-wide stake per door, filled from broadcast in door order 0 to 5.
	 */
	private long[] tongtien = new long[6];
	/**
	 * This client's own stake per door, filled from onUpdateCUA in door order 0 to 5.
	 */
	private long[] tiencuaminh = new long[6];
	/**
	 * Seconds since the auto-start notice; once past 3, act() calls resetvan and stops counting.
	 */
	private float time_resetvan = 0;
	/**
	 * False while the post-round reset timer runs; onTimeAuToStart clears it and act() sets it
	 * back after resetting.
	 */
	private boolean isResetvan = true;
	/**
	 * Upper bound on chips handled per batch: a rebet draws at most this many per chip type, and a
	 * double bet scans at most this many chips per door.
	 */
	private final int SIZE_CHIP = 12;
	/**
	 * Scratch list reused by draw() to collect chips flagged for removal; it is emptied after each
	 * door's pass.
	 */
	private ArrayList<BetChip> arr = new ArrayList<BetChip>();
	private boolean isTimeDatCuoc = false;
	/**
	 * Static flag read in act(): while true the bowl is clamped so it cannot rise more than 5
	 * units above the centred resting height over the plate.
	 */
	public static boolean DAYCUNGBAT = true;

	GameButton btnDatGapDoi;// đặt gấp đôi
	GameButton btnDatLai;// đặt lại
	GameButton btnHuyCuoc;
	public EvenButton buttonCHAN;// chẵn
	public BetButton buttonLE;// lẻ
	public XocDiaBetPanel cuocTiLe;// group cac nút cua khac 3/3 1/4 2/2
	XocDiaPlate dia;// đĩa
	private Image xdTable;// hinh bàn xóc đĩa
	Toast2 toast;// thong bao

	public BetLevelSelector chonMucCuoc;
	private BettorGroup groupUserXocDia;// nhóm hồ sơ
	private Batch batch;

	XocDiaHistoryBoard bangLichSu;

	public DiceTable(CasinoScreen screen) {
		super(screen);
		// Places settings in the top-right corner, pulled left by two-thirds of MainGame.delta,
		// with the screenshot button to its left.
		btnSetting.setPosition(
				MainGame._WIDTH_v - btnSetting.getWidth() - 10 - MainGame.delta * 2.0F / 3.0F,
				MainGame._HEIGHT_v - btnSetting.getHeight() - 10);
		btnChupManhinh.setPosition(btnSetting.getX() - btnChupManhinh.getWidth() - 10, btnExit.getY());
		btnChat.setVisible(false);// => ẩn bubble Chat
		// Full-screen table background, sent to the back and made untouchable so clicks pass to
		// the door buttons above it.
		xdTable = new Image(Assets.shared().atlasMain.findRegion("xd_table"));
		addActor(xdTable);
		xdTable.toBack();
		xdTable.setTouchable(Touchable.disabled);// quyết định một Actor có thể nhận các đầu vào chuột không
		xdTable.setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
		xdTable.setPosition(MainGame._WIDTH_v / 2 - xdTable.getWidth() / 2,
				MainGame._HEIGHT_v / 2 - xdTable.getHeight() / 2);
		batch = getBatch();

		bangLichSu = new XocDiaHistoryBoard();
		// getY(2) is libGDX Align.top, so the history board's top edge lines up with the settings
		// button's top edge.
		bangLichSu.setPosition(btnSetting.getX() - bangLichSu.getWidth() - 20,
				btnSetting.getY(2) - bangLichSu.getHeight());

		// Door 0 bet button: while betting is open and this client is not the master, it hides any
		// visible toast and sends a door-0 bet for the current chip amount.
		buttonCHAN = new EvenButton() {
			@Override
			public void click() {
				if (isDatcuoc()) {
					// The master takes the other side of all bets, so its own clicks are ignored
					// without a message.
					if (GameManager.gI().mainInfo.nick.equals(master)) {
						return;
					}
					if (screen.gettoast().isVisible()) {
						screen.gettoast().hide();
					}

					RequestSender.onsendXocDiaDatCuoc((byte) 0, getSoTienCuoc());
				} else {
					screen.gettoast().showToast(
							MainGame.LANGUAGE == 0 ? "It's not time to bet!" : "Chưa đến thời gian đặt cược !");
				}
			}
		};
		// Door 1 bet button, same checks as door 0 but sends door 1.
		buttonLE = new BetButton() {
			@Override
			public void click() {
				if (isDatcuoc()) {
					if (GameManager.gI().mainInfo.nick.equals(master)) {
						return;
					}
					if (screen.gettoast().isVisible()) {
						screen.gettoast().hide();
					}
					RequestSender.onsendXocDiaDatCuoc((byte) 1, getSoTienCuoc());
				} else {
					screen.gettoast().showToast(
							MainGame.LANGUAGE == 0 ? "It's not time to bet!" : "Chưa đến thời gian đặt cược !");
				}
			}
		};
		cuocTiLe = new XocDiaBetPanel(this);
		dia = new XocDiaPlate(this);
		// Plate is centred on the table image and raised 100 units; both door buttons and the side
		// panel are positioned from it.
		dia.setPosition(xdTable.getX() + xdTable.getWidth() / 2 - dia.getWidth() / 2,
				xdTable.getY() + xdTable.getHeight() / 2 - dia.getHeight() / 2 + 100);
		buttonCHAN.setPosition(dia.getX() - buttonCHAN.getWidth() - 30,
				dia.getY() + dia.getHeight() / 2 - buttonCHAN.getHeight() / 2 - 25);
		buttonLE.setPosition(dia.getX() + dia.getWidth() + 30, buttonCHAN.getY());
		cuocTiLe.setPosition(xdTable.getX() + xdTable.getWidth() / 2 - cuocTiLe.getWidth() / 2,
				buttonCHAN.getY() - cuocTiLe.getHeight() - 60);

		// Double-bet button: ignored for the master or when this client has nothing staked on any
		// door; otherwise it disables itself until onXocDia_datgapdoi re-enables it.
		btnDatGapDoi = new GameButton(Texts.TXT_DATX2[1]) {
			@Override
			public void precessClicked() {
				GameManager.gI().click();
				if (GameManager.gI().mainInfo.nick.equals(master)) {
					return;
				}
				// không có tiền cược thì không gấp đôi
				if (buttonCHAN.getTienMinh() + buttonLE.getTienMinh() + cuocTiLe.getTienMinh() == 0) {
					return;
				}
				btnDatGapDoi.setDisabled2(true);
				RequestSender.onsendGapDoi();
			}
		};
		btnDatLai = new GameButton(Texts.TXT_DATLAI[1]) {
			@Override
			public void precessClicked() {
				GameManager.gI().click();
				RequestSender.onsendDatLai();
			}
		};
		btnHuyCuoc = new GameButton(Texts.TXT_HUYCUOC[1]) {
			@Override
			public void precessClicked() {
				GameManager.gI().click();
				RequestSender.onsendHuyCuoc();
			}
		};
		// All three action buttons take the cancel button's size and sit in a row from the
		// bottom-right corner: re-bet, then double, then cancel, with the bet-level selector to
		// their left.
		btnHuyCuoc.setSize(btnHuyCuoc.getWidth() * 1, btnHuyCuoc.getHeight() * 1);
		btnDatLai.setSize(btnHuyCuoc.getWidth(), btnHuyCuoc.getHeight());
		btnDatGapDoi.setSize(btnHuyCuoc.getWidth(), btnHuyCuoc.getHeight());
		btnDatLai.setPosition(MainGame._WIDTH_v - btnDatLai.getWidth(), 0);
		btnDatGapDoi.setPosition(btnDatLai.getX() - btnDatGapDoi.getWidth(), btnDatLai.getY());
		btnHuyCuoc.setPosition(btnDatGapDoi.getX() - btnHuyCuoc.getWidth(), btnDatGapDoi.getY());
		chonMucCuoc = new BetLevelSelector(this);
		chonMucCuoc.setPosition(btnHuyCuoc.getX() - chonMucCuoc.getWidth() - 10, 0);

		addActor(btnExit);
		addActor(bangLichSu);
		addActor(chonMucCuoc);

		addActor(cuocTiLe);
		addActor(buttonCHAN);
		addActor(buttonLE);
		addActor(btnDatGapDoi);
		addActor(btnDatLai);
		addActor(btnHuyCuoc);

		addActor(toast = new Toast2());// tạo toast thông báo
		groupUserXocDia = new BettorGroup(this);
		addActor(groupUserXocDia);
		groupUserXocDia.setPosition(50, 300);

		new GameButton("TEST", Assets.shared().button2, Assets.shared().lblStyle46Bold, Color.WHITE) {

			@Override
			public void precessClicked() {
				dia.set_quan(1);
				for (int i = 0; i < nUsers; i++) {
					players[i].setEnablePlayer(true);
					players[i].lbl_Name.setText("Test" + i);
					players[i].lbl_money.setText(100 * 50000 + "");
					players[i].setAvatar(i);
					addTweenFlyMoneyXD(players[i], -200000);

					creat_action_dattien((CasinoPlayer) players[i], getRandomPosCua(0), 0, 1);
					creat_action_dattien((CasinoPlayer) players[i], getRandomPosCua(1), 1, 1);
					creat_action_dattien((CasinoPlayer) players[i], getRandomPosCua(2), 2, 1);
					creat_action_dattien((CasinoPlayer) players[i], getRandomPosCua(3), 3, 1);
					creat_action_dattien((CasinoPlayer) players[i], getRandomPosCua(4), 4, 1);
					creat_action_dattien((CasinoPlayer) players[i], getRandomPosCua(5), 5, 1);
				}
			}
		}.setPosition(0, 200);
	}

	@Override
	public void onJoinTablePlaySuccess(Packet pk) {
		GameManager.gI().startVaobanAudio();
		try {
			// Clears chips and win effects, then empties every seat before new players are placed.
			resetData();
			for (int i = 0; i < players.length; i++) {
				players[i].setExit();
			}
			rule = pk.reader().readByte();
			setLuatChoi(rule);
			String nMaster = pk.reader().readUTF();
			masterID = nMaster;
			byte sUser = pk.reader().readByte();
			GameManager.gI().timerTurnTable = pk.reader().readInt();
			isPlaying = pk.reader().readBoolean();
			PlayerInfo[] pinfo = new PlayerInfo[sUser];
			int myposServ = 0;
			for (int i = 0; i < sUser; i++) {
				String nick = pk.reader().readUTF();
				String displayname = pk.reader().readUTF();
				String link_avatar = pk.reader().readUTF();
				int idavata = pk.reader().readInt();
				byte posServ = pk.reader().readByte();
				long moneysafe = pk.reader().readLong();
				boolean isReady = pk.reader().readBoolean();
				long folowMoney = pk.reader().readLong();

				pinfo[i] = new PlayerInfo();
				pinfo[i].nick = nick;
				pinfo[i].posServer = posServ;
				pinfo[i].money = moneysafe;
				pinfo[i].folowMoney = folowMoney;
				pinfo[i].displayname = displayname;
				pinfo[i].link_avatar = link_avatar;
				pinfo[i].idAvata = idavata;
				// Only the master record gets isMaster; non-master records keep the server's ready
				// flag, and a running game forces ready off for everyone.
				if (pinfo[i].nick.equals(nMaster)) {
					pinfo[i].isMaster = true;
					if (pinfo[i].nick.equals(GameManager.gI().mainInfo.nick)) {
						pinfo[i].isVisibleInvite = true;
					} else
						pinfo[i].isVisibleInvite = false;
				} else {
					pinfo[i].isReady = isReady;
				}
				if (isPlaying) {
					pinfo[i].isReady = false;
				}
				// This client's own record always goes to seat 0; its server position becomes the
				// origin for placing everyone else.
				if (pinfo[i].nick.equals(GameManager.gI().mainInfo.nick)) {
					pinfo[i].isVisibleInvite = false;
					players[0].CreateInfoPlayer(pinfo[i]);
					myposServ = pinfo[i].posServer;
				}
			}
			// Second pass, because seats are relative to myposServ, which is only known once the
			// own record has been read.
			for (int i = 0; i < sUser; i++)
				if (pinfo[i].posServer != myposServ) {
					setPlayerInfo(pinfo[i], myposServ);
				}
			onJoinTableSuccess(nMaster, false);
			try {
				setTableName();
			} catch (Exception e) {
				setTableName();
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onJoinTableSuccess(String nMaster, boolean isFinish) {
		super.onJoinTableSuccess(nMaster, isFinish);
		master = nMaster;
		for (int i = 0; i < players.length; i++) {
			players[i].setMaster(false);

		}
		if (nMaster.equals("")) {

			setVisibleButton(true, true, true);
			for (int i = 0; i < players.length; i++) {
				players[i].setPosition(players[i].pos);
				players[i].setMaster(false);
			}
		} else {
			if (GameManager.gI().mainInfo.nick.equals(nMaster)) {
				setVisibleButton(false, false, false);
			} else
				setVisibleButton(true, true, true);
			for (int i = 0; i < players.length; i++) {
				// The master's seat keeps its current position while every other seat snaps back
				// to its default pos.
				if (players[i].getName().equals(nMaster)) {
					players[i].setMaster(true);
				} else {
					players[i].setPosition(players[i].pos);
					players[i].setMaster(false);
				}

			}
		}
	}

	@Override
	public void setMaster(String nameMaster) {
		onJoinTableSuccess(nameMaster, false);
	}

	@Override
	public void onTimeAuToStart(byte time) {
		toast.showToast(MainGame.LANGUAGE == 0 ? "Please waiting for new game" : "Chờ bắt đầu ván mới", 5);
		dia.bat.setrun(time);
		dia.daybat();
		isResetvan = false;
		time_resetvan = 0;
		setDatcuoc(false);
		setEnableButton(false, false, false);
		solangapdoi = 0;
	}

	@Override
	public void onXocDia_datgapdoi(Packet pk) {
		super.onXocDia_datgapdoi(pk);
		GameManager.gI().money();
		try {
			long uID = pk.reader().readLong();
			// Only this client's own doubles raise solangapdoi, but the button is re-enabled
			// whichever player doubled.
			if (GameManager.gI().mainInfo.userID == uID) {
				solangapdoi++;
			}
			btnDatGapDoi.setDisabled2(false);
			byte s = pk.reader().readByte();
			ArrayList<BetChip> arr = new ArrayList<BetChip>();
			for (int i = 0; i < s; i++) {

				byte type = pk.reader().readByte();
				switch (type) {
				case 0: {
					// Capping the scan at SIZE_CHIP keeps the copies bounded; the copies are
					// appended after the loop, so they are never scanned again in this pass.
					int l = arrMoveMoneysCUA0.size() > SIZE_CHIP ? SIZE_CHIP : arrMoveMoneysCUA0.size();
					for (int j = 0; j < l; j++) {
						if (arrMoveMoneysCUA0.get(j).getUserDatCuoc().userID == uID) {
							BetChip bc = poolMoney.obtain();
							bc.set(arrMoveMoneysCUA0.get(j).getUserDatCuoc(), getRandomPosCua(type), type,
									arrMoveMoneysCUA0.get(j).type_chip, this);
							bc.dat_cua();
							arr.add(bc);
						}
					}
					arrMoveMoneysCUA0.addAll(arr);
					arr.clear();
					break;
				}
				case 1: {
					int l = arrMoveMoneysCUA1.size() > SIZE_CHIP ? SIZE_CHIP : arrMoveMoneysCUA1.size();
					for (int j = 0; j < l; j++) {
						if (arrMoveMoneysCUA1.get(j).getUserDatCuoc().userID == uID) {
							BetChip bc = poolMoney.obtain();
							bc.set(arrMoveMoneysCUA1.get(j).getUserDatCuoc(), getRandomPosCua(type), type,
									arrMoveMoneysCUA1.get(j).type_chip, this);
							bc.dat_cua();
							arr.add(bc);
						}
					}
					arrMoveMoneysCUA1.addAll(arr);
					arr.clear();
					break;
				}
				case 2: {
					int l = arrMoveMoneysCUA2.size() > SIZE_CHIP ? SIZE_CHIP : arrMoveMoneysCUA2.size();
					for (int j = 0; j < l; j++) {
						if (arrMoveMoneysCUA2.get(j).getUserDatCuoc().userID == uID) {
							BetChip bc = poolMoney.obtain();
							bc.set(arrMoveMoneysCUA2.get(j).getUserDatCuoc(), getRandomPosCua(type), type,
									arrMoveMoneysCUA2.get(j).type_chip, this);
							bc.dat_cua();
							arr.add(bc);
						}
					}
					arrMoveMoneysCUA2.addAll(arr);
					arr.clear();
					break;
				}
				case 3: {
					int l = arrMoveMoneysCUA3.size() > SIZE_CHIP ? SIZE_CHIP : arrMoveMoneysCUA3.size();
					for (int j = 0; j < l; j++) {
						if (arrMoveMoneysCUA3.get(j).getUserDatCuoc().userID == uID) {
							BetChip bc = poolMoney.obtain();
							bc.set(arrMoveMoneysCUA3.get(j).getUserDatCuoc(), getRandomPosCua(type), type,
									arrMoveMoneysCUA3.get(j).type_chip, this);
							bc.dat_cua();
							arr.add(bc);
						}
					}
					arrMoveMoneysCUA3.addAll(arr);
					arr.clear();
					break;
				}
				case 4: {
					int l = arrMoveMoneysCUA4.size() > SIZE_CHIP ? SIZE_CHIP : arrMoveMoneysCUA4.size();
					for (int j = 0; j < l; j++) {
						if (arrMoveMoneysCUA4.get(j).getUserDatCuoc().userID == uID) {
							BetChip bc = poolMoney.obtain();
							bc.set(arrMoveMoneysCUA4.get(j).getUserDatCuoc(), getRandomPosCua(type), type,
									arrMoveMoneysCUA4.get(j).type_chip, this);
							bc.dat_cua();
							arr.add(bc);
						}
					}
					arrMoveMoneysCUA4.addAll(arr);
					arr.clear();
					break;
				}
				case 5: {
					int l = arrMoveMoneysCUA5.size() > SIZE_CHIP ? SIZE_CHIP : arrMoveMoneysCUA5.size();
					for (int j = 0; j < l; j++) {
						if (arrMoveMoneysCUA5.get(j).getUserDatCuoc().userID == uID) {
							BetChip bc = poolMoney.obtain();
							bc.set(arrMoveMoneysCUA5.get(j).getUserDatCuoc(), getRandomPosCua(type), type,
									arrMoveMoneysCUA5.get(j).type_chip, this);
							bc.dat_cua();
							arr.add(bc);
						}
					}
					arrMoveMoneysCUA5.addAll(arr);
					arr.clear();
					break;
				}
				default:
					break;
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onXocDia_datlai(Packet pk) {
		try {
			GameManager.gI().money();
			long uID = pk.reader().readLong();
			byte listsCua = pk.reader().readByte();

			for (int i = 0; i < listsCua; i++) {
				byte typeCua = pk.reader().readByte();
				byte isSetMoney = pk.reader().readByte();
				if (isSetMoney == 1) {
					byte soLoaiChip = pk.reader().readByte();
					for (int k = 0; k < soLoaiChip; k++) {
						byte type_chip = pk.reader().readByte();
						int quan = pk.reader().readInt();
						int l = quan > SIZE_CHIP ? SIZE_CHIP : quan;
						for (int j = 0; j < l; j++) {
							// getPlayerbyID returns nUsers when the ID has no seat; that index is
							// past the end of players.
							CasinoPlayer p = (CasinoPlayer) players[getPlayerbyID(uID)];
							Vector2 pos = getRandomPosCua(typeCua);
							creat_action_dattien(p, pos, typeCua, type_chip);
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onXocDia_timeDungCuoc(Packet pk) {
		super.onXocDia_timeDungCuoc(pk);
		DAYCUNGBAT = true;
		setEnableButton(true, true, true);
		try {
			byte time = pk.reader().readByte();
			toast.showToast(
					MainGame.LANGUAGE == 0 ? "Stop accepting bets" : "Nhà Cái Ngừng Nhận Cược", 5);
			dia.bat.setrun(time);
			isTimeDatCuoc = true;
			timeDatCuoc = time;
		} catch (Exception e) {}
	}

	@Override
	public void onBeGinXocDia_mobat(int quan) {
		super.onBeGinXocDia_mobat(quan);
		setDatcuoc(false);
		DAYCUNGBAT = false;
		dia.action_mobat();
		dia.set_quan(quan);
		setEnableButton(false, false, false);
	}

	/**
	 * Staged end-of-round chips, each step 0.5 s after the previous: losing doors collected to the
	 * plate, winning doors topped up from the plate, then every winning door's chips sent back to
	 * their bettors.
	 */
	private void movemoneyFinishGame(final int cuachan, final int cuano) {
		addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {

			@Override
			public void run() {
				actionlaytien(cuachan, cuano);
			}
		}), Actions.delay(0.5f), Actions.run(new Runnable() {

			@Override
			public void run() {
				actiontratien(cuachan, cuano);
			}
		}), Actions.delay(0.5f), Actions.run(new Runnable() {

			@Override
			public void run() {
				actiontratiennguoichoi(cuachan, cuano);
			}
		})));
	}

	/**
	 * Return step: door 0 if chan is 0, otherwise door 1, plus the side door whose index equals
	 * cuano (2 to 5). Any other cuano returns no side chips.
	 */
	private void actiontratiennguoichoi(int chan, int cuano) {
		// cua to
		if (chan == 0) {
			for (int j = 0; j < arrMoveMoneysCUA0.size(); j++) {
				arrMoveMoneysCUA0.get(j).tra_tien();
			}
		} else {
			for (int j = 0; j < arrMoveMoneysCUA1.size(); j++) {
				arrMoveMoneysCUA1.get(j).tra_tien();
			}
		}

		switch (cuano) {
		case 2:
			for (int j = 0; j < arrMoveMoneysCUA2.size(); j++) {
				arrMoveMoneysCUA2.get(j).tra_tien();
			}
			break;
		case 3:
			for (int j = 0; j < arrMoveMoneysCUA3.size(); j++) {
				arrMoveMoneysCUA3.get(j).tra_tien();
			}
			break;
		case 4:
			for (int j = 0; j < arrMoveMoneysCUA4.size(); j++) {
				arrMoveMoneysCUA4.get(j).tra_tien();
			}
			break;
		case 5:
			for (int j = 0; j < arrMoveMoneysCUA5.size(); j++) {
				arrMoveMoneysCUA5.get(j).tra_tien();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Collects every losing door: the opposite of chan on the main pair, and on the side panel all
	 * doors except hai. A hai outside 2 to 5 collects all four side doors.
	 */
	private void actionlaytien(int chan, int hai) {
		if (chan == 0) {
			laytienCuathua(arrMoveMoneysCUA1);
		} else {
			laytienCuathua(arrMoveMoneysCUA0);
		}
		switch (hai) {
		case 2:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 3:
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 4:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 5:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA2);
			break;
		default:
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		}

	}

	/**
	 * Pays winners by copying each chip on the winning main door and the winning side door; the
	 * copies fly from the plate centre.
	 */
	private void actiontratien(int chan, int hai) {
		if (chan == 0) {
			tratienCuathang(arrMoveMoneysCUA0, chan);
		} else {
			tratienCuathang(arrMoveMoneysCUA1, chan);
		}

		switch (hai) {
		case 2:
			tratienCuathang(arrMoveMoneysCUA2, hai);
			break;
		case 3:
			tratienCuathang(arrMoveMoneysCUA3, hai);

			break;
		case 4:
			tratienCuathang(arrMoveMoneysCUA4, hai);
			break;
		case 5:
			tratienCuathang(arrMoveMoneysCUA5, hai);
			break;

		default:
			break;
		}
	}

	/**
	 * Does nothing when a master exists, so only master-less tables show chips sliding to the
	 * plate centre.
	 */
	private void laytienCuathua(ArrayList<BetChip> list) {
		if (master.equals("")) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).moveRemove(new Vector2(dia.getX() + dia.getWidth() / 2,
						dia.getY() + dia.getHeight() / 2));
			}
		}
	}

	/**
	 * The loop bound is read before adding, so each original chip gains exactly one copy. For
	 * example, 3 chips become 6. Like collection, it runs only when there is no master.
	 */
	private void tratienCuathang(ArrayList<BetChip> list, int type) {
		int sie = list.size();
		for (int i = 0; i < sie; i++) {
			if (master.equals("")) {
				BetChip bc = poolMoney.obtain();
				bc.set(list.get(i).getUserDatCuoc(), new Vector2(0, 0), type, list.get(i).type_chip, this);
				bc.move(new Vector2(dia.getX() + dia.getWidth() / 2, dia.getY() + dia.getHeight() / 2),
						getRandomPosCua(type));
				list.add(bc);
			}
		}
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 8;
		players = new CasinoPlayer[nUsers];
		initPos();
		for (int i = 0; i < nUsers; i++) {
			this.players[i] = new CasinoPlayer(this, i);
			addActor(players[i]);
		}
	}

	@Override
	public void initPos() {
		positionPlayer[0] = new Vector2(70, 100);
		positionPlayer[1] = new Vector2(MainGame._WIDTH_v - 300 - MainGame.delta, 300);
		positionPlayer[2] = new Vector2(positionPlayer[1].x + 60, positionPlayer[1].y + 225);
		positionPlayer[3] = new Vector2(positionPlayer[1].x - 50, positionPlayer[2].y + 225);
		positionPlayer[4] = new Vector2(MainGame._WIDTH_v / 2 + 200, positionPlayer[3].y + 130);

		positionPlayer[7] = new Vector2(MainGame.delta + 70, positionPlayer[2].y);
		positionPlayer[6] = new Vector2(MainGame.delta + 160, positionPlayer[3].y);
		positionPlayer[5] = new Vector2(MainGame._WIDTH_v / 2 - 340, positionPlayer[4].y);

	}

	/**
	 * Linear search over seats by user ID; returns nUsers, not -1, when nobody matches, so callers
	 * test pos < nUsers before indexing.
	 */
	public int getPlayerbyID(long playerID) {
		for (int i = 0; i < nUsers; i++) {
			if (players[i].userID == playerID)
				return i;
		}
		return nUsers;
	}

	@Override
	public void onUpdateMoneyTbl(Packet pk) {
		try {
			byte sUser = pk.reader().readByte();
			for (byte i = 0; i < sUser; i++) {
				String nick = pk.reader().readUTF();
				long money = pk.reader().readLong();
				long foloww_money = pk.reader().readLong();
				boolean isVisibleEff = pk.reader().readBoolean();

				int posIndex = nUsers;
				// No break, so if two seats carry the same name the later seat wins.
				for (int k = 0; k < nUsers; k++) {
					if (nick.equals(players[k].getName()))
						posIndex = k;
				}
				if (posIndex >= nUsers)
					continue;
				players[posIndex].setMoney(foloww_money);
				if (!isVisibleEff) {
					addTweenFlyMoney(players[posIndex]);
				}
				if (posIndex == 0) {
					GameManager.gI().mainInfo.money = money;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onXocDia_huycuoc(Packet pk) {
		super.onXocDia_huycuoc(pk);
		try {
			solangapdoi = 0;
			btnDatGapDoi.setDisabled2(false);
			String name = pk.reader().readUTF();
			long folowmoney = pk.reader().readLong();

			long muccuoc0 = pk.reader().readLong();
			long muccuoc1 = pk.reader().readLong();
			long muccuoc2 = pk.reader().readLong();
			long muccuoc3 = pk.reader().readLong();
			long muccuoc4 = pk.reader().readLong();

			action_tratien_huycuoc(folowmoney, muccuoc0, muccuoc1, muccuoc2, muccuoc3, muccuoc4, name);
		} catch (Exception e) {
		}
	}

	/**
	 * Matches chips to the player by bettor name across all six doors and calls tra_tien on each
	 * match.
	 */
	private void action_tratien_huycuoc(long folowMoney, long muccuoc0, long muccuoc1, long muccuoc2, long muccuoc3,
			long muccuoc4, String name) {
		ArrayList<BetChip> arr = new ArrayList<BetChip>();
		for (BetChip b : arrMoveMoneysCUA0) {
			if (b.getUserDatCuoc().getName().equals(name)) {
				b.tra_tien();
				arr.add(b);
			}
		}
		arr.clear();
		for (BetChip b : arrMoveMoneysCUA1) {
			if (b.getUserDatCuoc().getName().equals(name)) {
				b.tra_tien();
				arr.add(b);
			}
		}
		arr.clear();
		for (BetChip b : arrMoveMoneysCUA2) {
			if (b.getUserDatCuoc().getName().equals(name)) {
				b.tra_tien();
				arr.add(b);
			}
		}
		arr.clear();
		for (BetChip b : arrMoveMoneysCUA3) {
			if (b.getUserDatCuoc().getName().equals(name)) {
				b.tra_tien();
				arr.add(b);
			}
		}
		arrMoveMoneysCUA3.removeAll(arr);

		arr.clear();
		for (BetChip b : arrMoveMoneysCUA4) {
			if (b.getUserDatCuoc().getName().equals(name)) {
				b.tra_tien();
				arr.add(b);
			}
		}
		arr.clear();
		for (BetChip b : arrMoveMoneysCUA5) {
			if (b.getUserDatCuoc().getName().equals(name)) {
				b.tra_tien();
				arr.add(b);
			}
		}
		arr.clear();
	}

	public void isMeExitTable() {
		resetvan();
	}

	/**
	 * Takes a pooled chip, binds it to the seat, target point, door and chip type, starts its
	 * placement animation and files it under the door list. Types outside 0 to 5 are animated but
	 * not stored.
	 */
	public void creat_action_dattien(CasinoPlayer p, Vector2 vec, int type, int type_chip) {
		BetChip chip = poolMoney.obtain();
		chip.set(p, vec, type, type_chip, this);
		chip.dat_cua();
		switch (type) {
			case 0:
				arrMoveMoneysCUA0.add(chip);
				break;
			case 1:
				arrMoveMoneysCUA1.add(chip);
				break;
			case 2:
				arrMoveMoneysCUA2.add(chip);
				break;
			case 3:
				arrMoveMoneysCUA3.add(chip);
				break;
			case 4:
				arrMoveMoneysCUA4.add(chip);
				break;
			case 5:
				arrMoveMoneysCUA5.add(chip);
				break;
			default:
				break;
		}
	}

	
	/**
	 * Same as creat_action_dattien, but the owner is the bettor group, so chips appear to come
	 * from players outside the seats.
	 */
	public void creat_action_dattien_outside(BettorGroup p, Vector2 vec, int type, int type_chip) {
		BetChip chip = poolMoney.obtain();
		chip.set(p, vec, type, type_chip, this);
		chip.dat_cua();
		switch (type) {
			case 0:
				arrMoveMoneysCUA0.add(chip);
				break;
			case 1:
				arrMoveMoneysCUA1.add(chip);
				break;
			case 2:
				arrMoveMoneysCUA2.add(chip);
				break;
			case 3:
				arrMoveMoneysCUA3.add(chip);
				break;
			case 4:
				arrMoveMoneysCUA4.add(chip);
				break;
			case 5:
				arrMoveMoneysCUA5.add(chip);
				break;
			default:
				break;
		}
	}

	/**
	 * 0 lights chẵn, 1 lights lẻ; every other value clears both.
	 */
	private void set_anim_cuato(int type) {
		switch (type) {
		case 0:
			buttonCHAN.setWin(true);
			buttonLE.setWin(false);

			break;
		case 1:
			buttonCHAN.setWin(false);
			buttonLE.setWin(true);

			break;

		default:// type == 2
			buttonCHAN.setWin(false);
			buttonLE.setWin(false);
			break;
		}
	}

	/**
	 * Side doors 2 to 5 map to panel highlights 1 to 4; any other value passes 0 to the panel.
	 */
	private void set_anim_cuanho(int type) {
		switch (type) {
		case 2:
			cuocTiLe.set_animWin(1);
			break;
		case 3:
			cuocTiLe.set_animWin(2);
			break;
		case 4:
			cuocTiLe.set_animWin(3);
			break;
		case 5:
			cuocTiLe.set_animWin(4);
			break;
		default:// type = 0
			cuocTiLe.set_animWin(0);
			break;
		}
	}

	public long getSoTienCuoc() {
		return muctiencuoc;
	}

	public void setSoTienCuoc(long sotiencuoc) {
		this.muctiencuoc = sotiencuoc;
	}

	@Override
	public void onXocDia_huycua_lamcai(Packet pk) {
		try {
			byte cua = pk.reader().readByte();
			switch (cua) {

			case 1:// lẻ
				for (BetChip betChip : arrMoveMoneysCUA1) {
					betChip.tra_tien();
				}

				arrMoveMoneysCUA1.clear();
				screen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Cancel Lẻ" : "Nhà cái hủy của lẻ");
				break;

			case 2:// chẵn
				for (BetChip betChip : arrMoveMoneysCUA0) {
					betChip.tra_tien();
				}

				arrMoveMoneysCUA0.clear();
				screen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "Cancel Chẵn" : "Nhà cái hủy của chẵn");
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Random landing point inside a door, inset from its edges so a chip stays within the button.
	 * Door 0's right edge comes from getX(16), libGDX Align.right; other types return null.
	 */
	public Vector2 getRandomPosCua(int type) {
		switch (type) {
		case 0:
			return new Vector2(MathUtils.random(buttonCHAN.getX() + 20, buttonCHAN.getX(16) - 60),
					MathUtils.random(buttonCHAN.getY() + 60, buttonCHAN.getY() + buttonCHAN.getHeight() - 105));
		case 1:
			return new Vector2(MathUtils.random(buttonLE.getX() + 20, buttonLE.getX() + buttonLE.getWidth() - 60),
					MathUtils.random(buttonLE.getY() + 60, buttonLE.getY() + buttonLE.getHeight() - 105));
		case 2:
			// Side doors are children of the panel, so the panel's position is added to the item's
			// local coordinates.
			return new Vector2(
					MathUtils.random(cuocTiLe.getX() + cuocTiLe.item1.getX() + 20,
							cuocTiLe.getX() + cuocTiLe.item1.getX() + cuocTiLe.item1.getWidth() - 60),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item1.getY() + 10,
							cuocTiLe.getY() + cuocTiLe.item1.getY() + cuocTiLe.item1.getHeight() - 60));
		case 3:
			return new Vector2(
					MathUtils.random(cuocTiLe.getX() + cuocTiLe.item2.getX() + 20,
							cuocTiLe.getX() + cuocTiLe.item2.getX() + cuocTiLe.item2.getWidth() - 60),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item2.getY() + 10,
							cuocTiLe.getY() + cuocTiLe.item2.getY() + cuocTiLe.item2.getHeight() - 60));

		case 4:
			return new Vector2(
					MathUtils.random(cuocTiLe.getX() + cuocTiLe.item3.getX() + 20,
							cuocTiLe.getX() + cuocTiLe.item3.getX() + cuocTiLe.item3.getWidth() - 60),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item3.getY() + 10,
							cuocTiLe.getY() + cuocTiLe.item3.getY() + cuocTiLe.item3.getHeight() - 60));
		case 5:
			return new Vector2(
					MathUtils.random(cuocTiLe.getX() + cuocTiLe.item4.getX() + 20,
							cuocTiLe.getX() + cuocTiLe.item4.getX() + cuocTiLe.item4.getWidth() - 60),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item4.getY() + 10,
							cuocTiLe.getY() + cuocTiLe.item4.getY() + cuocTiLe.item4.getHeight() - 60));
		default:
			break;
		}
		return null;
	}

	@Override
	public void resetData() {
		super.resetData();
		reset_hieuung();
	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
	}

	/**
	 * Each flag enables its button; the order is double, re-bet, cancel.
	 */
	private void setEnableButton(boolean isEnable1, boolean isEnable2, boolean isEnable3) {
		btnDatGapDoi.setDisabled2(!isEnable1);
		btnDatLai.setDisabled2(!isEnable2);
		btnHuyCuoc.setDisabled2(!isEnable3);
	}

	private void setVisibleButton(boolean isVisible1, boolean isVisible2, boolean isVisible3) {
		btnDatGapDoi.setVisible(isVisible1);
		btnDatLai.setVisible(isVisible2);
		btnHuyCuoc.setVisible(isVisible3);

	}

	/**
	 * Full round reset: clears both main buttons and all four side items, then clears chips and
	 * win effects.
	 */
	public void resetvan() {
		buttonCHAN.reset();
		buttonLE.reset();
		cuocTiLe.item1.reset();
		cuocTiLe.item2.reset();
		cuocTiLe.item3.reset();
		cuocTiLe.item4.reset();
		reset_hieuung();
	}

	/**
	 * Hides every seat's win label, drops all six chip lists and clears every door highlight.
	 */
	public void reset_hieuung() {
		for (int i = 0; i < players.length; i++) {
			players[i].txtWin.onHide();
		}
		arrMoveMoneysCUA0.clear();
		arrMoveMoneysCUA1.clear();
		arrMoveMoneysCUA2.clear();
		arrMoveMoneysCUA3.clear();
		arrMoveMoneysCUA4.clear();
		arrMoveMoneysCUA5.clear();
		set_anim_cuanho(0);
		set_anim_cuato(2);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		dia.bat.act(delta);
		if (DAYCUNGBAT) {
			if (dia.bat.y > dia.getY() + dia.getHeight() / 2 - dia.bat.getHeight() / 2 + 5) {
				dia.bat.y = dia.getY() + dia.getHeight() / 2 - dia.bat.getHeight() / 2 + 5;
			}
		}
		if (!isResetvan) {
			time_resetvan += delta;
		}
		// Reset fires after just over 3 seconds. The counter only grows while isResetvan is false,
		// so this runs once per auto-start.
		if (time_resetvan > 3) {
			resetvan();
			isResetvan = true;
			time_resetvan = 0;
		}

		if (isTimeDatCuoc) {
			// This countdown uses Gdx.graphics.getDeltaTime() rather than the act delta, so it
			// follows real frame time.
			timeDatCuoc -= Gdx.graphics.getDeltaTime();
			// On expiry the bowl stops and an open-bowl toast is shown.
			if (timeDatCuoc <= 0) {
				dia.bat.setrun(0);
				isTimeDatCuoc = false;
				toast.showToast(MainGame.LANGUAGE == 0 ? "Open the bowl" : "Mở Bát", 5);
			}
		}
	}

	public boolean isDatcuoc() {
		return isDatcuoc;
	}

	public void setDatcuoc(boolean isDatcuoc) {
		this.isDatcuoc = isDatcuoc;
	}

	@Override
	public void onInfome(Packet pk) {
		try {
			byte type = pk.reader().readByte();
			int timeAction = pk.reader().readInt();
			if (type == 1) {
				toast.showToast(MainGame.LANGUAGE == 0 ? "Starts shaking" : "Nhà cái bắt đầu xóc", timeAction);
				dia.bat.setrun(0);
				dia.lacdia(timeAction);

			}
			if (type == 2) {
				setDatcuoc(true);
				toast.showToast(MainGame.LANGUAGE == 0 ? "Place a bet" : "Đặt cược", timeAction);
				dia.bat.setrun(timeAction);

				setEnableButton(true, true, true);

			}
			if (type == 3) {
				toast.showToast(MainGame.LANGUAGE == 0 ? "Stop accepting bets" : "Nhà cái dừng cược", timeAction);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setPlayerInfo(PlayerInfo pinfo, int myposServ) {
		if (players != null) {
			int posServerr = pinfo.posServer - myposServ;
			if (posServerr < 0)
				posServerr += nUsers;
			if (posServerr > 7)
				posServerr = 1;
			players[posServerr].CreateInfoPlayer(pinfo);
		}
	}

	/**
	 * Door index 0 to 5 to its chip list, the same list the draw loop prunes; other values return
	 * null.
	 */
	public ArrayList<BetChip> getListMoney(int type) {
		switch (type) {
		case 0:
			return arrMoveMoneysCUA0;
		case 1:
			return arrMoveMoneysCUA1;
		case 2:
			return arrMoveMoneysCUA2;
		case 3:
			return arrMoveMoneysCUA3;
		case 4:
			return arrMoveMoneysCUA4;
		case 5:
			return arrMoveMoneysCUA5;
		default:
			break;
		}
		return null;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void draw() {
		super.draw();
		dia.update(Gdx.graphics.getDeltaTime());
		batch.begin();
		dia.draw(batch);
		try {
			for (int i = 0; i < arrMoveMoneysCUA0.size(); i++) {
				// Only door 0 tests for null before reading xoa_thoi; every door's try block only
				// prints an exception, so the remaining doors are still drawn.
				if (arrMoveMoneysCUA0.get(i) != null && arrMoveMoneysCUA0.get(i).xoa_thoi) {
					arr.add(arrMoveMoneysCUA0.get(i));
				} else {
					arrMoveMoneysCUA0.get(i).update(Gdx.graphics.getDeltaTime());
					arrMoveMoneysCUA0.get(i).draw(batch);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (arr.size() > 0) {
				arrMoveMoneysCUA0.removeAll(arr);
				arr.clear();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		try {
			for (int i = 0; i < arrMoveMoneysCUA1.size(); i++) {
				if (arrMoveMoneysCUA1.get(i).xoa_thoi) {
					arr.add(arrMoveMoneysCUA1.get(i));
				} else {
					arrMoveMoneysCUA1.get(i).update(Gdx.graphics.getDeltaTime());
					arrMoveMoneysCUA1.get(i).draw(batch);

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (arr.size() > 0) {
				arrMoveMoneysCUA1.removeAll(arr);
				arr.clear();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		try {
			for (int i = 0; i < arrMoveMoneysCUA2.size(); i++) {
				if (arrMoveMoneysCUA2.get(i).xoa_thoi) {
					arr.add(arrMoveMoneysCUA2.get(i));
				} else {
					arrMoveMoneysCUA2.get(i).update(Gdx.graphics.getDeltaTime());
					arrMoveMoneysCUA2.get(i).draw(batch);

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (arr.size() > 0) {
				arrMoveMoneysCUA2.removeAll(arr);
				arr.clear();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		try {
			for (int i = 0; i < arrMoveMoneysCUA3.size(); i++) {
				if (arrMoveMoneysCUA3.get(i).xoa_thoi) {
					arr.add(arrMoveMoneysCUA3.get(i));
				} else {
					arrMoveMoneysCUA3.get(i).update(Gdx.graphics.getDeltaTime());
					arrMoveMoneysCUA3.get(i).draw(batch);

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (arr.size() > 0) {
				arrMoveMoneysCUA3.removeAll(arr);
				arr.clear();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		try {
			for (int i = 0; i < arrMoveMoneysCUA4.size(); i++) {
				if (arrMoveMoneysCUA4.get(i).xoa_thoi) {
					arr.add(arrMoveMoneysCUA4.get(i));
				} else {
					arrMoveMoneysCUA4.get(i).update(Gdx.graphics.getDeltaTime());
					arrMoveMoneysCUA4.get(i).draw(batch);

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (arr.size() > 0) {
				arrMoveMoneysCUA4.removeAll(arr);
				arr.clear();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		try {
			for (int i = 0; i < arrMoveMoneysCUA5.size(); i++) {
				if (arrMoveMoneysCUA5.get(i).xoa_thoi) {
					arr.add(arrMoveMoneysCUA5.get(i));
				} else {
					arrMoveMoneysCUA5.get(i).update(Gdx.graphics.getDeltaTime());
					arrMoveMoneysCUA5.get(i).draw(batch);

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (arr.size() > 0) {
				arrMoveMoneysCUA5.removeAll(arr);
				arr.clear();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		batch.end();
	}

	/**
	 * Seats this client at seat 0 from the account data, with follow money set to the account
	 * balance.
	 */
	public void onJoinXD() {
		resetData();

		PlayerInfo pinfo = new PlayerInfo();
		pinfo.isVisibleInvite = false;
		pinfo.userID = GameManager.gI().mainInfo.userID;
		pinfo.nick = GameManager.gI().mainInfo.nick;
		pinfo.posServer = 0;
		pinfo.money = GameManager.gI().mainInfo.money;
		pinfo.folowMoney = GameManager.gI().mainInfo.money;
		pinfo.displayname = GameManager.gI().mainInfo.displayname;
		pinfo.link_avatar = GameManager.gI().mainInfo.link_Avatar;
		pinfo.idAvata = GameManager.gI().mainInfo.idAvata;
		players[0].CreateInfoPlayer(pinfo);
	}

	@Override
	public void onNhanCacMucCuocXD(Packet pk) {
		super.onNhanCacMucCuocXD(pk);
		try {
			long mcuoc1 = pk.reader().readLong();
			long mcuoc2 = pk.reader().readLong();
			long mcuoc3 = pk.reader().readLong();
			long mcuoc4 = pk.reader().readLong();

			chonMucCuoc.muccuoc[0].setSotienCuoc(mcuoc1);
			chonMucCuoc.muccuoc[1].setSotienCuoc(mcuoc2);
			chonMucCuoc.muccuoc[2].setSotienCuoc(mcuoc3);
			chonMucCuoc.muccuoc[3].setSotienCuoc(mcuoc4);

			setSoTienCuoc(mcuoc1);
			chonMucCuoc.xoay(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Join snapshot: shows the bowl set down, seats other players, then reads a phase byte. 0 ends
	 * there; 1 and 2 are followed by a duration and behave like onInfome.
	 */
	public void onInfoJoinXD(Packet pk) {
		try {
			dia.datbat2();
			int s = pk.reader().readInt();
			int j = 0;
			for (int i = 0; i < s; i++) {

				PlayerInfo pinfo = new PlayerInfo();
				long playerID = pk.reader().readLong();
				int idAvata = pk.reader().readInt();
				String nick = pk.reader().readUTF();
				long money = pk.reader().readLong();
				pinfo.userID = playerID;
				pinfo.idAvata = idAvata;
				pinfo.displayname = nick;
				pinfo.money = money;
				pinfo.folowMoney = money;
				if (pinfo.userID != GameManager.gI().mainInfo.userID) {
					// Other players take seats 1, 2, 3 and so on in packet order. The loop stops
					// once s-1 of them are placed, leaving room for this client among the s
					// records.
					if (j == s - 1) {
						break;
					}
					j++;
					pinfo.posServer = j;
					setPlayerInfo(pinfo, 0);
				}

			}

			byte type = pk.reader().readByte();
			if (type == 0) {
				return;
			}

			int timeAction = pk.reader().readInt();
			if (type == 1) {
				toast.showToast(MainGame.LANGUAGE == 0 ? "Starts shaking" : "Nhà cái bắt đầu xóc", timeAction);
				dia.bat.setrun(0);
				dia.lacdia(timeAction);

			}
			if (type == 2) {
				setDatcuoc(true);
				toast.showToast(MainGame.LANGUAGE == 0 ? "Place a bet" : "Đặt cược", timeAction);
				dia.bat.setrun(timeAction);

				setEnableButton(true, true, true);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUpdateCUA(Packet pk) {
		super.onUpdateCUA(pk);
		try {
			for (int i = 0; i < 6; i++) {
				tiencuaminh[i] = pk.reader().readLong();
			}

			long folowMoney = pk.reader().readLong();
			int posIndex = 0;
			players[posIndex].setMoney(folowMoney);
			addTweenFlyMoney(players[posIndex]);
			GameManager.gI().mainInfo.money = folowMoney;
			buttonCHAN.set_sotiencuoc_cuaminh(tiencuaminh[0]);
			buttonLE.set_sotiencuoc_cuaminh(tiencuaminh[1]);
			cuocTiLe.item1.set_sotiencuoc_cuaminh(tiencuaminh[2]);
			cuocTiLe.item2.set_sotiencuoc_cuaminh(tiencuaminh[3]);
			cuocTiLe.item3.set_sotiencuoc_cuaminh(tiencuaminh[4]);
			cuocTiLe.item4.set_sotiencuoc_cuaminh(tiencuaminh[5]);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onXocDia_lichsu(Packet pk) {
		super.onXocDia_lichsu(pk);
		try {
			String lichsu = pk.reader().readUTF();

			int cuachan = 0;
			int cualan = 0;

			// An empty string resets the board and leaves the counters unchanged.
			if (lichsu.length() == 0) {
				bangLichSu.reset();
				return;
			} else {
				String[] arr = lichsu.split(",");
				if (arr.length > 0) {
					for (int i = 0; i < 32; i++) {
						if (i < arr.length) {
							// A non-numeric entry throws here; the catch below prints it and the
							// counters are not updated.
							int ketqua = Integer.parseInt(arr[i]);
							if (ketqua == 0) {
								bangLichSu.quan[i].setDrawable(Assets.shared().txt_trang2);
								cuachan++;
							} else {
								bangLichSu.quan[i].setDrawable(Assets.shared().txt_do2);
								cualan++;
							}
							bangLichSu.quan[i].setVisible(true);
						} else {
							bangLichSu.quan[i].setVisible(false);
						}

					}
				}

				bangLichSu.chan.setText(cuachan + "");
				bangLichSu.le.setText(cualan + "");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onXocDia_datcuoc(byte type, long moneyCuoc, int type_chip) {
		GameManager.gI().money();
		creat_action_dattien((CasinoPlayer) players[0], getRandomPosCua(type), type, type_chip);
	}

	@Override
	public void onBeGinXocDia(Packet pk) {

		reset_hieuung();
		resetvan();
		DAYCUNGBAT = true;
		toast.showToast(MainGame.LANGUAGE == 0 ? "Starts shaking" : "Nhà cái bắt đầu xóc", 5);
		dia.bat.setrun(0);
		solangapdoi = 0;
		try {

			byte quan = pk.reader().readByte();
			dia.lacdia(quan);

			int s = pk.reader().readInt();
			int j = 0;
			for (int i = 0; i < s; i++) {

				PlayerInfo pinfo = new PlayerInfo();
				long playerID = pk.reader().readLong();
				int idAvata = pk.reader().readInt();
				String nick = pk.reader().readUTF();
				long money = pk.reader().readLong();
				pinfo.userID = playerID;
				pinfo.isVisibleInvite = false;
				pinfo.nick = nick;
				pinfo.money = money;
				pinfo.folowMoney = money;
				pinfo.displayname = nick;
				pinfo.link_avatar = "";
				pinfo.idAvata = idAvata;
				if (pinfo.userID != GameManager.gI().mainInfo.userID) {
					if (j == s - 1) {
						break;
					}
					j++;
					pinfo.posServer = j;
					setPlayerInfo(pinfo, 0);
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeGinXocDia_timedatcuoc(int timeAction) {
		super.onBeGinXocDia_timedatcuoc(timeAction);
		setDatcuoc(true);
		DAYCUNGBAT = true;
		toast.showToast(MainGame.LANGUAGE == 0 ? "Place a bet" : "Đặt cược", 5);
		dia.bat.setrun(timeAction);
		setEnableButton(true, true, true);
		if (master.equals("")) {
			isTimeDatCuoc = true;
			timeDatCuoc = timeAction;
		}

	}

	@Override
	public void onFinishGame(Packet pk) {
	 
		try {
			byte typeChan = pk.reader().readByte();
			byte typeHai = pk.reader().readByte();
			set_anim_cuato(typeChan);
			set_anim_cuanho(typeHai);
			int s = pk.reader().readByte();
			for (int i = 0; i < s; i++) {
				long plID = pk.reader().readLong();
				long winmoney = pk.reader().readLong();
				long foloww_money = pk.reader().readLong();
				int pos = getPlayerbyID(plID);
 					if (pos < nUsers) {//nguoi choi
						if (winmoney > 0) {
							players[pos].txtWin.onShow(true);
							GameManager.gI().startWinAudio();
						} else if (winmoney < 0) {
							GameManager.gI().startLostAudio();
							
							players[pos].txtWin.onShow(false);
						}
						players[pos].setMoney2(foloww_money);
						if (plID == GameManager.gI().mainInfo.userID) {
							GameManager.gI().mainInfo.money = foloww_money;
						}
						if (pos == 0) {
							addTweenFlyMoneyXD(players[pos], winmoney);
						}
 					}

			}
			movemoneyFinishGame(typeChan, typeHai);
		} catch (IOException e) {
			 
			e.printStackTrace();
		}

	}

	@Override
	public void broadcast(Packet pk) {
		try {
			int s1 = pk.reader().readInt();
			groupUserXocDia.setNumPlayer(s1);
			for (int i = 0; i < 6; i++) {
				tongtien[i] = pk.reader().readLong();
 				if (pk.reader().readBoolean()) {
					int ran = MathUtils.random(0, 3);
					creat_action_dattien_outside(groupUserXocDia, getRandomPosCua(i), i, ran);
				}
			}

			buttonCHAN.set_tongsotiencuoc(tongtien[0]);
			buttonLE.set_tongsotiencuoc(tongtien[1]);
			cuocTiLe.item1.set_tongsotiencuoc(tongtien[2]);
			cuocTiLe.item2.set_tongsotiencuoc(tongtien[3]);
			cuocTiLe.item3.set_tongsotiencuoc(tongtien[4]);
			cuocTiLe.item4.set_tongsotiencuoc(tongtien[5]);

			byte s = pk.reader().readByte();
			for (int i = 0; i < s; i++) {
				long playerID = pk.reader().readLong();
				long folowMoney = pk.reader().readLong();
				byte typa = pk.reader().readByte();
 				int posServer = getPlayerbyID(playerID);
				int muccuoc = 0;
				if (posServer < nUsers) {
					CasinoPlayer player = (CasinoPlayer) players[posServer];
					// Stake is old minus new follow money; the chip type is the highest level not
					// above it. With levels 1000, 5000, 10000 and 50000, a 7000 stake picks level
					// 1; below all levels it stays 0.
					long sotienmathang = player.getFolowMoney() - folowMoney;
					players[posServer].setMoney(folowMoney);
					addTweenFlyMoney(players[posServer]);
					
					if (sotienmathang >= chonMucCuoc.muccuoc[3].getSotienCuoc())
						muccuoc = 3;
					else if (sotienmathang >= chonMucCuoc.muccuoc[2].getSotienCuoc())
						muccuoc = 2;
					else if (sotienmathang >= chonMucCuoc.muccuoc[1].getSotienCuoc())
						muccuoc = 1;
					else if (sotienmathang >= chonMucCuoc.muccuoc[0].getSotienCuoc())
						muccuoc = 0;
				}
				// Door bytes are read even for unseated players so the next record starts at the
				// right place in the packet.
				for (int j = 0; j < typa; j++) {
					byte cua = pk.reader().readByte();
					if(posServer < nUsers )
					creat_action_dattien((CasinoPlayer) players[posServer], getRandomPosCua(cua), cua, muccuoc);
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void openStage() {
		reset_hieuung();
		resetvan();
		super.openStage();
	}

	public void userExitTable() {}
}
