/*
 * Builds a 1760 by 760 betting panel with five tabs: a 100-cell grid for two-digit lô, three digit
 * rows for three-digit lô, and 100-cell grids for xiên of two, three and four numbers. Each tab
 * button calls setTab with its own index. setTab disables that button, enables the other four,
 * shows the matching inner panel and hides the rest, then refreshes that panel's payout label and
 * clears its selection. The inner panels reach the outer mainGame to open the help dialog and the
 * stake dialog. Both dialogs get the same index, 0 to 4, as the tab. Payout text is read from
 * LotteryState.heso at each tab switch, so the label only changes once that array is filled.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Assets;

import xoso.xosothuong.GameButton;

/**
 * Owns the five tab buttons and the five inner panels for its whole lifetime; switching tabs only
 * toggles visibility, so each panel's selections survive until setTab or reset clears them.
 */
public class GroupLoXien extends Group {
    /**
     * These five fields are final and set from constants, so they count as compile-time constants
     * and can be used as case labels in setTab. Their values are also the bet-type index passed to
     * both dialogs.
     */
    private final int TAB_LT_LO2SO = 0;
    private final int TAB_LT_LO3SO = 1;
    private final int TAB_LT_XIEN2 = 2;
    private final int TAB_LT_XIEN3 = 3;
    private final int TAB_LT_XIEN4 = 4;
    private GameButton btnLo2so, btnLo3so;
    private GameButton btnXien2, btnXien3, btnXien4;
    private GroupLo2So groupLo2So;
    private GroupLo3So groupLo3So;
    private GroupXien2 groupXien2;
    private GroupXien3 groupXien3;
    private GroupXien4 groupXien4;
    /**
     * Package-private so the non-static inner panels can reach mainScreen through the outer
     * instance.
     */
    MainGame mainGame;

