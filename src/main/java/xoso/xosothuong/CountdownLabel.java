/*
 * Displays an HH:MM:SS countdown in green over a background that ignores touch. setTime loads
 * hours, minutes and seconds and clamps negative values to zero. Each act subtracts the frame time
 * from the seconds, borrows from minutes and hours when seconds drop below zero, and redraws the
 * label.
 */
package xoso.xosothuong;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class CountdownLabel extends Group {
    public int h;
    public int m;
    public float s;
    public Label lblTime;

    public CountdownLabel() {
        Image bg = new Image(Assets.shared().atlasXoso.findRegion("textbox_time"));
        addActor(bg);
        setSize(bg.getWidth(), bg.getHeight());
        setTouchable(Touchable.disabled);

        lblTime = new Label("00:00:00", Assets.shared().lblStyle30Bold);
        lblTime.setColor(Color.GREEN);
        lblTime.setSize(getWidth(), getHeight());
        lblTime.setAlignment(Align.center);
        addActor(lblTime);
    }

    public void setTime(int hours, int minutes, float seconds) {
        this.h = hours >= 0 ? hours : 0;
        this.m = minutes >= 0 ? minutes : 0;
        this.s = seconds >= 0 ? seconds : 0;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        countdown();
    }

    public void countdown() {
        if (h >= 0 && m >= 0 && s >= 0) {
            // The frame time comes from Gdx.graphics.getDeltaTime, not from act's delta parameter.
            s -= Gdx.graphics.getDeltaTime();
            // borrow from minutes and hours; stops at 00:00:00
            if (s < 0) {
                s = 60;
                m -= 1;
                if (m < 0) {
                    m = 59;
                    h -=1;
                    if (h < 0) {
                        h = 0;
                        m = 0;
                        s = 0;
                    }
                }
            }
        }
        setText();
    }

    public void setText() {
        String h = this.h < 10 ? "0" + this.h : "" + this.h;
        String m = this.m < 10 ? "0" + this.m : "" + this.m;
        // Seconds are truncated, not rounded: 9.7 shows as "09".
        int s = (int) this.s;
        String s2 = s < 10 ? "0" + s : "" + s;
        lblTime.setText(h + ":" + m + ":" + s2);
    }
}
