/*
 * Shows a captcha prompt with an image, an input field and a confirm button, then resends a login
 * with the typed answer. setCaptcha loads the image, clears the field and stores the request kind
 * in the static type_captcha. On confirm, confirmCaptcha uses that kind to choose between a
 * Facebook login with the static FB_TOKEN and a normal login with the stored username and
 * password. Kinds not handled there only close the dialog.
 */
package brasazo.viecbang.thangibnh;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.CustomTextField;
import onjo.GameManager;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.CaptchaPanel;
import xoso.xosothuong.GameButton;

public class Chetac extends DialogGroup {
	/**
	 * Request kinds stored in type_captcha; only CAPTCHA_FB and CAPTCHA_LOGIN trigger a request in
	 * confirmCaptcha.
	 */
	public static final int CAPTCHA_ERROR = -1, CAPTCHA_REGIS = 0, CAPTCHA_FB = 1, CAPTCHA_LOGIN = 2;
	/**
	 * Static, so the token set by the caller before showing this dialog is what confirmCaptcha
	 * sends.
	 */
	public static String FB_TOKEN;
	public static int type_captcha = 0;
	Image bkg;
	private GameButton btnOK;
	private CustomTextField txtCaptcha;
	private Label lblInfo;
	private CaptchaPanel groupImageCaptcha;

	public Chetac(MainGame game, BaseDialog loatmoi) {
		super(game, loatmoi);
	}

	@Override
	public void initGroup() {
		bkg = new Image(Assets.shared().ninepath_Popup);
		bkg.setSize(1635, 889);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Image bg = new Image(Assets.shared().ninepath_Popup_bg);
		bg.setSize(1310, 761);
		bg.setPosition(getWidth() - bg.getWidth() - 20, 25);

		Image btnbgtitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
		btnbgtitle.setPosition(getWidth() / 2 - btnbgtitle.getWidth() / 2,
				getHeight() - btnbgtitle.getHeight() + 40);

		Image txtTitle = new Image(Assets.shared().atlasMain.findRegion("txt_naptien"));
		GameButton btnClose = new GameButton("ic_x") {
			@Override
			public void precessClicked() {
				// Closing also hides the waiting dialog, which would otherwise stay up with no
				// request pending.
				mainGame.mainScreen.getdialogWaitting().onHide();
				dialog.onHide();
			}
		};
		txtTitle.setPosition(btnbgtitle.getX(Align.center),
				btnbgtitle.getY(Align.center) + 15, Align.center);
		btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() / 2,
				bkg.getY(Align.top) - btnClose.getHeight() / 2 - 10);

		addActor(bkg);
		addActor(btnClose);
		btnOK = new GameButton(Assets.shared().atlasSlot2.findRegion("btntxt_dongy")) {

			@Override
			public void precessClicked() {
				// Confirm sends the request before hiding. Empty input keeps the dialog open and
				// shows a message; index 0 of each text pair is English and index 1 is Vietnamese,
				// chosen by MainGame.LANGUAGE.
				if (txtCaptcha.getText().length() > 0) {
					confirmCaptcha(txtCaptcha.getText().toString());
					dialog.onHide();
				} else {
					String[] mess = {"You have not entered captcha", "Bạn chưa nhập captcha"};
					mainGame.mainScreen.getdialogThongBao().onShow(mess[MainGame.LANGUAGE]);
				}
			}
		};
		// The controls stack upward from the button at y = 60: the field sits 160 px above the
		// button top, the captcha image 80 px above the field top, and the hint label at the
		// image's top.
		btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 60);
		addActor(btnOK);

		txtCaptcha = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
		txtCaptcha.setMessageText("Captcha");
		txtCaptcha.setAlignment(Align.center);
		txtCaptcha.setSize(600, 110);
		addActor(txtCaptcha);
		txtCaptcha.setPosition(getWidth() / 2 - txtCaptcha.getWidth() / 2, btnOK.getY(Align.top) + 160);
		groupImageCaptcha = new CaptchaPanel();
		addActor(groupImageCaptcha);
		groupImageCaptcha.setPosition(txtCaptcha.getX(Align.center) - groupImageCaptcha.getWidth() / 2, txtCaptcha.getY(Align.top) + 80);
		String[] mess = {"Enter captcha to continue", "Nhập captcha để tiếp tục"};
		lblInfo = new Label(mess[MainGame.LANGUAGE], Assets.shared().lblStyle40);
		addActor(lblInfo);
		lblInfo.setSize(txtCaptcha.getWidth(), txtCaptcha.getHeight());
		lblInfo.setAlignment(Align.center);
		lblInfo.setPosition(groupImageCaptcha.getX(Align.center) - lblInfo.getWidth() / 2, groupImageCaptcha.getY(Align.top));
	}

	/**
	 * Uses the field and panel created in initGroup, so initGroup must have run first; the old
	 * answer is cleared for each new image.
	 */
	public void setCaptcha(byte[] data, int id) {
		txtCaptcha.setText("");
		type_captcha = id;
		groupImageCaptcha.setCaptcha(data);
	}

	@Override
	public void addKeyboard() {
		super.addKeyboard();
		txtCaptcha.setActorMove(this);
		// Passes the field this dialog and the Y it has when the keyboard is added.
		txtCaptcha.setOldY(getY());
	}

	private void confirmCaptcha(String captcha) {
		switch (type_captcha) {
			case CAPTCHA_FB:
				mainGame.ui.onSendLoginFacebook(FB_TOKEN, captcha);
				break;
			case CAPTCHA_LOGIN:
				mainGame.ui.onLogin(GameManager.gI().username, GameManager.gI().pass, (byte) 0, "", captcha);
				break;
			// CAPTCHA_REGIS, CAPTCHA_ERROR and any other value send nothing.
			default:
				break;
		}
	}

}
