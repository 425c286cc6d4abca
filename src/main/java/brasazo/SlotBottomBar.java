/*
 * Builds the slot screen's 170-high bottom bar: a centred bar image, a spin button to its right,
 * an auto-spin button to its left, then line and bet boxes and two money boxes with a running win
 * total. Almost every position comes from an actor placed before it, so the order in the
 * constructor matters. The spin button and the line box act only while SlotMachine.isQuay is
 * false. setMoneyThang adds to tongtienthang until reset clears it.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;

import xoso.SlotMachine;
import casino.SlotGame;
import xoso.BetLevelPanel;
import xoso.xosothuong.GameButton;

public class SlotBottomBar extends Group {

	public AutoSpinButton slotButtonTuquay;
	private SlotGame slotGame;
	private GameButton btnQuay;
	public Image bar;

	public Image bgDong, bgCuoc;
	public Label lblDong, lblCuoc;
	private Label lblMoneyDat;
	private Label lblMoneyThang;
	private Label lblTongThang;
	/**
	 * Sum of every amount passed to setMoneyThang since the last reset, shown in lblTongThang.
	 */
	public long tongtienthang;
	public BetLevelPanel slotGroupChonmuccuoc;

	public SlotBottomBar(SlotGame screen) {

		this.slotGame = screen;
		setSize(MainGame._WIDTH_v, 170);
		this.addActor(bar = new Image(slotGame.atlasSlot.findRegion("slot_bar")));
		bar.setTouchable(Touchable.disabled);
		// Aligns the bar to the group's top edge: y is 170 minus the bar's height.
		bar.setPosition(getWidth() / 2 - bar.getWidth() / 2, getHeight() - bar.getHeight());

		this.addActor(btnQuay = new GameButton(slotGame.atlasSlot.findRegion("slot_quay")) {
			@Override
			public void precessClicked() {
				// Clicks are ignored while a spin is running, so a second spin cannot start over
				// it.
				if (!SlotMachine.isQuay) {
					slotGame.onQuaySlot();
				}
			}
		});
		btnQuay.setPosition(bar.getX(Align.right) + 20, 0);

		this.addActor(slotButtonTuquay = new AutoSpinButton(screen));
		// The auto-spin button sits left of the bar with a 20 gap: x is the bar's x minus the
		// button's width minus 20.
		slotButtonTuquay.setPosition(bar.getX() - slotButtonTuquay.getWidth() - 20, 0);

		this.addActor(bgDong = new Image(slotGame.atlasSlot.findRegion("slot_dong_cuoc")));
		bgDong.setPosition(bar.getX() + 10, 20);
		bgDong.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Opens the line-count dialog with slotGame.slotChonDongcuoc, and only when no
				// spin is running.
				if (!SlotMachine.isQuay) {
					slotGame.mainScreen.getDialogChonDongSlot().onShow(slotGame.slotChonDongcuoc);
				}
			}
		});
		this.addActor(bgCuoc = new Image(slotGame.atlasSlot.findRegion("slot_dong_cuoc")));
		bgCuoc.setPosition(bgDong.getX(Align.right) + 5, bgDong.getY());

		// Added after bgCuoc at the same position, so the bet panel draws above it and gets the
		// first chance at touches, since scene2d hit-tests the last child first.
		this.addActor(slotGroupChonmuccuoc = new BetLevelPanel(slotGame));
		slotGroupChonmuccuoc.onShow();
		slotGroupChonmuccuoc.setPosition(bgCuoc.getX(), bgCuoc.getY());

		lblDong = new Label("0", Assets.shared().lblStyleLoaibai);
		// The label covers bgDong at the same size, so touch is disabled to let clicks reach
		// bgDong's listener.
		lblDong.setTouchable(Touchable.disabled);
		lblDong.setColor(Color.valueOf("fef4cb"));
		this.addActor(lblDong);
		lblDong.setSize(bgDong.getWidth(), bgDong.getHeight());
		lblDong.setAlignment(Align.center);
		lblDong.setPosition(bgDong.getX(), bgDong.getY());

		lblCuoc = new Label("100", Assets.shared().lblStyleLoaibai);
		lblCuoc.setTouchable(Touchable.disabled);
		lblCuoc.setColor(Color.valueOf("fef4cb"));
		this.addActor(lblCuoc);
		lblCuoc.setSize(bgCuoc.getWidth(), bgCuoc.getHeight());
		lblCuoc.setAlignment(Align.center);
		lblCuoc.setPosition(bgCuoc.getX(), bgCuoc.getY());

		Image img1 = new Image(slotGame.atlasSlot.findRegion("slot_bg_cuoc_thang"));
		this.addActor(img1);
		img1.setTouchable(Touchable.disabled);
		// The first money box is vertically centred on bgDong's centre, 5 past bgCuoc's right
		// edge.
		img1.setPosition(bgCuoc.getX(Align.right) + 5, bgDong.getY(Align.center) - img1.getHeight() / 2);

		Image img2 = new Image(slotGame.atlasSlot.findRegion("slot_bg_cuoc_thang"));
		this.addActor(img2);
		img2.setTouchable(Touchable.disabled);
		img2.setPosition(img1.getX(Align.right) + 5, img1.getY());

		lblMoneyDat = new Label("0", Assets.shared().lblStyleLoaibai);
		lblMoneyDat.setColor(Color.valueOf("fef4cb"));
		this.addActor(lblMoneyDat);
		lblMoneyDat.setSize(img1.getWidth(), img1.getHeight());
		lblMoneyDat.setAlignment(Align.center);
		lblMoneyDat.setTouchable(Touchable.disabled);
		lblMoneyDat.setPosition(img1.getX(), img1.getY());

		lblMoneyThang = new Label("0", Assets.shared().lblStyleLoaibai);
		lblMoneyThang.setColor(Color.valueOf("fef4cb"));
		this.addActor(lblMoneyThang);
		lblMoneyThang.setSize(img2.getWidth(), img2.getHeight());
		lblMoneyThang.setAlignment(Align.center);
		lblMoneyThang.setTouchable(Touchable.disabled);
		lblMoneyThang.setPosition(img2.getX(), img2.getY());

		lblTongThang = new Label("0", Assets.shared().lblStyleLoaibai);
		lblTongThang.setColor(Color.valueOf("fef4cb"));
		this.addActor(lblTongThang);
		lblTongThang.setSize(340, 120);
		lblTongThang.setAlignment(Align.bottom);
		lblTongThang.setTouchable(Touchable.disabled);
		// The total label is 340 by 120 with bottom-aligned text, 90 right of img2's centre and
		// centred 10 below it.
		lblTongThang.setPosition(img2.getX(Align.center) + 90, img2.getY(Align.center) - lblTongThang.getHeight() / 2 - 10);
	}

	public void setMoneyDat(long money) {
		lblMoneyDat.setText(GameManager.formatmoneyNoChar(money));
	}

	/**
	 * For example, calls with 50 and then 30 show 30 in lblMoneyThang and 80 in lblTongThang.
	 */
	public void setMoneyThang(long money) {
		lblMoneyThang.setText(GameManager.formatmoneyNoChar(money));
		tongtienthang += money;
		lblTongThang.setText(GameManager.formatmoneyNoChar(tongtienthang));
	}

	/**
	 * Both branches print the number in decimal, so 0 shows as "0" and 5 as "5".
	 */
	public void setSoDongChon(int soDongChon) {
		switch (soDongChon) {
		case 0:
			lblDong.setText("0");
			break;
		default:
			lblDong.setText("" + soDongChon);
			break;
		}
	}

	/**
	 * Clears only the running total; the bet and last-win labels keep their text.
	 */
	public void reset() {
		tongtienthang = 0;
		lblTongThang.setText("0");
	}
}
