/*
 * Builds the lobby stage where the player picks a table, in one of two layouts chosen per game by
 * createScollPane. One is a sortable list of tables with header buttons, a bet-level filter and
 * quick-play and refresh buttons; the other is a grid of bet levels with a single quick-play
 * button. The constructor builds both layouts once and stacks them; createScollPane only toggles
 * which one is visible and refills the list, initBanTheoMucCuoc fills the grid, and
 * GroupChonMucCuoc.initMuccuoc fills the filter dropdown. Every sort, refresh, filter or join
 * click first shows the waiting dialog and then calls a RequestSender method.
 */
package onjo;

import brasazo.TableInfo;
import brasazo.GameStage;
import brasazo.Tintunong;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import xoso.SlotMachine;
import xoso.xosothuong.GameButton;

import evrirel.BetInfo;
import evrirel.SeatStatusView;
import evrirel.ChildScreenListener;

public class RoomSelectStage extends GameStage {

    /**
     * Rows of the table list; it is replaced by a fresh Table in the constructor before being
     * wrapped in scrollPane, and TableRow instances are added to it by createScollPane.
     */
    private Table table = new Table();
    private Image bgHead;
    private Label lblTenGame;
    private Image iconGame;
    private ScrollPane scrollPane;
    private GameButton btnID;
    private GameButton btnMuccuoc;
    private GameButton btnTiencan;
    private GameButton btnSonguoi;
    Image imgID;
    Image imgMuccuoc;
    Image imgTiencan;
    Image imgSonguoi;
    private GameButton choingay;
    private GameButton btnTailai;
    public GroupChonMucCuoc groupChonMucCuoc;
    private GameButton choingay2;
    private Image bgNen;
    private Table tableTheoMuccuoc;
    private ScrollPane scrollPaneTheoMuccuoc;
    /**
     * Static, so a value set here is shared by every instance of this stage.
     */
    public static boolean anbanfull;
    /**
     * Bet level chosen in the filter dropdown, written by RowChonMuccuoc on click; 0 is the "All"
     * row.
     */
    public static long money_chonmc;

