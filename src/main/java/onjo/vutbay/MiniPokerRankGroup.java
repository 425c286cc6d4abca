/*
 * Builds a ranking popup with a five-column header bar above a vertically scrolling table, and
 * fills the table page by page from MiniPokerPopup.bxhMiniPokers. initGroup must run first,
 * because it creates the labels, buttons, table and scroll pane that every other method uses. show
 * calls initBXHMiniPoker when records exist; it computes numPage and loads page 1 through
 * initPage. The next and back buttons then move cur_page and call initPage again. Each page
 * rebuilds RowBXHMNPoker rows whose column widths repeat the header fractions. removeAllBXH
 * empties both the shared list and the view.
 */
package onjo.vutbay;

import brasazo.CardActor;
import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;

import xoso.xosothuong.GameButton;

/**
 * Ranking popup listing MiniPoker records from the shared MiniPokerPopup.bxhMiniPokers list, 15
 * rows per page, with pages numbered from 1.
 */
public class MiniPokerRankGroup extends DialogGroup {
    /**
     * Nine-patch background sized 1680 x 889; initGroup copies its size to the group, so every
     * later getWidth and getHeight means 1680 and 889.
     */
    Image bkg;
    Image bgTitle;
    Image bar;
    Label thoigian;
    Label taikhoan;
    /**
     * Holds one RowBXHMNPoker per record of the current page; initPage and removeAllBXH clear it.
     */
    Table table;
    ScrollPane scrollPane;
    /**
     * Page size; both numPage and the index range in initPage derive from it.
     */
    final int numRowofpage = 15;
    private GameButton back;
    private GameButton next;
    /**
     * 0 means no page is loaded; loaded pages run from 1 to numPage.
     */
    private int cur_page = 0;
    /**
     * Shows cur_page and is hidden together with next and back while the list is empty.
     */
    private Label lblcur_page;
    /**
     * Page count from the last initBXHMiniPoker call; next stops advancing once cur_page reaches
     * it.
     */
    int numPage;
    /**
     * List size captured in initBXHMiniPoker; initPage bounds its rows by this cached value, so
     * records added later stay hidden until paging is recomputed.
     */
    int numTotal;

