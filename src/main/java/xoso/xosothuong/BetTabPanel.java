/*
 * Builds a libGDX scene2d betting panel with two parts: a sideways-scrolling row of tab buttons
 * along the top, and ten bet-entry groups stacked at the same spot below it. setTab shows one
 * group, hides the rest, disables that tab's button to mark the choice and refreshes the group's
 * heSo label. init(type) only decides which buttons sit in the row. Three groups are 100-cell
 * grids sending a comma list of picked numbers; seven are three-row digit pickers sending a
 * three-digit string. Every group reads LotteryResultPanel.heSoXSThuong for typeTinh and its heSo
 * entry, and opens dialogs through mainGame.mainScreen.
 */
package xoso.xosothuong;
import xoso.XoSoGroup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Assets;

import xoso.NumberCell;
import xoso.NumberButton;

/**
 * Root actor of the panel; it owns the ten tab buttons and the ten groups. The inner group classes
 * are non-static, so they can read this panel's width while being built and reach mainGame when
 * clicked.
 */
public class BetTabPanel extends Group {
    /**
     * Tab ids passed to setTab; each value matches one switch case there, and each tab button
     * calls setTab with its own constant. A value outside 0..9 falls through the switch and
     * changes nothing.
     */
    public static final int TAB_DE_DAU = 0;
    public static final int TAB_DE_DAC_BIET = 1;
    public static final int TAB_BACANG = 2;
    public static final int TAB_BACANG_DAU = 3;
    public static final int TAB_BACANG_DUOI = 4;
    public static final int TAB_BACANG_DAU_DUOI = 5;
    public static final int TAB_DE_DAU_DUOI = 6;
    public static final int TAB_DE_XC_DAU = 7;
    public static final int TAB_DE_XC_DUOI = 8;
    public static final int TAB_DE_XC_DAU_DUOI = 9;
    /**
     * Read by every inner group's help and buy handlers through mainGame.mainScreen at click time;
     * it is assigned before any group is built.
     */
    MainGame mainGame;
    /**
     * One button per tab. All ten exist even when init leaves some out of the row, because every
     * setTab case sets the disabled state of all ten.
     */
    private GameButton btnDeDau, btnDeDacbiet, btnBacang, btnDeDauDuoi, btnXCDau, btnXCDuoi, btnXCDauDuoi, btn3CDau,
            btn3CDuoi, btn3CDauDuoi;
    /**
     * Row container for the tab buttons; init clears and refills it, so its contents depend only
     * on the last type passed to init.
     */
    private Table table;
    /**
     * Wraps the button table so the row can scroll sideways when it is wider than the 1710 px
     * viewport set below.
     */
    private ScrollPane scrollPane;
    /**
     * groupDeDacBiet is built and positioned first, and the other nine copy its x and y, so all
     * groups overlap exactly and only visibility tells them apart.
     */
    private GroupDeDacBiet groupDeDacBiet;
    private GroupDeDau groupDeDau;
    private GroupBaCang groupBaCang;
    private Group3CangDau group3CangDau;
    private Group3CangDuoi group3CangDuoi;
    private Group3CangDauDuoi group3CangDauDuoi;
    private GroupXCDau groupXCDau;
    private GroupXCDuoi groupXCDuoi;
    private GroupXCDauDuoi groupXCDauDuoi;
    private GroupDeDauDuoi groupDeDauDuoi;

