/*
 * Builds a scene2d popup with a vertical tab strip on the left and four content groups stacked on
 * the same panel on the right, of which setTab shows exactly one. initGroup creates every actor
 * once, and onShow and hideTab rely on those actors existing. On each show, hideTab rebuilds the
 * tab strip from the GameManager.status flags, and onShow then activates the first enabled tab in
 * a fixed priority order. The card and phone top-up groups fill their select boxes from this
 * class's static maps and key arrays. They repoint the shared static maps giftThecao and napThecao
 * at the selected carrier's data, so the value listener, the price table and the submit button all
 * read the same entries. The two form groups check their text fields in a fixed order and pass the
 * values to RequestSender.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List.ListStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox.SelectBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.LinkedHashMap;

import onjo.MainGame;
import onjo.Assets;
import onjo.CustomTextField;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.ChildScreenListener;

/**
 * Dialog group whose static fields are shared by every instance and read by the inner groups; only
 * the instance fields hold actors.
 */
public class Tumlulm extends DialogGroup {

	/**
	 * Enabled state of each tab, indexed by the TAB_ constants. hideTab overwrites entries 0, 1
	 * and 3 on every call, but never entry 2, so the card tab stays enabled unless this public
	 * array is changed directly; that is why onShow can fall back to it.
	 */
	public static boolean[] isTab = new boolean[] { false, false, true, false };
	
	/**
	 * Indexes into isTab and the values setTab accepts; hideTab also adds the tab buttons to the
	 * strip in this same numeric order.
	 */
	public static final int TAB_CHUYEN_KHOAN = 0, TAB_MOMO = 1,
			TAB_THE_CAO = 2, TAB_NAP_DT = 3;

	private Image bkg;
	private GameButton btn_the_cao, btn_nap_dt, btnChuyenKhoan, btnMomo,btnLichSuGiaoDich;
	private GroupTheCaoDT groupTheCao;
    private GroupMomo groupMomo;
	private GroupNapDienThoai groupNapDienThoai;
	private GroupChuyenKhoan groupChuyenKhoan;

	/**
	 * Carrier names used both as select-box items and as case labels; a final String field
	 * initialised with a literal is a constant variable, which is what lets the switch statements
	 * below use these fields as labels.
	 */
	private final String VIETTEL = "Viettel";
	private final String MOBI = "Mobifone";
	private final String VINA = "Vinaphone";

	/**
	 * Card data per carrier, keyed by the strings in the matching menhGia array. giftThecao is
	 * reassigned by initMenhgia to whichever carrier map is selected, so the value-box listener
	 * and the price table both read the selected carrier's entries through it.
	 */
	public static LinkedHashMap<String, CardInfo> giftThecao = new LinkedHashMap<String, CardInfo>();
	public static LinkedHashMap<String, CardInfo> giftViettel = new LinkedHashMap<String, CardInfo>();
	public static LinkedHashMap<String, CardInfo> giftMobi = new LinkedHashMap<String, CardInfo>();
	public static LinkedHashMap<String, CardInfo> giftVina = new LinkedHashMap<String, CardInfo>();

	/**
	 * Keys of the card maps in display order; initBangMenhgia reads them by row index, so each
	 * array needs at least as many keys as its map has entries, and every one of those keys must
	 * be in the map.
	 */
	public static Array<String> menhGiaViettel = new Array<String>();
	public static Array<String> menhGiaMobi = new Array<String>();
	public static Array<String> menhGiaVina = new Array<String>();

	/**
	 * Same arrangement for the phone top-up tab with PHaitinh entries; napThecao is repointed by
	 * GroupNapDienThoai.initMenhgia.
	 */
	public static LinkedHashMap<String, PHaitinh> napThecao = new LinkedHashMap<String, PHaitinh>();
	public static LinkedHashMap<String, PHaitinh> napViettel = new LinkedHashMap<String, PHaitinh>();
	public static LinkedHashMap<String, PHaitinh> napMobi = new LinkedHashMap<String, PHaitinh>();
	public static LinkedHashMap<String, PHaitinh> napVina = new LinkedHashMap<String, PHaitinh>();

	/**
	 * Top-up keys in display order, read by row index in initBangMenhgiaNap under the same length
	 * and membership rule as the card arrays.
	 */
	public static Array<String> menhGiaNapViettel = new Array<String>();
	public static Array<String> menhGiaNapMobi = new Array<String>();
	public static Array<String> menhGiaNapVina = new Array<String>();

	/**
	 * Carrier switches for the top-up tab; initNapDT reads index 2 for VIETTEL, index 0 for MOBI
	 * and index 1 for VINA, and lists the enabled ones in that order.
	 */
	public static boolean[] VISIBLE_MANG = new boolean[] { false, false, false };
	private Table tableTab;
	private ScrollPane scrollPaneTab;

	/**
	 * Maps each display string in the bank select box to the code that chuyenkhoan sends with
	 * onRutBank; listSelectBox holds those display strings in list order. This class only reads
	 * both collections.
	 */
	public static LinkedHashMap<String, String> listBanks = new LinkedHashMap<String,String>();
	public static Array<String> listSelectBox = new Array<String>();
	
	public Tumlulm(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * Runs each time the popup opens and must follow initGroup. Tab priority is bank transfer,
	 * then TAB_MOMO, then the card tab. Example: bankRut false and momoRut true make hideTab set
	 * isTab[0] to false and isTab[1] to true, so setTab(TAB_MOMO) runs.
	 */
	public void onShow() {
		hideTab();
		if(isTab[TAB_CHUYEN_KHOAN]){
			setTab(TAB_CHUYEN_KHOAN);
		}else if(isTab[TAB_MOMO]){
			setTab(TAB_MOMO);
		}else{
			setTab(TAB_THE_CAO);
		}
		// The card carrier list is built lazily; isinit stays true until clearThecao, so later
		// opens keep the lists built earlier instead of rebuilding them.
		if (!groupTheCao.isinit) {
			initThecao();
		}
	}

	/**
	 * Copies the server status flags into isTab and rebuilds the tab strip. Clearing the table
	 * first keeps buttons from piling up across repeated opens; each enabled button then gets its
	 * own row with 20 units of spacing.
	 */
	public void hideTab(){
		// napdt is numeric: zero hides the top-up tab and any other value shows it.
		if (GameManager.status.napdt == 0) {
			isTab[TAB_NAP_DT] = false;
		} else {
			isTab[TAB_NAP_DT] = true;
		}
		isTab[TAB_CHUYEN_KHOAN] = GameManager.status.bankRut;
		isTab[TAB_MOMO] = GameManager.status.momoRut;
	
		tableTab.clear();

		if (isTab[TAB_CHUYEN_KHOAN])tableTab.add(btnChuyenKhoan).space(20).row();
		if (isTab[TAB_MOMO])tableTab.add(btnMomo).space(20).row();
		 	if (isTab[TAB_THE_CAO])tableTab.add(btn_the_cao).space(20).row();
		if (isTab[TAB_NAP_DT])tableTab.add(btn_nap_dt).space(20).row();
	}

	@Override
	public void initGroup() {
		// Fixed 1635x889 frame. The group takes the frame's size and puts its origin at the
		// centre, which is the pivot for any scale or rotation applied to the group.
		bkg = new Image(Assets.shared().ninepath_Popup);
		bkg.setSize(1635, 889);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Image bkg_content = new Image(Assets.shared().ninepath_Popup_bg);
		bkg_content.setSize(1310, 761);
		// Inner panel aligned to the right: x = 1635 - 1310 - 20 = 305, y = 25. All four content
		// groups are 1310x761 and are later placed at this same corner, so each one covers the
		// panel exactly.
		bkg_content.setPosition(getWidth() - bkg_content.getWidth() - 20, 25);

		Image title = new Image(Assets.shared().atlasMain
				.findRegion("popup_bg_title"));
		title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight()
				- title.getHeight() + 40);

		final Image txt = new Image(Assets.shared().atlasMain
				.findRegion("txt_ruttien"));

		GameButton button_close = new GameButton("ic_x") {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		}; 

		// The title text ignores touch so taps pass to the actors beneath; it is centred on the
		// title image and raised 20 units.
		txt.setTouchable(Touchable.disabled);
		txt.setPosition(title.getX(Align.center), title.getY(Align.center)
				+ 20, Align.center);
		// The close button is centred on the frame's top-right corner, then lowered 10 units.
		button_close.setPosition(
				bkg.getX(Align.right) - button_close.getWidth() / 2,
				bkg.getY(Align.top) - button_close.getHeight() / 2 - 10);

		// Actors added later draw on top, so the frame goes first and the close button last.
		addActor(bkg);
		addActor(bkg_content);
		addActor(title);
		addActor(txt);
		addActor(button_close);

		// The tab strip is a top-aligned table inside a scroll pane; setScrollingDisabled(true,
		// false) turns off horizontal scrolling and leaves vertical scrolling on.
		tableTab = new Table();
		tableTab.align(Align.top);
		scrollPaneTab = new ScrollPane(tableTab);
		scrollPaneTab.setScrollingDisabled(true, false);

		scrollPaneTab.setSize(242, 720);
		addActor(scrollPaneTab);
		// Tops the tab column with the inner panel: y = (25 + 761) - 720 = 66 at x = 20, which
		// places it in the margin left of the panel.
		scrollPaneTab.setPosition(20, bkg_content.getY(Align.top)
				- scrollPaneTab.getHeight());
		// Each tab button only calls setTab with its index. Its disabled image is the skin
		// drawable named like the constructor argument, so the active tab, which setTab disables,
		// keeps the same picture.
		btn_the_cao = new GameButton("popup_dt_btn_thecao") {

			@Override
			public void precessClicked() {
				setTab(TAB_THE_CAO);
			}
		};
		btn_the_cao.setImgDisable(Assets.shared().skinMain
				.getDrawable("popup_dt_btn_thecao"));

		btn_nap_dt = new GameButton("popup_dt_btn_napdt") {
			@Override
			public void precessClicked() {
				setTab(TAB_NAP_DT);

			}
		};
		btn_nap_dt.setImgDisable(Assets.shared().skinMain
				.getDrawable("popup_dt_btn_napdt"));
		
		btnChuyenKhoan = new GameButton("popup_nap_btn_chuyenkhoan") {
			
			@Override
			public void precessClicked() {
				setTab(TAB_CHUYEN_KHOAN);
			}
		};
		btnChuyenKhoan.setImgDisable(Assets.shared().skinMain
				.getDrawable("popup_nap_btn_chuyenkhoan"));
		
		btnMomo = new GameButton("popup_nap_btn_momo") {
			
			@Override
			public void precessClicked() {
				setTab(TAB_MOMO);
			}
		};
		btnMomo.setImgDisable(Assets.shared().skinMain
				.getDrawable("popup_nap_btn_momo"));

		// The content groups are inner classes, so their constructors read mainGame through this
		// outer instance; the groups are built here, after the tab buttons.
		groupTheCao = new GroupTheCaoDT();
		groupNapDienThoai = new GroupNapDienThoai();
		groupChuyenKhoan = new GroupChuyenKhoan();
		groupMomo = new GroupMomo();

		// All four tab buttons take btn_the_cao's size so the strip's rows line up; the first call
		// simply reapplies that button's own size.
		btn_the_cao.setSize(btn_the_cao.getWidth(), btn_the_cao.getHeight());
		btnChuyenKhoan.setSize(btn_the_cao.getWidth(), btn_the_cao.getHeight());
		btn_nap_dt.setSize(btn_the_cao.getWidth(), btn_the_cao.getHeight());
		btnMomo.setSize(btn_the_cao.getWidth(), btn_the_cao.getHeight());

		// Every content group shares the inner panel's origin, (305, 25), so switching tabs swaps
		// content in place.
		groupTheCao.setPosition(bkg_content.getX(), bkg_content.getY());
		groupNapDienThoai.setPosition(groupTheCao.getX(), groupTheCao.getY());
		groupChuyenKhoan.setPosition(groupTheCao.getX(), groupTheCao.getY());
		groupMomo.setPosition(groupTheCao.getX(), groupTheCao.getY());

		// All groups start hidden, and setTab reveals one; they are added after the panel and tab
		// strip so they draw above them.
		groupTheCao.setVisible(false);
		groupChuyenKhoan.setVisible(false);
		groupMomo.setVisible(false);
		groupNapDienThoai.setVisible(false);

		addActor(groupTheCao);
		addActor(groupNapDienThoai);
		addActor(groupChuyenKhoan);
		addActor(groupMomo);
		
		// The history button calls RequestSender.onGetLSGD with no arguments; it is scaled by 1.3
		// and placed 20 units left of the close button, centred on it vertically.
		addActor(btnLichSuGiaoDich = new GameButton("pk_lichsu") {
			@Override
			public void precessClicked() {
				RequestSender.onGetLSGD();
			}
		});
		btnLichSuGiaoDich.setSize(btnLichSuGiaoDich.getWidth()*1.3f,btnLichSuGiaoDich.getHeight()*1.3f);
		btnLichSuGiaoDich.setPosition(button_close.getX()-btnLichSuGiaoDich.getWidth()-20, button_close.getY(Align.center)-btnLichSuGiaoDich.getHeight()/2);
	}

