/*
 * The popup is built once in initGroup and filled from the static sLotBXHInfos list. show rebuilds
 * it only when that list has entries. initBXHSlot counts the pages and loads page 1, and initPage
 * refills the table with one RowBXHSlot per entry on the requested page. The next and back buttons
 * step cur_page and call initPage again. Header and rows split the same 1600 px width into
 * matching columns, so text lines up across the scroll pane.
 */
package onjo.vutbay;

import brasazo.DialogGroup;
import brasazo.Nangmuadaidau;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;

import xoso.xosothuong.GameButton;

/**
 * Ranking popup that shows sLotBXHInfos in pages of numRowofpage rows, with next and back buttons
 * and a page label.
 */
public class SlotRankGroup extends DialogGroup {

    /**
     * Header background. Its width and position anchor the header labels, the dividers and the
     * scroll pane.
     */
    Image bar;
    /**
     * Static, so every instance shares this list; removeAllBXH clears it for all of them.
     */
    public static ArrayList<Nangmuadaidau> sLotBXHInfos = new ArrayList<>();
    /**
     * The 1-based page on screen, or 0 when no page is loaded. next and back keep it between 1 and
     * numPage.
     */
    private int cur_page = 0;
    private GameButton next, back;
    private Label lblcur_page;
    Label dat, thang, phien, taikhoan, thoigian;
    /**
     * Rows per page; initBXHSlot and initPage both use it to split the list.
     */
    final int numRowofpage = 15;
    /**
     * Set only by initBXHSlot from the list size at that moment. initPage and the next button read
     * them.
     */
    int numPage, numTotal;
    /**
     * Rebuilt by initPage, one RowBXHSlot per table row.
     */
    Table table;
    ScrollPane scrollPane;


    public SlotRankGroup(MainGame mainGam, BaseDialog mainDialog) {
        super(mainGam, mainDialog);

    }

    Image title;

