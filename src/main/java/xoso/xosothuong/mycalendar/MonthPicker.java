/*
 * A drop-down for choosing a month from 1 to 12, owned by a DatePicker. Tapping the text box
 * closes the year picker's list and toggles this picker's list of twelve RowThang rows. Picking a
 * row calls selectThang, which moves the shared glow, updates the label, closes the list and has
 * the DatePicker lay out its day grid for that month with the year picker's year. The list's
 * scroll position snaps to one of three stops chosen from the current month.
 */
package xoso.xosothuong.mycalendar;

import com.badlogic.gdx.Gdx;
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

import onjo.Assets;

public class MonthPicker extends Group {
    public Label lblThang;
    DatePicker datePicker;
    private Image bgdrop;
    private Table table;
    private RowThang rowThangs[];
    private ScrollPane scrollPane;
    /**
     * The month number from 1 to 12 that selectThang last set; it is 0 until then, and 0 places
     * the list at the top stop.
     */
    private int month;
    public boolean isShow;
    private Image glow_pick;

    public MonthPicker(DatePicker datePicker) {
        this.datePicker = datePicker;
        rowThangs = new RowThang[12];
        Image bgRectThang = new Image(Assets.shared().atlasXoso.findRegion("textbox_time"));
        addActor(bgRectThang);
        setSize(bgRectThang.getWidth(), bgRectThang.getHeight());
        Image drop = new Image(Assets.shared().atlasXoso.findRegion("ic_drop"));
        addActor(drop);
        drop.setPosition(bgRectThang.getX(Align.right) - drop.getWidth() - 5, bgRectThang.getY(Align.center) - drop.getHeight() / 2);
        drop.setTouchable(Touchable.disabled);
        lblThang = new Label("Tháng 0", Assets.shared().lblStyle30Bold);
        float wlbl = bgRectThang.getWidth() - drop.getWidth() - 25;
        float hlbl = bgRectThang.getHeight();
        lblThang.setSize(wlbl, hlbl);
        lblThang.setAlignment(Align.center);
        addActor(lblThang);
        lblThang.setTouchable(Touchable.disabled);
        lblThang.setPosition(bgRectThang.getX() + 15, bgRectThang.getY());
        this.bgdrop = new Image(new NinePatch(Assets.shared().atlasXoso.findRegion("frame_drop"), 20, 20, 20, 20));
        // The list frame is made 20% taller and sits 5 units below the text box; the scroll pane
        // is 10 units smaller in both directions and centred inside it.
        this.bgdrop.setSize(bgdrop.getWidth(), bgdrop.getHeight() * 1.2f);
        addActor(bgdrop);
        bgdrop.setPosition(getWidth() / 2 - bgdrop.getWidth() / 2, bgRectThang.getY() - bgdrop.getHeight() - 5);
        // A single glow image that selectThang moves between rows.
        glow_pick = new Image(Assets.shared().atlasXoso.findRegion("glow_pick_chonmien"));
        table = new Table();
        table.align(Align.top);
        for (int i = 0; i < 12; i++) {
            final RowThang rowThang = new RowThang(i + 1);
            table.add(rowThang);
            table.row();
            rowThangs[i] = rowThang;
        }
        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        float w = bgdrop.getWidth() - 10;
        float h = bgdrop.getHeight() - 10;
        scrollPane.setSize(w, h);
        scrollPane.setPosition(bgdrop.getX(Align.center), bgdrop.getY(Align.center), Align.center);
        addActor(scrollPane);
        bgRectThang.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The year picker's list is closed first, so at most one of the two drop lists is
                // open after a tap.
                datePicker.selectNam.onHide();
                setShowhide();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // getColor here belongs to the picker group, so the whole picker dims to half
                // opacity while it is pressed and returns to full opacity on release.
                getColor().a =.5f;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                getColor().a =1;
                super.touchUp(event, x, y, pointer, button);
            }
        });

    }

    public void onShow() {
        scrollPane.setVisible(true);
        bgdrop.setVisible(true);
        isShow = true;
        // The scroll position is applied on the render thread before the next frame rather than
        // straight away, after the pane has been made visible.
        moveCurrentMonth();
    }

    public void onHide() {
        // Months 1 to 4 scroll to the top, 5 to 8 to the middle, and 9 to 12 to the bottom; for
        // example, month 7 gives 0.5.
        if (month <= 4) {
            scrollPane.setScrollPercentY(0);
        } else if (month <= 8) {
            scrollPane.setScrollPercentY(0.5f);
        } else {
            scrollPane.setScrollPercentY(1f);
        }
        scrollPane.setVisible(false);
        bgdrop.setVisible(false);
        isShow = false;
    }

    public void setShowhide() {
        if (!isShow) {
            onShow();
        } else {
            onHide();
        }
    }

    /**
     * month must be between 1 and 12, or the row lookup throws ArrayIndexOutOfBoundsException.
     */
    public void selectThang(int month) {
        this.month = month;
        rowThangs[month - 1].addActor(glow_pick);
        float x = rowThangs[month - 1].getWidth() / 2 - glow_pick.getWidth() / 2;
        float y = rowThangs[month - 1].getHeight() - glow_pick.getHeight();
        glow_pick.setPosition(x, y);
        lblThang.setText("Tháng " + month);
        onHide();
        // The grid is laid out again with updateDay false, so no selection is reported; the day
        // glow shows only if this month and year match the date stored in the DatePicker.
        datePicker.initcalander(1, this.month, datePicker.getYearSelect(), false);
    }

    public void moveCurrentMonth() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (month <= 4) {
                    scrollPane.setScrollPercentY(0);
                } else if (month <= 8) {
                    scrollPane.setScrollPercentY(0.5f);
                } else {
                    scrollPane.setScrollPercentY(1f);
                }
            }
        });
    }

    public int getMonth() {
        return month;
    }

    /**
     * Pads to two digits so the result fits the "yyyy-MM-dd" string the DatePicker builds: 3 gives
     * "03" and 11 gives "11".
     */
    public String getStrMonth() {
        String str = "";
        if (month < 10) {
            str = "0" + month;
        } else {
            str += month;
        }
        return str;
    }


    /**
     * One 216 by 61 row of the month list, with a separator line along its bottom edge and its
     * label inset 30 units from the left.
     */
    public class RowThang extends Group {


        public RowThang(final int th) {
            setSize(216, 61);
            Image grayLine = new Image(Assets.shared().atlasXoso.findRegion("line_frame_drop_chonmien"));
            addActor(grayLine);
            grayLine.setPosition(getWidth() / 2 - grayLine.getWidth() / 2, 0);
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A tap anywhere in the row selects its month, which also closes the list.
                    selectThang(th);
                    super.clicked(event, x, y);
                }
            });
            Label label = new Label("Tháng " + th, Assets.shared().lblStyle30Bold);
            addActor(label);
            label.setSize(getWidth() - 40, getHeight());
            label.setAlignment(Align.left);
            label.setPosition(30, 3);
        }
    }


}
