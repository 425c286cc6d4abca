/*
 * A clickable tile for one number. It is a transparent GameButton that holds a state background
 * and a centred digit image taken from atlas region "s" plus the id. Clicks go to the abstract
 * selectNumber, which subclasses implement. setTrangthai switches the background between two skin
 * drawables.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import onjo.Assets;

import xoso.xosothuong.GameButton;

public abstract class NumberButton extends Group {

    private GameButton button;
    private Drawable tt_xanh, tt_cam;
    private Image img_trangthai;
    private Image number;
    public int trangthai;

    private int id;

    public NumberButton(int id) {
        this.id = id;
        tt_xanh = Assets.shared().skinXoso.getDrawable("bg_n1");
        tt_cam = Assets.shared().skinXoso.getDrawable("bg_n2");

        img_trangthai = new Image(tt_xanh);
        // The state background is enlarged by 10%, and both the group and the button take that
        // enlarged size.
        img_trangthai.setSize(img_trangthai.getWidth() * 1.1f, img_trangthai.getHeight() * 1.1f);
        setSize(img_trangthai.getWidth(), img_trangthai.getHeight());

        button = new GameButton("btn_trongsuot") {
            @Override
            public void precessClicked() {
                selectNumber();
            }
        };
        button.setSize(getWidth(), getHeight());
        addActor(button);

        // Both images are children of the button, so they move and draw with it.
        button.addActor(img_trangthai);

        number = new Image(Assets.shared().atlasXoso.findRegion("s" + id));
        button.addActor(number);
        // The +5 lifts the digit slightly above the button's vertical centre.
        number.setPosition(button.getWidth() / 2 - number.getWidth() / 2, button.getHeight() / 2 - number.getHeight() / 2 + 5);
    }

    public abstract void selectNumber();

    public void setTrangthai(int trangthai) {
        this.trangthai = trangthai;
        // A state of 0 shows bg_n1, and any other value shows bg_n2.
        if (trangthai == 0) {
            img_trangthai.setDrawable(tt_xanh);
        } else {
            img_trangthai.setDrawable(tt_cam);
        }
    }

    public String getNumber() {
        // Single-digit ids are zero-padded: id 7 gives "07", and id 42 gives "42".
        if (id < 10) return "0" + id;
        return "" + id;
    }

    public int getNumber2() {
        return id;
    }
}