	/**
	 * Makes one tab active by disabling its button, enabling the other three and showing only its
	 * group. The transfer and TAB_MOMO groups are reset on every selection, which wipes typed
	 * input. The top-up group builds its carrier list only when isinit is false. The card group is
	 * neither reset nor built here, because onShow handles that. An index that matches no case
	 * changes nothing.
	 */
	private void setTab(int index) {
		switch (index) {
		case Tumlulm.TAB_CHUYEN_KHOAN:
			btn_the_cao.setDisabled3(false);
			btn_nap_dt.setDisabled3(false);
			btnChuyenKhoan.setDisabled3(true);
			btnMomo.setDisabled3(false);

			groupTheCao.setVisible(false);
			groupNapDienThoai.setVisible(false);
			groupMomo.setVisible(false);
			groupChuyenKhoan.setVisible(true);
			groupChuyenKhoan.reset();
		break;
		case Tumlulm.TAB_MOMO:


			btn_the_cao.setDisabled3(false);
			btn_nap_dt.setDisabled3(false);
			btnChuyenKhoan.setDisabled3(false);
			btnMomo.setDisabled3(true);

			groupTheCao.setVisible(false);
			groupNapDienThoai.setVisible(false);
			groupChuyenKhoan.setVisible(false);
			groupMomo.setVisible(true);
			groupMomo.reset();
		break;
		case Tumlulm.TAB_NAP_DT:
			btn_the_cao.setDisabled3(false);
			btn_nap_dt.setDisabled3(true);
			btnChuyenKhoan.setDisabled3(false);
			btnMomo.setDisabled3(false);

			// Lazy build: initNapDT runs on the first selection after construction or after
			// clearNapDT.
			if (!groupNapDienThoai.isinit) {
				initNapDT();
			}
			groupTheCao.setVisible(false);
			groupNapDienThoai.setVisible(true);
			groupChuyenKhoan.setVisible(false);
			groupMomo.setVisible(false);
			break;
		case Tumlulm.TAB_THE_CAO:
			btn_the_cao.setDisabled3(true);
			btn_nap_dt.setDisabled3(false);
			btnChuyenKhoan.setDisabled3(false);
			btnMomo.setDisabled3(false);

			groupTheCao.setVisible(true);
			groupNapDienThoai.setVisible(false);
			groupChuyenKhoan.setVisible(false);
			groupMomo.setVisible(false);
			break;
		}
	}

	/**
	 * Delegates to the card group and sets its isinit, so onShow skips the rebuild afterwards.
	 */
	public void initThecao() {
		groupTheCao.initThecao();
	}

	/**
	 * Only lowers the flag; the card carrier list is rebuilt on the next onShow.
	 */
	public void clearThecao() {
		groupTheCao.clearThecao();
	}

	/**
	 * Delegates to the top-up group; also called from setTab the first time TAB_NAP_DT is chosen.
	 */
	public void initNapDT() {
		groupNapDienThoai.initNapDT();
	}

	/**
	 * Lowers the top-up flag, so the next setTab(TAB_NAP_DT) runs initNapDT again.
	 */
	public void clearNapDT() {
		groupNapDienThoai.clearNapDT();
	}
	/**
	 * Reloads the bank select box from listSelectBox and clears the three bank form fields.
	 */
	public void initListBank(){
		groupChuyenKhoan.initListBank();
	}

