/*
 * Draws a chip icon next to a money amount on a background image. setMoneyChip picks the chip art
 * by comparing the amount with multiples of GameManager's betMoney, and hides the whole view when
 * the amount is zero. Touch is disabled on the group, so it only displays.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

public class ChipMoneyView extends Group {
    // Chip image

    public Image image_chip = new Image(Assets.shared().atlasMain.findRegion("chip-0"));
    // bg tien image
    public Image bgTien;
    // label chip money

    public Label lb_sochip;

    public ChipMoneyView() {
        bgTien = new Image(Assets.shared().atlasMain.findRegion("bg_money_chip"));
        addActor(bgTien);
        addActor(image_chip);
        lb_sochip = new Label("", Assets.shared().lblStyle36);
        lb_sochip.setColor(Color.ORANGE);
        lb_sochip.setSize(bgTien.getWidth() - image_chip.getWidth(), bgTien.getHeight());
        lb_sochip.setAlignment(Align.center);
        addActor(lb_sochip);
        // Width comes from the background and height from the chip. The background is then shifted
        // 30 right, so it starts behind the chip.
        setSize(bgTien.getWidth(), image_chip.getHeight());
        image_chip.setPosition(0, 0);
        bgTien.setPosition(30, getHeight() / 2 - bgTien.getHeight() / 2);
        // The label starts 10 past the chip's right edge and sits on the background's row.
        lb_sochip.setPosition(image_chip.getX(Align.right) + 10, bgTien.getY());
        setTouchable(Touchable.disabled);
    }

    /**
     * The checks run from the highest tier down and use strict "greater than". With betMoney 100,
     * an amount of 500 fails 1200, 1000, 800 and 600 but passes 400, so it shows chip-2. An amount
     * of exactly 200 passes none and keeps chip-0.
     */
    public void setMoneyChip(long number) {
        TextureRegionDrawable draw = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-0"));
        if (number > 12 * GameManager.gI().betMoney) {
            draw = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-6"));
        } else if (number > 10 * GameManager.gI().betMoney) {
            draw = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-5"));
        } else if (number > 8 * GameManager.gI().betMoney) {
            draw = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-4"));
        } else if (number > 6 * GameManager.gI().betMoney) {
            draw = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-3"));
        } else if (number > 4 * GameManager.gI().betMoney) {
            draw = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-2"));
        } else if (number > 2 * GameManager.gI().betMoney) {
            draw = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-1"));
        }

        image_chip.setDrawable(draw);

        // The drawable is still replaced for zero before hiding. Negative amounts stay visible
        // with chip-0.
        if (number == 0) {
            setVisible(false);
        } else {
            setVisible(true);
            lb_sochip.setText("" + GameManager.formatMoney(number));
        }
    }
}