    /**
     * Order matters here: setSize first, then the tab buttons, then the scroll row, then the ten
     * hidden groups, then the first tab. Group constructors size themselves from this panel's
     * width, so they would get the wrong width if setSize came later.
     */
    public BetTabPanel(MainGame mainGame) {
        // With width 1760, every inner group is also 1760 wide and the shared group x works out to
        // 1760 / 2 - 1760 / 2 = 0.
        setSize(1760, 760);
        this.mainGame = mainGame;

        // Each tab button is an anonymous GameButton whose precessClicked override only switches
        // tabs. The atlas region gives its normal look. The drawable passed to setImgDisable goes
        // with the disabled state, which setTab uses to mark the current tab.
        btnDeDau = new GameButton(Assets.shared().atlasXoso.findRegion("btn_de_dau2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_DE_DAU);
            }
        };
        btnDeDau.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_de_dau1"));
        // Same pattern for the TAB_DE_DAC_BIET button: region for the normal look, second drawable
        // for the disabled state.
        btnDeDacbiet = new GameButton(Assets.shared().atlasXoso.findRegion("btn_de_dac_biet2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_DE_DAC_BIET);
            }
        };
        btnDeDacbiet.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_de_dac_biet1"));
        // Button for TAB_BACANG; init adds it to the row only for type 0.
        btnBacang = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_bacang2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_BACANG);
            }
        };
        btnBacang.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_bacang1"));
        // Button for TAB_DE_DAU_DUOI; init adds it only for type 2.
        btnDeDauDuoi = new GameButton(Assets.shared().atlasXoso.findRegion("btn_dedauduoi2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_DE_DAU_DUOI);
            }
        };
        btnDeDauDuoi.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_dedauduoi1"));
        // The three buttons for TAB_DE_XC_DAU, TAB_DE_XC_DUOI and TAB_DE_XC_DAU_DUOI are added to
        // the row only by init(2).
        btnXCDau = new GameButton(Assets.shared().atlasXoso.findRegion("btn_xcdau2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_DE_XC_DAU);
            }
        };
        btnXCDau.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_xcdau1"));
        btnXCDuoi = new GameButton(Assets.shared().atlasXoso.findRegion("btn_xcduoi2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_DE_XC_DUOI);
            }
        };
        btnXCDuoi.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_xcduoi1"));
        btnXCDauDuoi = new GameButton(Assets.shared().atlasXoso.findRegion("btn_xc_dauduoi2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_DE_XC_DAU_DUOI);
            }
        };
        btnXCDauDuoi.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_xc_dauduoi1"));
        // The three buttons for TAB_BACANG_DAU, TAB_BACANG_DUOI and TAB_BACANG_DAU_DUOI are added
        // to the row only by init(1).
        btn3CDau = new GameButton(Assets.shared().atlasXoso.findRegion("btn_bacangdau2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_BACANG_DAU);
            }
        };
        btn3CDau.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_bacangdau1"));
        btn3CDuoi = new GameButton(Assets.shared().atlasXoso.findRegion("btn_bacangduoi2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_BACANG_DUOI);
            }
        };
        btn3CDuoi.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_bacangduoi1"));
        btn3CDauDuoi = new GameButton(Assets.shared().atlasXoso.findRegion("btn_3cdauduoi2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_BACANG_DAU_DUOI);
            }
        };
        btn3CDauDuoi.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_3cdauduoi1"));
        // Buttons go into this table in init, not here, so the row stays empty until init runs.
        table = new Table();
        table.align(Align.center);
        scrollPane = new ScrollPane(table);
        // Width 1760 - 50 = 1710. Height equals one tab button, so only a single row of buttons is
        // in view; the size is taken from btnDeDau, which must exist first.
        scrollPane.setSize(getWidth() - 50, btnDeDau.getHeight());
        // Horizontal scrolling stays on and vertical scrolling is off, so a long row is dragged
        // sideways only.
        scrollPane.setScrollingDisabled(false, true);
        addActor(scrollPane);
        // x = 880 - 855 = 25 centres the row. y = 760 - h + 10 puts its top edge 10 px above the
        // panel's own top.
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, getHeight() - scrollPane.getHeight() + 10);

        // Groups are added after scrollPane, so scene2d draws them later, on top of the row
        // wherever the two overlap.
        groupDeDacBiet = new GroupDeDacBiet();
        // x = 0 and y = 0, so the group spans the panel's full width from its bottom edge up to
        // 690 of the 760 px height.
        groupDeDacBiet.setPosition(getWidth() / 2 - groupDeDacBiet.getWidth() / 2, 0);
        // Starts hidden; the setTab call at the end of the constructor decides which group shows
        // first.
        groupDeDacBiet.setVisible(false);
        addActor(groupDeDacBiet);

        groupDeDau = new GroupDeDau();
        // Copies groupDeDacBiet's position, so that group must already be built and placed.
        groupDeDau.setPosition(groupDeDacBiet.getX(), groupDeDacBiet.getY());
        addActor(groupDeDau);
        groupDeDau.setVisible(false);

        groupBaCang = new GroupBaCang();
        groupBaCang.setPosition(groupDeDacBiet.getX(), groupDeDacBiet.getY());
        addActor(groupBaCang);
        groupBaCang.setVisible(false);

        group3CangDau = new Group3CangDau();
        group3CangDau.setPosition(groupDeDacBiet.getX(), groupDeDacBiet.getY());
        addActor(group3CangDau);
        group3CangDau.setVisible(false);

        group3CangDuoi = new Group3CangDuoi();
        group3CangDuoi.setPosition(groupDeDacBiet.getX(), groupDeDacBiet.getY());
        addActor(group3CangDuoi);
        group3CangDuoi.setVisible(false);

        group3CangDauDuoi = new Group3CangDauDuoi();
        group3CangDauDuoi.setPosition(groupDeDacBiet.getX(), groupDeDacBiet.getY());
        addActor(group3CangDauDuoi);
        group3CangDauDuoi.setVisible(false);

        groupXCDau = new GroupXCDau();
        groupXCDau.setPosition(groupDeDacBiet.getX(), groupDeDacBiet.getY());
        addActor(groupXCDau);
        groupXCDau.setVisible(false);

        groupXCDuoi = new GroupXCDuoi();
        groupXCDuoi.setPosition(groupDeDacBiet.getX(), groupDeDacBiet.getY());
        addActor(groupXCDuoi);
        groupXCDuoi.setVisible(false);

        groupXCDauDuoi = new GroupXCDauDuoi();
        groupXCDauDuoi.setPosition(groupDeDacBiet.getX(), groupDeDacBiet.getY());
        addActor(groupXCDauDuoi);
        groupXCDauDuoi.setVisible(false);

        groupDeDauDuoi = new GroupDeDauDuoi();
        groupDeDauDuoi.setPosition(groupDeDacBiet.getX(), groupDeDacBiet.getY());
        addActor(groupDeDauDuoi);
        groupDeDauDuoi.setVisible(false);
        // Selects TAB_DE_DAU right away, so a group is visible and its label filled as soon as the
        // panel exists, even before init fills the button row.
        setTab(0);
    }

    /**
     * Makes the panel visible and rebuilds the tab row for a layout type. Type 2 adds six buttons,
     * 1 adds five and 0 adds three; any other value leaves the row empty. It does not touch the
     * visible group or the disabled button, so the previous tab stays on screen even if its button
     * is no longer in the row.
     */
    public void init(int type) {
        setVisible(true);
        // Clearing first keeps repeated init calls from adding the same buttons again.
        table.clear();
        // Type 2: btnDeDau, btnDeDacbiet, btnDeDauDuoi and the three XC buttons. space(15) puts 15
        // px between neighbouring buttons.
        if (type == 2) {
            table.add(btnDeDau).space(15);
            table.add(btnDeDacbiet).space(15);
            table.add(btnDeDauDuoi).space(15);
            table.add(btnXCDau).space(15);
            table.add(btnXCDuoi).space(15);
            table.add(btnXCDauDuoi).space(15);
        } else if (type == 1) {
            table.add(btnDeDau).space(15);
            table.add(btnDeDacbiet).space(15);
            table.add(btn3CDau).space(15);
            table.add(btn3CDuoi).space(15);
            table.add(btn3CDauDuoi).space(15);
        }else if(type == 0){
            table.add(btnDeDau).space(15);
            table.add(btnDeDacbiet).space(15);
            table.add(btnBacang).space(15);
        }
    }

    /**
     * Switches the visible group. Each case 0..9 disables the chosen tab's button and enables the
     * other nine, shows the matching group, hides the other nine and calls that group's setHeso.
     * All ten buttons are set whether or not init put them in the row. Any other value leaves
     * buttons and groups as they were.
     */
    public void setTab(int tab) {
        switch (tab) {
            // Tab 0. GroupDeDau.setHeso calls resetAll first, so switching here also clears every
            // cell picked earlier.
            case 0:
                this.btnDeDau.setDisabled(true);
                this.btnDeDacbiet.setDisabled(false);
                this.btnBacang.setDisabled(false);
                this.btn3CDau.setDisabled(false);
                this.btn3CDuoi.setDisabled(false);
                this.btn3CDauDuoi.setDisabled(false);
                this.btnXCDau.setDisabled(false);
                this.btnXCDuoi.setDisabled(false);
                this.btnXCDauDuoi.setDisabled(false);
                this.btnDeDauDuoi.setDisabled(false);

                groupDeDau.setVisible(true);
                // Called after setVisible(true); it clears the grid and rewrites the label from
                // heSo[5].
                groupDeDau.setHeso();
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(false);
                group3CangDau.setVisible(false);
                group3CangDuoi.setVisible(false);
                group3CangDauDuoi.setVisible(false);
                groupXCDau.setVisible(false);
                groupXCDuoi.setVisible(false);
                groupXCDauDuoi.setVisible(false);
                groupDeDauDuoi.setVisible(false);
                break;
            // Tab 1. Only btnDeDacbiet is disabled; the other nine are turned back on.
            case 1:
                this.btnDeDau.setDisabled(false);
                this.btnDeDacbiet.setDisabled(true);
                this.btnBacang.setDisabled(false);
                this.btn3CDau.setDisabled(false);
                this.btn3CDuoi.setDisabled(false);
                this.btn3CDauDuoi.setDisabled(false);
                this.btnXCDau.setDisabled(false);
                this.btnXCDuoi.setDisabled(false);
                this.btnXCDauDuoi.setDisabled(false);
                this.btnDeDauDuoi.setDisabled(false);


                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(true);
                // GroupDeDacBiet.setHeso also clears the grid before writing the heSo[6] text, so
                // this tab always opens with no cells picked.
                groupDeDacBiet.setHeso();
                groupBaCang.setVisible(false);
                group3CangDau.setVisible(false);
                group3CangDuoi.setVisible(false);
                group3CangDauDuoi.setVisible(false);
                groupXCDau.setVisible(false);
                groupXCDuoi.setVisible(false);
                groupXCDauDuoi.setVisible(false);
                groupDeDauDuoi.setVisible(false);
                break;
            // Tab 2. The digit-picker groups get setHeso and then an explicit resetAll, because
            // their setHeso only sets the label; resetAll also puts so1, so2 and so3 back to -1.
            case 2:
                this.btnDeDau.setDisabled(false);
                this.btnDeDacbiet.setDisabled(false);
                this.btnBacang.setDisabled(true);
                this.btn3CDau.setDisabled(false);
                this.btn3CDuoi.setDisabled(false);
                this.btn3CDauDuoi.setDisabled(false);
                this.btnXCDau.setDisabled(false);
                this.btnXCDuoi.setDisabled(false);
                this.btnXCDauDuoi.setDisabled(false);
                this.btnDeDauDuoi.setDisabled(false);

                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(true);
                groupBaCang.setHeso();
                // After this, groupBaCang's buy button shows the "all three digits" toast until
                // the user picks a digit in each row again.
                groupBaCang.resetAll();
                group3CangDau.setVisible(false);
                group3CangDuoi.setVisible(false);
                group3CangDauDuoi.setVisible(false);
                groupXCDau.setVisible(false);
                groupXCDuoi.setVisible(false);
                groupXCDauDuoi.setVisible(false);
                groupDeDauDuoi.setVisible(false);
                break;
            // Tab 3: same pattern as tab 2 for group3CangDau, whose label reads heSo[7].
            case 3:
                this.btnDeDau.setDisabled(false);
                this.btnDeDacbiet.setDisabled(false);
                this.btnBacang.setDisabled(false);
                this.btn3CDau.setDisabled(true);
                this.btn3CDuoi.setDisabled(false);
                this.btn3CDauDuoi.setDisabled(false);
                this.btnXCDau.setDisabled(false);
                this.btnXCDuoi.setDisabled(false);
                this.btnXCDauDuoi.setDisabled(false);
                this.btnDeDauDuoi.setDisabled(false);

                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(false);
                group3CangDau.setVisible(true);
                group3CangDau.setHeso();
                // Clears all three rows so a digit picked before leaving the tab is not carried
                // into a new bet.
                group3CangDau.resetAll();
                group3CangDuoi.setVisible(false);
                group3CangDauDuoi.setVisible(false);
                groupXCDau.setVisible(false);
                groupXCDuoi.setVisible(false);
                groupXCDauDuoi.setVisible(false);
                groupDeDauDuoi.setVisible(false);
                break;
            // Tab 4: group3CangDuoi is shown with its heSo[8] label, and all three digit rows are
            // cleared.
            case 4:
                this.btnDeDau.setDisabled(false);
                this.btnDeDacbiet.setDisabled(false);
                this.btnBacang.setDisabled(false);
                this.btn3CDau.setDisabled(false);
                this.btn3CDuoi.setDisabled(true);
                this.btn3CDauDuoi.setDisabled(false);
                this.btnXCDau.setDisabled(false);
                this.btnXCDuoi.setDisabled(false);
                this.btnXCDauDuoi.setDisabled(false);
                this.btnDeDauDuoi.setDisabled(false);

                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(false);
                group3CangDau.setVisible(false);
                group3CangDuoi.setVisible(true);
                group3CangDuoi.setHeso();
                group3CangDuoi.resetAll();
                group3CangDauDuoi.setVisible(false);
                groupXCDau.setVisible(false);
                groupXCDuoi.setVisible(false);
                groupXCDauDuoi.setVisible(false);
                groupDeDauDuoi.setVisible(false);
                break;
            // Tab 5: group3CangDauDuoi is shown, its label comes from heSo[9], and its rows are
            // cleared.
            case 5:
                this.btnDeDau.setDisabled(false);
                this.btnDeDacbiet.setDisabled(false);
                this.btnBacang.setDisabled(false);
                this.btn3CDau.setDisabled(false);
                this.btn3CDuoi.setDisabled(false);
                this.btn3CDauDuoi.setDisabled(true);
                this.btnXCDau.setDisabled(false);
                this.btnXCDuoi.setDisabled(false);
                this.btnXCDauDuoi.setDisabled(false);
                this.btnDeDauDuoi.setDisabled(false);

                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(false);
                group3CangDau.setVisible(false);
                group3CangDuoi.setVisible(false);
                group3CangDauDuoi.setVisible(true);
                group3CangDauDuoi.setHeso();
                group3CangDauDuoi.resetAll();
                groupXCDau.setVisible(false);
                groupXCDuoi.setVisible(false);
                groupXCDauDuoi.setVisible(false);
                groupDeDauDuoi.setVisible(false);
                break;

            // Tab 6. Only setHeso runs for groupDeDauDuoi, and that setHeso does not call
            // resetAll, so cells picked earlier are still selected when the user returns to this
            // tab; reset() is what clears them.
            case 6:
                this.btnDeDau.setDisabled(false);
                this.btnDeDacbiet.setDisabled(false);
                this.btnBacang.setDisabled(false);
                this.btn3CDau.setDisabled(false);
                this.btn3CDuoi.setDisabled(false);
                this.btn3CDauDuoi.setDisabled(false);
                this.btnXCDau.setDisabled(false);
                this.btnXCDuoi.setDisabled(false);
                this.btnXCDauDuoi.setDisabled(false);
                this.btnDeDauDuoi.setDisabled(true);

                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(false);
                group3CangDau.setVisible(false);
                group3CangDuoi.setVisible(false);
                group3CangDauDuoi.setVisible(false);
                groupXCDau.setVisible(false);
                groupXCDuoi.setVisible(false);
                groupXCDauDuoi.setVisible(false);
                groupDeDauDuoi.setVisible(true);
                groupDeDauDuoi.setHeso();
                break;
            // Tab 7: groupXCDau is shown with heSo[8] in its label, and resetAll drops any earlier
            // digits.
            case 7:
                this.btnDeDau.setDisabled(false);
                this.btnDeDacbiet.setDisabled(false);
                this.btnBacang.setDisabled(false);
                this.btn3CDau.setDisabled(false);
                this.btn3CDuoi.setDisabled(false);
                this.btn3CDauDuoi.setDisabled(false);
                this.btnXCDau.setDisabled(true);
                this.btnXCDuoi.setDisabled(false);
                this.btnXCDauDuoi.setDisabled(false);
                this.btnDeDauDuoi.setDisabled(false);

                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(false);
                group3CangDau.setVisible(false);
                group3CangDuoi.setVisible(false);
                group3CangDauDuoi.setVisible(false);
                groupXCDau.setVisible(true);
                groupXCDau.setHeso();
                groupXCDau.resetAll();
                groupXCDuoi.setVisible(false);
                groupXCDauDuoi.setVisible(false);
                groupDeDauDuoi.setVisible(false);
                break;
            // Tab 8: groupXCDuoi is shown, its label comes from heSo[9], and its rows are cleared.
            case 8:
                this.btnDeDau.setDisabled(false);
                this.btnDeDacbiet.setDisabled(false);
                this.btnBacang.setDisabled(false);
                this.btn3CDau.setDisabled(false);
                this.btn3CDuoi.setDisabled(false);
                this.btn3CDauDuoi.setDisabled(false);
                this.btnXCDau.setDisabled(false);
                this.btnXCDuoi.setDisabled(true);
                this.btnXCDauDuoi.setDisabled(false);
                this.btnDeDauDuoi.setDisabled(false);

                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(false);
                group3CangDau.setVisible(false);
                group3CangDuoi.setVisible(false);
                group3CangDauDuoi.setVisible(false);
                groupXCDau.setVisible(false);
                groupXCDuoi.setVisible(true);
                groupXCDuoi.setHeso();
                groupXCDuoi.resetAll();
                groupXCDauDuoi.setVisible(false);
                groupDeDauDuoi.setVisible(false);
                break;
            // Tab 9: groupXCDauDuoi is shown, its label comes from heSo[10], and its rows are
            // cleared.
            case 9:

                this.btnDeDau.setDisabled(false);
                this.btnDeDacbiet.setDisabled(false);
                this.btnBacang.setDisabled(false);
                this.btn3CDau.setDisabled(false);
                this.btn3CDuoi.setDisabled(false);
                this.btn3CDauDuoi.setDisabled(false);
                this.btnXCDau.setDisabled(false);
                this.btnXCDuoi.setDisabled(false);
                this.btnXCDauDuoi.setDisabled(true);
                this.btnDeDauDuoi.setDisabled(false);

                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(false);
                group3CangDau.setVisible(false);
                group3CangDuoi.setVisible(false);
                group3CangDauDuoi.setVisible(false);
                groupXCDau.setVisible(false);
                groupXCDuoi.setVisible(false);
                groupXCDauDuoi.setVisible(true);
                groupXCDauDuoi.setHeso();
                groupXCDauDuoi.resetAll();
                groupDeDauDuoi.setVisible(false);
                break;
        }
    }

    /**
     * Clears the selections of all ten groups at once, visible or hidden. It leaves visibility,
     * button states and labels alone. For the digit pickers it also sets so1, so2 and so3 back to
     * -1, and it is the only call shown here that clears groupDeDauDuoi.
     */
    public void reset() {
        groupDeDauDuoi.resetAll();
        groupDeDau.resetAll();
        groupDeDacBiet.resetAll();
        groupBaCang.resetAll();
        groupXCDau.resetAll();
        groupXCDuoi.resetAll();
        groupXCDauDuoi.resetAll();
        group3CangDau.resetAll();
        group3CangDuoi.resetAll();
        group3CangDauDuoi.resetAll();
    }

    /**
     * Grid of 100 toggle cells numbered 0..99 for bet code 5. The user may pick any set of cells.
     * The buy button turns the picked indices into a comma list for the stake dialog, and the help
     * button opens the guide dialog with the same code.
     */
    public class GroupDeDau extends Group {

        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        /**
         * Index i holds the cell built with number i, so a cell's array index is the number it
         * stands for; the buy handler relies on this when it appends j.
         */
        NumberCell[] numberLotos;
        /**
         * Shows the heSo[5] payout line once setHeso finds that entry; until then it keeps its
         * first text.
         */
        Label lblHeso;

        public GroupDeDau() {
            // Height 690 leaves room above for the tab row in the 760 px panel; width is the outer
            // panel's 1760.
            setSize(BetTabPanel.this.getWidth(), 690);

            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            // The 615 px scroll area plus the 60 px label above it fit inside the 690 px group.
            // setScrollingDisabled(true, false) turns off horizontal scrolling and keeps vertical.
            scrollPane.setSize(getWidth(), 615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            // x = 880 - 880 + 5 = 5 and y = -5: the grid is nudged 5 px right and 5 px down.
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);

            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                // A new row starts at i = 0, 17, 34, 51, 68 and 85, giving five full rows of 17
                // and a last row of 15 cells, 85..99.
                if (i % 17 == 0) table.row();

                final int finalI = i;
                // finalI is a final copy of i so the anonymous override can capture it; the loop
                // variable itself changes every pass.
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {

                        // State 0 becomes 1 and any other state becomes 0, so a second click
                        // unpicks the cell; cells are independent of each other.
                        if (numberLotos[finalI].trangthai == 0)
                            numberLotos[finalI].setTrangthai(1);
                        else
                            numberLotos[finalI].setTrangthai(0);

                    }
                };
                // space(3, 6, 3, 6) sets top, left, bottom and right spacing around each cell.
                table.add(numberLotos[i]).space(3, 6, 3, 6);
            }
            // Placeholder text until setHeso overwrites it with the payout line.
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            // Not touchable, so the label never takes input meant for the actors beneath it.
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            // y = scrollPane top + 5 = (-5 + 615) + 5 = 615, so the 60 px label spans 615..675
            // inside the group.
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, scrollPane.getY(Align.top) + 5);


            // Help button: opens the guide dialog with the current typeTinh and bet code 5.
            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 5);
                }
            };
            addActor(trovefdya);
            // x = 1760 - 490 = 1270, vertically centred on the label.
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            // Buy button: builds the selection string and opens the stake dialog, or shows a toast
            // when nothing is picked.
            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // collect the selected numbers as a comma separated list
                    String str = "";
                    // Scans 0..99 in order, so the list is always ascending. Picks 42, 3 and 15,
                    // made in any order, give "3,15,42", with no zero padding.
                    for (int j = 0; j < numberLotos.length; j++) {
                        if (numberLotos[j].trangthai == 1) {
                            // A comma goes before every number except the first, so the string
                            // never starts or ends with a comma.
                            if (!str.isEmpty()) {
                                str += ",";
                            }
                            str += j;
                        }
                    }
                    // An empty string means no cell is in state 1; the dialog opens only when at
                    // least one number is picked.
                    if (str.isEmpty())
                        mainGame.mainScreen.gettoast().showToast("Chưa chọn số");
                    else
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 5, str);
                }
            };
            addActor(trovefdya1);
            // Shrinks the button to 80% of its region size before centring, so the centring below
            // uses the scaled width.
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            // y = -h - 10 puts the whole button below the group's own bottom edge, 10 px under it.
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, -trovefdya1.getHeight() - 10);
        }

        /**
         * Marks one cell as picked from outside the grid; select must be 0..99 or the array access
         * throws.
         */
        public void setNumberSelect(int select) {
            numberLotos[select].setTrangthai(1);
        }

        /**
         * Unmarks one cell, with the same 0..99 range as setNumberSelect.
         */
        public void resetNumberSelect(int select) {
            numberLotos[select].setTrangthai(0);
        }

        /**
         * Marks every listed index. Entries must be non-null and in 0..99, since each is unboxed
         * and used as an array index.
         */
        public void setListNumberSelect(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }

        /**
         * Unmarks each listed index; cells not in the list keep their state.
         */
        public void resetListNumberSelect(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Puts all 100 cells back to state 0, so the next buy click sees an empty selection.
         */
        public void resetAll() {
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
        }

        /**
         * Clears the grid first, so showing this tab always starts with no picks. It then writes
         * the payout text from heSo[5] only if both the array and that entry exist; otherwise the
         * old label text stays.
         */
        public void setHeso() {
            resetAll();
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[5] != null) {
                // Joins hsCuoc and hsWin into one line, with bracketed colour tags switching
                // between orange and white.
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[5].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[5].hsWin);
            }
        }
    }

    /**
     * 100-cell grid laid out and behaving like GroupDeDau, but its help button, buy button and
     * label all use code and index 7. Its setHeso does not clear the cells.
     */
    public class GroupDeDauDuoi extends Group {

        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;

        /**
         * Same 1760 x 690 size, read from the outer panel, which must already be sized.
         */
        public GroupDeDauDuoi() {
            setSize(BetTabPanel.this.getWidth(), 690);

            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            // Vertical-only scroll area, 615 px tall.
            scrollPane.setSize(getWidth(), 615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);

            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                // Row breaks at multiples of 17: cell 17 opens the second row and cell 85 opens
                // the sixth and last, which holds 15 cells.
                if (i % 17 == 0) table.row();

                final int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {

                        // A cell in state 0 goes to 1; any other state, 1 included, goes back to
                        // 0.
                        if (numberLotos[finalI].trangthai == 0)
                            numberLotos[finalI].setTrangthai(1);
                        else
                            numberLotos[finalI].setTrangthai(0);

                    }
                };
                // Cells are added in index order, so grid position follows the number: cell 20 is
                // the fourth cell of the second row.
                table.add(numberLotos[i]).space(3, 6, 3, 6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            // Sits directly above the scroll area, at y = 610 + 5 = 615.
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, scrollPane.getY(Align.top) + 5);


            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Guide dialog for code 7 with the current typeTinh.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 7);
                }
            };
            addActor(trovefdya);
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // collect the selected numbers as a comma separated list
                    String str = "";
                    // Picks 7, 70 and 99 give "7,70,99". Cell 0 alone gives "0", which is
                    // non-empty and so counts as a pick.
                    for (int j = 0; j < numberLotos.length; j++) {
                        if (numberLotos[j].trangthai == 1) {
                            if (!str.isEmpty()) {
                                str += ",";
                            }
                            str += j;
                        }
                    }
                    // With nothing picked a toast is shown instead of the dialog; otherwise the
                    // stake dialog gets typeTinh, code 7 and the list.
                    if (str.isEmpty())
                        mainGame.mainScreen.gettoast().showToast("Chưa chọn số");
                    else
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 7, str);
                }
            };
            addActor(trovefdya1);
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            // Centred at x = 880 - w / 2 after the 0.8 scale, and placed 10 px below the group's
            // bottom edge.
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, -trovefdya1.getHeight() - 10);
        }

        /**
         * Index must be 0..99.
         */
        public void setNumberSelect(int select) {
            numberLotos[select].setTrangthai(1);
        }

        public void resetNumberSelect(int select) {
            numberLotos[select].setTrangthai(0);
        }

        /**
         * Marks each listed index; any entry outside 0..99 throws partway through, after earlier
         * entries are already marked.
         */
        public void setListNumberSelect(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }

        /**
         * Unmarks each listed index and leaves the others as they are.
         */
        public void resetListNumberSelect(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Puts all 100 cells back to state 0; reset() on the outer panel is the call shown here
         * that reaches this method.
         */
        public void resetAll() {
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
        }

        /**
         * Only rewrites the label from heSo[7]. Unlike GroupDeDau it leaves picked cells as they
         * are, and setTab does not clear them for tab 6 either.
         */
        public void setHeso() {
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[7] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[7].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[7].hsWin);
            }
        }
    }

    /**
     * Third 100-cell grid, for code 6 and heSo[6]. Its setHeso clears the grid, so each switch to
     * tab 1 starts fresh.
     */
    public class GroupDeDacBiet extends Group {
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;

        /**
         * Built first among the groups; BetTabPanel copies this group's position onto all nine
         * others.
         */
        public GroupDeDacBiet() {
            setSize(BetTabPanel.this.getWidth(), 690);

            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(), 615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);

            // Cells 0..99, one per number, added to the table in index order.
            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                // Same 17-per-row break: rows start at 0, 17, 34, 51, 68 and 85.
                if (i % 17 == 0) table.row();

                final int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {

                        // Toggles this one cell between 0 and 1 without touching the others, so
                        // any number of cells may be picked.
                        if (numberLotos[finalI].trangthai == 0)
                            numberLotos[finalI].setTrangthai(1);
                        else
                            numberLotos[finalI].setTrangthai(0);

                    }
                };
                table.add(numberLotos[i]).space(3, 6, 3, 6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            // Label at y = 615, over the scroll area's top edge at 610.
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, scrollPane.getY(Align.top) + 5);

            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Guide dialog for code 6.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 6);
                }
            };
            addActor(trovefdya);
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // collect the selected numbers as a comma separated list
                    String str = "";
                    // Walks the cells in number order, so picks 50 and 8 give "8,50".
                    for (int j = 0; j < numberLotos.length; j++) {
                        if (numberLotos[j].trangthai == 1) {
                            if (!str.isEmpty()) {
                                str += ",";
                            }
                            str += j;
                        }
                    }
                    // The toast path and the dialog path never both run; the dialog receives
                    // typeTinh, code 6 and the list.
                    if (str.isEmpty())
                        mainGame.mainScreen.gettoast().showToast("Chưa chọn số");
                    else
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 6, str);
                }
            };
            addActor(trovefdya1);
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            // Scaled to 80% and placed below the group's bottom edge, 10 px under it.
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, -trovefdya1.getHeight() - 10);
        }

        /**
         * Index must be 0..99; this changes the cell's state without any other bookkeeping.
         */
        public void setNumberSelect(int select) {
            numberLotos[select].setTrangthai(1);
        }

        public void resetNumberSelect(int select) {
            numberLotos[select].setTrangthai(0);
        }

        /**
         * Marks all listed indices; duplicates in the list are harmless, since they set the same
         * state again.
         */
        public void setListNumberSelect(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSelect(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears all 100 cells; setHeso calls it every time tab 1 is selected.
         */
        public void resetAll() {
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
        }

        /**
         * resetAll runs before the null checks, so the grid is cleared even when no heSo entry is
         * available yet.
         */
        public void setHeso() {
            resetAll();
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[6] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[6].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[6].hsWin);
            }
        }
    }

    /**
     * Three-digit picker for code 7. Three rows of ten buttons each hold at most one chosen digit,
     * and the buy button sends them as a three-character string in top, middle, bottom order. The
     * label shows heSo[7].
     */
    public class GroupBaCang extends Group {
        /**
         * Selected digit per row, -1 meaning none. Click handlers set them, resetAllSO1..3 return
         * them to -1, and the buy button needs all three to be 0 or more.
         */
        private int so3 = -1, so2 = -1, so1 = -1;
        Label lblHeso;
        /**
         * Top row, at y 446; its digit becomes the first character of the bet string.
         */
        private NumberButton[] numberSO3;
        /**
         * Middle row, at y 286; its digit becomes the second character.
         */
        private NumberButton[] numberSO2;
        /**
         * Bottom row, at y 126; its digit becomes the last character.
         */
        private NumberButton[] numberSO1;


        /**
         * Builds the label, the help button, the three digit rows, their captions and the buy
         * button. The middle and bottom rows take their x from the top row, so the top row is
         * built first.
         */
        public GroupBaCang() {
            setSize(BetTabPanel.this.getWidth(), 690);

            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            // y = 690 - 60 - 40 = 590, near the group's top.
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, getHeight() - lblHeso.getHeight() - 40);

            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Guide dialog for code 7, the same code this group's buy button sends.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 7);
                }
            };
            addActor(trovefdya);
            // x = 1270, centred vertically on the label.
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            // Ten buttons for digits 0..9; so3 later indexes this array, so it must stay 0..9.
            numberSO3 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        // Clears the row's current choice first, so a row never shows two picked
                        // digits. When getNumber2() returns the button's own index, clicking the
                        // chosen digit again clears it here and re-selects it below, so a click
                        // changes the row's digit but does not empty the row.
                        if (so3 > -1)
                            numberSO3[so3].setTrangthai(0);

                        // State 1 at this point can only be a button picked from outside through
                        // setNumberSO3Select, since the row's own choice was just cleared.
                        if (numberSO3[finalI].trangthai == 1)
                            numberSO3[finalI].setTrangthai(0);
                        else {
                            numberSO3[finalI].setTrangthai(1);
                            // so3 takes the clicked button's getNumber2(). Because the line above
                            // indexes numberSO3 with it on the next click, that value must lie in
                            // 0..9.
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                // x = 360 + i * (w + 20): ten columns spaced by button width plus 20 px, starting
                // at 360.
                numberSO3[i].setPosition(360 + i * (numberSO3[i].getWidth() + 20), 446);
            }
            numberSO2 = new NumberButton[10];

            // Loop bound is numberSO3.length, which is also 10, so numberSO2 gets exactly ten
            // buttons.
            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        // Same one-choice rule for the middle row, using so2.
                        if (so2 > -1)
                            numberSO2[so2].setTrangthai(0);

                        if (numberSO2[finalI].trangthai == 1)
                            numberSO2[finalI].setTrangthai(0);
                        else {
                            numberSO2[finalI].setTrangthai(1);
                            so2 = numberSO2[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO2[i]);
                // Copies the top row's x so the columns line up; numberSO3 must already be filled.
                numberSO2[i].setPosition(numberSO3[i].getX(), 286);
            }
            numberSO1 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        // Same one-choice rule for the bottom row, using so1.
                        if (so1 > -1)
                            numberSO1[so1].setTrangthai(0);

                        if (numberSO1[finalI].trangthai == 1)
                            numberSO1[finalI].setTrangthai(0);
                        else {
                            numberSO1[finalI].setTrangthai(1);
                            so1 = numberSO1[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO1[i]);
                // Bottom row at y 126, 160 px under the middle row, which is 160 px under the top
                // row.
                numberSO1[i].setPosition(numberSO3[i].getX(), 126);
            }
            // Caption for the top row, 150 x 60.
            Label lbl3 = new Label("Chữ số 3", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl3);
            lbl3.setSize(150, 60);

            Label lbl2 = new Label("Chữ số 2", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl2);
            lbl2.setSize(150, 60);

            Label lbl1 = new Label("Chữ số 1", Assets.shared().lblStyle50);
            lbl1.setTouchable(Touchable.disabled);
            addActor(lbl1);
            lbl1.setSize(150, 60);


            // lbl3 y = 690 - 60 - 160 = 470, lbl2 y = 470 - 60 - 100 = 310 and lbl1 y = 310 - 160
            // = 150, the same 160 px spacing as the button rows at 446, 286 and 126.
            lbl3.setPosition(60, getHeight() - lbl3.getHeight() - 160);
            lbl2.setPosition(lbl3.getX(), lbl3.getY() - lbl2.getHeight() - 100);
            lbl1.setPosition(lbl3.getX(), lbl2.getY() - lbl1.getHeight() - 100);

            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Any row still at -1 blocks the bet with a toast.
                    if (so1 < 0 || so2 < 0 || so3 < 0)
                        mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ 3 chữ số");
                    else {
                        // The empty strings make this text concatenation, not addition: 1, 0 and 7
                        // give "107", and 0, 0 and 5 give "005".
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 7, so3 + "" + so2 + "" + so1);
                    }
                }
            };
            addActor(trovefdya1);
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            // Centred at the group's bottom, 10 px above its lower edge.
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, 10);
        }

        /**
         * Sets the button state only. so1 is left as it was, so the buy check and the next click
         * in this row still work from the old so1.
         */
        public void setNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(1);
        }

        public void resetNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(0);
        }

        /**
         * Marks each listed bottom-row button without updating so1; several buttons can end up
         * picked at once this way.
         */
        public void setListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears every bottom-row button and sets so1 to -1, so the buy button refuses until a new
         * digit is clicked.
         */
        public void resetAllSO1() {
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }

        /**
         * Middle-row counterpart of setNumberSO1Select; so2 is not changed.
         */
        public void setNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(1);
        }

        public void resetNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(0);
        }

        public void setListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the middle row and sets so2 to -1.
         */
        public void resetAllSO2() {
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }

        /**
         * Top-row counterpart; select must be 0..9.
         */
        public void setNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(1);
        }

        public void resetNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(0);
        }

        public void setListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the top row and sets so3 to -1.
         */
        public void resetAllSO3() {
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * Clears all three rows; the order does not matter, since the rows share no state.
         */
        public void resetAll() {
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }

        /**
         * Writes heSo[7] into the label if present and leaves the digits alone, which is why
         * setTab calls resetAll right after it.
         */
        public void setHeso() {
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[7] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[7].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[7].hsWin);
            }
        }
    }

    /**
     * Three-digit picker built like GroupBaCang but for code 8. Help and buy both pass 8, and the
     * label reads heSo[8].
     */
    public class GroupXCDau extends Group {
        /**
         * One chosen digit per row, or -1; all three must be set before the buy button opens the
         * dialog.
         */
        private int so3 = -1, so2 = -1, so1 = -1;
        Label lblHeso;
        private NumberButton[] numberSO3;
        private NumberButton[] numberSO2;
        private NumberButton[] numberSO1;


        /**
         * Same layout as GroupBaCang: label at y 590, digit rows at y 446, 286 and 126, captions
         * at the left, buy button at the bottom.
         */
        public GroupXCDau() {
            setSize(BetTabPanel.this.getWidth(), 690);

            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, getHeight() - lblHeso.getHeight() - 40);

            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Guide dialog for code 8.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 8);
                }
            };
            addActor(trovefdya);
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            numberSO3 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        // Drops this row's previous choice before handling the click, keeping at
                        // most one picked digit per row through clicks.
                        if (so3 > -1)
                            numberSO3[so3].setTrangthai(0);

                        if (numberSO3[finalI].trangthai == 1)
                            numberSO3[finalI].setTrangthai(0);
                        else {
                            numberSO3[finalI].setTrangthai(1);
                            // so3 takes the clicked button's getNumber2(), which the next click
                            // uses as an index.
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                // Ten columns from x = 360, each button width plus 20 px apart.
                numberSO3[i].setPosition(360 + i * (numberSO3[i].getWidth() + 20), 446);
            }
            numberSO2 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so2 > -1)
                            numberSO2[so2].setTrangthai(0);

                        if (numberSO2[finalI].trangthai == 1)
                            numberSO2[finalI].setTrangthai(0);
                        else {
                            numberSO2[finalI].setTrangthai(1);
                            // Middle-row choice, later the second character of the bet string.
                            so2 = numberSO2[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO2[i]);
                // Aligned under the top-row column with the same index.
                numberSO2[i].setPosition(numberSO3[i].getX(), 286);
            }
            numberSO1 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so1 > -1)
                            numberSO1[so1].setTrangthai(0);

                        if (numberSO1[finalI].trangthai == 1)
                            numberSO1[finalI].setTrangthai(0);
                        else {
                            numberSO1[finalI].setTrangthai(1);
                            // Bottom-row choice, later the last character.
                            so1 = numberSO1[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO1[i]);
                numberSO1[i].setPosition(numberSO3[i].getX(), 126);
            }
            Label lbl3 = new Label("Chữ số 3", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl3);
            lbl3.setSize(150, 60);

            Label lbl2 = new Label("Chữ số 2", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl2);
            lbl2.setSize(150, 60);

            Label lbl1 = new Label("Chữ số 1", Assets.shared().lblStyle50);
            lbl1.setTouchable(Touchable.disabled);
            addActor(lbl1);
            lbl1.setSize(150, 60);


            // Captions stepped down 160 px each: y 470, 310 and 150.
            lbl3.setPosition(60, getHeight() - lbl3.getHeight() - 160);
            lbl2.setPosition(lbl3.getX(), lbl3.getY() - lbl2.getHeight() - 100);
            lbl1.setPosition(lbl3.getX(), lbl2.getY() - lbl1.getHeight() - 100);

            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // All three digits are required; a single -1 shows the toast instead.
                    if (so1 < 0 || so2 < 0 || so3 < 0)
                        mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ 3 chữ số");
                    else {
                        // Sends typeTinh, code 8 and the digits as text: 9, 4 and 2 give "942".
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 8, so3 + "" + so2 + "" + so1);
                    }
                }
            };
            addActor(trovefdya1);
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            // 80% size, centred, 10 px above the group's bottom.
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, 10);
        }

        /**
         * Sets the state of one bottom-row button; so1 stays unchanged.
         */
        public void setNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(1);
        }

        public void resetNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(0);
        }

        public void setListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the bottom row and returns so1 to -1.
         */
        public void resetAllSO1() {
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }

        public void setNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(1);
        }

        public void resetNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(0);
        }

        public void setListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the middle row and returns so2 to -1.
         */
        public void resetAllSO2() {
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }

        public void setNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(1);
        }

        public void resetNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(0);
        }

        public void setListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the top row and returns so3 to -1.
         */
        public void resetAllSO3() {
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * Clears all three rows; setTab runs this on every switch to tab 7.
         */
        public void resetAll() {
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }

        /**
         * Label from heSo[8] when present; the digits are not touched here.
         */
        public void setHeso() {
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[8] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[8].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[8].hsWin);
            }
        }
    }

    /**
     * Three-digit picker for code 9, built like GroupBaCang. Help and buy pass 9, and the label
     * reads heSo[9].
     */
    public class GroupXCDuoi extends Group {
        /**
         * Row choices, -1 when empty; the buy handler checks all three.
         */
        private int so3 = -1, so2 = -1, so1 = -1;
        Label lblHeso;
        private NumberButton[] numberSO3;
        private NumberButton[] numberSO2;
        private NumberButton[] numberSO1;


        /**
         * Same 1760 x 690 size and layout as the other digit pickers.
         */
        public GroupXCDuoi() {
            setSize(BetTabPanel.this.getWidth(), 690);

            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, getHeight() - lblHeso.getHeight() - 40);

            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Guide dialog for code 9.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 9);
                }
            };
            addActor(trovefdya);
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            numberSO3 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        // Clears the top row's previous pick first, so clicking digit 6 after
                        // digit 2 leaves only 6 highlighted.
                        if (so3 > -1)
                            numberSO3[so3].setTrangthai(0);

                        if (numberSO3[finalI].trangthai == 1)
                            numberSO3[finalI].setTrangthai(0);
                        else {
                            numberSO3[finalI].setTrangthai(1);
                            // Records the clicked top-row digit via getNumber2().
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                // Top row at y 446, ten columns from x 360.
                numberSO3[i].setPosition(360 + i * (numberSO3[i].getWidth() + 20), 446);
            }
            numberSO2 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so2 > -1)
                            numberSO2[so2].setTrangthai(0);

                        if (numberSO2[finalI].trangthai == 1)
                            numberSO2[finalI].setTrangthai(0);
                        else {
                            numberSO2[finalI].setTrangthai(1);
                            // Records the clicked middle-row digit.
                            so2 = numberSO2[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO2[i]);
                // Middle row at y 286, aligned to the top-row columns.
                numberSO2[i].setPosition(numberSO3[i].getX(), 286);
            }
            numberSO1 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so1 > -1)
                            numberSO1[so1].setTrangthai(0);

                        if (numberSO1[finalI].trangthai == 1)
                            numberSO1[finalI].setTrangthai(0);
                        else {
                            numberSO1[finalI].setTrangthai(1);
                            // Records the clicked bottom-row digit.
                            so1 = numberSO1[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO1[i]);
                // Bottom row at y 126, aligned to the top-row columns.
                numberSO1[i].setPosition(numberSO3[i].getX(), 126);
            }
            Label lbl3 = new Label("Chữ số 3", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl3);
            lbl3.setSize(150, 60);

            Label lbl2 = new Label("Chữ số 2", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl2);
            lbl2.setSize(150, 60);

            Label lbl1 = new Label("Chữ số 1", Assets.shared().lblStyle50);
            lbl1.setTouchable(Touchable.disabled);
            addActor(lbl1);
            lbl1.setSize(150, 60);


            // Captions at y 470, 310 and 150, x 60.
            lbl3.setPosition(60, getHeight() - lbl3.getHeight() - 160);
            lbl2.setPosition(lbl3.getX(), lbl3.getY() - lbl2.getHeight() - 100);
            lbl1.setPosition(lbl3.getX(), lbl2.getY() - lbl1.getHeight() - 100);

            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Blocks the bet with a toast until every row has a digit.
                    if (so1 < 0 || so2 < 0 || so3 < 0)
                        mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ 3 chữ số");
                    else {
                        // Sends typeTinh, code 9 and the digit string: 3, 3 and 0 give "330".
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 9, so3 + "" + so2 + "" + so1);
                    }
                }
            };
            addActor(trovefdya1);
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, 10);
        }

        /**
         * Sets state only, without touching so1.
         */
        public void setNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(1);
        }

        public void resetNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(0);
        }

        public void setListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the bottom row and sets so1 to -1.
         */
        public void resetAllSO1() {
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }

        public void setNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(1);
        }

        public void resetNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(0);
        }

        public void setListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the middle row and sets so2 to -1.
         */
        public void resetAllSO2() {
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }

        public void setNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(1);
        }

        public void resetNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(0);
        }

        public void setListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the top row and sets so3 to -1.
         */
        public void resetAllSO3() {
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * Clears all three rows; called by setTab for tab 8 and by the outer reset.
         */
        public void resetAll() {
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }

        /**
         * Label from heSo[9] when the array and entry exist; otherwise the text stays as it was.
         */
        public void setHeso() {
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[9] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[9].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[9].hsWin);
            }
        }
    }

    /**
     * Three-digit picker for code 10. Help and buy pass 10, and the label reads heSo[10], the
     * highest heSo index used in this panel.
     */
    public class GroupXCDauDuoi extends Group {
        /**
         * Row choices, -1 meaning none yet.
         */
        private int so3 = -1, so2 = -1, so1 = -1;
        Label lblHeso;
        private NumberButton[] numberSO3;
        private NumberButton[] numberSO2;
        private NumberButton[] numberSO1;


        /**
         * Same layout as the other digit pickers, sized from the outer panel's width.
         */
        public GroupXCDauDuoi() {
            setSize(BetTabPanel.this.getWidth(), 690);

            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, getHeight() - lblHeso.getHeight() - 40);

            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Guide dialog for code 10.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 10);
                }
            };
            addActor(trovefdya);
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            numberSO3 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        // Clears this row's earlier pick before toggling the clicked button.
                        if (so3 > -1)
                            numberSO3[so3].setTrangthai(0);

                        if (numberSO3[finalI].trangthai == 1)
                            numberSO3[finalI].setTrangthai(0);
                        else {
                            numberSO3[finalI].setTrangthai(1);
                            // Stores the top-row digit from getNumber2().
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                // Top row at y 446, columns from x 360.
                numberSO3[i].setPosition(360 + i * (numberSO3[i].getWidth() + 20), 446);
            }
            numberSO2 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so2 > -1)
                            numberSO2[so2].setTrangthai(0);

                        if (numberSO2[finalI].trangthai == 1)
                            numberSO2[finalI].setTrangthai(0);
                        else {
                            numberSO2[finalI].setTrangthai(1);
                            so2 = numberSO2[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO2[i]);
                // Middle row under the top row's columns, y 286.
                numberSO2[i].setPosition(numberSO3[i].getX(), 286);
            }
            numberSO1 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so1 > -1)
                            numberSO1[so1].setTrangthai(0);

                        if (numberSO1[finalI].trangthai == 1)
                            numberSO1[finalI].setTrangthai(0);
                        else {
                            numberSO1[finalI].setTrangthai(1);
                            // Stores the bottom-row digit.
                            so1 = numberSO1[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO1[i]);
                numberSO1[i].setPosition(numberSO3[i].getX(), 126);
            }
            Label lbl3 = new Label("Chữ số 3", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl3);
            lbl3.setSize(150, 60);

            Label lbl2 = new Label("Chữ số 2", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl2);
            lbl2.setSize(150, 60);

            Label lbl1 = new Label("Chữ số 1", Assets.shared().lblStyle50);
            lbl1.setTouchable(Touchable.disabled);
            addActor(lbl1);
            lbl1.setSize(150, 60);


            // Captions at y 470, 310 and 150.
            lbl3.setPosition(60, getHeight() - lbl3.getHeight() - 160);
            lbl2.setPosition(lbl3.getX(), lbl3.getY() - lbl2.getHeight() - 100);
            lbl1.setPosition(lbl3.getX(), lbl2.getY() - lbl1.getHeight() - 100);

            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Any unset row means a toast and no dialog.
                    if (so1 < 0 || so2 < 0 || so3 < 0)
                        mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ 3 chữ số");
                    else {
                        // Sends typeTinh, code 10 and the digit string: 0, 1 and 9 give "019",
                        // with the leading zero kept.
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 10, so3 + "" + so2 + "" + so1);
                    }
                }
            };
            addActor(trovefdya1);
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, 10);
        }

        /**
         * Sets one button's state; so1 is unchanged.
         */
        public void setNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(1);
        }

        public void resetNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(0);
        }

        public void setListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the bottom row and sets so1 to -1.
         */
        public void resetAllSO1() {
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }

        public void setNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(1);
        }

        public void resetNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(0);
        }

        public void setListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the middle row and sets so2 to -1.
         */
        public void resetAllSO2() {
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }

        public void setNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(1);
        }

        public void resetNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(0);
        }

        public void setListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the top row and sets so3 to -1.
         */
        public void resetAllSO3() {
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * Clears all rows; setTab calls it for tab 9 right after setHeso.
         */
        public void resetAll() {
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }

        /**
         * Label from heSo[10] when available.
         */
        public void setHeso() {
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[10] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[10].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[10].hsWin);
            }
        }
    }

    /**
     * Three-digit picker for code 7, built like GroupBaCang. Help and buy pass 7, and the label
     * reads heSo[7]; setTab shows it for TAB_BACANG_DAU.
     */
    public class Group3CangDau extends Group {
        /**
         * Row choices, -1 meaning none.
         */
        private int so3 = -1, so2 = -1, so1 = -1;
        Label lblHeso;
        private NumberButton[] numberSO3;
        private NumberButton[] numberSO2;
        private NumberButton[] numberSO1;


        /**
         * Same layout as the other digit pickers: label, help button, three rows of ten, captions,
         * buy button.
         */
        public Group3CangDau() {
            setSize(BetTabPanel.this.getWidth(), 690);

            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, getHeight() - lblHeso.getHeight() - 40);

            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Guide dialog for code 7.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 7);
                }
            };
            addActor(trovefdya);
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            numberSO3 = new NumberButton[10];

            // Ten top-row buttons, one per digit 0..9.
            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        // Clears the previous top-row pick before handling the click.
                        if (so3 > -1)
                            numberSO3[so3].setTrangthai(0);

                        if (numberSO3[finalI].trangthai == 1)
                            numberSO3[finalI].setTrangthai(0);
                        else {
                            numberSO3[finalI].setTrangthai(1);
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                // Top row at y 446.
                numberSO3[i].setPosition(360 + i * (numberSO3[i].getWidth() + 20), 446);
            }
            numberSO2 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so2 > -1)
                            numberSO2[so2].setTrangthai(0);

                        if (numberSO2[finalI].trangthai == 1)
                            numberSO2[finalI].setTrangthai(0);
                        else {
                            numberSO2[finalI].setTrangthai(1);
                            so2 = numberSO2[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO2[i]);
                // Middle row at y 286, aligned with the top row.
                numberSO2[i].setPosition(numberSO3[i].getX(), 286);
            }
            numberSO1 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so1 > -1)
                            numberSO1[so1].setTrangthai(0);

                        if (numberSO1[finalI].trangthai == 1)
                            numberSO1[finalI].setTrangthai(0);
                        else {
                            numberSO1[finalI].setTrangthai(1);
                            so1 = numberSO1[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO1[i]);
                // Bottom row at y 126.
                numberSO1[i].setPosition(numberSO3[i].getX(), 126);
            }
            Label lbl3 = new Label("Chữ số 3", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl3);
            lbl3.setSize(150, 60);

            Label lbl2 = new Label("Chữ số 2", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl2);
            lbl2.setSize(150, 60);

            Label lbl1 = new Label("Chữ số 1", Assets.shared().lblStyle50);
            lbl1.setTouchable(Touchable.disabled);
            addActor(lbl1);
            lbl1.setSize(150, 60);


            // Captions at y 470, 310 and 150.
            lbl3.setPosition(60, getHeight() - lbl3.getHeight() - 160);
            lbl2.setPosition(lbl3.getX(), lbl3.getY() - lbl2.getHeight() - 100);
            lbl1.setPosition(lbl3.getX(), lbl2.getY() - lbl1.getHeight() - 100);

            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // All three rows must hold a digit.
                    if (so1 < 0 || so2 < 0 || so3 < 0)
                        mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ 3 chữ số");
                    else {
                        // Sends typeTinh, code 7 and a string such as "456" for digits 4, 5 and 6.
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 7, so3 + "" + so2 + "" + so1);
                    }
                }
            };
            addActor(trovefdya1);
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, 10);
        }

        /**
         * Sets state only; so1 unchanged.
         */
        public void setNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(1);
        }

        public void resetNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(0);
        }

        public void setListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the bottom row and sets so1 to -1.
         */
        public void resetAllSO1() {
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }

        public void setNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(1);
        }

        public void resetNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(0);
        }

        public void setListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the middle row and sets so2 to -1.
         */
        public void resetAllSO2() {
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }

        public void setNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(1);
        }

        public void resetNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(0);
        }

        public void setListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the top row and sets so3 to -1.
         */
        public void resetAllSO3() {
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * Clears all three rows; run by setTab for tab 3.
         */
        public void resetAll() {
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }

        /**
         * Label from heSo[7] when present.
         */
        public void setHeso() {
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[7] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[7].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[7].hsWin);
            }
        }
    }

    /**
     * Three-digit picker for code 8, built like GroupBaCang. Help and buy pass 8, and the label
     * reads heSo[8]; setTab shows it for TAB_BACANG_DUOI.
     */
    public class Group3CangDuoi extends Group {
        private int so3 = -1, so2 = -1, so1 = -1;
        Label lblHeso;
        private NumberButton[] numberSO3;
        private NumberButton[] numberSO2;
        private NumberButton[] numberSO1;


        /**
         * Same layout as the other digit pickers.
         */
        public Group3CangDuoi() {
            setSize(BetTabPanel.this.getWidth(), 690);

            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, getHeight() - lblHeso.getHeight() - 40);

            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Guide dialog for code 8.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 8);
                }
            };
            addActor(trovefdya);
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            numberSO3 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        // One pick per row: the earlier top-row pick is cleared first.
                        if (so3 > -1)
                            numberSO3[so3].setTrangthai(0);

                        if (numberSO3[finalI].trangthai == 1)
                            numberSO3[finalI].setTrangthai(0);
                        else {
                            numberSO3[finalI].setTrangthai(1);
                            // Stores the top-row digit.
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                numberSO3[i].setPosition(360 + i * (numberSO3[i].getWidth() + 20), 446);
            }
            numberSO2 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so2 > -1)
                            numberSO2[so2].setTrangthai(0);

                        if (numberSO2[finalI].trangthai == 1)
                            numberSO2[finalI].setTrangthai(0);
                        else {
                            numberSO2[finalI].setTrangthai(1);
                            so2 = numberSO2[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO2[i]);
                // Middle row under the top-row columns, y 286.
                numberSO2[i].setPosition(numberSO3[i].getX(), 286);
            }
            numberSO1 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so1 > -1)
                            numberSO1[so1].setTrangthai(0);

                        if (numberSO1[finalI].trangthai == 1)
                            numberSO1[finalI].setTrangthai(0);
                        else {
                            numberSO1[finalI].setTrangthai(1);
                            so1 = numberSO1[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO1[i]);
                // Bottom row at y 126.
                numberSO1[i].setPosition(numberSO3[i].getX(), 126);
            }
            Label lbl3 = new Label("Chữ số 3", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl3);
            lbl3.setSize(150, 60);

            Label lbl2 = new Label("Chữ số 2", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl2);
            lbl2.setSize(150, 60);

            Label lbl1 = new Label("Chữ số 1", Assets.shared().lblStyle50);
            lbl1.setTouchable(Touchable.disabled);
            addActor(lbl1);
            lbl1.setSize(150, 60);


            // Captions at y 470, 310 and 150.
            lbl3.setPosition(60, getHeight() - lbl3.getHeight() - 160);
            lbl2.setPosition(lbl3.getX(), lbl3.getY() - lbl2.getHeight() - 100);
            lbl1.setPosition(lbl3.getX(), lbl2.getY() - lbl1.getHeight() - 100);

            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Toast until every row is chosen.
                    if (so1 < 0 || so2 < 0 || so3 < 0)
                        mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ 3 chữ số");
                    else {
                        // Sends typeTinh, code 8 and the digits as text, for example "800" for 8,
                        // 0 and 0.
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 8, so3 + "" + so2 + "" + so1);
                    }
                }
            };
            addActor(trovefdya1);
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, 10);
        }

        /**
         * Sets state only; so1 unchanged.
         */
        public void setNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(1);
        }

        public void resetNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(0);
        }

        public void setListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the bottom row and sets so1 to -1.
         */
        public void resetAllSO1() {
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }

        public void setNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(1);
        }

        public void resetNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(0);
        }

        public void setListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the middle row and sets so2 to -1.
         */
        public void resetAllSO2() {
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }

        public void setNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(1);
        }

        public void resetNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(0);
        }

        public void setListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the top row and sets so3 to -1.
         */
        public void resetAllSO3() {
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * Clears all rows; run by setTab for tab 4.
         */
        public void resetAll() {
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }

        /**
         * Label from heSo[8] when present.
         */
        public void setHeso() {
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[8] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[8].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[8].hsWin);
            }
        }
    }

    /**
     * Three-digit picker for code 9, built like GroupBaCang. Help and buy pass 9, and the label
     * reads heSo[9]; setTab shows it for TAB_BACANG_DAU_DUOI.
     */
    public class Group3CangDauDuoi extends Group {
        private int so3 = -1, so2 = -1, so1 = -1;
        Label lblHeso;
        private NumberButton[] numberSO3;
        private NumberButton[] numberSO2;
        private NumberButton[] numberSO1;


        /**
         * Same layout as the other digit pickers.
         */
        public Group3CangDauDuoi() {
            setSize(BetTabPanel.this.getWidth(), 690);

            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, getHeight() - lblHeso.getHeight() - 40);


            GameButton trovefdya = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Guide dialog for code 9.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 9);
                }
            };
            addActor(trovefdya);
            trovefdya.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - trovefdya.getHeight() / 2);

            numberSO3 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        // Clears the earlier top-row pick before toggling.
                        if (so3 > -1)
                            numberSO3[so3].setTrangthai(0);

                        if (numberSO3[finalI].trangthai == 1)
                            numberSO3[finalI].setTrangthai(0);
                        else {
                            numberSO3[finalI].setTrangthai(1);
                            // Stores the top-row digit for the bet string.
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                numberSO3[i].setPosition(360 + i * (numberSO3[i].getWidth() + 20), 446);
            }
            numberSO2 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so2 > -1)
                            numberSO2[so2].setTrangthai(0);

                        if (numberSO2[finalI].trangthai == 1)
                            numberSO2[finalI].setTrangthai(0);
                        else {
                            numberSO2[finalI].setTrangthai(1);
                            so2 = numberSO2[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO2[i]);
                // Middle row aligned to the top row, y 286.
                numberSO2[i].setPosition(numberSO3[i].getX(), 286);
            }
            numberSO1 = new NumberButton[10];

            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {

                        if (so1 > -1)
                            numberSO1[so1].setTrangthai(0);

                        if (numberSO1[finalI].trangthai == 1)
                            numberSO1[finalI].setTrangthai(0);
                        else {
                            numberSO1[finalI].setTrangthai(1);
                            so1 = numberSO1[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO1[i]);
                // Bottom row at y 126.
                numberSO1[i].setPosition(numberSO3[i].getX(), 126);
            }
            Label lbl3 = new Label("Chữ số 3", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl3);
            lbl3.setSize(150, 60);

            Label lbl2 = new Label("Chữ số 2", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl2);
            lbl2.setSize(150, 60);

            Label lbl1 = new Label("Chữ số 1", Assets.shared().lblStyle50);
            lbl1.setTouchable(Touchable.disabled);
            addActor(lbl1);
            lbl1.setSize(150, 60);


            // Captions at y 470, 310 and 150.
            lbl3.setPosition(60, getHeight() - lbl3.getHeight() - 160);
            lbl2.setPosition(lbl3.getX(), lbl3.getY() - lbl2.getHeight() - 100);
            lbl1.setPosition(lbl3.getX(), lbl2.getY() - lbl1.getHeight() - 100);

            GameButton trovefdya1 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Any row still at -1 shows the toast.
                    if (so1 < 0 || so2 < 0 || so3 < 0)
                        mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ 3 chữ số");
                    else {
                        // Sends typeTinh, code 9 and the digits as text, for example "271" for 2,
                        // 7 and 1.
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, 9, so3 + "" + so2 + "" + so1);
                    }
                }
            };
            addActor(trovefdya1);
            trovefdya1.setSize(trovefdya1.getWidth() * 0.8f, trovefdya1.getHeight() * 0.8f);
            trovefdya1.setPosition(getWidth() / 2 - trovefdya1.getWidth() / 2, 10);
        }

        /**
         * Sets state only; so1 unchanged.
         */
        public void setNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(1);
        }

        public void resetNumberSO1Select(int select) {
            numberSO1[select].setTrangthai(0);
        }

        public void setListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO1Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the bottom row and sets so1 to -1.
         */
        public void resetAllSO1() {
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }

        public void setNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(1);
        }

        public void resetNumberSO2Select(int select) {
            numberSO2[select].setTrangthai(0);
        }

        public void setListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO2Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the middle row and sets so2 to -1.
         */
        public void resetAllSO2() {
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }

        public void setNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(1);
        }

        public void resetNumberSO3Select(int select) {
            numberSO3[select].setTrangthai(0);
        }

        public void setListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO3Select(ArrayList<Integer> list) {
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the top row and sets so3 to -1.
         */
        public void resetAllSO3() {
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * Clears all rows; run by setTab for tab 5 and by the outer reset.
         */
        public void resetAll() {
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }

        /**
         * Label from heSo[9] when the array and that entry exist.
         */
        public void setHeso() {
            if (LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[9] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[9].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[9].hsWin);
            }
        }
    }
}
