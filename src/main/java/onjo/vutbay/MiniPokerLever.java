/*
 * Draws a lever from three atlas images and turns a click into one pull. gat(true) calls
 * precessClicked, moves the handle down and back, and rotates the shaft to -90 degrees and back.
 * isGat stays true for the 0.8 s the shaft takes, so repeat clicks are dropped until the pull
 * ends. Subclasses supply precessClicked, and the popup passed in blocks pulls while its isRun()
 * is true.
 */
package onjo.vutbay;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

/**
 * Lever actor: a click pulls the handle down and back, and each pull calls precessClicked once.
 */
public abstract class MiniPokerLever extends Group {

    private Image taygat, trucgat, background;
    static float dura = 0.05f;
    private Vector2 pos_taygat;
    /**
     * True from the start of a pull until the shaft's closing action runs. The click listener
     * reads it.
     */
    boolean isGat;

    public abstract void precessClicked();

    public MiniPokerLever(MiniPokerPopup groupMiniPoker) {
        background = new Image(Assets.shared().atlasMain.findRegion("pk_cangat_bg"));
        addActor(background);
        // The group takes the background's size, so every position below that uses getHeight()
        // must come after this line.
        setSize(background.getWidth(), background.getHeight());
        trucgat = new Image(Assets.shared().atlasMain.findRegion("pk_cangat_truc"));
        addActor(trucgat);
        // The shaft sits 25 in from the left and 60 below the top edge.
        trucgat.setPosition(25, getHeight() - 60);
        taygat = new Image(Assets.shared().atlasMain.findRegion("pk_cangat_taygat"));
        taygat.setOrigin(Align.center);
        addActor(taygat);
        // Centres the handle 5 px right of the shaft's right edge and 10 px above its top.
        taygat.setPosition(trucgat.getX(Align.right) - taygat.getWidth() / 2 + 5, trucgat.getY(Align.top) - taygat.getHeight() / 2 + 10);
        // Rest position, taken after placement; the pull animation brings the handle back here.
        pos_taygat = new Vector2(taygat.getX(), taygat.getY());
        this.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Clicks are ignored while a pull is still animating or while groupMiniPoker
                // reports isRun().
                if (!isGat && !groupMiniPoker.isRun()) gat(true);
            }
        });
        // With false this only sets the idle state; no animation starts.
        gat(false);
    }

    public void gat(boolean isGat) {
        // isGat is set before precessClicked, so a click that arrives during the callback is
        // ignored.
        this.isGat = isGat;
        try {
            // Clearing both images first cancels any pull in progress, and gat(false) then leaves
            // them wherever that pull had reached.
            taygat.clearActions();
            trucgat.clearActions();
            if (this.isGat) {
                precessClicked();
                // The handle drops 200 and moves 40 right over 0.5 s, then returns to its rest
                // point over 0.3 s, matching the shaft's two rotations.
                taygat.addAction(sequence(parallel(moveTo(pos_taygat.x + 40, pos_taygat.y - 200, 0.5f)), parallel(moveTo(pos_taygat.x, pos_taygat.y, 0.3f))));
                // isGat resets only after both rotations finish (0.5s + 0.3s = 0.8s), which
                // re-enables clicks.
                trucgat.addAction(sequence(rotateTo(-90, 0.5f), rotateTo(0, 0.3f), new Action() {
                    @Override
                    public boolean act(float delta) {
                        MiniPokerLever.this.isGat = false;
                        return true;
                    }
                }));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
