/*
 * A drop-down calendar panel with a month picker and a year picker at the top, a row of seven
 * weekday headers starting with CN, and a grid of 31 day cells beneath them. Dates come in as
 * "yyyy-MM-dd" strings in GMT+07:00 through setCurrentday, setTargetDay or setPreDay. Each of
 * these parses the string into the str_ and int fields, pushes the year and month to the two
 * pickers, and lays out the grid with initcalander. Clicking a day cell moves the shared glow onto
 * that cell and hides the panel. It then rebuilds the date from the day plus the pickers' year and
 * month, and reports it to the DateSelector through setDate and then precessClicked.
 */
package xoso.xosothuong.mycalendar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import onjo.Assets;

import xoso.xosothuong.LotteryResultPanel;

public class DatePicker extends Group {

    /**
     * The seven weekday header labels; the position of lblThu[0] is the origin that initcalander
     * lays the day grid out from.
     */
    Label[] lblThu;
    /**
     * w and h are the cell and column size, set to 70 by 60 in the constructor; they are also the
     * step between grid columns and rows.
     */
    float w = 0;
    float h = 0;
    private CellNgay[] cellNgays;
    public MonthPicker selectThang;
    public YearPicker selectNam;
    DateSelector selectNgayThang;
    public boolean isShow;

    Calendar calendar;

    DateFormat dateFormat;

    /**
     * The currently chosen date, kept twice: the str_ fields hold the zero-padded text parts, and
     * the int fields hold the same values as numbers.
     */
    String str_year;
    String str_month;
    String str_day;
    String str_date;
    int year;
    int month;
    int day;
    /**
     * A single glow image shared by every day cell; selectNgay moves it from cell to cell by
     * re-adding it as a child.
     */
    private Image glow_pick;

