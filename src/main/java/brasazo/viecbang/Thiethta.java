/*
 * Full-screen overlay that shows a popup background, a looping Spine animation and a large number
 * counter, and hides itself after one pass of the animation. onShow loads an amount into the
 * counter and makes the group visible. The skeleton advances each frame inside drawChildren, and
 * the animation's complete callback calls onHide. onHide clears the shared SlotThanTaiGame.isNohu
 * flag and hides the group again.
 */
package brasazo.viecbang;

import brasazo.NumberCounter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

import onjo.MainGame;
import onjo.Assets;
import onjo.vutbay.SlotThanTaiGame;

public class Thiethta extends Group {
    private SkeletonRenderer renderer;
    private TextureAtlas atlas;
    private Skeleton skeleton;
    private AnimationState state;
    private NumberCounter numberRunSlot;

    public Thiethta() {
        // With touch disabled, hits pass through this overlay and its children to whatever lies
        // beneath.
        setTouchable(Touchable.disabled);
        Image bg = new Image(Assets.shared().atlasSlot2.findRegion("nenpopup"));
        bg.setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
        setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
        addActor(bg);

        renderer = new SkeletonRenderer();
        // The atlas and the skeleton JSON are read from local storage paths, not internal assets,
        // so both files must exist there before this is constructed.
        atlas = new TextureAtlas(Gdx.files.local("Doitnow/data/spine/no hu 2.atlas"));
        SkeletonJson json = new SkeletonJson(atlas);

        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.local("Doitnow/data/spine/no hu 2.json"));
        skeletonData.getAnimations().get(0);
        skeleton = new Skeleton(skeletonData);
        // The skeleton's root is placed 50 px left of the screen centre.
        skeleton.setPosition(getWidth() / 2.0f - 50, getHeight() / 2.0f);
        AnimationStateData stateAnimation = new AnimationStateData(skeletonData);
        state = new AnimationState(stateAnimation);
        // Track 0 loops "animation". The listener's complete fires at the end of each loop, so the
        // first completed pass hides the overlay.
        state.setAnimation(0, "animation", true).setListener(new AnimationState.AnimationStateListener() {
            @Override
            public void start(AnimationState.TrackEntry entry) {

            }

            @Override
            public void interrupt(AnimationState.TrackEntry entry) {

            }

            @Override
            public void end(AnimationState.TrackEntry entry) {

            }

            @Override
            public void dispose(AnimationState.TrackEntry entry) {

            }

            @Override
            public void complete(AnimationState.TrackEntry entry) {
                // Because the state only advances while this group is drawn, the loop resumes from
                // where it stopped the next time the overlay is shown.
                onHide();
            }

            @Override
            public void event(AnimationState.TrackEntry entry, Event event) {

            }
        });

        numberRunSlot = new NumberCounter(Assets.shared().lblStyleCongTien, Color.WHITE);
        numberRunSlot.setOrigin(Align.center);
        numberRunSlot.setScale(5);
        // The counter is scaled 5× around its centre and placed 300 px below the middle of the
        // screen.
        numberRunSlot.setPosition(getWidth() / 2f - numberRunSlot.getWidth() / 2, getHeight() / 2f - 300);
        addActor(numberRunSlot);
    }

    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        super.drawChildren(batch, parentAlpha);
        state.update(Gdx.graphics.getDeltaTime());
        state.apply(skeleton);
        skeleton.updateWorldTransform();
        renderer.draw(batch, skeleton);
    }

    public void onHide() {
        // Hiding clears SlotThanTaiGame.isNohu and resets the counter to 0.
        SlotThanTaiGame.isNohu = false;
        numberRunSlot.addMoney(0);
        setVisible(false);
    }

    /**
     * state.update(0) runs one update without advancing time before the amount is loaded and the
     * overlay appears.
     */
    public void onShow(long moneyTmp) {
        state.update(0);
        numberRunSlot.addMoney(moneyTmp);
        numberRunSlot.addMoney(moneyTmp);
        setVisible(true);
    }
}
