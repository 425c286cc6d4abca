/*
 * Shows a non-interactive banner with the result of a wheel spin, which hides itself after 3
 * seconds. onShow looks up the prize for id_visa in GameManager.moneyVongQuays. A positive amount
 * shows a yellow congratulation and adds that amount to mainInfo.money; zero or less shows a white
 * miss message.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import onjo.Assets;
import onjo.GameManager;

public class SpinResultPopup extends Group{
    private Label lblKQ;

    public SpinResultPopup() {
        Image bg = new Image(Assets.shared().atlasMain.findRegion("bgText_action"));
        // The background is stretched from its atlas region size to 6.5 times the width and 3
        // times the height.
        bg.setSize(bg.getWidth() * 6.5f, bg.getHeight() * 3);
        addActor(bg);

        setSize(bg.getWidth(), bg.getHeight());

        addActor(bg);

        lblKQ = new Label("", Assets.shared().lblStyle56);
        lblKQ.setSize(getWidth(), getHeight());
        lblKQ.setAlignment(1);
        lblKQ.setWrap(true);
        addActor(lblKQ);

        setTouchable(Touchable.disabled);
    }

    public void onHide(){
        clearActions();
        setVisible(false);
    }

    public void onShow(byte id_visa) {
        setVisible(true);
        // Clearing actions first cancels the hide timer from an earlier show, so the 3-second
        // countdown restarts on each call.
        clearActions();

        addAction(Actions.delay(3, new Action() {
            @Override
            public boolean act(float delta) {
                onHide();
                return true;
            }
        }));

        if(GameManager.gI().moneyVongQuays.get(id_visa).money>0) {
            lblKQ.setText("Chúc mừng! Bạn vừa quay trúng\n"+ GameManager.formatmoneyNoChar(GameManager.gI().moneyVongQuays.get(id_visa).money) +" " + "Xu".toUpperCase());
            lblKQ.setColor(Color.YELLOW);

            // The amount is added to the local balance every time onShow runs with a positive
            // prize, so each call credits it again.
            GameManager.gI().mainInfo.money += GameManager.gI().moneyVongQuays.get(id_visa).money;

        }else {
            lblKQ.setText("TRƯỢT RỒI!");
            lblKQ.setColor(Color.WHITE);
        }
    }
}
