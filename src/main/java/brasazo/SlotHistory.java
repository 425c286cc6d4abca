/*
 * Builds a slot bet history popup that lists BetRecord entries from the static slotLSInfos list in
 * a vertically scrolling table, under a header bar of five column labels. initGroup lays out the
 * background, header, scroll pane and paging controls. show calls initLSSlot when records exist;
 * it works out the page count and loads page 1 through initPage. next and back move cur_page
 * between 1 and numPage and reload the table, and removeAllLS empties both the list and the table.
 * Each row is a RowLSSlot whose column widths use the header's fractions of 1600.
 */
package brasazo;

import onjo.vutbay.BetRecord;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.Assets;
import onjo.GameManager;
import onjo.MainGame;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

/**
 * Paged history of BetRecord rows taken from slotLSInfos, 15 rows per page, with 1-based page
 * numbers shown between the back and next buttons.
 */
public class SlotHistory extends DialogGroup {
    /**
     * Shown only when records exist; initLSSlot and removeAllLS toggle them together with
     * lblcur_page.
     */
    private GameButton next, back;
    private Label lblcur_page;
    Label thoigian, lblBetLevel, nhan, tienthang, phien;
    /**
     * 0 means no page is loaded; otherwise it runs from 1 to numPage.
     */
    private int cur_page = 0;
    /**
     * Recomputed only in initLSSlot, so records added to slotLSInfos later are not counted until
     * the next initLSSlot.
     */
    int numPage, numTotal;
    /**
     * Rows per page; changing it changes both the page count and the index range of every page.
     */
    final int numRowofpage = 15;
    Image title;
    Table table;
    ScrollPane scrollPane;
    /**
     * Static, so every instance shares the same records; show() rebuilds the pages from whatever
     * the list holds at that moment.
     */
    public static ArrayList<BetRecord> slotLSInfos = new ArrayList<BetRecord>();