    @Override
    public void initGroup() {
        Image popup = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup"));
        // The popup image is scaled first, and the group's size and centered origin come from the
        // scaled size.
        popup.setSize(popup.getWidth() * 2.2f, popup.getHeight() * 2f);
        setSize(popup.getWidth(), popup.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        title = new Image(Assets.shared().atlasSlot2.findRegion("slot_text_xephang"));
        // Closes the owning dialog, not just this group.
        GameButton exit = new GameButton(Assets.shared().atlasSlot2.findRegion("slot_x")) {
            @Override
            public void precessClicked() {
                SlotRankGroup.this.dialog.onHide();
            }
        };

        // Not touchable, so touches on the title pass to the popup beneath it.
        title.setTouchable(Touchable.disabled);
        // Centered horizontally on the popup, with its top 20 px above the popup's top edge.
        title.setPosition(popup.getX(Align.center) - title.getWidth() / 2, popup.getY(Align.top) - title.getHeight() + 20);
        // Puts the button's center 10 px inside the popup's right edge, with its top 10 px above
        // the popup.
        exit.setPosition(popup.getX(Align.right) - exit.getWidth() / 2 - 10, popup.getY(Align.top) - exit.getHeight() + 10);
        // Add order is draw order, so the popup goes first and the title and exit draw over it.
        addActor(popup);
        addActor(title);
        addActor(exit);

        bar = new Image(Assets.shared().atlasSlot2.findRegion("popup_lucky", 2));
        // 1600 px wide and centered horizontally, with its top 120 px below the group's top; the
        // height comes from the region.
        bar.setSize(1600, bar.getHeight());
        bar.setPosition(getWidth() / 2 - bar.getWidth() / 2, getHeight() - bar.getHeight() - 120);
        phien = new Label("Phiên", Assets.shared().lblStyle36Bold);
        // Header columns are tenths of the bar width: 1 + 2.5 + 2.5 + 2 + 2 = 10. With the 1600
        // bar that gives 160, 400, 400, 320 and 320. RowBXHSlot uses the same fractions of its
        // 1600 width, so rows line up under the header.
        phien.setSize(bar.getWidth() / 10, bar.getHeight());
        phien.setAlignment(Align.center);
        addActor(phien);
        // Each label starts at the previous label's right edge, with a divider on each boundary.
        // From the bar's left the offsets are 0, 160, 560, 960 and 1280.
        phien.setPosition(bar.getX(), bar.getY());
        Image line = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup_line_doc"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(phien.getX(Align.right), bar.getY());
        addActor(line);
        thoigian = new Label("Thời gian", Assets.shared().lblStyle36Bold);
        thoigian.setSize(bar.getWidth() * 2.5f / 10, bar.getHeight());
        thoigian.setAlignment(Align.center);
        addActor(thoigian);
        thoigian.setPosition(phien.getX(Align.right), phien.getY());
        line = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup_line_doc"));
        line.setHeight(bar.getHeight());
        line.setPosition(thoigian.getX(Align.right), bar.getY());
        addActor(line);

        taikhoan = new Label("Tài khoản", Assets.shared().lblStyle36Bold);
        taikhoan.setSize(bar.getWidth() * 2.5f / 10, bar.getHeight());
        taikhoan.setAlignment(Align.center);
        addActor(taikhoan);
        taikhoan.setPosition(thoigian.getX(Align.right), thoigian.getY());

        line = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup_line_doc"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(taikhoan.getX(Align.right), bar.getY());
        addActor(line);

        dat = new Label("Đặt", Assets.shared().lblStyle36Bold);
        dat.setSize(bar.getWidth() * 2f / 10, bar.getHeight());
        dat.setAlignment(Align.center);
        addActor(dat);
        dat.setPosition(taikhoan.getX(Align.right), thoigian.getY());

        line = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup_line_doc"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(dat.getX(Align.right), bar.getY());
        addActor(line);


        thang = new Label("Thắng", Assets.shared().lblStyle36Bold);
        thang.setSize(bar.getWidth() * 2f / 10, bar.getHeight());
        thang.setAlignment(Align.center);
        addActor(thang);
        thang.setPosition(dat.getX(Align.right), thoigian.getY());

        table = new Table();
        // Rows are anchored top-left, so a short page sits at the top of the pane.
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // 560 px of visible height. A full page is 15 × 110 = 1650 px, so anything past about five
        // rows needs scrolling.
        scrollPane.setSize(bar.getWidth(), 560);
        addActor(scrollPane);
        // Only vertical scrolling is enabled; rows are as wide as the pane.
        scrollPane.setScrollingDisabled(true, false);
        // Centered under the bar, with the pane's top at the bar's bottom edge.
        scrollPane.setPosition(bar.getX(Align.center) - scrollPane.getWidth() / 2, bar.getY() - scrollPane.getHeight());

        // page navigation buttons
        next = new GameButton(Assets.shared().atlasSlot2.findRegion("ic_menu_right")) {
            @Override
            public void precessClicked() {
                // Pages are 1-based, and this stops at the last page.
                if (cur_page < numPage) {
                    cur_page++;
                    initPage(cur_page);
                }
            }
        };
        next.setSize(next.getWidth() * 1.5f, next.getHeight() * 1.5f);
        back = new GameButton(Assets.shared().atlasSlot2.findRegion("ic_menu_left")) {
            @Override
            public void precessClicked() {
                // Mirrors next, with page 1 as the lower bound.
                if (cur_page > 1) {
                    cur_page--;
                    initPage(cur_page);
                }
            }
        };
        // Sized from next after its 1.5x scale, so both buttons and the page label end up the same
        // size.
        back.setSize(next.getWidth(), next.getHeight());
        addActor(next);
        addActor(back);

        // A negative y puts the navigation below the popup's bottom edge.
        next.setPosition(getWidth() / 2 + 200, -100);
        // back's right edge is 200 px left of center, mirroring next's left edge 200 px right of
        // it, and the page label is centered between them.
        back.setPosition(getWidth() / 2 - 200 - back.getWidth(), next.getY());
        lblcur_page = new Label("1", Assets.shared().lblStyle46Bold);
        lblcur_page.setTouchable(Touchable.disabled);
        lblcur_page.setSize(next.getWidth(), next.getHeight());
        lblcur_page.setAlignment(Align.center);
        lblcur_page.setPosition(getWidth() / 2 - lblcur_page.getWidth() / 2, next.getY());
        addActor(lblcur_page);
    }

    public void initBXHSlot() {
        // Reset before counting, so an empty list leaves no page selected.
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
        numTotal = sLotBXHInfos.size();
        // Ceiling division: 31 rows give 31 / 15 = 2 remainder 1, so 3 pages. An empty list gives
        // 0 pages.
        numPage = numTotal / numRowofpage;
        if (numTotal % numRowofpage != 0)
            numPage++;
        // Only a non-empty list shows the navigation and loads the first page; otherwise cur_page
        // stays 0 and the navigation stays hidden.
        if (numTotal > 0) {
            lblcur_page.setVisible(true);
            next.setVisible(true);
            back.setVisible(true);
            cur_page = 1;
            initPage(1);
        }
    }

    /**
     * num is 1-based. Rows start at (num - 1) * 15 and stop before num * 15, clamped to numTotal,
     * so page 3 of 31 rows holds index 30 only.
     */
    public void initPage(int num) {
        cur_page = num;
        lblcur_page.setText("" + cur_page);
        scrollPane.setScrollbarsOnTop(true);
        // Old rows are dropped before the page is rebuilt.
        table.clear();
        try {
            if (numTotal < (cur_page - 1) * 0)
                return;
            // Page 2 gives start 15 and end 30. A page past the data gets an end clamped below its
            // start, so the loop adds nothing.
            int start = (cur_page - 1) * numRowofpage;
            int end = (cur_page) * numRowofpage;
            if (numTotal < end)
                end = numTotal;
            for (int i = start; i < end; i++) {
                RowBXHSlot slot = new RowBXHSlot(i);
                // The rank is i + 1, counted across pages, so page 2 starts at 16.
                slot.init(i + 1, sLotBXHInfos.get(i));
                // Each slot gets its own table row, so the rows stack vertically.
                table.add(slot);
                table.row();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the shared list for every instance and empties the table. numTotal and numPage keep
     * their old values until initBXHSlot runs.
     */
    public void removeAllBXH() {
        sLotBXHInfos.clear();
        table.clear();
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
    }

    @Override
    public void show() {
        // When the list is empty the table is not rebuilt and keeps its previous rows.
        if (sLotBXHInfos.size() > 0) initBXHSlot();
        super.show();
    }

    /**
     * One ranking row; its labels run left to right in the same column fractions as the header.
     */
    public class RowBXHSlot extends Group {
        Image bgRow;
        private Label lblTime, sttLabel, lblName, lblTiendat, lblTienan;

        public RowBXHSlot(int num) {
            TextureAtlas atlasSlot2 = Assets.shared().atlasSlot2;
            int peven = num % 2;

            TextureAtlas.AtlasRegion bgR;
            bgR = atlasSlot2.findRegion("btn_trongsuot");
            bgRow = new Image(bgR);
            // The row takes this 1600 × 110 size, the same width as the header bar, so the column
            // fractions give the same x boundaries.
            bgRow.setSize(1600, 110);

            bgRow.setOrigin(Align.center);
            setSize(bgRow.getWidth(), bgRow.getHeight());
            addActor(bgRow);
            // "1" is a placeholder until init sets the rank.
            sttLabel = new Label("1", Assets.shared().lblStyle40);
            sttLabel.setSize(getWidth() / 10, bgRow.getHeight());
            sttLabel.setAlignment(Align.center);
            sttLabel.setPosition(0, 0);
            addActor(sttLabel);
            lblTime = new Label("", Assets.shared().lblStyle40);
            lblTime.setSize(getWidth() * 2.5f / 10, bgRow.getHeight());
            // Time text wraps within its 400 px column instead of running past it.
            lblTime.setWrap(true);
            lblTime.setAlignment(Align.center);
            lblTime.setPosition(sttLabel.getX(Align.right), 0);
            addActor(lblTime);
            lblName = new Label("", Assets.shared().lblStyle40);
            lblName.setSize(getWidth() * 2.5f / 10, bgRow.getHeight());
            lblName.setEllipsis(true);
            lblName.setAlignment(Align.center);
            lblName.setPosition(lblTime.getX(Align.right), 0);
            lblName.setWrap(true);
            addActor(lblName);
            lblTiendat = new Label("", Assets.shared().lblStyle40);
            lblTiendat.setSize(getWidth() * 2f / 10, bgRow.getHeight());
            lblTiendat.setAlignment(Align.center);
            lblTiendat.setPosition(lblName.getX(Align.right), 0);
            addActor(lblTiendat);
            lblTienan = new Label("", Assets.shared().lblStyle40);
            lblTienan.setSize(getWidth() * 2f / 10, bgRow.getHeight());
            lblTienan.setAlignment(Align.center);
            lblTienan.setPosition(lblTiendat.getX(Align.right), 0);
            addActor(lblTienan);
            TextureAtlas.AtlasRegion lineNgang = Assets.shared().atlasSlot2.findRegion("slot_popup_line_ngang");
            Image line = new Image(lineNgang);
            addActor(line);
            // The bottom rule is 10 px shorter than the row and centered, leaving 5 px at each
            // end.
            line.setSize(getWidth() - 10, line.getHeight());
            line.setPosition(getWidth() / 2 - line.getWidth() / 2, 0);
        }
        /**
         * Call after construction; until then every label except the rank placeholder is empty. A
         * null data throws here, and initPage catches it.
         */
        public void init(int num, Nangmuadaidau data) {
            sttLabel.setText("" + num);
            lblTime.setText(data.time);
            lblName.setText(data.name);
            lblTiendat.setText(GameManager.formatMoney(data.moneyDat));
            lblTienan.setText(GameManager.formatMoney(data.moneyAn));

        }

    }
}
