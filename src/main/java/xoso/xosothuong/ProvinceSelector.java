/*
 * Drives a province dropdown: tapping the box toggles a scrolling list of rows, and picking a row
 * moves the highlight, shows its name in the box and closes the list. Rows are filled by one of
 * three packet readers, which parse on the calling thread, sort by province type and then post a
 * table rebuild that also selects the first row. Rows built from odds data publish the choice to
 * LotteryResultPanel and RequestSender, while rows built from result data pass their text to
 * bangKQ. Opening and closing also show or hide the shared LotteryResultPanel.bgHide overlay and
 * bring the optional DateSelector forward.
 */
package xoso.xosothuong;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import onjo.Assets;
import onjo.Packet;
import onjo.RequestSender;

import xoso.OddsInfo;
import xoso.xosothuong.mycalendar.DatePicker;
import xoso.xosothuong.mycalendar.DateSelector;
import xoso.xosothuong.mycalendar.ProvinceResult;

/**
 * Dropdown that lists provinces from a packet in a scrolling table and shows the chosen name in
 * the box. Each row wraps either odds data or result data, never both.
 */
public abstract class ProvinceSelector extends Group {
    /**
     * True while the list is open. setShowhide toggles on it.
     */
    public boolean isShow;
    private Image bgdrop;
    /**
     * One highlight shared by all rows. It has no parent until the first selection.
     */
    private Image glow_pick;
    private Table table;
    /**
     * The rows in sorted order. Each reader clears and refills it, then posts the table rebuild.
     */
    public ArrayList<RowTinh> listTinh = new ArrayList<RowTinh>();
    private ScrollPane scrollPane;
    /**
     * Orders rows built from odds data by typeTinh. Types are read as single bytes, so the
     * subtraction stays small and cannot overflow.
     */
    Comparator<RowTinh> sort_Tinh = new Comparator<RowTinh>() {
        @Override
        public int compare(RowTinh arg0, RowTinh arg1) {
            return arg0.heSoXSThuong.typeTinh - arg1.heSoXSThuong.typeTinh;
        }
    };
    /**
     * Same ordering for rows built from result data. Using it on odds rows would hit a null
     * lskqxsThuong.
     */
    Comparator<RowTinh> sort_TinhKQ = new Comparator<RowTinh>() {
        @Override
        public int compare(RowTinh arg0, RowTinh arg1) {
            return arg0.lskqxsThuong.typeTinh - arg1.lskqxsThuong.typeTinh;
        }
    };
    private Label lblTinh;
    /**
     * Table index of the last row the user clicked, which picks the scroll position on open and
     * close. The automatic first-row selection after a reload leaves it unchanged, so it starts at
     * 0 and otherwise keeps its earlier value.
     */
    public int index_tinh;
    /**
     * Set from outside. selectTinhKQ passes it the picked row's type and result text.
     */
    public ResultBoard bangKQ;
    /**
     * Optional. When set, it is hidden each time the box is tapped and raised above the overlay
     * when the list opens.
     */
    private DateSelector selectNgayThang;

    public void setSelectNgayThang(DateSelector selectNgayThang) {
        this.selectNgayThang = selectNgayThang;
    }