    public RoomSelectStage(final CasinoScreen screen) {
        super(screen);
        // Extra width of 200 is added to the header strip and the grid background only when the
        // virtual width exceeds 1920, so both stretch on wider screens.
        float add_width_ipad = MainGame._WIDTH_v > 1920 ? 200 : 0;

        bgHead = new Image(Assets.shared().atlasMain.findRegion("room-ic-1"));
        bgHead.setSize(bgHead.getWidth() + add_width_ipad, bgHead.getHeight());
        addActor(bgHead);
        // The header strip sits 240 units below the top edge; the list scroll pane, the column
        // header buttons and the game icon are all positioned relative to it, so moving it moves
        // the whole list layout.
        bgHead.setPosition(MainGame._WIDTH_v / 2 - bgHead.getWidth() / 2f,
                MainGame._HEIGHT_v - bgHead.getHeight() - 240);


        lblTenGame = new Label("TIẾN LÊN MIỀN NAM SOLO", Assets.shared().lblStyleLoaibai);
        lblTenGame.setColor(Color.valueOf("ffff92"));
        lblTenGame.setSize(670, 60);
        lblTenGame.setTouchable(Touchable.disabled);
        lblTenGame.setAlignment(Align.center);
        lblTenGame.setPosition(MainGame._WIDTH_v / 2 - lblTenGame.getWidth() / 2f,
                MainGame._HEIGHT_v - lblTenGame.getHeight() - 30);
        lblTenGame.setTouchable(Touchable.disabled);

        iconGame = new Image(Assets.shared().atlasMain.findRegion("room_tlmn_solo"));
        iconGame.setTouchable(Touchable.disabled);
        addActor(iconGame);

        // Reused later for the grid pane; all five null drawables give both scroll panes no
        // background and no visible scroll bars or knobs.
        lblTenGame.layout();
        table = new Table();
        table.align(Align.top);
        ScrollPane.ScrollPaneStyle style = new ScrollPane.ScrollPaneStyle(null, null, null, null, null);
        scrollPane = new ScrollPane(table, style);
        addActor(scrollPane);
        scrollPane.setScrollingDisabled(true, false);
        // The list area is six header strips tall plus 30, and is placed 5 units below the strip,
        // so roughly six table rows are visible before scrolling.
        scrollPane.setSize(bgHead.getWidth(), bgHead.getHeight() * 6 + 30);
        scrollPane.setPosition(bgHead.getX(Align.center) - scrollPane.getWidth() / 2,
                bgHead.getY() - scrollPane.getHeight() - 5);
        // The game icon rests 2 units above the top of the header strip; setIc_game re-centres it
        // horizontally when the game changes.
        iconGame.setPosition(bgHead.getX(Align.center) - iconGame.getWidth() / 2f, bgHead.getY(Align.top) + 2);

        // Each column header toggles a descending flag in GameManager, records which column is the
        // sort key in type_sort and requests a room update.
        btnID = new GameButton("btn_trongsuot") {
            @Override
            public void precessClicked() {
                screen.getdialogWaitting().onShow();
                GameManager.gI().sort_giam_dan_bancuoc = !GameManager.gI().sort_giam_dan_bancuoc;
                GameManager.gI().type_sort = 1;
                RequestSender.onUpdateRoom();
            }
        };
        addActor(btnID);

        btnMuccuoc = new GameButton("btn_trongsuot") {
            @Override
            public void precessClicked() {
                screen.getdialogWaitting().onShow();
                GameManager.gI().sort_giam_dan_muccuoc = !GameManager.gI().sort_giam_dan_muccuoc;
                GameManager.gI().type_sort = 2;
                RequestSender.onUpdateRoom();
            }
        };
        addActor(btnMuccuoc);

        // Toggles the same bet-level flag and sort type 2 as the bet-level header.
        btnTiencan = new GameButton("btn_trongsuot") {
            @Override
            public void precessClicked() {
                screen.getdialogWaitting().onShow();
                GameManager.gI().sort_giam_dan_muccuoc = !GameManager.gI().sort_giam_dan_muccuoc;
                GameManager.gI().type_sort = 2;
                RequestSender.onUpdateRoom();
            }
        };
        addActor(btnTiencan);

        btnSonguoi = new GameButton("btn_trongsuot") {
            @Override
            public void precessClicked() {
                screen.getdialogWaitting().onShow();
                GameManager.gI().sort_giam_dan_nguoichoi = !GameManager.gI().sort_giam_dan_nguoichoi;
                GameManager.gI().type_sort = 3;
                RequestSender.onUpdateRoom();
            }
        };
        addActor(btnSonguoi);
        // Column widths are 1.5, 2, 2 and 4.5 tenths of the header strip, 10 tenths in all; for a
        // 1000-wide strip that gives 150, 200, 200 and 450. TableRow reuses these button widths so
        // its cells line up under the headers.
        btnID.setSize(bgHead.getWidth() * 1.5f / 10, 80);
        // The headers start at the top of the list pane plus 5, which is the header strip's own
        // bottom edge, so the buttons overlay the strip.
        btnID.setPosition(scrollPane.getX(), scrollPane.getY(Align.top) + 5);
        btnMuccuoc.setSize(bgHead.getWidth() * 2 / 10, btnID.getHeight());
        btnMuccuoc.setPosition(btnID.getX(Align.right), btnID.getY());
        btnTiencan.setSize(bgHead.getWidth() * 2 / 10, btnMuccuoc.getHeight());
        btnTiencan.setPosition(btnMuccuoc.getX(Align.right), btnMuccuoc.getY());
        btnSonguoi.setSize(bgHead.getWidth() * 4.5f / 10, btnMuccuoc.getHeight());
        btnSonguoi.setPosition(btnTiencan.getX(Align.right), btnTiencan.getY());

        imgID = new Image(Assets.shared().atlasMain.findRegion("room_ban"));
        btnID.addActor(imgID);
        imgID.setPosition(btnID.getWidth() / 2 - imgID.getWidth() / 2, btnID.getHeight() / 2 - imgID.getHeight() / 2);

        imgMuccuoc = new Image(Assets.shared().atlasMain.findRegion("room_muccuoc"));
        btnMuccuoc.addActor(imgMuccuoc);
        imgMuccuoc.setPosition(btnMuccuoc.getWidth() / 2 - imgMuccuoc.getWidth() / 2, btnMuccuoc.getHeight() / 2 - imgMuccuoc.getHeight() / 2);

        imgTiencan = new Image(Assets.shared().atlasMain.findRegion("room_can"));
        btnTiencan.addActor(imgTiencan);
        imgTiencan.setPosition(btnTiencan.getWidth() / 2 - imgTiencan.getWidth() / 2, btnTiencan.getHeight() / 2 - imgTiencan.getHeight() / 2);

        imgSonguoi = new Image(Assets.shared().atlasMain.findRegion("room_songuoi"));
        btnSonguoi.addActor(imgSonguoi);
        imgSonguoi.setPosition(btnSonguoi.getWidth() / 2 - imgSonguoi.getWidth() / 2, btnSonguoi.getHeight() / 2 - imgSonguoi.getHeight() / 2);

        // Divider images sit on the right edge of the first three header buttons, marking the
        // column boundaries; the last column needs none.
        Image line = new Image(Assets.shared().atlasMain.findRegion("line_table_room"));
        btnID.addActor(line);
        line.setPosition(btnID.getWidth(), btnID.getHeight() / 2 - line.getHeight() / 2);
        Image line2 = new Image(Assets.shared().atlasMain.findRegion("line_table_room"));
        btnMuccuoc.addActor(line2);
        line2.setPosition(btnMuccuoc.getWidth(), btnMuccuoc.getHeight() / 2 - line2.getHeight() / 2);
        Image line3 = new Image(Assets.shared().atlasMain.findRegion("line_table_room"));
        btnTiencan.addActor(line3);
        line3.setPosition(btnTiencan.getWidth(), btnTiencan.getHeight() / 2 - line3.getHeight() / 2);

        // Quick-play for the list layout: requests automatic seating rather than a specific table.
        choingay = new GameButton("choingay") {
            @Override
            public void precessClicked() {
                screen.getdialogWaitting().onShow();
                RequestSender.onAutoJoinTable();
            }
        };


        btnTailai = new GameButton("lammoi") {
            @Override
            public void precessClicked() {
                screen.getdialogWaitting().onShow();
                RequestSender.onUpdateRoom();
            }
        };

        groupChonMucCuoc = new GroupChonMucCuoc();
        addActor(btnTailai);
        addActor(choingay);
        addActor(groupChonMucCuoc);
        // Bottom bar of the list layout: refresh centred under the header strip at y 20,
        // quick-play 40 units to its left, the bet filter 40 units to its right.
        btnTailai.setPosition(bgHead.getX(Align.center) - btnTailai.getWidth() / 2, 20);
        choingay.setPosition(btnTailai.getX() - choingay.getWidth() - 40, btnTailai.getY());
        groupChonMucCuoc.setPosition(btnTailai.getX(Align.right) + 40, btnTailai.getY());
        // Second quick-play button, centred on screen, used only by the bet-level grid layout;
        // createScollPane shows exactly one of the two.
        choingay2 = new GameButton("choingay") {
            @Override
            public void precessClicked() {
                screen.getdialogWaitting().onShow();
                RequestSender.onAutoJoinTable();
            }
        };
        choingay2.setPosition(MainGame._WIDTH_v / 2 - choingay2.getWidth() / 2, 20);
        addActor(choingay2);

        bgNen = new Image(Assets.shared().atlasMain.findRegion("room-bg-select"));
        // The grid background is drawn at twice its region size, plus the wide-screen extra width,
        // and starts 20 units above the top of the centred quick-play button.
        bgNen.setSize(bgNen.getWidth() * 2 + add_width_ipad, bgNen.getHeight() * 2);
        addActor(bgNen);
        bgNen.setPosition(MainGame._WIDTH_v / 2 - bgNen.getWidth() / 2,
                choingay2.getY(Align.top) + 20);

        tableTheoMuccuoc = new Table();
        tableTheoMuccuoc.align(Align.top);
        scrollPaneTheoMuccuoc = new ScrollPane(tableTheoMuccuoc, style);
        addActor(scrollPaneTheoMuccuoc);
        scrollPaneTheoMuccuoc.setScrollingDisabled(true, false);
        // The grid scroll pane is inset by 15 on each side of its background and centred on it,
        // and scrolls only vertically.
        scrollPaneTheoMuccuoc.setSize(bgNen.getWidth() - 30, bgNen.getHeight() - 30);
        scrollPaneTheoMuccuoc.setPosition(bgNen.getX(Align.center) - scrollPaneTheoMuccuoc.getWidth() / 2,
                bgNen.getY(Align.center) - scrollPaneTheoMuccuoc.getHeight() / 2);

    }

