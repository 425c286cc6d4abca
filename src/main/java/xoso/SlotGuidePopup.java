/*
 * Builds the slot game's help popup. It has a background drawn at twice its atlas size, a title, a
 * close button that hides the owning dialog, and a horizontally scrollable table of nine prize
 * entries. initGroup creates all of these, and each PrizeItem pairs a symbol icon with wrapped
 * payout text. The icon names and the texts are matched by index.
 */
package xoso;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class SlotGuidePopup extends DialogGroup {
	Image title;

	public SlotGuidePopup(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	private PrizeItem[] groupHD;

	@Override
	public void initGroup() {
		Image bg = new Image(Assets.shared().atlasSlot.findRegion("slot_popup"));
		bg.setSize(bg.getWidth() * 2, bg.getHeight() * 2);
		// The popup's own size and origin come from the doubled background, so every later
		// position based on getWidth or getHeight depends on this step coming first.
		setSize(bg.getWidth(), bg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		title = new Image(Assets.shared().atlasSlot.findRegion("slot_text_huongdan"));
		GameButton btnClose = new GameButton(Assets.shared().skinSlot.getDrawable("slot_x")) {
			@Override
			public void precessClicked() {
				SlotGuidePopup.this.dialog.onHide();
			}
		};

		title.setTouchable(Touchable.disabled);
		// The alignment constants are 1 for center, 2 for top and 16 for right, so the title is
		// centred horizontally with its top 20 pixels above the background's top edge.
		title.setPosition(bg.getX(1) - title.getWidth() / 2, bg.getY(2) - title.getHeight() + 20);

		// The close button sits flush with the right edge and is centred vertically on the top
		// edge.
		btnClose.setPosition(bg.getX(16) - btnClose.getWidth(), bg.getY(2) - btnClose.getHeight() / 2);

		addActor(bg);
		addActor(title);
		addActor(btnClose);

		Image imgPrize = new Image(Assets.shared().atlasSlot.findRegion("slot_text_phanthuong"));
		imgPrize.setPosition(getWidth() / 2 - imgPrize.getWidth() / 2, getHeight() - imgPrize.getHeight() - 140);

		Table tbl = new Table();
		tbl.align(Align.center);
		ScrollPane scrollPane = new ScrollPane(tbl);
		scrollPane.setSize(getWidth() - 80, 650);
		// Only horizontal scrolling is allowed, and the pane is 650 high and 80 narrower than the
		// popup.
		scrollPane.setScrollingDisabled(false, true);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 40);
		addActor(scrollPane);
		scrollPane.setOrigin(Align.center);
		// It is scaled to 85% around its centre, so it looks smaller than its layout size.
		scrollPane.setScale(.85f);

		String[] imgName = { "slot_item_1", "slot_item_1", "slot_item_1", "slot_item_2", "slot_item_3", "slot_item_4",
				"slot_item_5", "slot_item_6", "slot_item_7" };

		// The entry at each index describes the icon at the same index, and both arrays need at
		// least groupHD.length (9) entries or the loop throws.
		String[] lblText = { "5X Jackpot", "4X 30", "3X 5", "5X 8000\n4X 25\n3X 4", "5X 500\n4X 20\n3X 4",
				"5X 200\n4X 15\n3X 3", "5X 75\n4X 10\n3X 2", "5X 50\n4X 5\n3X 2", "5X 30\n4X 6" };
		groupHD = new PrizeItem[9];
		int i = 0;
		// Three prize items per row
		while (i < groupHD.length) {
			// A new row starts at indices 0, 3 and 6, which gives a 3 by 3 grid.
			if (i % 3 == 0) {
				tbl.row();
			}
			groupHD[i] = new PrizeItem(Assets.shared().skinSlot.getDrawable(imgName[i]), lblText[i]);
			tbl.add(groupHD[i]).expand();
			i++;
		}
	}

	private class PrizeItem extends Group {
		Image icon;
		private Label lbl;

		public PrizeItem(Drawable drawable, String text) {
			Image imgBG = new Image(Assets.shared().atlasSlot.findRegion("slot_huongdan_bg"));
			imgBG.setSize(imgBG.getWidth() * 1, imgBG.getHeight() * 1);
			addActor(imgBG);
			setSize(imgBG.getWidth(), imgBG.getHeight());

			icon = new Image(drawable);
			addActor(icon);
			// The icon is shrunk to 60% and centred vertically at the left edge.
			icon.setSize(icon.getWidth() * 0.6f, icon.getHeight() * 0.6f);
			icon.setPosition(0, getHeight() / 2 - icon.getHeight() / 2);

			lbl = new Label("", Assets.shared().lblStyle30Bold);
			// The text takes the remaining width plus 20 and wraps, so multi-line payouts such as
			// three tiers each get their own line.
			lbl.setSize(getWidth() - icon.getWidth() + 20, getHeight());
			lbl.setWrap(true);
			lbl.setAlignment(Align.left);
			addActor(lbl);
			lbl.setPosition(icon.getX(16) + 10, 0);
			lbl.setText(text);
		}
	}
}