    public SlotHistory(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    /**
     * Header bar; every header label, divider and the scroll pane are placed from its position and
     * width.
     */
    Image bar;

    @Override
    public void initGroup() {
        Image img_bgrld = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup"));
        // The popup's own size follows the scaled background, so the centre origin and the later
        // layout depend on this scale.
        img_bgrld.setSize(img_bgrld.getWidth() * 2.2f, img_bgrld.getHeight() * 2);
        setSize(img_bgrld.getWidth(), img_bgrld.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        title = new Image(Assets.shared().atlasSlot2.findRegion("slot_text_lichsu"));

        // Closing hides the owning dialog through its onHide.
        GameButton tb_close = new GameButton(Assets.shared().skinSlot2.getDrawable("slot_x")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        title.setTouchable(Touchable.disabled);
        // The title is centred, and its top rises 20 above the background's top edge.
        title.setPosition(img_bgrld.getX(Align.center) - title.getWidth() / 2, img_bgrld.getY(Align.top) - title.getHeight() + 20);
        // The button's left edge is half its width plus 10 left of the background's right edge, so
        // part of it overhangs, and its top rises 10 above the top edge.
        tb_close.setPosition(img_bgrld.getX(Align.right) - tb_close.getWidth() / 2 - 10, img_bgrld.getY(Align.top) - tb_close.getHeight() + 10);
        addActor(img_bgrld);
        addActor(title);
        addActor(tb_close);
        // Only the width is forced below; the region's own height is kept and sets the header
        // height.
        bar = new Image(Assets.shared().atlasSlot2.findRegion("popup_lucky", 2));
        // The 1600 width drives every column: 1/10, 3/10 and three 2/10 parts add up to the full
        // bar (160, 480, 320, 320, 320). RowLSSlot uses the same fractions of 1600 so rows line up
        // under the headers.
        bar.setSize(1600, bar.getHeight());
        // Centred horizontally, with its top 120 below the popup's top.
        bar.setPosition(getWidth() / 2 - bar.getWidth() / 2, getHeight() - bar.getHeight() - 120);

        phien = new Label("Phiên", Assets.shared().lblStyle36Bold);
        phien.setSize(bar.getWidth() / 10, bar.getHeight());
        phien.setAlignment(Align.center);
        addActor(phien);
        phien.setPosition(bar.getX(), bar.getY());

        // A vertical divider goes at each column boundary, as tall as the header bar.
        Image line = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup_line_doc"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(phien.getX(Align.right), bar.getY());
        addActor(line);


        thoigian = new Label("Thời gian", Assets.shared().lblStyle36Bold);
        thoigian.setSize(bar.getWidth() * 3 / 10, bar.getHeight());
        thoigian.setAlignment(Align.center);
        addActor(thoigian);
        // Each header label starts at the previous label's right edge, so the columns chain across
        // the bar from left to right.
        thoigian.setPosition(phien.getX(Align.right), phien.getY());

        line = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup_line_doc"));
        line.setHeight(bar.getHeight());
        line.setPosition(thoigian.getX(Align.right), bar.getY());
        addActor(line);

        lblBetLevel = new Label("Mức cược", Assets.shared().lblStyle36Bold);
        lblBetLevel.setSize(bar.getWidth() * 2 / 10, bar.getHeight());
        lblBetLevel.setAlignment(Align.center);
        addActor(lblBetLevel);
        lblBetLevel.setPosition(thoigian.getX(Align.right), phien.getY());

        line = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup_line_doc"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(lblBetLevel.getX(Align.right), bar.getY());
        addActor(line);

        nhan = new Label("Tiền đặt", Assets.shared().lblStyle36Bold);
        nhan.setSize(bar.getWidth() * 2 / 10, bar.getHeight());
        nhan.setAlignment(Align.center);
        addActor(nhan);
        nhan.setPosition(lblBetLevel.getX(Align.right), phien.getY());

        line = new Image(Assets.shared().atlasSlot2.findRegion("slot_popup_line_doc"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(nhan.getX(Align.right), bar.getY());
        addActor(line);

        tienthang = new Label("Tiền thắng", Assets.shared().lblStyle36Bold);
        tienthang.setSize(bar.getWidth() * 2 / 10, bar.getHeight());
        tienthang.setAlignment(Align.center);
        addActor(tienthang);
        tienthang.setPosition(nhan.getX(Align.right), phien.getY());

        table = new Table();
        // Rows stack from the top-left, so a short last page sits at the top of the pane.
        table.align(Align.topLeft);

        scrollPane = new ScrollPane(table);
        // Same width as the bar and 560 tall, placed directly under it; only vertical scrolling is
        // enabled.
        scrollPane.setSize(bar.getWidth(), 560);
        addActor(scrollPane);
        scrollPane.setScrollingDisabled(true, false);
        // The top of the pane meets the bottom of the bar.
        scrollPane.setPosition(bar.getX(Align.center) - scrollPane.getWidth() / 2, bar.getY() - scrollPane.getHeight());


        addActor(next = new GameButton(Assets.shared().atlasSlot2.findRegion("ic_menu_right")) {
            @Override
            public void precessClicked() {
                // Pages run from 1 to numPage, so next stops on the last page.
                if (cur_page < numPage) {
                    cur_page++;
                    initPage(cur_page);
                }
            }
        });
        // next is enlarged 1.5 times and back copies that size, so both arrows match.
        next.setSize(next.getWidth() * 1.5f, next.getHeight() * 1.5f);
        addActor(back = new GameButton(Assets.shared().atlasSlot2.findRegion("ic_menu_left")) {
            @Override
            public void precessClicked() {
                // Back stops at page 1 and never reaches page 0.
                if (cur_page > 1) {
                    cur_page--;
                    initPage(cur_page);
                }
            }
        });
        back.setSize(next.getWidth(), next.getHeight());
        // The paging controls sit below the popup's bottom edge, at y = -100.
        next.setPosition(getWidth() / 2 + 200, -100);
        // The arrows sit 200 to either side of the centre, and the page label is centred between
        // them.
        back.setPosition(getWidth() / 2 - 200 - back.getWidth(), next.getY());
        lblcur_page = new Label("1", Assets.shared().lblStyle46Bold);
        lblcur_page.setTouchable(Touchable.disabled);
        lblcur_page.setSize(next.getWidth(), next.getHeight());
        lblcur_page.setAlignment(Align.center);
        lblcur_page.setPosition(getWidth() / 2 - lblcur_page.getWidth() / 2, next.getY());
        addActor(lblcur_page);
    }

    public void initLSSlot() {
        // Paging is reset first, so the controls stay hidden unless records are found below.
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
        numTotal = slotLSInfos.size();
        // Ceiling division: 31 records give 2 full pages plus 1 partial page, so 3; 30 records
        // give exactly 2.
        numPage = numTotal / numRowofpage;
        int k = (numTotal % numRowofpage != 0) ? 1 : 0;
        numPage += k;
        // With no records the controls stay hidden, cur_page stays 0 and the table is left as it
        // was.
        if (numTotal > 0) {
            lblcur_page.setVisible(true);
            next.setVisible(true);
            back.setVisible(true);
            cur_page = 1;
            // Page 1 is loaded directly; initPage sets cur_page again itself.
            initPage(1);
        }
    }

    /**
     * Shows records (page-1)*15 up to page*15, exclusive, with the end clamped to numTotal. For
     * example, page 3 of 31 records shows only index 30.
     */
    public void initPage(int page) {
        // Stores the page and shows its 1-based number in the label.
        cur_page = page;
        lblcur_page.setText(cur_page + "");
        scrollPane.setScrollbarsOnTop(true);
        // Clearing first means the table holds only the requested page's rows.
        table.clear();
        try {
            if (numTotal < (cur_page - 1) * 0)
                return;
            // With 15 rows per page, page 2 covers indices 15 to 29.
            int start = (cur_page - 1) * numRowofpage;
            int end = (cur_page * numRowofpage);
            if (numTotal < end)
                end = numTotal;
            for (int i = start; i < end; i++) {
                RowLSSlot rf = new RowLSSlot(i);
                // The row number is the record's overall position plus one, not its position on
                // the page.
                rf.init(i + 1, slotLSInfos.get(i));
                table.add(rf);
                // row() ends each table row, so there is one record per line, stacked downward.
                table.row();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empties the shared list as well, so a later show() finds nothing and does not rebuild.
     */
    public void removeAllLS() {
        slotLSInfos.clear();
        table.clear();
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
    }

    @Override
    public void show() {
        // The pages are rebuilt only when records exist.
        if (slotLSInfos.size() > 0) {
            initLSSlot();
        }
        // The base show runs after the rebuild, so the popup opens on page 1 of the current
        // records.
        super.show();
    }

    /**
     * One table row, 1600 x 110. Its column widths match the header labels above the scroll pane.
     */
    public class RowLSSlot extends Group {
        Image bgRow;
        private Label lblRowNumber, lblTime, lblRowBetLevel, lblTongtiencuoc, lblTienthang;

        public RowLSSlot(int i) {
            TextureAtlas.AtlasRegion r = Assets.shared().atlasSlot2.findRegion(i % 2 == 0 ? "btn_trongsuot" : "btn_trongsuot");

            bgRow = new Image(r);
            bgRow.setSize(1600, 110);
            bgRow.setOrigin(Align.center);
            setSize(bgRow.getWidth(), bgRow.getHeight());
            addActor(bgRow);
            lblRowNumber = new Label("1", Assets.shared().lblStyle40);
            // The columns are 1/10, 3/10 and three 2/10 parts of the row width, each starting at
            // the previous label's right edge.
            lblRowNumber.setSize(getWidth() / 10, bgRow.getHeight());
            lblRowNumber.setAlignment(Align.center);
            lblRowNumber.setPosition(0, 0);
            addActor(lblRowNumber);

            lblTime = new Label("0", Assets.shared().lblStyle40);
            lblTime.setSize(getWidth() * 3 / 10, bgRow.getHeight());
            lblTime.setAlignment(Align.center);
            lblTime.setPosition(lblRowNumber.getX(Align.right), 0);
            // Wrapping lets a long time string break onto several lines within its 110-high cell.
            lblTime.setWrap(true);
            addActor(lblTime);

            lblRowBetLevel = new Label("0", Assets.shared().lblStyle40);
            lblRowBetLevel.setSize(getWidth() * 2 / 10, bgRow.getHeight());
            lblRowBetLevel.setAlignment(Align.center);
            lblRowBetLevel.setPosition(lblTime.getX(Align.right), 0);
            addActor(lblRowBetLevel);

            lblTongtiencuoc = new Label("0", Assets.shared().lblStyle40);
            lblTongtiencuoc.setSize(getWidth() * 2 / 10, bgRow.getHeight());
            lblTongtiencuoc.setAlignment(Align.center);
            lblTongtiencuoc.setPosition(lblRowBetLevel.getX(Align.right), 0);
            addActor(lblTongtiencuoc);

            lblTienthang = new Label("0", Assets.shared().lblStyle40);
            lblTienthang.setSize(getWidth() * 2 / 10, bgRow.getHeight());
            lblTienthang.setAlignment(Align.center);
            lblTienthang.setPosition(lblTongtiencuoc.getX(Align.right), 0);
            addActor(lblTienthang);
            
            // A divider along the row's bottom edge, 10 narrower than the row and centred.
            TextureAtlas.AtlasRegion r2 = Assets.shared().atlasSlot2.findRegion("popup_lucky", 3);
            Image img = new Image(r2);
            // Added last, so the divider draws over the labels and the background.
            addActor(img);
            img.setSize(getWidth()-10, img.getHeight());
            img.setPosition(getWidth()/2 - img.getWidth()/2, 0);
        }

        /**
         * i is the number to display, already 1-based.
         */
        public void init(int i, BetRecord vo) {
            lblRowNumber.setText("" + i);
            lblTime.setText(vo.time);
            // The three money columns go through GameManager.formatMoney, while the time is shown
            // as stored.
            lblRowBetLevel.setText(GameManager.formatMoney(vo.moneyDat));
            lblTongtiencuoc.setText(GameManager.formatMoney(vo.moneyDatTong));
            lblTienthang.setText(GameManager.formatMoney(vo.moneyAn));
        }
    }
}
