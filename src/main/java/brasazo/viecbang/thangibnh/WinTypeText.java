/*
 * Shows a hand-rank name as a coloured label over a background, and widens the background for long
 * names. Poker ranks are set and shown through the onShow overloads. setTypeMinipoker only sets
 * text, colour and width, and the no-argument onShow only shows, so the two together display a
 * minipoker rank. Every show method first calls onHide, which cancels any pending delayed hide.
 */
package brasazo.viecbang.thangibnh;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;

/**
 * Label showing a hand-rank name. Poker codes (LUNG..THUNGPHASANH) go to setTypecard and minipoker
 * codes (1..9) go to setTypeMinipoker. The values overlap (1 is both DOI and DOIJ_MNPK), so the
 * caller must use the method that matches the code set.
 */
public class WinTypeText extends Group {
	/**
	 * Poker rank codes from LUNG (-1) up to THUNGPHASANH (8). These are the only cases setTypecard
	 * handles.
	 */
	public static final int LUNG = -1, MAUTHAU = 0, DOI = 1, THU = 2, SAMCO = 3, SANH = 4, THUNG = 5, CULU = 6, TUQUY = 7, THUNGPHASANH = 8;
	/**
	 * Minipoker codes 1 to 9. Each one reads row 9 - code of the table in setTypeMinipoker.
	 */
	public static final byte DOIJ_MNPK = 1, HAIDOI_MNPK = 2, SAMCO_MNPK = 3, SANH_MNPK = 4, THUNG_MNPK = 5, CULU_MNPK = 6, TUQUY_MNPK = 7, THUNGPHASANH_MNPK = 8, THUNGPHASANHA = 9;
	private Image bg = new Image(Assets.shared().atlasMain.findRegion("bgText_action"));
	private Label text;

	public WinTypeText() {
		// Origin 1 is Align.center, so the 1.1 vertical stretch grows evenly around the middle.
		bg.setOrigin(1);
		bg.setScaleY(1.1f);
		bg.setOrigin(1);
		addActor(bg);
		this.setSize(bg.getWidth(), bg.getHeight());
		// The group's origin is also centred, so scaling the whole label stays centred.
		setOrigin(1);

		text = new Label("", Assets.shared().lblStyleLoaibai);
		// The label box matches the unscaled background and centres its text, so the text stays in
		// the middle however far the background is widened.
		text.setSize(this.getWidth(), this.getHeight());
		text.setOrigin(Align.center);
		text.setAlignment(Align.center);
		addActor(text);
		// Disabled touch lets clicks pass through the overlay to actors beneath.
		this.setTouchable(Touchable.disabled);
	}

	/**
	 * An unlisted code leaves the previous text, colour and width unchanged. Longer names get a
	 * wider background scale.
	 */
	private void setTypecard(int typecard) {
		switch (typecard) {
			case MAUTHAU:
				// The background's origin is centred, so a 1.3 scale widens it evenly on both
				// sides around the centred text.
				bg.setScaleX(1.3f);
				// LANGUAGE 0 selects English and any other value selects Vietnamese.
				text.setText(MainGame.LANGUAGE == 0 ? "High Card" : "Mậu Thầu");
				text.setColor(Color.valueOf("7eff5b"));
				break;
			case LUNG:
				bg.setScaleX(1.0f);
				// LUNG uses the same text in both languages.
				text.setText("LỦNG");
				text.setColor(Color.valueOf("7eff5b"));
				break;
			case DOI:
				bg.setScaleX(1.0f);
				text.setText(MainGame.LANGUAGE == 0 ? "Pair" : "Đôi");
				text.setColor(Color.GOLD);
				break;
			case THU:
				bg.setScaleX(1.0f);
				text.setText(MainGame.LANGUAGE == 0 ? "Two pair" : "Thú");
				text.setColor(Color.GOLD);
				break;
			case SAMCO:
				bg.setScaleX(1.0f);
				text.setText(MainGame.LANGUAGE == 0 ? "Three of a kind" : "Sám Cô");
				text.setColor(Color.ORANGE);
				break;
			case SANH:
				bg.setScaleX(1.0f);
				text.setText(MainGame.LANGUAGE == 0 ? "Straight" : "Sảnh");
				text.setColor(Color.ORANGE);
				break;
			case THUNG:
				bg.setScaleX(1.0f);
				text.setText(MainGame.LANGUAGE == 0 ? "Flush" : "Thùng");
				text.setColor(Color.ORANGE);
				break;
			case CULU:
				bg.setScaleX(1.0f);
				text.setText(MainGame.LANGUAGE == 0 ? "Fullhouse" : "Cù Lũ");
				text.setColor(Color.YELLOW);
				break;
			case TUQUY:
				bg.setScaleX(1.0f);
				text.setText(MainGame.LANGUAGE == 0 ? "Four of a kind" : "Tứ Quý");
				text.setColor(Color.YELLOW);
				break;
			case THUNGPHASANH:
				// The longest poker name gets double width.
				bg.setScaleX(2.0f);
				text.setText(MainGame.LANGUAGE == 0 ? "Straight Flush" : "Thùng Phá Sảnh");
				text.setColor(Color.YELLOW);
				break;
		}
	}

