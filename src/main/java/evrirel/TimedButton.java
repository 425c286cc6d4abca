/*
 * An abstract button that can run a timed radial progress ring over its image, where a click calls
 * the subclass's click(). setActive(n) starts an n-second run and act fills the ring as time
 * passes. When the time is up, act notifies the DiscardTableScreen through hetGioBaoXam and then
 * switches the button off with setDeActive.
 */
package evrirel;

import brasazo.RadialProgress;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import onjo.Assets;

import xoso.DiscardTableScreen;

public abstract class TimedButton extends Group {
    private int time;
    private int timeAll;
    private float dura = 0;
    private boolean isActive;
    /**
     * The group takes its size from this ring, so the button image is laid out centred inside it.
     */
    private RadialProgress progress = new RadialProgress(Assets.shared().atlasMain.findRegion("timebaoxam"), new PolygonSpriteBatch());
    private Image image;

    public int getTime() {
        return time;
    }

    /**
     * Stores time and also restarts the elapsed-time counter at zero.
     */
    public void setTime(int time) {
        dura = 0;
        this.time = time;
    }

    public int getTimeAll() {
        return timeAll;
    }

    public void setTimeAll(int timeAll) {
        this.timeAll = timeAll;
    }

    private DiscardTableScreen xamStage;

    public TimedButton(DiscardTableScreen baoxam) {
        setSize(progress.getWidth(), progress.getHeight());
        image = new Image(Assets.shared().atlasMain.findRegion("btn_baosam"));
        // The image is centred with a 3 px right and 5 px down nudge. Both children ignore
        // touches, so the group's own click listener receives them.
        image.setPosition(getWidth() / 2 - image.getWidth() / 2 + 3, getHeight() / 2 - image.getHeight() / 2 - 5);
        image.setTouchable(Touchable.disabled);
        progress.setTouchable(Touchable.disabled);
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(image);
        addActor(progress);
        xamStage = baoxam;
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                click();
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isActive) {
            dura += delta;
            if (dura < timeAll) {
                // The ring shows elapsed time over total time, times 100. With timeAll 10 and dura
                // 2.5, it shows 25.
                float f = timeAll == 0 ? 1 : 100 * dura / timeAll;
                progress.setPercentage(f);
            } else {
                xamStage.hetGioBaoXam();
                setDeActive();
            }
        } else {
            // Holding dura at 0 while inactive makes every activation start from an empty ring.
            dura = 0;
        }
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(int tme) {
        timeAll = tme;
        dura = 0;
        isActive = true;
        progress.setVisible(true);
        // toFront draws the running button above its siblings.
        toFront();
    }

    public void setDeActive() {
        progress.setPercentage(0);
        isActive = false;
        progress.setVisible(false);
    }

    public abstract void click();
}