    /**
     * Swaps the header icon and title for a game ID. IDs 3 and 12 get the same art and title, and
     * an ID with no case, such as 7, leaves the previous icon and text unchanged before the icon
     * is re-centred.
     */
    public void setIc_game(int game) {
        switch (game) {
            case 0:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_phom"));
                iconGame.setSize(335, 73);
                lblTenGame.setText("PHỎM");
                break;
            case 1:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_tlmn"));
                iconGame.setSize(610, 120);
                lblTenGame.setText("TIẾN LÊN MIỀN NAM");
                break;
            case 2:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_xito"));
                iconGame.setSize(331, 73);
                lblTenGame.setText("XÌ TỐ");
                break;
            case 3:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_lorsavo"));
                iconGame.setSize(406, 71);
                lblTenGame.setText("MẬU BINH");
                break;
            case 4:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_3cay"));
                iconGame.setSize(335, 70);
                lblTenGame.setText("BA CÂY");
                break;
            case 5:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_lieng"));
                iconGame.setSize(335, 70);
                lblTenGame.setText("LIÊNG");
                break;
            case 6:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_sam"));
                iconGame.setSize(335, 70);
                lblTenGame.setText("SÂM");
                break;
            case 8:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_poker"));
                iconGame.setSize(335, 69);
                lblTenGame.setText("POKER");
                break;
            case 9:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_xocdia"));
                iconGame.setSize(406, 69);
                lblTenGame.setText("XÓC ĐĨA");
                break;
            case 10:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_baucua"));
                iconGame.setSize(406, 77);
                lblTenGame.setText("BẦU CUA");
                break;
            case 11:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_tlmn_solo"));
                iconGame.setSize(611, 120);
                lblTenGame.setText("TIẾN LÊN MIỀN NAM SOLO");
                break;
            case 12:
                iconGame.setDrawable(Assets.shared().skinMain.getDrawable("room_lorsavo"));
                iconGame.setSize(406, 71);
                lblTenGame.setText("MẬU BINH");
                break;
        }
        lblTenGame.layout();
        // Only the x position is recomputed; the icon keeps the y set in the constructor above the
        // header strip.
        iconGame.setX(bgHead.getX(Align.center) - iconGame.getWidth() / 2f);
    }
    /**
     * Back key handling, skipped entirely while SlotMachine.isQuay is true. Each press closes only
     * the first showing dialog in the fixed order top-up, notice, info, settings, waiting,
     * confirm; only when none is showing does it return to the menu stage. The method returns
     * false in every case, so the event is not marked as handled.
     */
    @Override
    public boolean keyDown(int keyCode) {
        if (keyCode == Input.Keys.BACK && !SlotMachine.isQuay) {
            if (screen.getdialogNapTien().isShowing) {
                screen.getdialogNapTien().onHide();
            } else if (screen.getdialogThongBao().isShowing) {
                screen.getdialogThongBao().onHide();
            } else if (screen.getdialogThongTin().isShowing) {
                screen.getdialogThongTin().onHide();
            } else if (screen.getdialogSetting().isShowing) {
                screen.getdialogSetting().onHide();
            } else if (screen.getdialogWaitting().isShowing) {
                screen.getdialogWaitting().onHide();
            } else if (screen.getdialogConfirm().isShowing) {
                screen.getdialogConfirm().onHide();
            } else {
                screen.setStage(CasinoScreen.StateGame.MENU);
            }
        }
        return false;
    }

