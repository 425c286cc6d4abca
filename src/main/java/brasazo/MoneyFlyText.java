/*
 * Shows a non-interactive "+amount" label that rises, pauses and then hides itself.
 */
package brasazo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

public class MoneyFlyText extends Group {
    private Label lblMoney;

    public MoneyFlyText(){
        setSize(800, 100);
        setOrigin(Align.center);
        // The group is scaled 2x about its centre, so the 800x100 area appears 1600x200 on screen.
        setScale(2);
        setTouchable(Touchable.disabled);
        lblMoney = new Label("+9999999999", Assets.shared().lblStyleCongTien);
        lblMoney.setSize(getWidth(), getHeight());
        lblMoney.setAlignment(Align.center);
        addActor(lblMoney);
        lblMoney.setPosition(0, 0);
    }

    public void setFlyMoney(long money){
        setVisible(true);
        lblMoney.setText("+"+GameManager.formatmoneyNoChar(money));
        // The label restarts at y=-10 each call. clearActions drops any rise still running, so a
        // new amount always plays the full animation.
        lblMoney.setY(-10);
        lblMoney.clearActions();
        // The label rises to y=100 over 1.5 s with circle easing, then waits 0.5 s. The last
        // action hides the group and returns true, so it runs only once.
        lblMoney.addAction(Actions.sequence(
                Actions.moveTo(0, 100, 1.5f, Interpolation.circle),
                Actions.delay(0.5f),
                new Action() {
                    @Override
                    public boolean act(float delta) {
                        onHide();
                        return true;
                    }
                }
        ));
    }

    public void onHide() {
        setVisible(false);
    }
}
