/*
 * Builds a full-screen slot-machine view and handles its spins. The constructor lays out the
 * background, the reel board, the balance label, the jackpot display, the side menu, the bottom
 * bar, the line picker and the jackpot effect, placing most of them relative to the board. The
 * board, bottom bar and line picker each receive this group in their constructor. A spin starts in
 * onQuaySlot, which sends the bet. onCuocSlot then parses the reply into the static SlotResult
 * fields and the board's moneyEarn. act polls the balance and the jackpot array every frame.
 * onShow and onHide toggle visibility, and onHide also resets the shared spin and cache state.
 */
package onjo.vutbay;

import brasazo.Choche;
import brasazo.SlotHistory;
import brasazo.SlotResult;
import casino.widget.SlotBoard;
import casino.widget.SlotBottomBar;
import brasazo.viecbang.Thiethta;
import brasazo.viecbang.thangibnh.Thenhung;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;

import onjo.MainGame;
import onjo.Assets;
import onjo.LobbyStage;
import onjo.CasinoScreen;
import onjo.Packet;
import onjo.GameManager;
import onjo.RequestSender;

import xoso.xosothuong.GameButton;

/**
 * Full-screen slot view. Spin state is the static SlotMachine.isQuay, and the history and rank
 * caches are static lists shared by every instance.
 */
public class SlotThanTaiGame extends Group {

	/**
	 * Owner screen that supplies the rank, history, guide and message dialogs opened from this
	 * view.
	 */
	public CasinoScreen mainScreen;

	public TextureAtlas atlasSlot;
	public Skin skinSlot;
	/**
	 * Static, so every instance shares it. onCuocSlot sets it again from each spin result.
	 */
	public static boolean isNohu = false;
	public static boolean isTuquay = false;

	/**
	 * Reel board. It is centered in this group and is the anchor most other widgets are placed
	 * against.
	 */
	private SlotBoard slotmachine;
	private Label lblMymoney;
	private GameButton btnBXH, btnHuongdan, btnLichsu;
	private Gimacamgiac slotHu;

	/**
	 * Kept in step with visibility by onShow and onHide.
	 */
	private boolean isShow;

	/**
	 * One jackpot amount per bet level, indexed by type_muccuoc.
	 */
	private long[] mnHu = new long[3];

	/**
	 * Index into muccuoc and mnHu, so it must stay 0..2. For example, level 1 with 5 lines bets
	 * 1000 * 5 = 5000.
	 */
	public byte type_muccuoc = 0;
	public long[] muccuoc = { 100, 1000, 10000 };
	/**
	 * Last balance written to lblMymoney. It starts at 0, so the label is first filled once the
	 * balance differs from 0.
	 */
	private long money = 0;

	private SlotBottomBar slotGroupBottom;
	public SlotLinePicker slotChonDongcuoc;
	public Thiethta slotEffectNoHu;