    public ProvinceSelector() {
        Image bg = new Image(Assets.shared().atlasXoso.findRegion("textbox_ngaythang"));
        addActor(bg);
        // The group takes the box's size. The list frame hangs below it, outside those bounds.
        setSize(bg.getWidth(), bg.getHeight());

        Image ic_drop = new Image(Assets.shared().atlasXoso.findRegion("ic_drop"));
        addActor(ic_drop);
        // getX(16) is the right edge of the box, so the arrow sits 10px inside it and is centred
        // vertically.
        ic_drop.setPosition(bg.getX(16) - ic_drop.getWidth() - 10, bg.getY(1) - ic_drop.getHeight()/2);
        // The arrow ignores touches, so taps on it reach the box image underneath, which holds the
        // listener.
        ic_drop.setTouchable(Touchable.disabled);

        // Dashes show until a row is selected.
        lblTinh = new Label("-------", Assets.shared().lblStyle30Bold);
        lblTinh.setSize(bg.getWidth() - ic_drop.getWidth() - 15, bg.getHeight());
        // Alignment 1 is Align.center.
        lblTinh.setAlignment(1);
        addActor(lblTinh);
        lblTinh.setTouchable(Touchable.disabled);
        // The label starts 15 in from the left and ends at the box width minus the arrow width.
        lblTinh.setPosition(bg.getX() + 15, bg.getY());

        // The nine-patch keeps 20px corners while the frame is stretched to 1.2 times its height.
        bgdrop = new Image(new NinePatch(Assets.shared().atlasXoso.findRegion("frame_drop"), 20, 20, 20, 20));
        bgdrop.setSize(bgdrop.getWidth(), bgdrop.getHeight() * 1.2f);
        addActor(bgdrop);
        // The frame is centred horizontally under the box with a 5px gap, so its y is negative.
        bgdrop.setPosition(getWidth()/2 - bgdrop.getWidth()/2, bg.getY() - bgdrop.getHeight() - 5);

        glow_pick = new Image(Assets.shared().atlasXoso.findRegion("glow_pick_chonmien"));

        table = new Table();
        // Top alignment keeps a short list against the top of the pane.
        table.align(Align.top);

        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        // Inset by 10, which leaves a 5px margin on each side once centred on the frame.
        scrollPane.setSize(bgdrop.getWidth() - 10, bgdrop.getHeight() - 10);
        scrollPane.setPosition(bgdrop.getX(1), bgdrop.getY(1), Align.center);
        // The pane is a direct child of this group and is shown and hidden together with the frame
        // in onShow and onHide.
        addActor(scrollPane);

        bg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // The date selector is closed whether the list is about to open or close.
                if(selectNgayThang != null) selectNgayThang.onHide();
                setShowhide();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Dims the whole dropdown while pressed. touchUp restores full opacity.
                getColor().a = .5f;
                // super.touchDown still decides whether the release reaches this listener.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                getColor().a = 1;
                super.touchUp(event, x, y, pointer, button);
            }
        });

        // Starts closed. bgHide may not exist yet, which is why onHide checks it for null.
        onHide();
    }

    public void onShow() {
        // Rows 0-2 open at the top, rows 3-4 at the middle, and later rows at the bottom, so the
        // selected row is near the view.
        if(index_tinh < 3) {
            scrollPane.setScrollPercentY(0);
        } else if(index_tinh < 5) {
            // For example, after row 4 was clicked, index_tinh is 4, so the list opens scrolled
            // halfway.
            scrollPane.setScrollPercentY(.5f);
        } else {
            scrollPane.setScrollPercentY(1);
        }

        scrollPane.setVisible(true);
        bgdrop.setVisible(true);

        isShow = true;

        // The overlay is raised first and this dropdown last, so the list draws above the overlay
        // and the date picker. bgHide must be non-null here.
        LotteryResultPanel.bgHide.toFront();
        if(selectNgayThang != null) selectNgayThang.toFront();
        toFront();

        LotteryResultPanel.bgHide.setVisible(true);
    }

    public void onHide() {
        // Scroll is reset on close too, so the next open starts at the selected row's region.
        if(index_tinh < 3) {
            scrollPane.setScrollPercentY(0);
        } else if(index_tinh < 5) {
            scrollPane.setScrollPercentY(.5f);
        } else {
            scrollPane.setScrollPercentY(1);
        }

        scrollPane.setVisible(false);
        bgdrop.setVisible(false);

        isShow = false;

        if(LotteryResultPanel.bgHide != null) LotteryResultPanel.bgHide.setVisible(false);
    }

    /**
     * One 216x61 list row. The constructor used decides which data field is non-null, which select
     * method its click calls and which comparator may sort it.
     */
    public class RowTinh extends Group {
        public HeSoXSThuong heSoXSThuong;
        /**
         * The table position, written when the table is rebuilt. It is 0 until then.
         */
        public int index;
        public ProvinceResult lskqxsThuong;

        public RowTinh(HeSoXSThuong heSoXSThuong) {
            // Only this field is set, so lskqxsThuong stays null for odds rows.
            this.heSoXSThuong = heSoXSThuong;
            setSize(216, 61);
            Image line_drop = new Image(Assets.shared().atlasXoso.findRegion("line_frame_drop_chonmien"));
            addActor(line_drop);
            // The divider is centred along the row's bottom edge.
            line_drop.setPosition(getWidth()/2 - line_drop.getWidth()/2, 0);

            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The index is stored after selectTinh runs, so the next open scrolls toward
                    // this row.
                    selectTinh(RowTinh.this);
                    index_tinh = index;
                    super.clicked(event, x, y);
                }
            });

            Label lblTen = new Label(this.heSoXSThuong.tenTinh, Assets.shared().lblStyle30Bold);
            addActor(lblTen);
            lblTen.setSize(getWidth() - 40, getHeight());
            lblTen.setAlignment(1);
            // Width 216 - 40 = 176 starting at x 30 leaves a 10 margin on the right, and the text
            // is raised by 3.
            lblTen.setPosition(30, 3);
            // Types 0, 1 and 2 map to white, green and yellow. Any other type keeps the style's
            // color.
            if(this.heSoXSThuong.typeTinh == 0) lblTen.setColor(Color.WHITE);
            else if(this.heSoXSThuong.typeTinh == 1) lblTen.setColor(Color.GREEN);
            else if(this.heSoXSThuong.typeTinh == 2) lblTen.setColor(Color.YELLOW);
        }

        public RowTinh(ProvinceResult lskqxsThuong) {
            this.lskqxsThuong = lskqxsThuong;
            setSize(216, 61);
            Image line_drop = new Image(Assets.shared().atlasXoso.findRegion("line_frame_drop_chonmien"));
            addActor(line_drop);
            line_drop.setPosition(getWidth()/2 - line_drop.getWidth()/2, 0);

            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Result rows call selectTinhKQ, which changes only the box, the highlight and
                    // bangKQ.
                    selectTinhKQ(RowTinh.this);
                    index_tinh = index;
                    super.clicked(event, x, y);
                }
            });

            // Same layout as the odds row, with the name taken from the result data.
            Label lblTen = new Label(this.lskqxsThuong.tenTinh, Assets.shared().lblStyle30Bold);
            addActor(lblTen);
            lblTen.setSize(getWidth() - 40, getHeight());
            lblTen.setAlignment(1);
            lblTen.setPosition(30, 3);
            if(this.lskqxsThuong.typeTinh == 0) lblTen.setColor(Color.WHITE);
            else if(this.lskqxsThuong.typeTinh == 1) lblTen.setColor(Color.GREEN);
            else if(this.lskqxsThuong.typeTinh == 2) lblTen.setColor(Color.YELLOW);
        }
    }

    public void setShowhide() {
        if(!isShow) {
            onShow();
        } else {
            onHide();
        }
    }

    /**
     * Clicks from odds rows land here. It closes the list itself, so the row click needs no extra
     * hide.
     */
    public void selectTinh(RowTinh row) {
        // An actor has only one parent, so adding the glow here removes it from the previously
        // selected row.
        row.addActor(glow_pick);
        // The glow sits centred at the top edge of the chosen row.
        glow_pick.setPosition(row.getWidth()/2 - glow_pick.getWidth()/2, row.getHeight() - glow_pick.getHeight());
        // A row built from result data would hit a null heSoXSThuong here.
        lblTinh.setText(row.heSoXSThuong.tenTinh);
        // Shared static selection that other screens read, set before the change event fires.
        LotteryResultPanel.heSoXSThuong = row.heSoXSThuong;
        // The province code goes to RequestSender on every selection, including the automatic one
        // after each reload.
        RequestSender.onChonTinhXSThuong(row.heSoXSThuong.maTinh);
        onHide();
    }

    public void selectTinhKQ(RowTinh row) {
        row.addActor(glow_pick);
        glow_pick.setPosition(row.getWidth()/2 - glow_pick.getWidth()/2, row.getHeight() - glow_pick.getHeight());
        lblTinh.setText(row.lskqxsThuong.tenTinh);
        // Without a result table, only the label and glow change.
        if(bangKQ != null) bangKQ.setKQ(row.lskqxsThuong.typeTinh, row.lskqxsThuong.kq);
        onHide();
    }

    public abstract void precessClicked();

    public void initTinh(Packet packet) {
        try {
            // province count, then per province: code, name, type and its odds table
            byte loai = packet.reader().readByte();

            // The table keeps showing the old rows until the posted rebuild clears it.
            listTinh.clear();
            // A count byte above 127 reads as negative and yields an empty list.
            for(int i = 0; i < loai; i++) {
                HeSoXSThuong heSoXSThuong = new HeSoXSThuong();
                heSoXSThuong.maTinh = packet.reader().readUTF();
                heSoXSThuong.tenTinh = packet.reader().readUTF();
                heSoXSThuong.typeTinh = packet.reader().readByte();
                byte heso = packet.reader().readByte();
                // Slots are indexed by odds type. With a negative count, the array is empty and no
                // entries are read. Example: count 3 with types 0, 2, 2 leaves slot 1 null and
                // keeps the last entry in slot 2. Out-of-range types are read and dropped.
                OddsInfo[] oddsInfo = new OddsInfo[Math.max(heso, 0)];
                // A count of 0 gives an empty odds array and reads nothing more for that province.
                for(int j = 0; j < heso; j++) {
                    byte type = packet.reader().readByte();
                    OddsInfo info = new OddsInfo();
                    // Each odds entry reads a type byte, then hsCuoc, then hsWin, and the order
                    // must match the sender.
                    info.hsCuoc = packet.reader().readInt();
                    info.hsWin = packet.reader().readDouble();
                    if(type >= 0 && type < oddsInfo.length) oddsInfo[type] = info;
                }
                heSoXSThuong.heSo = oddsInfo;
                RowTinh r = new RowTinh(heSoXSThuong);
                listTinh.add(r);
            }

            // The sort is stable, so provinces of the same type keep their packet order.
            Collections.sort(listTinh, sort_Tinh);

            // rebuild the rows on the render thread and select the first one
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // Clearing first removes the old rows, so a reload never shows duplicates.
                    table.clear();
                    for(int i = 0; i < listTinh.size(); i++) {
                        table.add(listTinh.get(i));
                        // Indices follow the sorted order, so index 0 is the first row of the
                        // lowest type.
                        listTinh.get(i).index = i;
                        table.row();
                    }
                    // An empty packet clears the table and leaves the box label and the shared
                    // selection as they were.
                    if(!listTinh.isEmpty()) selectTinh(listTinh.get(0));
                }
            });
        } catch (IOException e) {
            // On a read failure the error is printed and no rebuild is posted. The table keeps its
            // old rows, while listTinh may hold only part of the new ones.
            e.printStackTrace();
        }
    }

    public void initTinhKQ(Packet packet) {
        try {
            // province count, then per province: type, name and result text
            byte loai = packet.reader().readByte();

            listTinh.clear();
            for(int i = 0; i < loai; i++) {
                ProvinceResult lskqxsThuong = new ProvinceResult();
                // This layout has no province code or odds data, so these rows cannot be passed to
                // selectTinh.
                lskqxsThuong.typeTinh = packet.reader().readByte();
                lskqxsThuong.tenTinh = packet.reader().readUTF();
                lskqxsThuong.kq = packet.reader().readUTF();
                RowTinh r = new RowTinh(lskqxsThuong);
                listTinh.add(r);
            }

            Collections.sort(listTinh, sort_TinhKQ);

            // Rows are rebuilt on the render thread, and the first one is shown in the result
            // table.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    table.clear();
                    for(int i = 0; i < listTinh.size(); i++) {
                        table.add(listTinh.get(i));
                        listTinh.get(i).index = i;
                        table.row();
                    }
                    if(!listTinh.isEmpty()) selectTinhKQ(listTinh.get(0));
                }
            });
        } catch (IOException e) {
            // Failures are handled as in initTinh.
            e.printStackTrace();
        }
    }

    /**
     * Reads the same packet layout as initTinh and performs the same steps.
     */
    public void initTinhChonNgay(Packet packet) {
        try {
            byte loai = packet.reader().readByte();

            listTinh.clear();
            for(int i = 0; i < loai; i++) {
                HeSoXSThuong heSoXSThuong = new HeSoXSThuong();
                heSoXSThuong.maTinh = packet.reader().readUTF();
                heSoXSThuong.tenTinh = packet.reader().readUTF();
                heSoXSThuong.typeTinh = packet.reader().readByte();
                byte heso = packet.reader().readByte();
                OddsInfo[] oddsInfo = new OddsInfo[Math.max(heso, 0)];
                for(int j = 0; j < heso; j++) {
                    byte type = packet.reader().readByte();
                    OddsInfo info = new OddsInfo();
                    info.hsCuoc = packet.reader().readInt();
                    info.hsWin = packet.reader().readDouble();
                    if(type >= 0 && type < oddsInfo.length) oddsInfo[type] = info;
                }
                heSoXSThuong.heSo = oddsInfo;
                RowTinh r = new RowTinh(heSoXSThuong);
                listTinh.add(r);
            }

            Collections.sort(listTinh, sort_Tinh);

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    table.clear();
                    for(int i = 0; i < listTinh.size(); i++) {
                        table.add(listTinh.get(i));
                        listTinh.get(i).index = i;
                        table.row();
                    }
                    // As in initTinh, this first selection also sets
                    // LotteryResultPanel.heSoXSThuong and calls RequestSender.
                    if(!listTinh.isEmpty()) selectTinh(listTinh.get(0));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
