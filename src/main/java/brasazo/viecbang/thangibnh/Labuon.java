/*
 * A popup that lists money transactions in a scrollable table under a fixed five-column header:
 * number, ID, amount, date and time. initGroup builds the frame, the close button, the header bar
 * and an empty ScrollPane. createLS fills the table with one row per Transaction, and onShow
 * passes its list straight to createLS. The test methods render ten identical sample transactions.
 * createLS relies on table and bar set by initGroup, so initGroup must run first.
 */
package brasazo.viecbang.thangibnh;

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
import onjo.vutbay.BaseDialog;

import xoso.Transaction;
import xoso.xosothuong.GameButton;

public class Labuon extends DialogGroup {
    Image bkg;
    /**
     * The header strip; its width and height size every header cell and every row built in
     * createLS.
     */
    Image bar;
    private Table table;
    private ScrollPane scrollPane;

    public Labuon(MainGame screen, BaseDialog dialog) {
        super(screen, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        // The popup takes the background's 1680 by 889 size, and the origin is centred so scaling
        // or rotating pivots about the middle.
        bkg.setSize(1680,889);
        setSize(bkg.getWidth(),bkg.getHeight());
        setOrigin(getWidth()/2f,getHeight()/2f);


        Image bkgNinePatch = new Image(Assets.shared().ninepath_Popup_bg);
        bkgNinePatch.setSize(1635,761);
        // Centred horizontally at (1680 - 1635) / 2 = 22.5, and 25 above the bottom edge.
        bkgNinePatch.setPosition(getWidth() /2f - bkgNinePatch.getWidth() /2f,25);

        Image title = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // Centred, with the top raised 40 past the popup's top edge so the title overhangs the
        // frame.
        title.setPosition(getWidth()/2f - title.getWidth()/2f,getHeight()- title.getHeight() + 40);

        Image txt_lichsu_choingoi = new Image(Assets.shared().atlasMain.findRegion("txt_lichsuchuyentien"));
        GameButton btn_Close = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        txt_lichsu_choingoi.setTouchable(Touchable.disabled);
        txt_lichsu_choingoi.setPosition(title.getX(Align.center), title.getY(Align.center) + 20, Align.center);

        // Centres the close button on the background's top-right corner, then drops it by 10.
        btn_Close.setPosition(bkg.getX(Align.topRight) - btn_Close.getWidth() / 2f, bkg.getY(Align.topRight) - btn_Close.getHeight() / 2f - 10);

        addActor(bkg);
        addActor(bkgNinePatch);
        addActor(title);
        addActor(txt_lichsu_choingoi);
        addActor(btn_Close);

		/* Bar */
        bar = new Image(Assets.shared().atlasMain.findRegion("popup_lucky",2));
        // Stretched to 1600 and centred, with its top 140 below the popup top.
        bar.setSize(1600,bar.getHeight());
        bar.setPosition(getWidth() / 2f - bar.getWidth() / 2f, getHeight() - bar.getHeight() - 140);
        addActor(bar);
		/* TableTop */
        Label lbl_id = new Label("STT", Assets.shared().lblStyle36Bold);
        lbl_id.setColor(Color.valueOf("ffc600"));
        // The number column takes 1/9 of the bar and each of the other four takes 2/9, so the five
        // cells fill it exactly: about 177.8 and 355.6 at 1600. Each cell starts at the previous
        // one's right edge, and a divider is drawn there.
        lbl_id.setSize(bar.getWidth()/9f, bar.getHeight());
        lbl_id.setAlignment(Align.center);
        addActor(lbl_id);
        lbl_id.setPosition(bar.getX(), bar.getY());

        Image line_1 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line_1.setTouchable(Touchable.disabled);
        line_1.setHeight(bar.getHeight());
        line_1.setPosition(lbl_id.getX(Align.right), bar.getY());
        addActor(line_1);

        Label lbl_ref = new Label("ID", Assets.shared().lblStyle36Bold);
        lbl_ref.setColor(Color.valueOf("ffc600"));
        lbl_ref.setSize(bar.getWidth()*2/9f, bar.getHeight());
        lbl_ref.setAlignment(Align.center);
        addActor(lbl_ref);
        lbl_ref.setPosition(lbl_id.getX(Align.right), lbl_id.getY());

        Image line_2 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line_2.setTouchable(Touchable.disabled);
        line_2.setHeight(bar.getHeight());
        line_2.setPosition(lbl_ref.getX(Align.right), bar.getY());
        addActor(line_2);

        Label lbl_Date = new Label("Số tiền", Assets.shared().lblStyle36Bold);
        lbl_Date.setColor(Color.valueOf("ffc600"));
        lbl_Date.setSize(bar.getWidth()*2/9f, bar.getHeight());
        lbl_Date.setAlignment(Align.center);
        addActor(lbl_Date);
        lbl_Date.setPosition(lbl_ref.getX(Align.right), lbl_id.getY());

        Image line_3 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line_3.setTouchable(Touchable.disabled);
        line_3.setHeight(bar.getHeight());
        line_3.setPosition(lbl_Date.getX(Align.right), bar.getY());
        addActor(line_3);

        Label lbl_chuthich = new Label("Ngày", Assets.shared().lblStyle36Bold);
        lbl_chuthich.setColor(Color.valueOf("ffc600"));
        lbl_chuthich.setSize(bar.getWidth()*2/9f, bar.getHeight());
        lbl_chuthich.setAlignment(Align.center);
        addActor(lbl_chuthich);
        lbl_chuthich.setPosition(lbl_Date.getX(Align.right), lbl_id.getY());

        Image line_4 = new Image(Assets.shared().atlasMain.findRegion("popup-line"));
        line_4.setTouchable(Touchable.disabled);
        line_4.setHeight(bar.getHeight());
        line_4.setPosition(lbl_chuthich.getX(Align.right), bar.getY());
        addActor(line_4);

        Label lbl_status = new Label("Giờ", Assets.shared().lblStyle36Bold);
        lbl_status.setColor(Color.valueOf("ffc600"));
        lbl_status.setSize(bar.getWidth()*2/9f, bar.getHeight());
        lbl_status.setAlignment(Align.center);
        addActor(lbl_status);
        lbl_status.setPosition(lbl_chuthich.getX(Align.right), lbl_id.getY());

        //table
        table = new Table();
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // As wide as the bar and 610 high, placed directly under the bar, and it scrolls only
        // vertically.
        scrollPane.setSize(bar.getWidth(), 610);
        addActor(scrollPane);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(bar.getX(Align.center) - scrollPane.getWidth() / 2, bar.getY() - scrollPane.getHeight());



    }

    /**
     * Renders ten identical sample transactions, each with id 1222 and amount 200000.
     */
    public void test(){
        ArrayList<Transaction> listTranst = new ArrayList<>();
        for(int i=0; i <10 ; i++){
            Transaction trs = new Transaction();
            trs.id = 1222;
            trs.money = 200000;
            trs.thoigiangiaodich = "23,33,3333 12:22:22";
            listTranst.add(trs);
        }
        createLS(listTranst);
    }
    /**
     * Rebuilds every row, since table.clear drops previous rows. The list is walked from its last
     * element to its first, so the last element becomes the top row.
     */
    public void createLS(ArrayList<Transaction> list){
        table.clear();
        for(int i=list.size() - 1 ; i>=0 ;i--){
            Transaction transaction = list.get(i);
            Group itemTop = new Group();

            TextureAtlas.AtlasRegion region = i % 2 == 0?
                    Assets.shared().atlasMain.findRegion("btn_trongsuot") :
                    Assets.shared().atlasMain.findRegion("btn_trongsuot");

            Image bkg = new Image(region);
            bkg.setSize(bar.getWidth(),bar.getHeight());
            itemTop.setSize(bkg.getWidth(),bkg.getHeight());
            itemTop.addActor(bkg);

            // Numbers count from the top: with 3 items, i = 2 gives 1 and i = 0 gives 3.
            Label lbl_stt = new Label(""+(list.size() - i), Assets.shared().lblStyle36);
            itemTop.addActor(lbl_stt);
            lbl_stt.setSize(bkg.getWidth()/9f, bkg.getHeight());
            lbl_stt.setAlignment(Align.center);
            lbl_stt.setPosition(bkg.getX(),bkg.getY());

            Label lbl_ref = new Label(""+transaction.id, Assets.shared().lblStyle36);
            itemTop.addActor(lbl_ref);
            lbl_ref.setSize(bkg.getWidth()*2/9f, lbl_stt.getHeight());
            lbl_ref.setAlignment(Align.center);
            lbl_ref.setPosition(lbl_stt.getX(Align.right), lbl_stt.getY());
            lbl_ref.setWrap(true);

            // Zero or more gets a plus sign. A negative amount is negated so the formatter sees a
            // positive value and the minus is prepended by hand; -5000 is formatted from 5000.
            Label lbl_Date = new Label(transaction.money >=0?"+"+ GameManager.formatmoneyNoChar(transaction.money):
                    "-"+ GameManager.formatmoneyNoChar(-transaction.money), Assets.shared().lblStyle36);
            itemTop.addActor(lbl_Date);
            lbl_Date.setSize(bkg.getWidth()*2/9f, lbl_stt.getHeight());
            lbl_Date.setAlignment(Align.center);
            lbl_Date.setPosition(lbl_ref.getX(Align.right), lbl_stt.getY());
            lbl_Date.setWrap(true);

            String gio = "";
            String ngayThang = "";
            // thoigiangiaodich must be non-null. The first space-separated part becomes the date
            // and the second the time; with no space both stay blank, and any further parts are
            // ignored.
            String[] split = transaction.thoigiangiaodich.split(" ");
            if(split.length>1){
                gio = split[1];
                ngayThang = split[0];
            }

            Label lbl_gio = new Label(gio, Assets.shared().lblStyle36);
            itemTop.addActor(lbl_gio);
            lbl_gio.setSize(bkg.getWidth()*2/9f, lbl_stt.getHeight());
            lbl_gio.setAlignment(Align.center);
            // Offset one column past lbl_Date, into the fifth column under the time header; the
            // date label below takes the fourth.
            lbl_gio.setPosition(lbl_Date.getX(Align.right) + lbl_gio.getWidth(), lbl_stt.getY());
            lbl_gio.setWrap(true);

            Label lbl_ngay = new Label(ngayThang, Assets.shared().lblStyle36);
            itemTop.addActor(lbl_ngay);
            lbl_ngay.setSize(bkg.getWidth()*2/9f, lbl_stt.getHeight());
            lbl_ngay.setAlignment(Align.center);
            lbl_ngay.setPosition(lbl_Date.getX(Align.right), lbl_stt.getY());
            lbl_ngay.setWrap(true);
            TextureAtlas.AtlasRegion region1 = Assets.shared().atlasMain.findRegion("popup_lucky",3);

            Image lines = new Image(region1);
            itemTop.addActor(lines);
            // Sized from this popup's width rather than the row's: at 1680 the line is 1670 wide
            // at x = 5, along the row's bottom.
            lines.setSize(getWidth() - 10,lines.getHeight());
            lines.setPosition(getWidth() / 2f - lines.getWidth()/2f,0);

            table.add(itemTop);
            table.row();
        }
    }

    /**
     * Entry point for real data; renders the given list through createLS.
     */
    public void onShow(ArrayList<Transaction> list){
        createLS(list);
    }

    /**
     * Builds and renders the same ten sample rows as test().
     */
    public void test(ArrayList<Transaction> list){
        ArrayList<Transaction> listTranst = new ArrayList<>();
        for(int i=0; i <10 ; i++){
            Transaction trs = new Transaction();
            trs.id = 1222;
            trs.money = 200000;
            trs.thoigiangiaodich = "23,33,3333 12:22:22";
            listTranst.add(trs);
        }
        createLS(listTranst);

    }
}
