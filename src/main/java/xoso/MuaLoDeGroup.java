/*
 * Builds a popup with two tabs over one shared content area, where btnLoto shows a GroupLoXien and
 * btnDe shows a TabPanel. initGroup creates the background, title, close button, tab buttons and
 * both panels, and then calls setTab. setTab keeps one panel visible and disables the button of
 * the active tab. reset forwards to both panels, so it and setTab need initGroup to have run
 * first.
 */
package xoso;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import onjo.MainGame;
import onjo.Assets;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class MuaLoDeGroup extends DialogGroup {
    Image bkg;
    GameButton btnLoto;
    GameButton btnDe;

    private GroupLoXien groupMuaLo;
    private TabPanel groupMuaDe;

    /**
     * The switch in setTab uses these as case labels, which works because a final int with a
     * constant initializer counts as a compile-time constant.
     */
    private final int TAB_LOTO = 0;
    private final int TAB_DE = 1;

    public MuaLoDeGroup(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().atlasXoso.findRegion("popup_bg"));
        // The atlas region is drawn at twice its native size, and the group takes its size from
        // the scaled image, so every later position based on getWidth or getHeight follows the
        // doubled background.
        bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 2);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        Image title = new Image(Assets.shared().atlasXoso.findRegion("popup_title"));
        title.setSize(title.getWidth() * 2, title.getHeight() * 2);
        title.setTouchable(Touchable.disabled);
        // The title is centred horizontally, and its top edge sits 5 px above the group's top (y =
        // height - titleHeight + 5).
        title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight() - title.getHeight() + 5);
        // Align 16 is right and 2 is top, so the button's right and top edges land 50 px past the
        // background's top-right corner.
        btnClose.setPosition(bkg.getX(16) - btnClose.getWidth() + 50, bkg.getY(2) - btnClose.getHeight() + 50);
        addActor(bkg);
        addActor(title);
        addActor(btnClose);


        btnLoto = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_btn_loto2")) {

            @Override
            public void precessClicked() {

                setTab(TAB_LOTO);

            }
        };
        // setTab disables the button of the visible panel, so this disabled image marks the
        // current tab.
        btnLoto.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_btn_loto1"));

        btnDe = new GameButton(Assets.shared().atlasXoso.findRegion("btn_de2")) {

            @Override
            public void precessClicked() {

                setTab(TAB_DE);
            }
        };

        btnDe.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_de1"));

        addActor(btnDe);
        // Align 1 is centre, so btnLoto's right edge meets the title's centre, 5 px below it.
        // btnDe then starts at btnLoto's right edge at the same height, putting the pair side by
        // side.
        btnLoto.setPosition(title.getX(1) - btnLoto.getWidth(), title.getY(1) - btnLoto.getHeight() / 2 - 5);
        btnDe.setPosition(btnLoto.getX(16), btnLoto.getY());
        addActor(btnLoto);
        addActor(btnDe);

        groupMuaLo = new GroupLoXien(mainGame);
        addActor(groupMuaLo);
        groupMuaLo.setVisible(false);
        // The panel is centred horizontally 30 px above the bottom, and groupMuaDe copies this
        // position so both panels fill the same area and only visibility tells them apart.
        groupMuaLo.setPosition(getWidth() / 2 - groupMuaLo.getWidth() / 2, 30);
        groupMuaDe = new TabPanel(mainGame);
        addActor(groupMuaDe);
        groupMuaDe.setVisible(false);
        groupMuaDe.setPosition(groupMuaLo.getX(), groupMuaLo.getY());

        // This call comes last because setTab touches both buttons and both panels, which must
        // already exist.
        setTab(TAB_LOTO);


    }


    /**
     * Any value other than TAB_LOTO or TAB_DE matches no case and leaves the buttons and panels
     * unchanged.
     */
    public void setTab(int tab) {
        switch (tab) {
            case TAB_LOTO:
                btnLoto.setDisabled(true);
                btnDe.setDisabled(false);
                groupMuaLo.setVisible(true);
                groupMuaDe.setVisible(false);
                break;

            case TAB_DE:
                btnLoto.setDisabled(false);
                btnDe.setDisabled(true);
                groupMuaLo.setVisible(false);
                groupMuaDe.setVisible(true);
                break;

        }
    }

    /**
     * Both panels are reset whichever tab is showing.
     */
    public void reset() {
        groupMuaDe.reset();
        groupMuaLo.reset();
    }


}
