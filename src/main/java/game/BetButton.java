/*
 * Draws a betting slot as a scene2d Group: a background image, a caption image above it, a hidden
 * spinning highlight, and two centered labels, the grey upper one for tongsotiencuoc and the gold
 * lower one for sotiencuoc_cuaminh. The set_Tang setters add to an amount and the plain setters
 * overwrite it, each refreshing its label through GameManager.formatMoneyXD. setWin swaps
 * drawables and toggles the highlight, and reset zeroes both amounts and restores the normal look.
 * Subclasses supply click(), run on each tap.
 */
package game;
import onjo.Assets;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import onjo.GameManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public abstract class BetButton extends Group
{

    private long tongsotiencuoc, sotiencuoc_cuaminh;
    /**
     * Field initializers run before the constructor body, so skinMain must already hold these
     * drawables when any BetButton is created.
     */
    Drawable draw_win = Assets.shared().skinMain.getDrawable("xd_le-2");
    Drawable draw_normal = Assets.shared().skinMain.getDrawable("xd_le");
    Drawable txt_win = Assets.shared().skinMain.getDrawable("xd_text_le2");
    Drawable txt_normal = Assets.shared().skinMain.getDrawable("xd_text_le");
    Image image, winxoay, txt;
    Label lblsotiencuoc, lbltiencuoccuaminh;

    public BetButton()
    {
        image = new Image(draw_normal);
        // The group takes the background's size, and every later position here is measured against
        // it.
        setSize(image.getWidth(), image.getHeight());
        addActor(image);
        winxoay = new Image(Assets.shared().atlasMain.findRegion("xd_win"));
        winxoay.setOrigin(Align.center);
        // The group is still at 0,0, so getX/getY(Align.center) return half its width and height,
        // centering the highlight in local coordinates.
        winxoay.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
        // Spins 30 degrees every 0.3 seconds with no end, about 100 degrees per second.
        winxoay.addAction(forever(Actions.rotateBy(30, 0.3f)));
        winxoay.setVisible(false);
        addActor(winxoay);
        txt = new Image(txt_normal);
        addActor(txt);
        // Centers the caption horizontally and sets it 15 units above the top edge.
        txt.setPosition(getWidth() / 2 - txt.getWidth() / 2, getHeight() + 15);
        lblsotiencuoc = new Label("100K", Assets.shared().lblStyleLoaibai);
        lblsotiencuoc.setColor(Color.valueOf("cfcfcf"));
        lblsotiencuoc.setWidth(this.getWidth());
        lblsotiencuoc.setPosition(0, getHeight() - 60);
        lblsotiencuoc.setAlignment(Align.center);
        addActor(lblsotiencuoc);
        lbltiencuoccuaminh = new Label("100K", Assets.shared().lblStyleLoaibai);
        lbltiencuoccuaminh.setColor(Color.valueOf("fad978"));
        lbltiencuoccuaminh.setWidth(this.getWidth());
        lbltiencuoccuaminh.setPosition(0, 10);
        lbltiencuoccuaminh.setAlignment(Align.center);
        addActor(lbltiencuoccuaminh);
        // Replaces the "100K" placeholder text with plain "0" before the button is shown.
        reset();
        addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // Keeps ClickListener's own bookkeeping before handing the tap to the subclass.
                super.clicked(event, x, y);
                click();
            }
        });
    }

    public void reset()
    {
        tongsotiencuoc = 0;
        lblsotiencuoc.setText("" + tongsotiencuoc);
        sotiencuoc_cuaminh = 0;
        lbltiencuoccuaminh.setText("" + sotiencuoc_cuaminh);
        image.setDrawable(draw_normal);
        txt.setDrawable(txt_normal);
        winxoay.setVisible(false);
    }

    public void set_Tang_tongsotiencuoc(long tongsotiencuoc)
    {
        // Accumulates, so adding 500 and then 300 leaves 800.
        this.tongsotiencuoc += tongsotiencuoc;
        lblsotiencuoc.setText("" + GameManager.formatMoneyXD(this.tongsotiencuoc));
    }

    public void set_Tang_sotiencuoc_cuaminh(long sotiencuoc_cuaminh)
    {
        this.sotiencuoc_cuaminh += sotiencuoc_cuaminh;
        lbltiencuoccuaminh.setText("" + GameManager.formatMoneyXD(this.sotiencuoc_cuaminh));
    }

    /**
     * Overwrites rather than adds, for when a full amount arrives at once.
     */
    public void set_tongsotiencuoc(long tongsotiencuoc)
    {
        this.tongsotiencuoc = tongsotiencuoc;
        lblsotiencuoc.setText("" + GameManager.formatMoneyXD(this.tongsotiencuoc));
    }

    public void set_sotiencuoc_cuaminh(long sotiencuoc_cuaminh)
    {
        this.sotiencuoc_cuaminh = sotiencuoc_cuaminh;
        lbltiencuoccuaminh.setText("" + GameManager.formatMoneyXD(this.sotiencuoc_cuaminh));
    }

    public void setWin(boolean isWin)
    {
        // Passing false restores the normal look like reset does, but keeps both amounts.
        winxoay.setVisible(isWin);
        image.setDrawable(isWin ? draw_win : draw_normal);
        txt.setDrawable(isWin ? txt_win : txt_normal);
    }

    public abstract void click();

    public long getTienMinh()
    {
        return sotiencuoc_cuaminh;
    }
}
