/*
 * Builds the fast-lottery panel as a scene2d group shown over the game; it can be dragged and
 * switched between full size and a 0.6-scale mini view. Calls driven by the server set the
 * countdown, the round number and the result on the live board. btnLSKQ asks the server for past
 * draws, which are then browsed through lichSuKQSieuTocs with back and next. The bet lists, the
 * history and the odds are static, so every instance shares them. onHide tells the server, then
 * clears the lists and boards and hides the panel.
 */
package xoso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Assets;
import onjo.RequestSender;

import xoso.xosothuong.GameButton;

/**
 * Draggable popup for the fast lottery. The live result board and the history board swap in the
 * same spot. Mini mode shrinks the whole panel to 0.6 scale.
 */
public class LotteryState extends Group{

	public static OddsInfo[] heso;

	/**
	 * These lists are static, so every instance shares them. reset() clears these five but not the
	 * history or current-bet lists.
	 */
	public static ArrayList<String> listLo2so = new ArrayList<>();
	public static ArrayList<String> listLo3so = new ArrayList<>();
	public static ArrayList<String> listDedau = new ArrayList<>();
	public static ArrayList<String> listDe = new ArrayList<>();
	public static ArrayList<String> listBacang = new ArrayList<>();
	/**
	 * cur_phien and listLSHienTai are not written or read in this class; lichSuKQSieuTocs is only
	 * read, by nextLS and backLS.
	 */
	public static String cur_phien = "";
	public static ArrayList<BetRecordItem> listLSHienTai =new ArrayList<>();
	public static ArrayList<DrawResult> lichSuKQSieuTocs = new ArrayList<>();
	/**
	 * indexLS is a position in lichSuKQSieuTocs. When nextLS reaches maxLS, the live board comes
	 * back.
	 */
	public static int indexLS =0;
	public static int maxLS =0;
	/**
	 * Records the current mode so that a tap on the board can flip it.
	 */
	private boolean isMini; 
	public MainGame mainGame;
	/**
	 * Set while dragging so the board's click listener can tell a drag from a tap.
	 */
	private
	boolean isPan;

	/**
	 * True between onShow and onHide; nothing in this class reads it.
	 */
	public boolean isShow;
	Image bgNen;
	public ResultBoard bangKQ;
	public ResultBoard bangLSKQ;
	public CurrentBetsPanel lichSuVanHienTai;
	public CountdownTimer timeLoto;
	public Label lblPhien;
	public Label lblPhienLSKQ;
	public GameButton btnMua;
	public GameButton btnLSKQ;
	public GameButton btnNext;
	public GameButton btnBack;
	public GameButton btnThongke;
	public GameButton btnLichSu;
	public UserInfoGroup groupUser;
	
