/*
 * Vertical meter of 50 stacked icons that lights the lowest N. setTrangThai changes only the items
 * between the old and new count, and cur keeps the count that is lit now.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import onjo.Assets;

public class TrackBar extends Group {

	private int cur;

	private int len = 50;

	public TrackBar() {
		setTouchable(Touchable.disabled);
		setSize(80, 449);

		items = new Item[len];
		for (int i = 0; i < len; i++) {
			items[i] = new Item();
			addActor(items[i]);

			// Items are spaced 8.5 apart starting at y 8.5, so the top item sits at 425 inside the
			// 449 height.
			items[i].setPosition(getWidth() / 2 - items[i].getWidth() / 2, (i + 1) * 8.5f);
		}

		cur = 0;
	}

	public void setTrangThai(int vt) {
		// Counts above 50 are clamped; for example cur 10 and vt 4 dims items 4 to 9, then sets
		// cur to 4.
		if (vt > len) {
			vt = len;
		}

		if (vt > cur) {
			for (int i = cur; i < vt; i++) {
				items[i].setTrangthai(true);
			}
		} else if (vt < cur) {
			for (int i = vt; i < cur; i++) {
				items[i].setTrangthai(false);
			}
		}
		cur = vt;
	}

	private Item[] items;

	public class Item extends Group {
		/**
		 * Each item looks up its lit and unlit drawables from skinMain when it is created, and
		 * starts unlit.
		 */
		private Drawable hideIcon = Assets.shared().skinMain.getDrawable("to_ic_hide"), showIcon = Assets
				.shared().skinMain.getDrawable("to_ic_show");
		private Image img;

		public Item() {
			img = new Image(hideIcon);
			setSize(img.getWidth(), img.getHeight());
			addActor(img);
		}

		public void setTrangthai(boolean isLight) {
			if (isLight)
				img.setDrawable(showIcon);
			else
				img.setDrawable(hideIcon);
		}
	}
}
