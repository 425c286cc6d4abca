/*
 * Builds a libGDX scene2d top-up dialog: a scrollable column of tab buttons on the left, and seven
 * content pages stacked on one background panel. setTab shows the page for the chosen tab and
 * hides the others. hideTab refreshes the static isTab flags from GameManager.status and rebuilds
 * the button column; onShow and onShowChuyenTien call it before picking a tab, and fall back
 * through a fixed order when the requested tab is off. Static fields hold denomination lists,
 * network visibility and bank or MoMo account text, which the bank and MoMo pages clear, request
 * again through RequestSender and copy into labels with their setData methods. The card page
 * checks its input and sends a packet through NetworkSession; the transfer and gift code pages
 * send requests through RequestSender.
 */
package onjo;

import brasazo.IapShopGroup;
import brasazo.DialogGroup;
import brasazo.CardExchangeRate;
import brasazo.viecbang.thangibnh.Thenhung;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.NoteRule;
import evrirel.ChildScreenListener;
import evrirel.PromoBadge;

/**
 * Every page and tab button is created in initGroup, so onShow, onShowChuyenTien, hideTab, setTab
 * and addKeyboard dereference fields that stay null until initGroup has run.
 */
public class TopUpDialog2 extends DialogGroup {

    Image background;

    /**
     * Content panel behind the pages; every page is sized 1310x761 to match it and is placed at
     * its bottom-left corner.
     */
    Image bgNen;
    Image bgTitle;
    Image title;
    private GameButton btnLichSuGiaoDich;
    private ScrollPane scrollPaneTab;
    private Table tableTab;

    /**
     * Card denominations per network as raw integers, filled outside this file and shared by every
     * instance. GroupTheCao lists them after a placeholder entry, so dropdown index i maps to
     * element i - 1.
     */
    public static Array<Integer> menhGiaViettel = new Array<>();
    public static Array<Integer> menhGiaMobi = new Array<>();
    public static Array<Integer> menhGiaVina = new Array<>();

    /**
     * Indexed by network code: 0 drives the mobi button, 1 the vina button and 2 the viettel
     * button. These are the same codes chonMang stores in nhamang and doRequestChargeMoneySimCard
     * sends, where 0, 1 and 2 become "Mobifone", "Vinaphone" and "Viettel". All false means no
     * network button is shown.
     */
    public static boolean VISIBLE_MANG[] = { false, false, false };

    /**
     * Indexed by the TAB_ constants; true means the tab's button goes into the column and onShow
     * may select that tab. The starting values enable only IAP and gift code until hideTab
     * refreshes the flags.
     */
    public static boolean isTab[] = { false, false, false, true, false, true };

    /**
     * Tab indices used by isTab, setTab and the button click handlers; the top-to-bottom order of
     * the column built in hideTab does not follow this numbering.
     */
    public static final int TAB_THE_CAO = 0;
    public static final int TAB_BANK = 1;
    public static final int TAB_MOMO = 2;
    public static final int TAB_IAP = 3;
    public static final int TAB_CHUYEN_TIEN = 4;
    public static final int TAB_GIFTCODE = 5;

    /**
     * MoMo receiver details that GroupMomo.setData copies into labels and its COPY buttons put on
     * the clipboard; GroupMomo.reset empties all five.
     */
    public static String TK_MOMO = "";
    public static String TEN_MOMO = "";
    public static String NOIDUNG_MOMO = "";
    public static String MOMO_RATE = "";
    public static String MOMO_ATTENTION = "";

    /**
     * Bank transfer details read by GroupBank.setData and its COPY buttons;
     * GroupBank.resetBankData empties all five before each new bank is requested.
     */
    public static String BANK_SO_TK = "";
    public static String BANK_TEN_NGUOI_NHAN = "";
    public static String BANK_NOIDUNG = "";
    public static String BANK_RATE = "";
    public static String BANK_ATTENTION = "";
    /**
     * Maps each bank name shown in boxBank to the id passed to RequestSender.onGetBankData, while
     * listSelectBox holds the names in dropdown order. GroupBank.reset empties both, so they must
     * be filled again before initListBank has anything to show.
     */
    public static LinkedHashMap<String, String> listBanks = new LinkedHashMap<>();
    public static Array<String> listSelectBox = new Array<>();
    /**
     * Badges added as children of the bank and momo buttons, so they move with those buttons
     * wherever the column table places them.
     */
    PromoBadge groupPromo1;
    PromoBadge groupPromo2;

