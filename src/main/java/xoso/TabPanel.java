/*
 * Builds a 1760x760 panel with three tab buttons across the top and three stacked groups below
 * them, only one of which is visible at a time. Each button's click calls setTab, which disables
 * that button, shows its group, refreshes the group's rate label from LotteryState.heso and clears
 * its selection. Two groups hold a 100-cell grid whose cells toggle independently, and each hands
 * its selection to a buy button class. The third group records one chosen digit per row in so3,
 * so2 and so1 and opens the stake dialog with the three-digit string. reset clears every group's
 * selection.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.Assets;
import onjo.MainGame;

import xoso.xosothuong.GameButton;

public class TabPanel extends Group {
    /**
     * Compile-time constants, so they can serve as the case labels in setTab; their values also
     * decide which tab is active at startup.
     */
    private final int TAB_DE_DAU = 0;
    private final int TAB_DE_DAC_BIET = 1;
    private final int TAB_BACANG = 2;
    MainGame mainGame;
    private GameButton btnDeDau;
    private GameButton btnDeDacbiet;
    private GameButton btnBacang;

    private GroupDeDacBiet groupDeDacBiet;
    private GroupDeDau groupDeDau;
    private GroupBaCang groupBaCang;


    public TabPanel(final MainGame mainGame) {
        // Size must be set first: each inner group takes TabPanel.this.getWidth() in its
        // constructor, and the button layout below reads getWidth and getHeight.
        setSize(1760,760);
        this.mainGame = mainGame;
        // Each tab button only routes its click to setTab with its own tab index.
        btnDeDau = new GameButton(Assets.shared().atlasXoso.findRegion("btn_de_dau2")){
            @Override
            public void precessClicked() {
                setTab(TAB_DE_DAU);
            }
        };
        btnDeDau.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_de_dau1"));
        addActor(btnDeDau);

        btnDeDacbiet = new GameButton(Assets.shared().atlasXoso.findRegion("btn_de_dac_biet2")){
            @Override
            public void precessClicked() {
                setTab(TAB_DE_DAC_BIET);
            }
        };
        btnDeDacbiet.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_de_dac_biet1"));
        addActor(btnDeDacbiet);

        btnBacang = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_bacang2")){
            @Override
            public void precessClicked() {
                setTab(TAB_BACANG);
            }
        };
        btnBacang.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_bacang1"));
        addActor(btnBacang);


        // The special-number button is centered and sticks 10 px above the panel top (y = 760 -
        // height + 10); the other two sit 15 px to its left and right on the same baseline. These
        // positions depend on button sizes, so they are set after all three buttons exist.
        btnDeDacbiet.setPosition(getWidth()/2-btnDeDacbiet.getWidth()/2,getHeight()-btnDeDacbiet.getHeight()+10);
        btnDeDau.setPosition(btnDeDacbiet.getX()-btnDeDau.getWidth()-15,btnDeDacbiet.getY());
        btnBacang.setPosition(btnDeDacbiet.getX(Align.right)+15,btnDeDacbiet.getY());


        // All three groups are as wide as the panel, so x works out to 0, and they share one
        // origin; they overlap, and visibility alone decides which one shows.
        groupDeDacBiet = new GroupDeDacBiet();
        groupDeDacBiet.setPosition(getWidth()/2-groupDeDacBiet.getWidth()/2,0);
        groupDeDacBiet.setVisible(false);
        addActor(groupDeDacBiet);
        groupDeDau = new GroupDeDau();
        groupDeDau.setPosition(groupDeDacBiet.getX(),groupDeDacBiet.getY());
        addActor(groupDeDau);
        groupDeDau.setVisible(false);

        groupBaCang = new GroupBaCang();
        groupBaCang.setPosition(groupDeDacBiet.getX(),groupDeDacBiet.getY());
        addActor(groupBaCang);
        groupBaCang.setVisible(false);
        // Must run last: setTab touches all three buttons and groups, so calling it before they
        // are built would throw a NullPointerException. The panel starts on the special-number
        // tab.
        setTab(TAB_DE_DAC_BIET);

    }


    /**
     * Disables the chosen tab's button, enables the other two, shows only the chosen group and
     * refreshes its rate label. An index other than the three tab constants matches no case and
     * changes nothing.
     */
    public void setTab(int index){
        switch (index){
            case TAB_DE_DAU:
                btnDeDau.setDisabled(true);
                btnDeDacbiet.setDisabled(false);
                btnBacang.setDisabled(false);
                groupDeDau.setVisible(true);
                // setHeso on the two grid groups also clears their selection, so switching tabs
                // drops any cells picked earlier.
                groupDeDau.setHeso();
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(false);
                break;
            case TAB_DE_DAC_BIET:
                btnDeDau.setDisabled(false);
                btnDeDacbiet.setDisabled(true);
                btnBacang.setDisabled(false);
                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(true);
                groupDeDacBiet.setHeso();
                groupBaCang.setVisible(false);
                break;
            case TAB_BACANG:
                btnDeDau.setDisabled(false);
                btnDeDacbiet.setDisabled(false);
                btnBacang.setDisabled(true);
                groupDeDau.setVisible(false);
                groupDeDacBiet.setVisible(false);
                groupBaCang.setVisible(true);
                groupBaCang.setHeso();
                // The three-digit group's setHeso does not clear anything, so resetAll is called
                // here to drop digits chosen earlier.
                groupBaCang.resetAll();
                break;
        }
    }
    /**
     * Clears the selections on all three groups, whether visible or not; for the three-digit group
     * this also puts so3, so2 and so1 back to -1.
     */
    public void reset(){
        groupDeDau.resetAll();
        groupDeDacBiet.resetAll();
        groupBaCang.resetAll();
    }

    /**
     * Grid of 100 NumberCells indexed 0 to 99 inside a vertically scrolling table, with a rate
     * label above it and a buy button below it; it uses index 6 for its rate entry and its guide
     * page.
     */
    public class GroupDeDacBiet extends Group{
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;

        public GroupDeDacBiet() {
            // A height of 690 out of the panel's 760 leaves the top strip for the tab buttons; the
            // scroll pane is 615 high so the 60-high rate label fits above it.
            setSize(TabPanel.this.getWidth(),690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(),615);
            // Horizontal scrolling is off and vertical scrolling is on, so the rows scroll up and
            // down within the fixed width.
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            // Placed 5 px right of center and 5 px below the group's origin; the rate label is
            // laid out from this position.
            scrollPane.setPosition(getWidth()/2-scrollPane.getWidth()/2+5,-5);
            numberLotos = new NumberCell[100];
            // row() starts a new table row whenever i is a multiple of 17, including i = 0. Rows
            // therefore start at 0, 17, 34, 51, 68 and 85, giving five full rows of 17 and a last
            // row of 15.
            for (int i = 0; i < numberLotos.length; i++) {
                // 17 numbers per row
                if(i%17==0){table.row();}
                final int finalI = i;
                // finalI captures the loop index for the anonymous class. A click flips this
                // cell's trangthai from 0 to 1, or from any other value back to 0, independently
                // of every other cell.
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        if (numberLotos[finalI].trangthai == 0) {
                            numberLotos[finalI].setTrangthai(1);
                        } else {
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3,6,3,6);
            }

            lblHeso = new Label("Thanh To\u00e1n", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            // The label's bottom edge sits 5 px above the scroll pane top: -5 + 615 + 5 = 615, so
            // with a height of 60 the label spans 615 to 675 inside the group.
            lblHeso.setPosition(getWidth()/2-lblHeso.getWidth()/2,scrollPane.getY(Align.top) +5);

            GameButton btnGuide = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    mainGame.mainScreen.getDialogHDXoSo().onShow(6);
                }
            };
            addActor(btnGuide);
            btnGuide.setPosition(getWidth() -490 , lblHeso.getY(Align.center) - btnGuide.getHeight() / 2);

            // Purchase handling lives in BuyDeDacBietButton, which is given this group and the
            // enclosing panel.
            GameButton  btnBuy = new BuyDeDacBietButton(this, Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau"), TabPanel.this);
            addActor(btnBuy);
            // Scaled to 80% before positioning, so the y of -height-10 uses the scaled height and
            // puts the button 10 px under the group's bottom edge.
            btnBuy.setSize(btnBuy.getWidth()*0.8f,btnBuy.getHeight()*0.8f);
            btnBuy.setPosition(getWidth()/2-btnBuy.getWidth()/2 ,-btnBuy.getHeight() -10);
        }

        /**
         * The index and every list entry must be 0 to 99, otherwise the array access throws; a
         * null list throws on size().
         */
        public void setNumberSelect(int index){numberLotos[index].setTrangthai(1);}
        public void resetNumberSelect(int index){numberLotos[index].setTrangthai(0); }
        public void setListNumberSelect(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberLotos[lists.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSelect(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberLotos[lists.get(i)].setTrangthai(0);
            }
        }
        public void resetAll(){
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
        }

        /**
         * Clears all cells first, then leaves the label text untouched when the rates are not
         * loaded yet (heso null or entry 6 null). The bracketed color names are libGDX font
         * markup, drawn as colors only if the style's font has markup enabled.
         */
        public void setHeso(){
            resetAll();
            if(LotteryState.heso == null)return;
            if(LotteryState.heso[6] == null)return;
            lblHeso.setText("[ORANGE]THANH TO\u00c1N [WHITE]"+ LotteryState.heso[6].hsCuoc+" [ORANGE]L\u00d4. \u0110\u1eb6T [WHITE]1 [ORANGE]\u0102N [WHITE]"+ LotteryState.heso[6].hsWin);
        }
    }
    /**
     * Same layout and selection behaviour as GroupDeDacBiet, but it reads rate entry 5, opens
     * guide page 5 and hands purchases to BuyDeDauButton.
     */
    public class GroupDeDau extends Group{
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        NumberCell[] numberLotos;
        Label lblHeso;

        public GroupDeDau() {
            setSize(TabPanel.this.getWidth(),690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            scrollPane.setSize(getWidth(),615);
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            scrollPane.setPosition(getWidth()/2-scrollPane.getWidth()/2+5,-5);
            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                // 17 numbers per row
                if(i%17==0){table.row();}
                final int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        if (numberLotos[finalI].trangthai == 0) {
                            numberLotos[finalI].setTrangthai(1);
                        } else {
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3,6,3,6);
            }

            lblHeso = new Label("Thanh To\u00e1n", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth()/2-lblHeso.getWidth()/2,scrollPane.getY(Align.top) +5);

            GameButton btnGuide = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    mainGame.mainScreen.getDialogHDXoSo().onShow(5);
                }
            };
            addActor(btnGuide);
            btnGuide.setPosition(getWidth() -490 , lblHeso.getY(Align.center) - btnGuide.getHeight() / 2);

            GameButton  btnBuy = new BuyDeDauButton(this, Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau"), TabPanel.this);
            addActor(btnBuy);
            btnBuy.setSize(btnBuy.getWidth()*0.8f,btnBuy.getHeight()*0.8f);
            btnBuy.setPosition(getWidth()/2-btnBuy.getWidth()/2 ,-btnBuy.getHeight() -10);
        }

        public void setNumberSelect(int index){numberLotos[index].setTrangthai(1);}
        public void resetNumberSelect(int index){numberLotos[index].setTrangthai(0); }
        public void setListNumberSelect(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberLotos[lists.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSelect(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberLotos[lists.get(i)].setTrangthai(0);
            }
        }
        public void resetAll(){
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
        }
        /**
         * Clears the grid, then fills the label from heso[5]; it returns early and keeps the old
         * text if heso or that entry is null.
         */
        public void setHeso(){
            resetAll();
            if(LotteryState.heso == null)return;
            if(LotteryState.heso[5] == null)return;
            lblHeso.setText("[ORANGE]THANH TO\u00c1N [WHITE]"+LotteryState.heso[5].hsCuoc+" [ORANGE]L\u00d4. \u0110\u1eb6T [WHITE]1 [ORANGE]\u0102N [WHITE]"+LotteryState.heso[5].hsWin);
        }
    }


    /**
     * Three rows of ten digit buttons numbered 0 to 9, with one digit picked per row; the picks
     * are joined in the order so3, so2, so1 into a three-character string for the stake dialog.
     * This group uses index 7 for its rate entry, guide page and dialog.
     */
    public class GroupBaCang extends Group{
        // selected digit for each position, -1 when none is selected
        private int so3 = -1, so2 = -1 , so1 = -1;
        private NumberButton[] numberSO3;
        private NumberButton[] numberSO2;
        private NumberButton[] numberSO1;
        Label lblHeso;
        public GroupBaCang() {
            setSize(TabPanel.this.getWidth(),690);

            lblHeso = new Label("Thanh To\u00e1n", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(),60);
            lblHeso.setAlignment(Align.center);
            // Near the top of the group: 690 - 60 - 40 = 590, so the label spans 590 to 650.
            lblHeso.setPosition(getWidth()/2-lblHeso.getWidth()/2,getHeight()-lblHeso.getHeight()-40);
            GameButton btnGuide = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    mainGame.mainScreen.getDialogHDXoSo().onShow(7);
                }
            };
            addActor(btnGuide);
            btnGuide.setPosition(getWidth() -490 , lblHeso.getY(Align.center) - btnGuide.getHeight() / 2);

            numberSO3 = new NumberButton[10];
            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                // Turns off the button recorded in so3, if any, then toggles the clicked one; so3
                // is set to the clicked button's getNumber2() only in the branch that switches it
                // on.
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {
                        if(so3 >-1){
                            numberSO3[so3].setTrangthai(0);
                        }
                        if (numberSO3[finalI].trangthai == 1) {
                            numberSO3[finalI].setTrangthai(0);
                        } else {
                            numberSO3[finalI].setTrangthai(1);
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                // Columns start at x = 360 and step by button width plus 20. This row sits at y
                // 446, and the other two rows reuse these x values at 286 and 126, 160 px apart.
                numberSO3[i].setPosition(360+(numberSO3[i].getWidth()+20)*i,446);
            }

            numberSO2 = new NumberButton[10];
            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                // Same single-choice handling as the row above, tracked in so2.
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {
                        if(so2 >-1){
                            numberSO2[so2].setTrangthai(0);
                        }
                        if (numberSO2[finalI].trangthai == 1) {
                            numberSO2[finalI].setTrangthai(0);
                        } else {
                            numberSO2[finalI].setTrangthai(1);
                            so2 = numberSO2[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO2[i]);
                numberSO2[i].setPosition(numberSO3[i].getX(),286);
            }

            numberSO1 = new NumberButton[10];
            for (int i = 0; i < numberSO3.length; i++) {
                final int finalI = i;
                // Same handling again, tracked in so1.
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {
                        if(so1 >-1){
                            numberSO1[so1].setTrangthai(0);
                        }
                        if (numberSO1[finalI].trangthai == 1) {
                            numberSO1[finalI].setTrangthai(0);
                        } else {
                            numberSO1[finalI].setTrangthai(1);
                            so1 = numberSO1[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO1[i]);
                numberSO1[i].setPosition(numberSO3[i].getX(),126);
            }

            Label lbl = new Label("Ch\u1eef s\u1ed1 3",Assets.shared().lblStyle50);
            lbl.setTouchable(Touchable.disabled);
            addActor(lbl);
            lbl.setSize(150,60);
            Label lbl2 = new Label("Ch\u1eef s\u1ed1 2", Assets.shared().lblStyle50);
            lbl.setTouchable(Touchable.disabled);
            addActor(lbl2);
            lbl2.setSize(150,60);
            Label lbl3 = new Label("Ch\u1eef s\u1ed1 1", Assets.shared().lblStyle50);
            lbl3.setTouchable(Touchable.disabled);
            addActor(lbl3);
            lbl3.setSize(150,60);

            // Row captions stack downward 100 px apart: 690 - 60 - 160 = 470, then 470 - 60 - 100
            // = 310, then 310 - 60 - 100 = 150.
            lbl.setPosition(60,getHeight()-lbl.getHeight()-160);
            lbl2.setPosition(lbl.getX(),lbl.getY()-lbl2.getHeight()-100);
            lbl3.setPosition(lbl.getX(),lbl2.getY()-lbl3.getHeight()-100);

            GameButton  btnBuy = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Any row still at -1 shows a toast instead of opening the dialog.
                    if(so1 < 0 || so2 <0 || so3 <0){
                        mainGame.mainScreen.gettoast().showToast("B\u1ea1n ph\u1ea3i ch\u1ecdn \u0111\u1ee7 3 ch\u1eef s\u1ed1");
                    }else {
                        // The leading "" forces string concatenation, so so3 = 4, so2 = 0 and so1
                        // = 7 give "407" rather than the integer sum 11.
                        mainGame.mainScreen.getDialogTienCuoc().onShow(7,""+so3+so2+so1);
                    }
                }
            };
            addActor(btnBuy);
            btnBuy.setSize(btnBuy.getWidth()*0.8f,btnBuy.getHeight()*0.8f);
            // Unlike the buy buttons in the grid groups, this one sits inside the group, 10 px
            // above its bottom, after scaling to 80%.
            btnBuy.setPosition(getWidth()/2-btnBuy.getWidth()/2 ,10);
        }

        /**
         * These per-row setters, here and for SO2 and SO3, change only the buttons' trangthai and
         * never the recorded so1, so2 or so3, which change only through clicks or the resetAll
         * methods. Indexes must be 0 to 9.
         */
        public void setNumberSO1Select(int index){numberSO1[index].setTrangthai(1);}
        public void resetNumberSO1Select(int index){numberSO1[index].setTrangthai(0); }
        public void setListNumberSO1Select(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberSO1[lists.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSO1Select(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberSO1[lists.get(i)].setTrangthai(0);
            }
        }
        /**
         * Besides clearing the row, puts so1 back to -1, so the buy button asks for a digit again.
         */
        public void resetAllSO1(){
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }


        public void setNumberSO2Select(int index){numberSO2[index].setTrangthai(1);}
        public void resetNumberSO2Select(int index){numberSO2[index].setTrangthai(0); }
        public void setListNumberSO2Select(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberSO2[lists.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSO2Select(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberSO2[lists.get(i)].setTrangthai(0);
            }
        }
        public void resetAllSO2(){
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }


        public void setNumberSO3Select(int index){numberSO3[index].setTrangthai(1);}
        public void resetNumberSO3Select(int index){numberSO3[index].setTrangthai(0); }
        public void setListNumberSO3Select(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberSO3[lists.get(i)].setTrangthai(1);
            }
        }
        public void resetListNumberSO3Select(ArrayList<Integer> lists){
            for (int i = 0; i < lists.size(); i++) {
                numberSO3[lists.get(i)].setTrangthai(0);
            }
        }
        public void resetAllSO3(){
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * Clears all three rows and their recorded digits.
         */
        public void resetAll(){
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }

        /**
         * Leaves the label unchanged if heso or entry 7 is null; unlike the grid groups, it keeps
         * the chosen digits.
         */
        public void setHeso(){
            if(LotteryState.heso == null)return;
            if(LotteryState.heso[7] == null)return;
            lblHeso.setText("[ORANGE]THANH TO\u00c1N [WHITE]"+LotteryState.heso[7].hsCuoc+" [ORANGE]L\u00d4. \u0110\u1eb6T [WHITE]1 [ORANGE]\u0102N [WHITE]"+LotteryState.heso[7].hsWin);
        }

    }
}
