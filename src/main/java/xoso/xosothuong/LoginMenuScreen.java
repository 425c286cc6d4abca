/*
 * Builds the pre-login lobby stage: a top bar with back, settings, login and register buttons, a
 * horizontally scrolling grid of game icons, and two overlaid popups for signing in and
 * registering. Every game icon and the top-up button only reopen the login popup, so the lobby can
 * be browsed but nothing in it leads further without an account. showDangNhap decides which popup
 * is showing, and both popups share the outer isSaveAcc flag and the stored preferences. openStage
 * resets session state, notifications and chat on each entry, then reloads the remembered
 * credentials into the login form.
 */
package xoso.xosothuong;
import brasazo.Tintunong;

import brasazo.GameStage;
import onjo.GameManager;
import ui.NumberRunGroup;
import brasazo.viecbang.thangibnh.Thenhung;
import brasazo.viecbang.thangibnh.SupportPanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.CasinoScreen;
import onjo.NetworkSession;
import onjo.ImageLoader;
import onjo.CustomTextField;
import onjo.MainGame;
import onjo.RequestSender;

import evrirel.ChildScreenListener;

public class LoginMenuScreen extends GameStage {
	/**
	 * Set to 1 by the username/password button and to 2 by the Facebook button; it starts at 0,
	 * and Login() leaves it unchanged.
	 */
	public int typeLogin = 0;
	/**
	 * Both login paths set this to true, and nothing in this class sets it back to false.
	 */
	public boolean isClickLogin=false;
	/**
	 * Rows are the field (0 username, 1 password) and columns are indexed by MainGame.LANGUAGE,
	 * with column 0 in English and column 1 in Vietnamese.
	 */
	private String[][]textHint={
		{"Username", "Tên Đăng Nhập"},
		{"Password", "Mật Khẩu"}
	};

	/**
	 * Remember-account flag shared by both popups. openStage loads it from preferences, and either
	 * save-password button toggles it and writes it back at once.
	 */
	private boolean isSaveAcc;
	GameButton btnXoso_sieutoc,btnXoso,btnSysario,btnSlot,btnSlot2;

	/**
	 * Created in cloneMenu and made children of btnSlot and btnSlot2, so they move with those
	 * buttons inside the scroll pane.
	 */
	public NumberRunGroup moneyUpdate_Slot1,moneyUpdate_Slot2;

