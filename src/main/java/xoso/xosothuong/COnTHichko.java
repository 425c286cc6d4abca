/*
 * Builds a popup with a loto tab and a de tab, and each tab owns a bet panel, LotteryBetTabs or
 * BetTabPanel, placed at the same spot. The tab buttons call setTab, which disables the chosen
 * button, shows its panel, hides the other one and resets the shown panel to its first sub-tab.
 * initGroup lays out the popup and must run before setTab, init or reset, because all of them
 * touch the panels. init gives both panels the current province type and reopens the loto tab, and
 * reset clears both panels.
 */
package xoso.xosothuong;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.vutbay.BaseDialog;

/**
 * Bet popup with loto and de tabs; each tab shows its own bet group at the same spot.
 */
public class COnTHichko extends DialogGroup {
    Image bkg;
    GameButton btnLoto;
    GameButton btnDe;
    private final int TAB_LOTO = 0;
    private final int TAB_DE = 1;

    private LotteryBetTabs groupMuaLo;
    private BetTabPanel groupMuaDe;

    public COnTHichko(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().atlasXoso.findRegion("popup_bg"));
        // The background is drawn at double its region size, and the group takes that doubled
        // size, so every later position is measured against it.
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
        // The title is centred, and its top edge sits 5 units above the group's top edge.
        title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight() - title.getHeight() + 5);
        // The close button overhangs the top-right corner by 50 units on each axis.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() + 50, bkg.getY(Align.top) - btnClose.getHeight() + 50);

        // Adding order sets drawing order: the background first, then the title, then the close
        // button on top.
        addActor(bkg);
        addActor(title);
        addActor(btnClose);

        btnLoto = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_btn_loto2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LOTO);
            }
        };
        // The disabled image marks the selected tab, because setTab disables the active tab's
        // button.
        btnLoto.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_btn_loto1"));
        btnDe = new GameButton(Assets.shared().atlasXoso.findRegion("btn_de2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_DE);
            }
        };
        btnDe.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_de1"));

        addActor(this.btnDe);
        // The two buttons meet at the title's centre, 5 units below its middle.
        btnLoto.setPosition(title.getX(Align.center) - btnLoto.getWidth(), title.getY(Align.center) - btnLoto.getHeight() / 2 - 5);
        btnDe.setPosition(btnLoto.getX(Align.right), btnLoto.getY());

        addActor(btnLoto);
        addActor(btnDe);

        groupMuaLo = new LotteryBetTabs(mainGame);
        addActor(groupMuaLo);
        groupMuaLo.setVisible(false);
        // Centred by the panel's own width, with its bottom 30 units above the popup's bottom
        // edge.
        groupMuaLo.setPosition(getWidth() / 2 - groupMuaLo.getWidth() / 2, 30);

        groupMuaDe = new BetTabPanel(mainGame);
        addActor(groupMuaDe);
        groupMuaDe.setVisible(false);
        // Both groups share one position; visibility decides which one shows.
        groupMuaDe.setPosition(groupMuaLo.getX(), groupMuaLo.getY());

        // Opens on the loto tab.
        setTab(TAB_LOTO);
    }

    /**
     * Values other than TAB_LOTO and TAB_DE change nothing. Opening a tab resets its group to
     * sub-tab 0.
     */
    public void setTab(int currentTab) {
        switch (currentTab) {
            case TAB_LOTO:
                btnLoto.setDisabled(true);
                btnDe.setDisabled(false);
                groupMuaLo.setVisible(true);
                groupMuaLo.setTab(0);
                groupMuaDe.setVisible(false);
                break;
            case TAB_DE:
                btnLoto.setDisabled(false);
                btnDe.setDisabled(true);
                groupMuaLo.setVisible(false);
                groupMuaDe.setVisible(true);
                groupMuaDe.setTab(0);
                break;
        }
    }

    /**
     * typeTinh is read from LotteryResultPanel.heSoXSThuong, so it must be set before init; then
     * the loto tab is reopened.
     */
    public void init() {
        // Both panels are re-initialised before the tab reset, so the loto panel reopens with the
        // new province type already applied.
        groupMuaLo.init(LotteryResultPanel.heSoXSThuong.typeTinh);
        groupMuaDe.init(LotteryResultPanel.heSoXSThuong.typeTinh);
        setTab(TAB_LOTO);
    }

    public void reset(){
        // The de panel is cleared before the loto panel. The chosen tab and panel visibility stay
        // as they were.
        groupMuaDe.reset();
        groupMuaLo.reset();
    }
}
