/*
 * Plays the looping xx1 atlas frames at 0.3 s each, with each instance started index frames ahead
 * so several instances run out of step. act advances the clock unless pause is set, and the
 * current frame is drawn at (0,0) after the children, over them.
 */
package brasazo;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class FrameAnimationGroup extends Group {

    int index;
    public float dura = 0;
    public boolean pause = false;

    public FrameAnimationGroup(int index) {
        this.index = index;

        animation = new Animation<TextureRegion>(0.3f,
                                                 Assets.shared().atlasMain.findRegions("xx1"));

        setSize(animation.getKeyFrame(0).getRegionWidth(),
                animation.getKeyFrame(0).getRegionHeight());
        setOrigin(Align.center);
        dura = index * animation.getFrameDuration();
    }

    /**
     * Changes the frame duration and restarts the clock at the same frame offset: index 2 with 0.1
     * starts at 0.2, the third frame.
     */
    public void setframe(float framt) {

        pause = true;
        animation.setFrameDuration(framt);
        dura = index * animation.getFrameDuration();
        pause = false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!pause)
            dura += delta;
    }

    Animation<TextureRegion> animation;

    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        super.drawChildren(batch, parentAlpha);
        batch.draw(animation.getKeyFrame(dura, true),
                   0,
                   0);
    }
}
