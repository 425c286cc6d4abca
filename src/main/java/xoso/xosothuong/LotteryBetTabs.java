/*
 * Builds a tabbed betting panel: a horizontally scrolling strip of tab buttons on top and eight
 * stacked pick panels below, all at the same position, with one made visible by each valid setTab
 * call. Each tab button's click passes its TAB_LT_ constant to setTab, which disables that button,
 * shows the matching panel, refreshes its payout label from LotteryResultPanel.heSoXSThuong
 * through setHeso and clears its picks. init decides which five buttons sit in the strip: the two
 * Lo buttons plus either the Da trio or the Xien trio. The grid panels keep picks as trangthai 0
 * or 1 on NumberCell actors and hand themselves to separate buy button classes, while GroupLo3So
 * keeps one digit per row in so1..so3 and builds its bet string itself.
 */
package xoso.xosothuong;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.Assets;
import onjo.MainGame;

import xoso.XoSoGroup;
import xoso.NumberCell;
import xoso.NumberButton;

/**
 * A 1760 by 760 group that owns the tab buttons and all eight panels; the inner panel classes are
 * non-static, so they read this group's width and mainGame directly.
 */
public class LotteryBetTabs extends Group {

    /**
     * These values serve as switch cases in setTab, and GroupLo3So also sends TAB_LT_LO3SO with
     * its bet; nothing in this class uses them as array indexes.
     */
    public static final int TAB_LT_LO2SO = 0;
    public static final int TAB_LT_LO3SO = 1;
    public static final int TAB_LT_XIEN2 = 2;
    public static final int TAB_LT_XIEN3 = 3;
    public static final int TAB_LT_XIEN4 = 4;
    public static final int TAB_LT_LODA2 = 5;
    public static final int TAB_LT_LODA3 = 6;
    public static final int TAB_LT_LODA4 = 7;
    /**
     * Reached from the inner panels' click handlers to open the help and stake dialogs and to show
     * toasts through mainScreen.
     */
    MainGame mainGame;
    /**
     * All eight buttons are built in the constructor, but init adds only five of them to the strip
     * at a time; setTab still calls setDisabled on the three that are not shown.
     */
    private GameButton btnLo2so,btnLo3so,btnXien2,btnXien3,btnXien4,btnLoda2,btnLoda3,btnLoda4;
    /**
     * The single row of tab buttons inside the strip; it stays empty until init fills it.
     */
    private Table table;
    private ScrollPane scrollPane;
    public LotteryBetTabs(MainGame mainGame) {
        // Must run first: the strip and all eight panels take their size and position from
        // getWidth and getHeight, and each panel reads LotteryBetTabs.this.getWidth(), which is
        // 1760.
        setSize(1760,760);
        this.mainGame = mainGame;
        // Each tab button takes the atlas region ending in 2 as its normal image and the skin
        // drawable ending in 1 as its disabled image; because setTab disables the active tab's
        // button, the image ending in 1 marks the current tab.
        btnLo2so = new GameButton(Assets.shared().atlasXoso.findRegion("btn_lo2so2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_LO2SO);
            }
        };
        btnLo2so.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_lo2so1"));

        btnLo3so = new GameButton(Assets.shared().atlasXoso.findRegion("btn_lo3so2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_LO3SO);
            }
        };
        btnLo3so.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_lo3so1"));

        // The Xien buttons use xsmb_ regions while the Da buttons below use btn_da regions; init
        // picks which of the two trios reaches the strip.
        btnXien2 = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_xien22")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_XIEN2);
            }
        };
        btnXien2.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_xien21"));

        btnXien3 = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_xien32")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_XIEN3);
            }
        };
        btnXien3.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_xien31"));
        btnXien4 = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_xien42")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_XIEN4);
            }
        };
        btnXien4.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_xien41"));

        // The Da trio lines up with the Xien trio: constants 5 to 7 against 2 to 4, with panels
        // GroupDa2 to GroupDa4.
        btnLoda2 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_da22")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_LODA2);
            }
        };
        btnLoda2.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_da21"));
        btnLoda3 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_da32")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_LODA3);
            }
        };

        btnLoda3.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_da31"));
        btnLoda4 = new GameButton(Assets.shared().atlasXoso.findRegion("btn_da42")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_LODA4);
            }
        };
        btnLoda4.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_da41"));

        // Centred so the five buttons stay in the middle of the strip when they are narrower than
        // the scroll pane.
        table = new Table();
        table.align(Align.center);
        scrollPane = new ScrollPane(table);
        // Width 1760 - 50 = 1710 leaves 25 px on each side. The height equals one tab button, so
        // this line has to run after btnLo2so exists.
        scrollPane.setSize(getWidth()-50,btnLo2so.getHeight());
        // The first argument, false, keeps horizontal scrolling and the second, true, turns off
        // vertical scrolling, so a row wider than 1710 px scrolls sideways only.
        scrollPane.setScrollingDisabled(false,true);
        addActor(scrollPane);
        // x = 880 - 855 = 25 centres the strip; y = 760 - h + 10 places its top 10 px above this
        // group's top edge.
        scrollPane.setPosition(getWidth()/2 - scrollPane.getWidth()/2, getHeight()-scrollPane.getHeight()+10);

        // Each panel is 1760 wide, so x = 880 - 880 = 0, and it sits at y 0 below the strip. Every
        // later panel copies this position, so all eight overlap exactly and only their visibility
        // tells them apart.
        groupLo2So = new GroupLo2So();
        groupLo2So.setPosition(getWidth()/2 - groupLo2So.getWidth()/2,0);
        addActor(groupLo2So);
        // Starts hidden like the rest; the setTab call at the end of the constructor makes it the
        // visible panel.
        groupLo2So.setVisible(false);
        groupLo3So = new GroupLo3So();
        groupLo3So.setPosition(groupLo2So.getX(),groupLo2So.getY());
        addActor(groupLo3So);
        groupLo3So.setVisible(false);

        // Built after GroupLo2So because its position is copied from groupLo2So's coordinates.
        groupXien2 = new GroupXien2();
        groupXien2.setPosition(groupLo2So.getX(),groupLo2So.getY());
        addActor(groupXien2);

        groupXien2.setVisible(false);
        groupXien3 = new GroupXien3();
        groupXien3.setPosition(groupLo2So.getX(),groupLo2So.getY());
        addActor(groupXien3);
        groupXien3.setVisible(false);
        groupXien4 = new GroupXien4();
        groupXien4.setPosition(groupLo2So.getX(),groupLo2So.getY());
        addActor(groupXien4);
        groupXien4.setVisible(false);
        groupDa2 = new GroupDa2();
        groupDa2.setPosition(groupLo2So.getX(),groupLo2So.getY());
        addActor(groupDa2);
        groupDa2.setVisible(false);
        groupDa3 = new GroupDa3();
        groupDa3.setPosition(groupLo2So.getX(),groupLo2So.getY());
        addActor(groupDa3);
        groupDa3.setVisible(false);
        groupDa4 = new GroupDa4();
        groupDa4.setPosition(groupLo2So.getX(),groupLo2So.getY());
        addActor(groupDa4);
        groupDa4.setVisible(false);
        // Must come after all eight panels exist: every case in setTab touches each panel field
        // and would reach a null one if it ran earlier.
        setTab(TAB_LT_LO2SO);
    }
    /**
     * Shows this group and rebuilds the strip with 15 px spacing. clear() runs first, so repeated
     * calls replace the buttons instead of adding a second set. It does not call setTab, so the
     * visible panel and the disabled button stay whatever the last setTab call left.
     */
    public void init(int type){
        setVisible(true);
        table.clear();
        table.add(btnLo2so).space(15);
        table.add(btnLo3so).space(15);
        // Only 2 selects the Da trio; any other value, including 0 or a negative one, falls
        // through to the Xien trio.
        if(type == 2){
            table.add(btnLoda2).space(15);
            table.add(btnLoda3).space(15);
            table.add(btnLoda4).space(15);
        }else {
            table.add(btnXien2).space(15);
            table.add(btnXien3).space(15);
            table.add(btnXien4).space(15);
        }
    }
    /**
     * Every case sets all eight buttons and all eight panels, so the outcome does not depend on
     * the previous tab: only the chosen button is disabled and only its panel is visible. The
     * shown panel then runs setHeso and usually resetAll, so selecting a tab, even the current
     * one, drops its earlier picks. A value outside 0..7 matches no case and changes nothing.
     */
    public void setTab(int tab){
        switch (tab){
            case TAB_LT_LO2SO:
                btnLo2so.setDisabled(true);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(false);
                btnLoda2.setDisabled(false);
                btnLoda3.setDisabled(false);
                btnLoda4.setDisabled(false);

                groupLo2So.setVisible(true);
                // No separate resetAll call here, because GroupLo2So.setHeso clears the 100 cells
                // itself before it updates the label.
                groupLo2So.setHeso();

                groupLo3So.setVisible(false);
                groupXien2.setVisible(false);
                groupXien3.setVisible(false);
                groupXien4.setVisible(false);
                groupDa2.setVisible(false);
                groupDa3.setVisible(false);
                groupDa4.setVisible(false);
                break;
            case TAB_LT_LO3SO:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(true);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(false);
                btnLoda2.setDisabled(false);
                btnLoda3.setDisabled(false);
                btnLoda4.setDisabled(false);

                groupLo2So.setVisible(false);
                groupLo3So.setVisible(true);
                // GroupLo3So.setHeso changes only the label, so resetAll is needed here to clear
                // the digit buttons and set so1..so3 back to -1.
                groupLo3So.setHeso();
                groupLo3So.resetAll();
                groupXien2.setVisible(false);
                groupXien3.setVisible(false);
                groupXien4.setVisible(false);
                groupDa2.setVisible(false);
                groupDa3.setVisible(false);
                groupDa4.setVisible(false);
                break;
            case TAB_LT_XIEN2:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(true);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(false);
                btnLoda2.setDisabled(false);
                btnLoda3.setDisabled(false);
                btnLoda4.setDisabled(false);

                groupLo2So.setVisible(false);
                groupLo3So.setVisible(false);
                groupXien2.setVisible(true);
                groupXien2.setHeso();
                // Clears the cells and sets index back to 0, so the two-pick limit counts from
                // zero again.
                groupXien2.resetAll();
                groupXien3.setVisible(false);
                groupXien4.setVisible(false);
                groupDa2.setVisible(false);
                groupDa3.setVisible(false);
                groupDa4.setVisible(false);
                break;
            case TAB_LT_XIEN3:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(true);
                btnXien4.setDisabled(false);
                btnLoda2.setDisabled(false);
                btnLoda3.setDisabled(false);
                btnLoda4.setDisabled(false);

                groupLo2So.setVisible(false);
                groupLo3So.setVisible(false);
                groupXien2.setVisible(false);
                groupXien3.setVisible(true);
                groupXien3.setHeso();
                // Same reset for the three-pick panel; its index returns to 0.
                groupXien3.resetAll();
                groupXien4.setVisible(false);
                groupDa2.setVisible(false);
                groupDa3.setVisible(false);
                groupDa4.setVisible(false);
                break;
            case TAB_LT_XIEN4:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(true);
                btnLoda2.setDisabled(false);
                btnLoda3.setDisabled(false);
                btnLoda4.setDisabled(false);

                groupLo2So.setVisible(false);
                groupLo3So.setVisible(false);
                groupXien2.setVisible(false);
                groupXien3.setVisible(false);
                groupXien4.setVisible(true);
                groupXien4.setHeso();
                // Same reset for the four-pick panel; its index returns to 0.
                groupXien4.resetAll();
                groupDa2.setVisible(false);
                groupDa3.setVisible(false);
                groupDa4.setVisible(false);
                break;
            case TAB_LT_LODA2:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(false);
                btnLoda2.setDisabled(true);
                btnLoda3.setDisabled(false);
                btnLoda4.setDisabled(false);

                groupLo2So.setVisible(false);
                groupLo3So.setVisible(false);
                groupXien2.setVisible(false);
                groupXien3.setVisible(false);
                groupXien4.setVisible(false);
                groupDa2.setVisible(true);
                groupDa2.setHeso();
                // Clears the Da2 grid and its counter; the label comes from the same heSo slot 2
                // as Xien2.
                groupDa2.resetAll();
                groupDa3.setVisible(false);
                groupDa4.setVisible(false);
                break;

            case TAB_LT_LODA3:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(false);
                btnLoda2.setDisabled(false);
                btnLoda3.setDisabled(true);
                btnLoda4.setDisabled(false);

                groupLo2So.setVisible(false);
                groupLo3So.setVisible(false);
                groupXien2.setVisible(false);
                groupXien3.setVisible(false);
                groupXien4.setVisible(false);
                groupDa2.setVisible(false);
                groupDa3.setVisible(true);
                groupDa3.setHeso();
                // Clears the Da3 grid and its counter; the label comes from heSo slot 3, as for
                // Xien3.
                groupDa3.resetAll();
                groupDa4.setVisible(false);
                break;
            case TAB_LT_LODA4:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(false);
                btnLoda2.setDisabled(false);
                btnLoda3.setDisabled(false);
                btnLoda4.setDisabled(true);

                groupLo2So.setVisible(false);
                groupLo3So.setVisible(false);
                groupXien2.setVisible(false);
                groupXien3.setVisible(false);
                groupXien4.setVisible(false);
                groupDa2.setVisible(false);
                groupDa3.setVisible(false);
                groupDa4.setVisible(true);
                groupDa4.setHeso();
                // Clears the Da4 grid and its counter; the label comes from heSo slot 4, as for
                // Xien4.
                groupDa4.resetAll();
                break;
        }
    }
    /**
     * Clears the picks in all eight panels, visible or not, and leaves the active tab, the button
     * states and the payout labels unchanged. The Xien and Da panels also zero their counters, and
     * GroupLo3So sets so1..so3 to -1.
     */
    public void reset(){
        groupDa2.resetAll();
        groupDa3.resetAll();
        groupDa4.resetAll();
        groupLo2So.resetAll();
        groupLo3So.resetAll();
        groupXien2.resetAll();
        groupXien3.resetAll();
        groupXien4.resetAll();
    }
    /**
     * Assigned in the constructor before the first setTab call; setTab and reset use every panel
     * field.
     */
    private GroupLo2So groupLo2So;
    private GroupLo3So groupLo3So;
    /**
     * Panel for picking any count of the numbers 0..99 from a 100-cell grid. The picks live only
     * in each NumberCell's trangthai (1 picked, 0 not), and BuyLo2SoButton receives this panel
     * together with the container.
     */
    public class GroupLo2So extends Group {
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;
        public GroupLo2So() {
            // 690 tall inside the 760 px container, leaving the top band for the tab strip.
            setSize(LotteryBetTabs.this.getWidth(),690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(), 615);
            // Vertical scrolling only, because the rows of the grid may be taller than the 615 px
            // viewport.
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            // x = 880 - 880 + 5 = 5 and y = -5, which shifts the grid 5 px right of and 5 px below
            // the panel's origin.
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);
            // Cell i is built with i, so numberLotos[n] is the cell for number n, and every index
            // method below relies on that.
            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                // row() runs before i = 0, 17, 34, 51, 68 and 85, which gives six rows: five of 17
                // cells and a last row of 15 (85..99).
                if (i % 17 == 0) {
                    table.row();
                }
                // A copy of the loop variable, because the anonymous class may only capture
                // effectively final locals.
                int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        // A plain toggle with no cap: any number of cells may be picked here,
                        // unlike in the Xien and Da panels.
                        if(numberLotos[finalI].trangthai == 0) {
                            numberLotos[finalI].setTrangthai(1);
                        }else {
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                // 3 px above and below each cell and 6 px on its left and right.
                table.add(numberLotos[i]).space(3,6,3,6);
            }
            // Placeholder text until setHeso has coefficient data; the [ORANGE] and [WHITE] tags
            // that setHeso writes show as colors only when the style's font has libGDX color
            // markup turned on.
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            // Takes no touch input, so this full-width label never catches taps at its height,
            // including taps near the help button placed over it.
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            // scrollPane.getY(Align.top) is -5 + 615 = 610, so the label covers y 615 to 675, just
            // above the grid.
            lblHeso.setPosition(getWidth()/2 - lblHeso.getWidth()/2, scrollPane.getY(Align.top)+5);

            // Passes the current typeTinh and 0, the same number as this panel's heSo slot.
            // heSoXSThuong is read when the button is clicked, not when it is built.
            GameButton huongDanButton = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh,0);
                }
            };
            addActor(huongDanButton);
            // x = 1760 - 490 = 1270, centred vertically on the label.
            huongDanButton.setPosition(getWidth()-490,lblHeso.getY(Align.center)-huongDanButton.getHeight()/2);
            // The buy button gets this panel and the container as arguments; the panel does no
            // count check of its own before a purchase.
            GameButton buyButton = new xoso.xosothuong.BuyLo2SoButton(this,Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau"),LotteryBetTabs.this);
            addActor(buyButton);
            // Scaled to 80 percent before it is positioned, so the centring below uses the scaled
            // width.
            buyButton.setSize(buyButton.getWidth()*0.8f,buyButton.getHeight()*0.8f);
            // y = -h - 10 places the button below the panel's origin, outside its 690 px bounds.
            buyButton.setPosition(getWidth()/2-buyButton.getWidth()/2,-buyButton.getHeight()-10);
        }
        /**
         * numberIndex must be 0..99. This sets trangthai directly and does not go through
         * selectNumber.
         */
        public void setNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(1);
        }
        public void resetNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(0);
        }
        /**
         * Each entry is a cell index from 0 to 99. An empty list changes nothing and duplicate
         * entries set the same cell again. An out-of-range entry throws
         * ArrayIndexOutOfBoundsException partway through, and the entries before it stay applied.
         */
        public void setListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }
        /**
         * The reverse of setListNumberSelect, with the same index rules.
         */
        public void resetListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }
        /**
         * Sets all 100 cells to trangthai 0; this panel has no counter to reset.
         */
        public void resetAll(){
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
        }
        /**
         * Clears the picks first. Only when heSoXSThuong and its slot 0 are both present does it
         * write slot 0's hsCuoc and hsWin into the label, so hsCuoc 23 and hsWin 80 give the label
         * THANH TOÁN 23 ... ĂN 80 with the tags as colors. Otherwise the label keeps its previous
         * text.
         */
        public void setHeso(){
            resetAll();
            if(LotteryResultPanel.heSoXSThuong!= null && LotteryResultPanel.heSoXSThuong.heSo[0] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]"+LotteryResultPanel.heSoXSThuong.heSo[0].hsCuoc+
                        " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]"+LotteryResultPanel.heSoXSThuong.heSo[0].hsWin);
            }
        }
    }
    /**
     * Panel for building one three-digit number from three rows of ten digit buttons. Each row
     * holds at most one pick, stored as a digit in so3, so2 or so1. Its own buy button joins them
     * into a string and opens the stake dialog with TAB_LT_LO3SO.
     */
    public class GroupLo3So extends Group {
        /**
         * -1 means no digit has been picked in that row; the buy handler needs all three rows at 0
         * or above.
         */
        private int so3 = -1;
        private int so2 = -1;
        private int so1 = -1;
        Label lblHeso;
        private NumberButton[] numberSO3;
        private NumberButton[] numberSO2;
        private NumberButton[] numberSO1;
        public GroupLo3So() {
            setSize(LotteryBetTabs.this.getWidth(),690);

            // This panel has no scroll pane, so the label is placed from the top: y = 690 - 60 -
            // 40 = 590.
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth()/2 - lblHeso.getWidth()/2, getHeight()-lblHeso.getHeight()-40);


            GameButton huongDanButton = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Passes 1, matching the heSo slot that this panel's setHeso reads.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh,1);
                }
            };
            addActor(huongDanButton);
            huongDanButton.setPosition(getWidth()-490,lblHeso.getY(Align.center)-huongDanButton.getHeight()/2);

            // The top row holds the third digit. Button i goes to x = 360 + (w + 20) * i at y 446;
            // with an example width of 100 px, digit 3 sits at x = 360 + 360 = 720.
            numberSO3 = new NumberButton[10];
            for (int i = 0; i < numberSO3.length; i++) {
                int finalI = i;
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {
                        // Clears the row's previous pick first, so that at most one digit per row
                        // is marked.
                        if (so3 > -1) {
                            numberSO3[so3].setTrangthai(0);
                        }
                        if(numberSO3[finalI].trangthai == 1){
                            numberSO3[finalI].setTrangthai(0);
                        }else {
                            numberSO3[finalI].setTrangthai(1);
                            // so3 is later used as an index into numberSO3 and as a digit of the
                            // bet string, so getNumber2 must return a value in 0..9.
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                numberSO3[i].setPosition(360+ (numberSO3[i].getWidth()+20)*i,446);
            }

            // The middle row holds the second digit. It sits at y 286 and reuses
            // numberSO3[i].getX(), so its columns line up under the top row.
            numberSO2 = new NumberButton[10];
            for (int i = 0; i < numberSO2.length; i++) {
                int finalI = i;
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {
                        // The same single-pick rule as the top row, tracked in so2.
                        if (so2  > -1) {
                            numberSO2[so2].setTrangthai(0);
                        }
                        if(numberSO2[finalI].trangthai == 1){
                            numberSO2[finalI].setTrangthai(0);
                        }else {
                            numberSO2[finalI].setTrangthai(1);
                            so2 = numberSO2[finalI].getNumber2();
                        }
                        }
                };
                addActor(numberSO2[i]);
                numberSO2[i].setPosition(numberSO3[i].getX(),286);
            }

            // The bottom row holds the first digit, at y 126, in the same columns.
            numberSO1 = new NumberButton[10];
            for (int i = 0; i < numberSO1.length; i++) {
                int finalI = i;
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {
                        // The same single-pick rule, tracked in so1.
                        if (so1 > -1) {
                           numberSO1[so1].setTrangthai(0);
                        }
                        if(numberSO1[finalI].trangthai == 1){
                            numberSO1[finalI].setTrangthai(0);
                        }else {
                            numberSO1[finalI].setTrangthai(1);
                            so1 = numberSO1[finalI].getNumber2();
                    }
                    }
                };
                addActor(numberSO1[i]);
                numberSO1[i].setPosition(numberSO3[i].getX(),126);
            }
           Label lblSo3 = new Label("Chữ số 3", Assets.shared().lblStyle50);
            lblSo3.setTouchable(Touchable.disabled);
            addActor(lblSo3);
            lblSo3.setSize(150,60);

            Label lblSo2 = new Label("Chữ số 2", Assets.shared().lblStyle50);
            lblSo2.setTouchable(Touchable.disabled);
            addActor(lblSo2);
            lblSo2.setSize(150,60);

            Label lblSo1 = new Label("Chữ số 1", Assets.shared().lblStyle50);
            lblSo1.setTouchable(Touchable.disabled);
            addActor(lblSo1);
            lblSo1.setSize(150,60);

            // The captions sit at x 60 and y = 690 - 60 - 160 = 470, then 470 - 160 = 310 and 310
            // - 160 = 150, so they are 160 px apart like the button rows at 446, 286 and 126.
            lblSo3.setPosition(60,getHeight()-lblSo3.getHeight()-160);
            lblSo2.setPosition(lblSo3.getX(),lblSo3.getY()-lblSo2.getHeight()-100);
            lblSo1.setPosition(lblSo3.getX(),lblSo2.getY()-lblSo1.getHeight()-100);

            // Unlike the other panels, this buy button is an inline GameButton that checks the
            // picks itself.
            GameButton buyButton = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // All three rows need a pick; if any of so1..so3 is still -1, a toast appears
                    // and no dialog opens.
                    if(so1 >= 0 && so2 >= 0 && so3 >= 0) {
                        // The string starts with "", so the digits are joined and not added: so3
                        // 1, so2 0 and so1 7 give "107", not 8. The third-digit row comes first in
                        // the string.
                        mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh,
                                TAB_LT_LO3SO,""+so3+so2+so1);
                    }
                    else {
                        mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ 3 chữ số");
                    }
                }
            };
            addActor(buyButton);
            buyButton.setSize(buyButton.getWidth()*0.8f,buyButton.getHeight()*0.8f);
            // y 10 keeps this button inside the panel, while the other panels put their buy
            // buttons below their origin.
            buyButton.setPosition(getWidth()/2-buyButton.getWidth()/2,10);
        }
        /**
         * Changes only the button's trangthai; so1 keeps its current value.
         */
        public void setNumberSO1Select(int numberIndex){
            numberSO1[numberIndex].setTrangthai(1);

        }
        /**
         * Index 0..9; so1 keeps its current value.
         */
        public void resetNumberSO1Select(int numberIndex){
            numberSO1[numberIndex].setTrangthai(0);

        }
        /**
         * Each entry must be a digit from 0 to 9; an empty list changes nothing.
         */
        public void setListNumberSO1Select(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSO1Select(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberSO1[list.get(i)].setTrangthai(0);
            }
        }
        /**
         * Unmarks the whole row and sets so1 back to -1, so the buy button refuses until a new
         * first digit is picked.
         */
        public void resetAllSO1(){
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }
        /**
         * Same behaviour as the first-digit methods, applied to the middle row and so2.
         */
        public void setNumberSO2Select(int numberIndex){
            numberSO2[numberIndex].setTrangthai(1);

        }
        public void resetNumberSO2Select(int numberIndex){
            numberSO2[numberIndex].setTrangthai(0);

        }
        public void setListNumberSO2Select(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSO2Select(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberSO2[list.get(i)].setTrangthai(0);
            }
        }
        /**
         * Unmarks the middle row and sets so2 back to -1.
         */
        public void resetAllSO2(){
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }
        /**
         * Same behaviour, applied to the top row and so3.
         */
        public void setNumberSO3Select(int numberIndex){
            numberSO3[numberIndex].setTrangthai(1);

        }
        public void resetNumberSO3Select(int numberIndex){
            numberSO3[numberIndex].setTrangthai(0);

        }
        public void setListNumberSO3Select(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSO3Select(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberSO3[list.get(i)].setTrangthai(0);
            }
        }
        /**
         * Unmarks the top row and sets so3 back to -1.
         */
        public void resetAllSO3(){
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * The order of the rows does not matter; afterwards all of so1..so3 are -1 and every
         * button is unmarked.
         */
        public void resetAll(){
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }
        /**
         * Reads slot 1 and leaves the picks alone; setTab calls resetAll right after it. If slot 1
         * is null, the label keeps its previous text.
         */
        public void setHeso(){
            if(LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[1] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[1].hsCuoc +
                        " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[1].hsWin);
            }
        }
    }
    private GroupXien2 groupXien2;
    /**
     * The same 100-cell grid as GroupLo2So, but index counts the current picks and selectNumber
     * refuses a third pick with a toast, so taps can mark at most two cells. BuyXien2Button
     * receives this panel.
     */
    public class GroupXien2 extends Group {
        /**
         * The number of cells picked by tapping, from 0 to 2; resetAll sets it back to 0.
         */
        int index ;
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;

        public GroupXien2() {
            setSize(LotteryBetTabs.this.getWidth(),690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(), 615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);
            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                if (i % 17 == 0) {
                    table.row();
                }
                int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        if(numberLotos[finalI].trangthai == 0) {
                            // At the cap, the tapped cell stays unpicked and only the toast
                            // appears: with two picked, a tap on a third number changes nothing.
                            if(index>= 2)
                                mainGame.mainScreen.gettoast().showToast("Bạn chỉ được chọn 2 số!");
                            else {
                                index++;
                                numberLotos[finalI].setTrangthai(1);
                            }
                        }else {
                            // The guard keeps index from dropping below 0 when a cell is unpicked.
                            if (index>0) {
                                index --;
                            }
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3,6,3,6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth()/2 - lblHeso.getWidth()/2, scrollPane.getY(Align.top)+5);


            GameButton huongDanButton = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Passes 2, the same number as this panel's heSo slot.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh,2);
                }
            };
            addActor(huongDanButton);
            huongDanButton.setPosition(getWidth()-490,lblHeso.getY(Align.center)-huongDanButton.getHeight()/2);

            // Receives this panel and the container in the same way as the Lo2So buy button.
            GameButton buyButton = new xoso.xosothuong.BuyXien2Button(this,Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau"),LotteryBetTabs.this);
            addActor(buyButton);
            buyButton.setSize(buyButton.getWidth()*0.8f,buyButton.getHeight()*0.8f);
            buyButton.setPosition(getWidth()/2-buyButton.getWidth()/2,-buyButton.getHeight()-10);
        }
        public void setNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(1);
        }
        public void resetNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(0);
        }
        public void setListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }
        public void resetAll(){
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
            // Zeroing index together with the cells keeps the counter in step with the number of
            // marked cells.
            index = 0;
        }
        public void setHeso(){
            // Uses slot 2; if it is null, the label keeps its previous text.
            if(LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[2] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[2].hsCuoc +
                        " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[2].hsWin);
            }
        }
    }
    private GroupXien3 groupXien3;
    /**
     * The three-pick version of GroupXien2: the same grid and layout, with a cap of 3, help number
     * 3 and heSo slot 3.
     */
    public class GroupXien3 extends Group {
        /**
         * The number of cells picked by tapping, from 0 to 3.
         */
        int index ;
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;
        public GroupXien3() {
            setSize(LotteryBetTabs.this.getWidth(),690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(), 615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);
            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                if (i % 17 == 0) {
                    table.row();
                }
                int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        if(numberLotos[finalI].trangthai == 0) {
                            // With three picked, a tap on a fourth number shows the toast and
                            // marks nothing.
                            if(index>= 3)
                                mainGame.mainScreen.gettoast().showToast("Bạn chỉ được chọn 3 số!");
                            else {
                                index++;
                                numberLotos[finalI].setTrangthai(1);
                            }
                        }else {
                            // The guard keeps the counter at 0 or above when a cell is unpicked.
                            if (index>0) {
                                index --;
                            }
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3,6,3,6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth()/2 - lblHeso.getWidth()/2, scrollPane.getY(Align.top)+5);

            GameButton huongDanButton = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Passes 3, the same as this panel's heSo slot.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh,3);
                }
            };
            addActor(huongDanButton);
            huongDanButton.setPosition(getWidth()-490,lblHeso.getY(Align.center)-huongDanButton.getHeight()/2);

            // BuyXien3Button gets the same arguments as the other grid buy buttons.
            GameButton buyButton = new BuyXien3Button(this,Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau"),LotteryBetTabs.this);
            addActor(buyButton);
            buyButton.setSize(buyButton.getWidth()*0.8f,buyButton.getHeight()*0.8f);
            buyButton.setPosition(getWidth()/2-buyButton.getWidth()/2,-buyButton.getHeight()-10);
        }
        public void setNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(1);
        }
        public void resetNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(0);
        }
        public void setListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }
        public void resetAll(){
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
            // The counter returns to 0 along with the cells.
            index = 0;
        }
        public void setHeso(){
            // Uses slot 3, only when that slot is present.
            if(LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[3] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[3].hsCuoc +
                        " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[3].hsWin);
            }
        }
    }
    private GroupXien4 groupXien4;
    /**
     * The four-pick version: the same grid, with a cap of 4, help number 4 and heSo slot 4.
     */
    public class GroupXien4 extends Group {
        /**
         * The number of cells picked by tapping, from 0 to 4.
         */
        int index ;
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;
        public GroupXien4() {
            setSize(LotteryBetTabs.this.getWidth(),690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(), 615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);
            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                if (i % 17 == 0) {
                    table.row();
                }
                int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        if(numberLotos[finalI].trangthai == 0) {
                            // With four picked, a further tap on an unpicked number only shows the
                            // toast.
                            if(index>= 4)
                                mainGame.mainScreen.gettoast().showToast("Bạn chỉ được chọn 4 số!");
                            else {
                                index++;
                                numberLotos[finalI].setTrangthai(1);
                            }
                        }else {
                            if (index>0) {
                                index --;
                            }
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3,6,3,6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth()/2 - lblHeso.getWidth()/2, scrollPane.getY(Align.top)+5);

            GameButton huongDanButton = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Passes 4, the same as this panel's heSo slot.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh,4);
                }
            };
            addActor(huongDanButton);
            huongDanButton.setPosition(getWidth()-490,lblHeso.getY(Align.center)-huongDanButton.getHeight()/2);

            // BuyXien4Button gets this panel and the container.
            GameButton buyButton = new BuyXien4Button(this,Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau"),LotteryBetTabs.this);
            addActor(buyButton);
            buyButton.setSize(buyButton.getWidth()*0.8f,buyButton.getHeight()*0.8f);
            buyButton.setPosition(getWidth()/2-buyButton.getWidth()/2,-buyButton.getHeight()-10);
        }
        public void setNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(1);
        }
        public void resetNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(0);
        }
        public void setListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }
        public void resetAll(){
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
            // The counter returns to 0 so that four new picks are allowed.
            index = 0;
        }
        public void setHeso(){
            // Uses slot 4, only when that slot is present.
            if(LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[4] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[4].hsCuoc +
                        " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[4].hsWin);
            }
        }
    }
    private GroupDa2 groupDa2;
    /**
     * Shown by the Da tab that pairs with two picks: the same grid and cap of 2 as GroupXien2, and
     * it also uses help number 2 and heSo slot 2. BuyDa2Button receives this panel.
     */
    public class GroupDa2 extends Group {
        /**
         * The number of cells picked by tapping, from 0 to 2.
         */
        int index ;
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;

        public GroupDa2() {
            setSize(LotteryBetTabs.this.getWidth(),690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(), 615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);
            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                if (i % 17 == 0) {
                    table.row();
                }
                int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        if(numberLotos[finalI].trangthai == 0) {
                            // With two picked, a tap on a third number only shows the toast.
                            if(index>= 2)
                                mainGame.mainScreen.gettoast().showToast("Bạn chỉ được chọn 2 số!");
                            else {
                                index++;
                                numberLotos[finalI].setTrangthai(1);
                            }
                        }else {
                            if (index>0) {
                                index --;
                            }
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3,6,3,6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth()/2 - lblHeso.getWidth()/2, scrollPane.getY(Align.top)+5);
            GameButton huongDanButton = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Passes 2, the same number that GroupXien2 passes.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh,2);
                }
            };
            addActor(huongDanButton);
            huongDanButton.setPosition(getWidth()-490,lblHeso.getY(Align.center)-huongDanButton.getHeight()/2);

            // Its buy class differs from GroupXien2's, although the grid behaves the same.
            GameButton buyButton = new xoso.xosothuong.BuyDa2Button(this,Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau"),LotteryBetTabs.this);
            addActor(buyButton);
            buyButton.setSize(buyButton.getWidth()*0.8f,buyButton.getHeight()*0.8f);
            buyButton.setPosition(getWidth()/2-buyButton.getWidth()/2,-buyButton.getHeight()-10);
        }
        public void setNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(1);
        }
        public void resetNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(0);
        }
        public void setListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }
        public void resetAll(){
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
            // The counter returns to 0 together with the cells.
            index = 0;
        }
        public void setHeso(){
            // Reads slot 2, the same slot that GroupXien2 reads.
            if(LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[2] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[2].hsCuoc +
                        " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[2].hsWin);
            }
        }
    }
    private GroupDa3 groupDa3;
    /**
     * The Da panel with a cap of 3, using help number 3 and heSo slot 3, the same as GroupXien3;
     * BuyDa3Button receives it.
     */
    public class GroupDa3 extends Group {
        int index ;
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;
        public GroupDa3() {
            setSize(LotteryBetTabs.this.getWidth(),690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(), 615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);
            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                if (i % 17 == 0) {
                    table.row();
                }
                int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        if(numberLotos[finalI].trangthai == 0) {
                            // With three picked, a tap on a fourth number only shows the toast.
                            if(index>= 3)
                                mainGame.mainScreen.gettoast().showToast("Bạn chỉ được chọn 3 số!");
                            else {
                                index++;
                                numberLotos[finalI].setTrangthai(1);
                            }
                        }else {
                            if (index>0) {
                                index --;
                            }
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3,6,3,6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth()/2 - lblHeso.getWidth()/2, scrollPane.getY(Align.top)+5);

            GameButton huongDanButton = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Passes 3, the same as GroupXien3.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh,3);
                }
            };
            addActor(huongDanButton);
            huongDanButton.setPosition(getWidth()-490,lblHeso.getY(Align.center)-huongDanButton.getHeight()/2);

            // BuyDa3Button gets this panel and the container.
            GameButton buyButton = new xoso.xosothuong.BuyDa3Button(this,Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau"),LotteryBetTabs.this);
            addActor(buyButton);
            buyButton.setSize(buyButton.getWidth()*0.8f,buyButton.getHeight()*0.8f);
            buyButton.setPosition(getWidth()/2-buyButton.getWidth()/2,-buyButton.getHeight()-10);
        }
        public void setNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(1);
        }
        public void resetNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(0);
        }
        public void setListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }
        public void resetAll(){
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
            // The counter returns to 0 together with the cells.
            index = 0;
        }
        public void setHeso(){
            // Reads slot 3, only when that slot is present.
            if(LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[3] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[3].hsCuoc +
                        " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[3].hsWin);
            }
        }
    }
    private GroupDa4 groupDa4;
    /**
     * The Da panel with a cap of 4, using help number 4 and heSo slot 4, the same as GroupXien4;
     * BuyDa4Button receives it.
     */
    public class GroupDa4 extends Group {
        int index ;
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;
        public GroupDa4() {
            setSize(LotteryBetTabs.this.getWidth(),690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(), 615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);
            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                if (i % 17 == 0) {
                    table.row();
                }
                int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        if(numberLotos[finalI].trangthai == 0) {
                            // With four picked, a tap on a fifth number only shows the toast.
                            if(index>= 4)
                                mainGame.mainScreen.gettoast().showToast("Bạn chỉ được chọn 4 số!");
                            else {
                                index++;
                                numberLotos[finalI].setTrangthai(1);
                            }
                        }else {
                            if (index>0) {
                                index --;
                            }
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3,6,3,6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth()/2 - lblHeso.getWidth()/2, scrollPane.getY(Align.top)+5);

            GameButton huongDanButton = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Passes 4, the same as GroupXien4.
                    mainGame.mainScreen.getDialogHDXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh,4);
                }
            };
            addActor(huongDanButton);
            huongDanButton.setPosition(getWidth()-490,lblHeso.getY(Align.center)-huongDanButton.getHeight()/2);

            // BuyDa4Button gets this panel and the container.
            GameButton buyButton = new xoso.xosothuong.BuyDa4Button(this,Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau"),LotteryBetTabs.this);
            addActor(buyButton);
            buyButton.setSize(buyButton.getWidth()*0.8f,buyButton.getHeight()*0.8f);
            buyButton.setPosition(getWidth()/2-buyButton.getWidth()/2,-buyButton.getHeight()-10);
        }
        public void setNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(1);
        }
        public void resetNumberSelect(int numberIndex){
            numberLotos[numberIndex].setTrangthai(0);
        }
        public void setListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSelect(ArrayList<Integer> list){
            for (int i = 0; i < list.size(); i++) {
                numberLotos[list.get(i)].setTrangthai(0);
            }
        }
        public void resetAll(){
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
            // The counter returns to 0 so that four new picks are allowed.
            index = 0;
        }
        public void setHeso(){

            // Reads slot 4; if that slot is null, the label keeps its previous text.
            if(LotteryResultPanel.heSoXSThuong.heSo != null && LotteryResultPanel.heSoXSThuong.heSo[4] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[4].hsCuoc +
                        " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryResultPanel.heSoXSThuong.heSo[4].hsWin);
            }
        }
    }

}
