/*
 * Full-screen waiting spinner used as a dialog's content group. A centred image rotates for as
 * long as the group lives, and act adds up frame time so the owning dialog is hidden once 15
 * seconds have passed. show() restarts that count, so each showing gets its own timeout.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

public class WaitingGroup extends DialogGroup {

    public WaitingGroup(MainGame game, BaseDialog parentDialog) {
        super(game, parentDialog);
    }

    @Override
    public void initGroup() {
        setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
        setOrigin(Align.center);
        Image background = new Image(Assets.shared().atlasSlot2.findRegion("watting"));
        background.setOrigin(Align.center);
        addActor(background);
        background.setPosition(getWidth() / 2 - background.getWidth() / 2, getHeight() / 2 - background.getHeight() / 2);
        // Turning -20 degrees every 0.1 s gives a steady 200 degrees per second clockwise, around
        // the origin centred above.
        background.addAction(Actions.forever(Actions.rotateBy(-20, 0.1f)));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * Seconds since the last show(). It is reset there and advanced in act.
     */
    private float count = 0;

    @Override
    public void act(float delta) {
        super.act(delta);
        count += delta;
        // hide automatically after 15 seconds
        if (count >= 15) {
            dialog.onHide();
        }
    }

    @Override
    public void show() {
        super.show();
        // The count is reset after super.show(), so the timeout runs from this showing and not
        // from an earlier one.
        count = 0;

    }
}
