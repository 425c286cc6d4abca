/*
 * Builds a betting spot for one of four types and keeps two running amounts: the table total and
 * the player's own stake. Each amount is mirrored into its label on every change. The increment
 * methods add to the stored value and the setters overwrite it, and both format through
 * GameManager.formatMoneyXD, while reset writes plain zeros. setWin toggles a spinning highlight,
 * and a ClickListener on the whole group passes taps to the subclass's click().
 */
package onjo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * A clickable betting spot showing a background, a column of four markers, the payout ratio, the
 * table total above and the player's own stake below. Subclasses decide what a click does.
 */
public abstract class XocDiaBetItem extends Group{
	/**
	 * Table-wide total shown in lblsotiencuoc. Because it is a long, sums stay exact far beyond
	 * int range.
	 */
	private long tongsotiencuoc;
	/**
	 * The player's own stake, shown in lbltiencuoccuaminh and returned by getTienMinh.
	 */
	private long sotiencuoc_cuaminh;
	
	Label tilean,lblsotiencuoc,lbltiencuoccuaminh;

	public XocDiaBetItem(int type) {
		// Every type loads the same drawable for both states, so setWin changes the look only
		// through winxoay.
		switch (type) {
		case 1:
			draw_win = Assets.shared().skinMain.getDrawable("xd_cuanho");
			draw_normal = Assets.shared().skinMain.getDrawable("xd_cuanho");
			break;
		case 2:
			draw_win = Assets.shared().skinMain.getDrawable("xd_cuanho");
			draw_normal = Assets.shared().skinMain.getDrawable("xd_cuanho");
			break;
		case 3:
			draw_win = Assets.shared().skinMain.getDrawable("xd_cuanho");
			draw_normal = Assets.shared().skinMain.getDrawable("xd_cuanho");
			break;
		case 4:
			draw_win = Assets.shared().skinMain.getDrawable("xd_cuanho");
			draw_normal = Assets.shared().skinMain.getDrawable("xd_cuanho");
			break;
		default:
			draw_win = Assets.shared().skinMain.getDrawable("xd_cuanho");
			draw_normal = Assets.shared().skinMain.getDrawable("xd_cuanho");
			break;
		}
		
		addActor(bg = new Image(draw_normal));
		// The group takes the background's natural size. Every later position depends on it,
		// including the centring of winxoay and the widths of both amount labels.
		setSize(bg.getWidth(), bg.getHeight());

		Image bgvi = new Image(Assets.shared().atlasMain.findRegion("xd_cuanho_bg_vi"));
		addActor(bgvi);
		// bgvi's centre sits on the background's left edge, so half of bgvi hangs outside the
		// group bounds.
		bgvi.setPosition(bg.getX() - bgvi.getWidth() / 2, bg.getY(Align.center) - bgvi.getHeight() / 2);

		winxoay = new Image(Assets.shared().atlasMain.findRegion("win_xocdia"));
		// The image is scaled to 90 percent before its origin is set, so the rotation pivot uses
		// the reduced size.
		winxoay.setSize(winxoay.getWidth() * 0.9f, winxoay.getHeight() * 0.9f);
		winxoay.setOrigin(Align.center);
		// The group still sits at 0,0 here, so this centres winxoay within the group's own size
		// set above.
		winxoay.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
		// Turns 30 degrees every 0.3 s, about 100 degrees per second, until the action is removed.
		winxoay.addAction(Actions.forever(Actions.rotateBy(30, 0.3f)));
		// The highlight starts hidden. Group.act still runs its rotate action while it is
		// invisible, so it turns even when not shown.
		winxoay.setVisible(false);
		this.addActor(winxoay);

		Image do1 = new Image(Assets.shared().txt_do2);
		addActor(do1);
		Image do2 = new Image(Assets.shared().txt_do2);
		addActor(do2);

		Image do3 = new Image(Assets.shared().txt_do2);
		addActor(do3);
		Image do4 = new Image(Assets.shared().txt_do2);
		addActor(do4);
		do1.setOrigin(Align.center);
		do2.setOrigin(Align.center);
		do3.setOrigin(Align.center);
		do4.setOrigin(Align.center);

		do1.setSize(22, 22);
		do2.setSize(do1.getWidth(), do1.getHeight());
		do3.setSize(do1.getWidth(), do1.getHeight());
		do4.setSize(do1.getWidth(), do1.getHeight());

		// Stacks the four 22-pixel markers in a column on bgvi's centre: do1 and do2 above the
		// midline, do3 and do4 below, with small gaps.
		do2.setPosition(bgvi.getX(Align.center) - do2.getWidth() / 2,
				bgvi.getY(Align.center) + 1);

		do1.setPosition(do2.getX(), do2.getY(Align.top) + 2);

		do3.setPosition(do2.getX(), bgvi.getY(Align.center)  - do3.getHeight() -1);

		// Worked layout with 22 px markers and bgvi's centre at c: do2 spans c+1 to c+23, do1
		// spans c+25 to c+47, do3 spans c-23 to c-1, and do4 spans c-47 to c-25.
		do4.setPosition(do3.getX(), do3.getY() - do4.getHeight() - 2);

		tilean = new Label("1:4", Assets.shared().lblStyle30);
		tilean.setSize(getWidth(), getHeight());
		// The label spans the whole group and aligns left-bottom, so the ratio sits in the
		// bottom-left corner, 15 in from the edge.
		tilean.setAlignment(Align.left + Align.bottom);
		tilean.setPosition(15, 0);
		this.addActor(tilean);

		// Type sets the marker colours and the ratio; a type outside 1 to 4 keeps four txt_do2
		// markers and "1:4".
		switch (type) {
		case 1:
			tilean.setText("1:16");
			break;
		case 2:
			do1.setDrawable(Assets.shared().txt_trang2);
			do2.setDrawable(Assets.shared().txt_trang2);
			do3.setDrawable(Assets.shared().txt_trang2);
			do4.setDrawable(Assets.shared().txt_trang2);
			tilean.setText("1:16");
			break;
		case 3:
			do1.setDrawable(Assets.shared().txt_trang2);
			do2.setDrawable(Assets.shared().txt_do2);
			do3.setDrawable(Assets.shared().txt_do2);
			do4.setDrawable(Assets.shared().txt_do2);
			tilean.setText("1:4");
			break;
		case 4:
			do1.setDrawable(Assets.shared().txt_do2);
			do2.setDrawable(Assets.shared().txt_trang2);
			do3.setDrawable(Assets.shared().txt_trang2);
			do4.setDrawable(Assets.shared().txt_trang2);
			tilean.setText("1:4");
			break;
		}
		lblsotiencuoc = new Label("100K", Assets.shared().lblStyle36Bold);
		// Different colours keep the table total apart from the player's own stake.
		lblsotiencuoc.setColor(Color.valueOf("cfcfcf"));
		lblsotiencuoc.setWidth(getWidth());
		addActor(lblsotiencuoc);

		lbltiencuoccuaminh = new Label("100K", Assets.shared().lblStyle36Bold);
		lbltiencuoccuaminh.setColor(Color.valueOf("fad978"));
		lbltiencuoccuaminh.setWidth(getWidth());
		addActor(lbltiencuoccuaminh);

		lblsotiencuoc.setAlignment(Align.center);
		// The total sits at the top edge and the own stake 35 below the bottom. Both labels are as
		// wide as the spot and centred on it.
		lblsotiencuoc.setPosition(0, getHeight()-10);

		lbltiencuoccuaminh.setAlignment(Align.center);
		lbltiencuoccuaminh.setPosition(0, -35);
		
		// Must follow both label constructions; it replaces the "100K" placeholders with
		// unformatted zeros.
		reset();

		// The listener is on the group itself, so a tap on any touchable child (markers, labels or
		// the highlight) also counts as a click on the spot.
		addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				click();
			}
		});
	}
	
	/**
	 * Writes raw zeros with no formatMoneyXD call. A spot that has just been reset shows 0, not
	 * the formatted text used after any later update.
	 */
	public void reset(){
		tongsotiencuoc = 0;
		lblsotiencuoc.setText(""+tongsotiencuoc);
		sotiencuoc_cuaminh = 0;
		lbltiencuoccuaminh.setText(""+sotiencuoc_cuaminh);
	}
	
	/**
	 * Adds to the running total rather than replacing it; set_tongsotiencuoc overwrites instead.
	 */
	public void set_Tang_tongsotiencuoc(long so) {
		// A negative amount subtracts. For example, a total of 500 plus -200 leaves 300, which is
		// then formatted into the label.
		tongsotiencuoc += so;
		lblsotiencuoc.setText("" + GameManager.formatMoneyXD(tongsotiencuoc));
	}

	/**
	 * Same increment rule for the player's own stake. The table total is left untouched.
	 */
	public void set_Tang_sotiencuoc_cuaminh(long so) {
		sotiencuoc_cuaminh += so;
		lbltiencuoccuaminh.setText("" + GameManager.formatMoneyXD(sotiencuoc_cuaminh));
	}
	
	
	/**
	 * Overwrites the total. A later set_Tang_tongsotiencuoc adds on top of this value.
	 */
	public void set_tongsotiencuoc(long value) {
		tongsotiencuoc = value;
		lblsotiencuoc.setText("" + GameManager.formatMoneyXD(tongsotiencuoc));
	}
	
	public void set_sotiencuoc_cuaminh(long value) {
		sotiencuoc_cuaminh = value;
		lbltiencuoccuaminh.setText("" + GameManager.formatMoneyXD(sotiencuoc_cuaminh));
	}
	
	Image bg,winxoay;
	Drawable draw_win,draw_normal;

	/**
	 * Only the highlight's visibility and the background drawable change here. The rotation keeps
	 * running either way.
	 */
	public void setWin(boolean win) {
		winxoay.setVisible(win);
		bg.setDrawable(win ? draw_win : draw_normal);
	}
	
	public abstract void click();
	
	/**
	 * Returns the stored stake, which reflects every increment and overwrite since the last reset.
	 */
	public long getTienMinh(){
		return sotiencuoc_cuaminh;
	}
	
}