    Label dat;
    Label thang;
    Label bobai;
    Image title;
    public MiniPokerRankGroup(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1680, 889);
        setSize(bkg.getWidth(), bkg.getHeight());
        // A centred origin makes any scale or rotation of the popup pivot on its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image bg = new Image(Assets.shared().ninepath_Popup_bg);
        bg.setSize(1635, 761);
        // Centred horizontally and raised 25 px: x = 840 - 817.5 = 22.5.
        bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, 25);

        bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // Centred, with its top edge 40 px above the popup's top edge.
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

        title = new Image(Assets.shared().atlasMain.findRegion("txt_xephang"));
        GameButton x = new GameButton("ic_x") {
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // The title image ignores touches, so it never blocks input meant for the actors beneath
        // it.
        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 20, Align.center);
        // Centres the close button on the background's top-right corner, lowered by 10 px.
        x.setPosition(bkg.getX(Align.right) - x.getWidth() / 2, bkg.getY(Align.top) - x.getHeight() / 2 - 10);

        // Actors are added back to front, so the close button is drawn last and is hit-tested
        // first.
        addActor(bkg);
        addActor(bg);
        addActor(bgTitle);
        addActor(title);
        addActor(x);
        // Header bar stretched to 1600 px and centred, leaving 40 px on each side of the 1680 px
        // popup; its top edge lies 140 px below the popup's top, at y = 749.
        bar = new Image(Assets.shared().atlasMain.findRegion("popup_lucky", 2));
        bar.setSize(1600, bar.getHeight());
        bar.setPosition(getWidth() / 2 - bar.getWidth() / 2, getHeight() - bar.getHeight() - 140);
        addActor(bar);

        thoigian = new Label("Thời gian", Assets.shared().lblStyle36Bold);
        // Header text uses the same colour for all five columns.
        thoigian.setColor(Color.valueOf("ffc600"));
        // Header columns take 2.5, 2, 1.5, 1.5 and 2.5 tenths of the 1600 px bar (400, 320, 240,
        // 240 and 400 px), filling it exactly; rows use the same fractions so cells line up under
        // the headers.
        thoigian.setSize(bar.getWidth()*2.5f/10, bar.getHeight());
        thoigian.setAlignment(Align.center);
        addActor(thoigian);
        thoigian.setPosition(bar.getX(), bar.getY());

        // A divider marks each column boundary; it has the bar's height and does not take touches.
        Image line = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(thoigian.getX(Align.right), bar.getY());
        addActor(line);

        taikhoan = new Label("Tài khoản", Assets.shared().lblStyle36Bold);
        taikhoan.setColor(Color.valueOf("ffc600"));
        taikhoan.setSize(bar.getWidth()*2/10, bar.getHeight());
        taikhoan.setAlignment(Align.center);
        addActor(taikhoan);
        // Each column starts at the previous column's right edge, so the columns must be placed in
        // this order.
        taikhoan.setPosition(thoigian.getX(Align.right), thoigian.getY());

        line = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(taikhoan.getX(Align.right), bar.getY());
        addActor(line);

        dat = new Label("Đặt", Assets.shared().lblStyle36Bold);
        dat.setColor(Color.valueOf("ffc600"));
        dat.setSize(bar.getWidth()*1.5f/10, bar.getHeight());
        dat.setAlignment(Align.center);
        addActor(dat);
        dat.setPosition(taikhoan.getX(Align.right), thoigian.getY());

        line = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(dat.getX(Align.right), bar.getY());
        addActor(line);


        thang = new Label("Thắng", Assets.shared().lblStyle36Bold);
        thang.setColor(Color.valueOf("ffc600"));
        thang.setSize(bar.getWidth()*1.5f/10, bar.getHeight());
        thang.setAlignment(Align.center);
        addActor(thang);
        thang.setPosition(dat.getX(Align.right), thoigian.getY());

        line = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(thang.getX(Align.right), bar.getY());
        addActor(line);

        bobai = new Label("Bộ bài", Assets.shared().lblStyle36Bold);
        bobai.setColor(Color.valueOf("ffc600"));
        bobai.setSize(bar.getWidth()*2.5f/10, bar.getHeight());
        bobai.setAlignment(Align.center);
        addActor(bobai);
        bobai.setPosition(thang.getX(Align.right), thoigian.getY());

        // Top-left alignment keeps a short page at the top of the pane instead of centring it.
        table = new Table();
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // The pane is as wide as the bar and 600 px tall, so more than five 110 px rows need
        // scrolling.
        scrollPane.setSize(bar.getWidth(), 600);
        addActor(scrollPane);
        // Only vertical scrolling; the table is as wide as the bar.
        scrollPane.setScrollingDisabled(true, false);
        // Hangs the list directly below the header bar.
        scrollPane.setPosition(bar.getX(Align.center) - scrollPane.getWidth() / 2, bar.getY() - scrollPane.getHeight());


        //Vẽ phân trang
        addActor(next = new GameButton("ic_menu_right") {
            @Override
            public void precessClicked() {
                // Stops at the last page; numPage is 0 when the list is empty.
                if (cur_page < numPage) {
                    cur_page++;
                    initPage(cur_page);
                }
            }
        });

        // Enlarged to 1.5x its own size; back and the page label both copy this enlarged size.
        next.setSize(next.getWidth() * 1.5f, next.getHeight() * 1.5f);

        addActor(back = new GameButton("ic_menu_left") {
            @Override
            public void precessClicked() {
                // Page 1 is the first page, so back does nothing there.
                if (cur_page > 1) {
                    cur_page--;
                    initPage(cur_page);
                }
            }
        });
        // Copies next's size after its 1.5x scaling, so this must come after that resize.
        back.setSize(next.getWidth(), next.getHeight());

        // Negative y places the paging controls below the popup's bottom edge.
        next.setPosition(getWidth() / 2 + 200, -next.getHeight() + 20);
        back.setPosition(getWidth() / 2 - 200 - back.getWidth(), next.getY());

        // Starts at "1"; initPage overwrites it on every page change.
        lblcur_page = new Label(1 + "", Assets.shared().lblStyle46Bold);
        lblcur_page.setTouchable(Touchable.disabled);
        lblcur_page.setSize(next.getWidth(), next.getHeight());
        lblcur_page.setAlignment(Align.center);
        // Centred between back and next, on the same row.
        lblcur_page.setPosition(getWidth() / 2 - lblcur_page.getWidth() / 2, next.getY());
        addActor(lblcur_page);
    }


    /**
     * Recomputes paging from the shared list and shows page 1; with an empty list the paging
     * controls stay hidden and no page is loaded.
     */
    public void initBXHMiniPoker() {
        // Resets to the empty state first, so an empty list leaves the controls hidden; the table
        // itself is not cleared here.
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
        // Read once here; later changes to the list are not counted until this method runs again.
        numTotal = MiniPokerPopup.bxhMiniPokers.size();
        // Ceiling division: 31 records give 2 + 1 = 3 pages, while 30 give exactly 2.
        numPage = numTotal / numRowofpage + (numTotal % numRowofpage != 0 ? 1 : 0);
        if (numTotal > 0) {
            lblcur_page.setVisible(true);
            next.setVisible(true);
            back.setVisible(true);

            cur_page = 1;
            initPage(1);
        }

    }

    /**
     * Rebuilds the table for 1-based page n from record (n-1)*15 up to n*15 or numTotal, whichever
     * is smaller; page 3 of 31 records shows only index 30.
     */
    public void initPage(int n) {
        // n is not range-checked; a page past numPage starts at or beyond numTotal, so it builds
        // no rows.
        cur_page = n;
        lblcur_page.setText("" + cur_page);
        RowBXHMNPoker row;
        // Scrollbars are drawn over the rows instead of taking width from the 1600 px columns.
        scrollPane.setScrollbarsOnTop(true);

        // Drops the previous page's rows before the new ones are added.
        table.clear();
        // Any exception while building rows is printed, and the table keeps the rows added up to
        // that point.
        try {
            if (numTotal < (cur_page - 1) * 0) {
                return;
            }
            // Page 2 of 31 records runs i from 15 to 29; page 3 stops after i = 30 because of
            // numTotal.
            for (int i = (cur_page - 1) * numRowofpage; i < (cur_page) * numRowofpage
                    && i < numTotal; i++) {
                // Rows are built fresh each time; earlier rows were dropped by table.clear above.
                row = new RowBXHMNPoker(i);
                row.init(i, MiniPokerPopup.bxhMiniPokers.get(i));
                // table.row ends the line, so each record gets its own row instead of sitting
                // beside the previous one.
                table.add(row);
                table.row();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties the shared record list as well as the view, so every reader of
     * MiniPokerPopup.bxhMiniPokers sees it empty afterwards.
     */
    public void removeAllBXH() {
        // The shared list is cleared first, then the view returns to the same hidden state an
        // empty initBXHMiniPoker leaves.
        MiniPokerPopup.bxhMiniPokers.clear();
        table.clear();
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
    }

    /**
     * Rebuilds only when records exist; otherwise the table keeps whatever it last showed.
     */
    public void show() {
        if (MiniPokerPopup.bxhMiniPokers.size() > 0)
            initBXHMiniPoker();
        // The base show runs whether or not anything was rebuilt.
        super.show();
    }

    /**
     * One ranking row, 1600 x 110 px: time, account, bet, win and five cards.
     */
    public class RowBXHMNPoker extends Group {
        private Label lblName;
        private Label lblTiendat;
        private Label lblTienan;
        /**
         * Five CardActor slots, one per entry of MiniPokerRank.card.
         */
        private CardActor[] card;
        Image bgRow;
        private Label lblTime;

        /**
         * Builds an empty row; init fills the labels and cards afterwards.
         */
        public RowBXHMNPoker(int id) {
            TextureAtlas tas = Assets.shared().atlasMain;
            int s = id % 2;
            TextureAtlas.AtlasRegion tex = tas.findRegion("btn_trongsuot");
            bgRow = new Image(tex);
            // 1600 px wide like the header bar, so the same tenths give the same column edges.
            bgRow.setSize(1600, 110);
            bgRow.setOrigin(Align.center);
            setSize(bgRow.getWidth(), bgRow.getHeight());
            addActor(bgRow);

            card = new CardActor[5];
            for (int i = 0; i < 5; i++) {
                card[i] = new CardActor();
                // Cards are drawn at 40% of their normal size.
                card[i].setSize(card[i].getWidth() * 0.4f, card[i].getHeight() * 0.4f);
            }

            lblTime = new Label("", Assets.shared().lblStyle40);
            // 400 px column, matching the time header; wrapping keeps long times inside it.
            lblTime.setSize(getWidth()*2.5f/10, bgRow.getHeight());
            lblTime.setWrap(true);
            lblTime.setAlignment(Align.center);
            lblTime.setPosition(0, 0);
            addActor(lblTime);

            lblName = new Label("", Assets.shared().lblStyle40);
            lblName.setSize(getWidth()*2/10, bgRow.getHeight());
            // The name column is 320 px; long names are cut with an ellipsis.
            lblName.setEllipsis(true);
            lblName.setAlignment(Align.center);
            lblName.setPosition(lblTime.getX(Align.right), 0);
            lblName.setWrap(true);
            addActor(lblName);

            lblTiendat = new Label("", Assets.shared().lblStyle40);
            lblTiendat.setSize(getWidth() * 1.5f/10, bgRow.getHeight());
            lblTiendat.setAlignment(Align.center);
            lblTiendat.setPosition(lblName.getX(Align.right), 0);
            addActor(lblTiendat);


            lblTienan = new Label("", Assets.shared().lblStyle40);
            lblTienan.setSize(getWidth() * 1.5f/10, bgRow.getHeight());
            lblTienan.setAlignment(Align.center);
            lblTienan.setPosition(lblTiendat.getX(Align.right), 0);
            addActor(lblTienan);


            Group cardGr = new Group();
            // The last 400 px of the row holds the cards.
            cardGr.setSize(getWidth()*2.5f/10, bgRow.getHeight());
            addActor(cardGr);
            cardGr.setPosition(lblTienan.getX(Align.right), 0);
            for (int i = 0; i < 5; i++) {
                cardGr.addActor(card[i]);
                // Cards step 70 px apart starting 25 px in, so the fifth sits at x = 305 inside
                // the 400 px card column.
                card[i].setPosition(i*70+25, 20);
            }

            // Separator along the row's bottom, 5 px short of each edge.
            TextureAtlas.AtlasRegion res = Assets.shared().atlasMain.findRegion("popup_lucky",3);
            // Added last, so the separator is drawn over the labels and cards.
            Image i = new Image(res);
            addActor(i);
            i.setSize(getWidth()-10,i.getHeight());
            i.setPosition(getWidth()/2-i.getWidth()/2,0);

        }

        /**
         * mo.card must hold at least five ids; i is not used here.
         */
        public void init(int i, MiniPokerRank mo) {
            lblTime.setText(mo.time);
            lblName.setText(mo.name);
            lblTiendat.setText(GameManager.formatMoney(mo.tiendat));
            lblTienan.setText(GameManager.formatMoney(mo.tienan));

            for (int j = 0; j < 5; j++) {
                // Each card shows the id stored at the same index of mo.card.
                card[j].setId(mo.card[j]);
            }
        }

    }

}
