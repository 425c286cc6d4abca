/*
 * Builds touch-disabled room indicators in two forms. The first constructor lays out one icon per
 * seat, shown for occupied seats and hidden-style for the rest. The second draws a fill bar over
 * an icon with a "current/max" label.
 */
package evrirel;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class SeatStatusView extends Group {

    /**
     * The NinePatch splits the region with 10 px stretch-fixed left and right edges and no top or
     * bottom borders, so the fill bar can widen without distorting its ends.
     */
    private final NinePatch ninePatch = new NinePatch(Assets.shared().atlasMain.findRegion("room-ic-show"), 10, 10, 0, 0);
    private PlayerStatus[] playerStatus;

    public SeatStatusView(int userInTable, int userNumber) {
        // Slots are 60 px wide for more than five seats and 100 px otherwise; the group's size
        // scales with the seat count.
        int w = (userNumber > 5) ? 60 : 100;
        setSize(w * userNumber, 50 * userNumber);
        playerStatus = new PlayerStatus[userNumber];
        for (int i = 0; i < userNumber; i++) {
            // Seats with an index below userInTable get the "show" icon; for example 3 of 5 lights
            // slots 0 to 2.
            playerStatus[i] = new PlayerStatus(i < userInTable, userNumber);
            playerStatus[i].setPosition(i * playerStatus[i].getWidth(), this.getHeight() / 2 - playerStatus[i].getHeight() / 2);
            addActor(playerStatus[i]);
        }
        setTouchable(Touchable.disabled);
    }

    public SeatStatusView(int currentUser, int maxUser, int w) {
        Image ic = new Image(Assets.shared().atlasMain.findRegion("room-ic-hide"));
        addActor(ic);
        this.setSize(ic.getWidth(), ic.getHeight());

        Image vp = new Image(ninePatch);
        if (currentUser == 0) {
            vp.setVisible(false);
        } else {
            vp.setVisible(true);
        }
        // The fill width is proportional to occupancy: 3 of 5 gives 300 * 3 / 5 = 180 px. maxUser
        // must be non-zero, and the bar is hidden when nobody is present.
        vp.setSize(300 * currentUser / maxUser, 28);
        vp.setPosition(ic.getX() + 5, ic.getY(Align.center) - vp.getHeight() / 2 + 1);
        addActor(vp);

        final Label lblUsers = new Label(currentUser + "/" + maxUser, Assets.shared().lblStyle30);
        addActor(lblUsers);
        // The label takes the icon's full bounds and centred alignment, so the count sits in the
        // middle of the bar.
        lblUsers.setSize(ic.getWidth(), ic.getHeight());
        lblUsers.setPosition(ic.getX(), ic.getY());
        lblUsers.setAlignment(Align.center);
        this.setTouchable(Touchable.disabled);
    }

    private class PlayerStatus extends Group {
        private Image icon;

        public PlayerStatus(boolean state, int playerCount) {
            icon = new Image(Assets.shared().atlasMain.findRegion(state ? "room-ic-show" : "room-ic-hide"));
            addActor(icon);
            setSize(playerCount > 5 ? 60 : 100, 50);
            // The icon is centred in its slot, whose width follows the same 60/100 rule as the
            // outer view.
            icon.setPosition(this.getWidth() / 2 - icon.getWidth() / 2, this.getHeight() / 2 - icon.getHeight() / 2);
        }
    }
}
