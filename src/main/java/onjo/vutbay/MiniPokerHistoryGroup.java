/*
 * Popup that lists the entries of MiniPokerPopup.lsMiniPokers 15 per page, in a scrolling table
 * under a five-column header. initGroup builds the frame, header, table and paging buttons once.
 * show rebuilds the paging whenever the list holds entries, and initPage turns each entry of a
 * page into a RowLSMNPoker. Pages are 1-based, and cur_page 0 means nothing is listed. removeAllLS
 * empties the shared list itself as well as the table.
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

public class MiniPokerHistoryGroup extends DialogGroup {
    ScrollPane scrollPane;
    Table table;
    /**
     * Set by initLSMiniPoker and read by initPage and the next button. removeAllLS does not reset
     * them.
     */
    int numTotal;
    int numPage ;
    private int cur_page = 0;
    private Label lblcur_page;
    private GameButton back;
    private GameButton next;
    Label phien, thoigian, lblBet, nhan, bobai;
    Image title;
    Image bgTitle;
    Image bkg;
    /**
     * Rows per page. Page p shows list indexes 15*(p-1) through 15*p-1.
     */
    final int numRowofpage = 15;
    Image bar;
    public MiniPokerHistoryGroup(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        // The group takes the frame's 1680 by 889 size, and the centred origin makes any scaling
        // happen about the middle.
        bkg.setSize(1680,889);
        this.setSize(bkg.getWidth(),bkg.getHeight());
        this.setOrigin(this.getWidth()/2,this.getHeight()/2);
        Image image = new Image(Assets.shared().ninepath_Popup_bg);
        image.setSize(1635,761);
        image.setPosition(this.getWidth()/2-image.getWidth()/2,25);

        bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // The title backing is centred horizontally and rises 40 above the group's top edge.
        bgTitle.setPosition(this.getWidth()/2-bgTitle.getWidth()/2,this.getHeight()-bgTitle.getHeight()+40);
        title = new Image(Assets.shared().atlasMain.findRegion("txt_lichsu"));
        GameButton closeButton = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                // Closes through the owning dialog rather than by removing this group.
                MiniPokerHistoryGroup.this.dialog.onHide();
            }
        };
        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center),bgTitle.getY(Align.center)+20,Align.center);
        // Centres the close button on the frame's top-right corner, then moves it 10 lower.
        closeButton.setPosition(bkg.getX(Align.right)-closeButton.getWidth()/2,bkg.getY(Align.top)-closeButton.getHeight()/2-10);

        addActor(bkg);
        addActor(image);
        addActor(bgTitle);
        addActor(title);
        addActor(closeButton);
        bar = new Image(Assets.shared().atlasMain.findRegion("popup_lucky",2));

        bar.setSize(1600,bar.getHeight());
        // The 1600-wide header bar is centred and sits 140 below the group's top edge, counted
        // from the bar's own top.
        bar.setPosition(this.getWidth()/2-bar.getWidth()/2,this.getHeight()-bar.getHeight()-140);

        addActor(bar);

        // The header columns split the bar width 1/10, 3/10, 1.5/10, 1.5/10 and 3/10, which is
        // 160, 480, 240, 240 and 480 px of a 1600 bar. RowLSMNPoker uses the same fractions, so
        // the columns line up.
        phien = new Label("Phiên", Assets.shared().lblStyle36Bold);
        phien.setColor(Color.valueOf("ffc600"));
        phien.setSize(bar.getWidth()/10,bar.getHeight());
        phien.setAlignment(Align.center);
        addActor(phien);
        phien.setPosition(bar.getX(),bar.getY());

        // A divider sits at each column boundary. The local line is reassigned to a new Image for
        // each one.
        Image  line = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(phien.getX(Align.right),bar.getY());
        addActor(line);

        thoigian = new Label("Thời gian", Assets.shared().lblStyle36Bold );
        thoigian.setColor(Color.valueOf("ffc600"));
        thoigian.setSize(bar.getWidth()*3/10,bar.getHeight());
        thoigian.setAlignment(Align.center);
        addActor(thoigian);
        thoigian.setPosition(phien.getX(Align.right),phien.getY());

         line= new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line.setHeight(bar.getHeight());
        line.setPosition(thoigian.getX(Align.right),bar.getY());
        addActor(line);

        lblBet = new Label("Mức cược", Assets.shared().lblStyle36Bold );
        lblBet.setColor(Color.valueOf("ffc600"));
        lblBet.setSize(bar.getWidth()*1.5f/10,bar.getHeight());
        lblBet.setAlignment(Align.center);
        addActor(lblBet);
        lblBet.setPosition(thoigian.getX(Align.right),phien.getY());

        line= new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(lblBet.getX(Align.right),bar.getY());
        addActor(line);

        nhan = new Label("Nhận", Assets.shared().lblStyle36Bold );
        nhan.setColor(Color.valueOf("ffc600"));
        nhan.setSize(bar.getWidth()*1.5f/10,bar.getHeight());
        nhan.setAlignment(Align.center);
        addActor(nhan);
        nhan.setPosition(lblBet.getX(Align.right),phien.getY());

        line= new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line.setTouchable(Touchable.disabled);
        line.setHeight(bar.getHeight());
        line.setPosition(nhan.getX(Align.right),bar.getY());
        addActor(line);

        bobai = new Label("Bộ bài", Assets.shared().lblStyle36Bold );
        bobai.setColor(Color.valueOf("ffc600"));
        bobai.setSize(bar.getWidth()*3/10,bar.getHeight());
        bobai.setAlignment(Align.center);
        addActor(bobai);
        bobai.setPosition(nhan.getX(Align.right),phien.getY());

        table = new Table();
        table.align(Align.topLeft);

        scrollPane = new ScrollPane(table);
        scrollPane.setSize(bar.getWidth(), 600);
        addActor(scrollPane);
        // Only vertical scrolling is enabled. The 600 px high view is placed directly under the
        // bar.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(bar.getX(Align.center) - scrollPane.getWidth() / 2, bar.getY() - scrollPane.getHeight());

        next = new GameButton("ic_menu_right") {
            @Override
            public void precessClicked() {
                // Stops at numPage. initPage stores the page and updates the page label.
                if (cur_page < numPage) {
                    cur_page++;
                    initPage(cur_page);
                }

            }
        };
        // back copies next's size after this enlargement, so this line must come first.
        next.setSize(next.getWidth()*1.5f, next.getHeight()*1.5f);
        addActor(next);
        back = new GameButton("ic_menu_left") {
            @Override
            public void precessClicked() {
                if (cur_page > 1) {
                    cur_page--;
                    initPage(cur_page);
                }

            }
        };
        back.setSize(next.getWidth(), next.getHeight());
        addActor(back);
        // The page controls hang below the group's bottom edge, 200 px either side of the centre,
        // with the page label between them.
        next.setPosition(this.getWidth() / 2 + 200, -next.getHeight() + 20);
        back.setPosition(this.getWidth() / 2 - 200-back.getWidth(), next.getY());

        lblcur_page = new Label("1", Assets.shared().lblStyle46Bold);
        lblcur_page.setTouchable(Touchable.disabled);
        lblcur_page.setSize(next.getWidth(), next.getHeight());
        lblcur_page.setAlignment(Align.center);
        lblcur_page.setPosition(this.getWidth() / 2-lblcur_page.getWidth()/2,next.getY());
        addActor(lblcur_page);



    }

    public void initLSMiniPoker(){
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
        numTotal = MiniPokerPopup.lsMiniPokers.size();
        // Ceiling division. 31 entries give 31 / 15 = 2, plus 1 for the remainder, so 3 pages,
        // while 30 entries give exactly 2.
        numPage = numTotal / numRowofpage + (numTotal % numRowofpage == 0 ? 0 : 1);
        // With an empty list the controls stay hidden and cur_page stays 0.
        if (numTotal > 0) {
            lblcur_page.setVisible(true);
            next.setVisible(true);
            back.setVisible(true);
            cur_page = 1;
            initPage( 1);
        }
    }

    // Fills the table with the rows of the given 1-based page.
    public void initPage(int page) {
        this.cur_page = page;
        lblcur_page.setText(cur_page + "");
        scrollPane.setScrollbarsOnTop(true);
        // Drops the previous page's rows before the new ones are added.
        table.clear();
        try {
            if (numTotal < 0 * (page - 1)) {
                return;
            }
            // The upper bound is the smaller of numTotal and 15*page. For page 3 of 31 entries
            // only index 30 is added, shown as row number 31.
            for (int i = numRowofpage * (page - 1); i < ((numTotal < numRowofpage * page) ? numTotal : numRowofpage * page); i++) {

                RowLSMNPoker row = new RowLSMNPoker( i);
                row.init(i + 1, MiniPokerPopup.lsMiniPokers.get(i));
                table.add(row);
                table.row();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeAllLS(){
        // Clears the shared list itself, so every other reader of MiniPokerPopup.lsMiniPokers sees
        // it empty too.
        MiniPokerPopup.lsMiniPokers.clear();
        table.clear();
        cur_page = 0;
        lblcur_page.setVisible(false);
        next.setVisible(false);
        back.setVisible(false);
    }
    @Override
    public void show() {
        // An empty list skips the rebuild, so the table keeps its current contents.
        if (MiniPokerPopup.lsMiniPokers.size() > 0) {
            initLSMiniPoker();
        }
        super.show();
    }

    public class RowLSMNPoker extends Group {

        private Label lblIndex,lblTime,lblTiendat, lblTienan;
        Image bgRow;
        private CardActor[] card;
        public RowLSMNPoker( int index) {
            int bg = index%2;
            TextureAtlas.AtlasRegion region = Assets.shared().atlasMain.findRegion("btn_trongsuot");
            bgRow = new Image(region);
            bgRow.setSize(1600,110);
            bgRow.setOrigin(Align.center);
            setSize(bgRow.getWidth(), bgRow.getHeight());
            addActor(bgRow);
                 /* Card*/
            card = new CardActor[5];
            for(int i = 0; i < card.length; i++){
                card[i] = new CardActor();
                // Each card is shrunk to 40% of its default size before placement.
                card[i].setSize(card[i].getWidth() * 0.4f,card[i].getHeight() * 0.4f);
            }
            lblIndex = new Label("1", Assets.shared().lblStyle40);
            lblIndex.setSize(getWidth()/10, bgRow.getHeight());
            lblIndex.setAlignment(Align.center);
            lblIndex.setPosition(0,0);
            addActor(lblIndex);
            lblTime = new Label("0",Assets.shared().lblStyle40);
            lblTime.setSize(getWidth()*3/10, bgRow.getHeight());
            lblTime.setAlignment(Align.center);
            lblTime.setPosition(lblIndex.getX(Align.right),0);
            lblTime.setWrap(true);
            addActor(lblTime);
            lblTiendat = new Label("0",Assets.shared().lblStyle40);
            lblTiendat.setSize(getWidth()*1.5f/10, bgRow.getHeight());
            lblTiendat.setAlignment(Align.center);
            lblTiendat.setPosition(lblTime.getX(Align.right),0);
            addActor(lblTiendat);
            lblTienan = new Label("0",Assets.shared().lblStyle40);
            lblTienan.setSize(getWidth()*1.5f/10, bgRow.getHeight());
            lblTienan.setAlignment(Align.center);
            lblTienan.setPosition(lblTiendat.getX(Align.right),0);
            addActor(lblTienan);
            Group group = new Group();
            group.setSize(getWidth()*3/10, bgRow.getHeight());
            addActor(group);
            group.setPosition(lblTienan.getX(Align.right),0);
            for(int i = 0 ; i < card.length; i++){
                group.addActor(card[i]);

                // Card x steps by 70 from 70 within the card column, giving 70, 140, 210, 280 and
                // 350, each 20 above the row's bottom.
                card[i].setPosition(70 + i * 70,20);

            }
            // Separator strip along the row's bottom edge, 10 px narrower than the row and
            // centred.
            TextureAtlas.AtlasRegion region1 = Assets.shared().atlasMain.findRegion("popup_lucky", 3);
            Image image = new Image(region1);
            addActor(image);
            image.setSize(getWidth()-10,image.getHeight());
            image.setPosition(getWidth()/2-image.getWidth()/2,0);

        }

        /**
         * index is the 1-based number shown, and the table parameter here is the entry, not the
         * Table field. Five ids are read from its card array, which MiniPokerHistoryItem creates
         * with five slots.
         */
        public void init(int index,MiniPokerHistoryItem table) {
            lblIndex.setText(index + "");
            lblTime.setText(table.time);
            // Both amounts go through GameManager.formatMoney. The time string is shown as given
            // and may wrap.
            lblTiendat.setText(GameManager.formatMoney(table.tiendat));
            lblTienan.setText(GameManager.formatMoney(table.tienan));
            for(int i = 0 ; i < card.length; i++){
                card[i].setId(table.card[i]);
            }
        }
    }
}
