/*
 * Builds a tappable date field from a background image, a drop icon and a centered label, with a
 * DatePicker placed beneath it that a tap on the background toggles. The show, hide and
 * day-setting methods pass straight through to that picker. A tap first closes a linked
 * ProvinceSelector, so the two dropdowns are never open together. setDate keeps two date strings,
 * one returned to callers and one shown on the label.
 */
package xoso.xosothuong.mycalendar;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

import xoso.xosothuong.ProvinceSelector;

/**
 * Date field with a dropdown calendar below it. Subclasses supply precessClicked.
 */
public abstract class DateSelector extends Group {

    /**
     * An optional link; while it is null, a tap only toggles the calendar.
     */
    public void setSelectTinh(ProvinceSelector selectTinh) {
        this.selectTinh = selectTinh;
    }

    public ProvinceSelector selectTinh;

    public DateSelector() {

        // The background sets the group's size, and every other child is placed relative to it.
        Image bgdate = new Image(Assets.shared().atlasXoso.findRegion("textbox_ngaythang"));
        addActor(bgdate);
        setSize(bgdate.getWidth(), bgdate.getHeight());

        Image ic_drop = new Image(Assets.shared().atlasXoso.findRegion("ic_drop"));
        addActor(ic_drop);
        // The icon sits 10 units in from the right edge, vertically centered, and ignores touches
        // so that taps reach the background.
        ic_drop.setPosition(bgdate.getX(Align.right) - ic_drop.getWidth() - 10, bgdate.getY(Align.center) - ic_drop.getHeight() / 2);
        ic_drop.setTouchable(Touchable.disabled);

        lblNgay = new Label("22-06-2022", Assets.shared().lblStyle30Bold);
        // The width leaves room for the icon plus 25 units of padding, and the label starts 15
        // units in from the left; its initial text shows until setDate replaces it.
        lblNgay.setSize(bgdate.getWidth() - ic_drop.getWidth() - 25, bgdate.getHeight());
        lblNgay.setAlignment(Align.center);
        addActor(lblNgay);
        lblNgay.setTouchable(Touchable.disabled);
        lblNgay.setPosition(bgdate.getX() + 15, bgdate.getY());

        datePicker = new DatePicker(this);
        // The calendar starts hidden and sits under the field at negative y.
        datePicker.onHide();
        addActor(datePicker);
        // Centered horizontally under the field with a 15-unit gap, so a picker 300 high sits at y
        // = -315.
        datePicker.setPosition(bgdate.getX(Align.center) - datePicker.getWidth() / 2, -datePicker.getHeight() - 15);

        bgdate.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Closes the province selector first, if one is set, so both dropdowns never show
                // together.
                if (DateSelector.this.selectTinh != null) {
                    DateSelector.this.selectTinh.onHide();
                }

                setShowhide();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Dims the whole field while pressed.
                getColor().a = 0.5f;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Opacity is restored on every release, whether or not the release counts as a
                // click.
                getColor().a = 1f;
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    private DatePicker datePicker;
    public Label lblNgay;

    /**
     * The label shows the second string; getDateSelect returns the first. Both return null until
     * this is called.
     */
    public void setDate(String str_Date, String str_date2) {
        this.str_date = str_Date;
        this.str_date2 = str_date2;

        lblNgay.setText(str_date2);
    }

    public String getDateSelect() {
        return str_date;
    }

    public String getDateSelect2() {
        return str_date2;
    }

    private String str_date;
    private String str_date2;

    public abstract void precessClicked();

    /**
     * Both values go to the picker unchanged.
     */
    public void setTargetDay(String ngay, boolean showPre) {
        datePicker.setTargetDay(ngay, showPre);
    }

    public void setPreDay(String preDay) {
        datePicker.setPreDay(preDay);
    }

    public void onShow() {
        datePicker.onShow();
    }

    public void onHide() {
        datePicker.onHide();
    }

    public void setShowhide() {
        datePicker.setShowhide();
    }
}