    /**
     * One entry of the bet-filter dropdown: a label with the bet level, or "All " for 0, over a
     * highlight image that setChon shows or hides.
     */
    public class RowChonMuccuoc extends Group {
        long money;
        Label lbl;
        Image select1;

        public RowChonMuccuoc(long money, final GroupChonMucCuoc groupChonMucCuoc) {
            this.money = money;
            // Row width comes from the "chonmc-row" region; a temporary Image is built just to
            // read it, and the height is fixed at 80.
            setSize(new Image(Assets.shared().atlasMain.findRegion("chonmc-row")).getWidth(), 80);
            lbl = new Label(money == 0 ? "All " : GameManager.formatmoneyNoChar(this.money), Assets.shared().lblStyle40Bold);
            lbl.setSize(getWidth(), getHeight());
            lbl.setAlignment(Align.center);
            addActor(select1 = new Image(Assets.shared().atlasMain.findRegion("select_muccuoc")));
            select1.setVisible(false);
            select1.setPosition(getWidth() / 2 - select1.getWidth() / 2, getHeight() / 2 - select1.getHeight() / 2 - 5);
            addActor(lbl);
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Records the chosen level in the static money_chonmc before requesting the
                    // room update, then moves the highlight from the previously selected row held
                    // in the outer rowChonMuccuoc field to this one, so only one row is
                    // highlighted at a time.
                    money_chonmc = RowChonMuccuoc.this.money;
                    screen.getdialogWaitting().onShow();
                    RequestSender.onUpdateRoom();
                    if (rowChonMuccuoc != null) {
                        rowChonMuccuoc.setChon(false);
                    }
                    rowChonMuccuoc = RowChonMuccuoc.this;
                    setChon(true);

                    super.clicked(event, x, y);
                }
            });
        }

        public void setChon(boolean chon) {
            select1.setVisible(chon);
        }
    }

    /**
     * Dropdown for the bet filter with two states: collapsed shows only img_chon; expanded shows
     * btnChonmc with the background and the scrolling list above it. Clicking img_chon expands it
     * and clicking btnChonmc collapses it.
     */
    public class GroupChonMucCuoc extends Group {
        public RowChonMuccuoc rowAll;
        public GameButton btnChonmc;
        public Image img_chon;
        private Image bkg;
        private Table table;
        private ScrollPane scrollPane;

        public GroupChonMucCuoc() {
            btnChonmc = new GameButton("", Assets.shared().atlasMain.findRegion("chonmuccuoc2"), Assets.shared().lblStyleThang, Color.WHITE) {
                @Override
                public void precessClicked() {
                    GroupChonMucCuoc.this.onHide();
                }
            };
            // The group's size is that of the button alone, so the list background placed at the
            // button's top edge extends above the group's bounds and the list opens upward.
            setSize(btnChonmc.getWidth(), btnChonmc.getHeight());
            btnChonmc.setVisible(false);
            addActor(btnChonmc);
            img_chon = new Image(Assets.shared().atlasMain.findRegion("chonmuccuoc"));
            img_chon.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    GroupChonMucCuoc.this.onShow();
                }
            });
            img_chon.setPosition(getWidth() / 2 - img_chon.getWidth() / 2, getHeight() / 2 - img_chon.getHeight() / 2);
            img_chon.setVisible(true);
            addActor(img_chon);

            bkg = new Image(Assets.shared().atlasMain.findRegion("chonmc-bg"));
            bkg.setSize(bkg.getWidth(), bkg.getHeight() * 1.4f);
            addActor(bkg);
            bkg.setPosition(btnChonmc.getX(Align.center) - bkg.getWidth() / 2, btnChonmc.getY(Align.top));
            table = new Table();
            table.align(Align.center);
            scrollPane = new ScrollPane(table);
            // The list pane is 5 narrower and 40 shorter than the background, which is itself
            // stretched to 1.4 times its height, and it sits 20 above the background's bottom,
            // leaving a 20-unit margin top and bottom.
            scrollPane.setSize(bkg.getWidth() - 5, bkg.getHeight() - 40);
            scrollPane.setScrollingDisabled(true, false);
            scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, bkg.getY() + 20);
            addActor(scrollPane);
            // The dropdown starts collapsed.
            onHide();
        }

        /**
         * Rebuilds the dropdown: an "All" row with money 0 first, then one row per BetInfo using
         * its listBet value, in list order. The new "All" row becomes rowChonMuccuoc, but its
         * highlight is not switched on here.
         */
        public void initMuccuoc(ArrayList<BetInfo> listMuccuoc) {
            table.clear();
            if (rowAll != null) {
                rowAll.remove();
            }
            rowAll = new RowChonMuccuoc(0, this);
            rowChonMuccuoc = rowAll;
            table.add(rowAll);
            table.row();
            for (int i = 0; i < listMuccuoc.size(); i++) {
                RowChonMuccuoc row = new RowChonMuccuoc(listMuccuoc.get(i).listBet, this);
                table.add(row);
                table.row();
            }
        }

        public void onHide() {
            btnChonmc.setVisible(false);
            img_chon.setVisible(true);
            scrollPane.setVisible(false);
            bkg.setVisible(false);
        }

        public void onShow() {
            btnChonmc.setVisible(true);
            img_chon.setVisible(false);
            scrollPane.setVisible(true);
            bkg.setVisible(true);
        }
    }

    /**
     * Dropdown row currently selected, shared by every RowChonMuccuoc click handler and reset to
     * the "All" row by initMuccuoc.
     */
    public RowChonMuccuoc rowChonMuccuoc;

    /**
     * Fills the bet-level grid, five cells per row. row() is called before items 0, 5, 10 and so
     * on, so 12 levels give rows of 5, 5 and 2; expand() spreads the cells over the available
     * space.
     */
    public synchronized void initBanTheoMucCuoc(ArrayList<BetInfo> listMuccuoc) {
        tableTheoMuccuoc.clear();
        for (int i = 0; i < listMuccuoc.size(); i++) {
            if (i % 5 == 0) {
                tableTheoMuccuoc.row();
            }
            GroupBanMucCuoc row = new GroupBanMucCuoc(listMuccuoc.get(i));
            tableTheoMuccuoc.add(row).expand();
        }
    }

    /**
     * One tile of the bet-level grid, showing the bet formatted as money and joining a table at
     * that level on click.
     */
    public class GroupBanMucCuoc extends Group {

        public GroupBanMucCuoc(final BetInfo betMoney) {
            Image img = new Image(Assets.shared().atlasMain.findRegion("room-table-bet1"));
            addActor(img);
            setSize(img.getWidth(), img.getHeight());
            Label label = new Label(GameManager.formatMoney(betMoney.listBet), Assets.shared().lblStyleLoaibai);
            label.setSize(img.getWidth(), img.getHeight() - 50);
            label.setAlignment(Align.center);
            label.setY(getHeight() / 2 - label.getHeight() / 2 + 5);
            addActor(label);
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Requires at least ten times the bet level, computed as a long: a 1,000 level
                    // needs 10,000. When short, a confirm dialog offers a top-up, and the top-up
                    // dialog opens only if Tintunong.onClickOk is set when the confirm dialog is
                    // dismissed.
                    if (GameManager.gI().mainInfo.money < betMoney.listBet * 10) {
                        screen.getdialogConfirm().onShow(MainGame.LANGUAGE == 0 ? ("You do not have enough money to play at this table. You need the least " +
                                        GameManager.formatMoney(betMoney.listBet * 10) + "Xu. Do you want to purchase?") :
                                ("Bạn không đủ tiền để vào chơi bàn này. Bạn cần ít nhất " +
                                        GameManager.formatMoney(betMoney.listBet * 10) + "Xu. Bạn có muốn nạp tiền không?"), new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Tintunong.onClickOk) {
                                    screen.getdialogNapTien().onShow(1);
                                }
                            }
                        });
                    }else {
                        screen.getdialogWaitting().onShow();
                        // Passes the bet level, narrowed to int, as the join argument, then logs
                        // the join event with the full long value.
                        RequestSender.onJoinTablePlay((int) betMoney.listBet);
                        appeventJoingame(betMoney.listBet);
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The tile fades to half opacity over 0.2 seconds while pressed and back to
                    // full on release, as feedback for the touch.
                    addAction(Actions.alpha(0.5f, 0.2f));
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    addAction(Actions.alpha(1, 0.2f));
                }
            });
        }
    }


    /**
     * Picks the layout for the current game. Game IDs 0, 1, 3 and 11 show the bet-level grid and
     * ignore listBan; every other game shows the table list, rebuilt from listBan in order.
     */
    public void createScollPane(ArrayList<TableInfo> listBan, boolean onTop) {
        // these games are joined by bet level instead of from the table list
        if (screen.game.gameID == 1 || screen.game.gameID == 11 || screen.game.gameID == 3 || screen.game.gameID == 0) {
            bgHead.setVisible(false);
            btnID.setVisible(false);
            btnMuccuoc.setVisible(false);
            btnSonguoi.setVisible(false);
            btnTiencan.setVisible(false);
            choingay.setVisible(false);
            btnTailai.setVisible(false);
            groupChonMucCuoc.setVisible(false);
            scrollPane.setVisible(false);
            bgNen.setVisible(true);
            scrollPaneTheoMuccuoc.setVisible(true);
            choingay2.setVisible(true);
        } else {
            bgHead.setVisible(true);
            btnID.setVisible(true);
            btnMuccuoc.setVisible(true);
            btnSonguoi.setVisible(true);
            btnTiencan.setVisible(true);
            choingay.setVisible(true);
            btnTailai.setVisible(true);
            groupChonMucCuoc.setVisible(true);
            // The filter dropdown is collapsed on every refresh of the list layout, even if it was
            // open.
            groupChonMucCuoc.onHide();
            scrollPane.setVisible(true);
            bgNen.setVisible(false);
            scrollPaneTheoMuccuoc.setVisible(false);
            choingay2.setVisible(false);
            // Scroll percent 0 is the top in a libGDX ScrollPane, so onTop jumps back to the first
            // row; otherwise the previous scroll position is kept.
            if (onTop) {
                scrollPane.setScrollPercentY(0);
            }
            // All old rows are removed before the new ones are added, so an empty listBan leaves
            // an empty list.
            table.clear();
            for (int i = 0; i < listBan.size(); i++) {
                TableRow row = new TableRow(listBan.get(i));
                table.add(row).space(5);
                table.row();
            }
        }

    }

    /**
     * One row of the table list. Its cells reuse the widths of the header buttons so the values
     * sit under their columns: table ID, bet, required money and a seat-count view.
     */
    private class TableRow extends Group {
        private Label idban;
        private Label muccuoc;
        private SeatStatusView numberPlayer;
        private Label tiencan;
        private Image ic_khoa;

        public TableRow(final TableInfo tableItem) {
            Image img = new Image(Assets.shared().atlasMain.findRegion("room-ic-1"));
            // The row background is the header strip region stretched to the list pane's width.
            img.setSize(scrollPane.getWidth(), img.getHeight());
            addActor(img);
            setSize(img.getWidth(), img.getHeight());
            img.setPosition(getWidth() / 2 - img.getWidth() / 2, getHeight() / 2 - img.getHeight() / 2);

            idban = new Label(tableItem.id + "", Assets.shared().lblStyle40Bold);
            addActor(idban);
            idban.setSize(btnID.getWidth(), img.getHeight());
            idban.setAlignment(Align.center);
            idban.setPosition(0, 0);
            idban.setTouchable(Touchable.disabled);
            idban.layout();

            ic_khoa = new Image(Assets.shared().atlasMain.findRegion("ic_khoa"));
            ic_khoa.setTouchable(Touchable.disabled);
            // The lock icon is added only for lock == 1; for other values it is created and
            // positioned but never shown.
            if (tableItem.lock == 1) {
                addActor(ic_khoa);
            }
            muccuoc = new Label(GameManager.formatmoneyNoChar(tableItem.money), Assets.shared().lblStyle40Bold);
            addActor(muccuoc);
            muccuoc.setSize(btnMuccuoc.getWidth(), img.getHeight());
            muccuoc.setAlignment(Align.center);
            muccuoc.setPosition(idban.getX(Align.right), idban.getY());
            muccuoc.setTouchable(Touchable.disabled);
            muccuoc.layout();

            tiencan = new Label(GameManager.formatmoneyNoChar(tableItem.needMoney), Assets.shared().lblStyle40Bold);
            addActor(tiencan);
            tiencan.setSize(btnTiencan.getWidth(), muccuoc.getHeight());
            tiencan.setAlignment(Align.center);
            tiencan.setPosition(muccuoc.getX(Align.right), muccuoc.getY());
            tiencan.setTouchable(Touchable.disabled);
            tiencan.layout();

            // The seat view is centred within the player column, whose left edge is the right edge
            // of the required-money cell and whose width is the players header button's width.
            numberPlayer = new SeatStatusView(tableItem.nUser, tableItem.maxUser);
            numberPlayer.setPosition(tiencan.getX(Align.right) + btnSonguoi.getWidth() / 2 - numberPlayer.getWidth() / 2,
                    getHeight() / 2 - numberPlayer.getHeight() / 2);
            addActor(numberPlayer);
            ic_khoa.setPosition(idban.getX() + 5,
                    getHeight() / 2 - ic_khoa.getHeight() / 2);
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The table ID is stored, narrowed to short, before the money check, so it is
                    // updated even when the join is then refused.
                    GameManager.gI().idTable = (short) tableItem.id;
                    // Unlike the grid tiles, this check compares against the table's own needMoney
                    // rather than a multiple of the bet; the early return skips the join when
                    // funds are short.
                    if (GameManager.gI().mainInfo.money < tableItem.needMoney) {
                        screen.getdialogConfirm().onShow(MainGame.LANGUAGE == 0 ? ("You do not have enough money to play at this table. You need the least " +
                                        GameManager.formatMoney(tableItem.needMoney) + "Xu. Do you want to purchase?") :
                                ("Bạn không đủ tiền để vào chơi bàn này. Bạn cần ít nhất " +
                                        GameManager.formatMoney(tableItem.needMoney) + "Xu. Bạn có muốn nạp tiền không?"), new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                if (Tintunong.onClickOk) {
                                    screen.getdialogNapTien().onShow(1);
                                }
                            }
                        });
                        return;
                    }
                    // The table's maximum seat count is stored before the join request is sent.
                    GameManager.gI().numberPlayer = tableItem.maxUser;
                    screen.getdialogWaitting().onShow();
                    RequestSender.onJoinTablePlay(tableItem.id);
                    // The analytics event carries the table's bet, not its required money.
                    appeventJoingame(tableItem.money);

                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    addAction(Actions.alpha(0.5f, 0.2f));
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    addAction(Actions.alpha(1, 0.2f));
                }
            });
            // Row dividers are placed at the same x positions as the header dividers, the right
            // edges of the first three cells.
            Image line = new Image(Assets.shared().atlasMain.findRegion("line_table_room"));
            addActor(line);
            line.setPosition(idban.getX(Align.right), getHeight() / 2 - line.getHeight() / 2);
            Image line2 = new Image(Assets.shared().atlasMain.findRegion("line_table_room"));
            addActor(line2);
            line2.setPosition(muccuoc.getX(Align.right), line.getY());
            Image line3 = new Image(Assets.shared().atlasMain.findRegion("line_table_room"));
            addActor(line3);
            line3.setPosition(tiencan.getX(Align.right), line.getY());
        }


    }

    @Override
    public void openStage() {
        super.openStage();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * Maps the current game ID to a display name and reports the join with the bet to the UI
     * layer. An ID with no case, such as 7, is reported with an empty name.
     */
    public void appeventJoingame(long money) {
        String nameGame = "";
        switch (screen.game.gameID) {
            case 0:
                nameGame = "Phỏm";
                break;
            case 1:
                nameGame = "TLMN Đếm Lá";
                break;
            case 2:
                nameGame = "Xì tố";
                break;
            case 3:
                nameGame = "Mậu binh";
                break;
            case 4:
                nameGame = "Ba cây";
                break;
            case 5:
                nameGame = "Liêng";
                break;
            case 6:
                nameGame = "Sâm";
                break;
            case 8:
                nameGame = "Poker";
                break;
            case 9:
                nameGame = "Xóc đĩa";
                break;
            case 10:
                nameGame = "Bầu cua";
                break;
            case 11:
                nameGame = "TLMN Solo";
                break;
            case 12:
                nameGame = "MB nhanh";
                break;
        }
        screen.game.ui.appEventjoinGame(nameGame, money);
    }
}
