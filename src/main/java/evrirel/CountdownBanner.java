/*
 * A non-interactive banner that shows a text label followed by a CountdownGroup over a stretched
 * background, and hides itself whenever no countdown runs. setRun starts or stops it, act counts
 * elapsed seconds against the requested duration, and setText replaces the label and moves the
 * countdown to sit just after the new text.
 */
package evrirel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.CountdownGroup;
import onjo.Assets;

public class CountdownBanner extends Group {
    public float dura = 0;
    private int time_run = 20;
    private boolean isRun = false;
    private Image bg = new Image(Assets.shared().atlasMain.findRegion("bgText_action"));
    private CountdownGroup countDown;
    private Label text;

    public CountdownBanner() {
        bg.setSize(bg.getWidth() * 2.2f, bg.getHeight() * 1.5f);
        addActor(bg);
        setTouchable(Touchable.disabled);
        setSize(bg.getWidth(), bg.getHeight());
        countDown = new CountdownGroup(60, getHeight(), Assets.shared().lblStyle64Bold);
        countDown.setPosition((getWidth() / 2) + 70, 0);
        countDown.setType(1);
        addActor(countDown);

        text = new Label("Xin Chờ:", Assets.shared().lblStyle64Bold);
        text.setColor(Color.ORANGE);
        text.setSize(bg.getWidth() - 60, bg.getHeight());
        text.setTouchable(Touchable.disabled);
        text.setAlignment(Align.center);
        addActor(text);

        text.setPosition(bg.getX() + 30, bg.getY());
        text.layout();
        // Places the countdown 10 px after the last glyph of the centred text. With text x 30,
        // width 500 and glyph width 200, the text spans 180 to 380, so the countdown lands at 390.
        // layout() must run first so that the glyph width matches the current string.
        countDown.setX(text.getX() + text.getGlyphLayout().width + (text.getWidth() - text.getGlyphLayout().width) / 2 + 10);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // While inactive, each frame re-applies setRun(0), which keeps the banner hidden and the
        // countdown at 0.
        if (isRun) {
            dura += delta;
            if (dura > time_run) {
                setRun(0);
            }
        } else {
            setRun(0);
        }
    }

    /**
     * A positive time shows the banner for that many seconds, and zero or less hides it. For
     * example, setRun(5) shows it, and it hides again once dura passes 5.
     */
    public void setRun(int time) {
        if (time > 0) {
            countDown.setCountDown(time);
            isRun = true;
        } else {
            isRun = false;
        }
        setVisible(isRun);
        dura = 0;
        time_run = time;
        countDown.setCountDown(time);
    }

    public void setText(String s) {
        text.setText(s + ": ");
        text.layout();
        countDown.setX(text.getX() + text.getGlyphLayout().width + (text.getWidth() - text.getGlyphLayout().width) / 2 + 10);
    }
}