	/**
	 * cloneMenu runs before the popups exist; that works because its buttons only call
	 * showDangNhap when clicked, by which time the constructor has finished.
	 */
	public LoginMenuScreen(final CasinoScreen screen) {
		super(screen); 

		// Copies the stored sound setting into GameManager before any UI is built.
		GameManager.gI().isAmThanh=screen.game.myPref.getAmthanh();

		Image topMenu = new Image(Assets.shared().atlasMain.findRegion("menu_bg_top"));
		// The bar is stretched to the full virtual width but keeps its atlas height, and it is
		// pinned to the top edge below.
		topMenu.setSize(MainGame._WIDTH_v, topMenu.getHeight());
		addActor(topMenu);
		
		topMenu.setPosition(MainGame._WIDTH_v / 2 - topMenu.getWidth() / 2, MainGame._HEIGHT_v - topMenu.getHeight());

		cloneMenu();
		bgDark = new Image(Assets.shared().atlasMain.findRegion("nenpopup"));
		// The dim layer is 100 px larger than the viewport in each direction and centred on it.
		// With width W, x = W/2 - (W+100)/2 = -50, so 50 px overhang every edge.
		bgDark.setSize(MainGame._WIDTH_v + 100, MainGame._HEIGHT_v + 100);
		bgDark.setPosition(MainGame._WIDTH_v / 2 - bgDark.getWidth() / 2, MainGame._HEIGHT_v / 2 - bgDark.getHeight() / 2);
		bgDark.getColor().a = 0.3f;

		exit = new GameButton("ic_back") {
			@Override
			public void precessClicked() {
				// While the registration popup is open, back returns to the login popup instead of
				// offering to quit.
				if (groupDangKy.isVisible()) {
					showDangNhap(true);
				} else {
					screen.getdialogConfirm().onShow("Bạn có muốn thoát game?", new ChildScreenListener() {
						@Override
						public void onChildScrDismiss() {
							// Quitting closes the network session, disposes the game's manager
							// when a game exists, and then exits the app.
							NetworkSession.GI().close();
							if (screen.game != null) {
								screen.game.manager.dispose();
							}
							Gdx.app.exit();
						}
					});
				}

			}
		};
		// The button sits 10 px from the left edge and 15 px below the top; settings reuses this y
		// so both share a row.
		exit.setPosition(10, MainGame._HEIGHT_v - exit.getHeight() - 15);

		caidat = new GameButton("ic_caidat") {
			@Override
			public void precessClicked() {
				screen.getdialogSetting().onShow();
			}
		};
		caidat.setPosition(MainGame._WIDTH_v - caidat.getWidth() - 10, exit.getY());

		btnDangnhap = new GameButton("dangnhap") {
			@Override
			public void precessClicked() {
				showDangNhap(true);
			}
		};
		addActor(btnDangnhap);

		btnDangky = new GameButton("dangky") {
			@Override
			public void precessClicked() {
				// A fresh captcha is requested before the registration popup is shown, so the form
				// opens with a new challenge.
				RequestSender.onGetCaptcha(0);
				showDangNhap(false);
			}
		};
		addActor(btnDangky);

		// The login button is offset by half of MainGame.delta plus 20 and centred on the top bar,
		// raised 10 px; register sits 20 px to its right.
		btnDangnhap.setPosition(MainGame.delta / 2.0f + 20, topMenu.getY(Align.center) - btnDangnhap.getHeight() / 2 + 10);
		btnDangky.setPosition(btnDangnhap.getX(Align.right)+20, btnDangnhap.getY());
		// Exit and settings are added after the other top buttons, so scene2d draws them above and
		// tests them for hits first.
		addActor(exit);
		addActor(caidat);


		groupLoginBottom = new SupportPanel(screen);
		addActor(groupLoginBottom);
		// The support panel is centred horizontally on the bottom edge.
		groupLoginBottom.setPosition(MainGame._WIDTH_v / 2 - groupLoginBottom.getWidth() / 2, 0);

		groupDangNhap = new GroupDangNhap();
		addActor(groupDangNhap);

		groupDangKy = new GroupDangKy();
		addActor(groupDangKy);

		// Registration starts hidden; openStage also calls showDangNhap(true) each time the stage
		// opens.
		groupDangKy.setVisible(false);

		groupDangNhap.setPosition(MainGame._WIDTH_v / 2 - groupDangNhap.getWidth() / 2, MainGame._HEIGHT_v / 2 - groupDangNhap.getHeight() / 2);
		// The registration popup is 1.4 times as tall as the login one, so it is centred and then
		// lowered a further 50 px.
		groupDangKy.setPosition(MainGame._WIDTH_v / 2 - groupDangKy.getWidth() / 2, MainGame._HEIGHT_v / 2 - groupDangKy.getHeight() / 2-50);

		// addKeyboard stores each group's current y through setOldY, so it must run after the
		// groups are positioned.
		groupDangNhap.addKeyboard();
		groupDangKy.addKeyboard();
	}

