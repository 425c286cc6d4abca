/*
 * A bet-level picker for a SlotGame: three stacked buttons show the game's three muccuoc amounts,
 * and next/back arrows step through the indices 0 to 2. Each choice is stored in the local muccuoc
 * index and passed to slotGame.setChonMuccuoc. Picking one of the stacked buttons also hides the
 * panel.
 */
package xoso;

import casino.SlotGame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import onjo.Assets;
import onjo.GameManager;

import xoso.xosothuong.GameButton;

public class BetLevelPanel extends Group {
	private SlotGame slotGame;
	private GameButton btnCuoc1;
	private GameButton btnCuoc2;
	private GameButton btnCuoc3;
	/**
	 * Index of the selected level, kept within 0..2. It is separate from the slotGame.muccuoc
	 * amount array that it indexes.
	 */
	private int muccuoc;
	private GameButton next;
	private GameButton back;

	public BetLevelPanel(SlotGame slotGame) {
		this.slotGame = slotGame;
		Image img = new Image(this.slotGame.atlasSlot.findRegion("slot_dong_cuoc"));
		this.setSize(img.getWidth(), img.getHeight());
		muccuoc=0;
		next= new GameButton(slotGame.skinSlot.getDrawable("slot_next")) {
			@Override
			public void precessClicked() {
				muccuoc++;
				// Wraps forward: from 2 the index becomes 3, which resets to 0.
				if(muccuoc>2)
					muccuoc=0;
				BetLevelPanel.this.slotGame.setChonMuccuoc(muccuoc);
			}
		};
		addActor(next);
		back=new GameButton(slotGame.skinSlot.getDrawable("slot_back")) {
			@Override
			public void precessClicked() {
				muccuoc--;
				// Wraps backward: from 0 the index becomes -1, which resets to 2.
				if(muccuoc<0)
					muccuoc=2;

				BetLevelPanel.this.slotGame.setChonMuccuoc(muccuoc);
			}
		};
		addActor(back);
		next.type_btn = 1;
		back.type_btn = 1;
		
		
		next.setSize(120, 100);
		back.setSize(next.getWidth(), next.getHeight());
		// Both arrow buttons are 120 by 100. Shifting their images 30 outward pushes the arrows
		// toward the panel edges while the hit areas stay in place.
		next.getImage().setX(next.getImage().getX() + 30);
		back.getImage().setX(back.getImage().getX() - 30);
		
		// Next sits flush right and back flush left, both centred vertically on the panel.
		next.setPosition(getWidth() - next.getWidth(), (getHeight() / 2) - next.getHeight() / 2);
		back.setPosition(0, next.getY());

		btnCuoc1 = new GameButton(GameManager.formatMoney(this.slotGame.muccuoc[0]), this.slotGame.atlasSlot.findRegion("slot_dong_cuoc"),
				Assets.shared().lblStyle46Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				muccuoc = 0;
				// The panel is hidden before the game is told the new index.
				BetLevelPanel.this.onHide();
				BetLevelPanel.this.slotGame.setChonMuccuoc(0);
			}
		};
		btnCuoc2 = new GameButton(GameManager.formatMoney(this.slotGame.muccuoc[1]), this.slotGame.atlasSlot.findRegion("slot_dong_cuoc"),
				Assets.shared().lblStyle46Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				muccuoc = 1;
				BetLevelPanel.this.onHide();
				BetLevelPanel.this.slotGame.setChonMuccuoc(1);
			}
		};
		btnCuoc3 = new GameButton(GameManager.formatMoney(this.slotGame.muccuoc[2]), this.slotGame.atlasSlot.findRegion("slot_dong_cuoc"),
				Assets.shared().lblStyle46Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				muccuoc = 2;
				BetLevelPanel.this.onHide();
				BetLevelPanel.this.slotGame.setChonMuccuoc(2);
			}
		};
		btnCuoc1.setSize(getWidth(), 90);
		btnCuoc2.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());
		btnCuoc3.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());

		// Full-width rows of height 90 are stacked down from the top: with panel height H, the
		// rows sit at H-90, H-180 and H-270.
		btnCuoc1.setPosition(getWidth() / 2 - btnCuoc1.getWidth() / 2, getHeight() - btnCuoc1.getHeight());
		btnCuoc2.setPosition(btnCuoc1.getX(), btnCuoc1.getY() - btnCuoc2.getHeight());
		btnCuoc3.setPosition(btnCuoc1.getX(), btnCuoc2.getY() - btnCuoc3.getHeight());

	}
	public void onShow() {
		setVisible(true);
	}
	public void onHide() {
		setVisible(false);
	}
}
