/*
 * Lays out the slot game's bottom control bar across the full virtual width. From right to left it
 * holds the spin button, the auto-spin toggle, the clickable line-count box and the bet-level
 * selector, then two panels for the bet placed and the amount won, plus a running total label. The
 * spin button and the line box act only while SlotBoard.isQuay is false. The setters update the
 * labels, and setMoneyThang also adds to tongtienthang until reset clears it.
 */
package casino.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;
import onjo.MainGame;
import onjo.vutbay.SlotThanTaiGame;

import xoso.xosothuong.GameButton;
import brasazo.viecbang.BetLevelGroup;

public class SlotBottomBar extends Group {
	private SlotThanTaiGame slotGame;
	public Image bar;
	private GameButton btnQuay;
	public AutoSpinButton slotButtonTuquay;
	public Image bgDong;
	public Image bgCuoc;
	public BetLevelGroup slotGroupChonmuccuoc;
	public Label lblDong,lblCuoc;
	private Label lblMoneyDat, lblMoneyThang, lblTongThang;
	public long tongtienthang;

	public SlotBottomBar(SlotThanTaiGame _game) {
		this.slotGame = _game;
		
		// A fixed 170-unit height. The bar image is anchored to the top edge, and controls are
		// placed from y=0 upward.
		setSize(MainGame._WIDTH_v, 170f);
		bar = new Image(this.slotGame.atlasSlot.findRegion("slot_bar"));
		bar.setTouchable(Touchable.disabled);
		// Centres the bar horizontally and aligns its top with the group's top.
		bar.setPosition(getWidth() / 2f - bar.getWidth() / 2f, getHeight() - bar.getHeight());
		addActor(bar);

		btnQuay = new GameButton(slotGame.atlasSlot.findRegion("slot_quay")) {

			@Override
			public void precessClicked() {
				// Ignored while a spin is in progress, so repeated taps cannot start overlapping
				// spins.
				if (!SlotBoard.isQuay)
					SlotBottomBar.this.slotGame.onQuaySlot();
			}
		};
		addActor(btnQuay);
		// Flush with the right edge of the bar group.
		btnQuay.setPosition(getWidth() - btnQuay.getWidth(), 0f);

		slotButtonTuquay = new AutoSpinButton(_game);
		addActor(slotButtonTuquay);
		slotButtonTuquay.setPosition(120f, 0f);

		bgDong = new Image(_game.atlasSlot.findRegion("slot_dong_cuoc"));
		addActor(bgDong);
		bgDong.setPosition(bar.getX() - 30f, 10f);
		// Tapping the line-count box opens the line-selection dialog with the game's current
		// selection, but not during a spin.
		bgDong.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				if (!SlotBoard.isQuay)
					SlotBottomBar.this.slotGame.mainScreen.getDialogChonDongSlotThanTai().onShow(SlotBottomBar.this.slotGame.slotChonDongcuoc);
				
			};
		});
		
		// Uses the same background region as bgDong, placed 20 units to its right.
		bgCuoc = new Image(_game.atlasSlot.findRegion("slot_dong_cuoc"));
		addActor(bgCuoc);
		bgCuoc.setPosition(bgDong.getX(Align.right) + 20f, bgDong.getY());

		// The bet-level selector sits over bgCuoc, and lblCuoc is drawn on top of it.
		slotGroupChonmuccuoc = new BetLevelGroup(_game);
		addActor(slotGroupChonmuccuoc);
		slotGroupChonmuccuoc.onShow();
		slotGroupChonmuccuoc.setPosition(bgCuoc.getX(), bgCuoc.getY());

		lblDong = new Label("0", Assets.shared().lblStyleLoaibai);
		lblDong.setTouchable(Touchable.disabled);
		lblDong.setColor(Color.valueOf("fef4cb"));
		addActor(lblDong);
		lblDong.setSize(bgDong.getWidth(), bgDong.getHeight());
		lblDong.setAlignment(Align.center);
		// The 5-unit lift is applied to both line and bet labels to centre the text visually in
		// the boxes.
		lblDong.setPosition(bgDong.getX(), bgDong.getY() + 5);
		
		// Starts at "100" as the default bet text until the game updates it.
		lblCuoc = new Label("100", Assets.shared().lblStyleLoaibai);
		lblCuoc.setTouchable(Touchable.disabled);
		lblCuoc.setColor(Color.valueOf("fef4cb"));
		addActor(lblCuoc);
		lblCuoc.setSize(bgCuoc.getWidth(), bgCuoc.getHeight());
		lblCuoc.setAlignment(Align.center);
		lblCuoc.setPosition(bgCuoc.getX(), bgCuoc.getY() + 5);

		// ========Set info money===========//
		Image bgCuocDat = new Image(_game.atlasSlot.findRegion("slot_bg_cuoc_thang"));
		addActor(bgCuocDat);
		bgCuocDat.setTouchable(Touchable.disabled);
		// Vertically centred on the line box, so panels of different heights still line up on one
		// row.
		bgCuocDat.setPosition(bgCuoc.getX(Align.right) + 5, bgDong.getY(Align.center) - bgCuocDat.getHeight() / 2f);

		Image bgCuocThang = new Image(_game.atlasSlot.findRegion("slot_bg_cuoc_thang"));
		addActor(bgCuocThang);
		bgCuocThang.setTouchable(Touchable.disabled);
		bgCuocThang.setPosition(bgCuocDat.getX(Align.right) + 5, bgCuocDat.getY());
		
		lblMoneyDat = new Label("0", Assets.shared().lblStyleLoaibai);
		lblMoneyDat.setColor(Color.valueOf("fef4cb"));
		addActor(lblMoneyDat);
		lblMoneyDat.setSize(bgCuocDat.getWidth(), bgCuocDat.getHeight());
		lblMoneyDat.setAlignment(Align.center);
		lblMoneyDat.setTouchable(Touchable.disabled);
		lblMoneyDat.setPosition(bgCuocDat.getX(), bgCuocDat.getY());
		
		lblMoneyThang = new Label("0", Assets.shared().lblStyleLoaibai);
		lblMoneyThang.setColor(Color.valueOf("fef4cb"));
		addActor(lblMoneyThang);
		lblMoneyThang.setSize(bgCuocThang.getWidth(), bgCuocThang.getHeight());
		lblMoneyThang.setAlignment(Align.center);
		lblMoneyThang.setTouchable(Touchable.disabled);
		lblMoneyThang.setPosition(bgCuocThang.getX(), bgCuocThang.getY());
		
		lblTongThang = new Label("0", Assets.shared().lblStyleLoaibai);
		lblTongThang.setColor(Color.valueOf("d08c53"));
		addActor(lblTongThang);
		// The total label is a fixed 340x120 box with bottom-aligned text, shifted right of the
		// win panel's centre.
		lblTongThang.setSize(340, 120);
		lblTongThang.setAlignment(Align.bottom);
		lblTongThang.setTouchable(Touchable.disabled);
		lblTongThang.setPosition(bgCuocThang.getX(Align.center) + 90f, bgCuocThang.getY(Align.center) - lblTongThang.getHeight() / 2f - 10f);
	}

	public void setMoneyDat(long money) {
		lblMoneyDat.setText(GameManager.formatmoneyNoChar(money));
	}

	/**
	 * Every call adds to the running total. For example, wins of 500 then 300 show "300" in the
	 * win panel and "800" in the total.
	 */
	public void setMoneyThang(long money) {
		lblMoneyThang.setText(GameManager.formatmoneyNoChar(money));
		this.tongtienthang += money;
		lblTongThang.setText(GameManager.formatmoneyNoChar(tongtienthang));
	}

	/**
	 * Both branches print the number; zero simply yields "0".
	 */
	public void setSoDongChon(int soDong) {
		if (soDong == 0) {
			lblDong.setText("0");
		} else {
			lblDong.setText("" + soDong);
		}
	}

	/**
	 * Only the running total is cleared; the per-round bet and win panels keep their text.
	 */
	public void reset() {
		tongtienthang = 0;
		lblTongThang.setText("0");
	}
}