    public TopUpDialog2(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Denomination picked on the card page, in the same unit as the menhGia arrays; 0 means none
     * and stops the charge request. It lives on the dialog, but only GroupTheCao reads or writes
     * it, and chonMang resets it on every network change.
     */
    public int menh_gia_chon = 0;

    private GameButton thecao, momo, bank, iap, chuyentien, giftcode;

    @Override
    public void initGroup() {
        // The dialog takes the 1635x889 size of this nine-patch background, and its origin is set
        // to the centre, which scale or rotation actions would pivot around.
        background = new Image(Assets.shared().ninepath_Popup);
        background.setSize(1635, 889);
        setSize(background.getWidth(), background.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        bgNen = new Image(Assets.shared().ninepath_Popup_bg);
        bgNen.setSize(1310, 761);
        // Right-aligns the panel 20 px from the dialog's right edge and 25 px above its bottom: x
        // = 1635 - 1310 - 20 = 305, leaving the left strip for the tab column.
        bgNen.setPosition(getWidth() - bgNen.getWidth() - 20, 25);

        bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // Centres the title bar horizontally and lets it stick 40 px out above the dialog's top
        // edge.
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

        title = new Image(Assets.shared().atlasMain.findRegion("txt_naptien"));

        GameButton btnClose = new GameButton("ic_x") {

            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        title.setTouchable(Touchable.disabled);
        // Align.center puts the title's centre on the bar's centre, raised 15 px; disabling touch
        // lets clicks pass through it.
        title.setPosition(bgTitle.getX(1), bgTitle.getY(1) + 15, Align.center);
        // getX(16) and getY(2) are the background's right and top edges, so the close button is
        // centred on the top-right corner and lowered 10 px.
        btnClose.setPosition(background.getX(16) - btnClose.getWidth() / 2, background.getY(2) -
                btnClose.getHeight() / 2 - 10);

        // Children draw in the order added, so these four stay behind the tab column, the close
        // button and the pages added after them.
        addActor(background);
        addActor(bgNen);
        addActor(bgTitle);
        addActor(title);

        tableTab = new Table();
        // Top alignment keeps a short list of tab buttons packed at the top of the scroll pane
        // instead of centred in it.
        tableTab.align(Align.top);
        scrollPaneTab = new ScrollPane(tableTab);
        // Only vertical scrolling is allowed, so a tall column scrolls up and down while the
        // buttons never shift sideways.
        scrollPaneTab.setScrollingDisabled(true, false);
        scrollPaneTab.setSize(400, 720);
        addActor(scrollPaneTab);
        // Aligns the pane's top with the panel's top: bgNen's top is 25 + 761 = 786, so y = 786 -
        // 720 = 66; x = -50 lets it start left of the dialog edge.
        scrollPaneTab.setPosition(-50, bgNen.getY(2) - scrollPaneTab.getHeight());

        addActor(btnClose);

        // Each tab button calls setTab directly, so a click neither checks nor refreshes isTab;
        // only buttons hideTab placed in the column can be clicked anyway.
        thecao = new GameButton("popup_nap_btn_thecao2") {

            @Override
            public void precessClicked() {
                setTab(0);
            }
        };
        thecao.setImgDisable(Assets.shared().skinMain.getDrawable("popup_nap_btn_thecao2"));

        momo = new GameButton("popup_nap_btn_momo") {

            @Override
            public void precessClicked() {
                setTab(2);
            }
        };

        momo.setImgDisable(Assets.shared().skinMain.getDrawable("popup_nap_btn_momo"));

        bank = new GameButton("popup_nap_btn_chuyenkhoan") {

            @Override
            public void precessClicked() {
                setTab(1);
            }
        };

        bank.setImgDisable(Assets.shared().skinMain.getDrawable("popup_nap_btn_chuyenkhoan"));

        iap = new GameButton("popup_nap_btn_inapp2") {

            @Override
            public void precessClicked() {
                setTab(3);
            }
        };

        iap.setImgDisable(Assets.shared().skinMain.getDrawable("popup_nap_btn_inapp2"));

        chuyentien = new GameButton("popup_nap_btn_chuyenxu2") {

            @Override
            public void precessClicked() {
                setTab(4);
            }
        };

        chuyentien.setImgDisable(Assets.shared().skinMain.getDrawable("popup_nap_btn_chuyenxu2"));

        giftcode = new GameButton("popup_nap_btn_gifcode2") {

            @Override
            public void precessClicked() {
                setTab(5);
            }
        };
        giftcode.setImgDisable(Assets.shared().skinMain.getDrawable("popup_nap_btn_gifcode2"));

        // All six tab buttons take the card button's size, so the column cells line up whatever
        // sizes their own drawables have.
        thecao.setSize(thecao.getWidth(), thecao.getHeight());
        momo.setSize(thecao.getWidth(), thecao.getHeight());
        bank.setSize(thecao.getWidth(), thecao.getHeight());
        iap.setSize(thecao.getWidth(), thecao.getHeight());
        chuyentien.setSize(thecao.getWidth(), thecao.getHeight());
        giftcode.setSize(thecao.getWidth(), thecao.getHeight());

        // Every page starts hidden at bgNen's current corner. Later only groupInapp is moved
        // again, by hideTab, so the others keep this right-aligned spot even when bgNen is
        // centred.
        groupTheCao = new GroupTheCao();
        addActor(groupTheCao);
        groupTheCao.setPosition(bgNen.getX(), bgNen.getY());
        groupTheCao.setVisible(false);

        groupBank = new GroupBank();
        addActor(groupBank);
        groupBank.setPosition(groupTheCao.getX(), groupTheCao.getY());
        groupBank.setVisible(false);

        groupMomo = new GroupMomo();
        addActor(groupMomo);
        groupMomo.setPosition(groupTheCao.getX(), groupTheCao.getY());
        groupMomo.setVisible(false);

        groupSMS = new GroupSMS();
        addActor(groupSMS);
        groupSMS.setPosition(groupTheCao.getX(), groupTheCao.getY());
        groupSMS.setVisible(false);

        // The in-app purchase page is an IapShopGroup built with mainGame, not one of the inner
        // page classes below.
        groupInapp = new IapShopGroup(mainGame);
        addActor(groupInapp);
        groupInapp.setPosition(groupTheCao.getX(), groupTheCao.getY());
        groupInapp.setVisible(false);

        groupChuyenTien = new GroupChuyenTien();
        addActor(groupChuyenTien);
        groupChuyenTien.setPosition(groupTheCao.getX(), groupTheCao.getY());
        groupChuyenTien.setVisible(false);

        groupGiftcode = new GroupGiftcode();
        addActor(groupGiftcode);
        groupGiftcode.setPosition(groupTheCao.getX(), groupTheCao.getY());
        groupGiftcode.setVisible(false);

        // The history button only sends a request through RequestSender; nothing in this dialog
        // changes when it is clicked.
        btnLichSuGiaoDich = new GameButton("pk_lichsu") {

            @Override
            public void precessClicked() {
                RequestSender.onGetLSGD();
            }
        };
        addActor(btnLichSuGiaoDich);
        // Enlarges the history button by 1.3 and puts it 20 px left of the close button, with its
        // vertical centre on the close button's centre.
        btnLichSuGiaoDich.setSize(btnLichSuGiaoDich.getWidth() * 1.3f, btnLichSuGiaoDich.getHeight() * 1.3f);
        btnLichSuGiaoDich.setPosition(btnClose.getX() - btnLichSuGiaoDich.getWidth() - 20,
                btnClose.getY(1) - btnLichSuGiaoDich.getHeight() / 2);

        groupPromo1 = new PromoBadge();
        bank.addActor(groupPromo1);
        // x = -80 places each badge to the left of its button's left edge, vertically centred on
        // the button and raised 5 px.
        groupPromo1.setPosition(-80, bank.getHeight() / 2 - groupPromo1.getHeight() / 2 + 5);

        groupPromo2 = new PromoBadge();
        momo.addActor(groupPromo2);
        groupPromo2.setPosition(-80, momo.getHeight() / 2 - groupPromo2.getHeight() / 2 + 5);

    }

    @Override
    public void act(float delta) {
        // Only forwards to the superclass; the dialog has no per-frame logic of its own.
        super.act(delta);
    }

    public void initSMS() {
    }

    /**
     * Builds and sends the card top-up packet, then reports a purchase event named after the
     * network. Any exception, from writing or sending, is swallowed, and in that case the event is
     * not reported.
     */
    private void doRequestChargeMoneySimCard(int network, String code, String serial, int price) {
        // Fields are written as short network code, UTF card code, UTF serial and int price, in
        // that order.
        Packet cmd = new Packet((byte) 108);
        try {
            cmd.writer().writeShort((short) network);
            cmd.writer().writeUTF(code);
            cmd.writer().writeUTF(serial);
            cmd.writer().writeInt(price);
            NetworkSession.GI().sendMessage(cmd);

            // Codes other than 0, 1 and 2 leave the name empty but still send the packet and
            // report the event.
            String s_net = "";
            switch (network) {
                case 0: {
                    s_net = "Mobifone";
                    break;
                }
                case 1: {
                    s_net = "Vinaphone";
                    break;
                }
                case 2: {
                    s_net = "Viettel";
                    break;
                }
            }
            mainGame.ui.appEventPurchase(s_net, price);
        } catch (Exception e) {
        }
    }

    /**
     * tab must be 0 to 5, since isTab[tab] is read without a bounds check. hideTab runs first so
     * the choice uses fresh flags and a rebuilt column.
     */
    public void onShow(int tab) {
        hideTab();
        if (isTab[tab]) {
            setTab(tab);
        } else {
            // Fallback order when the requested tab is off: bank, MoMo, card, IAP, then the lowest
            // remaining index, which by then can only be transfer or gift code. If no flag is set,
            // setTab is not called and the pages keep their previous visibility.
            if (isTab[1]) {
                setTab(1);
            } else if (isTab[2]) {
                setTab(2);
            } else if (isTab[0]) {
                setTab(0);
            } else if (isTab[3]) {
                setTab(3);
            } else {
                for (int i = 0; i < isTab.length; i++) {
                    if (isTab[i]) {
                        setTab(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Opens the transfer page with the recipient ID pre-filled, or falls back to onShow(TAB_IAP)
     * when transfers are off.
     */
    public void onShowChuyenTien(long id) {
        hideTab();
        if (isTab[TAB_CHUYEN_TIEN]) {
            // setTab must come first: making the transfer page visible clears its fields, so text
            // set before it would be wiped.
            setTab(TAB_CHUYEN_TIEN);
            groupChuyenTien.txtID.setText(id + "");
        } else {
            // onShow calls hideTab again; if IAP is also off, its fallback order picks another
            // tab.
            onShow(TAB_IAP);
        }
    }

    /**
     * Refreshes isTab from GameManager.status and rebuilds the tab column. When Thenhung.isAnhet
     * is set, the column is hidden, bgNen is centred instead of right-aligned, and isTab is not
     * refreshed.
     */
    public void hideTab() {
        if (Thenhung.isAnhet) {
            scrollPaneTab.setVisible(false);
            bgNen.setPosition(getWidth() / 2 - bgNen.getWidth() / 2, 25);
            // Only the IAP page follows bgNen here; the other pages stay where initGroup put them.
            groupInapp.setPosition(bgNen.getX(), bgNen.getY());
        } else {
            scrollPaneTab.setVisible(true);
            bgNen.setPosition(getWidth() - bgNen.getWidth() - 20, 25);
            groupInapp.setPosition(bgNen.getX(), bgNen.getY());

            // Status values other than 0 and 1 leave the card flag as it was, and the same holds
            // for iap below.
            if (GameManager.status.card == 0) {
                isTab[TAB_THE_CAO] = false;
            } else if (GameManager.status.card == 1) {
                isTab[TAB_THE_CAO] = true;
            }

            isTab[TAB_MOMO] = GameManager.status.momo;
            isTab[TAB_BANK] = GameManager.status.bank;

            if (GameManager.status.iap == 0) {
                isTab[TAB_IAP] = false;
            } else if (GameManager.status.iap == 1) {
                isTab[TAB_IAP] = true;
            }

            if (Thenhung.isAnhet) {
                isTab[TAB_GIFTCODE] = false;
                isTab[TAB_CHUYEN_TIEN] = false;
            } else {
                isTab[TAB_GIFTCODE] = true;
                isTab[TAB_CHUYEN_TIEN] = true;
            }

            // Clearing first keeps repeated calls from adding a button twice; the column is
            // rebuilt fully from the current flags.
            tableTab.clear();

            // Column order top to bottom is bank, MoMo, card, IAP, transfer, gift code, each on
            // its own row with 20 px spacing.
            if (isTab[TAB_BANK]) {
                tableTab.add(bank).space(20).row();
            }

            if (isTab[TAB_MOMO]) {
                tableTab.add(momo).space(20).row();

            }

            if (isTab[TAB_THE_CAO]) {
                tableTab.add(thecao).space(20).row();
            }

            if (isTab[TAB_IAP]) {
                tableTab.add(iap).space(20).row();
            }

            if (isTab[TAB_CHUYEN_TIEN]) {
                tableTab.add(chuyentien).space(20).row();
            }

            if (isTab[TAB_GIFTCODE]) {
                tableTab.add(giftcode).space(20).row();
            }
        }
    }

    /**
     * Converts the actor's local (0, 0), its bottom-left corner, to stage coordinates, returning a
     * new Vector2 on each call.
     */
    public static Vector2 getStageLocation(Actor actor) {
        return actor.localToStageCoordinates(new Vector2(0, 0));
    }

    /**
     * Marks the chosen tab's button with setDisabled3(true), clears that mark on the other five,
     * and shows only the matching page. An index with no case changes nothing.
     */
    private void setTab(int tab) {
        switch (tab) {
            case TAB_THE_CAO:

                thecao.setDisabled3(true);
                momo.setDisabled3(false);
                bank.setDisabled3(false);
                iap.setDisabled3(false);
                chuyentien.setDisabled3(false);
                giftcode.setDisabled3(false);

                groupTheCao.setVisible(true);
                // Lays out the network buttons first so chonMang can centre the select marker on
                // the chosen button's final x. The preference order is Viettel, then Mobifone,
                // then Vinaphone; with no network visible, nhamang and the denomination list keep
                // their old state.
                groupTheCao.setAnhienNhamang();
                if (VISIBLE_MANG[2]) {
                    groupTheCao.chonMang(2);
                } else if (VISIBLE_MANG[0]) {
                    groupTheCao.chonMang(0);
                } else if (VISIBLE_MANG[1]) {
                    groupTheCao.chonMang(1);
                }

                groupSMS.setVisible(false);
                groupInapp.setVisible(false);
                groupChuyenTien.setVisible(false);
                groupGiftcode.setVisible(false);
                groupMomo.setVisible(false);
                groupBank.setVisible(false);

                break;
            case TAB_BANK:
                thecao.setDisabled3(false);
                momo.setDisabled3(false);
                bank.setDisabled3(true);
                iap.setDisabled3(false);
                chuyentien.setDisabled3(false);
                giftcode.setDisabled3(false);

                groupTheCao.setVisible(false);
                groupSMS.setVisible(false);
                groupInapp.setVisible(false);

                groupChuyenTien.setVisible(false);
                groupGiftcode.setVisible(false);
                groupMomo.setVisible(false);
                groupBank.setVisible(true);
                // Clears the bank lists and details before requesting billing info, so stale
                // details are not shown while the reply is pending.
                groupBank.reset();
                RequestSender.onGetInfo_Billing();

                break;
            case TAB_MOMO:
                thecao.setDisabled3(false);
                bank.setDisabled3(false);
                momo.setDisabled3(true);
                iap.setDisabled3(false);
                chuyentien.setDisabled3(false);
                giftcode.setDisabled3(false);
                groupTheCao.setVisible(false);

                groupSMS.setVisible(false);
                groupInapp.setVisible(false);
                groupChuyenTien.setVisible(false);
                groupGiftcode.setVisible(false);
                groupBank.setVisible(false);
                groupMomo.setVisible(true);

                // Empties the MoMo statics and labels first, then asks for fresh MoMo data.
                groupMomo.reset();
                RequestSender.onGetMoMo();
                break;
            case TAB_IAP:
                thecao.setDisabled3(false);
                momo.setDisabled3(false);
                bank.setDisabled3(false);
                iap.setDisabled3(true);
                chuyentien.setDisabled3(false);
                giftcode.setDisabled3(false);

                groupTheCao.setVisible(false);
                groupSMS.setVisible(false);
                // IAP, transfer and gift code tabs send no request; their pages only change
                // visibility.
                groupInapp.setVisible(true);

                groupChuyenTien.setVisible(false);
                groupGiftcode.setVisible(false);
                groupBank.setVisible(false);
                groupMomo.setVisible(false);
                break;
            case TAB_CHUYEN_TIEN:
                thecao.setDisabled3(false);
                momo.setDisabled3(false);
                bank.setDisabled3(false);
                iap.setDisabled3(false);
                chuyentien.setDisabled3(true);
                giftcode.setDisabled3(false);

                groupTheCao.setVisible(false);
                groupSMS.setVisible(false);
                groupInapp.setVisible(false);
                // The transfer and gift code pages override setVisible to clear their inputs, so
                // each call here, showing or hiding, wipes what was typed.
                groupChuyenTien.setVisible(true);
                groupGiftcode.setVisible(false);
                groupBank.setVisible(false);
                groupMomo.setVisible(false);
                break;
            case TAB_GIFTCODE:
                thecao.setDisabled3(false);
                momo.setDisabled3(false);
                bank.setDisabled3(false);
                iap.setDisabled3(false);
                chuyentien.setDisabled3(false);
                giftcode.setDisabled3(true);

                groupTheCao.setVisible(false);
                groupSMS.setVisible(false);
                groupInapp.setVisible(false);
                groupChuyenTien.setVisible(false);
                groupGiftcode.setVisible(true);
                groupBank.setVisible(false);
                groupMomo.setVisible(false);

                break;
        }
    }

    /**
     * Card top-up page: network buttons at the top, code and serial fields, a denomination
     * dropdown and a rate table on the right. The chosen network lives in nhamang and the chosen
     * value in the dialog's menh_gia_chon.
     */
    class GroupTheCao extends Group {

        /**
         * Network code from chonMang; starts at 2, the Viettel code, until a network is chosen.
         */
        private int nhamang = 2;
        /**
         * Marker image moved under the chosen network button by chonMang; its y is fixed in the
         * constructor.
         */
        private Image select;
        private GameButton viettel, mobi, vina;
        private CustomTextField txtMaThe, txtSeri;
        private SelectBox<String> boxMenhGia;

        /**
         * Rate table on the card page; filled through initTygia, which nothing in this class
         * calls.
         */
        public GroupTyGia groupTyGia;

        /**
         * Shows only the networks flagged in VISIBLE_MANG and spreads the visible ones around the
         * page centre. If none is visible, no branch matches and positions stay as they were.
         */
        public void setAnhienNhamang() {
            viettel.setVisible(VISIBLE_MANG[2]);
            mobi.setVisible(VISIBLE_MANG[0]);
            vina.setVisible(VISIBLE_MANG[1]);
            // With all three visible, Vinaphone is centred and the others sit 30 px to each side:
            // on the 1310 px page, vina.x = 655 - w/2.
            if (VISIBLE_MANG[2] && VISIBLE_MANG[0] && VISIBLE_MANG[1]) { // con ca 3
                vina.setX(getWidth() / 2 - vina.getWidth() / 2);
                viettel.setX(vina.getX() - viettel.getWidth() - 30);
                mobi.setX(vina.getX(16) + 30);
            } else if (VISIBLE_MANG[2] && !VISIBLE_MANG[0] && !VISIBLE_MANG[1]) { // chi con viettel
                viettel.setX(getWidth() / 2 - viettel.getWidth() / 2);
            } else if (!VISIBLE_MANG[2] && VISIBLE_MANG[0] && !VISIBLE_MANG[1]) { // chi con mobi
                mobi.setX(getWidth() / 2 - mobi.getWidth() / 2);
            } else if (!VISIBLE_MANG[2] && !VISIBLE_MANG[0] && VISIBLE_MANG[1]) { // chi con vina
                vina.setX(getWidth() / 2 - vina.getWidth() / 2);
            } else if (VISIBLE_MANG[2] && VISIBLE_MANG[0] && !VISIBLE_MANG[1]) { // con viettel va mobi
                // For two buttons the centre falls in a 60 px gap: the left button's right edge is
                // at width/2 - 30 and the right button's left edge at width/2 + 30.
                viettel.setX(getWidth() / 2 - viettel.getWidth() - 30);
                mobi.setX(getWidth() / 2 + 30);
            } else if (VISIBLE_MANG[2] && !VISIBLE_MANG[0] && VISIBLE_MANG[1]) { // con viettel va vina
                viettel.setX(getWidth() / 2 - viettel.getWidth() - 30);
                vina.setX(getWidth() / 2 + 30);
            } else if (!VISIBLE_MANG[2] && VISIBLE_MANG[0] && VISIBLE_MANG[1]) { // con mobi va vina
                vina.setX(getWidth() / 2 - vina.getWidth() - 30);
                mobi.setX(getWidth() / 2 + 30);
            }
        }

        /**
         * Highlights the chosen network at full alpha, dims the other two to 0.3, moves the marker
         * under it and refills the dropdown from that network's array. Codes other than 0 to 2
         * only set nhamang and clear the value.
         */
        public void chonMang(int mang) {
            nhamang = mang;
            menh_gia_chon = 0;
            switch (mang) {
                case 0:
                    viettel.getColor().a = 0.3f;
                    mobi.getColor().a = 1;
                    vina.getColor().a = 0.3f;

                    select.setX(mobi.getX(1) - select.getWidth() / 2);
                    Array<String> ary_mm = new Array<>();
                    // Index 0 of the dropdown is a placeholder, which is why chonMenhGia subtracts
                    // one and treats index 0 as no choice.
                    ary_mm.add("Chọn Mệnh Giá");
                    for (int i = 0; i < menhGiaMobi.size; i++) {
                        ary_mm.add(GameManager.formatmoneyNoChar(menhGiaMobi.get(i)) + " VNĐ");
                    }
                    // Whether or not these calls fire the change listener, menh_gia_chon ends at
                    // 0, because it was reset above and chonMenhGia(0) also gives 0.
                    boxMenhGia.setItems(ary_mm);
                    boxMenhGia.setSelectedIndex(0);
                    break;
                case 1:
                    viettel.getColor().a = 0.3f;
                    mobi.getColor().a = 0.3f;
                    vina.getColor().a = 1;
                    select.setX(vina.getX(1) - select.getWidth() / 2);
                    Array<String> ary_vnp = new Array<>();
                    ary_vnp.add("Chọn Mệnh Giá");
                    for (int i = 0; i < menhGiaVina.size; i++) {
                        ary_vnp.add(GameManager.formatmoneyNoChar(menhGiaVina.get(i)) + " VNĐ");
                    }
                    boxMenhGia.setItems(ary_vnp);
                    boxMenhGia.setSelectedIndex(0);
                    break;
                case 2:
                    viettel.getColor().a = 1;
                    mobi.getColor().a = 0.3f;
                    vina.getColor().a = 0.3f;

                    select.setX(viettel.getX(1) - select.getWidth() / 2);
                    Array<String> ary_vtt = new Array<>();
                    ary_vtt.add("Chọn Mệnh Giá");
                    for (int i = 0; i < menhGiaViettel.size; i++) {
                        ary_vtt.add(GameManager.formatmoneyNoChar(menhGiaViettel.get(i)) + " VNĐ");
                    }
                    boxMenhGia.setItems(ary_vtt);
                    boxMenhGia.setSelectedIndex(0);
                    break;
            }

        }

        /**
         * Turns a dropdown index into a denomination for the current network. Example: with
         * menhGiaViettel = [10000, 20000] and nhamang = 2, index 2 reads element 1 and gives
         * 20000.
         */
        private void chonMenhGia(int index) {
            if (index <= 0) {
                menh_gia_chon = 0;
            } else {
                try {
                    switch (nhamang) {
                        case 0:
                            menh_gia_chon = menhGiaMobi.get(index - 1);
                            break;
                        case 1:
                            menh_gia_chon = menhGiaVina.get(index - 1);
                            break;
                        case 2:
                            menh_gia_chon = menhGiaViettel.get(index - 1);
                            break;
                        default:
                            menh_gia_chon = 0;
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Lays out top to bottom: network row, code field, serial field, dropdown, warning label,
         * and the submit button at the bottom; the rate table sits on the right.
         */
        public GroupTheCao() {
            setSize(1310, 761);
            select = new Image(Assets.shared().atlasMain.findRegion("select_napt"));
            select.setTouchable(Touchable.disabled);

            viettel = new GameButton("t-vt") {

                @Override
                public void precessClicked() {
                    chonMang(2);
                }
            };

            mobi = new GameButton("t-mb") {

                @Override
                public void precessClicked() {
                    chonMang(0);

                }
            };

            vina = new GameButton("t-vn") {

                @Override
                public void precessClicked() {
                    chonMang(1);
                }
            };

            addActor(viettel);
            addActor(vina);
            addActor(mobi);

            // The network buttons stay hidden until setAnhienNhamang applies VISIBLE_MANG.
            viettel.setVisible(false);
            vina.setVisible(false);
            mobi.setVisible(false);

            // Default positions: Vinaphone centred 20 px below the top, Mobifone 30 px to its
            // right and Viettel 30 px to its left, the same as the three-network case.
            vina.setPosition(getWidth() / 2 - vina.getWidth() / 2, getHeight() - vina.getHeight() - 20);
            mobi.setPosition(vina.getX(16) + 30, vina.getY());
            viettel.setPosition(vina.getX() - viettel.getWidth() - 30, vina.getY());

            select.setY(viettel.getY(1) - select.getHeight() / 2);

            txtMaThe = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
            txtMaThe.setMessageText("Nhập mã thẻ");

            txtSeri = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
            txtSeri.setMessageText("Nhập serial");

            addActor(txtSeri);
            addActor(txtMaThe);

            txtMaThe.setTextNext(txtSeri);

            txtSeri.setSize(553, 115);
            txtMaThe.setSize(txtSeri.getWidth(), txtSeri.getHeight());

            // The code field starts 50 px from the left, 30 px below the network row, and the
            // serial field sits 10 px below it.
            txtMaThe.setPosition(50, viettel.getY() - txtMaThe.getHeight() - 30);
            txtSeri.setPosition(txtMaThe.getX(), txtMaThe.getY() - txtSeri.getHeight() - 10);

            // Nine-patch edges of 50, 50, 35, 50 for the field background and 15 on all sides for
            // the selection highlight let both stretch to any size.
            NinePatchDrawable textbox_background = new NinePatchDrawable(
                    new NinePatch(Assets.shared().atlasMain.findRegion("textbox-popup"),
                            50, 50, 35, 50));
            NinePatchDrawable textbox_select_background = new NinePatchDrawable(
                    new NinePatch(Assets.shared().atlasMain.findRegion("popup-dropdown-1"),
                            15, 15, 15, 15));

            ScrollPaneStyle mScrollPaneStyle = new ScrollPaneStyle(
                    textbox_background, // background
                    Assets.shared().skinMain.getDrawable("popup-sms-4"), // hScroll
                    Assets.shared().skinMain.getDrawable("popup-sms-3"), // hScrollKnob
                    Assets.shared().skinMain.getDrawable("popup-sms-4"), // vScroll
                    Assets.shared().skinMain.getDrawable("popup-sms-3") // vScrollKnob
            );

            ListStyle mListStyle = new ListStyle(
                    Assets.shared().font40, // font
                    Color.valueOf("ffc600"), // fontColorSelected
                    Color.valueOf("ffffff"), // fontColorUnselected
                    textbox_select_background); // selection

            SelectBoxStyle mSelectBoxStyle = new SelectBoxStyle(
                    Assets.shared().font40, // font
                    Color.valueOf("ffffff"), // fontColor
                    textbox_background, // background
                    mScrollPaneStyle, // scrollPaneStyle
                    mListStyle // listPaneStyle
            );

            boxMenhGia = new SelectBox<>(mSelectBoxStyle);

            addActor(boxMenhGia);
            boxMenhGia.setSize(txtMaThe.getWidth(), txtMaThe.getHeight());
            // The open list shows at most five rows and scrolls for more denominations.
            boxMenhGia.setMaxListCount(5);

            // Each user selection updates menh_gia_chon at once, so the submit button reads the
            // current value without asking the box.
            boxMenhGia.addListener(new ChangeListener() {

                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    chonMenhGia(boxMenhGia.getSelectedIndex());
                }

            });

            GameButton btnNapThe = new GameButton("btntxt_naptien") {

                @Override
                public void precessClicked() {
                    // Checks run in this order and stop at the first failure: code not blank and
                    // at most 15 characters (untrimmed length), serial not blank, network not
                    // negative, denomination chosen.
                    if (txtMaThe.getText().toString() == null
                            || txtMaThe.getText().toString().trim().equals("") || txtMaThe.getText().toString().length() > 15) {

                        mainGame.mainScreen.getdialogThongBao().onShow("Mã số thẻ không hợp lệ!",
                                new ChildScreenListener() {

                                    @Override
                                    public void onChildScrDismiss() {

                                    }
                                });
                        return;
                    }
                    if (txtSeri.getText().toString().trim().equals("")) {
                        mainGame.mainScreen.getdialogThongBao().onShow("Bạn hãy nhập vào số Serial",
                                new ChildScreenListener() {

                                    @Override
                                    public void onChildScrDismiss() {

                                    }
                                });
                        return;
                    }
                    if (nhamang < 0) {
                        mainGame.mainScreen.getdialogThongBao().onShow("Loại thẻ không hợp lệ!",
                                new ChildScreenListener() {

                                    @Override
                                    public void onChildScrDismiss() {

                                    }
                                });
                        return;
                    }

                    if (menh_gia_chon == 0) {
                        mainGame.mainScreen.getdialogThongBao().onShow("Bạn chưa chọn mệnh giá!",
                                new ChildScreenListener() {

                                    @Override
                                    public void onChildScrDismiss() {

                                    }
                                });

                        return;
                    }

                    // Code and serial are sent as typed, untrimmed, even though the checks above
                    // trimmed them.
                    doRequestChargeMoneySimCard(
                            nhamang,
                            txtMaThe.getText(),
                            txtSeri.getText(),
                            menh_gia_chon);
                    // The processing message appears right after sending, without waiting for any
                    // reply.
                    mainGame.mainScreen.getdialogThongBao().onShow("Hệ thống đang xử lý!",
                            new ChildScreenListener() {

                                @Override
                                public void onChildScrDismiss() {

                                }
                            });

                }
            };

            addActor(btnNapThe);

            // Submit button centred under the serial field, 20 px above the page bottom.
            btnNapThe.setPosition(txtSeri.getX(1) - btnNapThe.getWidth() / 2, 20);

            // The dropdown matches the fields' size and sits 10 px below the serial field.
            boxMenhGia.setPosition(txtMaThe.getX(), txtSeri.getY() - boxMenhGia.getHeight() - 10);

            Image imageArrowBox = new Image(Assets.shared().atlasMain.findRegion("dropdownlist"));
            addActor(imageArrowBox);
            imageArrowBox.setTouchable(Touchable.disabled);
            // Touch-disabled arrow 25 px inside the box's right edge, so clicks reach the box
            // below it.
            imageArrowBox.setPosition(boxMenhGia.getX(16) - imageArrowBox.getWidth() - 25,
                    boxMenhGia.getY(1) - imageArrowBox.getHeight() / 2 + 4);

            Label lblTitle = new Label("Chọn mệnh giá:", Assets.shared().lblStyle40);
            lblTitle.setSize(200, 50);
            lblTitle.setAlignment(Align.left);
            lblTitle.setPosition(txtMaThe.getX(), boxMenhGia.getY(1) - lblTitle.getHeight() / 2);

            Label lblMoTa = new Label(
                    "* Chú ý: Bạn phải chọn đúng mệnh giá, nếu chọn sai sẽ không nạp lại được!",
                    Assets.shared().lblStyle36);
            // The warning is 50 px wider than the fields, wraps, and is centred on the dropdown 15
            // px below it.
            lblMoTa.setSize(txtMaThe.getWidth() + 50, 50);
            lblMoTa.setWrap(true);
            lblMoTa.setColor(Color.YELLOW);
            lblMoTa.setAlignment(Align.center);
            lblMoTa.setWrap(true);
            addActor(lblMoTa);
            lblMoTa.setPosition(boxMenhGia.getX(1) - lblMoTa.getWidth() / 2,
                    boxMenhGia.getY() - lblMoTa.getHeight() - 15);

            groupTyGia = new GroupTyGia();
            addActor(groupTyGia);
            // Right-aligns the table 10 px from the page edge with its top level with the code
            // field's top: x = 1310 - 650 - 10 = 650.
            groupTyGia.setPosition(getWidth() - groupTyGia.getWidth() - 10,
                    txtMaThe.getY(2) - groupTyGia.getHeight());
            groupTyGia.setVisible(true);

        }

    }

    /**
     * Coin transfer page: recipient ID and amount fields, a send button, a history button and a
     * notice. Its setVisible override clears both fields.
     */
    private class GroupChuyenTien extends Group {

        public CustomTextField txtID;
        public CustomTextField txtTien;
        private GameButton btnChuyentien;
        private GameButton btnHuy;
        private GameButton btnLichsu;

        public GroupChuyenTien() {
            setSize(1310, 761);

            txtID = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
            txtID.setMessageText("ID Người Nhận");

            txtTien = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
            txtTien.setMessageText("Số Xu");

            txtID.setTextNext(txtTien);
            // Both fields ask for a numeric-only keyboard; the send handler still checks the text
            // itself.
            txtID.keyboardNumericalOnly = true;
            txtTien.keyboardNumericalOnly = true;

            txtID.setSize(750, 112);
            txtTien.setSize(txtID.getWidth(), txtID.getHeight());

            // Fields are 750x112, centred, the ID field 100 px below the top and the amount field
            // 50 px under it.
            txtID.setPosition(getWidth() / 2 - txtID.getWidth() / 2, getHeight() - txtID.getHeight() - 100);
            txtTien.setPosition(txtID.getX(), txtID.getY() - txtTien.getHeight() - 50);

            addActor(txtID);
            addActor(txtTien);

            btnChuyentien = new GameButton("popup_nap_btn_chuyenxu") {

                @Override
                public void precessClicked() {
                    // The amount must pass checkNumber and fit in a long, both fields must be
                    // non-empty and the amount above zero before the balance is compared.
                    if (!GameManager.gI().checkNumber(txtTien.getText()) || txtTien.getText().length() >= 19) {
                        mainGame.mainScreen.getdialogThongBao().onShow("Nhập sai!",
                                new ChildScreenListener() {

                                    @Override
                                    public void onChildScrDismiss() {

                                    }
                                });
                        return;
                    }
                    if (txtID.getText().length() > 0 && txtTien.getText().length() > 0 &&
                            Long.parseLong(txtTien.getText().trim()) > 0) {
                        // The try covers parsing the ID and the amount again; any failure, such as
                        // a non-numeric or too-long ID, shows the message asking for a valid
                        // UserID.
                        try {
                            // Compares against the cached balance in
                            // GameManager.gI().mainInfo.money; the server request is made only
                            // when the balance covers the amount.
                            if (GameManager.gI().mainInfo.money < Long.parseLong(
                                    txtTien
                                            .getText().toString())) {
                                mainGame.mainScreen.getdialogThongBao().onShow(
                                        "Bạn không đủ Xu để chuyển");
                            } else {
                                RequestSender.onTranferMoney(Long.parseLong(txtID.getText().trim()),
                                        Long.parseLong(txtTien.getText().trim()));
                            }
                        } catch (Exception e) {
                            mainGame.mainScreen.getdialogThongBao().onShow(
                                    "Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!",
                                    new ChildScreenListener() {

                                        @Override
                                        public void onChildScrDismiss() {

                                        }
                                    });
                        }
                    } else {
                        mainGame.mainScreen.getdialogThongBao().onShow(
                                "Vui lòng nhập đầy đủ thông tin!");
                    }
                }
            };

            addActor(btnChuyentien);

            // Clears both fields.
            btnHuy = new GameButton("btntxt_huybo") {

                @Override
                public void precessClicked() {
                    txtID.setText("");
                    txtTien.setText("");
                }
            };

            btnLichsu = new GameButton("popup_ls_chuyentien") {

                @Override
                public void precessClicked() {
                    // Only asks the server for transfer history; the page itself does not change.
                    RequestSender.onHistoryTranfer();
                }
            };

            addActor(btnLichsu);
            // History button 30 px above the bottom, send button 40 px below the amount field, and
            // the notice 30 px below the send button.
            btnLichsu.setPosition(getWidth() / 2 - btnLichsu.getWidth() / 2, 30);
            btnChuyentien.setPosition(getWidth() / 2 - btnChuyentien.getWidth() / 2,
                    txtTien.getY() - btnChuyentien.getHeight() - 40);
            btnHuy.setPosition(txtTien.getX(16) - btnHuy.getWidth() + 15, btnChuyentien.getY());

            Label lblMoTa = new Label(
                    "Chú ý: ID người nhận là ID hiển thị trong game, giao dịch chuyển nhầm do lỗi của người chơi được tính là giao dịch hợp lệ và không được hoàn trả.",
                    Assets.shared().lblStyle30);
            addActor(lblMoTa);
            lblMoTa.setTouchable(Touchable.disabled);
            lblMoTa.setSize(getWidth() - 60, 60);
            lblMoTa.setWrap(true);
            lblMoTa.setAlignment(Align.left);
            lblMoTa.setPosition(30, btnChuyentien.getY() - lblMoTa.getHeight() - 30);
        }

        /**
         * Clearing on every call, hide or show, means a typed ID or amount never survives a tab
         * switch; onShowChuyenTien fills the ID afterwards for that reason.
         */
        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            txtID.setText("");
            txtTien.setText("");
        }
    }

    /**
     * Page the size of bgNen with no content; setTab only ever hides it.
     */
    private class GroupSMS extends Group {

        private long money = 0;

        public GroupSMS() {
            setSize(1310, 761);
        }

        public void selectSMS(NoteRule info) {
        }

    }

    /**
     * Two-column rate table: card value in VNĐ on the left, coins on the right, under a header
     * row.
     */
    public class GroupTyGia extends Group {
        private Table table;

        public GroupTyGia() {
            setSize(650, 700);

            Image bgHeader = new Image(Assets.shared().atlasMain.findRegion("popup-row-3"));
            bgHeader.setSize(getWidth(), bgHeader.getHeight());
            addActor(bgHeader);
            bgHeader.setPosition(getWidth() / 2 - bgHeader.getWidth() / 2, getHeight() - bgHeader.getHeight());

            Label lblName = new Label("Tỷ giá", Assets.shared().lblStyle36);
            lblName.setAlignment(Align.center);
            lblName.setSize(bgHeader.getWidth() / 2, bgHeader.getHeight());
            addActor(lblName);
            lblName.setPosition(bgHeader.getX(), bgHeader.getY());

            Label lblxu = new Label("Số Xu", Assets.shared().lblStyle36);
            lblxu.setAlignment(Align.center);
            lblxu.setSize(bgHeader.getWidth() / 2, bgHeader.getHeight());
            addActor(lblxu);
            lblxu.setPosition(bgHeader.getX(1), bgHeader.getY());

            table = new Table();
            table.align(Align.top);
            // The table is as wide as the header and eight header heights tall, hanging directly
            // below the header.
            table.setSize(bgHeader.getWidth(), bgHeader.getHeight() * 8);
            table.setPosition(bgHeader.getX(), bgHeader.getY() - table.getHeight());

            addActor(table);
        }

        /**
         * Replaces all rows with one per entry of arr. An exception, including a null arr, is
         * printed and leaves the rows built before it in place.
         */
        public void initTygia(ArrayList<CardExchangeRate> arr) {
            table.clear();
            try {
                for (int i = 0; i < arr.size(); i++) {
                    Group gRow = new Group();
                    Image bgRow = new Image(
                            Assets.shared().atlasMain.findRegion("popup-row-" + (i % 2 == 0 ? "3" : "3")));
                    // Each row group is 5 px shorter than its background image, so consecutive
                    // rows pack slightly tighter than the image height.
                    bgRow.setSize(getWidth(), bgRow.getHeight());
                    gRow.setSize(bgRow.getWidth(), bgRow.getHeight() - 5);

                    CardExchangeRate itm = arr.get(i);

                    // The left half shows the value via formatMoney with " VNĐ"; the right half
                    // shows coins via formatmoneyNoChar in the ffc600 colour.
                    Label lblName = new Label(
                            GameManager.formatMoney(itm.menhgia) + " VNĐ",
                            Assets.shared().lblStyle36);
                    lblName.setSize(bgRow.getWidth() / 2, bgRow.getHeight());
                    lblName.setAlignment(Align.center);
                    lblName.setPosition(bgRow.getX(), bgRow.getY());
                    gRow.addActor(lblName);

                    Label lbl = new Label(
                            GameManager.formatmoneyNoChar(itm.xu) + " Xu",
                            Assets.shared().lblStyle40);
                    lbl.setColor(Color.valueOf("ffc600"));
                    lbl.setSize(bgRow.getWidth() / 2, bgRow.getHeight());
                    lbl.setAlignment(Align.center);
                    lbl.setPosition(bgRow.getX(1), bgRow.getY());
                    gRow.addActor(lbl);

                    // A 4 px line along the bottom of each row separates it from the next.
                    TextureAtlas.AtlasRegion texture = Assets.shared().atlasMain.findRegion("popup-line-3");
                    Image lineDoc = new Image(texture);
                    lineDoc.setSize(bgRow.getWidth(), 4);
                    gRow.addActor(lineDoc);
                    lineDoc.setPosition(bgRow.getX(1) - lineDoc.getWidth() / 2, bgRow.getY());

                    table.add(gRow);
                    table.row();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public GroupGiftcode groupGiftcode;

    /**
     * Gift code page: one centred field, a confirm button and a red message label that stays
     * hidden until setThongBao.
     */
    public class GroupGiftcode extends Group {

        public CustomTextField txtGiftcode;
        private GameButton btnXacnhan;

        private Label lblThongbao;

        public GroupGiftcode() {
            setSize(1310, 761);

            txtGiftcode = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
            txtGiftcode.setMessageText("Giftcode");
            txtGiftcode.next(false);
            txtGiftcode.setSize(750, 112);
            txtGiftcode.setAlignment(Align.center);
            addActor(txtGiftcode);

            btnXacnhan = new GameButton("popup_nap_btn_dongy") {

                @Override
                public void precessClicked() {
                    // Any non-empty text is sent, spaces included; only an empty field shows the
                    // local message.
                    if (txtGiftcode.getText().length() > 0) {
                        RequestSender.onSendGiftcode(txtGiftcode.getText());
                    } else {
                        setThongBao("Bạn chưa nhập giftcode!");
                    }
                }
            };
            addActor(btnXacnhan);

            lblThongbao = new Label("", Assets.shared().lblStyle40);
            lblThongbao.setSize(1200, 50);
            lblThongbao.setColor(Color.RED);
            lblThongbao.setAlignment(Align.center);
            lblThongbao.setWrap(true);
            lblThongbao.setVisible(false);
            addActor(lblThongbao);

            // Field 160 px below the top, message 20 px under it, button 60 px under the message,
            // all centred.
            txtGiftcode.setPosition(
                    getWidth() / 2 - txtGiftcode.getWidth() / 2,
                    getHeight() - txtGiftcode.getHeight() - 160);
            lblThongbao.setPosition(txtGiftcode.getX(1) - lblThongbao.getWidth() / 2,
                    txtGiftcode.getY() - lblThongbao.getHeight() - 20);
            btnXacnhan.setPosition(getWidth() / 2 - btnXacnhan.getWidth() / 2,
                    lblThongbao.getY() - btnXacnhan.getHeight() - 60);

        }

        /**
         * Clearing the text and hiding the message on every visibility change means a fresh page
         * on each tab switch.
         */
        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            txtGiftcode.setText("");
            lblThongbao.setVisible(false);
        }

        /**
         * Shows the text in the red label under the field until the next setVisible call hides it.
         */
        public void setThongBao(String text) {
            lblThongbao.setVisible(true);
            lblThongbao.setText(text);
        }

    }

    public GroupMomo groupMomo;

    /**
     * MoMo page: a 450 px left column of account, name and content labels with COPY buttons, and a
     * rate and notice panel filling the right side.
     */
    public class GroupMomo extends Group {
        private Label lbltkMomo, lblTenMomo;
        private GameButton btnCopyTK;
        private Label lblNoiDungMomo;
        private GameButton btnCopyNoiDung;

        private Label lblRATE;
        private Label lblAttention;

        /**
         * Width of the left column; the right panel takes 1310 - 450 - 40 = 820 px.
         */
        private float w = 450;

        public GroupMomo() {
            setSize(1310, 761);

            Label lblTitle1 = new Label("Tài Khoản Nhận Tiền Momo", Assets.shared().lblStyle36);
            lblTitle1.setSize(w, 60);
            lblTitle1.setAlignment(Align.center);
            addActor(lblTitle1);
            lblTitle1.setPosition(10, getHeight() - lblTitle1.getHeight() - 20);

            lbltkMomo = new Label("", Assets.shared().lblStyleLoaibai);
            lbltkMomo.setColor(Color.YELLOW);

            lbltkMomo.setSize(w, 75);
            lbltkMomo.setAlignment(Align.center);
            addActor(lbltkMomo);
            lbltkMomo.setPosition(lblTitle1.getX(), lblTitle1.getY() - lbltkMomo.getHeight());

            lblTenMomo = new Label("", Assets.shared().lblStyleLoaibai);
            lblTenMomo.setColor(Color.GREEN);

            lblTenMomo.setSize(w, 75);
            lblTenMomo.setAlignment(Align.center);
            addActor(lblTenMomo);
            lblTenMomo.setPosition(lblTitle1.getX(), lbltkMomo.getY() - lblTenMomo.getHeight());

            btnCopyTK = new GameButton("COPY", Assets.shared().button1, Assets.shared().lblStyleLoaibai, Color.WHITE) {

                @Override
                public void precessClicked() {
                    // Copies the static value, not the label text; after setData both hold the
                    // same string.
                    mainGame.ui.setClipboard(TK_MOMO);
                }

            };

            addActor(btnCopyTK);
            btnCopyTK.setPosition(lblTenMomo.getX(1) - btnCopyTK.getWidth() / 2,
                    lblTenMomo.getY() - btnCopyTK.getHeight());

            Label lblTitle2 = new Label("Nội Dung Chuyển Tiền", Assets.shared().lblStyle36);
            lblTitle2.setSize(w, 55);
            lblTitle2.setAlignment(Align.center);
            addActor(lblTitle2);
            lblTitle2.setPosition(lblTitle1.getX(), btnCopyTK.getY() - lblTitle1.getHeight());

            lblNoiDungMomo = new Label("", Assets.shared().lblStyleLoaibai);
            lblNoiDungMomo.setColor(Color.YELLOW);

            lblNoiDungMomo.setSize(w, 75);
            lblNoiDungMomo.setAlignment(Align.center);
            addActor(lblNoiDungMomo);
            lblNoiDungMomo.setPosition(lblTitle1.getX(), lblTitle2.getY() - lblNoiDungMomo.getHeight());

            btnCopyNoiDung = new GameButton("COPY", Assets.shared().button1, Assets.shared().lblStyleLoaibai, Color.WHITE) {

                @Override
                public void precessClicked() {
                    mainGame.ui.setClipboard(NOIDUNG_MOMO);
                }

            };

            addActor(btnCopyNoiDung);
            btnCopyNoiDung.setPosition(lblNoiDungMomo.getX(1) - btnCopyNoiDung.getWidth() / 2,
                    lblNoiDungMomo.getY() - btnCopyNoiDung.getHeight());

            Image bg2 = new Image(Assets.shared().atlasMain.findRegion("nenpopup"));
            addActor(bg2);
            bg2.setSize(getWidth() - w - 40, getHeight() - 60);
            // The right panel sits 20 px in from the right and top edges, 60 px shorter than the
            // page.
            bg2.setPosition(getWidth() - bg2.getWidth() - 20,
                    getHeight() - bg2.getHeight() - 20);

            Label lblTitle3 = new Label("TỶ GIÁ NẠP", Assets.shared().lblStyleLoaibai);
            lblTitle3.setColor(Color.ORANGE);
            lblTitle3.setSize(bg2.getWidth(), 75);
            lblTitle3.setAlignment(Align.center);
            addActor(lblTitle3);
            lblTitle3.setPosition(bg2.getX(), bg2.getY(2) - lblTitle3.getHeight());

            // The starting text is replaced on the first reset or setData, both of which setTab
            // triggers for the MoMo tab.
            lblRATE = new Label("TỶ GIÁ NẠP", Assets.shared().lblStyleLoaibai);
            lblRATE.setColor(Color.GREEN);

            lblRATE.setSize(bg2.getWidth(), 75);
            lblRATE.setAlignment(Align.center);
            addActor(lblRATE);
            lblRATE.setPosition(lblTitle3.getX(), lblTitle3.getY() - lblRATE.getHeight() - 10);

            lblAttention = new Label("", Assets.shared().lblStyle36);
            lblAttention.setColor(Color.WHITE);
            // The notice wraps within the panel's lower half plus 80 px, 20 px in from its left
            // edge.
            lblAttention.setSize(bg2.getWidth() - 40, bg2.getHeight() / 2 + 80);
            lblAttention.setWrap(true);
            lblAttention.setAlignment(Align.left);
            lblAttention.setPosition(bg2.getX() + 20, bg2.getY() + 15);
            addActor(lblAttention);
        }

        /**
         * Only hides the page; the statics and labels keep their text.
         */
        public void onHide() {
            setVisible(false);
        }

        /**
         * Makes the page visible and copies the five MoMo statics into the labels; they must be
         * filled before this call.
         */
        public void setData() {
            setVisible(true);
            lbltkMomo.setText(TK_MOMO);
            lblTenMomo.setText(TEN_MOMO);
            lblNoiDungMomo.setText(NOIDUNG_MOMO);
            lblRATE.setText(MOMO_RATE);
            lblAttention.setText(MOMO_ATTENTION);
        }

        /**
         * Empties the five statics and their labels, which also leaves both COPY buttons copying
         * empty text.
         */
        public void reset() {
            TK_MOMO = "";
            TEN_MOMO = "";
            NOIDUNG_MOMO = "";
            MOMO_RATE = "";
            MOMO_ATTENTION = "";
            lbltkMomo.setText(TK_MOMO);
            lblTenMomo.setText(TEN_MOMO);
            lblNoiDungMomo.setText(NOIDUNG_MOMO);
            lblRATE.setText(MOMO_RATE);
            lblAttention.setText(MOMO_ATTENTION);
        }

    }

    public GroupBank groupBank;

    /**
     * Bank transfer page: a bank dropdown, rows for account number, holder and content with COPY
     * buttons, and a rate and notice panel on the right. Choosing a bank clears the details and
     * requests new ones.
     */
    public class GroupBank extends Group {

        /**
         * Name last chosen in boxBank, used only as the key into listBanks.
         */
        private String bank_Select;

        private Label lblRATE;
        private Label lblAttention;

        /**
         * w is the width of the label rows, w2 the width of the value rows and the basis of the
         * dropdown width.
         */
        private float w = 780;
        private float w2 = 630;

        private Label lbl_SoTK, lbl_ChuTK, lbl_ChiNhanh, lbl_NoiDung;

        private SelectBox<String> boxBank;

        private GameButton btnCopyTK, btnChuTK;
        private GameButton btnCopyNoiDung;

        public GroupBank() {
            setSize(1310, 761);

            Label lblBank = new Label("Ngân Hàng: ", Assets.shared().lblStyle36Bold);
            lblBank.setSize(200, 60);
            addActor(lblBank);
            lblBank.setPosition(10, getHeight() - lblBank.getHeight() - 60);

            NinePatchDrawable textbox_background = new NinePatchDrawable(
                    new NinePatch(Assets.shared().atlasMain.findRegion("textbox-popup"), 50,
                            50, 35, 50));
            NinePatchDrawable textbox_select_background = new NinePatchDrawable(
                    new NinePatch(Assets.shared().atlasMain.findRegion("popup-dropdown-1"), 15,
                            15, 15, 15));

            ScrollPaneStyle mScrollPaneStyle = new ScrollPaneStyle(
                    textbox_background, // background
                    Assets.shared().skinMain.getDrawable("popup-sms-4"), // hScroll
                    Assets.shared().skinMain.getDrawable("popup-sms-3"), // hScrollKnob
                    Assets.shared().skinMain.getDrawable("popup-sms-4"), // vScroll
                    Assets.shared().skinMain.getDrawable("popup-sms-3") // vScrollKnob
            );

            ListStyle mListStyle = new ListStyle(
                    Assets.shared().font40, // font
                    Color.valueOf("ffc600"), // fontColorSelected
                    Color.valueOf("ffffff"), // fontColorUnselected
                    textbox_select_background); // selection

            SelectBoxStyle mSelectBoxStyle = new SelectBoxStyle(
                    Assets.shared().font40, // font
                    Color.valueOf("ffffff"), // fontColor
                    textbox_background, // background
                    mScrollPaneStyle, // scrollPaneStyle
                    mListStyle // listPaneStyle
            );

            boxBank = new SelectBox<>(mSelectBoxStyle);
            addActor(boxBank);
            // The dropdown is w2 - 60 = 570 px wide and lists up to six banks before scrolling.
            boxBank.setSize(w2 - 60, 100);
            boxBank.setMaxListCount(6);

            boxBank.addListener(new ChangeListener() {

                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    // A name missing from listBanks makes get return null, and that null id is
                    // passed on to getDataBank.
                    bank_Select = boxBank.getSelected();
                    getDataBank(listBanks.get(bank_Select));
                }

            });

            boxBank.setPosition(lblBank.getX(16), lblBank.getY(1) - boxBank.getHeight() / 2);

            Image imageArrowBox = new Image(Assets.shared().atlasMain.findRegion("dropdownlist"));
            addActor(imageArrowBox);
            imageArrowBox.setTouchable(Touchable.disabled);
            imageArrowBox.setPosition(boxBank.getX(16) - imageArrowBox.getWidth() - 20,
                    boxBank.getY(1) - imageArrowBox.getHeight() / 2 + 4);

            Image rowThongTin = new Image(Assets.shared().atlasMain.findRegion("popup-row-3"));
            rowThongTin.setSize(w, 110);
            addActor(rowThongTin);

            Image rowSTK = new Image(Assets.shared().atlasMain.findRegion("popup-row-3"));
            rowSTK.setSize(rowThongTin.getWidth(), rowThongTin.getHeight());
            addActor(rowSTK);

            Image rowChu = new Image(Assets.shared().atlasMain.findRegion("popup-row-3"));
            rowChu.setSize(rowThongTin.getWidth(), rowThongTin.getHeight());
            addActor(rowChu);

            Image rowNoiDung = new Image(Assets.shared().atlasMain.findRegion("popup-row-3"));
            rowNoiDung.setSize(rowThongTin.getWidth(), rowThongTin.getHeight());
            // Rows stack upward from y = 50 with 15 px gaps and 110 px height: 50, 175, 300, 425.
            rowNoiDung.setPosition(10, 50);
            rowChu.setPosition(rowNoiDung.getX(), rowNoiDung.getY(2) + 15);
            rowSTK.setPosition(rowNoiDung.getX(), rowChu.getY(2) + 15);
            rowThongTin.setPosition(rowNoiDung.getX(), rowSTK.getY(2) + 15);

            Image rowBank = new Image(Assets.shared().atlasMain.findRegion("popup-lichsu-row-3"));
            rowBank.setSize(w2, 110);
            addActor(rowBank);

            Image rowBankSTK = new Image(Assets.shared().atlasMain.findRegion("popup-lichsu-row-3"));
            rowBankSTK.setSize(rowBank.getWidth(), rowBank.getHeight());
            addActor(rowBankSTK);

            Image rowBankChu = new Image(Assets.shared().atlasMain.findRegion("popup-lichsu-row-3"));
            rowBankChu.setSize(rowBank.getWidth(), rowBank.getHeight());

            Image rowBankNoiDung = new Image(Assets.shared().atlasMain.findRegion("popup-lichsu-row-3"));
            rowBankNoiDung.setSize(rowBank.getWidth(), rowBank.getHeight());
            addActor(rowBankNoiDung);

            // Value rows are right-aligned to the label rows' right edge plus 10: x = 10 + 780 -
            // 630 + 10 = 170.
            rowBank.setPosition(rowThongTin.getX(16) - rowBank.getWidth() + 10, rowThongTin.getY());
            rowBankSTK.setPosition(rowBank.getX(), rowSTK.getY());
            rowBankChu.setPosition(rowBank.getX(), rowChu.getY());
            rowBankNoiDung.setPosition(rowBankChu.getX(), rowBankChu.getY());

            Label lblNameSTK = new Label("Số TK", Assets.shared().lblStyle40);
            lblNameSTK.setSize(200, rowThongTin.getHeight());
            lblNameSTK.setAlignment(Align.left);
            addActor(lblNameSTK);
            lblNameSTK.setPosition(rowThongTin.getX() + 5, rowThongTin.getY() - 3);

            Label lblNameChu = new Label("Chủ TK", Assets.shared().lblStyle40);
            lblNameChu.setSize(lblNameSTK.getWidth(), lblNameSTK.getHeight());
            lblNameChu.setAlignment(Align.left);
            addActor(lblNameChu);
            lblNameChu.setPosition(lblNameSTK.getX(), rowSTK.getY() - 3);

            Label lblNameChiNhanh = new Label("Chi Nhánh", Assets.shared().lblStyle40);
            lblNameChiNhanh.setSize(lblNameSTK.getWidth(), lblNameSTK.getHeight());
            lblNameChiNhanh.setAlignment(Align.left);
            lblNameChiNhanh.setPosition(lblNameSTK.getX(), rowChu.getY() - 3);

            Label lblNameNoiDung = new Label("Nội Dung", Assets.shared().lblStyle36);
            lblNameNoiDung.setSize(lblNameSTK.getWidth(), lblNameSTK.getHeight());
            lblNameNoiDung.setAlignment(Align.left);
            addActor(lblNameNoiDung);
            lblNameNoiDung.setPosition(lblNameChiNhanh.getX(), lblNameChiNhanh.getY());

            lbl_SoTK = new Label("198682", Assets.shared().lblStyle50);
            lbl_SoTK.setColor(Color.WHITE);
            lbl_SoTK.setSize(rowBank.getWidth() - 20, rowBank.getHeight());
            lbl_SoTK.setAlignment(Align.left);
            addActor(lbl_SoTK);
            lbl_SoTK.setPosition(rowBank.getX() + 15, rowBank.getY() - 3);

            lbl_ChuTK = new Label("NGUYEN VAN A", Assets.shared().lblStyleLoaibai);
            lbl_ChuTK.setColor(Color.WHITE);
            lbl_ChuTK.setSize(lbl_SoTK.getWidth(), lbl_SoTK.getHeight());
            lbl_ChuTK.setAlignment(Align.left);
            addActor(lbl_ChuTK);
            lbl_ChuTK.setPosition(rowBankSTK.getX() + 15, rowBankSTK.getY() - 3);

            lbl_ChiNhanh = new Label("Ha Noi", Assets.shared().lblStyle50);
            lbl_ChiNhanh.setColor(Color.WHITE);
            lbl_ChiNhanh.setSize(lbl_SoTK.getWidth(), lbl_SoTK.getHeight());
            lbl_ChiNhanh.setAlignment(Align.left);
            lbl_ChiNhanh.setPosition(rowBankChu.getX() + 15, rowBankChu.getY() - 3);

            lbl_NoiDung = new Label("ID123", Assets.shared().lblStyle50);
            lbl_NoiDung.setColor(Color.ORANGE);
            lbl_NoiDung.setSize(lbl_SoTK.getWidth(), lbl_SoTK.getHeight());
            lbl_NoiDung.setAlignment(Align.left);
            addActor(lbl_NoiDung);
            lbl_NoiDung.setPosition(rowBankNoiDung.getX() + 15, rowBankNoiDung.getY() - 3);

            btnCopyTK = new GameButton("COPY", Assets.shared().button1, Assets.shared().lblStyle36Bold, Color.WHITE) {

                @Override
                public void precessClicked() {
                    mainGame.ui.setClipboard(BANK_SO_TK);
                }

            };
            addActor(btnCopyTK);
            // COPY buttons shrink to half width and three-quarter height and sit flush with the
            // right end of their value row.
            btnCopyTK.setSize(btnCopyTK.getWidth() * 0.5f, btnCopyTK.getHeight() * 0.75f);
            btnCopyTK.setPosition(rowBank.getX(16) - btnCopyTK.getWidth(),
                    rowBank.getY(1) - btnCopyTK.getHeight() / 2);

            btnChuTK = new GameButton("COPY", Assets.shared().button1, Assets.shared().lblStyle36Bold, Color.WHITE) {

                @Override
                public void precessClicked() {
                    mainGame.ui.setClipboard(BANK_TEN_NGUOI_NHAN);
                }

            };
            addActor(btnChuTK);
            btnChuTK.setSize(btnCopyTK.getWidth(), btnCopyTK.getHeight());
            btnChuTK.setPosition(rowBankSTK.getX(16) - btnCopyTK.getWidth(),
                    rowBankSTK.getY(1) - btnCopyTK.getHeight() / 2);

            btnCopyNoiDung = new GameButton("COPY", Assets.shared().button1, Assets.shared().lblStyle36Bold, Color.WHITE) {

                @Override
                public void precessClicked() {
                    mainGame.ui.setClipboard(BANK_NOIDUNG);
                }

            };
            addActor(btnCopyNoiDung);
            btnCopyNoiDung.setSize(btnCopyTK.getWidth(), btnCopyTK.getHeight());
            btnCopyNoiDung.setPosition(rowBankNoiDung.getX(16) - btnCopyNoiDung.getWidth(),
                    rowBankNoiDung.getY(1) - btnCopyNoiDung.getHeight() / 2);

            Image bg2 = new Image(Assets.shared().atlasMain.findRegion("nenpopup"));
            addActor(bg2);
            // Right panel is 1310 - 780 - 30 = 500 px wide, 721 px tall, 25 px above the page
            // bottom.
            bg2.setSize(getWidth() - w - 30, getHeight() - 40);
            bg2.setPosition(getWidth() - bg2.getWidth() - 0, 25);

            lblRATE = new Label("TỶ GIÁ NẠP", Assets.shared().lblStyle40);
            lblRATE.setColor(Color.GREEN);

            lblRATE.setSize(bg2.getWidth() - 40, 80);
            lblRATE.setAlignment(Align.center);
            addActor(lblRATE);
            lblRATE.setPosition(bg2.getX() + 20, bg2.getY(2) - lblRATE.getHeight() - 10);

            lblAttention = new Label("", Assets.shared().lblStyle36);
            lblAttention.setColor(Color.WHITE);
            // The notice fills the panel below the rate label and wraps left-aligned.
            lblAttention.setSize(bg2.getWidth() - 40, bg2.getHeight() - lblRATE.getHeight() - 20);
            lblAttention.setWrap(true);
            lblAttention.setAlignment(Align.left);
            lblAttention.setPosition(bg2.getX() + 20, bg2.getY() + 15);
            addActor(lblAttention);
        }

        /**
         * Loads the names from listSelectBox. Selecting the first one, when the selection changes,
         * lets the change listener request that bank's details; an empty list leaves the box
         * empty.
         */
        public void initListBank() {
            boxBank.clearItems();
            boxBank.setItems(listSelectBox);
            if (listSelectBox.size > 0) {
                boxBank.setSelectedIndex(0);
            }
        }

        public void onHide() {
            setVisible(false);
        }

        /**
         * Clears the shown details before requesting, so the previous bank's data never appears
         * under a new name.
         */
        public void getDataBank(String id) {
            resetBankData();
            RequestSender.onGetBankData(id);
        }

        /**
         * Copies the bank statics into the labels; unlike GroupMomo.setData it does not change
         * visibility.
         */
        public void setData() {
            lbl_SoTK.setText(BANK_SO_TK);
            lbl_ChuTK.setText(BANK_TEN_NGUOI_NHAN);
            lbl_NoiDung.setText(BANK_NOIDUNG);
            lblRATE.setText(BANK_RATE);
            lblAttention.setText(BANK_ATTENTION);
        }

        /**
         * Empties the five bank statics and their labels, so the COPY buttons also copy empty text
         * until new data arrives.
         */
        public void resetBankData() {
            BANK_SO_TK = "";
            BANK_TEN_NGUOI_NHAN = "";
            BANK_NOIDUNG = "";
            BANK_RATE = "";
            BANK_ATTENTION = "";
            lbl_SoTK.setText(BANK_SO_TK);
            lbl_ChuTK.setText(BANK_TEN_NGUOI_NHAN);
            lbl_NoiDung.setText(BANK_NOIDUNG);
            lblRATE.setText(BANK_RATE);
            lblAttention.setText(BANK_ATTENTION);
        }

        /**
         * Drops the bank list and details entirely; setTab calls it before asking for fresh
         * billing info.
         */
        public void reset() {
            listBanks.clear();
            listSelectBox.clear();
            boxBank.clearItems();
            resetBankData();
        }

    }

    /**
     * Links the card and transfer text fields to this dialog through setActorMove, records the
     * dialog's current y with setOldY and sets y_up to -50. It reads groupTheCao and
     * groupChuyenTien, so initGroup must run first; the gift code field is not linked.
     */
    @Override
    public void addKeyboard() {
        super.addKeyboard();
        groupTheCao.txtMaThe.setActorMove(this);
        groupTheCao.txtSeri.setActorMove(this);
        groupTheCao.txtMaThe.setOldY(getY());
        groupTheCao.txtSeri.setOldY(getY());
        groupTheCao.txtMaThe.y_up = -50;
        groupTheCao.txtSeri.y_up = -50;

        groupChuyenTien.txtID.setActorMove(this);
        groupChuyenTien.txtTien.setActorMove(this);
        groupChuyenTien.txtID.setOldY(getY());
        groupChuyenTien.txtTien.setOldY(getY());
        groupChuyenTien.txtID.y_up = -50;
        groupChuyenTien.txtTien.y_up = -50;

    }

    /**
     * Page fields declared here are assigned in initGroup and stay null before it runs.
     */
    private GroupSMS groupSMS;
    public GroupTheCao groupTheCao;
    public IapShopGroup groupInapp;
    public GroupChuyenTien groupChuyenTien;
}
