/*
 * Builds a slot history popup from a scaled background, title, close button, five-column header,
 * vertically scrolling table and page controls, all created in initGroup. show calls initLSSlot
 * when slotLSInfos has entries; initLSSlot counts pages and loads page 1 through initPage. The
 * next and back buttons move cur_page and call initPage again. Each RowLSSlot shows one BetRecord
 * with the same column fractions as the header. removeAllLS empties the static list and resets the
 * view.
 */
package onjo.vutbay;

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

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;

import xoso.xosothuong.GameButton;

/**
 * History popup that shows the static slotLSInfos list as pages of 15 rows, with next and back
 * buttons and a page number.
 */
public class SlotHistoryPopup extends DialogGroup {
    public SlotHistoryPopup(MainGame managerGame, BaseDialog dialog) {
        super(managerGame, dialog);
    }

    Image title;
    Image bar;
    Label phien;
    Label thoigian;
    Label muccuoc;
    Label nhan;
    Label tienthang;
    /**
     * Holds one RowLSSlot per entry on the current page; initPage and removeAllLS clear it.
     */
    Table table;
    ScrollPane scrollPane;
    /**
     * Static, so every instance shares one list; removeAllLS empties it for all of them.
     */
    public static ArrayList<BetRecord> slotLSInfos = new ArrayList<>();
    /**
     * One-based page number; 0 means no page has been shown yet.
     */
    private int cur_page = 0;
    /**
     * Derived from numTotal in initLSSlot; it is 0 when the list is empty.
     */
    int numPage;
    /**
     * Size of slotLSInfos when initLSSlot last ran; initPage bounds its rows by this value, not by
     * the live list.
     */
    int numTotal;
    private GameButton next;
    private GameButton back;
    private Label lblcur_page;
    /**
     * Page size behind both the page count and the row range in initPage.
     */
    final int numRowofpage = 15;

