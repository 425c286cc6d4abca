/*
 * Adds a betting layer on top of the shared table screen. It builds the fold, check, call, raise
 * and withdraw buttons, a call-amount chip, a raise slider, a countdown banner and a row of pot
 * chip stacks. Server callbacks for turns, bets, calls, skips, start, finish and winners update
 * each seat's chip stake, the table total and which buttons are usable. Bet limits come from
 * getMaxChips, getmoneyTong and GameManager's moneyMinTo. At round end flyMoney splits all stakes
 * into main and side pots, and onInfoWinPlayer then pays winners one timed step at a time.
 */
package brasazo;
import casino.TableScreen;

import game.table.widget.BetSliderPanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import onjo.MainGame;
import onjo.Assets;
import onjo.Packet;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.vutbay.LiengPlayer;
import onjo.vutbay.BasePlayer;

import xoso.xosothuong.WinnerInfo;
import xoso.xosothuong.PotChips;
import xoso.xosothuong.Texts;
import xoso.xosothuong.GameButton;

import evrirel.LiengTable;
import evrirel.PokerTable;
import evrirel.CountdownBanner;
import evrirel.ChildScreenListener;
import evrirel.UserInfo;

public class BettingTable extends TableScreen {
	/**
	 * Counts bets from playing seats since the last start; startTableOk and onStartForView reset
	 * it to 0.
	 */
	protected int first;
	protected GameButton btn_fold, btn_check, btn_call, btn_callany, btn_ruttien;
	/**
	 * Shows the current amount to call and sits just above the call button.
	 */
	protected ChipStack chip_follow;
	/**
	 * Main pot followed by side pots; addMoneyInPot positions indices 0 to 4, so the array needs
	 * at least five slots.
	 */
	protected PotChips[] moneyInPot;
	private BetSliderPanel groupDatCuoc;
	/**
	 * Last gap that setMoneyCuoc computed between the highest stake on the table and the local
	 * seat's stake.
	 */
	protected long moneyCuoc = 0;
	public boolean isAutoStart;
	protected boolean started;
	byte time;
	public CountdownBanner groupTimerClockCa;
	/**
	 * Tracks whether the raise slider is open, so the raise button can toggle it.
	 */
	private boolean isShowGroupCuoc;
	/**
	 * Staging stack that collects every seat's chips before flyMoney splits them into pots.
	 */
	public PotChips moneyTemp;
	/**
	 * Scratch lower bound for a raise, overwritten by showGroupDatCuoc, setMoneyTruot and
	 * getMaxMoney.
	 */
	long minMoney;

