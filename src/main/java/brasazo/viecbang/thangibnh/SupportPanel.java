/*
 * A bottom bar with two buttons over a background image. One opens the hotline through
 * game.ui.openTelegram with Tintunong.TXT_TELEGRAM, and the other opens the fan page stored in
 * myPref. The buttons sit 40 units either side of the panel's centre, at the same height.
 */
package brasazo.viecbang.thangibnh;

import brasazo.Tintunong;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import onjo.CasinoScreen;
import onjo.Assets;

import xoso.xosothuong.GameButton;

public class SupportPanel extends Group {
	public GameButton btnCall;
	public GameButton congdong;
	private CasinoScreen mainScreen;

	public SupportPanel(CasinoScreen mainScreen){
		this.mainScreen = mainScreen;
		Image img = new Image(Assets.shared().atlasMain.findRegion("login_bottom"));
		addActor(img);
		setSize(img.getWidth(),  img.getHeight());
		img.setPosition(10,0);

		addActor(btnCall = new GameButton("ic_hotline") {
			@Override
			public void precessClicked() {
				mainScreen.game.ui.openTelegram(Tintunong.TXT_TELEGRAM);
			}
		});
		addActor(congdong = new GameButton("ic_fanpage") {
			@Override
			public void precessClicked() {
				mainScreen.game.ui.OpenFBLink(mainScreen.game.myPref.getFBfanpage(), Tintunong.TXT_IDfanpage);
			}
		});

		btnCall.setPosition(getWidth() / 2 - btnCall.getWidth() - 40, 5);
		congdong.setPosition(getWidth() / 2 + 40, btnCall.getY());
	}

	/**
	 * Only ever makes both buttons visible; nothing in this class hides them.
	 */
	public void setAnhien() {
		btnCall.setVisible(true);
		congdong.setVisible(true);
	}
}