	/**
	 * Trims and parses an amount. Any text that is not a long, such as letters, a decimal point or
	 * a value beyond the long range, yields -1, so the callers' "<= 0" test rejects it together
	 * with zero and negatives. Example: " 50000 " gives 50000 and "5.000" gives -1.
	 */
	private static long parseSoTien(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	/**
	 * Card tab: a carrier box, a value box, a balance row, a price row and a submit button, with a
	 * price table on the right. Flow: initThecao lists carriers; the carrier listener calls
	 * initMenhgia, which repoints giftThecao and fills the values; the value listener calls
	 * chonThe, which stores the card and shows its price.
	 */
	private class GroupTheCaoDT extends Group {

		/**
		 * Carriers offered in the box, rebuilt by initThecao in the fixed order VIETTEL, MOBI,
		 * VINA.
		 */
		Array<String> list_nhamang = new Array<String>();
		private String mangChon;
		private CardInfo gift;
		private SelectBox<String> boxNhaMang, boxMenhGia;
		private Label moneytong, giaban;
		private GameButton btnDoithuong;
		/**
		 * Balance last written to moneytong; act compares the live balance against it so the label
		 * is reformatted only when the balance changes.
		 */
		private long money = 0;
		/**
		 * Read through the outer class by onShow to decide whether initThecao must run.
		 */
		private boolean isinit = false;
		private GroupBangMenhGia groupBangMenhGia;

		/**
		 * The group has the inner panel's size so that its child coordinates are panel-relative.
		 */
		public GroupTheCaoDT() {
			setSize(1310, 761);

			NinePatch ninePath = new NinePatch(Assets.shared().atlasMain
					.findRegion("textbox-popup"), 50, 50, 50, 50);
			NinePatchDrawable newDrawable2 = new NinePatchDrawable(ninePath);

			NinePatch ninePathNor = new NinePatch(Assets.shared().atlasMain
					.findRegion("textbox-popup"), 50, 50, 50, 50);

			NinePatchDrawable newDrawable = new NinePatchDrawable(ninePathNor);
			ninePath = new NinePatch(Assets.shared().atlasMain
					.findRegion("popup-dropdown-1"), 15, 15, 15, 15);
			NinePatchDrawable newDrawable1 = new NinePatchDrawable(ninePath);

			ScrollPaneStyle scrollPaneStyle = new ScrollPaneStyle(newDrawable2,
					Assets.shared().skinMain.getDrawable("popup-sms-4"),
					Assets.shared().skinMain.getDrawable("popup-sms-3"),
					Assets.shared().skinMain.getDrawable("popup-sms-4"),
					Assets.shared().skinMain.getDrawable("popup-sms-3"));
			ListStyle listStyle = new ListStyle(Assets.shared().font40,
					Color.valueOf("ffc600"), Color.valueOf("ffffff"),
					newDrawable1);
			// The closed box uses the text-box patch, the drop-down pane reuses it as background,
			// and the list highlights the selected row with the drop-down patch; in ListStyle the
			// yellow colour is the selected font colour and white the unselected one.
			SelectBoxStyle boxStyle = new SelectBoxStyle(
					Assets.shared().font40, Color.valueOf("ffffff"),
					newDrawable, scrollPaneStyle, listStyle);
			boxNhaMang = new SelectBox<String>(boxStyle);
			addActor(boxNhaMang);
			boxNhaMang.setSize(560, 112);
			// The carrier list shows up to 3 rows, one per carrier constant, and the value list up
			// to 5 before it scrolls.
			boxNhaMang.setMaxListCount(3);
			// A carrier change stores the name in mangChon before initMenhgia runs; the price
			// table reads mangChon to choose its key array, so this order matters.
			boxNhaMang.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					mangChon = boxNhaMang.getSelected();
					initMenhgia(mangChon);
				}
			});