	public BettingTable(CasinoScreen gp) {
		super(gp);
		// Centres the dealer image on the table 135 px below its top edge and places the countdown
		// banner above the table centre, idle at 0.
		Image dealer = new Image(Assets.shared().atlasMain.findRegion("baucua_dealer"));
		addActor(dealer);
		// Disabling touch keeps the decoration from catching clicks meant for the table.
		dealer.setTouchable(Touchable.disabled);
		dealer.setPosition(table.getX(Align.center) - dealer.getWidth() / 2, table.getY(Align.top) - 135);

		groupTimerClockCa = new CountdownBanner();
		groupTimerClockCa.setRun(0);
		groupTimerClockCa.setPosition(table.getX() + table.getWidth() / 2 - groupTimerClockCa.getWidth() / 2,
				table.getY() + table.getHeight() / 2 + 145);

		addActor(groupTimerClockCa);

		new GameButton("TEST", Assets.shared().button2, Assets.shared().lblStyle46Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				int[] cardPlayer1 = new int[] {
						23, 43, 1
				};
				int[] card5 = { 23, 24, 45, 50, 33 };
				for (int i = 0; i < players.length; i++) {
					players[i].setEnablePlayer(true);
					players[i].cardHand.setArrCard(cardPlayer1);
					players[i].chip.setMoneyChip(123456);
					players[i].lbl_Name.setText("Test" + i);

					if (BettingTable.this instanceof LiengTable) {
						players[i].setCardHandInFinishGame(cardPlayer1);
						((LiengPlayer) players[i]).groupDiem.setText(players[i].diemLieng);
					} else {
						players[i].txtTypecard.onShow(8);
					}
					((BasePlayer) players[i]).moneyFly = "+" + GameManager.formatMoney(200000);
					addTweenFlyMoney(players[i]);
				}
				if (BettingTable.this instanceof PokerTable)
					cardTable.setArrCard(card5);

				for (int i = 0; i < moneyInPot.length; i++) {
					moneyInPot[i].setMoneyInPot(234567);
				}
				chip_tong.setMoneyChip(10000);

				showAllButton(true, false, true);
				chip_follow.setVisible(true);
				chip_follow.setMoneyChip(10000);
				groupTimerClockCa.setRun(20);
				btn_call.setText(Texts.TXT_THEO[MainGame.LANGUAGE] + " "
						+ GameManager.formatMoney(999999));
				showGroupDatCuoc(true);
			}
		}.setY(300);
	}

	@Override
	public void addButton() {
		super.addButton();
		btn_fold = new GameButton(Texts.TXT_BO[1]) {
			@Override
			public void precessClicked() {
				RequestSender.onSendSkipTurn();
			}
		};
		btn_fold.setVisible(true);
		btn_check = new GameButton(Texts.TXT_XEM[1]) {
			@Override
			public void precessClicked() {
				// Check and call send the same request.
				RequestSender.onAccepFollow();
			}
		};
		btn_check.setSize(btn_fold.getWidth(), btn_fold.getHeight());
		btn_check.setVisible(true);

		btn_call = new GameButton(Texts.TXT_THEO[MainGame.LANGUAGE], Assets.shared().button1,
				Assets.shared().lblStyleLoaibai, Color.WHITE) {
			@Override
			public void precessClicked() {
				RequestSender.onAccepFollow();
			}
		};
		btn_call.setSize(btn_fold.getWidth(), btn_fold.getHeight());
		btn_call.setVisible(true);
		// Without wrap, a long "call <amount>" label stays on one line.
		btn_call.label.setWrap(false);

		btn_callany = new GameButton(Texts.TXT_TO[1]) {
			@Override
			public void precessClicked() {
				showGroupDatCuoc(!isShowGroupCuoc);
			}
		};
		btn_callany.setSize(btn_fold.getWidth(), btn_fold.getHeight());
		btn_callany.setVisible(true);

		// Must exist before addMoneyInPot runs, because that method ends in setMoneyCuoc, which
		// writes to chip_follow and btn_call.
		chip_follow = new ChipStack();
		chip_follow.setTouchable(Touchable.disabled);
		chip_follow.setMoneyChip(10000);
		btn_callany.setPosition(MainGame._WIDTH_v - btn_callany.getWidth() - 50, 10);
		btn_fold.setPosition(btn_callany.getX() - btn_fold.getWidth() - 30, btn_callany.getY());
		btn_call.setPosition(btn_fold.getX() - btn_call.getWidth() - 30, btn_callany.getY());
		btn_check.setPosition(btn_call.getX() - btn_check.getWidth() - 30, btn_callany.getY());
		chip_follow.setPosition(btn_call.getX() + 25, btn_call.getY() + btn_call.getHeight());

		btn_ruttien = new GameButton(Texts.TXT_RUTTIEN[1]) {
			@Override
			public void precessClicked() {
				// When checkHettien is true, a confirm dialog opens and OK leads on to the deposit
				// dialog. Otherwise the withdraw dialog opens with the current min and max
				// amounts.
				if (GameManager.gI().checkHettien()) {
					screen.getdialogConfirm().onShow("Không đủ tiền để rút, bạn có muốn nạp thêm?",
							new ChildScreenListener() {
								@Override
								public void onChildScrDismiss() {
									if (Tintunong.onClickOk)
										screen.getdialogNapTien().onShow(1);
								}
							});
					screen.getdialogRutTien().setZIndex(1000);
				} else {
					screen.getdialogRutTien().onShow(GameManager.gI().currentMinMoney,
							GameManager.gI().currentMaxMoney);
				}
			}
		};
		btn_ruttien.setSize(btn_fold.getWidth(), btn_fold.getHeight());
		// The withdraw button shares the betting row's bottom-right corner and is shown only when
		// showAllButton hides that row.
		btn_ruttien.setPosition(MainGame._WIDTH_v - btn_ruttien.getWidth(), 10);
		btn_ruttien.setVisible(false);

		addActor(btn_fold);
		addActor(btn_check);
		addActor(btn_call);
		addActor(btn_callany);
		addActor(btn_ruttien);

		// Starts with the betting row hidden, the withdraw button shown and raise disabled.
		showAllButton(true, false, false);
		addMoneyInPot();
		addActor(groupDatCuoc = new BetSliderPanel() {
			@Override
			public void precessClicked() {
				// Sends the slider amount as the raise, then restores the row with raise disabled
				// and closes the slider.
				GameManager.gI().moneyto = groupDatCuoc.getMoney();
				RequestSender.onCuocXT(-99, GameManager.gI().moneyto);
				showAllButton(true, false, true);
				showGroupDatCuoc(false);
			}
		});

		// Centred over the raise button at y 135, hidden until the raise button opens it.
		groupDatCuoc.setPosition(btn_callany.getX(Align.center) - groupDatCuoc.getWidth() / 2, 135);
		groupDatCuoc.onHide();
	}

	/**
	 * The raise floor is the smaller of getmoneyTong and moneyMinTo, never below 0. Both slider
	 * ends add the call gap so the slider shows the total put in. Example: getmoneyTong 500,
	 * moneyMinTo 200, highest stake 300, own stake 100 gives a range of 400 to 700.
	 */
	protected void showGroupDatCuoc(boolean show) {
		isShowGroupCuoc = show;
		if (show) {

			minMoney = getmoneyTong();
			if (minMoney > GameManager.gI().moneyMinTo)
				minMoney = GameManager.gI().moneyMinTo;

			if (minMoney < 0)
				minMoney = 0;

			if (minMoney > getmoneyTong())
				minMoney = getmoneyTong();

			groupDatCuoc.onShowGameTo(
					minMoney + getMaxChips() - players[0].getMoneyChip(),
					getmoneyTong() + getMaxChips() - players[0].getMoneyChip(), this);

		} else {
			groupDatCuoc.onHide();
		}

	}

	/**
	 * Turns a raw slider value into a raise. It clamps the value up to the floor, rounds up to a
	 * multiple of 10 and then caps it at getmoneyTong, so a capped value may not be a multiple of
	 * 10. It stores the result in moneyto and shows it plus the call gap. Example: 123 with floor
	 * 100, cap 500 and gap 50 becomes 130 and shows 180.
	 */
	public void setMoneyTruot(long number, Label lb) {
		minMoney = getmoneyTong();
		if (minMoney > GameManager.gI().moneyMinTo)
			minMoney = GameManager.gI().moneyMinTo;

		if (minMoney < 0)
			minMoney = 0;

		if (number < minMoney)
			number = minMoney;

		// round up to a multiple of 10
		long temp = number % 10;
		if (temp != 0) {
			number = number - temp + 10;
		}

		if (number > getmoneyTong()) {
			number = getmoneyTong();
		}
		try {
			GameManager.gI().moneyto = number;
			lb.setText(GameManager.formatMoney(GameManager.gI().moneyto +
					getMaxChips() - players[0].getMoneyChip()));
		} catch (Exception e) {
		}
	}

	/**
	 * Creates every pot stack and stacks indices 0 to 4 on one spot 400 px below the table's top,
	 * offset by chip_tong's size. moneyTemp goes at the screen centre. Everything is then reset
	 * and the call label refreshed.
	 */
	public void addMoneyInPot() {
		for (int i = 0; i < moneyInPot.length; i++) {
			moneyInPot[i] = new PotChips();
			moneyInPot[i].setScale(1);
		}
		moneyInPot[0].setPosition(
				table.getX() + table.getWidth() / 2 - chip_tong.getWidth() / 2,
				table.getY() + table.getHeight() - chip_tong.getHeight() - 400);

		moneyInPot[1].setPosition(moneyInPot[0].getX(), moneyInPot[0].getY());
		moneyInPot[2].setPosition(moneyInPot[0].getX(), moneyInPot[0].getY());
		moneyInPot[3].setPosition(moneyInPot[0].getX(), moneyInPot[0].getY());
		moneyInPot[4].setPosition(moneyInPot[0].getX(), moneyInPot[0].getY());

		moneyTemp = new PotChips();
		moneyTemp.setPosition(MainGame._WIDTH_v / 2, MainGame._HEIGHT_v / 2);
		addActor(moneyTemp);

		moneyTemp.resetData();
		if (moneyInPot != null)
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		setMoneyCuoc(0);
	}

	/**
	 * The gap is the highest stake minus the local seat's stake. When the gap is nonzero, the call
	 * amount shown is the smaller of the gap and getFolowMoney, and check is disabled because
	 * there is something to call. Example: gap 300 and follow money 200 shows "call 200". A hidden
	 * call button keeps a bare label.
	 */
	protected void setMoneyCuoc(long money) {
		try {
			long maxMoney = getMaxChips() - players[0].getMoneyChip();
			if (maxMoney != 0) {
				if (maxMoney > players[0].getFolowMoney()) {
					chip_follow.setMoneyChip(players[0].getFolowMoney());
					btn_call.setText(
							Texts.TXT_THEO[MainGame.LANGUAGE] + " " +
									GameManager.formatMoney(players[0].getFolowMoney()));
				} else {
					chip_follow.setMoneyChip(maxMoney);
					btn_call.setText(Texts.TXT_THEO[MainGame.LANGUAGE] + " " +
							GameManager.formatMoney(maxMoney));
				}

				if (!btn_call.isVisible()) {
					chip_follow.setMoneyChip(0);
					btn_call.setText(Texts.TXT_THEO[MainGame.LANGUAGE]);
				}

				btn_check.setDisabled2(true);
			}
			// With no follow money left, all four betting buttons are disabled.
			if (players[0].getFolowMoney() == 0) {
				enableAllButton(false);
				chip_follow.setMoneyChip(0);
				btn_call.setText(Texts.TXT_THEO[MainGame.LANGUAGE]);
			}
			moneyCuoc = maxMoney;
		} catch (Exception e) {
		}
	}

	@Override
	public void setTurn(String nick, Packet ms) {
		super.setTurn(nick, ms);
		if (!nick.equals(GameManager.gI().mainInfo.nick)) {
			showGroupDatCuoc(false);
		}
	}

	@Override
	public void onJoinTableSuccess(String master, boolean isFinish) {
		super.onJoinTableSuccess(master, isFinish);
		for (int i = 0; i < nUsers; i++) {
			players[i].setMaster(false);
		}
		this.masterID = "";
	}

	@Override
	public void onNickSkip(String nicks, Packet ms) {
		super.onNickSkip(nicks, ms);
		players[getPlayer(nicks)].setAction(5);
		players[getPlayer(nicks)].setTurn(false, 0);
		players[getPlayer(nicks)].setRank(4);
		players[getPlayer(nicks)].cardHand.setAllMo(true);
		players[getPlayer(nicks)].setPlaying(false);
		if (getPlayer(nicks) == 0) {
			disableAllBtnTable();
		}
		try {
			setTurn(ms.reader().readUTF(), ms);
		} catch (Exception e) {
		}

		addActionClicked(chip_tong);
	}


	@Override
	public void onFinishGame(Packet ms) {
		try {
			isPlaying = false;
			prevPlayer = -1;
			preCard = -1;
			isStart = false;

			byte nPlayers = ms.reader().readByte();
			for (int i = 0; i < nPlayers; i++) {
				String username = ms.reader().readUTF();
				if (username.equals(GameManager.gI().mainInfo.nick))
					UserInfo.setPlayingUser(false);
				ms.reader().readByte();
				ms.reader().readLong();
				for (int j = 0; j < nUsers; j++) {
					if (players[j].isPlaying()
							&& players[j].getName().equals(username)) {
						players[j].setReady(false);
						break;
					}
				}
			}
			nickFire = "";
			disableAllBtnTable();
			showGroupDatCuoc(false);

			for (int i = 0; i < nUsers; i++) {
				if (players[i].isPlaying())
					players[i].setPlaying(false);
				players[i].setTurn(false, 0);
			}

			GameManager.gI().pauseCountDownAudio();
		} catch (Exception exe) {
			exe.printStackTrace();
		}
		tongMoney = 0;
		chip_tong.setMoneyChip(tongMoney);
	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		showAllButton(true, false, false);
	}

	protected void enableAllButton(boolean b) {
		if (b) {
			btn_call.setDisabled2(false);
			btn_check.setDisabled2(false);
			btn_callany.setDisabled2(false);
			btn_fold.setDisabled2(false);

		} else {
			btn_fold.setDisabled2(true);
			btn_check.setDisabled2(true);
			btn_call.setDisabled2(true);
			btn_callany.setDisabled2(true);
			chip_follow.setMoneyChip(0);
			btn_call.setText(Texts.TXT_THEO[0]);
		}
	}

	/**
	 * First re-enables all four buttons, then disables raise when disableBetTO is set. isShowALl
	 * chooses between showing the betting row or showing the withdraw button, never both. The call
	 * chip and label are reset either way.
	 */
	protected void showAllButton(boolean disableBetTO, boolean isMayXoc, boolean isShowALl) {
		enableAllButton(true);
		if (disableBetTO) {
			btn_callany.setDisabled2(true);
		} else {
			btn_callany.setDisabled2(false);
		}
		chip_follow.setMoneyChip(0);
		btn_call.setText(Texts.TXT_THEO[MainGame.LANGUAGE]);
		if (isShowALl) {
			btn_fold.setVisible(true);
			btn_check.setVisible(true);
			btn_call.setVisible(true);
			btn_callany.setVisible(true);
			btn_ruttien.setVisible(false);
		} else {
			btn_fold.setVisible(false);
			btn_check.setVisible(false);
			btn_call.setVisible(false);
			chip_follow.setMoneyChip(0);
			btn_callany.setVisible(false);
			btn_ruttien.setVisible(true);
		}

	}

	/**
	 * Same clamp and round-up as setMoneyTruot, but it returns the total including the call gap
	 * instead of writing a label. Example: 123 with floor 100, cap 500 and gap 50 returns 180.
	 */
	protected long getMaxMoney(long money) {
		minMoney = getmoneyTong();
		if (minMoney > GameManager.gI().moneyMinTo)
			minMoney = GameManager.gI().moneyMinTo;
		if (minMoney < 0)
			minMoney = 0;
		if (money < minMoney)
			money = minMoney;
		long temp = money % 10;
		if (temp != 0) {
			money = money - temp + 10;
		}

		if (money > getmoneyTong())
			money = getmoneyTong();
		money += getMaxChips() - players[0].getMoneyChip();
		return money;
	}

	/**
	 * setMoneyCuoc runs first, and each branch then calls showAllButton, which re-enables
	 * everything before the branch disables buttons. money ≤ 0 leaves only call disabled. money
	 * below follow money disables check and shows "call money". Otherwise check and raise are
	 * disabled and the call label is bare.
	 */
	protected void baseSetturn(long money) {
		setMoneyCuoc(money);
		if (money <= 0) {
			showAllButton(false, false, true);
			btn_call.setDisabled2(true);

		} else if (money < players[0].getFolowMoney()) {
			showAllButton(false, false, true);

			btn_check.setDisabled2(true);
			btn_check.setDisabled2(true);
			chip_follow.setMoneyChip(money);

			btn_call.setText(Texts.TXT_THEO[MainGame.LANGUAGE] +
					" " + GameManager.formatMoney(money));
		} else {

			showAllButton(false, false, true);

			btn_check.setDisabled2(true);

			btn_callany.setDisabled2(true);
			btn_check.setDisabled2(true);

			btn_callany.setDisabled2(true);
			chip_follow.setMoneyChip(0);
			btn_call.setText(Texts.TXT_THEO[MainGame.LANGUAGE]);
		}

		// Raise stays disabled when there is no headroom to raise.
		if (getmoneyTong() == 0) {
			btn_callany.setDisabled2(true);
		}
	}

	@Override
	public void onTimeAuToStart(byte time) {
		super.onTimeAuToStart(time);
		isAutoStart = true;
		disableAllBtnTable();
		showAllButton(true, false, false);

		this.time = time;
		groupTimerClockCa.setRun(time);
	}

	/**
	 * Highest chip stake over all seats, playing or not; 0 when no seat has chips.
	 */
	protected long getMaxChips() {
		long max = 0;
		for (int i = 0; i < players.length; i++) {
			if (players[i].getMoneyChip() > max) {
				max = players[i].getMoneyChip();
			}
		}
		return max;
	}

	/**
	 * Shows every hand face up, hides hand-type labels and re-adds the cards, then leaves the
	 * winner's cards face down. For each non-empty pot the winner is in, it counts infoWinTo
	 * entries of the same rank that are in that pot. It pays this winner one share, pot / count,
	 * using integer division: a 1001 pot shared two ways pays 500.
	 */
	protected void infoWinPlayer(WinnerInfo wi) {
		for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(true);
			try {
				if (players[i].txtTypecard != null)
					players[i].txtTypecard.onHide();
			} catch (Exception e) {
			}
			players[i].cardHand.reAddAllCard();
		}
		int winId = getPlayer(wi.name);
		players[winId].getName().length();
		players[winId].cardHand.setAllMo(false);
		// split each pot among the winners of this rank
		int rank = wi.rank;
		if (wi.money > 0) {
			for (int j = 0; j < moneyInPot.length; j++) {
				if (moneyInPot[j].moneyInPot != 0) {
					int nHave = 0;
					for (int i = 0; i < GameManager.gI().infoWinTo.size(); i++) {
						if (moneyInPot[j].checkExist(GameManager.gI().infoWinTo.get(i).name)
								&& GameManager.gI().infoWinTo.get(i).rank == rank) {
							nHave++;
						}
					}

					if (nHave != 0 && moneyInPot[j].checkExist(wi.name)) {
						long m = (moneyInPot[j].moneyInPot / nHave);
						for (int i = 0; i < GameManager.gI().infoWinTo.size(); i++) {
							if (moneyInPot[j].checkExist(GameManager.gI().infoWinTo.get(i).name)
									&& GameManager.gI().infoWinTo.get(i).rank == rank) {
								moneyInPot[j].chiaChipToPlayer(m, players[winId], this);
								break;
							}
						}
					}
				}
			}
		}

		// Setting rank to -1 stops this entry from being counted as a co-winner when later entries
		// run.
		for (int i = 0; i < GameManager.gI().infoWinTo.size(); i++) {

			if (wi == GameManager.gI().infoWinTo.get(i)) {
				GameManager.gI().infoWinTo.get(i).rank = -1;
				break;
			}
		}
	}

	@Override
	public void onInfoWinPlayer(Vector<WinnerInfo> wis) {
		GameManager.gI().infoWinTo = wis;
		flyMoney();

		if (wis.size() == 0)
			return;
		final Vector<WinnerInfo> infoWin = wis;
		Action[] action = new Action[infoWin.size()];
		for (int i = infoWin.size() - 1; i >= 0; i--) {
			final int k = i;
			action[i] = Actions.sequence(Actions.delay(1.5f), Actions.run(
					new Runnable() {
						@Override
						public void run() {
							infoWinPlayer(infoWin.get(k));
						}
					}));
		}

		addAction(Actions.sequence(action));
	}

	@Override
	protected void flyMoney() {
		GameManager.gI().moneyMinTo = GameManager.gI().betMoney * 2;
		int beginInpot = getBeginMoneyInpot();
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying()) {
				if (players[i].getMoneyChip() > 0) {
					moneyTemp.addChip(players[i].getMoneyChip(), players[i].getName(), false);
					players[i].flyMoney();
				}
			} else if (!players[i].isPlaying()) {
				if (players[i].getMoneyChip() > 0) {
					moneyTemp.addChip(players[i].getMoneyChip(), players[i].getName(), true);
					players[i].flyMoney();
				}
			}
		}
		moneyTemp.setMoneyInPot(moneyTemp.moneyInPot);
		moneyTemp.clearChipsPlayer();
		long min;
		// Runs until moneyTemp.chipsPlayer is empty, filling one pot per pass starting at
		// getBeginMoneyInpot.
		while (!moneyTemp.chipsPlayer.isEmpty()) {
			min = moneyTemp.minIsPlaying();
			long tong = 0;
			for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
				if (moneyTemp.chipsPlayer.get(i).isSkip)
					tong += min > moneyTemp.chipsPlayer.get(i).money ? moneyTemp.chipsPlayer.get(i).money : min;
				else
					tong += min;
			}
			moneyTemp.chiaChipToChip(tong, moneyInPot[beginInpot], this);

			for (int i = 0; i < moneyTemp.chipsPlayer.size(); i++) {
				if (moneyTemp.chipsPlayer.get(i).isSkip) {
					long temp = min > moneyTemp.chipsPlayer.get(i).money ? moneyTemp.chipsPlayer.get(i).money : min;
					moneyInPot[beginInpot].addChip2(temp, moneyTemp.chipsPlayer.get(i).name, false);
					moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name, temp);
				} else {
					moneyInPot[beginInpot].addChip2(min, moneyTemp.chipsPlayer.get(i).name, false);
					moneyTemp.rutChip(moneyTemp.chipsPlayer.get(i).name, min);
				}
			}
			moneyTemp.clearChipsPlayer();
			beginInpot++;
		}
	}

	/**
	 * A seat's headroom is its follow money minus the highest stake plus its own stake. The result
	 * is the smaller of the local seat's headroom and the largest headroom among other playing
	 * seats, floored at 0. Example: self 1000−300+100=800, opponents 500 and 700, result 700. With
	 * no other playing seat, tmp stays 0.
	 */
	protected long getmoneyTong() {
		long min = players[0].getFolowMoney() - getMaxChips() + players[0].getMoneyChip();

		long tmp = 0;
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				if (players[i].getFolowMoney() - getMaxChips() + players[i].getMoneyChip() >= tmp) {
					tmp = players[i].getFolowMoney() - getMaxChips() + players[i].getMoneyChip();
				}
			}
		}

		if (tmp < min) {
			min = tmp;
		}
		if (min < 0)
			min = 0;
		return min;
	}

	/**
	 * Finds the last non-empty pot: 0 if pot 0 is empty, the last index if every pot is filled.
	 * Example: [500, 200, 0, …] gives 1.
	 */
	public int getBeginMoneyInpot() {
		int pos = 0;
		for (int i = 0; i < moneyInPot.length; i++) {
			if (i == 0 && moneyInPot[i].moneyInPot == 0)
				break;
			if (moneyInPot[i].moneyInPot == 0) {
				pos = i - 1;
				break;
			}

			if (i == moneyInPot.length - 1 && moneyInPot[i].moneyInPot != 0) {
				pos = i;
				break;
			}
		}
		// move to the next pot if a playing player with no chips left is already in this one
		boolean b = false;
		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying()) {
				if (players[i].getMoneyChip() == 0) {
					for (int j = 0; j < moneyInPot[pos].chipsPlayer.size(); j++) {
						if (players[i].getName().equals(moneyInPot[pos].chipsPlayer.get(j).name)) {
							b = true;
							break;
						}
					}
				}
			}
		}
		if (b)
			return pos + 1;

		return pos;
	}

	@Override
	public void resetData() {
		super.resetData();
		// The null checks let resetData run before the pot stacks exist.
		if (moneyInPot != null)
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		if (moneyTemp != null)
			moneyTemp.resetData();
		groupTimerClockCa.setRun(0);
		showGroupDatCuoc(false);
	}

	@Override
	public void startTableOk(int[] cards, Packet msg, String[] nicks) {
		super.startTableOk(cards, msg, nicks);
		for (int i = 0; i < players.length; i++) {
			players[i].setMoneyChip(0);
		}
		isAutoStart = false;
		setMoneyCuoc(0);
		if (moneyInPot != null)
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		moneyTemp.resetData();
		showAllButton(true, false, false);
		GameManager.gI().moneyMinTo = GameManager.gI().betMoney * 2;
		first = 0;
		chip_tong.setMoneyChip(0);
		chip_tong.setVisible(true);
	}

	@Override
	public void onStartForView(String[] nicks, Packet msg) {
		super.onStartForView(nicks, msg);
		for (int i = 0; i < players.length; i++) {
			players[i].setMoneyChip(0);
		}
		setMoneyCuoc(0);
		if (moneyInPot != null)
			for (int i = 0; i < moneyInPot.length; i++) {
				moneyInPot[i].resetData();
			}
		moneyTemp.resetData();
		showAllButton(true, false, false);
		first = 0;
	}

	@Override
	public void onNickCuoc(long moneyTo, long moneyMinTo, long money, String nicks, Packet msg) {
		// The raise floor becomes the larger of twice the bet and the server's moneyMinTo.
		// Example: bet 50 and moneyMinTo 80 give 100.
		if (GameManager.gI().betMoney * 2 >= moneyMinTo) {
			GameManager.gI().moneyMinTo = GameManager.gI().betMoney * 2;
		} else {
			GameManager.gI().moneyMinTo = moneyMinTo;
		}

		for (int i = 0; i < nUsers; i++) {
			if (players[i].isPlaying()
					&& players[i].getName().equals(nicks)) {
				first += 1;
				players[i].setAction(7);
				players[i].onBay(players[i].getMoneyChip() + money);

				players[i].setMoneyChip(money + players[i].getMoneyChip());

				// This running addition is temporary: after the next turn is read, tongMoney is
				// overwritten with the server's moneyTo.
				BettingTable.tongMoney += moneyMinTo;
				addActionClicked(chip_tong);
				GameManager.gI().startToAudio();
				break;
			}
		}

		try {
			setTurn(msg.reader().readUTF(), msg);
		} catch (Exception exception) {
		}
		BettingTable.tongMoney = moneyTo;
		addActionClicked(chip_tong);
	}

	@Override
	public void onHaveNickTheo(long money, String nicks, Packet msg) {
		super.onHaveNickTheo(money, nicks, msg);
		if (money == 0) {
			players[getPlayer(nicks)].setAction(0);
		} else {
			players[getPlayer(nicks)].setAction(3);
		}

		players[getPlayer(nicks)].setMoneyChip(players[getPlayer(nicks)].getMoneyChip() + money);
		players[getPlayer(nicks)].onBay(players[getPlayer(nicks)].getMoneyChip());

		try {
			setTurn(msg.reader().readUTF(), msg);
		} catch (Exception e) {
		}
		BettingTable.tongMoney += money;
		addActionClicked(chip_tong);
	}

	@Override
	public void setMaster(String master) {
		// Clears masterID and every seat's master flag after the base call.
		super.setMaster(master);
		this.masterID = "";
		for (int i = 0; i < nUsers; i++) {

			players[i].setMaster(false);
		}
	}

	@Override
	public void openStage() {
		// Drops pending root actions, such as queued winner payouts, before the stage opens again.
		getRoot().clearActions();
		super.openStage();
	}

}
