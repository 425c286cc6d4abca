/*
 * Shows a full-screen jackpot overlay: a background image, a looping Spine animation and a
 * scaled-up money counter. The overlay ignores touches. onShow sets the amount on the counter and
 * makes the group visible. The animation advances only while the group is drawn. When an animation
 * pass completes, onHide clears the shared SlotGame.isNohu flag, passes 0 to the counter and hides
 * the group.
 */
package xoso;
import casino.SlotGame;

import brasazo.NumberCounter;
import onjo.GameManager;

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

public class NoHuEffect extends Group {
    private SkeletonRenderer renderer;
    private TextureAtlas atlas;
    private Skeleton skeleton;
    private AnimationState state;
    private NumberCounter numberRunSlot;

    public NoHuEffect(TextureAtlas atlas) {
        setTouchable(Touchable.disabled);
        Image background = new Image(Assets.shared().atlasMain.findRegion("nenpopup"));
        background.setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
        setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
        addActor(background);

        renderer = new SkeletonRenderer();
        // The spine atlas and skeleton JSON are loaded from local storage under
        // Doitnow/data/spine, so both files must exist there at construction.
        this.atlas = new TextureAtlas(Gdx.files.local("Doitnow/data/spine/no hu 2.atlas"));

        SkeletonJson json = new SkeletonJson(this.atlas);
        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.local("Doitnow/data/spine/no hu 2.json"));
        skeletonData.getAnimations().get(0);
        skeleton = new Skeleton(skeletonData);
        // Places the skeleton root at the screen centre, shifted 50 units left.
        skeleton.setPosition(getWidth() / 2 - 50, getHeight() / 2);
        AnimationStateData animationStateData = new AnimationStateData(skeletonData);
        state = new AnimationState(animationStateData);
        // Hide the effect once the animation has played through
        state.setAnimation(0, "animation", true).setListener(new AnimationState.AnimationStateListener() {
            @Override
            public void start(AnimationState.TrackEntry entry) {
            }

            @Override
            public void interrupt(AnimationState.TrackEntry entry) {
            }

            @Override
            public void event(AnimationState.TrackEntry entry, Event event) {
            }

            @Override
            public void complete(AnimationState.TrackEntry entry) {
                onHide();
            }

            @Override
            public void end(AnimationState.TrackEntry entry) {
            }

            @Override
            public void dispose(AnimationState.TrackEntry entry) {
            }
        });

        numberRunSlot = new NumberCounter(Assets.shared().lblStyleCongTien, Color.WHITE);
        numberRunSlot.setOrigin(Align.center);
        numberRunSlot.setScale(5);
        // Scale 5 applies about the centre origin, so centring with the unscaled width keeps the
        // enlarged text centred horizontally, 300 units below mid-screen.
        numberRunSlot.setPosition(getWidth() / 2 - numberRunSlot.getWidth() / 2, getHeight() / 2 - 300);
        addActor(numberRunSlot);
    }

    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        // Children are drawn first, so the skeleton renders over the background and counter.
        // Advancing the state by frame delta here ties animation time to frames where the group is
        // visible.
        super.drawChildren(batch, parentAlpha);
        state.update(Gdx.graphics.getDeltaTime());
        state.apply(skeleton);
        skeleton.updateWorldTransform();

        renderer.draw(batch, skeleton);
    }

    public void onHide() {
        SlotGame.isNohu = false;
        numberRunSlot.addMoney(0L);
        setVisible(false);
    }

    public void onShow(long bonus) {
        // Applies a zero time step, so the track stays at its current position while the overlay
        // becomes visible.
        state.update(0);
        numberRunSlot.addMoney(bonus);
        numberRunSlot.addMoney(bonus);
        setVisible(true);
    }
}
