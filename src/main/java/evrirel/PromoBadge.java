/*
 * A badge with a half-scale promo icon and a yellow centred percentage label on top of it, driven
 * by GameManager.status.promo.
 */
package evrirel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

public class PromoBadge extends Group {
    private int promo = 0;
    private Image iconPromo = new Image(Assets.shared().atlasMain.findRegion("ic_promo3"));
    private Label lblPromo;

    public PromoBadge() {
        addActor(iconPromo);
        iconPromo.setSize(iconPromo.getWidth() * 0.5f, iconPromo.getHeight() * 0.5f);
        setSize(iconPromo.getWidth(), iconPromo.getHeight());
        iconPromo.setTouchable(Touchable.disabled);
        iconPromo.setPosition(0, 0);
        lblPromo = new Label("", Assets.shared().lblStyle36Bold);
        lblPromo.setColor(Color.YELLOW);
        lblPromo.setSize(iconPromo.getWidth(), iconPromo.getHeight());
        lblPromo.setAlignment(Align.center);
        lblPromo.setTouchable(Touchable.disabled);
        lblPromo.setPosition(iconPromo.getX(), iconPromo.getY());
        addActor(lblPromo);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Polls the shared status each frame but touches the actors only when the value changes.
        // Zero hides both icon and label, while for example 15 shows them with "15%". The cache
        // starts at 0, so the first frame updates only if the status is already nonzero.
        if (promo != GameManager.status.promo) {
            promo = GameManager.status.promo;
            if (promo == 0) {
                iconPromo.setVisible(false);
                lblPromo.setVisible(false);
            } else {
                iconPromo.setVisible(true);
                lblPromo.setVisible(true);
                lblPromo.setText(promo + "%");
            }
        }
    }
}
