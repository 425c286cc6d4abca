/*
 * initGroup builds the layout once: a doubled background, a title, an exit button, a 5x4 grid of
 * line buttons and four bulk buttons. onShow binds a LineSelector and copies its chosen ids into
 * the buttons without callbacks. After that, each toggle, by click or bulk button, sets the
 * button's alpha and reports onChonValue or onBoChonValue for that id. The exit button calls
 * dialog.onHide.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.vutbay.LineSelector;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

/**
 * Popup with 20 toggle buttons, one per line id 1..20, that mirrors and edits the line selection
 * of the SlotChonDongCuoc passed to onShow.
 */
public class Nextdinao extends DialogGroup {

	private DongSlot[] dongSlot;

	private GameButton btnBoChon, btnChonTatCa, btnDongChan, btnDongLe;
	/**
	 * Nothing here clears it, so it stays bound after hiding until the next onShow replaces it.
	 */
	private LineSelector slotChonDongcuoc;
	Image title;

	public Nextdinao(MainGame context, BaseDialog slotPopUpWindow) {
		super(context, slotPopUpWindow);
	}

	@Override
	public void initGroup() {
		Image bg = new Image(Assets.shared().atlasSlot.findRegion("slot_popup"));
		// The region is shown at twice its size. The dialog takes that same size, so its origin
		// lands at the visual centre.
		bg.setSize(bg.getWidth() * 2, bg.getHeight() * 2);
		this.setSize(bg.getWidth(), bg.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		title = new Image(Assets.shared().atlasSlot.findRegion("slot_text_chondong"));

		GameButton btnExit = new GameButton(Assets.shared().skinSlot.getDrawable("slot_x")) {

			@Override
			public void precessClicked() {
				// dialog is inherited. Hiding leaves both the buttons and the selector's ids as
				// they are.
				dialog.onHide();
			}
		};

		title.setTouchable(Touchable.disabled);
		// The title overlaps the top edge, with its top 20 px above the background.
		title.setPosition(bg.getX(Align.center) - title.getWidth() / 2, bg.getY(Align.top) - title.getHeight() + 20);
		// The exit button's right edge meets the background's, and it is centred vertically on the
		// top edge.
		btnExit.setPosition(bg.getX(Align.topRight) - btnExit.getWidth(), bg.getY(Align.top) - btnExit.getHeight() / 2);
		// Children draw in the order added, so the title and exit button cover the background, and
		// the grid and bulk buttons come on top of all three.
		this.addActor(bg);
		this.addActor(title);
		this.addActor(btnExit);
		// Index i holds line id i + 1; the layout below and onShow both rely on this.
		dongSlot = new DongSlot[20];
		for (int i = 0; i < dongSlot.length; i++) {
			// The id also picks the drawable slot_chondong_<id> in the DongSlot constructor.
			dongSlot[i] = new DongSlot((byte) (i + 1));
			this.addActor(dongSlot[i]);
		}

		// middle row: lines 6-10
		dongSlot[7].setPosition(getWidth() / 2 - dongSlot[7].getWidth() / 2, getHeight() / 2 + 20);
		// Columns sit 60 px apart, built outward from the centred index 7. The other rows reuse
		// these x values.
		dongSlot[8].setPosition(dongSlot[7].getX(Align.topRight) + 60, dongSlot[7].getY());
		dongSlot[9].setPosition(dongSlot[8].getX(Align.topRight) + 60, dongSlot[7].getY());
		dongSlot[6].setPosition(dongSlot[7].getX() - dongSlot[6].getWidth() - 60, dongSlot[7].getY());
		dongSlot[5].setPosition(dongSlot[6].getX() - dongSlot[5].getWidth() - 60, dongSlot[7].getY());

		// top row: lines 1-5
		dongSlot[2].setPosition(dongSlot[7].getX(), dongSlot[7].getY(Align.top) + 80);
		dongSlot[3].setPosition(dongSlot[8].getX(), dongSlot[2].getY());
		dongSlot[4].setPosition(dongSlot[9].getX(), dongSlot[2].getY());
		dongSlot[1].setPosition(dongSlot[6].getX(), dongSlot[2].getY());
		dongSlot[0].setPosition(dongSlot[5].getX(), dongSlot[2].getY());

		// lines 11-15 below the middle row
		dongSlot[12].setPosition(dongSlot[7].getX(), dongSlot[7].getY() - dongSlot[12].getHeight() - 80);
		dongSlot[13].setPosition(dongSlot[8].getX(), dongSlot[12].getY());
		dongSlot[14].setPosition(dongSlot[9].getX(), dongSlot[12].getY());
		dongSlot[11].setPosition(dongSlot[6].getX(), dongSlot[12].getY());
		dongSlot[10].setPosition(dongSlot[5].getX(), dongSlot[12].getY());

		// bottom row: lines 16-20
		dongSlot[17].setPosition(dongSlot[7].getX(), dongSlot[12].getY() - dongSlot[17].getHeight() - 80);
		dongSlot[18].setPosition(dongSlot[8].getX(), dongSlot[17].getY());
		dongSlot[19].setPosition(dongSlot[9].getX(), dongSlot[17].getY());
		dongSlot[16].setPosition(dongSlot[6].getX(), dongSlot[17].getY());
		dongSlot[15].setPosition(dongSlot[5].getX(), dongSlot[17].getY());

		this.addActor(btnDongChan = new GameButton(Assets.shared().skinSlot.getDrawable("slot_btn_dongchan")) {

			@Override
			public void precessClicked() {
				chonDongchan();
			}
		});
		this.addActor(btnDongLe = new GameButton(Assets.shared().skinSlot.getDrawable("slot_btn_dongle")) {

			@Override
			public void precessClicked() {
				chonDongle();
			}
		});
		this.addActor(btnBoChon = new GameButton(Assets.shared().skinSlot.getDrawable("slot_btn_bochon")) {

			@Override
			public void precessClicked() {
				boTatca();
			}
		});
		this.addActor(btnChonTatCa = new GameButton(Assets.shared().skinSlot.getDrawable("slot_btn_tatca")) {

			@Override
			public void precessClicked() {
				chonTatca();
			}
		});
		// Buttons hang 50 px below the dialog. The first two end 10 px left of centre and the last
		// two start 10 px right of it.
		btnDongLe.setPosition(getWidth() / 2 - btnDongLe.getWidth() - 10, -50);
		// The outer buttons keep 20 px gaps from the inner ones, giving the order dongChan,
		// dongLe, centre, boChon, tatCa.
		btnDongChan.setPosition(btnDongLe.getX() - btnDongChan.getWidth() - 20, btnDongLe.getY());
		btnBoChon.setPosition(getWidth() / 2 + 10, btnDongLe.getY());
		btnChonTatCa.setPosition(btnBoChon.getX(Align.right) + 20, btnDongLe.getY());
	}

	/**
	 * Every id from getDongChon must be in 1..20, or the lookup goes out of bounds. reset followed
	 * by setChon2 shows the stored selection without calling back into the selector.
	 */
	public void onShow(LineSelector slotChonDongcuoc) {
		this.slotChonDongcuoc = slotChonDongcuoc;
		reset();
		// The ids are read only here, so later changes in the selector show up only on the next
		// onShow.
		byte[] listChon = this.slotChonDongcuoc.getDongChon();
		for (int i = 0; i < listChon.length; i++) {
			// Example: ids {1, 5, 20} light indices 0, 4 and 19.
			dongSlot[listChon[i] - 1].setChon2(true);
		}
	}

	/**
	 * Only the buttons change; the selector's stored ids are left as they are.
	 */
	public void reset() {
		for (int i = 0; i < dongSlot.length; i++) {
			dongSlot[i].boChon();
		}
	}

	/**
	 * Selects even ids (2, 4 .. 20, at the odd indices) and clears odd ids. Only lines whose state
	 * changes reach setChon, so the selector gets one call per real change.
	 */
	public void chonDongchan() {
		for (int i = 0; i < dongSlot.length; i++) {
			if (i % 2 != 0) {
				if (!dongSlot[i].isChon) {
					dongSlot[i].setChon(true);
				}
			} else {
				if (dongSlot[i].isChon) {
					dongSlot[i].setChon(false);
				}
			}
		}
	}

	/**
	 * Mirror of chonDongchan: selects odd ids and clears even ones.
	 */
	public void chonDongle() {
		for (int i = 0; i < dongSlot.length; i++) {
			if (i % 2 != 0) {
				if (dongSlot[i].isChon) {
					dongSlot[i].setChon(false);
				}
			} else {
				if (!dongSlot[i].isChon) {
					dongSlot[i].setChon(true);
				}
			}
		}
	}

	/**
	 * Calls onChonValue only for ids not yet chosen. Example: with 5 chosen, 15 calls go out.
	 */
	public void chonTatca() {
		for (int i = 0; i < dongSlot.length; i++) {
			if (!dongSlot[i].isChon) {
				dongSlot[i].setChon(true);
			}
		}
	}

	/**
	 * Calls onBoChonValue once for each currently chosen id and skips the rest.
	 */
	public void boTatca() {
		for (int i = 0; i < dongSlot.length; i++) {
			if (dongSlot[i].isChon) {
				dongSlot[i].setChon(false);
			}
		}
	}

	/**
	 * One line toggle. Its size comes from its icon, and a click flips isChon through setChon.
	 */
	private class DongSlot extends Group {
		Image icon;
		byte idDong;
		boolean isChon;

		public DongSlot(byte id) {
			this.idDong = id;
			this.addActor(icon = new Image(Assets.shared().skinSlot.getDrawable("slot_chondong_" + idDong)));
			this.setSize(icon.getWidth(), icon.getHeight());
			// The listener sits on the group, and the icon is its only child and sets its size, so
			// a click anywhere on the image reaches it.
			this.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					setChon(!isChon);
				}
			});
			// Starts unchosen: isChon defaults to false and the icon shows at 0.6 alpha.
			icon.getColor().a = 0.6f;
		}

		/**
		 * Does nothing until onShow has set a selector, so clicks before then leave the state
		 * unchanged. Selected lines are opaque; others are drawn at 0.6 alpha.
		 */
		public void setChon(boolean b) {
			if (slotChonDongcuoc == null) {
				return;
			}
			this.isChon = b;
			if (isChon) {
				icon.getColor().a = 1.0f;
				slotChonDongcuoc.onChonValue(idDong);
			} else {
				icon.getColor().a = 0.6f;
				slotChonDongcuoc.onBoChonValue(idDong);
			}
		}

		// updates the look only, without notifying the selector
		public void setChon2(boolean b) {
			// Also ignored before onShow, though onShow sets the selector before calling this.
			if (slotChonDongcuoc == null) {
				return;
			}
			this.isChon = b;
			if (isChon) {
				icon.getColor().a = 1.0f;
			} else {
				icon.getColor().a = 0.6f;
			}
		}

		/**
		 * Clears state and look with no null check and no callback. onShow uses it before
		 * reapplying the stored ids.
		 */
		public void boChon() {
			this.isChon = false;
			icon.getColor().a = 0.6f;
		}
	}

}