	public SlotThanTaiGame(final CasinoScreen mainScreen, TextureAtlas atlasSlot, Skin skin) {
		this.mainScreen = mainScreen;
		this.atlasSlot = atlasSlot;
		this.skinSlot = skin;
		// The group covers the whole virtual screen, and every position below is in that space.
		this.setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

			}
		});

		Image imgBackground = new Image(atlasSlot.findRegion("slot_bg"));
		addActor(imgBackground);
		imgBackground.setSize(getWidth(), getHeight());

		GameButton btnExit = new GameButton(atlasSlot.findRegion("slot_exit")) {

			@Override
			public void precessClicked() {
				// Pressing exit during a spin only stops auto-spin. The view closes only when no
				// spin is running.
				if (!SlotBoard.isQuay)
					SlotThanTaiGame.this.onHide();
				else
					slotGroupBottom.slotButtonTuquay.stopTuQuay();
			}
		};
		// Top-left corner, 5 units in from both edges.
		btnExit.setPosition(5, getHeight() - btnExit.getHeight() - 5);

		slotmachine = new SlotBoard(this);
		addActor(slotmachine);
		slotmachine.setPosition(getWidth() / 2 - slotmachine.getWidth() / 2,
				getHeight() / 2 - slotmachine.getHeight() / 2);

		// Added after the machine so the exit button draws above it.
		addActor(btnExit);

		Image imgtitle = new Image(atlasSlot.findRegion("slot_title"));
		addActor(imgtitle);
		imgtitle.setTouchable(Touchable.disabled);

		// Centered horizontally on the board and 50 units below the board's top edge.
		imgtitle.setPosition(slotmachine.getX(Align.center) - imgtitle.getWidth() / 2, slotmachine.getY(Align.top) - 50);
		Image imgCuocthang = new Image(atlasSlot.findRegion("slot_bg_cuoc_thang"));
		// Drawn at 80% of the region size. The money label below copies this scaled size.
		imgCuocthang.setSize(imgCuocthang.getWidth() * 0.8f, imgCuocthang.getHeight() * 0.8f);
		imgCuocthang.setTouchable(Touchable.disabled);
		addActor(imgCuocthang);
		imgCuocthang.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

			}
		});

		lblMymoney = new Label("", Assets.shared().lblStyleLoaibai);
		lblMymoney.setTouchable(Touchable.disabled);
		addActor(lblMymoney);
		lblMymoney.setSize(imgCuocthang.getWidth(), imgCuocthang.getHeight());
		lblMymoney.setAlignment(Align.center);
		// The label copies the image's position and size, so its centered text sits over the image
		// at the board's top-left.
		imgCuocthang.setPosition(slotmachine.getX() + 10, slotmachine.getY(Align.top) - 10);
		lblMymoney.setPosition(imgCuocthang.getX(), imgCuocthang.getY());

		Image imgBgmenu = new Image(atlasSlot.findRegion("slot_bg_menu"));
		addActor(imgBgmenu);

		Image imgMenu = new Image(atlasSlot.findRegion("slot_menu"));
		addActor(imgMenu);
		// Flush with the right screen edge, with its bottom at the height of the board's top.
		imgMenu.setPosition(getWidth() - imgMenu.getWidth(), slotmachine.getY(Align.top));

		// Centered under the menu image and raised 30 units, so the two overlap.
		imgBgmenu.setPosition(imgMenu.getX(Align.center) - imgBgmenu.getWidth() / 2,
				imgMenu.getY() - imgBgmenu.getHeight() + 30);

		btnBXH = new GameButton(atlasSlot.findRegion("slot_bxh")) {

			@Override
			public void precessClicked() {
				if (!SlotBoard.isQuay) {
					// Rank data is requested only when the shared cache is empty. onHide clears
					// that cache, so reopening fetches it again.
					if (SlotRankGroup.sLotBXHInfos.size() == 0) {
						RequestSender.onBXHSlot(2);
					}

					mainScreen.getDialogBXHSLotThanTai().onShow();
				}
			}
		};
		addActor(btnBXH);

		slotHu = new Gimacamgiac(atlasSlot);
		addActor(slotHu);
		// Top-right corner of the board, 10 units in from its right edge and 10 units below its
		// top.
		slotHu.setPosition(slotmachine.getX(Align.right) - slotHu.getWidth() - 10, slotmachine.getY(Align.top) - 10);

		btnHuongdan = new GameButton(atlasSlot.findRegion("slot_huongdan")) {

			@Override
			public void precessClicked() {
				mainScreen.getDialogHuongDanSlotThanTai().onShow();
			}
		};
		addActor(btnHuongdan);
		btnLichsu = new GameButton(atlasSlot.findRegion("slot_lichsu")) {

			@Override
			public void precessClicked() {
				if (!SlotBoard.isQuay) {
					// Same rule as the rank button: history is requested only when the cached list
					// is empty.
					if (SlotHistory.slotLSInfos.size() == 0) {
						RequestSender.onLSSlot(2);
					}

					mainScreen.getDialogLSSlotThanTai().onShow();
				}
			}
		};
		addActor(btnLichsu);

		// Buttons are stacked downward from the menu image, with 10-unit gaps between them.
		btnBXH.setPosition(imgBgmenu.getX(Align.center) - btnBXH.getWidth() / 2, imgMenu.getY() - btnBXH.getHeight() - 10);
		btnLichsu.setPosition(btnBXH.getX(Align.center) - btnLichsu.getWidth() / 2,
				btnBXH.getY() - btnLichsu.getHeight() - 10);
		btnHuongdan.setPosition(btnLichsu.getX(Align.center) - btnHuongdan.getWidth() / 2,
				btnLichsu.getY() - btnHuongdan.getHeight() - 10);

		slotGroupBottom = new SlotBottomBar(this);
		addActor(slotGroupBottom);
		// Anchored at the group's bottom-left corner.
		slotGroupBottom.setPosition(0, 0);

		// Centered on the board, and added after it, so the line picker draws above the reels.
		addActor(slotChonDongcuoc = new SlotLinePicker(this));
		slotChonDongcuoc.setPosition(slotmachine.getX(Align.center) - slotChonDongcuoc.getWidth() / 2,
				slotmachine.getY(Align.center) - slotChonDongcuoc.getHeight() / 2);

		// Added last so the jackpot effect draws over everything. It starts hidden.
		addActor(slotEffectNoHu = new Thiethta());
		slotEffectNoHu.setPosition(getWidth() / 2 - slotEffectNoHu.getWidth() / 2,
				getHeight() / 2 - slotEffectNoHu.getHeight() / 2);

		slotEffectNoHu.onHide();

	}

	public boolean isShow() {
		return isShow;
	}

	public void onShow() {
		isShow = true;
		this.setVisible(true);
		// The bottom bar is reset on every show, not only the first.
		slotGroupBottom.reset();
	}

	/**
	 * Leaving resets the static spin flag, clears both cached lists and stops auto-spin.
	 */
	public void onHide() {
		isShow = false;
		SlotBoard.isQuay = false;
		SlotHistory.slotLSInfos.clear();
		SlotRankGroup.sLotBXHInfos.clear();
		slotGroupBottom.slotButtonTuquay.stopTuQuay();
		this.setVisible(false);
	}

	/**
	 * Arguments map to bet levels 0, 1 and 2 in that order, matching the type_muccuoc index used
	 * in act.
	 */
	public void updateTienHu(long hu1, long hu2, long hu3) {
		mnHu[0] = hu1;
		mnHu[1] = hu2;
		mnHu[2] = hu3;

		// Jackpot amounts are forwarded to the gift display only once full resources are loaded.
		if (Thenhung.isFullResource) {
			LobbyStage.moneyGiftUpdate_Slot2.addMoneys(hu1, hu2, hu3);
		}
	}

	/**
	 * The total is the per-line bet times the line count. For example, level 2 with 9 lines gives
	 * 10000 * 9 = 90000.
	 */
	public void updateMoneyDat(int sodongdadat) {
		slotGroupBottom.setMoneyDat(muccuoc[type_muccuoc] * sodongdadat);
		slotGroupBottom.setSoDongChon(sodongdadat);
	}

	/**
	 * Line selection and deselection are passed straight to the board.
	 */
	public void onChondong(int dong) {
		slotmachine.onChonDong(dong);
	}

	public void onBoChondong(int dong) {
		slotmachine.onBoChonDong(dong);
	}

	@Override
	public void act(float delta) {

		super.act(delta);

		// Runs every frame and shows the jackpot for the current bet level.
		slotHu.setMoneyHu(mnHu[type_muccuoc]);

		// The money label is only rebuilt when the player's balance changes.
		if (GameManager.gI().mainInfo.money != money) {
			money = GameManager.gI().mainInfo.money;
			try {
				lblMymoney.setText(GameManager.formatmoneyNoChar(money));

			} catch (Exception e) {
				lblMymoney.clear();
				lblMymoney.setText("");
				lblMymoney.setText(GameManager.formatmoneyNoChar(money));
				e.printStackTrace();
			}
		}

	}

	public void onQuaySlot() {
		// With no line selected, a message is shown in the MainGame.LANGUAGE slot of the array.
		// Auto-spin stops and no bet is sent.
		if (slotChonDongcuoc.getSodongchon() == 0) {

			String[] s = { "You have not selected a line", "Bạn chưa chọn dòng cược" };
			mainScreen.getdialogThongBao().onShow(s[MainGame.LANGUAGE]);
			slotGroupBottom.slotButtonTuquay.stopTuQuay();
			return;
		}

		// Displayed winnings are reset before the bet request goes out.
		slotmachine.resetMoney();
		// The bet sends the level index and the picker's chosen lines. The same first argument 2
		// goes to onBXHSlot and onLSSlot.
		RequestSender.onCuocSlot(2, type_muccuoc, slotChonDongcuoc.getDongChon());
	}

	/**
	 * Reads 15 bytes of a 3x5 grid row by row, then a win-line count. Each line has id, count and
	 * line bytes. If the count is above 0, one byte is skipped and a long of winnings follows. The
	 * read order must match exactly.
	 */
	public void onCuocSlot(Packet packet) {

		// Set before parsing, so the spin flag stays on even if reading fails.
		SlotBoard.isQuay = true;
		// The board is put into its running state before any reply data has been read.
		slotmachine.setRun();

		try {
			for (int xtable = 0; xtable < 3; xtable++)
				for (int ytable = 0; ytable < 5; ytable++) {
					SlotResult.value[xtable][ytable] = packet.reader().readByte();
				}

			SlotResult.sodongtrungthuong = packet.reader().readByte();

			// The previous spin's win lines are dropped before this reply's lines are added.
			SlotResult.infoWins.clear();

			// Cleared before the loop, so it ends true only if this reply holds a line with item 0
			// and count 5.
			isNohu = false;

			for (int j = 0; j < SlotResult.sodongtrungthuong; j++) {
				Maithoikognun info = new Maithoikognun();
				info.idItem = packet.reader().readByte();
				info.soluong = packet.reader().readByte();
				info.dong = packet.reader().readByte();
				// Item 0 appearing 5 times marks the jackpot.
				if (info.idItem == 0 && info.soluong == 5) {
					isNohu = true;
				}

				SlotResult.infoWins.add(info);
			}

			// Reset so a result with no win lines shows no winnings from the previous spin.
			slotmachine.moneyEarn = 0;
			if (SlotResult.sodongtrungthuong > 0) {

				// This byte is read and discarded only to reach the winnings long.
				packet.reader().readByte();
				slotmachine.moneyEarn = packet.reader().readLong();
			}

		} catch (IOException e) {
			// Anything read before the failure stays in SlotResult.
			e.printStackTrace();
		}
	}

	public void setMoneyEarn(long e) {
		// Only forwards the amount to the bottom bar's winnings display.
		slotGroupBottom.setMoneyThang(e);
	}

	/**
	 * The level must be 0..2. The bet total is then recomputed with the current line count.
	 */
	public void setChonMuccuoc(int levelank) {
		type_muccuoc = (byte) levelank;

		// The label shows the per-line bet of the new level, not the total.
		slotGroupBottom.lblCuoc.setText(GameManager.formatMoneyXD(muccuoc[type_muccuoc]));

		// Reads the picker's soDongchon field directly to rebuild the bet total at the new level.
		updateMoneyDat(slotChonDongcuoc.soDongchon);
	}

	/**
	 * Stays null until initAnHet has run.
	 */
	public Choche dialogNapPlayStore;
	GameButton btnNap;

	/**
	 * Each call adds another top-up button. Each click rebuilds the product list before showing
	 * the dialog.
	 */
	public void initAnHet() {
		dialogNapPlayStore = new Choche(mainScreen.windowStyle, this.mainScreen.game);

		addActor(btnNap = new GameButton(Assets.shared().atlasSlot2.findRegion("iap_btn_nap")) {

			@Override
			public void precessClicked() {
				dialogNapPlayStore.createIAP(mainScreen.game, mainScreen.game.listProductIDs);
				dialogNapPlayStore.onShow();
			}
		});
		// Pinned 10 units from the left edge, with its top at the vertical middle of the group.
		btnNap.setPosition(10, getHeight() / 2 - btnNap.getHeight());

	}

}
