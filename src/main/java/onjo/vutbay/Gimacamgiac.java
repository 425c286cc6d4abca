/*
 * A scene2d group that shows a money amount as centered yellow text over a background image taken
 * from the atlas, updated through setMoneyHu.
 */
package onjo.vutbay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

public class Gimacamgiac extends Group {

    private Label lblJackpot;

    public Gimacamgiac(TextureAtlas atlas) {
        Image imgbg = new Image(atlas.findRegion("slot_bg_money"));
        addActor(imgbg);
        // The group takes the background's size, and the label is sized to match, so the text
        // centers over the image.
        setSize(imgbg.getWidth(), imgbg.getHeight());

        lblJackpot = new Label("123", Assets.shared().lblStyleLoaibai);
        addActor(lblJackpot);
        lblJackpot.setSize(imgbg.getWidth(), imgbg.getHeight());
        lblJackpot.setPosition(0, 0);
        lblJackpot.setAlignment(Align.center);
        lblJackpot.setColor(Color.valueOf("FFE95E"));
    }

    /**
     * Replaces the label text with the amount formatted by GameManager.formatmoneyNoChar.
     */
    public void setMoneyHu(long money) {
        lblJackpot.setText(GameManager.formatmoneyNoChar(money));
    }
}