			boxMenhGia = new SelectBox<String>(boxStyle);
			addActor(boxMenhGia);
			boxMenhGia.setSize(560, 112);
			boxMenhGia.setMaxListCount(5);
			// Looks up the selected key in whichever map giftThecao currently points to; a missing
			// key gives null, which chonThe stores as no card.
			boxMenhGia.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					chonThe(giftThecao.get(boxMenhGia.getSelected()));
				}
			});

			Image imgSoDT = new Image(newDrawable2);
			Image imgChietKhau = new Image(newDrawable2);

			addActor(imgSoDT);
			addActor(imgChietKhau);

			imgSoDT.setSize(boxNhaMang.getWidth(), boxNhaMang.getHeight());
			imgChietKhau.setSize(imgSoDT.getWidth(), imgSoDT.getHeight());

			// Stacks rows downward from the top with 10-unit gaps, all at x = 35: balance row y =
			// 761 - 112 - 20 = 629, carrier box 507, value box 385, price row 263.
			imgSoDT.setPosition(35, getHeight() - imgSoDT.getHeight() - 20);
			boxNhaMang.setPosition(imgSoDT.getX(),
					imgSoDT.getY() - boxNhaMang.getHeight() - 10);
			boxMenhGia.setPosition(imgSoDT.getX(),
					boxNhaMang.getY() - boxMenhGia.getHeight() - 10);
			imgChietKhau.setPosition(imgSoDT.getX(),
					boxMenhGia.getY() - imgChietKhau.getHeight() - 10);

			Image img1 = new Image(Assets.shared().atlasMain
					.findRegion("dropdownlist"));
			addActor(img1);
			img1.setTouchable(Touchable.disabled);
			// Arrow icons sit 20 units inside the right end of each box and ignore touch, so taps
			// reach the box under them.
			img1.setPosition(boxNhaMang.getX(Align.right) - img1.getWidth()
					- 20, boxNhaMang.getY(Align.center) - img1.getHeight() / 2
					+ 4);

			Image img2 = new Image(Assets.shared().atlasMain
					.findRegion("dropdownlist"));
			addActor(img2);
			img2.setTouchable(Touchable.disabled);
			img2.setPosition(boxMenhGia.getX(Align.right) - img2.getWidth()
					- 20, boxMenhGia.getY(Align.center) - img2.getHeight() / 2
					+ 4);

			// The caption is shifted 50 right and left-aligned, and the value is shifted 50 left
			// and right-aligned within the same 560-wide row, giving a 50-unit inset on both
			// sides; the price row repeats this.
			Label lblSodu = new Label("S\u1ed1 d\u01b0",
					Assets.shared().lblStyle40);
			lblSodu.setSize(imgSoDT.getWidth(), imgSoDT.getHeight());
			lblSodu.setPosition(imgSoDT.getX() + 50, imgSoDT.getY());
			lblSodu.setAlignment(Align.left);
			addActor(lblSodu);

			moneytong = new Label("", Assets.shared().lblStyle40);
			moneytong.setColor(Color.valueOf("ffc600"));
			moneytong.setSize(imgSoDT.getWidth(), imgSoDT.getHeight());
			moneytong.setPosition(imgSoDT.getX() - 50, imgSoDT.getY());
			moneytong.setAlignment(Align.right);
			addActor(moneytong);

			Label chietkhau = new Label("Gi\u00e1 b\u00e1n",
					Assets.shared().lblStyle40);
			chietkhau.setSize(imgChietKhau.getWidth(),
					imgChietKhau.getHeight());
			chietkhau.setPosition(imgChietKhau.getX() + 50,
					imgChietKhau.getY());
			chietkhau.setAlignment(Align.left);
			addActor(chietkhau);

			giaban = new Label("1234", Assets.shared().lblStyle40);
			giaban.setColor(Color.valueOf("ffc600"));
			giaban.setSize(imgChietKhau.getWidth(), imgChietKhau.getHeight());
			giaban.setPosition(imgChietKhau.getX() - 50, imgChietKhau.getY());
			giaban.setAlignment(Align.right);
			addActor(giaban);

			btnDoithuong = new GameButton("btntxt_doithuong") {

				@Override
				public void precessClicked() {
					// Submit rules: a card must be chosen, the balance must cover the card's price
					// plus its balance reserve, and then a confirmation dialog decides whether the
					// request goes out.
					if (gift == null) {
						Tumlulm.this.mainGame.mainScreen.getdialogThongBao().onShow("B\u1ea1n ch\u01b0a ch\u1ecdn th\u1ebb!");
					} else {
						// Example: price 100000, balance 20000 and a balance of 110000 give 110000
						// < 120000, so the message shows and nothing is sent.
						if (GameManager.gI().mainInfo.money < gift.balance
								+ gift.price) {
							Tumlulm.this.mainGame.mainScreen.getdialogThongBao()
									.onShow("B\u1ea1n c\u1ea7n c\u00f3 " + GameManager.formatMoney(gift.price)
											+ " Xu \u0111\u1ed5i th\u01b0\u1edfng v\u00e0 \u00edt nh\u1ea5t "
											+ GameManager.formatMoney(gift.balance)
											+ " Xu duy tr\u00ec t\u00e0i kho\u1ea3n");
							return;
						}
						// The listener reads the gift field when the dialog is dismissed, not when
						// it opens, and sends onSendGift only if Tintunong.onClickOk is set at
						// that moment.
						Tumlulm.this.mainGame.mainScreen.getdialogConfirm().onShow("B\u1ea1n mu\u1ed1n \u0111\u1ed5i " + GameManager.formatMoney(gift.price)
								+ " Xu l\u1ea5y " + gift.name,
								new ChildScreenListener() {
									public void onChildScrDismiss() {
										if (Tintunong.onClickOk)
											RequestSender.onSendGift(
													gift.id, gift.price);
									}
								});
					}
				}
			};
			btnDoithuong.setPosition(
					imgSoDT.getX(Align.center) - btnDoithuong.getWidth() / 2,
					50);
			addActor(btnDoithuong);

			// Price table for cards, level with the top of the balance row: x = 1310 - 650 - 30 =
			// 630, y = 741 - 700 = 41.
			groupBangMenhGia = new GroupBangMenhGia(0);
			addActor(groupBangMenhGia);
			groupBangMenhGia.setPosition(getWidth()
					- groupBangMenhGia.getWidth() - 30,
					imgSoDT.getY(Align.top)
					- groupBangMenhGia.getHeight());
		}

		public void clearThecao() {
			isinit = false;
		}

		/**
		 * Lists only carriers whose GameManager gift lists are not empty, in fixed order, then
		 * selects the first; a change event raised by that selection reaches the carrier listener
		 * and so initMenhgia. With no carriers the index is not set.
		 */
		public void initThecao() {
			isinit = true;
			list_nhamang.clear();
			if (GameManager.gI().giftTheViettel.size() > 0) {
				list_nhamang.add(VIETTEL);
			}
			if (GameManager.gI().giftTheMobi.size() > 0) {
				list_nhamang.add(MOBI);
			}
			if (GameManager.gI().giftTheVina.size() > 0) {
				list_nhamang.add(VINA);
			}

			boxNhaMang.clearItems();
			boxNhaMang.setItems(list_nhamang);
			if (list_nhamang.size > 0)
				boxNhaMang.setSelectedIndex(0);
		}

		/**
		 * Clears the values first, so a null carrier leaves the value box empty. giftThecao is
		 * repointed before setItems because a change event raised while setting items or the
		 * selection runs the value listener, which reads giftThecao. A name matching no case
		 * leaves giftThecao at its previous map, and the table is rebuilt from that.
		 */
		public void initMenhgia(String mangChon) {
			boxMenhGia.clearItems();
			if (mangChon == null)
				return;
			switch (mangChon) {
			case VIETTEL:
				giftThecao = giftViettel;
				boxMenhGia.setItems(menhGiaViettel);
				boxMenhGia.setSelectedIndex(0);
				break;
			case MOBI:
				giftThecao = giftMobi;
				boxMenhGia.setItems(menhGiaMobi);
				boxMenhGia.setSelectedIndex(0);
				break;
			case VINA:
				giftThecao = giftVina;
				boxMenhGia.setItems(menhGiaVina);
				boxMenhGia.setSelectedIndex(0);
				break;
			default:
				break;
			}
			// The price table is rebuilt on every carrier change from the map just chosen.
			if (giftThecao != null)
				groupBangMenhGia.initBangMenhgia(giftThecao);
		}

		/**
		 * Stores the chosen card; null clears it, so submit then reports that no card is chosen. A
		 * non-null card shows its price with the Xu suffix.
		 */
		private void chonThe(CardInfo gift) {
			try {
				this.gift = gift;
				if (this.gift != null) {
					giaban.setText(GameManager.formatMoney(this.gift.price)+ " Xu");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Checked every frame, but the label text is formatted only when the balance differs from
		 * the cached value.
		 */
		@Override
		public void act(float delta) {
			if (GameManager.gI().mainInfo.money != money) {
				money = GameManager.gI().mainInfo.money;
				try {
					moneytong.setText(GameManager.formatmoneyNoChar(money));
				} catch (Exception e) {
					moneytong.clear();
					moneytong.setText("");
					moneytong.setText(GameManager.formatmoneyNoChar(money));
					e.printStackTrace();
				}
			}
			super.act(delta);
		}
	}

	/**
	 * Phone top-up tab: the same carrier-value-price flow as the card tab, plus a phone number
	 * field. On submit, the carrier detected from the number's prefix must equal the selected
	 * carrier.
	 */
	private class GroupNapDienThoai extends Group {

		/**
		 * Prefix tables. checkNhaMang compares the first 3 digits of a 10-digit number or the
		 * first 4 digits of an 11-digit number against these, so 3-character entries only ever
		 * match 10-digit input and 4-character entries only 11-digit input.
		 */
		public String[] DAUSO_VIETTEL = { "098", "097", "096", "086", "0169",
				"0168", "0167", "0166", "0165", "0164", "0163", "0162", "032",
				"033", "034", "035", "036", "037", "038", "039" };
		public String[] DAUSO_MOBI = { "090", "093", "089", "0120", "0121",
				"0122", "0126", "0128", "076", "077", "078", "079", "070" };
		public String[] DAUSO_VINA = { "091", "094", "088", "0123", "0124",
				"0127", "0125", "0129", "081", "082", "083", "084", "085" };

		Array<String> list_nhamang = new Array<String>();
		private String mangChon;
		private Label moneytong, giaban;
		private GameButton btnNapDT;
		private long money = 0;
		private SelectBox<String> boxNhaMang, boxMenhGia;
		private CustomTextField txtSoDienThoai;
		/**
		 * Selected top-up entry: price is the Xu charged, and cost is the amount shown with the
		 * currency suffix in the confirmation.
		 */
		private PHaitinh gift;
		private boolean isinit = false;
		private GroupBangMenhGia groupBangMenhGia;

		public GroupNapDienThoai() {
			setSize(1310, 761);

			isinit = false;
			NinePatch ninePathNor = new NinePatch(Assets.shared().atlasMain
					.findRegion("textbox-popup"), 50, 50, 50, 50);
			NinePatchDrawable newDrawableNormal = new NinePatchDrawable(
					ninePathNor);
			NinePatch ninePathDisable = new NinePatch(Assets.shared().atlasMain
					.findRegion("textbox-popup"), 50, 50, 50, 50);
			NinePatchDrawable newDrawableDisable = new NinePatchDrawable(
					ninePathDisable);
			ninePathDisable = new NinePatch(Assets.shared().atlasMain
					.findRegion("popup-dropdown-1"), 15, 15, 15, 15);
			NinePatchDrawable newDrawableHightlight = new NinePatchDrawable(
					ninePathDisable);
			ScrollPaneStyle scrollPaneStyle = new ScrollPaneStyle(
					newDrawableDisable, Assets.shared().skinMain
							.getDrawable("popup-sms-4"),
					Assets.shared().skinMain.getDrawable("popup-sms-3"),
					Assets.shared().skinMain.getDrawable("popup-sms-4"),
					Assets.shared().skinMain.getDrawable("popup-sms-3"));
			ListStyle listStyle = new ListStyle(Assets.shared().font40,
					Color.valueOf("ffc600"), Color.valueOf("ffffff"),
					newDrawableHightlight);
			SelectBoxStyle boxStyle = new SelectBoxStyle(
					Assets.shared().font40, Color.valueOf("ffffff"),
					newDrawableNormal, scrollPaneStyle, listStyle);
			boxNhaMang = new SelectBox<String>(boxStyle);
			addActor(boxNhaMang);
			boxNhaMang.setSize(560, 112);
			boxNhaMang.setMaxListCount(3);
			boxNhaMang.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					mangChon = boxNhaMang.getSelected();
					initMenhgia(mangChon);
				}
			});

			boxMenhGia = new SelectBox<String>(boxStyle);
			addActor(boxMenhGia);
			boxMenhGia.setSize(560, 112);
			boxMenhGia.setMaxListCount(5);
			boxMenhGia.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					chonThe(napThecao.get(boxMenhGia.getSelected()));
				}
			});

			Image imgSoDT = new Image(newDrawableDisable);
			Image imgChietKhau = new Image(newDrawableDisable);

			addActor(imgSoDT);
			addActor(imgChietKhau);

			imgSoDT.setSize(boxNhaMang.getWidth(), boxNhaMang.getHeight());
			imgChietKhau.setSize(imgSoDT.getWidth(), imgSoDT.getHeight());

			// Requests a numeric keyboard only; checkNhaMang still rejects any character outside
			// 0-9.
			txtSoDienThoai = new CustomTextField("",
					Assets.shared().txtStyleDialog, mainGame.applicationBundle);
			txtSoDienThoai.setMessageText("S\u1ed1 \u0111i\u1ec7n tho\u1ea1i");
			txtSoDienThoai.setSize(imgSoDT.getWidth(), imgSoDT.getHeight());
			txtSoDienThoai.keyboardNumericalOnly = true;
			addActor(txtSoDienThoai);

			// Top-down layout with 10-unit gaps: balance 629, carrier 507, value 385, phone field
			// 263, price row 141. The phone field's offset uses imgChietKhau's height, which
			// equals the 112 of the other rows.
			imgSoDT.setPosition(35, getHeight() - imgSoDT.getHeight() - 20);
			boxNhaMang.setPosition(imgSoDT.getX(),
					imgSoDT.getY() - boxNhaMang.getHeight() - 10);
			boxMenhGia.setPosition(imgSoDT.getX(),
					boxNhaMang.getY() - boxMenhGia.getHeight() - 10);
			txtSoDienThoai.setPosition(imgSoDT.getX(),
					boxMenhGia.getY() - imgChietKhau.getHeight() - 10);
			imgChietKhau.setPosition(imgSoDT.getX(),
					txtSoDienThoai.getY() - imgChietKhau.getHeight() - 10);

			Image img1 = new Image(Assets.shared().atlasMain
					.findRegion("dropdownlist"));
			addActor(img1);
			img1.setTouchable(Touchable.disabled);
			img1.setPosition(boxNhaMang.getX(Align.right) - img1.getWidth()
					- 20, boxNhaMang.getY(Align.center) - img1.getHeight() / 2
					+ 4);

			Image img2 = new Image(Assets.shared().atlasMain
					.findRegion("dropdownlist"));
			addActor(img2);
			img2.setTouchable(Touchable.disabled);
			img2.setPosition(boxMenhGia.getX(Align.right) - img2.getWidth()
					- 20, boxMenhGia.getY(Align.center) - img2.getHeight() / 2
					+ 4);

			Label lblSodu = new Label("S\u1ed1 d\u01b0",
					Assets.shared().lblStyle40);
			lblSodu.setSize(imgSoDT.getWidth(), imgSoDT.getHeight());
			lblSodu.setPosition(imgSoDT.getX() + 50, imgSoDT.getY());
			lblSodu.setAlignment(Align.left);
			addActor(lblSodu);

			moneytong = new Label("", Assets.shared().lblStyle40);
			moneytong.setColor(Color.valueOf("ffc600"));
			moneytong.setSize(imgSoDT.getWidth(), imgSoDT.getHeight());
			moneytong.setPosition(imgSoDT.getX() - 50, imgSoDT.getY());
			moneytong.setAlignment(Align.right);
			addActor(moneytong);

			Label chietkhau = new Label("Gi\u00e1 b\u00e1n",
					Assets.shared().lblStyle40);
			chietkhau.setSize(imgChietKhau.getWidth(),
					imgChietKhau.getHeight());
			chietkhau.setPosition(imgChietKhau.getX() + 50,
					imgChietKhau.getY());
			chietkhau.setAlignment(Align.left);
			addActor(chietkhau);

			giaban = new Label("1234", Assets.shared().lblStyle40);
			giaban.setColor(Color.valueOf("ffc600"));
			giaban.setSize(imgChietKhau.getWidth(), imgChietKhau.getHeight());
			giaban.setPosition(imgChietKhau.getX() - 50, imgChietKhau.getY());
			giaban.setAlignment(Align.right);
			addActor(giaban);

			btnNapDT = new GameButton("btntxt_dongy") {

				@Override
				public void precessClicked() {
					// Checks run in order: an entry is chosen, the number is 10 or 11 characters,
					// the detected carrier equals the selected one, and the balance covers the
					// price. Unlike the card tab, no balance reserve is added.
					if (gift == null) {
						Tumlulm.this.mainGame.mainScreen.getdialogThongBao().onShow("B\u1ea1n ch\u01b0a ch\u1ecdn th\u1ebb!");
					} else if (txtSoDienThoai.getText().length() == 10
							|| txtSoDienThoai.getText().length() == 11) {
						// On a mismatch, an empty result means non-digit input or an unknown
						// prefix, which gives the unsupported-carrier message; otherwise the
						// message names the detected carrier. Example: VINA is selected and
						// "0981234567" is entered, so checkNhaMang returns VIETTEL and the
						// mismatch message appears.
						if (!checkNhaMang(txtSoDienThoai.getText()).equals(
								mangChon)) {
							if (checkNhaMang(txtSoDienThoai.getText()).equals(
									"")) {
								Tumlulm.this.mainGame.mainScreen.getdialogThongBao().onShow("H\u1ec7 th\u1ed1ng hi\u1ec7n t\u1ea1i ch\u1ec9 h\u1ed7 tr\u1ee3 3 nh\u00e0 m\u1ea1ng: Viettel, Mobifone, Vinaphone. Vui l\u00f2ng nh\u1eadp s\u1ed1 \u0111i\u1ec7n tho\u1ea1i kh\u00e1c \u0111\u1ec3 n\u1ea1p ti\u1ec1n");
							} else
								Tumlulm.this.mainGame.mainScreen.getdialogThongBao().onShow("S\u1ed1 \u0111i\u1ec7n tho\u1ea1i qu\u00fd kh\u00e1ch v\u1eeba nh\u1eadp l\u00e0 c\u1ee7a m\u1ea1ng "
										+ checkNhaMang(txtSoDienThoai.getText())
										+ ". Xin qu\u00fd kh\u00e1ch vui l\u00f2ng ch\u1ecdn \u0111\u00fang"
										+ " nh\u00e0 m\u1ea1ng \u0111\u1ec3 c\u00f3 th\u1ec3 n\u1ea1p \u0111\u01b0\u1ee3c"
										+ " ti\u1ec1n.");
						} else {
							if (GameManager.gI().mainInfo.money < gift.price) {
								Tumlulm.this.mainGame.mainScreen.getdialogThongBao()
										.onShow("B\u1ea1n c\u1ea7n c\u00f3 " + GameManager.formatMoney(gift.price)
												+ " Xu \u0111\u1ec3 n\u1ea1p \u0111i\u1ec7n tho\u1ea1i");
								return;
							}

							// The confirmation shows price in Xu and cost; on dismissal with
							// Tintunong.onClickOk set, it sends the entry id and the field's text
							// as it is at that moment.
							Tumlulm.this.mainGame.mainScreen.getdialogConfirm()
									.onShow("B\u1ea1n mu\u1ed1n \u0111\u1ed5i "
											+ GameManager
													.formatMoney(gift.price)
											+ " Xu \u0111\u1ec3 n\u1ea1p "
											+ GameManager
													.formatmoneyNoChar(gift.cost)
											+ " VN\u0110 v\u00e0o s\u1ed1 \u0111i\u1ec7n tho\u1ea1i "
											+ txtSoDienThoai.getText() + " kh\u00f4ng?",
											new ChildScreenListener() {
												public void onChildScrDismiss() {
													if (Tintunong.onClickOk)
														RequestSender
																.onNapDT(
																		gift.id,
																		txtSoDienThoai
																				.getText());
												}
											});
						}
					} else {
						Tumlulm.this.mainGame.mainScreen.getdialogThongBao()
								.onShow("B\u1ea1n ch\u01b0a nh\u1eadp \u0111\u00fang s\u1ed1 \u0111i\u1ec7n tho\u1ea1i");
					}
				}
			};
			// getX(1) uses alignment value 1, which is Align.center, so the button is centred
			// under the left column, 30 units from the bottom.
			btnNapDT.setPosition(imgSoDT.getX(1) - btnNapDT.getWidth() / 2,
					30);
			addActor(btnNapDT);

			// The top-up price table sits in the same spot as the card one, at (630, 41).
			groupBangMenhGia = new GroupBangMenhGia(1);
			addActor(groupBangMenhGia);
			groupBangMenhGia.setPosition(getWidth()
					- groupBangMenhGia.getWidth() - 30,
					imgSoDT.getY(Align.top)
					- groupBangMenhGia.getHeight());
			// Red wrapping note as wide as the price table, placed at y = 50 under it; it ignores
			// touch.
			Label note = new Label("L\u01b0u \u00fd:  ch\u1ec9 d\u00f9ng cho thu\u00ea bao tr\u1ea3 tr\u01b0\u1edbc, ch\u1ecdn \u0111\u00fang nh\u00e0 m\u1ea1ng v\u00e0 s\u1ed1 \u0111i\u1ec7n tho\u1ea1i c\u1ea7n n\u1ea1p!", Assets.shared().lblStyle40);
			note.setSize(groupBangMenhGia.getWidth(), 60);
			note.setWrap(true);
			note.setColor(Color.RED);
			addActor(note);
			note.setTouchable(Touchable.disabled);
			note.setPosition(groupBangMenhGia.getX(), 50);
		}

		/**
		 * Returns the carrier constant for a number, or "" when any character is outside 0-9, the
		 * length is not 10 or 11, or no prefix matches. Tables are scanned VIETTEL, then MOBI,
		 * then VINA, and the first match wins. Example: "0901234567" gives head "090" and so MOBI;
		 * "01281234567" gives head "0128", also MOBI.
		 */
		public String checkNhaMang(String phonenumber) {
			String head = "";
			char ch;
			for (int i = 0; i < phonenumber.length(); i++) {
				ch = phonenumber.charAt(i);
				// The digit check runs before the length check, so "09a" returns "" at once.
				if (!('0' <= ch && ch <= '9')) {
					return "";
				}
			}

			int length = phonenumber.length();
			if (length == 10)
				head = phonenumber.substring(0, 3);
			else if (length == 11)
				head = phonenumber.substring(0, 4);
			else
				return "";
			for (int i = 0; i < DAUSO_VIETTEL.length; i++) {
				if (head.equals(DAUSO_VIETTEL[i]))
					return VIETTEL;
			}
			for (int i = 0; i < DAUSO_MOBI.length; i++) {
				if (head.equals(DAUSO_MOBI[i]))
					return MOBI;
			}
			for (int i = 0; i < DAUSO_VINA.length; i++) {
				if (head.equals(DAUSO_VINA[i]))
					return VINA;
			}
			return "";
		}

		public void clearNapDT() {
			isinit = false;
		}

		/**
		 * Builds the carrier list from VISIBLE_MANG and selects the first, which leads to
		 * initMenhgia in the same way as in the card tab.
		 */
		public void initNapDT() {
			isinit = true;

			list_nhamang.clear();
			if (VISIBLE_MANG[2])
				list_nhamang.add(VIETTEL);
			if (VISIBLE_MANG[0])
				list_nhamang.add(MOBI);
			if (VISIBLE_MANG[1])
				list_nhamang.add(VINA);
			boxNhaMang.clearItems();
			boxNhaMang.setItems(list_nhamang);
			if (list_nhamang.size > 0)
				boxNhaMang.setSelectedIndex(0);
		}

		/**
		 * A null carrier returns before touching the boxes. napThecao is repointed before setItems
		 * for the same listener-order reason as the card tab, and an unmatched name keeps the
		 * previous map.
		 */
		public void initMenhgia(String mangChon) {
			if (mangChon == null)
				return;
			switch (mangChon) {
			case VIETTEL:
				napThecao = napViettel;
				boxMenhGia.setItems(menhGiaNapViettel);
				boxMenhGia.setSelectedIndex(0);
				break;
			case MOBI:
				napThecao = napMobi;
				boxMenhGia.setItems(menhGiaNapMobi);
				boxMenhGia.setSelectedIndex(0);
				break;
			case VINA:
				napThecao = napVina;
				boxMenhGia.setItems(menhGiaNapVina);
				boxMenhGia.setSelectedIndex(0);
				break;
			}
			if (napThecao != null)
				groupBangMenhGia.initBangMenhgiaNap(napThecao);
		}

		/**
		 * Same as the card tab: null clears the entry, so submit asks for a choice again.
		 */
		private void chonThe(PHaitinh gift) {
			try {
				this.gift = gift;
				if (this.gift != null) {
					giaban.setText(GameManager.formatMoney(this.gift.price) + " Xu");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Refreshes the balance label only when the cached value differs from the live balance.
		 */
		@Override
		public void act(float delta) {
			if (GameManager.gI().mainInfo.money != money) {
				money = GameManager.gI().mainInfo.money;
				try {
					moneytong.setText(GameManager.formatmoneyNoChar(money));
				} catch (Exception e) {
					moneytong.clear();
					moneytong.setText("");
					moneytong.setText(GameManager.formatmoneyNoChar(money));
					e.printStackTrace();
				}

			}
			super.act(delta);
		}
	}

	/**
	 * Two-column price table: a header stripe with two captions, then a scroll pane of rows built
	 * from a data map and the selected carrier's key array.
	 */
	private class GroupBangMenhGia extends Group {
		Table table;
		ScrollPane sp;

		/**
		 * 650x700 group with the header stripe pinned to its top; the header's two labels each
		 * take half the stripe's width.
		 */
		public GroupBangMenhGia(int key) {
			setSize(650, 700);

			Image tc = new Image(Assets.shared().atlasMain
					.findRegion("popup-row-3"));
			tc.setSize(getWidth(), tc.getHeight());
			addActor(tc);
			tc.setPosition(getWidth() / 2 - tc.getWidth() / 2, getHeight()
					- tc.getHeight());

			Label lb = new Label("T\u1ef7 gi\u00e1",
					Assets.shared().lblStyle36);
			lb.setAlignment(Align.center);
			lb.setSize(tc.getWidth() / 2, tc.getHeight());
			addActor(lb);
			lb.setPosition(tc.getX(), tc.getY());

			lb = new Label("Gi\u00e1 Xu", Assets.shared().lblStyle36);
			lb.setAlignment(Align.center);
			lb.setSize(tc.getWidth() / 2, tc.getHeight());
			addActor(lb);
			lb.setPosition(tc.getX(Align.center), tc.getY());

			table = new Table();
			table.top();
			sp = new ScrollPane(table);
			// The visible area is 8 header-heights tall, directly below the header; more rows
			// scroll.
			sp.setSize(tc.getWidth(), tc.getHeight() * 8);
			sp.setPosition(tc.getX(),
					tc.getY() - sp.getHeight());
			addActor(sp);
		}

		/**
		 * Rebuilds every row: row i looks up key i of the carrier's key array in the map, so the
		 * array order sets the row order. Each row shows cost with a currency suffix in the left
		 * half, price in Xu in yellow in the right half, and a 4-unit line at its bottom edge.
		 */
		public void initBangMenhgia(LinkedHashMap<String, CardInfo> hashmap) {
			table.clear();
			Image tc;

			for (int i = 0; i < hashmap.size(); i++) {

				Group nhomdong = new Group();
				if ((i % 2) == 0)
					tc = new Image(Assets.shared().atlasMain
							.findRegion("popup-row-3"));
				else
					tc = new Image(Assets.shared().atlasMain
							.findRegion("popup-row-3"));
				tc.setSize(getWidth(), tc.getHeight());
				nhomdong.setSize(tc.getWidth(), tc.getHeight());

				// The carrier comes from groupTheCao.mangChon, which the carrier listener sets
				// before initMenhgia, so it matches the map passed in. Names matching no case use
				// the VIETTEL key array.
				CardInfo h = null;
				switch (groupTheCao.mangChon) {
				case VIETTEL:
					h = hashmap.get(menhGiaViettel.get(i));
					break;
				case MOBI:
					h = hashmap.get(menhGiaMobi.get(i));
					break;
				case VINA:
					h = hashmap.get(menhGiaVina.get(i));
					break;
				default:
					h = hashmap.get(menhGiaViettel.get(i));
					break;
				}

				Label menhgia = new Label(GameManager.formatMoney(h.cost) + " VN\u0110",
						Assets.shared().lblStyle36);
				menhgia.setSize(tc.getWidth() / 2, tc.getHeight());
				menhgia.setAlignment(Align.center);
				menhgia.setPosition(tc.getX(), tc.getY());
				nhomdong.addActor(menhgia);

				Label giaban = new Label(GameManager.formatmoneyNoChar(h.price) + " Xu",
						Assets.shared().lblStyle40);
				giaban.setColor(Color.valueOf("ffc600"));
				giaban.setSize(tc.getWidth() / 2, tc.getHeight());
				giaban.setAlignment(Align.center);
				giaban.setPosition(tc.getX(Align.center), tc.getY());
				nhomdong.addActor(giaban);

				Image ngangCuoiDong = new Image(Assets.shared().atlasMain
						.findRegion("popup-line-3"));
				ngangCuoiDong.setSize(tc.getWidth(), 4);
				nhomdong.addActor(ngangCuoiDong);

				ngangCuoiDong.setPosition(tc.getX(Align.center)
						- ngangCuoiDong.getWidth() / 2, tc.getY());

				table.add(nhomdong);
				table.row();
			}
		}

		/**
		 * Same row building for top-up entries, keyed by the Nap key arrays, with the carrier read
		 * from groupNapDienThoai.mangChon; here the stripe image is also added to each row as its
		 * background.
		 */
		public void initBangMenhgiaNap(LinkedHashMap<String, PHaitinh> hashmap) {

			table.clear();
			Image tc;

			for (int i = 0; i < hashmap.size(); i++) {

				Group nhomdong = new Group();
				if ((i % 2) == 0)
					tc = new Image(Assets.shared().atlasMain
							.findRegion("popup-row-3"));
				else
					tc = new Image(Assets.shared().atlasMain
							.findRegion("popup-row-3"));
				tc.setSize(getWidth(), tc.getHeight());
				nhomdong.addActor(tc);

				nhomdong.setSize(tc.getWidth(), tc.getHeight());

				PHaitinh h = null;
				switch (groupNapDienThoai.mangChon) {
				case VIETTEL:
					h = hashmap.get(menhGiaNapViettel.get(i));
					break;
				case MOBI:
					h = hashmap.get(menhGiaNapMobi.get(i));
					break;
				case VINA:
					h = hashmap.get(menhGiaNapVina.get(i));
					break;
				default:
					h = hashmap.get(menhGiaNapViettel.get(i));
					break;
				}

				Label menhgia = new Label(GameManager.formatMoney(h.cost) + " VN\u0110",
						Assets.shared().lblStyle36);
				menhgia.setSize(tc.getWidth() / 2, tc.getHeight());
				menhgia.setAlignment(Align.center);
				menhgia.setPosition(tc.getX(), tc.getY());
				nhomdong.addActor(menhgia);

				Label giaban = new Label(GameManager.formatmoneyNoChar(h.price) + " Xu",
						Assets.shared().lblStyle40);
				giaban.setColor(Color.valueOf("ffc600"));
				giaban.setSize(tc.getWidth() / 2, tc.getHeight());
				giaban.setAlignment(Align.center);
				giaban.setPosition(tc.getX(Align.center), tc.getY());
				nhomdong.addActor(giaban);

				Image ngangCuoiDong = new Image(Assets.shared().atlasMain
						.findRegion("popup-line-3"));
				ngangCuoiDong.setSize(tc.getWidth(), 4);
				nhomdong.addActor(ngangCuoiDong);
				ngangCuoiDong.setPosition(tc.getX(Align.center)
						- ngangCuoiDong.getWidth() / 2, tc.getY());

				table.add(nhomdong);
				table.row();
			}
		}
	}

	/**
	 * Bank form: bank box, holder, account number and amount fields with two paste buttons and a
	 * confirm button. The selected display string is mapped through listBanks into codeBank, and
	 * chuyenkhoan checks the fields and sends them.
	 */
	private class GroupChuyenKhoan extends Group {

		public SelectBox<String> selectBox;
		private CustomTextField txtChuTk, txtSoTK, txtSoTienRut;
		private Label lbl_Xu;
		private GameButton btnXacNhan, btnPasteSTK, btnPasteChuTK;
		/**
		 * An empty value means no bank is chosen, which chuyenkhoan rejects first; the listener,
		 * reset and initListBank write it.
		 */
		private String codeBank = "";
		
		public GroupChuyenKhoan() {
			setSize(1310, 761);

			Label lblTitleBanks = new Label("Ng\u00e2n H\u00e0ng",
					Assets.shared().lblStyle40);
			lblTitleBanks.setSize(260, 120);
			addActor(lblTitleBanks);
			// Label column at x = 20, each 120 high with 10-unit gaps: y = 761 - 120 - 40 = 601,
			// then 471, 341 and 211.
			lblTitleBanks.setPosition(20, getHeight() - lblTitleBanks.getHeight()
					- 40);

			Label lblTitleChuTaiKhoan = new Label("Ch\u1ee7 T\u00e0i Kho\u1ea3n",
					Assets.shared().lblStyle40);
			lblTitleChuTaiKhoan.setSize(lblTitleBanks.getWidth(),
					lblTitleBanks.getHeight());
			addActor(lblTitleChuTaiKhoan);
			lblTitleChuTaiKhoan.setPosition(lblTitleBanks.getX(),
					lblTitleBanks.getY() - lblTitleChuTaiKhoan.getHeight() - 10);

			Label lblTitleSoTaiKhoan = new Label("S\u1ed1 T\u00e0i Kho\u1ea3n",
					Assets.shared().lblStyle40);
			lblTitleSoTaiKhoan.setSize(lblTitleBanks.getWidth(),
					lblTitleBanks.getHeight());
			addActor(lblTitleSoTaiKhoan);
			lblTitleSoTaiKhoan.setPosition(lblTitleBanks.getX(),
					lblTitleChuTaiKhoan.getY() - lblTitleSoTaiKhoan.getHeight()
							- 10);

			Label lblTitleSoTienRut = new Label("S\u1ed1 Ti\u1ec1n R\u00fat",
					Assets.shared().lblStyle40);
			lblTitleSoTienRut.setSize(lblTitleBanks.getWidth(),
					lblTitleBanks.getHeight());
			addActor(lblTitleSoTienRut);
			lblTitleSoTienRut.setPosition(lblTitleBanks.getX(),
					lblTitleSoTaiKhoan.getY() - lblTitleSoTienRut.getHeight()
							- 10);

			Label lblTitleXuCanCo = new Label("S\u1ed1 Xu c\u1ea7n",
					Assets.shared().lblStyle40);
			lblTitleXuCanCo.setSize(lblTitleBanks.getWidth(),
					lblTitleBanks.getHeight());
			lblTitleXuCanCo.setPosition(lblTitleBanks.getX(),
					lblTitleSoTienRut.getY() - lblTitleXuCanCo.getHeight() - 10);

			// Init Inputs
			NinePatch ninePath = new NinePatch(Assets.shared().atlasMain
					.findRegion("textbox-popup"), 50, 50, 35, 50);
			NinePatchDrawable newDrawable2 = new NinePatchDrawable(ninePath);

			NinePatch ninePathNor = new NinePatch(Assets.shared().atlasMain
					.findRegion("textbox-popup"), 50, 50, 35, 50);

			NinePatchDrawable newDrawable = new NinePatchDrawable(ninePathNor);
			ninePath = new NinePatch(Assets.shared().atlasMain
					.findRegion("popup-dropdown-1"), 15, 15, 15, 15);
			NinePatchDrawable newDrawable1 = new NinePatchDrawable(ninePath);

			ScrollPaneStyle scrollPaneStyle = new ScrollPaneStyle(newDrawable2,
					Assets.shared().skinMain.getDrawable("popup-sms-4"),
					Assets.shared().skinMain.getDrawable("popup-sms-3"),
					Assets.shared().skinMain.getDrawable("popup-sms-4"),
					Assets.shared().skinMain.getDrawable("popup-sms-3"));
			ListStyle listStyle = new ListStyle(Assets.shared().font40,
					Color.valueOf("ffc600"), Color.valueOf("ffffff"),
					newDrawable1);
			SelectBoxStyle boxStyle = new SelectBoxStyle(
					Assets.shared().font40, Color.valueOf("ffffff"),
					newDrawable, scrollPaneStyle, listStyle);

			selectBox = new SelectBox<String>(boxStyle);
			addActor(selectBox);
			selectBox.setSize(800, 120);
			// The bank box starts 20 units right of the label column (20 + 260 + 20 = 300) and is
			// centred on the first label's row.
			selectBox.setPosition(lblTitleBanks.getX(Align.right) + 20,
					lblTitleBanks.getY(Align.center) - selectBox.getHeight()/2);
			selectBox.setMaxListCount(5);
			selectBox.setItems(listSelectBox);
			// Converts the chosen display string into its bank code through listBanks.
			selectBox.addListener(new ChangeListener() {
				
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					codeBank = listBanks.get(selectBox.getSelected());
				}
			});
			addActor(selectBox);
			TextureRegion tr = Assets.shared().atlasMain.findRegion("dropdownlist");
			Image imgDropdown = new Image(tr);
			addActor(imgDropdown);
			imgDropdown.setTouchable(Touchable.disabled);
			imgDropdown.setPosition(selectBox.getX(Align.right) - imgDropdown.getWidth() - 20 , selectBox.getY(Align.center) - imgDropdown.getHeight() / 2 + 4);

			// Fields are linked in entry order through setTextNext, holder to account to amount;
			// only the amount field asks for a numeric keyboard.
			txtChuTk = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
			txtSoTK = new CustomTextField("", Assets.shared().txtStyleDialog,mainGame.applicationBundle);
			txtSoTienRut = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
			txtSoTienRut.keyboardNumericalOnly = true;
			txtChuTk.setTextNext(txtSoTK);
			txtSoTK.setTextNext(txtSoTienRut);
			txtChuTk.setSize(selectBox.getWidth(), 100);
			txtSoTK.setSize(txtChuTk.getWidth(), txtChuTk.getHeight());
			txtSoTienRut.setSize(txtChuTk.getWidth(),txtChuTk.getHeight());

			txtChuTk.setPosition(
					selectBox.getX(),
					lblTitleChuTaiKhoan.getY(Align.center)
							- txtChuTk.getHeight()
							/ 2);
			txtSoTK.setPosition(
					txtChuTk.getX(),
					lblTitleSoTaiKhoan.getY(Align.center)
							- txtSoTK.getHeight()
							/ 2);
			txtSoTienRut.setPosition(
					txtChuTk.getX(),
					lblTitleSoTienRut.getY(Align.center)
							- txtSoTienRut.getHeight()
							/ 2);
			addActor(txtChuTk);
			addActor(txtSoTK);
			addActor(txtSoTienRut);

			NinePatchDrawable inputSoXuCanCo = Assets.shared().textbox2;
			Image imgXuCanCo = new Image(inputSoXuCanCo);
			imgXuCanCo.setSize(txtChuTk.getWidth(), txtChuTk.getHeight());
			imgXuCanCo.setPosition(txtChuTk.getX(),
					lblTitleXuCanCo.getY(Align.center)
							- imgXuCanCo.getHeight() / 2);

			lbl_Xu = new Label(GameManager.formatmoneyNoChar(100000),
					Assets.shared().lblStyle46Bold);
			lbl_Xu.setColor(Color.GOLDENROD);
			lbl_Xu.setSize(imgXuCanCo.getWidth() - 40, imgXuCanCo.getHeight());
			lbl_Xu.setPosition(imgXuCanCo.getX() + 20, imgXuCanCo.getY());

			// Nut Xac Nhan
			btnXacNhan = new GameButton("btntxt_dongy") {

				@Override
				public void precessClicked() {
					chuyenkhoan();
				}
			};
			addActor(btnXacNhan);
			btnXacNhan.setPosition(
					getWidth() / 2 - btnXacNhan.getWidth() / 2, 40);
			
			// Paste buttons fill their field from mainGame.ui.getTextPaste(); each is scaled to
			// 0.75 x 0.85 and placed 20 units right of its field.
			btnPasteChuTK = new GameButton("Paste", Assets.shared().button4, Assets.shared().lblStyleLoaibai, Color.WHITE,6) {
				
				@Override
				public void precessClicked() {
					txtChuTk.setText(Tumlulm.this.mainGame.ui.getTextPaste());
				}
			};
			addActor(btnPasteChuTK);
			btnPasteChuTK.setSize(btnPasteChuTK.getWidth()*0.75f,btnPasteChuTK.getHeight()*0.85f);
			btnPasteChuTK.setPosition(txtChuTk.getX(Align.right) + 20, txtChuTk.getY(Align.center) - btnPasteChuTK.getHeight() / 2);
			
			btnPasteSTK = new GameButton("Paste", Assets.shared().button4, Assets.shared().lblStyleLoaibai, Color.WHITE,6) {
				
				@Override
				public void precessClicked() {
					txtSoTK.setText(Tumlulm.this.mainGame.ui.getTextPaste());
				}
			};
			addActor(btnPasteSTK);
			btnPasteSTK.setSize(btnPasteSTK.getWidth()*0.75f,btnPasteSTK.getHeight()*0.85f);
			btnPasteSTK.setPosition(txtSoTK.getX(Align.right) + 20, txtSoTK.getY(Align.center) - btnPasteSTK.getHeight() / 2);

		}
		
		/**
		 * The first failing check shows a toast and stops. The amount is checked twice, first for
		 * empty text and then for a positive parse. Example: "0" parses to 0 and is rejected; "
		 * 300000" sends 300000. The account and holder text go out untrimmed with codeBank.
		 */
		public void chuyenkhoan(){
			if(codeBank.length()<=0){
				mainGame.mainScreen.gettoast().showToast("Bạn chưa chọn ngân hàng.");
			}else if(txtSoTK.getText().length()<=0){
				mainGame.mainScreen.gettoast().showToast("Vui lòng nhập số tài khoản.");
			}else if(txtChuTk.getText().length()<=0){
				mainGame.mainScreen.gettoast().showToast("Vui lòng nhập tên chủ tài khoản.");
			}else if(txtSoTienRut.getText().length()<=0){
				mainGame.mainScreen.gettoast().showToast("Vui lòng số tiền cần rút.");
			}else if(parseSoTien(txtSoTienRut.getText())<=0){
				mainGame.mainScreen.gettoast().showToast("Vui lòng số tiền cần rút.");
			}else{
				RequestSender.onRutBank(Long.parseLong(txtSoTienRut.getText().trim()),txtSoTK.getText(),txtChuTk.getText(),codeBank);
			}
			
		}
		
		/**
		 * Called by setTab each time the tab is chosen. It selects the first bank and reads its
		 * code directly from listBanks, and it sets the amount to "0", so a form left untouched
		 * fails the amount check.
		 */
		public void reset(){
			codeBank = "";
			if(listSelectBox.size > 0){
				selectBox.setSelectedIndex(0);
				codeBank = listBanks.get(selectBox.getSelected());
			}
			txtSoTienRut.setText("0");
			txtSoTK.setText("");
			txtChuTk.setText("");
		}
		/**
		 * Repopulates the bank box after listSelectBox changes and clears the fields; codeBank
		 * starts empty here.
		 */
		public void initListBank(){
			selectBox.clearItems();
			selectBox.setItems(listSelectBox);
			txtSoTienRut.setText("0");
			txtSoTK.setText("");
			txtChuTk.setText("");

			codeBank = "";
			if (listSelectBox.size > 0){
				selectBox.setSelectedIndex(0);
			}

		}
	}

	/**
	 * Form for TAB_MOMO: holder, phone and amount fields, two paste buttons and a confirm button
	 * that calls chuyenkhoanMomo.
	 */
	private class GroupMomo extends Group {

		private CustomTextField txtSoTienRut, txtSDT,txtChuTk;
		private GameButton btnXacNhan, btnPasteSTK, btnPasteChuTK;
		
		public GroupMomo() {
			setSize(1310, 761);
			// Init Label
			Label lblTitleChuTaiKhoan = new Label("Ch\u1ee7 T\u00e0i Kho\u1ea3n", Assets.shared().lblStyle40);
			lblTitleChuTaiKhoan.setSize(260, 120);
			addActor(lblTitleChuTaiKhoan);
			// Label column at x = 20, 120 high with 10-unit gaps: y = 761 - 120 - 100 = 541, then
			// 411 and 281.
			lblTitleChuTaiKhoan.setPosition(20, getHeight() - lblTitleChuTaiKhoan.getHeight()- 100);

			Label lblTitleSoTaiKhoan = new Label("S\u1ed1 \u0110i\u1ec7n Tho\u1ea1i", Assets.shared().lblStyle40);
			lblTitleSoTaiKhoan.setSize(lblTitleChuTaiKhoan.getWidth(),lblTitleChuTaiKhoan.getHeight());
			addActor(lblTitleSoTaiKhoan);
			lblTitleSoTaiKhoan.setPosition(lblTitleChuTaiKhoan.getX(),lblTitleChuTaiKhoan.getY() - lblTitleSoTaiKhoan.getHeight() - 10);

			Label lblTitleSoTienRut = new Label("S\u1ed1 Ti\u1ec1n R\u00fat",Assets.shared().lblStyle40);
			lblTitleSoTienRut.setSize(lblTitleChuTaiKhoan.getWidth(),lblTitleChuTaiKhoan.getHeight());
			addActor(lblTitleSoTienRut);
			lblTitleSoTienRut.setPosition(lblTitleChuTaiKhoan.getX(),lblTitleSoTaiKhoan.getY() - lblTitleSoTienRut.getHeight()- 10);
			
			txtChuTk = new CustomTextField("", Assets.shared().txtStyleDialog,mainGame.applicationBundle);
			txtSDT = new CustomTextField("", Assets.shared().txtStyleDialog,mainGame.applicationBundle);
			txtSoTienRut = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
			txtSoTienRut.keyboardNumericalOnly = true;
			// Entry order runs holder, phone, amount; only the amount asks for a numeric keyboard.
			txtChuTk.setTextNext(txtSDT);
			txtSDT.setTextNext(txtSoTienRut);

			txtChuTk.setSize(800,120);
			txtSDT.setSize(txtChuTk.getWidth(), txtChuTk.getHeight());
			txtSoTienRut.setSize(txtChuTk.getWidth(),txtChuTk.getHeight());

			txtChuTk.setPosition(lblTitleChuTaiKhoan.getX(Align.right)+20,lblTitleChuTaiKhoan.getY(Align.center)- txtChuTk.getHeight() / 2);
			txtSDT.setPosition(txtChuTk.getX(),lblTitleSoTaiKhoan.getY(Align.center)- txtSDT.getHeight() / 2);
			txtSoTienRut.setPosition(txtChuTk.getX(),lblTitleSoTienRut.getY(Align.center)- txtSoTienRut.getHeight() / 2);

			addActor(txtChuTk);
			addActor(txtSDT);
			addActor(txtSoTienRut);

			btnXacNhan = new GameButton("btntxt_dongy") {

				@Override
				public void precessClicked() {
					chuyenkhoanMomo();
				}
			};
			addActor(btnXacNhan);
			btnXacNhan.setPosition(getWidth() / 2 - btnXacNhan.getWidth() / 2, 40);
			
			btnPasteChuTK = new GameButton("Paste", Assets.shared().button4, Assets.shared().lblStyleLoaibai, Color.WHITE,6) {
				
				@Override
				public void precessClicked() {
					txtChuTk.setText(Tumlulm.this.mainGame.ui.getTextPaste());
				}
			};
			addActor(btnPasteChuTK);
			btnPasteChuTK.setSize(btnPasteChuTK.getWidth()*0.75f,btnPasteChuTK.getHeight()*0.85f);
			btnPasteChuTK.setPosition(txtChuTk.getX(Align.right) + 20, txtChuTk.getY(Align.center) - btnPasteChuTK.getHeight() / 2);
			
			btnPasteSTK = new GameButton("Paste", Assets.shared().button4, Assets.shared().lblStyleLoaibai, Color.WHITE,6) {
				
				@Override
				public void precessClicked() {
					txtSDT.setText(Tumlulm.this.mainGame.ui.getTextPaste());
				}
			};
			addActor(btnPasteSTK);
			btnPasteSTK.setSize(btnPasteSTK.getWidth()*0.75f,btnPasteSTK.getHeight()*0.85f);
			btnPasteSTK.setPosition(txtSDT.getX(Align.right) + 20, txtSDT.getY(Align.center) - btnPasteSTK.getHeight() / 2);
			
		}
		
		/**
		 * Checks the phone, then the holder, then the amount (non-empty and positive through
		 * parseSoTien), with the first failure shown as a toast; on success it sends the trimmed
		 * amount with the phone and holder text.
		 */
		public void chuyenkhoanMomo(){
			if(txtSDT.getText().length()<=0){
				mainGame.mainScreen.gettoast().showToast("Vui lòng nhập số điện thoại tài khoản momo.");
			}else if(txtChuTk.getText().length()<=0){
				mainGame.mainScreen.gettoast().showToast("Vui lòng nhập tên chủ tài khoản.");
			}else if(txtSoTienRut.getText().length()<=0){
				mainGame.mainScreen.gettoast().showToast("Vui lòng số tiền cần rút.");
			}else if(parseSoTien(txtSoTienRut.getText())<=0){
				mainGame.mainScreen.gettoast().showToast("Vui lòng số tiền cần rút.");
			}else{
				RequestSender.onRutMomo(Long.parseLong(txtSoTienRut.getText().trim()),txtSDT.getText(),txtChuTk.getText());
			}
			
		}
		
		/**
		 * Called by setTab on every selection; the amount starts at "0", so an untouched form
		 * fails the amount check.
		 */
		public void reset(){
			txtSoTienRut.setText("0");
			txtSDT.setText("");
			txtChuTk.setText("");
		}
	}
	
	/**
	 * Registers six text fields with this dialog as the actor to move, the dialog's Y at call time
	 * as the recorded position, and y_up of -40. It reads fields of the content groups, so
	 * initGroup must have run before this.
	 */
	@Override
	public void addKeyboard() {
		super.addKeyboard();
		groupNapDienThoai.txtSoDienThoai.setActorMove(this);
		groupNapDienThoai.txtSoDienThoai.setOldY(getY());
		groupNapDienThoai.txtSoDienThoai.y_up = -40;

		groupChuyenKhoan.txtChuTk.setActorMove(this);
		groupChuyenKhoan.txtChuTk.setOldY(getY());
		groupChuyenKhoan.txtChuTk.y_up = -40;
		
		groupChuyenKhoan.txtSoTK.setActorMove(this);
		groupChuyenKhoan.txtSoTK.setOldY(getY());
		groupChuyenKhoan.txtSoTK.y_up = -40;
		
		groupChuyenKhoan.txtSoTienRut.setActorMove(this);
		groupChuyenKhoan.txtSoTienRut.setOldY(getY());
		groupChuyenKhoan.txtSoTienRut.y_up = -40;
		
		groupMomo.txtSoTienRut.setActorMove(this);
		groupMomo.txtSoTienRut.setOldY(getY());
		groupMomo.txtSoTienRut.y_up = -40;
		
		groupMomo.txtSDT.setActorMove(this);
		groupMomo.txtSDT.setOldY(getY());
		groupMomo.txtSDT.y_up = -40;
		
	}

}
