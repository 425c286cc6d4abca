/*
 * Builds a slot help panel: a doubled-size popup background, a title, a close button that hides
 * the owning dialog, and a scroll pane holding a three-by-three grid of payout entries. In each
 * entry a reel icon sits beside wrapped text, taken from two parallel arrays by index.
 */
package brasazo.viecbang.thangibnh;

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

public class COdau extends DialogGroup {
	Image title;
	private GroupHD[] groupHD;

	public COdau(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		Image bg = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup"));
		// The popup image is drawn at twice its region size, and the group takes that size, so
		// every later position is measured against the doubled bounds.
		bg.setSize(bg.getWidth() * 2, bg.getHeight() * 2);
		this.setSize(bg.getWidth(), bg.getHeight());
		// Centring the origin makes any scale or rotation of the panel pivot on its middle.
		this.setOrigin(getWidth() / 2, getHeight() / 2);
		title = new Image(Assets.shared().atlasSlot2.findRegion("slot_text_huongdan"));

		GameButton btnClose = new GameButton(Assets.shared().skinSlot2.getDrawable("slot_x")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		title.setTouchable(Touchable.disabled);
		// The title is centred horizontally, with its top 20 px above the background's top edge.
		title.setPosition(bg.getX(Align.center) - title.getWidth() / 2, bg.getY(Align.top) - title.getHeight() + 20);
		// The close button straddles the right edge: half its width hangs outside, shifted 10 px
		// back in.
		btnClose.setPosition(bg.getX(Align.right) - btnClose.getWidth() / 2 - 10, bg.getY(Align.top) - btnClose.getHeight() + 10);
		addActor(bg);
		addActor(title);
		addActor(btnClose);

		Image title1 = new Image(Assets.shared().atlasSlot2.findRegion("slot_text_phanthuong"));
		title1.setPosition(this.getWidth() / 2 - title1.getWidth() / 2, this.getHeight() - title1.getHeight() - 140);

		Table table = new Table();
		table.align(Align.center);
		final ScrollPane scrollPane = new ScrollPane(table);
		scrollPane.setSize(getWidth() - 80, 650);
		// Vertical scrolling is disabled, so the pane scrolls only horizontally.
		scrollPane.setScrollingDisabled(false, true);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 40);
		addActor(scrollPane);
		scrollPane.setOrigin(Align.center);
		// Scaling happens about the centre set on the line above, shrinking the pane in place.
		scrollPane.setScale(0.85f);
		// IMG and DES are matched by index and must both hold nine entries, one for each groupHD
		// slot; three entries share one icon with different counts.
		String[] IMG = {"slot_item_1", "slot_item_1", "slot_item_1", "slot_item_2", "slot_item_3", "slot_item_4", "slot_item_5", "slot_item_6", "slot_item_7"};
		String[] DES = {"5X Jackpot", "4X 30", "3X 5", "5X 8000\n4X 25\n3X 4", "5X 500\n4X 20\n3X 4", "5X 200\n4X 15\n3X 3", "5X 75\n4X 10\n3X 2", "5X 50\n4X 5\n3X 2", "5X 30\n4X 6"};
		groupHD = new GroupHD[9];
		for (int i = 0; i < groupHD.length; i++) {
			// A new row starts at i = 0, 3 and 6, giving three rows of three.
			if (i % 3 == 0)
				table.row();
			groupHD[i] = new GroupHD(Assets.shared().skinSlot2.getDrawable(IMG[i]), DES[i]);
			table.add(groupHD[i]).expand();
		}
	}

	/**
	 * Fixed-size cell: the background sets the cell's bounds, the icon is scaled to 0.6 and
	 * centred vertically at the left, and the label fills the rest.
	 */
	private class GroupHD extends Group {
		Image icon;
		private Label lbl;

		public GroupHD(Drawable drawable, String string) {
			Image bg1 = new Image(Assets.shared().atlasSlot2.findRegion("slot_huongdan_bg"));
			bg1.setSize(bg1.getWidth() * 1, bg1.getHeight() * 1);
			addActor(bg1);
			setSize(bg1.getWidth(), bg1.getHeight());
			icon = new Image(drawable);
			addActor(icon);
			icon.setSize(icon.getWidth() * 0.6f, icon.getHeight() * 0.6f);
			icon.setPosition(0, getHeight() / 2 - icon.getHeight() / 2);
			lbl = new Label("", Assets.shared().lblStyle30Bold);
			// With icon width w and cell width W, the label starts at w + 10 and is W - w + 20
			// wide, so its wrap edge lies 30 px past the cell's right edge.
			lbl.setSize(this.getWidth() - icon.getWidth() + 20, this.getHeight());
			lbl.setWrap(true);
			lbl.setAlignment(Align.left);
			addActor(lbl);
			lbl.setPosition(icon.getX(Align.right) + 10, 0);
			lbl.setText(string);
		}
	}
}
