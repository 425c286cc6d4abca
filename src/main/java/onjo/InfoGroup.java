/*
 * Builds a history popup and fills it with bet rows. initGroup lays out the background, the title
 * plate, the close button, a header bar with seven column labels, and a vertical scroll pane
 * around a top-aligned table. addInfo builds one row group per BetHistory, with seven cells each
 * as wide as a header, and appends it to the table. removeAll empties the table again. addInfo
 * reads bar, table and the two row regions, which only initGroup sets, so initGroup must run
 * before any row is added.
 */
package onjo;

import brasazo.BetHistory;
import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

/**
 * History popup laid out as seven equal-width columns. Every header and row cell is bar width / 7
 * wide (1600 / 7 ≈ 228.6), so rows line up under their headers.
 */
public class InfoGroup extends DialogGroup {
    Image bkg;
    Image bgTitle;
    Image title;
    /**
     * Reassigned on every addInfo call, so after a batch it holds only the last row's background.
     * Each row keeps its own Image inside its group.
     */
    Image bgRow;
    Image bar;
    public ScrollPane scrollPane;
    public Table table;
    Label ngay, gio, cuadat, ketqua, dat, tralai, nhan;
    /**
     * Loaded once in initGroup and shared by all rows; each row only wraps one of them in a new
     * Image.
     */
    TextureRegion bgRowEven, bgRowOdd;

    public InfoGroup(MainGame baotraingang, BaseDialog dialog) {
        super(baotraingang, dialog);
    }

    @Override
    public void initGroup() {
        // Even and odd row regions are chosen by the row index passed to addInfo.
        bgRowEven = Assets.shared().atlasMain.findRegion("popup-lichsu-row-1");
        bgRowOdd = Assets.shared().atlasMain.findRegion("popup-lichsu-row-2");
        /** BACKGROUND **/
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1680, 889);
        // The popup group takes the background's 1680 by 889 size, and every later position is
        // measured from it.
        setSize(bkg.getWidth(), bkg.getHeight());
        // Centre origin so any scale or rotation applied to the popup acts about its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image bgContent = new Image(Assets.shared().ninepath_Popup_bg);
        bgContent.setSize(1635, 761);
        // Centred horizontally and raised 25 from the bottom. This leaves the panel 22.5 in from
        // each side, since 1680 - 1635 = 45.
        bgContent.setPosition(getWidth() / 2 - bgContent.getWidth() / 2, 25);

        bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // The title plate sits 40 above the popup's top edge.
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);
        title = new Image(Assets.shared().atlasMain.findRegion("txt_lichsu"));


        /** BUTTON CHUC NANG **/
        GameButton btnX = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // With touch disabled, the title image takes no input, so it never catches a click meant
        // for what lies under it.
        title.setTouchable(Touchable.disabled);
        // Centred on the plate's centre and raised 20, so it must be placed after bgTitle has its
        // position.
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 20, Align.center);
        // Close button is centred on the popup's top-right corner, nudged 10 down.
        btnX.setPosition(bkg.getX(Align.right) - btnX.getWidth() / 2, bkg.getY(Align.top) - btnX.getHeight() / 2 - 10);
        // Actors are drawn in the order they are added. The close button is added last here, so it
        // is drawn over the background, the panel and the title.
        addActor(bkg);
        addActor(bgContent);
        addActor(bgTitle);
        addActor(title);
        addActor(btnX);

        bar = new Image(Assets.shared().atlasMain.findRegion("popup_lucky", 2));
        bar.setSize(1600, bar.getHeight());
        // Header bar spans 1600 of the 1680 width and sits 140 below the top; the list hangs
        // directly beneath it.
        bar.setPosition(getWidth() / 2 - bar.getWidth() / 2, getHeight() - bar.getHeight() - 140);
        addActor(bar);

        ngay = new Label("Ngày", Assets.shared().lblStyle36Bold);
        ngay.setColor(Color.valueOf("ffc600"));
        // As tall as the bar, so centre alignment puts the text in the middle of the bar's band.
        ngay.setSize(bar.getWidth() / 7, bar.getHeight());
        ngay.setAlignment(Align.center);
        addActor(ngay);
        // Each following header is chained to the right edge of the previous one, so the order of
        // these blocks fixes the column order.
        ngay.setPosition(bar.getX(), bar.getY());


        gio = new Label("Giờ", Assets.shared().lblStyle36Bold);
        gio.setColor(Color.valueOf("ffc600"));
        gio.setSize(bar.getWidth() / 7, bar.getHeight());
        gio.setAlignment(Align.center);
        addActor(gio);
        gio.setPosition(ngay.getX(Align.right), ngay.getY());

        cuadat = new Label("Cửa đặt", Assets.shared().lblStyle36Bold);
        cuadat.setColor(Color.valueOf("ffc600"));
        cuadat.setSize(bar.getWidth() / 7, bar.getHeight());
        cuadat.setAlignment(Align.center);
        addActor(cuadat);
        cuadat.setPosition(gio.getX(Align.right), ngay.getY());

        ketqua = new Label("Kết quả", Assets.shared().lblStyle36Bold);
        ketqua.setColor(Color.valueOf("ffc600"));
        ketqua.setSize(bar.getWidth() / 7, bar.getHeight());
        ketqua.setAlignment(Align.center);
        addActor(ketqua);
        ketqua.setPosition(cuadat.getX(Align.right), ngay.getY());

        dat = new Label("Đặt", Assets.shared().lblStyle36Bold);
        dat.setColor(Color.valueOf("ffc600"));
        dat.setSize(bar.getWidth() / 7, bar.getHeight());
        dat.setAlignment(Align.center);
        addActor(dat);
        dat.setPosition(ketqua.getX(Align.right), ngay.getY());

        tralai = new Label("Trả lại", Assets.shared().lblStyle36Bold);
        tralai.setColor(Color.valueOf("ffc600"));
        tralai.setSize(bar.getWidth() / 7, bar.getHeight());
        tralai.setAlignment(Align.center);
        addActor(tralai);
        tralai.setPosition(dat.getX(Align.right), ngay.getY());

        nhan = new Label("Nhận", Assets.shared().lblStyle36Bold);
        nhan.setColor(Color.valueOf("ffc600"));
        nhan.setSize(bar.getWidth() / 7, bar.getHeight());
        nhan.setAlignment(Align.center);
        addActor(nhan);
        nhan.setPosition(tralai.getX(Align.right), ngay.getY());


        table = new Table();
        table.align(Align.top);
        // Top alignment keeps a short list pinned under the headers instead of centred in the
        // 600-high pane.
        scrollPane = new ScrollPane(table);
        // Same width as the header bar so the row groups (also bar width) fill it exactly.
        scrollPane.setSize(bar.getWidth(), 600);
        // The pane's top edge meets the bar's bottom edge: its y is the bar's y minus the pane's
        // 600 height.
        scrollPane.setPosition(bar.getX(), bar.getY() - scrollPane.getHeight());
        // Only vertical scrolling; rows never exceed the pane width.
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);
    }

    /**
     * Adds 40 identical sample rows, alternating row regions by index.
     */
    public void test() {
        for (int i = 0; i < 40; i++) {
            BetHistory detail = new BetHistory();
            detail.cua_dat = 1;
            detail.moneyAn = 900;
            detail.moneyTralai = 10000;
            detail.ketqua = 12;
            // Date and time are joined by one space, the form that addInfo splits. This gives
            // "20,11,12" and "23,33,33".
            detail.time = "20,11,12" + " " + "23,33,33";
            detail.moneyCuoc = 90000;
            // Passing the loop index makes the rows alternate: 0, 2 and 4 use the even region, and
            // 1, 3 and 5 the odd one.
            addInfo(detail, i);
        }
    }

    /**
     * Appends one history row. d.time must hold a date and a time separated by a space; without a
     * space, index [1] throws.
     */
    public void addInfo(BetHistory d, int i) {
        Group infoGr = new Group();
        // The parity of the caller's index picks the region, so i = 3 gives bgRowOdd. The index is
        // not checked against the table, so callers must pass consecutive values for the stripes
        // to alternate.
        bgRow = new Image(i % 2 == 0 ? bgRowEven : bgRowOdd);
        bgRow.setSize(bar.getWidth(), bar.getHeight());
        infoGr.addActor(bgRow);
        // The row group takes the bar's width and height, which keeps every cell in step with the
        // header columns.
        infoGr.setSize(bgRow.getWidth(), bgRow.getHeight());
        // split(" ") cuts on every space, and part [0] is the date. With "20,11,12 23,33,33" it is
        // "20,11,12", and any text after a second space is dropped.
        Label date = new Label(d.time.split(" ")[0], Assets.shared().lblStyle36);
        date.setSize(bgRow.getWidth() / 7, bgRow.getHeight());
        date.setAlignment(Align.center);
        infoGr.addActor(date);
        date.setPosition(0, 0);

        Label time = new Label(d.time.split(" ")[1], Assets.shared().lblStyle36);
        // Every later cell copies date's size, which is one seventh of the bar, so changing date's
        // width changes all the columns.
        time.setSize(date.getWidth(), date.getHeight());
        time.setAlignment(Align.center);
        infoGr.addActor(time);
        time.setPosition(date.getX(Align.right), date.getY());

        Label cuadat = new Label("Xỉu", Assets.shared().lblStyle36);
        // Only cua_dat == 1 shows "Tài"; every other value shows "Xỉu".
        if (d.cua_dat == 1)
            cuadat.setText("Tài");
        else
            cuadat.setText("Xỉu");
        cuadat.setSize(date.getWidth(), date.getHeight());
        cuadat.setAlignment(Align.center);
        infoGr.addActor(cuadat);
        // Each cell starts at the previous cell's right edge, so cell k sits at k times about
        // 228.6 and the seventh cell ends at 1600.
        cuadat.setPosition(time.getX(Align.right), date.getY());

        // Concatenating with an empty string turns the result value into its text.
        Label kq = new Label(d.ketqua + "", Assets.shared().lblStyle36);
        kq.setSize(date.getWidth(), date.getHeight());
        kq.setAlignment(Align.center);
        infoGr.addActor(kq);
        kq.setPosition(cuadat.getX(Align.right), date.getY());

        // The three money columns show GameManager.formatMoney text for moneyCuoc, moneyTralai and
        // moneyAn, in that order. This matches the Đặt, Trả lại and Nhận headers.
        Label dat = new Label(GameManager.formatMoney(d.moneyCuoc), Assets.shared().lblStyle36);
        dat.setSize(date.getWidth(), date.getHeight());
        dat.setAlignment(Align.center);
        infoGr.addActor(dat);
        dat.setPosition(kq.getX(Align.right), date.getY());

        Label tralai = new Label(GameManager.formatMoney(d.moneyTralai), Assets.shared().lblStyle36);
        tralai.setSize(date.getWidth(), date.getHeight());
        tralai.setAlignment(Align.center);
        infoGr.addActor(tralai);
        tralai.setPosition(dat.getX(Align.right), date.getY());

        Label nhan = new Label(GameManager.formatMoney(d.moneyAn), Assets.shared().lblStyle36);
        nhan.setSize(date.getWidth(), date.getHeight());
        nhan.setAlignment(Align.center);
        infoGr.addActor(nhan);
        nhan.setPosition(tralai.getX(Align.right), date.getY());

        // row() before add puts each entry on its own line. Spacing adds 5 above and below.
        table.row();
        table.add(infoGr).space(5, 0, 5, 0);
    }

    /**
     * Removes every row; the headers and scroll pane stay.
     */
    public void removeAll() {
        // Table.clear removes every cell, so the next addInfo starts at the top of the list.
        // Restarting the row index at 0 is up to the caller.
        table.clear();
    }

}
