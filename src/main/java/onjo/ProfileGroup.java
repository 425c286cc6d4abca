/*
 * Builds and fills a user profile popup. initGroup lays out the background, title banner and close
 * button, then initGroupCanhan adds the avatar, four labels and four action buttons, all of which
 * must exist before onShow runs. onShow chooses which buttons show from the screen state, login
 * type and stored phone number, picks the avatar from a link, a built-in index or a default, and
 * writes the localized labels. Each action button hides this popup and opens the matching rename,
 * password, phone or avatar dialog from the main screen.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.text.DecimalFormat;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.UserInfo;

public class ProfileGroup extends DialogGroup{
	private Image bkg;
	private Image bgTitle,title;
	private Image avata;
	private Label lblName;
	private Label lblID;
	private Label lblGold;
	private Label lblSDT;
	private GameButton btnDoiten;
	private GameButton btnChangPass;
	private GameButton btnXacThucSDT;
	private GameButton btnSuaAnh;
	/**
	 * Shared across instances; the pattern keeps at most one fractional digit, so 2.57 formats as
	 * "2.6" and 3.0 as "3".
	 */
	public static DecimalFormat format = new DecimalFormat("#.#");

	public ProfileGroup(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * Every widget touched here is created in initGroup, so that must have run first; info
	 * supplies the shown profile, while the phone text always comes from the signed-in user.
	 */
	public void onShow(UserInfo info) {
		// Edit buttons appear only in the MENU or ROOM state; in any other state all four are
		// hidden.
		if(mainGame.mainScreen.stateGame == CasinoScreen.StateGame.MENU || mainGame.mainScreen.stateGame ==  CasinoScreen.StateGame.ROOM){
			btnDoiten.setVisible(true);
			btnSuaAnh.setVisible(true);
			if(mainGame.myPref.getTypeLogin()!=2){
				btnChangPass.setVisible(true);
			}else{
				btnChangPass.setVisible(false);
			}
			if(GameManager.gI().mainInfo.phoneNumber.length() > 0){
				btnXacThucSDT.setVisible(false);
			}else{
				btnXacThucSDT.setVisible(true);
			}
		}else{
			btnDoiten.setVisible(false);
			btnChangPass.setVisible(false);
			btnSuaAnh.setVisible(false);
			btnXacThucSDT.setVisible(false);
		}
		// The phone label shows only for the signed-in user's own profile, because its text is
		// always that user's number, not the viewed one.
		if(info.nick.equals(GameManager.gI().mainInfo.nick)){
			lblSDT.setVisible(true);
		}else{
			lblSDT.setVisible(false);
		}
		try {
			
			
			// An idAvata of -1 means the picture comes from link_Avatar when it is non-empty,
			// otherwise from the first built-in avatar.
			if (info.idAvata == -1) {
				if (!info.link_Avatar.equals("")) {
					avata.setVisible(true);
					try {
						// If starting the request throws, the default avatar is shown instead.
						ImageLoader.requestAvata(null, info.link_Avatar,
								avata, info.nick);
					} catch (Exception e) {
						avata.setDrawable(new TextureRegionDrawable((Assets
								.shared().avatars[0])));
						e.printStackTrace();
					}
					
				} else {
					avata.setVisible(true);
					avata.setDrawable(new TextureRegionDrawable((Assets
							.shared().avatars[0])));
				}
			} else {
				avata.setVisible(true);
				// With 10 built-in avatars, idAvata 12 picks avatars[0] here, while 10 or a value
				// below -1 throws on indexing and reaches the outer catch, which also picks
				// avatars[0].
				if (info.idAvata > Assets.shared().avatars.length) {
					avata.setDrawable(new TextureRegionDrawable((Assets
							.shared().avatars[0])));
				} else {
					avata.setDrawable(new TextureRegionDrawable((Assets
							.shared().avatars[info.idAvata])));
				}
			}
		} catch (Exception e) {
			avata.setDrawable(new TextureRegionDrawable(
					(Assets.shared().avatars[0])));
			e.printStackTrace();
		}
		// Rows are name, ID, money and phone; the column is MainGame.LANGUAGE, so 0 gives the
		// English prefix and 1 the Vietnamese one, e.g. 1 yields "Tên: " plus the display name.
		String[][] arr = new String[][] { { "Name: ", "Tên: " },
				{ "ID: ", "ID: " }, { "Money: ", "Tiền: " },
				{"Phone: ", "SĐT: "}};
		 try {
				lblName.setText(arr[0][MainGame.LANGUAGE] + info.displayname);
				lblID.setText(arr[1][MainGame.LANGUAGE] + info.userID);
				lblGold.setText(arr[2][MainGame.LANGUAGE] + GameManager.formatmoneyNoChar(info.money));
				lblSDT.setText(arr[3][MainGame.LANGUAGE]+ GameManager.gI().mainInfo.phoneNumber);
				// Only checks the win and loss strings; it sets no label.
				setThangthua( info.soLanThang, info.soLanThua);
			} catch (Exception e) {
				// The labels are cleared and filled again. A second exception thrown here is
				// logged.
				lblName.clear();
				lblName.setText("");
				lblID.clear();
				lblID.setText("");
				lblGold.clear();
				lblGold.setText("");
				lblSDT.clear();
				lblSDT.setText("");
				try {
					lblName.setText(arr[0][MainGame.LANGUAGE] + info.displayname);
					lblID.setText(arr[1][MainGame.LANGUAGE] + info.userID);
					lblGold.setText(arr[2][MainGame.LANGUAGE] + GameManager.formatmoneyNoChar(info.money));
					lblSDT.setText(arr[3][MainGame.LANGUAGE]+ GameManager.gI().mainInfo.phoneNumber);
					setThangthua( info.soLanThang, info.soLanThua);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				e.printStackTrace();
			}
	}

	
	

	/**
	 * The group takes the 1413 by 828 popup size before anything else is placed, because every
	 * later position is computed from getWidth and getHeight.
	 */
	@Override
	public void initGroup() {
		bkg = new Image(Assets.shared().ninepath_Popup);
		bkg.setSize(1413, 828);
		
		setSize(bkg.getWidth(), bkg.getHeight());
		// Origin at the centre, (706.5, 414), so scaling or rotation of the popup happens around
		// its middle.
		setOrigin(getWidth()/2f, getHeight()/2f);
		Image bgNen = new Image(Assets.shared().ninepath_Popup_bg);
		bgNen.setSize(1356,704);
		bgNen.setPosition(getWidth()/2-bgNen.getWidth()/2, 25);
		bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
		// The banner's top edge ends 40 units above the popup's top, so it overhangs the frame.
		bgTitle.setPosition(getWidth()/2 - bgTitle.getWidth()/2, getHeight()- bgTitle.getHeight()+40);
		title = new Image(Assets.shared().atlasMain.findRegion("txt_ttcn"));
		
		GameButton btnClose = new GameButton("ic_x") {
			
			@Override
			public void precessClicked() {
				
				dialog.onHide();
			}
		};
		title.setTouchable(Touchable.disabled);
		// Title centred on the banner, raised 15 units.
		title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center)+15, Align.center);
		// The close button's centre lands 10 units below the popup's top-right corner, e.g. (1413,
		// 818).
		btnClose.setPosition(bkg.getX(Align.right)-btnClose.getWidth()/2, bkg.getY(Align.top)-btnClose.getHeight()/2-10);
		
		// Add order is draw order: background first, close button last and on top.
		addActor(bkg);
		addActor(bgNen);
		addActor(bgTitle);
		addActor(title);
		addActor(btnClose);
		initGroupCanhan();
	}

	/**
	 * Runs from initGroup after the group is sized, since the layout below derives from getWidth
	 * and getHeight.
	 */
	private void initGroupCanhan() {
		avata = new Image(Assets.shared().avatars[0]);
		avata.setSize(268, 268);
		addActor(avata);
		avata.setOrigin(Align.center);
		avata.setTouchable(Touchable.disabled);
		// In the 1413 by 828 group the 268-unit avatar lands at (572.5, 384).
		avata.setPosition(getWidth()/2-avata.getWidth()/2, getHeight()/2-30f);
		
		lblName = new Label("1", Assets.shared().lblStyle50);
		lblID = new Label("ID: ", Assets.shared().lblStyle50);
		lblSDT = new Label("SĐT: ", Assets.shared().lblStyle50);
		lblGold = new Label("1", Assets.shared().lblStyle50);
		lblGold.setColor(Color.valueOf("ffe954"));
		lblName.layout();
		lblSDT.layout();
		lblID.layout();
		
		
		// Name sits at x 60 and y 538 (avatar centre 518 plus 20), ID 80 below it, gold level with
		// the name 80 right of the avatar, and phone under the avatar.
		lblName.setPosition(60, avata.getY(Align.center)+20);
		lblID.setPosition(lblName.getX(), lblName.getY()-80);
		lblGold.setPosition(avata.getX(Align.right)+80, lblName.getY());
		lblSDT.setPosition(avata.getX()-60, avata.getY()-150);
		
		addActor(lblName);
		addActor(lblID);
		addActor(lblGold);
		addActor(lblSDT);
		btnXacThucSDT = new GameButton("btntxt_themsdt") {
			
			@Override
			public void precessClicked() {
				// Hides this profile before showing the phone-verification dialog.
				dialog.onHide();
				mainGame.mainScreen.getDialogXacThucSDT().onShow();
			}
		};
		addActor(btnXacThucSDT);
		btnDoiten = new GameButton("btntxt_doiten") {

			@Override
			public void precessClicked() {
				// Rename opens only if it is not already showing, so repeated clicks do not show
				// it twice.
				mainGame.mainScreen.getdialogThongTin().onHide();
				if (!mainGame.mainScreen.getdialogDatTen().isShowing) {
					mainGame.mainScreen.getdialogDatTen().onShow();
				}
			}
		};
		btnChangPass = new GameButton("btntxt_doimatkhau") {

			@Override
			public void precessClicked() {
				mainGame.mainScreen.getdialogThongTin().onHide();
				// The password dialog opens only in MENU or ROOM; elsewhere the click just closes
				// the profile.
				if (mainGame.mainScreen.stateGame == CasinoScreen.StateGame.MENU || mainGame.mainScreen.stateGame == CasinoScreen.StateGame.ROOM) {
				mainGame.mainScreen.getdialogChangePass().onShow();
				}
			}
		};
		btnDoiten.setPosition(getWidth()/2-btnDoiten.getWidth()-50, 50);
		btnChangPass.setPosition(getWidth()/2+50, btnDoiten.getY());
		addActor(btnDoiten);
		addActor(btnChangPass);
		// The own number, where the edit buttons show, opens the change-phone form.
		lblSDT.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// btnDoiten is visible exactly when onShow saw MENU or ROOM, so this reuses that
				// state check; with an empty number the click does nothing.
				if (btnDoiten.isVisible() && GameManager.gI().mainInfo.phoneNumber.length() > 0) {
					dialog.onHide();
					mainGame.mainScreen.getdialogDoiSDT().onShow();
				}
			}
		});
		// Add-phone button placed 130 right of and 30 below the phone label.
		btnXacThucSDT.setPosition(lblSDT.getX()+130, lblSDT.getY()-30);
		
		
		btnSuaAnh = new GameButton("popup_ttcn_shot") {
			@Override
			public void precessClicked() {
				// The avatar dialog opens only in MENU or ROOM and when not already open;
				// otherwise the profile stays open.
				if ((mainGame.mainScreen.stateGame == CasinoScreen.StateGame.MENU || mainGame.mainScreen.stateGame == CasinoScreen.StateGame.ROOM)&& !mainGame.mainScreen.getdialogAvatar().isShowing) {
					mainGame.mainScreen.getdialogAvatar().onShow();
					dialog.onHide();
				}
			}
		};
		btnSuaAnh.type_btn = 1;
		btnSuaAnh.setSize(120,120);
		addActor(btnSuaAnh);
		// Centres the button 30 units inside the avatar's bottom-right corner, overlapping it.
		btnSuaAnh.setPosition(avata.getX(Align.right)-btnSuaAnh.getWidth()/2-30, avata.getY()-btnSuaAnh.getHeight()/2 + 30);
		
	}

	@Override
	public void act(float delta) {
		
		super.act(delta);
	}

	

	// Only validates the "x-count" entries; parse failures are logged
	private void setThangthua(String thang, String thua) {
		// Both strings hold comma-separated entries whose second dash-separated part must parse as
		// an integer, e.g. "a-3,b-5"; the loss list is indexed by the win list's length, so a
		// shorter one throws and is logged like a parse failure, and the first failure ends the
		// loop.
		String[] arrThang = thang.split(",");
		String[] arrThua = thua.split(",");
		try {
			for(int i=0;i<arrThang.length;i++){
				Integer.parseInt(arrThang[i].split("-")[1].trim());
				Integer.parseInt(arrThua[i].split("-")[1].trim());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	/**
	 * Image with a label of the same width centred directly beneath it; the whole group ignores
	 * touches.
	 */
	private class Icon extends Group{
		public Icon(Drawable icon,String txt) {
			Image iconnn = new Image(icon);
			setSize(iconnn.getWidth(), iconnn.getHeight());
			addActor(iconnn);
			Label text = new Label(txt, Assets.shared().lblStyle50);
			addActor(text);
			text.setSize(getWidth(), 50);
			text.setAlignment(Align.center);
			text.setPosition(0, -text.getHeight());
			setTouchable(Touchable.disabled);
			
		}
	}
}
