/*
 * Non-interactive clock: a timer icon with a CountdownGroup laid over it at the same size, so the
 * countdown text sits on the icon.
 */
package onjo;

import game.CountdownGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class CountdownClock extends Group {
    public CountdownGroup countDown;

    public CountdownClock() {
        // 1 is Align.center, so scaling or rotating the clock pivots on its middle.
        this.setOrigin(1);
        // Touches pass through the clock to whatever lies beneath it.
        setTouchable(Touchable.disabled);
        Image iconTimer = new Image(Assets.shared().atlasMain.findRegion("tx_dongho"));
        this.setSize(iconTimer.getWidth(), iconTimer.getHeight());
        this.addActor(iconTimer);
        // Sized from the group, which was just sized to the icon, so this must follow setSize.
        countDown = new CountdownGroup(getWidth(), getHeight(), Assets.shared().lblStyle36);
        countDown.setType(0);
        countDown.lblTime.setColor(Color.WHITE);
        this.addActor(countDown);
    }

}