	private GameButton exit, caidat;
	private GameButton btnDangnhap, btnDangky;
	private SupportPanel groupLoginBottom;
	private GroupDangNhap groupDangNhap;
	public GroupDangKy groupDangKy;
	private Image bgDark;

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			screen.getdialogConfirm().onShow("Bạn có muốn thoát game?", new ChildScreenListener() {
				@Override
				public void onChildScrDismiss() {
					if (Tintunong.onClickOk) {
						NetworkSession.GI().close();
						if (screen.game != null) {
							screen.game.manager.dispose();
						}
						Gdx.app.exit();
					}
				}
			});
		}
		return false;
	}

	/**
	 * Resends the credentials already held in GameManager with type byte 0 and two empty strings,
	 * after showing the waiting dialog.
	 */
	public void Login() {
		screen.getdialogWaitting().onShow();
		screen.game.ui.onLogin(GameManager.gI().username, GameManager.gI().pass, (byte) 0, "", "");
	}

	@Override
	public void openStage() {
		// Layout changes (top-up hidden, scroll pane resized, Facebook button shown or hidden) are
		// applied before super.openStage shows the stage.
		setAnhien();
		super.openStage();

		// Each entry clears the success flag, notifications, the notice text, the status, and the
		// chat of the group returned by getGroupSysaRio.
		GameManager.isLoginSucces=false;
		showDangNhap(true);
		GameManager.gI().notifies.clear();
		Tintunong.TXT_Noti="";
		screen.textNoti.setText("");
		GameManager.status.reset();
		screen.getGroupSysaRio().clearChat();
		screen.setStatus();

		// isSaveAcc must be read from preferences before setAcc, because setAcc decides from it
		// whether to fill or clear the fields.
		isSaveAcc = screen.game.myPref.getSaveAcc();
		groupDangNhap.tick.setVisible(isSaveAcc);
		groupDangNhap.setAcc();
	}

	public void SaveAcc() {
		groupDangKy.SaveAcc();
	}

	/**
	 * Exactly one of the two popups is visible afterwards, and settings shows only with the login
	 * popup. bgDark is always made visible here; only the popups' close buttons hide it.
	 */
	public void showDangNhap(boolean show) {
		groupDangNhap.setVisible(show);
		groupDangKy.setVisible(!show);
		caidat.setVisible(show);
		bgDark.setVisible(true);
	}

	/**
	 * Registration popup. Its background is stretched to 1.4 times its height, and all child
	 * positions below are measured against that taller size.
	 */
	public class GroupDangKy extends Group {

		public Image imgCaptcha, tick;
		private Image bgTitle, title;
		public CustomTextField txtUsernameReg, txtPasswordReg, txtPassword2Reg, txtCaptcha;
		private GameButton btnReSendCaptcha, btnDangKy, btnDangNhap, btnForgetPas, btnSavePass;

		public GroupDangKy() {
			Image image = new Image(Assets.shared().ninepath_Popup);
			addActor(image);

			image.setSize(image.getWidth(), image.getHeight() * 1.4f);
			// The group takes its size from the stretched image, so getHeight() in later layout
			// already includes the 1.4 factor.
			setSize(image.getWidth(), image.getHeight());

			bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
			addActor(bgTitle);
			// The title strip overhangs the top of the popup by 40 px.
			bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

			title = new Image(Assets.shared().atlasMain.findRegion("txt_dangky"));
			addActor(title);
			title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 20, Align.center);

			GameButton closeBtn = new GameButton("ic_x") {
				@Override
				public void precessClicked() {
					// Closing hides this popup and the dim layer without showing the login popup,
					// so no popup is visible until showDangNhap runs again.
					GroupDangKy.this.setVisible(false);
					bgDark.setVisible(false);
				}
			};
			addActor(closeBtn);
			closeBtn.setPosition(image.getX(Align.right) - closeBtn.getWidth() / 2, image.getY(Align.top) - closeBtn.getHeight() / 2 - 10);

			
			txtUsernameReg = new CustomTextField("", Assets.shared().txtStyleLogin, screen.game.applicationBundle);
			txtPasswordReg = new CustomTextField("", Assets.shared().txtStyleLogin, screen.game.applicationBundle);

			txtPassword2Reg = new CustomTextField("", Assets.shared().txtStyleLogin, screen.game.applicationBundle);
			txtCaptcha = new CustomTextField("", Assets.shared().txtStyleLogin2, screen.game.applicationBundle);

			// setTextNext chains focus from username to password to confirmation to captcha.
			txtUsernameReg.setMessageText(textHint[0][MainGame.LANGUAGE]);
			txtUsernameReg.setTextNext(txtPasswordReg);

			txtPasswordReg.setPasswordCharacter('*');
			txtPasswordReg.setPasswordMode(true);
			txtPasswordReg.setMessageText(textHint[1][MainGame.LANGUAGE]);

			txtPasswordReg.setTextNext(txtPassword2Reg);

			txtPassword2Reg.setPasswordCharacter('*');
			txtPassword2Reg.setPasswordMode(true);
			txtPassword2Reg.setMessageText(textHint[1][MainGame.LANGUAGE]);
			txtPassword2Reg.setTextNext(txtCaptcha);

			txtCaptcha.setMessageText("Captcha");

			txtUsernameReg.setSize(485, 84);
			txtPasswordReg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());
			txtPassword2Reg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());
			// The captcha field is half the width of the other fields, which leaves room beside it
			// for the captcha image and refresh button.
			txtCaptcha.setSize(txtUsernameReg.getWidth() / 2, txtUsernameReg.getHeight());

			txtUsernameReg.setPosition(getWidth() / 2 - txtUsernameReg.getWidth() / 2, getHeight() - txtUsernameReg.getHeight() - 90);
			txtPasswordReg.setPosition(txtUsernameReg.getX(), txtUsernameReg.getY() - txtPasswordReg.getHeight() - 20);
			txtPassword2Reg.setPosition(txtPasswordReg.getX(), txtPasswordReg.getY() - txtPassword2Reg.getHeight() - 20);

			txtUsernameReg.setAlignment(Align.left);
			txtPasswordReg.setAlignment(Align.left);
			txtPassword2Reg.setAlignment(Align.left);
			txtCaptcha.setAlignment(Align.left);

			addActor(txtUsernameReg);
			addActor(txtPasswordReg);
			addActor(txtPassword2Reg);
			addActor(txtCaptcha);

			// imgcap is the fixed frame. imgCaptcha is a second copy of the same region, tinted
			// black, centred on the frame and kept hidden until setCaptcha loads image bytes into
			// it.
			Image imgcap=new Image(Assets.shared().atlasMain.findRegion("login_bg_captcha"));
			addActor(imgcap);
			
			txtCaptcha.setPosition(txtUsernameReg.getX(), txtPassword2Reg.getY() - txtCaptcha.getHeight() - 120);
			imgcap.setPosition(txtCaptcha.getX(Align.right)+60,txtCaptcha.getY(Align.center)-imgcap.getHeight()/2);

			imgCaptcha = new Image(Assets.shared().atlasMain.findRegion("login_bg_captcha"));
			imgCaptcha.setColor(Color.BLACK);
			addActor(imgCaptcha);
			imgCaptcha.setPosition(imgcap.getX(Align.center),imgcap.getY(Align.center),Align.center);
		
			imgCaptcha.setVisible(false);
			
			btnReSendCaptcha = new GameButton("login_refresh") {
				@Override
				public void precessClicked() {
					RequestSender.onGetCaptcha(0);
				}
			};
			addActor(btnReSendCaptcha);
			btnReSendCaptcha.setPosition(imgcap.getX(Align.right)+30,imgcap.getY(Align.center)-btnReSendCaptcha.getHeight()/2);
			
			// Message rows: 0 username too short, 1 passwords differ, 2 username or password
			// empty, 3 captcha empty; columns follow MainGame.LANGUAGE.
			final String[][] textDK = { { "Username must be greater than 5 characters", "Tên đăng nhập phải lớn hơn 5 ký tự" },
					{ "Password does not match, please re-enter!", "Mật khẩu không trùng khớp, bạn vui lòng nhập lại!" },
					{ "You have not entered a username or password", "Bạn chưa nhập tên đăng nhập hoặc mật khẩu" },
					{ "You have not entered captcha","Bạn chưa nhập captcha"}};;
			
			
			btnDangKy = new GameButton("dangky") {
				@Override
				public void precessClicked() {
					// Checks run in this order and stop at the first failure: captcha filled,
					// username and password filled, username at least 6 characters, passwords
					// equal. For example, "abcde" with a captcha shows row 0. An empty
					// confirmation is caught by the equality check, because the password must
					// already be non-empty.
					if (txtUsernameReg.isVisible()) {
						if (txtCaptcha.getText().length() > 0) {
							if (txtUsernameReg.getText().length() > 0 && txtPasswordReg.getText().length() > 0) {
								if (txtUsernameReg.getText().length() < 6) {
									screen.getdialogThongBao().onShow(textDK[0][MainGame.LANGUAGE], null);
								} else if (!txtPasswordReg.getText().equals(txtPassword2Reg.getText())) {
									screen.getdialogThongBao().onShow(textDK[1][MainGame.LANGUAGE], null);
								} else {
									screen.getdialogWaitting().onShow();
									// The raw field texts are sent to onRegister once the waiting
									// dialog is showing.
									screen.game.ui.onRegister(txtUsernameReg.getText(), txtPasswordReg.getText(), txtCaptcha.getText());
								}
							} else {
								screen.getdialogThongBao().onShow(textDK[2][MainGame.LANGUAGE], null);
							}
						} else {
							screen.getdialogThongBao().onShow(textDK[3][MainGame.LANGUAGE]);
						}
					}
				}
			};
			addActor(btnDangKy);

			btnDangNhap = new GameButton("dangnhap") {
				@Override
				public void precessClicked() {
					showDangNhap(true);
				}
			};
			addActor(btnDangNhap);

			btnForgetPas = new GameButton("", Assets.shared().atlasMain.findRegion("login_quen_pass"), Assets.shared().lblStyle40Bold, Color.WHITE) {
				@Override
				public void precessClicked() {
					screen.getdialogForgetPass().onShow();
				}
			};

			btnForgetPas.setPosition(getWidth() / 2 - btnForgetPas.getWidth() / 2, 35);

			btnSavePass = new GameButton("login_luu_mk") {

				@Override
				public void precessClicked() {
					// Toggles the shared flag and persists it immediately, then shows or hides
					// this popup's tick to match.
					isSaveAcc = !isSaveAcc;
					screen.game.myPref.putSaveAcc(isSaveAcc);

					tick.setVisible(isSaveAcc);
				}

			};
			addActor(btnSavePass);
			btnSavePass.setPosition(txtUsernameReg.getX()-40, txtPassword2Reg.getY() - btnSavePass.getHeight() - 30);

			// The tick is a child of the button so it moves with it, and touch is disabled so taps
			// still reach the button.
			tick = new Image(Assets.shared().atlasMain.findRegion("login_tick"));
			tick.setTouchable(Touchable.disabled);
			btnSavePass.addActor(tick);
			tick.setPosition(5, btnSavePass.getHeight() / 2 - tick.getHeight() / 2);
			tick.setVisible(screen.game.myPref.getSaveAcc());

			// Register sits left of centre and login right of centre, with 30 px on each side of
			// the midline.
			btnDangKy.setPosition(getWidth() / 2 - btnDangKy.getWidth() - 30, 100);
			btnDangNhap.setPosition(getWidth() / 2 + 30, btnDangKy.getY());
		}

		/**
		 * Hands each field this group through setActorMove and records the group's current y
		 * through setOldY, so it must be called after the group is placed.
		 */
		public void addKeyboard() {
			txtUsernameReg.setActorMove(this);
			txtPasswordReg.setActorMove(this);
			txtPassword2Reg.setActorMove(this);
			txtCaptcha.setActorMove(this);

			txtUsernameReg.setOldY(getY());
			txtPasswordReg.setOldY(getY());
			txtPassword2Reg.setOldY(getY());
			txtCaptcha.setOldY(getY());
		}

		/**
		 * Copies the registration credentials into GameManager and persists them only when
		 * isSaveAcc is set. It clears three fields (the captcha field is cleared by setCaptcha
		 * instead), then setAcc refreshes the login form. With isSaveAcc off, setAcc clears the
		 * login fields, so the login form ends up empty.
		 */
		public void SaveAcc() {
			GameManager.gI().username = txtUsernameReg.getText();
			GameManager.gI().pass = txtPasswordReg.getText();
			if (isSaveAcc) {
				screen.game.myPref.putUsername(txtUsernameReg.getText());
				screen.game.myPref.putPassword(txtPasswordReg.getText());
			}
			txtUsernameReg.setText("");
			txtPasswordReg.setText("");
			txtPassword2Reg.setText("");
			
			groupDangNhap.setAcc();
		}

		/**
		 * Clears the previous captcha answer and hides the old image before loading the new bytes
		 * into imgCaptcha.
		 */
		public void setCaptcha(byte[] bytes) {
			txtCaptcha.setText("");
			imgCaptcha.setVisible(false);
			ImageLoader.createImage(imgCaptcha, bytes);
		}
	}

	/**
	 * Login popup. Its background is drawn at 80% opacity and keeps its natural size.
	 */
	private class GroupDangNhap extends Group {
		private Image bgTitle, title;
		private GameButton btnDangNhap, btnDangKy, btnLoginFB;
		private CustomTextField txtUsername, txtPassword;
		private GameButton  btnForgetPas, btnSavePass;
		public Image tick;
		public GroupDangNhap() {

			Image image = new Image(Assets.shared().ninepath_Popup);
			addActor(image);
			setSize(image.getWidth(), image.getHeight());
			image.getColor().a = 0.8f;

			bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
			addActor(bgTitle);
			bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

			title = new Image(Assets.shared().atlasMain.findRegion("txt_dangnhap"));
			addActor(title);
			title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 15, Align.center);

			GameButton closeBtn = new GameButton("ic_x") {
				@Override
				public void precessClicked() {
					GroupDangNhap.this.setVisible(false);
					bgDark.setVisible(false);
				}
			};
			addActor(closeBtn);
			closeBtn.setPosition(image.getX(Align.right) - closeBtn.getWidth() / 2, image.getY(Align.top) - closeBtn.getHeight() / 2 - 10);

		
			// Row 0 is the short-username message and row 1 the empty-fields message; columns
			// follow MainGame.LANGUAGE.
			final String[][] textDN = { { "Username must be greater than 5 characters", "Tên đăng nhập phải lớn hơn 5 ký tự" },
					{ "You have not entered a username or password", "Bạn chưa nhập tên đăng nhập hoặc mật khẩu" } };;
					
					
			btnDangNhap = new GameButton("dangnhap") {
				@Override
				public void precessClicked() {
					// The flag is set before validation, so it is true even when validation fails.
					isClickLogin=true;
					if (txtUsername.isVisible()) {
						// Both fields must be non-empty and the username at least 6 characters
						// long; "user1" with a password shows row 0.
						if (txtUsername.getText().length() > 0 && txtPassword.getText().length() > 0) {
							if (txtUsername.getText().length() < 6) {
								screen.getdialogThongBao().onShow(textDN[0][MainGame.LANGUAGE], null);
							} else {
								screen.getdialogWaitting().onShow();
								// The credentials go into GameManager before onLogin so that
								// Login() can resend them later.
								GameManager.gI().username = txtUsername.getText();
								GameManager.gI().pass = txtPassword.getText();
								typeLogin = 1;
								screen.game.ui.onLogin(GameManager.gI().username, GameManager.gI().pass, (byte) 0, "","");
								
								// The username is always saved on an attempt, but the password
								// only when isSaveAcc is set. Both are written straight after
								// onLogin is called, whatever the outcome.
								screen.game.myPref.putUsername(txtUsername.getText());
								if (isSaveAcc) {
									screen.game.myPref.putPassword(txtPassword.getText());
								}
								
							
							}
						} else {
							screen.getdialogThongBao().onShow(textDN[1][MainGame.LANGUAGE], null);
						}
					}
				}
			};
			addActor(btnDangNhap);

			btnDangKy = new GameButton("dangky") {
				@Override
				public void precessClicked() {
					RequestSender.onGetCaptcha(0);
					showDangNhap(false);
				}
			};
		
			btnLoginFB = new GameButton("fb") {
				@Override
				public void precessClicked() {
					// Facebook login runs only when Tintunong.loginFBAvailable is set; otherwise a
					// notice is shown and no state changes.
					if(Tintunong.loginFBAvailable){
						GameManager.isLoginFB=true;
						typeLogin=2;
						screen.getdialogWaitting().onShow();
						screen.game.ui.onLoginFacebook();
						isClickLogin=true;
					}else{
						screen.getdialogThongBao().onShow("Chức năng này đang tạm khóa !");
					}

				}
			};
			
			addActor(btnLoginFB);

			txtUsername = new CustomTextField("", Assets.shared().txtStyleLogin, screen.game.applicationBundle);

			txtUsername.setMessageText(textHint[0][MainGame.LANGUAGE]);
			txtUsername.setAlignment(Align.left);

			txtPassword = new CustomTextField("", Assets.shared().txtStyleLogin, screen.game.applicationBundle);

			txtPassword.setPasswordCharacter('*');
			txtPassword.setPasswordMode(true);
			txtPassword.setMessageText(textHint[1][MainGame.LANGUAGE]);
			txtPassword.setAlignment(Align.left);

			// The fields are prefilled only when saving is on and the stored value is non-empty.
			// openStage's setAcc later overwrites them either way.
			if (screen.game.myPref.getPassword().length() > 0 && screen.game.myPref.getSaveAcc()) {
				txtPassword.setText(screen.game.myPref.getPassword());
			}
			if (screen.game.myPref.getUsername().length() > 0 && screen.game.myPref.getSaveAcc()) {
				txtUsername.setText(screen.game.myPref.getUsername());
			}

			txtUsername.setSize(485, 84);
			txtPassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
			// The username field sits 120 px below the popup top, with the password field 20 px
			// under it.
			txtUsername.setPosition(getWidth() / 2 - txtUsername.getWidth() / 2, getHeight() - txtUsername.getHeight() - 120);
			txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - txtPassword.getHeight() - 20);

			addActor(txtUsername);
			addActor(txtPassword);

			txtUsername.setTextNext(txtPassword);

			// The icons are drawn over the left end of the fields with touch disabled, so taps on
			// them still focus the fields.
			Image fbicon = new Image(Assets.shared().atlasMain.findRegion("login_icon2"));
			Image acount = new Image(Assets.shared().atlasMain.findRegion("login_icon1"));
			fbicon.setTouchable(Touchable.disabled);
			acount.setTouchable(Touchable.disabled);
			addActor(fbicon);
			addActor(acount);

			fbicon.setPosition(txtUsername.getX() + 30, txtUsername.getY(Align.center) - fbicon.getHeight() / 2);
			acount.setPosition(txtPassword.getX() + 30, txtPassword.getY(Align.center) - acount.getHeight() / 2);

			// These are starting positions only; setAnhien moves the login and Facebook buttons
			// each time the stage opens.
			btnDangNhap.setPosition(getWidth() / 2 - btnDangNhap.getWidth() / 2, 90);
			btnDangKy.setPosition(btnDangNhap.getX(Align.right)+20, btnDangNhap.getY());
			
			btnLoginFB.setPosition(getWidth() / 2 + 30, btnDangNhap.getY());
			
			btnForgetPas = new GameButton("", Assets.shared().atlasMain.findRegion("login_quen_pass"), Assets.shared().lblStyle40Bold, Color.WHITE) {
				@Override
				public void precessClicked() {
					screen.getdialogForgetPass().onShow();
				}
			};

			btnForgetPas.setPosition(getWidth() / 2 - btnForgetPas.getWidth() / 2, 35);

			btnSavePass = new GameButton("login_luu_mk") {

				@Override
				public void precessClicked() {
					isSaveAcc = !isSaveAcc;
					screen.game.myPref.putSaveAcc(isSaveAcc);

					tick.setVisible(isSaveAcc);
				}

			};
			addActor(btnSavePass);
			// The save-password button sits 30 px above the top of the login button, offset 40 px
			// left of the fields.
			btnSavePass.setPosition(txtUsername.getX()-40, btnDangNhap.getY(Align.top)+30);

			tick = new Image(Assets.shared().atlasMain.findRegion("login_tick"));
			tick.setTouchable(Touchable.disabled);
			btnSavePass.addActor(tick);
			tick.setPosition(5, btnSavePass.getHeight() / 2 - tick.getHeight() / 2);
			tick.setVisible(screen.game.myPref.getSaveAcc());
			
		}

		public void addKeyboard() {
			txtUsername.setActorMove(this);
			txtPassword.setActorMove(this);
			txtUsername.setOldY(getY());
			txtPassword.setOldY(getY());
		}

		/**
		 * Fills both fields from preferences when isSaveAcc is set and clears them otherwise, so
		 * the outer flag must be current before this runs.
		 */
		public void setAcc(){
			if (isSaveAcc) {
				txtUsername.setText(screen.game.myPref.getUsername());
				txtPassword.setText(screen.game.myPref.getPassword());
			} else {
				txtUsername.setText("");
				txtPassword.setText("");
			}
		}
		public void setAnhien(){
			// When the Facebook button shows, the two buttons sit 20 px apart around the centre:
			// with width W and button width w, login x = W/2 - w - 10 and Facebook x = W/2 + 10.
			// Otherwise login is centred alone.
			if(!Thenhung.isAnhet&&Tintunong.loginFBAvailable){
				btnLoginFB.setVisible(true);
				btnDangNhap.setPosition(getWidth() / 2 - btnDangNhap.getWidth() - 10, 90);
				btnLoginFB.setPosition(getWidth() / 2 + 10, btnDangNhap.getY());
			}else{
				btnLoginFB.setVisible(false);
				btnDangNhap.setPosition(getWidth() / 2 - btnDangNhap.getWidth() / 2, 90);
				
			}
		}
	}

	ScrollPane scrollPane;
	Table table,table2,table3;
	/**
	 * Builds the game grid. table is the scrolling row; table2 holds eight icons in two rows of
	 * four, and table3 holds three icons as two plus one.
	 */
	public void cloneMenu() {
		btnNap = new GameButton("btn_napt"){
			public void precessClicked() {
				showDangNhap(true);
			};
		};
		addActor(btnNap);
		// The top-up button sits at the bottom left; the scroll pane is sized and centred against
		// it.
		btnNap.setPosition(MainGame.delta / 2.0f + 30, 150);
		
		
		table = new Table();
		table.align(Align.center);

		table2 = new Table();
		table2.align(Align.center);
		
		table3 = new Table();
		table3.align(Align.center);
		
		moneyUpdate_Slot1 =new NumberRunGroup();
		moneyUpdate_Slot2 =new NumberRunGroup();
		btnSlot = new GameButton("ic_slot") {
			public void precessClicked() {
				showDangNhap(true);
			};
		};
		btnSlot.addActor(moneyUpdate_Slot1);
		moneyUpdate_Slot1.setPosition(btnSlot.getWidth()/2-moneyUpdate_Slot1.getWidth()/2,30);
		
		
		btnSlot2 = new GameButton("ic_slot2") {
			public void precessClicked() {
				showDangNhap(true);
			};
		};
		btnSlot2.addActor(moneyUpdate_Slot2);
		moneyUpdate_Slot2.setPosition(btnSlot2.getWidth()/2-moneyUpdate_Slot1.getWidth()/2,30);
		
		// These three buttons have empty handlers, so clicking them does nothing.
		btnSysario = new GameButton("ic_sysario2") {
			@Override
			public void precessClicked() {
			}
		};
		btnXoso = new GameButton("ic_xoso1") {
			@Override
			public void precessClicked() {
			}
		};
		btnXoso_sieutoc = new GameButton("ic_xoso2") {
			@Override
			public void precessClicked() {
			}
		};

		scrollPane = new ScrollPane(table);
		// Width is the viewport minus btnNap's width, its x, a 30 px gap and MainGame.delta, so
		// the pane fills the space to the right of btnNap. Height is fixed at 630.
		scrollPane.setSize(MainGame._WIDTH_v - btnNap.getWidth() -30- btnNap.getX()-MainGame.delta, 630);
		// Arguments are (x disabled, y disabled), so the pane scrolls horizontally only.
		scrollPane.setScrollingDisabled(false, true);
		// The pane is right-aligned and vertically centred on btnNap, raised 25 px.
		scrollPane.setPosition(MainGame._WIDTH_v - scrollPane.getWidth(), btnNap.getY(Align.center)-scrollPane.getHeight()/2+25);
		addActor(scrollPane);

		String[]img={"ic_xocdia","ic_TLMNdemla","ic_TLMNsolo","ic_sam","ic_phom","ic_poker",
				"ic_lorsavo","ic_lieng","ic_xito","ic_3cay","ic_baucua"};
		// Indices 0–3 fill table2's first row and row() at 4 starts the second row (4–7). Indices
		// 8–9 fill table3's first row and row() at 10 gives index 10 a row alone. Second-row cells
		// get a -30 top pad so the rows overlap. The bound 11 must match img.length.
		for (int i = 0; i < 11; i++) {
			if(i==4)table2.row();
			if(i==10)table3.row();
			GameButton btn = new GameButton(img[i]) {
				public void precessClicked() {
					showDangNhap(true);
				};
			};
			
			if(i<4){
				table2.add(btn).pad(0, 10, 0, 10);
			}else if(i<8){
				table2.add(btn).pad(-30, 10, 0, 10);
			}else{
				if(i<10){
					table3.add(btn).pad(0, 10, 0, 10);
				}else{
					table3.add(btn).pad(-30, 10, 0, 10);
				}
				
			}
		}

		// This initial fill is replaced straight away by setHienGame(1) at the end of the method,
		// which clears and re-adds the same cells.
		table.add(btnSysario);
		table.add(btnXoso);
		table.add(btnXoso_sieutoc);
		table.add(table2);

		table.add(btnSlot);
		table.add(btnSlot2);
		table.add(table3);
		
		btn_menu_all = new GameButton("btntxt_all") {
			@Override
			public void precessClicked() {
				setHienGame(1);
			}
		};
		addActor(btn_menu_all);
		
		btn_menu_table= new GameButton("btntxt_table") {
			@Override
			public void precessClicked() {
				setHienGame(2);
			}
		};
		addActor(btn_menu_table);
		btn_menu_slot= new GameButton("btntxt_slots") {
			@Override
			public void precessClicked() {
				setHienGame(3);
			}
		};
		addActor(btn_menu_slot);
		
		// The table tab sits 500 px into the scroll pane, level with its top; the other two tabs
		// sit 30 px either side.
		btn_menu_table.setPosition(scrollPane.getX()+500, scrollPane.getY(Align.top));
		
		btn_menu_all.setPosition(btn_menu_table.getX()-btn_menu_all.getWidth()-30, btn_menu_table.getY());
		btn_menu_slot.setPosition(btn_menu_table.getX(Align.right)+30, btn_menu_table.getY());
		
		setHienGame(1);
	}
	GameButton btn_menu_slot,btn_menu_all,btn_menu_table;

	// 1 = all games, 2 = table games, 3 = slots
	public void setHienGame(int menu) {
		// The same widgets and sub-tables are re-added after clear, so switching filters never
		// rebuilds buttons. The tab for the active filter gets setDisabled3(true) and the other
		// two false; any other value leaves the table empty and the tabs unchanged.
		table.clear();
		switch (menu) {
		case 1:
			table.add(btnSysario);
			table.add(btnXoso);
			table.add(btnXoso_sieutoc);
			table.add(table2);

			table.add(btnSlot);
			table.add(btnSlot2);
			table.add(table3);
			
			
			btn_menu_all.setDisabled3(true);	
			btn_menu_table.setDisabled3(false);	
			btn_menu_slot.setDisabled3(false);	
			break;
		case 2:
			table.add(table2);
			table.add(table3);
			
			btn_menu_all.setDisabled3(false);
			btn_menu_table.setDisabled3(true);
			btn_menu_slot.setDisabled3(false);		
			break;
		case 3:
			table.add(btnSlot);
			table.add(btnSlot2);
			
			btn_menu_all.setDisabled3(false);	
			btn_menu_table.setDisabled3(false);	
			btn_menu_slot.setDisabled3(true);		
			break;

		default:
			break;
		}
	}
	
	public void setAnhien() {
		// Hides the top-up button, resizes the scroll pane to the viewport width minus 300 and
		// centres it. It then passes the same call to the support panel and the login popup.
		btnNap.setVisible(false);
		scrollPane.setWidth(MainGame._WIDTH_v-300);
		scrollPane.setX(MainGame._WIDTH_v / 2 - scrollPane.getWidth() / 2);
		groupLoginBottom.setAnhien();
		groupDangNhap.setAnhien();
	}
	private GameButton btnNap ;
}