    @Override
    public void initGroup() {
        // The background region is scaled 2.2x in width and 2x in height, and the popup takes this
        // scaled size.
        Image img = new Image(Assets.shared().atlasSlot.findRegion("slot_popup"));
        img.setSize(img.getWidth() * 2.2f, img.getHeight() * 2);
        setSize(img.getWidth(), img.getHeight());
        // A centred origin makes scaling or rotating the popup pivot on its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);
        title = new Image(Assets.shared().atlasSlot.findRegion("slot_text_lichsu"));
        GameButton btnDong = new GameButton(Assets.shared().skinSlot.getDrawable("slot_x")) {
            @Override
            public void precessClicked() {
                // The close button hides the owning dialog rather than this group alone.
                dialog.onHide();
            }
        };
        title.setTouchable(Touchable.disabled);
        // The title's top edge sits 20 px above the popup's top edge.
        title.setPosition(img.getX(Align.center) - title.getWidth() / 2, img.getY(Align.top) - title.getHeight() + 20);
        // The close button straddles the top-right corner, half of it above the popup edge.
        btnDong.setPosition(img.getX(Align.right) - btnDong.getWidth(), img.getY(Align.top) - btnDong.getHeight() / 2);
        addActor(img);
        addActor(title);
        addActor(btnDong);
        // Header bar, 1600 px wide and centred, with its top edge 120 px below the popup's top.
        bar = new Image(Assets.shared().atlasMain.findRegion("popup_lucky", 2));
        bar.setSize(1600, bar.getHeight());
        bar.setPosition(getWidth() / 2 - bar.getWidth() / 2, getHeight() - bar.getHeight() - 120);
        addActor(bar);


        phien = new Label("Phiên", Assets.shared().lblStyle36Bold);
        // All five headers share this colour.
        phien.setColor(Color.valueOf("24bc5b"));
        // Header columns take 1/10, 3/10, 2/10, 2/10 and 2/10 of the 1600 px bar (160, 480, 320,
        // 320, 320), which fills it exactly. RowLSSlot uses the same fractions, so its cells line
        // up under these headers.
        phien.setSize(bar.getWidth() / 10, bar.getHeight());
        phien.setAlignment(Align.center);
        addActor(phien);
        // Each following header and divider is placed at the right edge of the one before it, so a
        // column's size must be set before the next one is positioned, and the order must be kept.
        phien.setPosition(bar.getX(), bar.getY());

        // Vertical dividers mark the column boundaries and span the bar's height.
        Image lineDoc1 = new Image(Assets.shared().atlasSlot.findRegion("slot_popup_line_doc"));
        lineDoc1.setTouchable(Touchable.disabled);
        lineDoc1.setHeight(bar.getHeight());
        lineDoc1.setPosition(phien.getX(Align.right), bar.getY());
        addActor(lineDoc1);

        thoigian = new Label("Thời gian", Assets.shared().lblStyle36Bold);
        thoigian.setColor(Color.valueOf("24bc5b"));
        thoigian.setSize(bar.getWidth() * 3 / 10, bar.getHeight());
        thoigian.setAlignment(Align.center);
        addActor(thoigian);
        thoigian.setPosition(phien.getX(Align.right), phien.getY());

        Image lineDoc2 = new Image(Assets.shared().atlasSlot.findRegion("slot_popup_line_doc"));
        lineDoc2.setHeight(bar.getHeight());
        lineDoc2.setPosition(thoigian.getX(Align.right), bar.getY());
        addActor(lineDoc2);

        muccuoc = new Label("Mức cược", Assets.shared().lblStyle36Bold);
        muccuoc.setColor(Color.valueOf("24bc5b"));
        muccuoc.setSize(bar.getWidth() * 2 / 10, bar.getHeight());
        muccuoc.setAlignment(Align.center);
        addActor(muccuoc);
        muccuoc.setPosition(thoigian.getX(Align.right), phien.getY());

        Image lineDoc3 = new Image(Assets.shared().atlasSlot.findRegion("slot_popup_line_doc"));
        lineDoc3.setTouchable(Touchable.disabled);
        lineDoc3.setHeight(bar.getHeight());
        lineDoc3.setPosition(muccuoc.getX(Align.right), bar.getY());
        addActor(lineDoc3);

        nhan = new Label("Tiền đặt", Assets.shared().lblStyle36Bold);
        nhan.setColor(Color.valueOf("24bc5b"));
        nhan.setSize(bar.getWidth() * 2 / 10, bar.getHeight());
        nhan.setAlignment(Align.center);
        addActor(nhan);
        nhan.setPosition(muccuoc.getX(Align.right), phien.getY());

        Image lineDoc4 = new Image(Assets.shared().atlasSlot.findRegion("slot_popup_line_doc"));
        lineDoc4.setTouchable(Touchable.disabled);
        lineDoc4.setHeight(bar.getHeight());
        lineDoc4.setPosition(nhan.getX(Align.right), bar.getY());
        addActor(lineDoc4);

        tienthang = new Label("Tiền thắng", Assets.shared().lblStyle36Bold);
        tienthang.setColor(Color.valueOf("24bc5b"));
        tienthang.setSize(bar.getWidth() * 2 / 10, bar.getHeight());
        tienthang.setAlignment(Align.center);
        addActor(tienthang);
        tienthang.setPosition(nhan.getX(Align.right), phien.getY());

        table = new Table();
        // Top-left alignment keeps a short page at the top of the pane instead of centring it.
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // The pane matches the bar's 1600 px width and is 560 px tall.
        scrollPane.setSize(bar.getWidth(), 560);
        addActor(scrollPane);
        // Scrolling is vertical only; 15 rows of 110 px (1650 px) are taller than the 560 px pane.
        scrollPane.setScrollingDisabled(true, false);
        // Centred under the bar, with its top edge touching the bar's bottom.
        scrollPane.setPosition(bar.getX(Align.center) - scrollPane.getWidth() / 2f, bar.getY() - scrollPane.getHeight());


        next = new GameButton("ic_menu_right") {
            @Override
            public void precessClicked() {
                // Stops at the last page. numPage is 0 for an empty list, so nothing advances
                // then.
                if (cur_page < numPage) {
                    cur_page++;
                    initPage(cur_page);
                }
            }
        };
        // Enlarged 1.5x; back and the page label copy this enlarged size.
        next.setSize(next.getWidth() * 1.5f, next.getHeight() * 1.5f);
        addActor(next);
        back = new GameButton("ic_menu_left") {
            @Override
            public void precessClicked() {
                // Pages are one-based, so page 1 is the lower bound.
                if (cur_page > 1) {
                    cur_page--;
                    initPage(cur_page);
                }
            }
        };
        // Copies next's size after its 1.5x scaling, so this must stay after that scaling.
        back.setSize(next.getWidth(), next.getHeight());
        addActor(back);

        // The controls sit 100 px below the popup, 200 px to each side of the centre, with the
        // page number between them.
        next.setPosition(getWidth() / 2 + 200, -100);
        back.setPosition(getWidth() / 2 - 200 - back.getWidth(), next.getY());
        // Starts at "1"; initPage rewrites it on every page change.
        lblcur_page = new Label("1", Assets.shared().lblStyle46Bold);
        lblcur_page.setTouchable(Touchable.disabled);
        lblcur_page.setSize(next.getWidth(), next.getHeight());
        lblcur_page.setAlignment(Align.center);
        lblcur_page.setPosition(getWidth() / 2 - lblcur_page.getWidth() / 2, next.getY());
        addActor(lblcur_page);
    }