	public LotteryState(final MainGame mainGame) {
		this.mainGame = mainGame;
		// Dragging moves the panel while keeping it inside the screen
		actorGestureListener = new ActorGestureListener(){
			// Keeps the scaled panel inside the virtual screen. For example, width 1000 at scale
			// 0.6 is 600 wide, so on a 1280-wide screen mX is capped at 680.
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				// The base pan runs first, then the flag marks this gesture as a drag.
				super.pan(event, x, y, deltaX, deltaY);
				isPan = true;
				// The new position is the old one plus this event's drag delta.
				float mX = (float) (getX() + deltaX);
				float mY = (float) (getY() + deltaY);
				// Strictly inside the bounds means the position is kept. Touching or crossing an
				// edge clamps to it.
				if (mX > 0 && (mX + getWidth() * getScaleX()) < MainGame._WIDTH_v) {

				} else {
					if (mX < 0)
						mX = 0;
					else if ((mX + getWidth() * getScaleX()) > MainGame._WIDTH_v)
						mX = MainGame._WIDTH_v - getWidth()* getScaleX();
				}
				if (mY > 0 && (mY + getHeight() * getScaleY()) < MainGame._HEIGHT_v) {

				} else {
					if (mY < 0)
						mY = 0;
					else if ((mY + getHeight() * getScaleY()) > MainGame._HEIGHT_v)
						mY = MainGame._HEIGHT_v - getHeight()* getScaleY();
				}
				setPosition(mX, mY);
			}
			
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Nothing is added on touch-down; only the base listener runs.
				super.touchDown(event, x, y, pointer, button);
				
			};
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				
				// Touch-up reaches the board image before bubbling to this group, so the board's
				// click still sees isPan from the drag.
				isPan = false;
			};

		};
		
		addListener(actorGestureListener);
		
		bgNen = new Image(Assets.shared().atlasSlot2.findRegion("nenpopup"));
		// Drawn at 55% opacity to dim what lies behind the panel.
		bgNen.getColor().a = 0.55f;
		addActor(bgNen);
		// Dims far past any screen edge once centered on the panel. Mini mode scales it to 0 so
		// nothing behind is dimmed.
		bgNen.setSize(5000, 5000);
		// Tapping outside the board minimizes the panel
		bgNen.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				setMini(true);
			}
		});
		
		Image bg = new Image(Assets.shared().atlasXoso.findRegion("bg_bang"));
		bg.setSize(bg.getWidth() * 2, bg.getHeight() *2);
		addActor(bg);
		// Every later position uses the panel size, so it must be set from the doubled background
		// first.
		setSize(bg.getWidth(), bg.getHeight());
		bg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A drag that ends on the board must not toggle mini mode.
				if (!isPan) {
					setMini(!isMini);
				}
			}
		});
		// Centers the 5000-square dimmer on the panel, so its corner sits at half the panel size
		// minus 2500 on each axis.
		bgNen.setPosition(getWidth() / 2 - bgNen.getWidth() / 2, getHeight() / 2 - bgNen.getHeight() / 2);
		
		bangKQ = new ResultBoard();
		// Not touchable, so taps fall through to the board image and toggle mini mode.
		bangKQ.setTouchable(Touchable.disabled);
		addActor(bangKQ);
		// Most other widgets are positioned from this board's corners and center, so this position
		// anchors the layout.
		bangKQ.setPosition(37, 55);
		
		bangLSKQ = new ResultBoard();
		bangLSKQ.setTouchable(Touchable.disabled);
		addActor(bangLSKQ);
		// Shares the live board's spot; setLSKQ shows only one of the two.
		bangLSKQ.setPosition(bangKQ.getX(), bangKQ.getY());
		bangLSKQ.setVisible(false);
		
		lichSuVanHienTai = new CurrentBetsPanel();
		lichSuVanHienTai.setTouchable(Touchable.disabled);
		addActor(lichSuVanHienTai);
		// The current-bets panel's right edge is 70 units in from the panel's right, and its top
		// lines up with the board's top.
		lichSuVanHienTai.setPosition(getWidth() - lichSuVanHienTai.getWidth() - 70, bangKQ.getY(Align.top) - lichSuVanHienTai.getHeight());
		
		timeLoto = new CountdownTimer() {

			@Override
			public void runTimeover() {
				
			}
		};
		
		addActor(timeLoto);
		// Starts at 300 until onBeginCuoc or setTimeNhanKQ sets the real time.
		timeLoto.setCountDown(300f);
		timeLoto.setPosition(bangKQ.getX(Align.center) -timeLoto.getWidth()/2, bangKQ.getY(Align.top) - timeLoto.getHeight());
		
		addActor(lblPhien = new Label("#109568", Assets.shared().lblStyleLoaibai));
		lblPhien.setTouchable(Touchable.disabled);
		lblPhien.setSize(120, timeLoto.getHeight());
		// Align value 1 is center: the round label starts 100 units right of the board's center
		// and 10 above its top.
		lblPhien.setPosition(bangKQ.getX(1) + 100, bangKQ.getY(Align.top) + 10);
		
		addActor(lblPhienLSKQ = new Label("#109568", Assets.shared().lblStyleLoaibai));
		lblPhienLSKQ.setTouchable(Touchable.disabled);
		lblPhienLSKQ.setVisible(false);
		lblPhienLSKQ.setSize(lblPhien.getWidth(), lblPhien.getHeight());
		lblPhienLSKQ.setAlignment(Align.center);
		// The history round label is centered over the board, at the countdown's height.
		lblPhienLSKQ.setPosition(bangLSKQ.getX(Align.center) - lblPhienLSKQ.getWidth()/2, timeLoto.getY());
		
		// Opens the buy dialog. Its position below uses Align value 16, the board's right edge,
		// with the button's bottom 30 units up.
		addActor(btnMua = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua")) {
			@Override
			public void precessClicked() {
				LotteryState.this.mainGame.mainScreen.getDialogMuaXSSieuToc().onShow();
			}
		});
		// Centered between the board's right edge and the panel's right edge.
		btnMua.setPosition(bangKQ.getX(16) + (getWidth() - bangKQ.getX(16))/2 - btnMua.getWidth()/2, 30);
		
		addActor(btnLSKQ = new GameButton(Assets.shared().atlasXoso.findRegion("btn_back")) {
			@Override
			public void precessClicked() {
				// Only sends the request; nothing in this class fills lichSuKQSieuTocs or sets
				// maxLS.
				RequestSender.onGetLSKQXSSieuToc();
			}
		});
		
		btnNext = new GameButton(Assets.shared().atlasXoso.findRegion("btn_next")) {
			@Override
			public void precessClicked() {
				LotteryState.this.nextLS();
			}
		};
		btnNext.setVisible(false);
		addActor(btnNext);
		btnBack = new GameButton(Assets.shared().atlasXoso.findRegion("btn_back")) {
			@Override
			public void precessClicked() {
				LotteryState.this.backLS();
			}
		};
		btnBack.setVisible(false);
		addActor(btnBack);
		btnBack.setPosition(bangLSKQ.getX(), bangLSKQ.getY(Align.top) - btnBack.getHeight() - 2);
		// btnBack sits at the history board's left edge, 2 units below its top. btnNext is on the
		// same line, with its right edge on the board's right edge.
		btnNext.setPosition(bangLSKQ.getX(16) - btnNext.getWidth(), btnBack.getY());
		// Sits where btnBack sits; setLSKQ shows one or the other.
		btnLSKQ.setPosition(btnBack.getX(), btnBack.getY());
		
		
		addActor(btnThongke = new GameButton(Assets.shared().atlasXoso.findRegion("btn_thongke")) {
			@Override
			public void precessClicked() {
				// The statistics request is sent before the dialog opens.
				RequestSender.onGetThongkeXSSieuToc();
				LotteryState.this.mainGame.mainScreen.getDialogThongKeXSSieuToc().onShow();
			}
		});
		
		addActor(btnLichSu = new GameButton(Assets.shared().atlasXoso.findRegion("btn_lichsu")) {
			@Override
			public void precessClicked() {
				LotteryState.this.mainGame.mainScreen.getDialogLSXSSieuToc().onShow();
			}
		});
		// Both buttons are vertically centered 15 units below the panel's bottom edge, one on each
		// side of the board's center.
		btnLichSu.setPosition(bangKQ.getX(1)+ 50, -btnLichSu.getHeight()/2 -15);
		btnThongke.setPosition(bangKQ.getX(1) - btnThongke.getWidth() + 40 , btnLichSu.getY());
		
		groupUser = new UserInfoGroup();
		groupUser.setTouchable(Touchable.disabled);
		addActor(groupUser);
		// Align value 2 is top: the user info starts at the current-bets panel's top edge, 10
		// units in, and is drawn at 0.9 scale.
		groupUser.setPosition(lichSuVanHienTai.getX() + 10, lichSuVanHienTai.getY(2));
		groupUser.setScale(0.9f);
		
		GameButton btnClose = new GameButton("ic_x") {
			@Override
			public void precessClicked() {
				LotteryState.this.onHide();
			}
		};
		addActor(btnClose);
		// The close button sits at the top-right and pokes out above the panel's top by half its
		// height minus 10.
		btnClose.setPosition(getWidth() - btnClose.getWidth(), getHeight() - btnClose.getHeight() / 2 - 10);
		
	}
	private ActorGestureListener actorGestureListener;
	
	/**
	 * Opens a betting round: sets the countdown and the round text, and clears the previous result
	 * from the live board.
	 */
	public void onBeginCuoc(int time, String phien) {
		timeLoto.setCountDown(time);
		// Black while bets are open, red while waiting for the result.
		timeLoto.lblTime.setColor(Color.BLACK);
		lblPhien.setText(phien);
		bangKQ.reset();
	}
	
	public void setTimeNhanKQ(int time) {
		timeLoto.setCountDown(time);
		timeLoto.lblTime.setColor(Color.RED);
	}
	
	/**
	 * Same as the one-argument form, but also replaces the round text.
	 */
	public void setTimeNhanKQ(int time, String phien) {
		timeLoto.setCountDown(time);
		timeLoto.lblTime.setColor(Color.RED);
		lblPhien.setText(phien);
	}
	
	public void onShowKQ(int indexNhaCai, String mangkq) {
		// While a past draw is on screen the live board is hidden, so this result only appears
		// once setLSKQ(null) brings the live board back.
		bangKQ.onShowKQ(indexNhaCai, mangkq);
	}
	
	public void reset() {

		listLo2so.clear();
		listLo3so.clear();
		listDedau.clear();
		listDe.clear();
		listBacang.clear();
		// The view returns to the live board before both boards are cleared; indexLS and maxLS are
		// left as they are.
		setLSKQ(null);
		bangKQ.reset();
		bangLSKQ.reset();
	}
	
	/**
	 * Null shows the live board and its controls; a result shows that past draw with back and
	 * next.
	 */
	public void setLSKQ(DrawResult ketqua) {
		if (ketqua == null) {
			bangKQ.setVisible(true);
			btnLSKQ.setVisible(true);
			lblPhien.setVisible(true);
			timeLoto.setVisible(true);
			bangLSKQ.setVisible(false);
			btnBack.setVisible(false);
			btnNext.setVisible(false);
			lblPhienLSKQ.setVisible(false);
		} else {
			bangKQ.setVisible(false);
			btnLSKQ.setVisible(false);
			lblPhien.setVisible(false);
			timeLoto.setVisible(false);
			bangLSKQ.setVisible(true);
			btnBack.setVisible(true);
			btnNext.setVisible(true);
			lblPhienLSKQ.setVisible(true);
			
			lblPhienLSKQ.setText(ketqua.phien);
			bangLSKQ.setLSKQ(ketqua.kq);
		}
	}
	
	/**
	 * With maxLS 3 and index 2, the next step makes it 3 and the live board returns.
	 */
	public void nextLS() {
		indexLS++;
		// With maxLS 0, the first step already returns to the live board.
		if (indexLS >= maxLS) {
			setLSKQ(null);
		} else {
			// The index must be below lichSuKQSieuTocs.size(); this relies on maxLS not exceeding
			// that size.
			setLSKQ(lichSuKQSieuTocs.get(indexLS));
		}
	}
	
	/**
	 * At the first entry the index stays at 0 and the view is unchanged.
	 */
	public void backLS() {
		// For example, with index 2 one step back shows entry 1.
		indexLS--;
		if (indexLS < 0) {
			indexLS = 0;
		} else {
			setLSKQ(lichSuKQSieuTocs.get(indexLS));
		}
	}
	
	public void onHide() {
		// The server is told before local state and the boards are cleared.
		RequestSender.onExitXS();
		reset();
		setVisible(false);
		isShow = false;
	}
	
	public void onShow(boolean isMini) {
		
		// User info is refreshed on the render thread on the next frame.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				groupUser.setNewInfo_user();
			}
		});
		
		setVisible(true);
		// For example, in mini mode a 1000-wide panel on a 1280-wide screen is 600 wide and ends
		// up at x 340.
		setMini(isMini);
		isShow = true;
		toFront();
		// Keeps the mini game icon drawn above this panel.
		mainGame.mainScreen.geticonMiniGame().toFront();
		// Centering uses the scaled size, so it must follow setMini.
		setPosition(MainGame._WIDTH_v / 2 - getScaleX() * getWidth() / 2, MainGame._HEIGHT_v / 2 - getScaleY() * getHeight() / 2);
	}
	
	public void setMini(boolean mini) {
		isMini = mini;
		// The panel and icon come to the front every time mini mode changes.
		toFront();
		mainGame.mainScreen.geticonMiniGame().toFront();
		if (isMini) {
			// No origin is set here, so by the scene2d default the panel shrinks toward its
			// bottom-left corner.
			setScale(0.6f);
			bgNen.setScale(0);
		} else {
			setScale(1);
			// Back at full size, the dimmer is restored, and a tap on it switches to mini again.
			bgNen.setScale(1);
		}
	}
}
