/*
 * A year dropdown for a DatePicker: a box shows the chosen year and opens a scrolling list of two
 * consecutive years. Clicking the box hides the picker's month selector and toggles the list.
 * Clicking a row calls selectnam, which moves the glow to that row, updates the label, closes the
 * list and rebuilds the calendar with the current month and the chosen year. initNam must run
 * before selectnam, because rowNams holds nulls until then.
 */
package xoso.xosothuong.mycalendar;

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

public class YearPicker extends Group {

    DatePicker datePicker;

    public YearPicker(DatePicker datePicker) {
        this.datePicker = datePicker;

        rowNams = new RowNam[2];

        Image bgdate = new Image(Assets.shared().atlasXoso.findRegion("textbox_time"));
        addActor(bgdate);
        setSize(bgdate.getWidth(), bgdate.getHeight());

        Image ic_drop = new Image(Assets.shared().atlasXoso.findRegion("ic_drop"));
        addActor(ic_drop);
        ic_drop.setPosition(bgdate.getX(Align.right) - ic_drop.getWidth() - 5, bgdate.getY(Align.center) - ic_drop.getHeight() / 2);
        ic_drop.setTouchable(Touchable.disabled);

        // Placeholder text until selectnam sets a year.
        lblNam = new Label("0000", Assets.shared().lblStyle30Bold);
        lblNam.setSize(bgdate.getWidth() - ic_drop.getWidth() - 25, bgdate.getHeight());
        lblNam.setAlignment(Align.center);
        addActor(lblNam);
        lblNam.setTouchable(Touchable.disabled);
        lblNam.setPosition(bgdate.getX() + 15, bgdate.getY());

        bgdrop = new Image(new NinePatch(Assets.shared().atlasXoso.findRegion("frame_drop"), 20, 20, 20, 20));
        // Keeps the nine-patch frame's width and sets its height to half the original plus 20.
        bgdrop.setSize(bgdrop.getWidth(), bgdrop.getHeight() / 2 + 20);
        addActor(bgdrop);
        bgdrop.setPosition(getWidth() / 2 - bgdrop.getWidth() / 2, bgdate.getY() - bgdrop.getHeight() - 5);

        glow_pick = new Image(Assets.shared().atlasXoso.findRegion("glow_pick_chonmien"));

        table = new Table();
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        // Only horizontal scrolling is disabled; the pane is inset 10 from the frame and centered
        // on it.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(bgdrop.getWidth() - 10, bgdrop.getHeight() - 10);
        scrollPane.setPosition(bgdrop.getX(Align.center), bgdrop.getY(Align.center), Align.center);
        addActor(scrollPane);

        bgdate.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Closes the month list whenever this list toggles.
                YearPicker.this.datePicker.selectThang.onHide();

                setShowhide();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // ClickListener has no getColor, so this dims the whole picker to half opacity
                // while it is pressed; touchUp restores full opacity.
                getColor().a = 0.5f;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                getColor().a = 1f;
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    public void onShow() {
        scrollPane.setVisible(true);
        bgdrop.setVisible(true);
        isShow = true;
    }

    public void onHide() {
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

    Table table;

    /**
     * One fixed 216 by 61 row per year, with a separator line along its bottom; clicking the row
     * selects its year.
     */
    public class RowNam extends Group {

        public RowNam(int nam) {
            this.nam = nam;

            setSize(216, 61);

            Image line_down = new Image(Assets.shared().atlasXoso.findRegion("line_frame_drop_chonmien"));
            addActor(line_down);
            line_down.setPosition(getWidth() / 2 - line_down.getWidth() / 2, 0);

            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    selectnam(RowNam.this.nam);
                    super.clicked(event, x, y);
                }
            });

            Label lblNam = new Label(nam + "", Assets.shared().lblStyle30Bold);
            addActor(lblNam);
            lblNam.setSize(getWidth(), getHeight());
            lblNam.setAlignment(Align.center);
            lblNam.setPosition(0, 3);
        }

        int nam;
    }

    public int year;
    private ScrollPane scrollPane;
    private RowNam[] rowNams;
    private Image bgdrop, glow_pick;
    public Label lblNam;
    /**
     * False until onShow runs; setShowhide uses it to choose between onShow and onHide.
     */
    public boolean isShow;

    public void initNam(int yearBegin) {
        // Removes earlier rows, so repeated calls replace the list instead of adding to it.
        table.clear();

        RowNam yearRow = new RowNam(yearBegin);
        RowNam yearRow2 = new RowNam(yearBegin + 1);


        table.add(yearRow);
        table.row();

        table.add(yearRow2);

        rowNams[0] = yearRow;
        rowNams[1] = yearRow2;

        // Selecting the first year also closes the list and rebuilds the calendar.
        selectnam(yearBegin);
    }

    public void selectnam(int year) {
        for (int i = 0; i < rowNams.length; i++) {
            // Example: after initNam(Y) the rows hold Y and Y + 1, so selectnam(Y + 1) matches the
            // second row. A year that matches no row keeps the previous year and label.
            if (rowNams[i].nam == year) {

                this.year = year;

                // glow_pick is a single actor, so addActor moves it from the previous row to this
                // one.
                rowNams[i].addActor(glow_pick);
                glow_pick.setPosition(rowNams[i].getWidth() / 2 - glow_pick.getWidth() / 2, rowNams[i].getHeight() - glow_pick.getHeight());

                lblNam.setText(year + "");

                break;
            }
        }

        onHide();

        // Runs whether or not a row matched, so the calendar is rebuilt with whatever this.year
        // holds.
        datePicker.initcalander(1, datePicker.getMonthSelect(), this.year, false);
    }

    public int getYear() {
        return year;
    }
}