    public void initLSSlot() {
        // With an empty list the controls stay hidden; the table is not cleared here.
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);

        // Counted once here; entries added later stay unpaged until this runs again.
        numTotal = slotLSInfos.size();
        // Ceiling division: 31 entries give 2 + 1 = 3 pages, and 30 entries give exactly 2.
        numPage = (numTotal / numRowofpage) + (numTotal % numRowofpage != 0 ? 1 : 0);
        // The controls appear only when there is at least one entry.
        if (numTotal > 0) {
            lblcur_page.setVisible(true);
            next.setVisible(true);
            back.setVisible(true);
            cur_page = 1;
            initPage(1);
        }
    }

    /**
     * Shows list indexes from (page-1)*15 up to page*15, capped at numTotal. For example, page 3
     * of 31 entries shows only index 30, numbered 31.
     */
    public void initPage(int page) {
        // page is not range-checked; a page past numPage starts at or beyond numTotal and builds
        // no rows.
        cur_page = page;
        // The page label changes before the rows are rebuilt, even if building them fails.
        lblcur_page.setText(cur_page + "");
        // Scrollbars are drawn over the rows instead of taking width from the 1600 px columns.
        scrollPane.setScrollbarsOnTop(true);
        // Removes the previous page's rows before adding new ones.
        table.clear();
        // Any exception while building rows is printed, and the table keeps the rows added so far.
        try {
            if (numTotal < (cur_page - 1) * 0) {
                return;
            }
            // For page 2 of 31 entries, i starts at 15 and max starts at 30.
            int i = (cur_page - 1) * numRowofpage;
            int max = cur_page * numRowofpage;
            // Caps the last page: page 3 of 31 entries brings max down from 45 to 31.
            if (numTotal < max) {
                max = numTotal;
            }
            while (i < max) {
                RowLSSlot row = new RowLSSlot(i);
                // The displayed number is one-based, while i indexes the list.
                row.init(i + 1, slotLSInfos.get(i));
                i++;
                // table.row ends the line, so each entry sits on its own row.
                table.add(row);
                table.row();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the shared list, so every instance loses its history, then empties the table and
     * hides the page controls.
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
        // Rebuilds only when there is history; with an empty list the table and page controls keep
        // their previous state.
        if (slotLSInfos.size() > 0) {
            initLSSlot();
        }
        // The base show runs whether or not the table was rebuilt.
        super.show();
    }

    /**
     * One 1600 x 110 history row with a number, a time and three money amounts, each in a label
     * sized to its header column.
     */
    public class RowLSSlot extends Group {
        private Label sttLabel;
        private Label lblTime;
        private Label betLevelLabel;
        private Label lblTongtiencuoc;
        private Label lblTienthang;
        Image bgRow;

        /**
         * i is the list index; the labels keep placeholder text until init runs.
         */
        public RowLSSlot(int i) {
            TextureAtlas altas = Assets.shared().atlasMain;
            int t = i % 2;
            bgRow = new Image(altas.findRegion("btn_trongsuot"));

            // The row is 1600 px wide like the header bar, so the column fractions match, and 110
            // px tall.
            bgRow.setSize(1600, 110);
            bgRow.setOrigin(Align.center);
            setSize(bgRow.getWidth(), bgRow.getHeight());
            addActor(bgRow);

            sttLabel = new Label("1", Assets.shared().lblStyle40);
            // 160 px column, matching the Phiên header.
            sttLabel.setSize(getWidth() / 10, bgRow.getHeight());
            sttLabel.setAlignment(Align.center);
            sttLabel.setPosition(0, 0);
            addActor(sttLabel);

            lblTime = new Label("0", Assets.shared().lblStyle40);
            lblTime.setSize(getWidth() * 3 / 10, bgRow.getHeight());
            lblTime.setAlignment(Align.center);
            lblTime.setPosition(sttLabel.getX(Align.right), 0);
            // Long time strings wrap inside the 480 px column instead of spilling into the next
            // one.
            lblTime.setWrap(true);
            addActor(lblTime);

            betLevelLabel = new Label("0", Assets.shared().lblStyle40);
            // Like the next two amount labels, this takes 320 px, matching its header column.
            betLevelLabel.setSize(getWidth() * 2 / 10, bgRow.getHeight());
            betLevelLabel.setAlignment(Align.center);
            betLevelLabel.setPosition(lblTime.getX(Align.right), 0);
            addActor(betLevelLabel);

            lblTongtiencuoc = new Label("0", Assets.shared().lblStyle40);
            lblTongtiencuoc.setSize(getWidth() * 2 / 10, bgRow.getHeight());
            lblTongtiencuoc.setAlignment(Align.center);
            lblTongtiencuoc.setPosition(betLevelLabel.getX(Align.right), 0);
            addActor(lblTongtiencuoc);

            lblTienthang = new Label("0", Assets.shared().lblStyle40);
            lblTienthang.setSize(getWidth() * 2 / 10, bgRow.getHeight());
            lblTienthang.setAlignment(Align.center);
            lblTienthang.setPosition(lblTongtiencuoc.getX(Align.right), 0);
            addActor(lblTienthang);

            // Horizontal separator region from the slot atlas.
            TextureAtlas.AtlasRegion atlasRegion = Assets.shared().atlasSlot.findRegion("slot_popup_line_ngang");
            Image lineImage = new Image(atlasRegion);
            addActor(lineImage);
            // The separator runs along the bottom edge, 10 px shorter than the row and centred,
            // leaving 5 px on each side.
            lineImage.setSize(getWidth() - 10, lineImage.getHeight());
            lineImage.setPosition(getWidth() / 2 - lineImage.getWidth() / 2, 0);
        }

        /**
         * stt is the one-based display number; the three money values go through
         * GameManager.formatMoney.
         */
        public void init(int stt, BetRecord slotLSInfo) {
            // Sets every label from slotLSInfo, replacing the placeholders set in the constructor.
            sttLabel.setText("" + stt);
            lblTime.setText(slotLSInfo.time);
            betLevelLabel.setText(GameManager.formatMoney(slotLSInfo.moneyDat));
            lblTongtiencuoc.setText(GameManager.formatMoney(slotLSInfo.moneyDatTong));
            lblTienthang.setText(GameManager.formatMoney(slotLSInfo.moneyAn));
        }
    }
}
