/*
 * Shows one number tile from the xoso atlas beside a label with its count. The constructor builds
 * a fixed 400 by 70 group holding a background tile scaled to 70 percent and an empty label.
 * setNumber must be called after construction: it adds the number image centred on that tile and
 * writes the count followed by " LẦN".
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class NumberCount extends Group {
    public Image img_number;
    Image bg;
    Label lbl_soluot;

    public NumberCount() {
        setSize(400, 70);
        bg = new Image(Assets.shared().atlasXoso.findRegion("bg_n1"));
        bg.setSize(bg.getWidth() * 0.7f, bg.getHeight() * 0.7f);
        addActor(bg);
        // The scaled tile ends 10 px left of the centre, and the count label starts 10 px right of
        // the tile.
        bg.setPosition(getWidth() / 2 - bg.getWidth() - 10, getHeight() / 2 - bg.getHeight() / 2);
        lbl_soluot = new Label("", Assets.shared().lblStyle36Bold);
        addActor(lbl_soluot);
        // The label spans the group's full height and the width left over after the tile and its
        // two 10 px gaps.
        lbl_soluot.setSize(getWidth() - bg.getWidth() - 20, getHeight());
        lbl_soluot.setPosition(bg.getX(Align.right) + 10, 0);
    }

    /**
     * number is used as-is in the region name, so it must already be zero-padded, for example
     * "07".
     */
    public void setNumber(String number, int soluot) {
        img_number = new Image(Assets.shared().atlasXoso.findRegion("n" + number));
        img_number.setSize(img_number.getWidth() * 0.7f, img_number.getHeight() * 0.7f);
        addActor(img_number);
        img_number.setPosition(bg.getX(Align.center), bg.getY(Align.center), Align.center);
        lbl_soluot.setText(soluot + " LẦN");
    }
}