    public DatePicker(DateSelector selectNgayThang) {
        this.selectNgayThang = selectNgayThang;
        w = 70;
        h = 60;
        NinePatch npDrop = new NinePatch(Assets.shared().atlasXoso.findRegion("frame_drop_ngaythang"), 50, 50, 50, 50);
        Image bkg = new Image(npDrop);
        // The background is stretched 130 units taller than its nine-patch, and the group takes
        // the stretched size.
        float yAdd = 130f;
        bkg.setSize(bkg.getWidth(), bkg.getHeight() + yAdd);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        bkg.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
         }
        });
        selectThang = new MonthPicker(this);
        selectThang.onHide();
        // The month picker ends 10 units left of the centre and the year picker starts 10 units
        // right of it, both 10 units below the top edge.
        float x = getWidth() / 2 - selectThang.getWidth() - 10;
        float y = getHeight() - selectThang.getHeight() - 10;
        selectThang.setPosition(x, y);
        selectNam = new YearPicker(this);
        selectNam.onHide();
        x = getWidth() / 2 + 10;
        y = selectThang.getY();
        selectNam.setPosition(x, y);
        lblThu = new Label[7];
        for (int i = 0; i < lblThu.length; i++) {
            lblThu[i] = new Label("CN", Assets.shared().lblStyle30Bold);
            lblThu[i].setSize(w, h);
            lblThu[i].setColor(Color.ORANGE);
            addActor(lblThu[i]);
            // Header i sits at x = 25 + 70 * i, so the seventh header is at 445; every header is 1
            // unit below the year picker.
            x = 25+ lblThu[i].getWidth() * i;
            y = selectNam.getY() - lblThu[i].getHeight() - 1;
            lblThu[i].setPosition(x, y);

        }
        lblThu[0].setText("CN");
        lblThu[1].setText("T2");
        lblThu[2].setText("T3");
        lblThu[3].setText("T4");
        lblThu[4].setText("T5");
        lblThu[5].setText("T6");
        lblThu[6].setText("T7");
        // There is one cell per possible day number; all start hidden until initcalander shows the
        // first countDay of them.
        cellNgays = new CellNgay[31];
        for (int i = 0; i < cellNgays.length; i++) {
            cellNgays[i] = new CellNgay(i + 1);
            cellNgays[i].setVisible(false);
            addActor(cellNgays[i]);
        }
        // The pickers are added after the cells so that their drop lists draw over the day grid.
        addActor(selectThang);
        addActor(selectNam);
        // The calendar and the formatter use the same zone, so the fields read back always agree
        // with the formatted strings.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+07:00"));
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
        glow_pick = new Image(Assets.shared().atlasXoso.findRegion("glow_pick_ngaythang"));
        glow_pick.setTouchable(Touchable.disabled);
        glow_pick.setVisible(false);
    }

    /**
     * Shows and positions the cells for the given month and year; the highlighted cell comes from
     * the stored day, month and year fields, not from the day argument.
     */
    public void initcalander(int day, int month, int year, boolean updateDay) {
        glow_pick.setVisible(false);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Setting the day to 1 together with the month keeps a leftover day such as 31 from
        // rolling a short month over into the next when the fields are recomputed.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int countDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK is 1 for Sunday, so position is the column index matching the CN header. For
        // example, a month starting on a Tuesday gives position 2, and its day 6 reaches position
        // 7, which is column 0 of row 1.
        int position = calendar.get(Calendar.DAY_OF_WEEK) -1;
        for (int i = 0; i < cellNgays.length; i++) {
            if (i < countDay) {
                cellNgays[i].setVisible(true);
            } else {
                cellNgays[i].setVisible(false);
            }
            // The glow, hidden at the start of this method, is shown again only when the stored
            // date falls in the month and year being displayed.
            if (i == this.day - 1 && year == this.year && month== this.month) {
                cellNgays[i].selectNgay(this.day, updateDay);
            }
            // column from the weekday, row from the week of the month
            cellNgays[i].setPosition(lblThu[0].getX() + w * (position%7), lblThu[0].getY() - h - h *(position/7));
            position++;
        }
    }

    public void setCurrentday() {
        Date date = new Date();
        String strDate = dateFormat.format(date);
        String[] data = strDate.split("-");
        str_year = data[0];
        str_month = data[1];
        str_day = data[2];
        year = Integer.parseInt(str_year);
        month = Integer.parseInt(str_month);
        day = Integer.parseInt(str_day);
        // MonthPicker.selectThang lays the grid out again using getYearSelect(), which reads
        // selectNam, so the year is handed over before the month.
        selectNam.initNam(year);
        selectThang.selectThang(month);
        initcalander(day, month, year, true);
    }

    /**
     * Expects "yyyy-MM-dd"; a string with fewer than three dash-separated parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public void setTargetDay(String strDate, boolean updateDay) {
        String[] data = strDate.split("-");
        str_year = data[0];
        str_month = data[1];
        str_day = data[2];
        year = Integer.parseInt(str_year);
        month = Integer.parseInt(str_month);
        day = Integer.parseInt(str_day);
        selectNam.initNam(year);
        selectThang.selectThang(month);
        initcalander(day, month, year, updateDay);
    }

    /**
     * The stored value keeps year-month-day order, while the display text reverses it to
     * day-month-year.
     */
    public void setNgayThangNam() {
        str_date = str_year + "-" + str_month + "-" + str_day;
        String strDisplay = str_day + "-" + str_month + "-" + str_year;
        selectNgayThang.setDate(str_date, strDisplay);
    }

    public void setPreDay(String strDate) {
        String[] data = strDate.split("-");
        int yearValue = Integer.parseInt(data[0]);
        int mon = Integer.parseInt(data[1]);
        int date = Integer.parseInt(data[2]);
        calendar.set(Calendar.YEAR, yearValue);
        calendar.set(Calendar.MONTH, mon - 1);
        calendar.set(Calendar.DAY_OF_MONTH, date);
        // Subtracting one day through the calendar crosses boundaries: the first of a month
        // becomes the last day of the month before, and the first of January moves back into the
        // previous year.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date preDate = calendar.getTime();
        String strDate1 = dateFormat.format(preDate);
        String[] data1 = strDate1.split("-");
        str_year = data1[0];
        str_month = data1[1];
        str_day = data1[2];
        year = Integer.parseInt(str_year);
        month = Integer.parseInt(str_month);
        day = Integer.parseInt(str_day);
        selectNam.initNam(year);
        selectThang.selectThang(month);
        initcalander(day, month, year, true);
    }

    /**
     * One tappable day number; its position is assigned by initcalander.
     */
    public class CellNgay extends Group {

        public CellNgay(final int dayNumber) {
            setSize(w, h);
            Label label = new Label("" + dayNumber, Assets.shared().lblStyle30Bold);
            label.setSize(w, h);
            label.setPosition(0, 0);
            addActor(label);
            label.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    selectNgay(dayNumber, true);
                    super.clicked(event, x, y);
                }
            });

        }

        public void selectNgay(int dayNumber, boolean updateDay) {
            // Re-adding the glow detaches it from whichever cell held it before.
            addActor(glow_pick);
            glow_pick.setVisible(true);
            // Two-digit day numbers shift the glow 17 units instead of 10, and the glow is raised
            // 5 units above the cell's top edge.
            glow_pick.setPosition(- glow_pick.getWidth()/2 + (dayNumber > 9?17:10),
                    getHeight() - glow_pick.getHeight() + 5);

            if (updateDay) {
                // The panel hides first; then the date is rebuilt from the clicked day and the
                // pickers' current year and month, and setDate runs before precessClicked, so the
                // selector already holds the new value when it handles the click.
                onHide();
                day = dayNumber;
                str_day = (day < 10?"0":"") + day;
                year = selectNam.getYear();
                str_year = year+"";
                month = selectThang.getMonth();
                str_month = selectThang.getStrMonth();
                setNgayThangNam();
                selectNgayThang.precessClicked();
            }
        }

    }

    public void onShow() {
        this.setVisible(true);
        isShow = true;
        // Re-syncs the panel to the selector's current value without reporting a selection,
        // because updateDay is false.
        setTargetDay(selectNgayThang.getDateSelect(), false);
        // Each toFront call places its actor above the ones before it, so the final order from
        // bottom to top is bgHide, the selectTinh group, the selector, and then this panel.
        LotteryResultPanel.bgHide.toFront();
        if (selectNgayThang.selectTinh != null) {
            selectNgayThang.selectTinh.toFront();
        }
        selectNgayThang.toFront();
        this.toFront();
        LotteryResultPanel.bgHide.setVisible(true);
    }

    public void onHide() {
        setVisible(false);
        isShow = false;
        if (LotteryResultPanel.bgHide != null) {
            LotteryResultPanel.bgHide.setVisible(false);
        }
    }

    public void setShowhide() {
        if (!isShow) {
            onShow();
        } else {
            onHide();
        }
    }

    /**
     * These read the pickers, which can differ from the stored month and year after the user has
     * browsed without picking a day.
     */
    public int getMonthSelect() {
       return selectThang.getMonth();
    }

    public int getYearSelect() {
        return selectNam.getYear();
    }

}
