/*
 * Shows a bettor-count badge: an image sized to its atlas region, a centered label over its lower
 * half, and a MoneyFlyLabelGroup that starts hidden. setNumPlayer only stores the requested count,
 * and act copies it to the label on the next frame. The label is therefore never touched outside
 * act.
 */
package onjo;

import brasazo.MoneyFlyLabelGroup;
import casino.TableScreen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BasePlayer;

public class BettorGroup extends BasePlayer {
    private Label lbluser;
    private MoneyFlyLabelGroup moneyFly;
    /**
     * cur_user is the count the label shows, and new_user is the count last requested through
     * setNumPlayer.
     */
    private int cur_user;
    private int new_user;

    public BettorGroup(TableScreen nhanhon) {
        super(nhanhon);
        Image image = new Image(Assets.shared().atlasMain.findRegion("xd_user"));
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
        lbluser = new Label("", Assets.shared().lblStyle36);
        addActor(lbluser);
        lbluser.setAlignment(Align.center);
        // The label fills the bottom half of the image.
        lbluser.setSize(getWidth(), getHeight() / 2.0f);
        lbluser.setPosition(0, 0);
        moneyFly = new MoneyFlyLabelGroup(nhanhon);
        moneyFly.setVisible(false);
        addActor(moneyFly);
    }

    public void setNumPlayer(int numPlayer) {
        this.new_user = numPlayer;
    }

    public void reset() {
        cur_user = 1;
        new_user = 0;
    }

    @Override
    public void act(float delta) {
        // The label text is rebuilt only when the count changes. reset sets cur_user to 1 and
        // new_user to 0, so the next frame always redraws it as 0.
        if (cur_user != new_user) {
            cur_user = new_user;
            lbluser.setText(cur_user + "");
        }
    }
}
