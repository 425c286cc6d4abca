/*
 * Displays a ranking of BetRecord entries in a popup dialog, fifteen rows per page, with a header
 * row, previous and next buttons and a page number. The records live in the static list
 * sLotBXHInfos, which every instance shares. show rebuilds the paging from that list through
 * initBXHSlot, and each page change rebuilds the rows through initPage. cur_page counts from 1
 * while records are shown and is 0 when the list is empty or cleared.
 */
package brasazo;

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
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class RankingPanel extends DialogGroup {
    /**
     * Static, so filling or clearing it affects every RankingPanel, and removeAllBXH empties it
     * for all of them.
     */
    public static ArrayList<BetRecord> sLotBXHInfos = new ArrayList<BetRecord>();
    Image bar;
    Label phien, taikhoan, dat, thang,thoigian;
    ScrollPane scrollPane;
    Table table;
    Image title;
    private Label lblcur_page;
    private int cur_page = 0;
    int numPage;
    int numTotal;
    /**
     * Rows per page, used both for the page count and for the row range in initPage.
     */
    final int numRowofpage = 15;
    private GameButton next, back;

    public RankingPanel(MainGame mainGame, BaseDialog commonDialog) {
        super(mainGame, commonDialog);
    }

    @Override
    public void initGroup() {
        Image bgPopup = new Image(Assets.shared().atlasSlot.findRegion("slot_popup"));
        // The popup background is stretched 2.2 times wide and 2 times tall, and the panel takes
        // that size, so every later position is relative to it.
        bgPopup.setSize(bgPopup.getWidth()*2.2f,bgPopup.getHeight()*2f);
        setSize(bgPopup.getWidth(), bgPopup.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);

        title = new Image(Assets.shared().atlasSlot.findRegion("slot_text_xephang"));
        GameButton x = new GameButton(Assets.shared().skinSlot.getDrawable("slot_x")) {
            @Override
            public void precessClicked() {
                RankingPanel.this.dialog.onHide();
            }
        };
        title.setTouchable(Touchable.disabled);
        // The title is centred horizontally with its top 20 units above the panel's top edge. The
        // close button sits at the top-right corner, half above that edge.
        title.setPosition(bgPopup.getX(Align.center) - title.getWidth() / 2, bgPopup.getY(Align.topLeft) - title.getHeight()+20);
        x.setPosition(bgPopup.getX(Align.topRight) - x.getWidth(), bgPopup.getY(Align.topLeft) - x.getHeight()/2);

        addActor(bgPopup);
        addActor(title);
        addActor(x);

        bar = new Image(Assets.shared().atlasMain.findRegion("popup_lucky", 2));
        // bar is never added as an actor. It only supplies the header row's position and its 1600
        // width.
        bar.setSize(1600, bar.getHeight());
        bar.setPosition(getWidth() / 2 - bar.getWidth()/ 2, getHeight() - bar.getHeight() - 120);

        phien = new Label("Phiên", Assets.shared().lblStyle36Bold);
        phien.setColor(Color.valueOf("24bc5b"));
        // Header widths are fractions of the bar width: 1, 2.5, 2.5, 2 and 2 tenths, which add up
        // to the full 1600. Each label starts at the previous label's right edge, with a divider
        // image between them.
        phien.setSize(bar.getWidth()/10, bar.getHeight());
        phien.setAlignment(Align.center);
        addActor(phien);
        phien.setPosition(bar.getX(), bar.getY());

        Image line_doc = new Image(Assets.shared().atlasSlot.findRegion("slot_popup_line_doc"));
        line_doc.setTouchable(Touchable.disabled);
        line_doc.setHeight(bar.getHeight());
        line_doc.setPosition(phien.getX(Align.topRight), bar.getY());

        addActor(line_doc);

        thoigian = new Label("Thời gian", Assets.shared().lblStyle36Bold);
        thoigian.setColor(Color.valueOf("24bc5b"));
        thoigian.setSize((bar.getWidth()*2.5f)/10, bar.getHeight());
        thoigian.setAlignment(Align.center);
        addActor(thoigian);
        thoigian.setPosition(phien.getX(Align.topRight), phien.getY());

        Image line_doc1 = new Image(Assets.shared().atlasSlot.findRegion("slot_popup_line_doc"));
        line_doc1.setHeight(bar.getHeight());
        line_doc1.setPosition(thoigian.getX(Align.topRight), bar.getY());

        addActor(line_doc1);

        taikhoan = new Label("Tài khoản", Assets.shared().lblStyle36Bold);
        taikhoan.setColor(Color.valueOf("24bc5b"));
        taikhoan.setSize((bar.getWidth()*2.5f)/10, bar.getHeight());
        taikhoan.setAlignment(Align.center);
        addActor(taikhoan);
        taikhoan.setPosition(thoigian.getX(Align.topRight), thoigian.getY());

        Image line_doc2 = new Image(Assets.shared().atlasSlot.findRegion("slot_popup_line_doc"));
        line_doc2.setTouchable(Touchable.disabled);
        line_doc2.setHeight(bar.getHeight());
        line_doc2.setPosition(taikhoan.getX(Align.topRight), bar.getY());

        addActor(line_doc2);

        dat = new Label("Đặt", Assets.shared().lblStyle36Bold);
        dat.setColor(Color.valueOf("24bc5b"));
        dat.setSize((bar.getWidth()*2)/10, bar.getHeight());
        dat.setAlignment(Align.center);
        addActor(dat);
        dat.setPosition(taikhoan.getX(Align.topRight), thoigian.getY());

        Image line_doc3 = new Image(Assets.shared().atlasSlot.findRegion("slot_popup_line_doc"));
        line_doc3.setTouchable(Touchable.disabled);
        line_doc3.setHeight(bar.getHeight());
        line_doc3.setPosition(dat.getX(Align.topRight), bar.getY());

        addActor(line_doc3);

        thang = new Label("Thắng", Assets.shared().lblStyle36Bold);
        thang.setColor(Color.valueOf("24bc5b"));
        thang.setSize((bar.getWidth()*2)/10, bar.getHeight());
        thang.setAlignment(Align.center);
        addActor(thang);
        thang.setPosition(dat.getX(Align.topRight), thoigian.getY());

        table = new Table();
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // The list pane is as wide as the header and 560 tall, placed directly under the header
        // row.
        scrollPane.setSize(bar.getWidth(), 560);
        addActor(scrollPane);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(bar.getX(Align.center) - scrollPane.getWidth() / 2, bar.getY() - scrollPane.getHeight());
        next = new GameButton("ic_menu_right"){
            @Override
            public void precessClicked() {
                // Moves forward only while below numPage, so on the last page the button does
                // nothing.
                if(cur_page < numPage){
                    cur_page++;
                    initPage(cur_page);
                }
            }
        };
        next.setSize(next.getWidth() * 1.5f, next.getHeight() * 1.5f);
        addActor(next);
        back = new GameButton("ic_menu_left"){
            @Override
            public void precessClicked() {
                // Stops at page 1, so the buttons never reach page 0.
                if(cur_page > 1){
                    cur_page--;
                    initPage(cur_page);
                }
            }
        };
        // back copies next's already enlarged size so the two buttons match. Both buttons and the
        // page label sit 100 units below the panel's bottom edge.
        back.setSize(next.getWidth(), next.getHeight());
        addActor(back);
        next.setPosition(getWidth()/2 + 200, -100);
        back.setPosition(getWidth()/2 - 200 - back.getWidth(), next.getY());

        lblcur_page = new Label("1", Assets.shared().lblStyle46Bold);
        lblcur_page.setTouchable(Touchable.disabled);
        lblcur_page.setSize(next.getWidth(), next.getHeight());
        lblcur_page.setAlignment(Align.center);
        lblcur_page.setPosition(getWidth() / 2 -lblcur_page.getWidth()/2, next.getY());
        addActor(lblcur_page);

    }

    /**
     * Works out the page count from the current list and shows page 1, or hides the paging
     * controls when there are no records. numPage is a ceiling division: 31 records give 31 / 15 =
     * 2, plus 1 for the remainder of 1, so 3 pages.
     */
    public void initBXHSlot(){
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
        numTotal = sLotBXHInfos.size();
        numPage = numTotal / numRowofpage + (numTotal % numRowofpage != 0 ? 1 : 0);
        if(numTotal > 0){
            lblcur_page.setVisible(true);
            next.setVisible(true);
            back.setVisible(true);
            cur_page = 1;
            initPage(cur_page);
        }
    }

    /**
     * Rebuilds the table for one page, counting pages from 1. The rows run from index (page − 1) ×
     * 15 up to the smaller of page × 15 and numTotal, so page 3 of 31 records holds only index 30,
     * ranked 31. A page that starts past the end returns with the table already cleared.
     */
    public void initPage(int cur_page){
        this.cur_page = cur_page;
        lblcur_page.setText(this.cur_page+"");
        scrollPane.setScrollbarsOnTop(true);
        table.clear();
        try {
            // Fill the rows of the current page, stopping at the end of the list
            if (numTotal < (this.cur_page - 1) * numRowofpage) return;
            int i = (this.cur_page - 1) * numRowofpage;
            int sizeTab = this.cur_page * numRowofpage;
            if (numTotal < this.cur_page * numRowofpage)
                sizeTab = numTotal;
            while (i < sizeTab) {
                BetRecord info = sLotBXHInfos.get(i);
                // The row is built with the zero-based index, then init gets the rank counting
                // from 1 through ++i. That increment also advances the loop, so without it the
                // loop would never end.
                RowBXHSlot nofitySlotGroup = new RowBXHSlot(i);
                nofitySlotGroup.init(++i, info);
                table.add(nofitySlotGroup);
                table.row();
            }
        }catch (Exception e){
            // Exceptions are printed, and the rows added so far stay shown.
            e.printStackTrace();
        }
    }

    /**
     * Empties the shared list and the table but leaves numTotal and numPage unchanged. The hidden
     * buttons take no clicks until initBXHSlot shows them again.
     */
    public void removeAllBXH(){
        sLotBXHInfos.clear();
        table.clear();
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
    }

    @Override
    public void show() {
        // With an empty list, the earlier paging state and rows are left as they are when the
        // dialog opens again.
        if(sLotBXHInfos.size() > 0){
            initBXHSlot();
        }
        super.show();
    }

    /**
     * One table row whose five label columns use the same tenths of a 1600-wide row as the header,
     * so the values line up under their headings.
     */
    public class RowBXHSlot extends Group{
        Image bgRow;
        private Label lblStt, lblName, lblTiendat, lblTienan;
        private Label lblTime;
        public RowBXHSlot(int poss){
            TextureAtlas atlas = Assets.shared().atlasMain;
            int post = poss % 2;

            TextureAtlas.AtlasRegion region = atlas.findRegion("btn_trongsuot");
            bgRow = new Image(region);
            bgRow.setSize(1600, 110);
            bgRow.setOrigin(Align.center);
            setSize(bgRow.getWidth(), bgRow.getHeight());
            addActor(bgRow);

            lblStt = new Label("1", Assets.shared().lblStyle40);
            lblStt.setSize(getWidth()/10, bgRow.getHeight());
            lblStt.setAlignment(Align.center);
            lblStt.setPosition(0,0);
            addActor(lblStt);

            lblTime= new Label("", Assets.shared().lblStyle40);
            lblTime.setSize((getWidth()*2.5f)/10, bgRow.getHeight());
            lblTime.setWrap(true);
            lblTime.setAlignment(Align.center);
            lblTime.setPosition(lblStt.getX(Align.topRight), 0);
            addActor(lblTime);

            lblName = new Label("", Assets.shared().lblStyle40);
            lblName.setSize((getWidth()*2.5f)/10, bgRow.getHeight());
            // Time and name wrap within their column, and the name is also cut short with an
            // ellipsis when it is too long.
            lblName.setEllipsis(true);
            lblName.setAlignment(Align.center);
            lblName.setPosition(lblTime.getX(Align.topRight), 0);
            lblName.setWrap(true);
            addActor(lblName);

            lblTiendat = new Label("", Assets.shared().lblStyle40);
            lblTiendat.setSize((getWidth()*2)/10, bgRow.getHeight());
            lblTiendat.setAlignment(Align.center);
            lblTiendat.setPosition(lblName.getX(Align.topRight), 0);
            addActor(lblTiendat);

            lblTienan = new Label("", Assets.shared().lblStyle40);
            lblTienan.setSize((getWidth()*2)/10, bgRow.getHeight());
            lblTienan.setAlignment(Align.center);
            lblTienan.setPosition(lblTiendat.getX(Align.topRight), 0);
            addActor(lblTienan);

            region = Assets.shared().atlasSlot.findRegion("slot_popup_line_ngang");
            Image imLine = new Image(region);
            addActor(imLine);
            // A horizontal divider 10 units narrower than the row, centred along its bottom edge.
            imLine.setSize(getWidth()-10, imLine.getHeight());
            imLine.setPosition(getWidth()/2 - imLine.getWidth()/2, 0);
        }
        /**
         * Fills the labels from one record, and both money amounts go through
         * GameManager.formatMoney.
         */
        public void init(int stt, BetRecord info){
            lblStt.setText(stt+"");
            lblTime.setText(info.time);
            lblName.setText(info.name);
            lblTiendat.setText(GameManager.formatMoney(info.moneyDat));
            lblTienan.setText(GameManager.formatMoney(info.moneyAn));
        }
    }
}
