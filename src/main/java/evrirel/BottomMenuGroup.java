/*
 * Lays out the lobby's bottom bar: a background image and four buttons spread evenly across its
 * width. Each button either opens a dialog on the CasinoScreen passed in or sends a request
 * through RequestSender. The bar takes its size from the background, so the background must be
 * added and measured before the buttons are placed. setAnhien shows or hides the gift button, and
 * onShow and onHide show or hide the whole bar.
 */
package evrirel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.CasinoScreen;
import onjo.Assets;
import onjo.GameManager;
import onjo.RequestSender;

import xoso.xosothuong.GameButton;

/**
 * Bottom bar of the lobby, the twin of the top bar UserPanel. Its buttons open the mail, ranking,
 * events and cash-out dialogs. The cash-out (gift) button is shown only while the server's status
 * allows it (setAnhien).
 */
public class BottomMenuGroup extends Group {
    /**
     * Owner of every dialog the buttons open, kept so the click handlers can reach it.
     */
    private CasinoScreen mainScreen;
    private Image bg;
    private GameButton btnHomThu, btnBangXH, btnSuKien, btnDoiThuong;

    public BottomMenuGroup(CasinoScreen mainScr) {
        mainScreen = mainScr;
        bg = new Image(Assets.shared().atlasMain.findRegion("menu_bg_bottom"));
        addActor(bg);
        setSize(bg.getWidth(), bg.getHeight());
        btnHomThu = new GameButton("ic_homthu") {
            @Override
            public void precessClicked() {
                // The dialog lists the inbox held in GameManager; 51 asks for a fresh copy, and
                // its reply takes the waiting spinner down.
                BottomMenuGroup.this.mainScreen.getdialogHomThu().onShow(GameManager.gI().allMess);
                // The inbox dialog opens with whatever list is held right now, and the spinner
                // covers it before the request goes out.
                BottomMenuGroup.this.mainScreen.getdialogWaitting().onShow();
                RequestSender.onGetInboxMessage();
            }
        };
        btnBangXH = new GameButton("ic_bxh") {
            @Override
            public void precessClicked() {
                // The ranking popup reads mainGame.topGames when shown; -71 refreshes that list.
                RequestSender.onGetTopGame(1);
                // The request is sent and the popup opens at once, without waiting for a reply.
                BottomMenuGroup.this.mainScreen.getDialogBangXH().onShow();
            }
        };
        btnSuKien = new GameButton("ic_sukien") {
            @Override
            public void precessClicked() {
                // The event list is filled by the server's -69 push.
                BottomMenuGroup.this.mainScreen.getdialogSukien().onShow();
            }
        };
        btnDoiThuong = new GameButton("ic_doithuong") {
            @Override
            public void precessClicked() {
                // The -58 reply fills the gift lists, then opens the cash-out dialog and takes the
                // waiting spinner down.
                BottomMenuGroup.this.mainScreen.getdialogWaitting().onShow();
                RequestSender.onGetInfoGift();
            }
        };
        // The order of this array is the left-to-right order of the buttons on the bar.
        GameButton[] buttons = {btnHomThu, btnBangXH, btnSuKien, btnDoiThuong};
        // The buttons share the bar's width in equal slots, each centred in its slot.
        float slot = getWidth() / buttons.length;
        for (int i = 0; i < buttons.length; i++) {
            addActor(buttons[i]);
            // With a bar 800 wide, slot is 200, so the button centres fall at x 100, 300, 500 and
            // 700, all at half the bar's height.
            buttons[i].setPosition(slot * i + slot / 2, getHeight() / 2, Align.center);
        }
    }

    /**
     * gift is true when the server's status allows cash-out; it shows or hides the gift button.
     */
    public void setAnhien(boolean gift) {
        // Positions are fixed in the constructor, so hiding the gift button leaves an empty slot
        // at the right end of the bar.
        btnDoiThuong.setVisible(gift);
    }

    public void onShow() {
        setVisible(true);
    }

    public void onHide() {
        setVisible(false);
    }
}
