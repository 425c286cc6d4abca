/*
 * Row of five bet-level buttons over a background, with a highlight image (xoay) that slides under
 * the chosen button. Each button's selected() plays the click sound and moves the highlight. It
 * marks only its own isSelected true and sends its stake to the DiceTable through setSoTienCuoc.
 * The constructor places the highlight on the first button but sets no flag or stake.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class BetLevelSelector extends Group {

	/**
	 * Table that receives the chosen stake amount.
	 */
	DiceTable xocdiaStage;

	/**
	 * Highlight image; its y is fixed in the constructor and xoay(int) changes only its x.
	 */
	Image xoay;
	public Junfmai[] muccuoc;

	public BetLevelSelector(DiceTable xocdiaStage) {
		this.xocdiaStage = xocdiaStage;

		Image bg = new Image(Assets.shared().atlasMain.findRegion("xd_bg_chon_cuoc"));
		addActor(bg);

		xoay = new Image(Assets.shared().atlasMain.findRegion("xd_select_cuoc"));
		addActor(xoay);
		xoay.setOrigin(Align.center);

		muccuoc = new Junfmai[5];

		muccuoc[0] = new Junfmai(Assets.shared().atlasMain.findRegion("xd_muccuoc1")) {

			@Override
			public void selected() {
				GameManager.gI().click();
				BetLevelSelector.this.xoay(0);
				// Exactly one of the five flags ends up true; the other four handlers repeat this
				// with their own index.
				muccuoc[0].isSelected = true;
				muccuoc[1].isSelected = false;
				muccuoc[2].isSelected = false;
				muccuoc[3].isSelected = false;
				muccuoc[4].isSelected = false;

				BetLevelSelector.this.xocdiaStage.setSoTienCuoc(muccuoc[0].getSotienCuoc());
			}
		};

		addActor(muccuoc[0]);

		muccuoc[1] = new Junfmai(Assets.shared().atlasMain.findRegion("xd_muccuoc2")) {

			@Override
			public void selected() {
				GameManager.gI().click();
				BetLevelSelector.this.xoay(1);
				muccuoc[0].isSelected = false;
				muccuoc[1].isSelected = true;
				muccuoc[2].isSelected = false;
				muccuoc[3].isSelected = false;
				muccuoc[4].isSelected = false;

				BetLevelSelector.this.xocdiaStage.setSoTienCuoc(muccuoc[1].getSotienCuoc());
			}
		};

		addActor(muccuoc[1]);

		muccuoc[2] = new Junfmai(Assets.shared().atlasMain.findRegion("xd_muccuoc3")) {

			@Override
			public void selected() {
				GameManager.gI().click();
				BetLevelSelector.this.xoay(2);
				muccuoc[0].isSelected = false;
				muccuoc[1].isSelected = false;
				muccuoc[2].isSelected = true;
				muccuoc[3].isSelected = false;
				muccuoc[4].isSelected = false;

				BetLevelSelector.this.xocdiaStage.setSoTienCuoc(muccuoc[2].getSotienCuoc());
			}
		};

		addActor(muccuoc[2]);

		muccuoc[3] = new Junfmai(Assets.shared().atlasMain.findRegion("xd_muccuoc4")) {

			@Override
			public void selected() {
				GameManager.gI().click();
				BetLevelSelector.this.xoay(3);
				muccuoc[0].isSelected = false;
				muccuoc[1].isSelected = false;
				muccuoc[2].isSelected = false;
				muccuoc[3].isSelected = true;
				muccuoc[4].isSelected = false;

				BetLevelSelector.this.xocdiaStage.setSoTienCuoc(muccuoc[3].getSotienCuoc());

			}
		};

		addActor(muccuoc[3]);

		muccuoc[4] = new Junfmai(Assets.shared().atlasMain.findRegion("xd_muccuoc5")) {

			@Override
			public void selected() {
				GameManager.gI().click();
				BetLevelSelector.this.xoay(4);
				muccuoc[0].isSelected = false;
				muccuoc[1].isSelected = false;
				muccuoc[2].isSelected = false;
				muccuoc[3].isSelected = false;
				muccuoc[4].isSelected = true;

				// the last level bets all of the player's money
				BetLevelSelector.this.xocdiaStage.setSoTienCuoc(GameManager.gI().mainInfo.money);

			}
		};

		addActor(muccuoc[4]);
		// The all-in button hides its amount label, since its stake comes from the player's money
		// rather than a fixed level.
		muccuoc[4].money.setVisible(false);

		// Buttons chain left to right with a 20 px gap. For example, with 100 px-wide buttons the
		// x values are 0, 120, 240, 360, 480.
		muccuoc[0].setPosition(0, 20);
		muccuoc[1].setPosition(muccuoc[0].getX() + muccuoc[0].getWidth() + 20, 20);
		muccuoc[2].setPosition(muccuoc[1].getX() + muccuoc[1].getWidth() + 20, 20);
		muccuoc[3].setPosition(muccuoc[2].getX() + muccuoc[2].getWidth() + 20, 20);
		muccuoc[4].setPosition(muccuoc[3].getX() + muccuoc[3].getWidth() + 20, 20);

		// The highlight starts centred on the first button, 5 px higher than the button centre.
		xoay.setPosition(muccuoc[0].getX(Align.center) - xoay.getWidth() / 2,
				muccuoc[0].getY(Align.center) - xoay.getHeight() / 2 + 5);

		// The width assumes every button is as wide as the first: five widths plus four 20 px
		// gaps, which is the 80.
		setSize(muccuoc[0].getWidth() * 5 + 80, muccuoc[0].getHeight());
		bg.setPosition(-20, 0);
	}

	/**
	 * Moves the highlight horizontally to centre on button index. An index outside 0..4 matches no
	 * button and leaves the highlight where it is.
	 */
	public void xoay(int index) {
		for (int i = 0; i < muccuoc.length; i++) {
			if (i == index) {
				xoay.setX(muccuoc[i].getX(Align.center) - xoay.getWidth() / 2);
			}
		}
	}
}