	public void onShow(int typecard) {
		// Hiding first clears any pending auto-hide, so an earlier timer cannot hide the new
		// label.
		onHide();
		setTypecard(typecard);
		setVisible(true);
	}

	/**
	 * Shows whatever text was set last, for example by setTypeMinipoker.
	 */
	public void onShow() {
		onHide();
		setVisible(true);
	}

	public void onShow(float delay, int typecard) {
		onHide();
		setTypecard(typecard);
		setVisible(true);
		// Hides the label after delay seconds. Returning true ends the action after one run.
		addAction(Actions.delay(delay, new Action() {
			@Override
			public boolean act(float delta) {
				// Only visibility changes, so the last text stays for the next plain onShow.
				setVisible(false);
				return true;
			}
		}));
	}

	/**
	 * clearActions cancels a pending delayed hide left by onShow(float, int).
	 */
	public void onHide() {
		clearActions();
		setVisible(false);
	}

	/**
	 * A code outside 1 to 9 matches no case and leaves the previous text, colour and width in
	 * place.
	 */
	public void setTypeMinipoker(byte type) {
		// Rows run from best to worst hand, so row = 9 - type; for example, DOIJ_MNPK (1) uses row
		// 8. LANGUAGE indexes the column, so it must be 0 or 1 here.
		String[][] textLang = new String[][]{{"Straight Flush A", "THÙNG PHÁ SẢNH A"}, {"Straight Flush", "THÙNG PHÁ SẢNH"}, {"Four of a kind", "TỨ QUÝ"}, {"Fullhouse", "CÙ LŨ"}, {"Flush", "THÙNG"}, {"Straight", "SẢNH"}, {"Three of a kind", "SÁM CÔ"}, {"Two pair", "2 ĐÔI"}, {"Pair J+", "ĐÔI J+"}};
		// Only text, colour and width change. Visibility is left to onShow.
		switch (type) {
			case DOIJ_MNPK:
				bg.setScaleX(1.0f);
				text.setText(textLang[8][MainGame.LANGUAGE]);
				text.setColor(Color.GOLD);
				break;
			case HAIDOI_MNPK:
				bg.setScaleX(1.0f);
				text.setText(textLang[7][MainGame.LANGUAGE]);
				text.setColor(Color.GOLD);
				break;
			case SAMCO_MNPK:
				// Three of a kind is widened to 1.1 here, unlike 1.0 for the poker code.
				bg.setScaleX(1.1f);
				text.setText(textLang[6][MainGame.LANGUAGE]);
				text.setColor(Color.GOLD);
				break;
			case SANH_MNPK:
				bg.setScaleX(1.0f);
				text.setText(textLang[5][MainGame.LANGUAGE]);
				text.setColor(Color.GOLD);
				break;
			case THUNG_MNPK:
				bg.setScaleX(1.0f);
				text.setText(textLang[4][MainGame.LANGUAGE]);
				text.setColor(Color.ORANGE);
				break;
			case CULU_MNPK:
				bg.setScaleX(1f);
				text.setText(textLang[3][MainGame.LANGUAGE]);
				text.setColor(Color.ORANGE);
				break;
			case TUQUY_MNPK:
				bg.setScaleX(1f);
				text.setText(textLang[2][MainGame.LANGUAGE]);
				text.setColor(Color.ORANGE);
				break;
			case THUNGPHASANH_MNPK:
				bg.setScaleX(2.3f);
				text.setText(textLang[1][MainGame.LANGUAGE]);
				text.setColor(Color.YELLOW);
				break;
			case THUNGPHASANHA:
				// The two straight-flush codes get 2.3 and 2.5, the widest backgrounds in this
				// class.
				bg.setScaleX(2.5f);
				text.setText(textLang[0][MainGame.LANGUAGE]);
				text.setColor(Color.YELLOW);
				break;
		}
	}
}
