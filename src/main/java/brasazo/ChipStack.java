/*
 * The chip image sits over a wide money background with the amount label beside it, and setLeft()
 * mirrors this arrangement. setMoneyChip picks one of seven chip regions from the amount relative
 * to GameManager.gI().betMoney, sets the label, and hides the whole group at zero. The group never
 * takes touches.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

/**
 * Chip icon with an amount label. The icon grows with the amount relative to the table bet.
 */
public class ChipStack extends Group {
    /**
     * Holds the last amount given to setSoChip or setMoneyChip; this is what getMoneyChip returns.
     */
    private long soChip;
    public Image image_chip, bgTien;
    public Label lb_sochip;

    public ChipStack() {
        super();
        image_chip = new Image(Assets.shared().atlasMain.findRegion("chip-0"));
        // bgTien is added before image_chip so the chip draws over the background where they
        // overlap.
        addActor(bgTien = new Image(Assets.shared().atlasMain.findRegion("bg_money_chip")));
        addActor(image_chip);
        lb_sochip = new Label("", Assets.shared().lblStyle36);
        lb_sochip.setColor(Color.ORANGE);
        // The label's width is the background width minus the chip width, so centred text sits in
        // the part the chip does not cover.
        lb_sochip.setSize(bgTien.getWidth()-image_chip.getWidth(), bgTien.getHeight());
        lb_sochip.setAlignment(Align.center);
        addActor(lb_sochip);
        // The group's width comes from the background and its height from the chip.
        setSize(bgTien.getWidth(), image_chip.getHeight());
        image_chip.setPosition(0, 0);
        // The background starts 30 px in, so it sits partly under the chip.
        bgTien.setPosition(30, getHeight() / 2 - bgTien.getHeight() / 2);
        lb_sochip.setPosition(image_chip.getX(Align.right) + 10, bgTien.getY());
        // Disabled so the marker never catches taps meant for actors under it.
        setTouchable(Touchable.disabled);
    }

    /**
     * Mirrors the layout with the chip on the right, for seats on that side.
     */
    public void setLeft() {
        // The chip moves to the right edge and the background ends 30 px inside the chip's right
        // edge, mirroring the 30 px overlap of the default layout.
        image_chip.setPosition(getWidth() - image_chip.getWidth(), 0);
        bgTien.setPosition(image_chip.getX(Align.right) - 30 - bgTien.getWidth(), getHeight() / 2 - bgTien.getHeight()
                / 2);
        // The label starts 15 px into the background and keeps the width set in the constructor.
        lb_sochip.setPosition(bgTien.getX() + 15, bgTien.getY());
    }

    /**
     * Stores the amount only. The icon, label and visibility are not updated.
     */
    public void setSoChip(long sochip) {
        this.soChip = sochip;
    }

    public void setMoneyChip(long money) {
        soChip = money;
        // chip-0 stays in use when money is at most twice betMoney, which includes zero and
        // negative amounts.
        Drawable chip = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-0"));
        // Thresholds are strict multiples of betMoney. With betMoney 100: 200 gives chip-0, 250
        // gives chip-1, 1300 gives chip-6.
        if (money > GameManager.gI().betMoney * 12L) {
            chip = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-6"));
        } else if (money > GameManager.gI().betMoney * 10L) {
            chip = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-5"));
        } else if (money > GameManager.gI().betMoney * 8L) {
            chip = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-4"));
        } else if (money > GameManager.gI().betMoney * 6L) {
            chip = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-3"));
        } else if (money > GameManager.gI().betMoney * 4L) {
            chip = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-2"));
        } else if (money > GameManager.gI().betMoney * 2L) {
            chip = new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("chip-1"));
        }
        image_chip.setDrawable(chip);
        // Zero hides the view. Negative amounts are still shown.
        if (money == 0) {
            setVisible(false);
        } else {
            setVisible(true);
            // The label changes only for non-zero amounts, so a hidden marker keeps its previous
            // text.
            lb_sochip.setText(GameManager.formatMoney(money) + "");
        }
    }

    public long getMoneyChip() {
        return soChip;
    }
}
