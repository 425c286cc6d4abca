/*
 * Builds a small panel for picking one of three slot bet levels and reports each pick to the
 * owning slot game. Arrow clicks step a stored index and report it while the panel stays open.
 * Preset clicks report a fixed index and close the panel. The preset labels are formatted from
 * slotGame.muccuoc once, in the constructor.
 */
package brasazo.viecbang;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import onjo.Assets;
import onjo.GameManager;
import onjo.vutbay.SlotThanTaiGame;

import xoso.xosothuong.GameButton;

/**
 * Bet-level picker. The arrows cycle an index through 0..2, and three preset buttons (top to
 * bottom) pick an index directly. Every choice goes to slotGame.setChonMuccuoc.
 */
public class BetLevelGroup extends Group {
	private SlotThanTaiGame slotGame;
	/**
	 * This is the arrow index. Preset clicks do not change it, so the next arrow step starts from
	 * the last arrow choice. For example, from index 0 a click on the third preset reports 2, but
	 * a later next click reports 1.
	 */
	private int muccuoc;
	private GameButton next, back, btnCuoc1, btnCuoc2, btnCuoc3;

	public BetLevelGroup(final SlotThanTaiGame slotGame) {
		this.slotGame = slotGame;
		// bg is only measured to size the panel. It is never added as a child.
		Image bg = new Image(this.slotGame.atlasSlot.findRegion("slot_dong_cuoc"));
		this.setSize(bg.getWidth(), bg.getHeight());
		this.muccuoc = 0;

		//Buttons
		next = new GameButton(slotGame.skinSlot.getDrawable("slot_next")) {
			@Override
			public void precessClicked() {
				// Next wraps 2 to 0 and back wraps 0 to 2. This keeps muccuoc within the three
				// entries of slotGame.muccuoc.
				muccuoc++;
				if (muccuoc > 2)
					muccuoc = 0;
				BetLevelGroup.this.slotGame.setChonMuccuoc(muccuoc);
			}
		};
		this.addActor(next);
		back = new GameButton(slotGame.skinSlot.getDrawable("slot_back")) {
			@Override
			public void precessClicked() {
				muccuoc--;
				if (muccuoc < 0)
					muccuoc = 2;
				BetLevelGroup.this.slotGame.setChonMuccuoc(muccuoc);
			}
		};
		this.addActor(back);
		next.type_btn = 1;
		back.type_btn = 1;
		// The 120x100 touch area is fixed and does not come from the arrow art.
		next.setSize(120, 100);
		back.setSize(next.getWidth(), next.getHeight());
		// The arrow art is shifted 30 outward inside its 120-wide touch area, so it sits nearer
		// the panel edges than the hit box does.
		next.getImage().setX(next.getImage().getX() + 30);
		back.getImage().setX(back.getImage().getX() - 30);
		// The arrows are vertically centred on the panel, then raised 5.
		next.setPosition(getWidth() - next.getWidth(), getHeight() / 2 - next.getHeight() / 2 + 5);
		// The back arrow sits at the left edge at the same height as next.
		back.setPosition(0, next.getY());

		//Btn muc cuoc
		btnCuoc1 = new GameButton(GameManager.formatMoney(this.slotGame.muccuoc[0]), this.slotGame.atlasSlot.findRegion("slot_dong_cuoc"), Assets.shared().lblStyle46Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				// Preset buttons close the picker before reporting the choice. The arrows leave it
				// open.
				BetLevelGroup.this.onHide();
				BetLevelGroup.this.slotGame.setChonMuccuoc(0);
			}
		};
		btnCuoc2 = new GameButton(GameManager.formatMoney(this.slotGame.muccuoc[1]), this.slotGame.atlasSlot.findRegion("slot_dong_cuoc"), Assets.shared().lblStyle46Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				BetLevelGroup.this.onHide();
				BetLevelGroup.this.slotGame.setChonMuccuoc(1);
			}
		};
		btnCuoc3 = new GameButton(GameManager.formatMoney(this.slotGame.muccuoc[2]), this.slotGame.atlasSlot.findRegion("slot_dong_cuoc"), Assets.shared().lblStyle46Bold, Color.WHITE) {
			@Override
			public void precessClicked() {
				BetLevelGroup.this.onHide();
				BetLevelGroup.this.slotGame.setChonMuccuoc(2);
			}
		};
		// The preset buttons span the full panel width, so the x computed below works out to 0.
		btnCuoc1.setSize(getWidth(), 90);
		btnCuoc2.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());
		btnCuoc3.setSize(btnCuoc1.getWidth(), btnCuoc1.getHeight());
		// The buttons stack downward from the top edge, each 90 high. For panel height H, their Y
		// values are H-90, H-180 and H-270.
		btnCuoc1.setPosition(getWidth() / 2 - btnCuoc1.getWidth() / 2, getHeight() - btnCuoc1.getHeight());
		btnCuoc2.setPosition(btnCuoc1.getX(), btnCuoc1.getY() - btnCuoc2.getHeight());
		btnCuoc3.setPosition(btnCuoc1.getX(), btnCuoc2.getY() - btnCuoc3.getHeight());
	}

	/**
	 * Showing and hiding only change visibility. The arrow index and the labels stay as they are.
	 */
	public void onShow() {
		setVisible(true);
	}

	public void onHide() {
		setVisible(false);
	}
}
