/*
 * A 140x60 overlay that ignores touch and shows either a countdown or a pulsing result image.
 * setTime shows the countdown and hides the image, setKQ hides the countdown and reveals the image
 * after a 2.535-second delay, and reset hides both. Each of these clears this group's actions
 * first, which cancels a pending reveal. The image's own pulse action belongs to the child, so it
 * keeps running.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import onjo.Assets;
import game.CountdownGroup;

public class SysaRioResultView extends Group {

    public CountdownGroup countDown;
    private Image sysario;
    private Drawable tai, xiu;

    public SysaRioResultView() {
        setSize(140, 60);
        // Touchable.disabled keeps this group and its children from receiving input.
        setTouchable(Touchable.disabled);
        countDown = new CountdownGroup(getWidth(),getHeight(), Assets.shared().lblStyle40Bold);
        countDown.lblTime.setTouchable(Touchable.disabled);
        countDown.lblTime.setColor(Color.WHITE);
        countDown.setY(-10);
        addActor(countDown);

        tai = Assets.shared().skinMain.getDrawable("tx_tai_1");
        xiu = Assets.shared().skinMain.getDrawable("tx_xiu_1");

        sysario = new Image(tai);
        sysario.setVisible(false);
        addActor(sysario);
        sysario.setSize(sysario.getWidth()*0.5f,sysario.getHeight()*0.5f);
        sysario.setPosition(getWidth()/2-sysario.getWidth()/2,getHeight()/2-sysario.getHeight()/2);
        // Origin 1 is Align.center, so the pulse scales around the image's middle after the 0.5
        // size reduction and centring.
        sysario.setOrigin(1);
        // 0.4s
        sysario.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.2f),
                Actions.scaleTo(1f,1f,0.2f)
                )));

    }



    public void setKQ(final int taihayxiu) {
        this.clearActions();
        countDown.setVisible(false);
        addAction(Actions.sequence(Actions.delay(2.535f), new Action() {
            @Override
            public boolean act(float delta) {
                sysario.setVisible(true);
                // Only 1 selects the "tx_tai_1" drawable; any other value, such as 0 or 2, selects
                // "tx_xiu_1".
                if(taihayxiu == 1) {
                    sysario.setDrawable(tai);
                }else {
                    sysario.setDrawable(xiu);
                }
                return true;
            }
        }));
    }

    public void setTime(float t) {
        // Clearing actions here stops a reveal scheduled by an earlier setKQ from showing the
        // image over the new countdown.
        clearActions();
        sysario.setVisible(false);
        countDown.setVisible(true);
        countDown.setCountDown(t);
    }

    public void reset(){
        clearActions();
        sysario.setVisible(false);
        countDown.setVisible(false);
    }
}
