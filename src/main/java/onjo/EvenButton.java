/*
 * Draws a bet slot as a base image, a spinning highlight, a caption above it and two centred
 * labels: the table total near the top and the player's own stake near the bottom. Amounts live in
 * two long fields, and each setter writes the field and then refreshes its label, so a label
 * always shows its field's latest value. Subclasses supply click(), which runs after
 * ClickListener's own handling on every tap. setWin swaps drawables and shows the spinner, and
 * reset returns the amounts and drawables to the normal state.
 */
package onjo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Abstract bet slot that shows the total staked on it and the player's own stake. Subclasses
 * decide what a tap does through click().
 */
public abstract class EvenButton extends Group{
    /**
     * This is the total staked on the slot by everyone. It is private and changed only through
     * reset and the setters, which keeps the label in step.
     */
    private long tongsotiencuoc;
    private long sotiencuoc_cuaminh;
    /**
     * These drawables are looked up once per instance, when the object is created. setWin and
     * reset swap between each win and normal pair.
     */
    Drawable draw_win = Assets.shared().skinMain.getDrawable("xd_chan-2"),
            draw_normal = Assets.shared().skinMain.getDrawable("xd_chan"),
            txt_win= Assets.shared().skinMain.getDrawable("xd_text_chan2"),
            txt_normal= Assets.shared().skinMain.getDrawable("xd_text_chan")
            ;
    Image image,winxoay,txt;
    Label lblsotiencuoc;
    Label lbltiencuoccuaminh;

    public EvenButton() {
        image = new Image(draw_normal);
        // The group takes the base image's size, and every later position below is measured from
        // it.
        setSize(image.getWidth(),image.getHeight());
        addActor(image);

        winxoay = new Image(Assets.shared().atlasMain.findRegion("xd_win"));
        winxoay.setOrigin(Align.center);
        // getX(Align.center) is x plus half the width, and x is still 0 because the group has not
        // been positioned yet. The spinner therefore starts centred on the slot.
        winxoay.setPosition(getX(Align.center), getY(Align.center),Align.center);
        // Spins 30 degrees every 0.3 s, i.e. 100 degrees per second, for as long as the actor
        // lives. setWin only toggles its visibility.
        winxoay.addAction(Actions.forever(Actions.rotateBy(30, 0.3f)));
        winxoay.setVisible(false);
        addActor(winxoay);

        txt= new Image(txt_normal);
        addActor(txt);
        // Sits 15 px above the top edge, outside the group's own bounds.
        txt.setPosition(getWidth() / 2 - txt.getWidth() / 2, getHeight() + 15);

        lblsotiencuoc = new Label("100K", Assets.shared().lblStyleLoaibai);
        lblsotiencuoc.setColor(Color.valueOf("cfcfcf"));
        lblsotiencuoc.setWidth(getWidth());
        // The total label's bottom edge is 60 px below the top, while the player's label sits 10
        // px above the bottom. Both span the full width and centre their text.
        lblsotiencuoc.setPosition(0, getHeight() - 60);
        lblsotiencuoc.setAlignment(Align.center);
        addActor(lblsotiencuoc);

        lbltiencuoccuaminh = new Label("100K", Assets.shared().lblStyleLoaibai);
        lbltiencuoccuaminh.setColor(Color.valueOf("fad978"));
        lbltiencuoccuaminh.setWidth(getWidth());
        lbltiencuoccuaminh.setPosition(0, 10);
        lbltiencuoccuaminh.setAlignment(Align.center);
        addActor(lbltiencuoccuaminh);
        // Replaces the "100K" placeholder text with zeros, so it must run after both labels exist.
        reset();
        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ClickListener's own handling runs before the subclass action.
                super.clicked(event, x, y);
                click();
            }
        });
    }
    public void reset(){
        tongsotiencuoc=0;
        // Zero is written raw here, while the setters below format through formatMoneyXD.
        lblsotiencuoc.setText("" + tongsotiencuoc);
        sotiencuoc_cuaminh=0;
        lbltiencuoccuaminh.setText(""+sotiencuoc_cuaminh);
        image.setDrawable(draw_normal);
        txt.setDrawable(txt_normal);

    }
    public abstract void click();
    /**
     * Adds to the running total rather than replacing it. A negative amount lowers it.
     */
    public void set_Tang_tongsotiencuoc(long sotiencuoc){
        // Example: a total of 5000 followed by set_Tang_tongsotiencuoc(2500) gives 7500, shown as
        // "7.5K".
        tongsotiencuoc += sotiencuoc;
        lblsotiencuoc.setText(""+GameManager.formatMoneyXD(tongsotiencuoc));
    }

    public void set_Tang_sotiencuoc_cuaminh(long sotiencuoc){
        sotiencuoc_cuaminh += sotiencuoc;
        lbltiencuoccuaminh.setText(""+GameManager.formatMoneyXD(sotiencuoc_cuaminh));
    }

    public void set_tongsotiencuoc(long tongsotiencuoc){
        this.tongsotiencuoc = tongsotiencuoc;
        lblsotiencuoc.setText(""+GameManager.formatMoneyXD(this.tongsotiencuoc));
    }
    /**
     * Despite the parameter name, this overwrites the player's own stake, not the total.
     */
    public void set_sotiencuoc_cuaminh(long tongsotiencuoc){
        this.sotiencuoc_cuaminh = tongsotiencuoc;
        lbltiencuoccuaminh.setText(""+GameManager.formatMoneyXD(this.sotiencuoc_cuaminh));
    }
    /**
     * reset() restores the normal drawables but leaves winxoay as it is. Call setWin(false) to
     * hide the spinner.
     */
    public void setWin(boolean win){
        winxoay.setVisible(win);
        image.setDrawable(win?draw_win:draw_normal);
        txt.setDrawable(win?txt_win:txt_normal);
    }
    /**
     * Returns the stored stake, not the label text, so the value stays exact even when the label
     * shows a shortened form such as "1.5K".
     */
    public long getTienMinh() {
        return sotiencuoc_cuaminh;
    }

}