    public GroupLoXien(MainGame mainGame) {
        // The size is set first because every position computed below, and the inner panels'
        // widths, derive from getWidth() and getHeight().
        this.setSize(1760, 760);
        this.mainGame = mainGame;
        // The enabled look comes from the atlas region and the disabled look from the skin
        // drawable set just after. setTab disables the active tab's button, so the active tab
        // shows the disabled image.
        btnLo2so = new GameButton(Assets.shared().atlasXoso.findRegion("btn_lo2so2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_LO2SO);
            }
        };
        btnLo2so.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_lo2so1"));
        addActor(btnLo2so);

        btnLo3so = new GameButton(Assets.shared().atlasXoso.findRegion("btn_lo3so2")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_LO3SO);
            }
        };
        btnLo3so.setImgDisable(Assets.shared().skinXoso.getDrawable("btn_lo3so1"));
        addActor(btnLo3so);
        btnXien2 = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_xien22")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_XIEN2);
            }
        };
        btnXien2.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_xien21"));
        addActor(btnXien2);
        btnXien3 = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_xien32")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_XIEN3);
            }
        };
        btnXien3.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_xien31"));
        addActor(btnXien3);
        btnXien4 = new GameButton(Assets.shared().atlasXoso.findRegion("xsmb_xien42")) {
            @Override
            public void precessClicked() {
                setTab(TAB_LT_XIEN4);
            }
        };
        btnXien4.setImgDisable(Assets.shared().skinXoso.getDrawable("xsmb_xien41"));
        addActor(btnXien4);
        // btnXien2 is centred horizontally and lifted so its top edge sits 10 units above the
        // group's top. The other buttons are chained outward from it with 15-unit gaps. The two lô
        // buttons go to the left, each using btnLo2so's width for the step, and xiên 3 and 4 go to
        // the right from the previous button's right edge.
        btnXien2.setPosition(getWidth() / 2 - btnXien2.getWidth() / 2, getHeight() - btnXien2.getHeight() + 10);
        btnLo3so.setPosition(btnXien2.getX() - btnLo2so.getWidth() - 15, btnXien2.getY());
        btnLo2so.setPosition(btnLo3so.getX() - btnLo2so.getWidth() - 15, btnXien2.getY());
        btnXien3.setPosition(btnXien2.getX(Align.right) + 15, btnXien2.getY());
        btnXien4.setPosition(btnXien3.getX(Align.right) + 15, btnXien2.getY());

        // Every inner panel is as wide as this group, so its x here is 1760 / 2 - 1760 / 2 = 0.
        // The other four panels copy this position and overlap exactly, which is why only one may
        // be visible at a time.
        groupLo2So = new GroupLo2So();
        groupLo2So.setPosition(getWidth() / 2 - groupLo2So.getWidth() / 2, 0);
        addActor(groupLo2So);
        // Panels start hidden; the setTab call at the end of the constructor makes the first one
        // visible, so it must run after all five panels exist.
        groupLo2So.setVisible(false);

        groupLo3So = new GroupLo3So();
        groupLo3So.setPosition(groupLo2So.getX(), groupLo2So.getY());
        addActor(groupLo3So);
        groupLo3So.setVisible(false);

        groupXien2 = new GroupXien2();
        groupXien2.setPosition(groupLo2So.getX(), groupLo2So.getY());
        addActor(groupXien2);
        groupXien2.setVisible(false);

        groupXien3 = new GroupXien3();
        groupXien3.setPosition(groupLo2So.getX(), groupLo2So.getY());
        addActor(groupXien3);
        groupXien3.setVisible(false);

        groupXien4 = new GroupXien4();
        groupXien4.setPosition(groupLo2So.getX(), groupLo2So.getY());
        addActor(groupXien4);
        groupXien4.setVisible(false);

        // Opens on the two-digit lô tab. This call also loads its payout text if LotteryState.heso
        // is already filled.
        setTab(TAB_LT_LO2SO);
    }

    /**
     * Puts the panel into the state for one tab: its button is disabled, the other buttons are
     * enabled, only its panel is visible, and its payout text and selection are refreshed. A value
     * outside 0 to 4 matches no case and changes nothing.
     */
    public void setTab(int tab) {
        switch (tab) {
            case TAB_LT_LO2SO:
                btnLo2so.setDisabled(true);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(false);
                // No resetAll call here: GroupLo2So.setHeso clears the grid itself before updating
                // the label. The other tabs call setHeso and then resetAll.
                groupLo2So.setVisible(true);
                groupLo2So.setHeso();
                groupLo3So.setVisible(false);
                groupXien2.setVisible(false);
                groupXien3.setVisible(false);
                groupXien4.setVisible(false);
                break;
            case TAB_LT_LO3SO:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(true);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(false);
                groupLo2So.setVisible(false);
                groupLo3So.setVisible(true);
                groupLo3So.setHeso();
                // Clears the three digit rows and sets so3, so2 and so1 back to -1, so an earlier,
                // half-finished choice does not carry over into the buy check.
                groupLo3So.resetAll();
                groupXien2.setVisible(false);
                groupXien3.setVisible(false);
                groupXien4.setVisible(false);
                break;
            case TAB_LT_XIEN2:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(true);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(false);
                groupLo2So.setVisible(false);
                groupLo3So.setVisible(false);
                groupXien2.setVisible(true);
                groupXien2.setHeso();
                // Also zeroes the selection counter, so the two-number cap counts from scratch.
                groupXien2.resetAll();
                groupXien3.setVisible(false);
                groupXien4.setVisible(false);
                break;
            case TAB_LT_XIEN3:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(true);
                btnXien4.setDisabled(false);
                groupLo2So.setVisible(false);
                groupLo3So.setVisible(false);
                groupXien2.setVisible(false);
                groupXien3.setVisible(true);
                groupXien3.setHeso();
                groupXien3.resetAll();
                groupXien4.setVisible(false);
                break;
            case TAB_LT_XIEN4:
                btnLo2so.setDisabled(false);
                btnLo3so.setDisabled(false);
                btnXien2.setDisabled(false);
                btnXien3.setDisabled(false);
                btnXien4.setDisabled(true);
                groupLo2So.setVisible(false);
                groupLo3So.setVisible(false);
                groupXien2.setVisible(false);
                groupXien3.setVisible(false);
                groupXien4.setVisible(true);
                groupXien4.setHeso();
                groupXien4.resetAll();
                break;
        }
    }

    /**
     * Clears selections in all five panels without changing which tab is shown or any button
     * state. The xiên panels also zero their counters.
     */
    public void reset(){
        groupLo2So.resetAll();
        groupLo3So.resetAll();
        groupXien2.resetAll();
        groupXien3.resetAll();
        groupXien4.resetAll();
    }

    /**
     * Grid of 100 two-digit cells with no limit on how many can be picked. The buy button sends
     * the selected cells as one comma-joined string.
     */
    public class GroupLo2So extends Group {
        NumberCell[] numberLotos;
        /**
         * Holds the last string built by the buy button; it is rebuilt on every click.
         */
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        Label lblHeso;

        public GroupLo2So() {
            setSize(GroupLoXien.this.getWidth(), 690);
            table = new Table();
            table.align(Align.topLeft);
            scrollPane = new ScrollPane(table);
            // The pane is 615 tall inside a 690-tall panel. The top 75 units are left for the
            // payout label and help button above it.
            scrollPane.setSize(getWidth(), 615);
            // setScrollingDisabled(true, false) turns off horizontal scrolling only, so the
            // 17-wide grid scrolls vertically.
            scrollPane.setScrollingDisabled(true, false);
            addActor(scrollPane);
            // x works out to 0 + 5 = 5 and y to -5, nudging the grid slightly right and below the
            // panel origin.
            scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, -5);

            numberLotos = new NumberCell[100];
            for (int i = 0; i < numberLotos.length; i++) {
                // A new row starts at i = 0, 17, 34, 51, 68 and 85. That gives six rows: five of
                // 17 cells and a last row of 15 cells, 85 to 99. The row() at i = 0 comes before
                // any cell is added.
                if (i % 17 == 0) {
                    table.row();
                }
                // A copy of i that the anonymous class can capture, because the loop variable
                // itself changes.
                int finalI = i;
                numberLotos[i] = new NumberCell(i) {
                    @Override
                    public void selectNumber() {
                        // Plain toggle between 0 and 1 with no cap, unlike the xiên grids below.
                        if (numberLotos[finalI].trangthai == 0) {
                            numberLotos[finalI].setTrangthai(1);
                        } else {
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                // space(3, 6, 3, 6) puts 3 units of space above and below each cell and 6 to its
                // left and right.
                table.add(numberLotos[i]).space(3, 6, 3, 6);
            }
            // Placeholder text; setHeso replaces it only when LotteryState.heso[0] exists.
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            // The label sits above the grid and is made untouchable so it does not take touches
            // meant for the help button drawn near it.
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            // y = -5 + 615 + 5 = 615, so the label's bottom sits 5 units above the top of the
            // scroll pane.
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, scrollPane.getY(Align.top) + 5);
            GameButton imgLuachonhayngau = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Index 0 matches TAB_LT_LO2SO; each panel passes its own tab index to the
                    // help dialog.
                    mainGame.mainScreen.getDialogHDXoSo().onShow(0);
                }
            };
            addActor(imgLuachonhayngau);
            // Placed 490 units from the right edge and vertically centred on the payout label.
            imgLuachonhayngau.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - imgLuachonhayngau.getHeight() / 2);
            GameButton btnMuacuoc = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // The string is built from the current state of all 100 cells each time, with
                    // a comma separator, and passed to the stake dialog with bet type 0. The cells
                    // are not cleared here.
                    number = NumberCell.joinSelected(numberLotos, ",");
                    mainGame.mainScreen.getDialogTienCuoc().onShow( 0, number);
                }
            };
            addActor(btnMuacuoc);
            // Shrunk to 80 percent of the atlas size before it is positioned, so the centring
            // below uses the reduced width.
            btnMuacuoc.setSize(btnMuacuoc.getWidth() * 0.8f, btnMuacuoc.getHeight() * 0.8f);
            // A negative y puts the button 10 units below the panel's bottom edge, in the strip
            // below the panel inside the outer group.
            btnMuacuoc.setPosition(getWidth() / 2 - btnMuacuoc.getWidth() / 2, -btnMuacuoc.getHeight() - 10);
        }

        /**
         * Marks a cell directly. number must be 0 to 99, or the array access throws.
         */
        public void setNumberSelect(int number) {
            numberLotos[number].setTrangthai(1);
        }

        public void resetNumberSelect(int number) {
            numberLotos[number].setTrangthai(0);
        }

        /**
         * Each value in the list is used as an array index, so each must be 0 to 99. Repeated
         * values just set the same cell again, and an empty list does nothing.
         */
        public void setListNumberSelect(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberLotos[numberList.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSelect(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberLotos[numberList.get(i)].setTrangthai(0);
            }
        }

        /**
         * Sets every one of the 100 cells back to 0.
         */
        public void resetAll() {
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
        }

        /**
         * Clears the grid before updating the label, so showing this tab always starts from no
         * selection. When heso or heso[0] is null the label keeps its previous text.
         */
        public void setHeso() {
            resetAll();
            // heso[0] feeds this panel; the other panels read slots 1 to 4, one per tab. The
            // [ORANGE] and [WHITE] parts are libGDX colour markup, drawn as colours only when the
            // style's font has markup enabled.
            if (LotteryState.heso != null && LotteryState.heso[0] != null)
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryState.heso[0].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryState.heso[0].hsWin);
        }
    }

    /**
     * Three-digit lô: three rows of ten digit buttons, one row per digit position, each allowing
     * one choice. Buying needs all three rows chosen.
     */
    public class GroupLo3So extends Group {
        private NumberButton[] numberSO3;
        private NumberButton[] numberSO2;
        private NumberButton[] numberSO1;
        /**
         * The digit chosen in each row, or -1 when none is. These fields serve as the "none"
         * marker for the buy check and as indexes used to clear the previous choice, so any value
         * other than -1 must be 0 to 9.
         */
        private int so3 = -1, so2 = -1, so1 = -1;
        Label lblHeso;

        public GroupLo3So() {
            setSize(GroupLoXien.this.getWidth(), 690);
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            // y = 690 - 60 - 40 = 590, a label band near the top of this panel, which has no
            // scroll pane.
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, getHeight() - lblHeso.getHeight() - 40);
            GameButton btnHuongdan = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    mainGame.mainScreen.getDialogHDXoSo().onShow(1);
                }
            };
            addActor(btnHuongdan);
            btnHuongdan.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - btnHuongdan.getHeight() / 2);
            numberSO3 = new NumberButton[10];
            // Starting index for the three digit-row loops, so each row has buttons 0 to 9.
            final int dem = 0;
            for (int i = dem; i < numberSO3.length; i++) {
                int finalI = i;
                numberSO3[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {
                        // Clears the row's earlier choice before acting on the click. This keeps
                        // at most one lit button per row for selections made by clicking.
                        if (so3 > -1) {
                            numberSO3[so3].setTrangthai(0);
                        }
                        // Because the line above has already cleared a previous choice, clicking
                        // the digit that is already chosen falls into the else branch and chooses
                        // it again. The first branch only runs for a button lit by
                        // setNumberSO3Select while so3 pointed elsewhere or was -1.
                        if (numberSO3[finalI].trangthai == 1) {
                            numberSO3[finalI].setTrangthai(0);
                        } else {
                            numberSO3[finalI].setTrangthai(1);
                            // so3 takes getNumber2() of the clicked button and is later used as an
                            // index into numberSO3, so that value has to stay within 0 to 9.
                            so3 = numberSO3[finalI].getNumber2();
                        }
                    }
                };
                addActor(numberSO3[i]);
                // Buttons step right by their own width plus 20, starting at x = 360. For example,
                // button 2 sits at 360 + 2 * (width + 20). The three rows sit at y = 446, 286 and
                // 126.
                numberSO3[i].setPosition(360 + i * (numberSO3[i].getWidth() + 20), 446);
            }
            numberSO2 = new NumberButton[10];
            for (int i = dem; i < numberSO2.length; i++) {
                int finalI = i;
                numberSO2[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {
                        if (so2 > -1) {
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
                // Uses the x of the matching button in the row above, so the three rows line up in
                // columns.
                numberSO2[i].setPosition(numberSO3[i].getX(), 286);
            }
            numberSO1 = new NumberButton[10];
            for (int i = dem; i < numberSO1.length; i++) {
                int finalI = i;
                numberSO1[i] = new NumberButton(i) {
                    @Override
                    public void selectNumber() {
                        if (so1 > -1) {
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
                numberSO1[i].setPosition(numberSO3[i].getX(), 126);
            }
            Label lblso3 = new Label("Chữ số 3", Assets.shared().lblStyle50);
            lblso3.setTouchable(Touchable.disabled);
            addActor(lblso3);
            lblso3.setSize(150, 60);
            Label lblso2 = new Label("Chữ số 2", Assets.shared().lblStyle50);
            lblso3.setTouchable(Touchable.disabled);
            addActor(lblso2);
            lblso2.setSize(150, 60);
            Label lblso1 = new Label("Chữ số 1", Assets.shared().lblStyle50);
            lblso1.setTouchable(Touchable.disabled);
            addActor(lblso1);
            lblso1.setSize(150, 60);
            // The row captions sit at y = 690 - 60 - 160 = 470, then 470 - 60 - 100 = 310, then
            // 310 - 60 - 100 = 150. Each is 24 units above its row's button y of 446, 286 and 126.
            lblso3.setPosition(60, getHeight() - lblso3.getHeight() - 160);
            lblso2.setPosition(lblso3.getX(), lblso3.getY() - lblso2.getHeight() - 100);
            lblso1.setPosition(lblso3.getX(), lblso2.getY() - lblso1.getHeight() - 100);
            GameButton btnMuacuoc = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Any row still at -1 blocks the purchase with a toast instead of opening the
                    // stake dialog.
                    if (so3 < 0 || so2 < 0 || so1 < 0) {
                        mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ 3 chữ số");
                    } else {
                        // The empty strings force string concatenation; without them so3 + so2 +
                        // so1 would add the ints. For example, 1, 0 and 7 become "107" rather than
                        // 8. Bet type 1 matches TAB_LT_LO3SO.
                        mainGame.mainScreen.getDialogTienCuoc().onShow( 1, so3+""+so2+""+so1);
                    }
                }
            };
            addActor(btnMuacuoc);
            btnMuacuoc.setSize(btnMuacuoc.getWidth()*0.8f,btnMuacuoc.getHeight()*0.8f);
            // Unlike the grid panels, this buy button sits inside the panel, 10 units above its
            // bottom edge.
            btnMuacuoc.setPosition(getWidth()/2-btnMuacuoc.getWidth()/2,10);
        }

        /**
         * Lights a button without updating so1, so a later click in that row will not clear it
         * through the so1 check.
         */
        public void setNumberSO1Select(int position) {
            numberSO1[position].setTrangthai(1);
        }

        public void resetNumberSO1Select(int position) {
            numberSO1[position].setTrangthai(0);
        }

        /**
         * Each value is used as an index into a 10-element array, so each must be 0 to 9. so1 is
         * left unchanged.
         */
        public void setListNumberSO1Select(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberSO1[numberList.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO1Select(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberSO1[numberList.get(i)].setTrangthai(0);
            }
        }

        /**
         * Turns off every button in the row and sets so1 back to -1, which the buy button treats
         * as "no digit chosen".
         */
        public void resetAllSO1() {
            for (int i = 0; i < numberSO1.length; i++) {
                numberSO1[i].setTrangthai(0);
            }
            so1 = -1;
        }

        public void setNumberSO2Select(int position) {
            numberSO2[position].setTrangthai(1);
        }

        public void resetNumberSO2Select(int position) {
            numberSO2[position].setTrangthai(0);
        }

        public void setListNumberSO2Select(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberSO2[numberList.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO2Select(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberSO2[numberList.get(i)].setTrangthai(0);
            }
        }

        public void resetAllSO2() {
            for (int i = 0; i < numberSO2.length; i++) {
                numberSO2[i].setTrangthai(0);
            }
            so2 = -1;
        }

        public void setNumberSO3Select(int position) {
            numberSO3[position].setTrangthai(1);
        }

        public void resetNumberSO3Select(int position) {
            numberSO3[position].setTrangthai(0);
        }

        public void setListNumberSO3Select(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberSO3[numberList.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSO3Select(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberSO3[numberList.get(i)].setTrangthai(0);
            }
        }

        public void resetAllSO3() {
            for (int i = 0; i < numberSO3.length; i++) {
                numberSO3[i].setTrangthai(0);
            }
            so3 = -1;
        }

        /**
         * Clears all three rows. Only this method and the per-row resets set the chosen digits
         * back to -1; clicks never do.
         */
        public void resetAll() {
            resetAllSO1();
            resetAllSO2();
            resetAllSO3();
        }
        /**
         * Only updates the label from heso[1], and only when heso and heso[1] exist. Clearing the
         * rows is left to resetAll, which setTab calls right after.
         */
        public void setHeso() {
            if (LotteryState.heso != null && LotteryState.heso[1] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryState.heso[1].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryState.heso[1].hsWin);
            }
        }
    }

    /**
     * Xiên of two: the same 17-column grid as the two-digit lô panel, but clicks may select at
     * most two cells. The chosen numbers are joined with "-" for the stake dialog.
     */
    public class GroupXien2 extends Group {
        NumberCell[] numberLotos;
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        /**
         * Number of cells currently selected by clicking. Only clicks and resetAll change it; the
         * setNumberSelect and list methods mark cells without updating it.
         */
        int index;
        Label lblHeso;

        public GroupXien2() {
            setSize(GroupLoXien.this.getWidth(), 690);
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
                        if (numberLotos[finalI].trangthai == 0) {
                            // Refuses a third pick with a toast and leaves the cell unselected.
                            // For example, with two cells chosen, clicking a third one leaves
                            // index at 2.
                            if (index >= 2) {
                                mainGame.mainScreen.gettoast().showToast("Bạn chỉ được chọn 2 số!");
                            } else {
                                index++;
                                numberLotos[finalI].setTrangthai(1);
                            }
                        } else {
                            // The guard keeps index from going below 0 when a cell lit by
                            // setNumberSelect, which never counted it, is clicked off.
                            if (index > 0) {
                                index--;
                            }
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3, 6, 3, 6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, scrollPane.getY(Align.top) + 5);
            GameButton imgLuachonhayngau = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    mainGame.mainScreen.getDialogHDXoSo().onShow(2);
                }
            };
            addActor(imgLuachonhayngau);
            imgLuachonhayngau.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - imgLuachonhayngau.getHeight() / 2);
            GameButton btnMuacuoc = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Sends the selected cells joined with "-" and bet type 2. There is no minimum
                    // check, so a click with fewer than two selected still opens the stake dialog.
                    number = NumberCell.joinSelected(numberLotos, "-");
                    mainGame.mainScreen.getDialogTienCuoc().onShow( 2, number);
                }
            };
            addActor(btnMuacuoc);
            btnMuacuoc.setSize(btnMuacuoc.getWidth() * 0.8f, btnMuacuoc.getHeight() * 0.8f);
            btnMuacuoc.setPosition(getWidth() / 2 - btnMuacuoc.getWidth() / 2, -btnMuacuoc.getHeight() - 10);
        }

        public void setNumberSelect(int number) {
            numberLotos[number].setTrangthai(1);
        }

        public void resetNumberSelect(int number) {
            numberLotos[number].setTrangthai(0);
        }

        /**
         * Marks each listed cell but does not add to index, so the click cap can later allow more
         * cells than the limit. Each value must be 0 to 99.
         */
        public void setListNumberSelect(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberLotos[numberList.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSelect(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberLotos[numberList.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears all 100 cells and zeroes the counter. Both must happen together so the cap of two
         * matches the visible state again.
         */
        public void resetAll() {
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
            index = 0;
        }

        /**
         * Reads slot 2 of LotteryState.heso and does not clear the grid; setTab calls resetAll
         * after this.
         */
        public void setHeso() {
            if (LotteryState.heso != null && LotteryState.heso[2] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryState.heso[2].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryState.heso[2].hsWin);
            }
        }
    }
    /**
     * Xiên of three: the same grid and counter logic as GroupXien2, with the cap raised to three
     * and bet type 3.
     */
    public class GroupXien3 extends Group {
        NumberCell[] numberLotos;
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        /**
         * Count of click-selected cells, capped at 3 by selectNumber and zeroed by resetAll.
         */
        int index;
        Label lblHeso;

        public GroupXien3() {
            setSize(GroupLoXien.this.getWidth(), 690);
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
                        if (numberLotos[finalI].trangthai == 0) {
                            // A fourth pick is refused with a toast while the three earlier picks
                            // stay lit.
                            if (index >= 3) {
                                mainGame.mainScreen.gettoast().showToast("Bạn chỉ được chọn 3 số!");
                            } else {
                                index++;
                                numberLotos[finalI].setTrangthai(1);
                            }
                        } else {
                            // Keeps the count at 0 or above if a cell lit from outside the click
                            // path is clicked off.
                            if (index > 0) {
                                index--;
                            }
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3, 6, 3, 6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, scrollPane.getY(Align.top) + 5);
            GameButton imgLuachonhayngau = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Help dialog page 3, matching TAB_LT_XIEN3.
                    mainGame.mainScreen.getDialogHDXoSo().onShow(3);
                }
            };
            addActor(imgLuachonhayngau);
            imgLuachonhayngau.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - imgLuachonhayngau.getHeight() / 2);
            GameButton btnMuacuoc = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Builds the "-" joined string from whatever cells are lit and sends it with
                    // bet type 3. The count of three is not enforced here.
                    number = NumberCell.joinSelected(numberLotos, "-");
                    mainGame.mainScreen.getDialogTienCuoc().onShow( 3, number);
                }
            };
            addActor(btnMuacuoc);
            btnMuacuoc.setSize(btnMuacuoc.getWidth() * 0.8f, btnMuacuoc.getHeight() * 0.8f);
            btnMuacuoc.setPosition(getWidth() / 2 - btnMuacuoc.getWidth() / 2, -btnMuacuoc.getHeight() - 10);
        }

        public void setNumberSelect(int number) {
            numberLotos[number].setTrangthai(1);
        }

        public void resetNumberSelect(int number) {
            numberLotos[number].setTrangthai(0);
        }

        /**
         * Values must be 0 to 99. index is not updated.
         */
        public void setListNumberSelect(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberLotos[numberList.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSelect(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberLotos[numberList.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears every cell and the counter together so the three-pick cap starts from zero.
         */
        public void resetAll() {
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
            index = 0;
        }

        /**
         * Label text comes from heso[3]; with that slot or the array null, the previous text
         * stays.
         */
        public void setHeso() {
            if (LotteryState.heso != null && LotteryState.heso[3] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryState.heso[3].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryState.heso[3].hsWin);
            }
        }
    }
    /**
     * Xiên of four: the same grid and selection rules as the other xiên panels, capped at four
     * picks and sent as bet type 4.
     */
    public class GroupXien4 extends Group {
        NumberCell[] numberLotos;
        String number = "";
        private Table table;
        private ScrollPane scrollPane;
        /**
         * Count of click-selected cells, held between 0 and 4 by selectNumber and zeroed by
         * resetAll.
         */
        int index;
        Label lblHeso;

        public GroupXien4() {
            setSize(GroupLoXien.this.getWidth(), 690);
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
                        if (numberLotos[finalI].trangthai == 0) {
                            // With four cells chosen, a further pick only shows the toast and
                            // changes nothing.
                            if (index >= 4) {
                                mainGame.mainScreen.gettoast().showToast("Bạn chỉ được chọn 4 số!");
                            } else {
                                index++;
                                numberLotos[finalI].setTrangthai(1);
                            }
                        } else {
                            // Lowers the count only when it is above 0, so unselecting a cell
                            // marked through setNumberSelect cannot push it negative.
                            if (index > 0) {
                                index--;
                            }
                            numberLotos[finalI].setTrangthai(0);
                        }
                    }
                };
                table.add(numberLotos[i]).space(3, 6, 3, 6);
            }
            lblHeso = new Label("Thanh Toán", XoSoGroup.labelStyleLoto);
            lblHeso.setTouchable(Touchable.disabled);
            addActor(lblHeso);
            lblHeso.setSize(getWidth(), 60);
            lblHeso.setAlignment(Align.center);
            lblHeso.setPosition(getWidth() / 2 - lblHeso.getWidth() / 2, scrollPane.getY(Align.top) + 5);
            GameButton imgLuachonhayngau = new GameButton(Assets.shared().atlasXoso.findRegion("ic_huongdan")) {
                @Override
                public void precessClicked() {
                    // Help dialog page 4, matching TAB_LT_XIEN4.
                    mainGame.mainScreen.getDialogHDXoSo().onShow(4);
                }
            };
            addActor(imgLuachonhayngau);
            imgLuachonhayngau.setPosition(getWidth() - 490, lblHeso.getY(Align.center) - imgLuachonhayngau.getHeight() / 2);
            GameButton btnMuacuoc = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
                @Override
                public void precessClicked() {
                    // Sends the lit cells joined with "-" and bet type 4 to the stake dialog. The
                    // grid is not cleared after the dialog opens.
                    number = NumberCell.joinSelected(numberLotos, "-");
                    mainGame.mainScreen.getDialogTienCuoc().onShow( 4, number);
                }
            };
            addActor(btnMuacuoc);
            btnMuacuoc.setSize(btnMuacuoc.getWidth() * 0.8f, btnMuacuoc.getHeight() * 0.8f);
            btnMuacuoc.setPosition(getWidth() / 2 - btnMuacuoc.getWidth() / 2, -btnMuacuoc.getHeight() - 10);
        }

        public void setNumberSelect(int number) {
            numberLotos[number].setTrangthai(1);
        }

        public void resetNumberSelect(int number) {
            numberLotos[number].setTrangthai(0);
        }

        /**
         * Each value must be 0 to 99. The counter is left unchanged, as in the other xiên panels.
         */
        public void setListNumberSelect(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberLotos[numberList.get(i)].setTrangthai(1);
            }
        }

        public void resetListNumberSelect(ArrayList<Integer> numberList) {
            for (int i = 0; i < numberList.size(); i++) {
                numberLotos[numberList.get(i)].setTrangthai(0);
            }
        }

        /**
         * Clears the grid and resets the counter. setTab and the outer reset call this.
         */
        public void resetAll() {
            for (int i = 0; i < numberLotos.length; i++) {
                numberLotos[i].setTrangthai(0);
            }
            index = 0;
        }

        /**
         * Uses slot 4 of LotteryState.heso, the last of the five payout entries, one per tab.
         */
        public void setHeso() {
            if (LotteryState.heso != null && LotteryState.heso[4] != null) {
                lblHeso.setText("[ORANGE]THANH TOÁN [WHITE]" + LotteryState.heso[4].hsCuoc + " [ORANGE]LÔ. ĐẶT [WHITE]1 [ORANGE]ĂN [WHITE]" + LotteryState.heso[4].hsWin);
            }
        }
    }
}
