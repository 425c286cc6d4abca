/*
 * The constructor adds the children in drawing order: background, the hidden spinning win image,
 * the symbol icon picked by id, then the total and own-stake labels. It then calls reset(). The
 * set_Tang_ methods add to an amount and the set_ methods replace it, and each one rewrites its
 * label through GameManager.formatMoneyXD. A tap anywhere on the group ends in the subclass's
 * click().
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

/**
 * One betting cell showing the table total and the player's own stake, with a spinning highlight
 * when the cell wins. Subclasses handle taps through click().
 */
public abstract class BigBetDoor extends Group {

    private Image bg;
    private Image icon;
    Label lblsotiencuoc, lbltiencuoccuaminh;
    /**
     * tongsotiencuoc is shown in lblsotiencuoc and sotiencuoc_cuaminh in lbltiencuoccuaminh; every
     * setter updates the field and its label together.
     */
    private long tongsotiencuoc;
    private long sotiencuoc_cuaminh;
    Image winxoay ;

    /**
     * id must be 0 to 5. Any other value leaves bg null, and the next line throws a
     * NullPointerException.
     */
    public BigBetDoor(int id) {

        // Every id uses the same background region; cells differ only by their icon.
        if (id == 0) {
            bg = new Image(Assets.shared().atlasMain.findRegion("baucua_cua"));
        } else if (id == 1) {
            bg = new Image(Assets.shared().atlasMain.findRegion("baucua_cua"));
        } else if (id == 2) {
            bg = new Image(Assets.shared().atlasMain.findRegion("baucua_cua"));
        } else if (id == 3) {
            bg = new Image(Assets.shared().atlasMain.findRegion("baucua_cua"));
        } else if (id == 4) {
            bg = new Image(Assets.shared().atlasMain.findRegion("baucua_cua"));
        } else if (id == 5) {
            bg = new Image(Assets.shared().atlasMain.findRegion("baucua_cua"));
        }
        // A scale of 1 keeps the region's natural size. The group takes bg's size, so all later
        // layout is relative to it.
        bg.setSize(1*bg.getWidth(), 1*bg.getHeight());
        // Children draw in the order they are added, so winxoay appears above bg and below the
        // icon and labels.
        addActor(bg);
        this.setSize(bg.getWidth(), bg.getHeight());

        winxoay = new Image(Assets.shared().atlasMain.findRegion("xd_win"));
        winxoay.setOrigin(Align.center);
        // getX(Align.center) is x plus half the width. At this point the group is still at 0,0, so
        // this is the local centre.
        winxoay.setPosition(getX(Align.center),getY(Align.center),Align.center);
        // Spins 30 degrees every 0.3 s, which is 100 degrees a second. The centre origin keeps it
        // spinning in place.
        winxoay.addAction(Actions.forever(Actions.rotateBy(30, 0.3f)));
        winxoay.setVisible(false);
        addActor(winxoay);

        switch (id) {
            case 0:
                icon = new Image(Assets.shared().atlasMain.findRegion("baucua-ca"));
                icon.setPosition(getWidth() / 2 - icon.getWidth() / 2 + 70,
                        getHeight() / 2 - icon.getHeight() / 2 + 10);
                break;
            case 1:
                icon = new Image(Assets.shared().atlasMain.findRegion("baucua-ga"));
                icon.setPosition(getWidth() / 2 - icon.getWidth() / 2 - 70,
                        getHeight() / 2 - icon.getHeight() / 2 + 10);
                break;
            case 2:
                icon = new Image(Assets.shared().atlasMain.findRegion("baucua-cua"));
                icon.setPosition(getWidth() / 2 - icon.getWidth() / 2,
                        getHeight() / 2 - icon.getHeight() / 2);
                break;
            case 3:
                icon = new Image(Assets.shared().atlasMain.findRegion("baucua-bau"));
                icon.setPosition(getWidth() / 2 - icon.getWidth() / 2,
                        getHeight() / 2 - icon.getHeight() / 2 + 10);
                break;
            case 4:
                icon = new Image(Assets.shared().atlasMain.findRegion("baucua-huou"));
                icon.setPosition(getWidth() / 2 - icon.getWidth() / 2,
                        getHeight() / 2 - icon.getHeight() / 2 + 10);
                break;
            case 5:
                icon = new Image(Assets.shared().atlasMain.findRegion("baucua-tom"));
                icon.setPosition(getWidth() / 2 - icon.getWidth() / 2 + 10,
                        getHeight() / 2 - icon.getHeight() / 2 + 10);
                break;
        }
        // Whatever the id, the icon's final position is the centre of the cell.
        icon.setPosition(getWidth() / 2 - icon.getWidth() / 2,
                getHeight() / 2 - icon.getHeight() / 2);
        // A centre origin makes any later scale or rotation of the icon happen in place.
        icon.setOrigin(Align.center);
        addActor(icon);

        lblsotiencuoc = new Label("100K", Assets.shared().lblStyleLoaibai);
        lblsotiencuoc.setColor(Color.valueOf("cfcfcf"));
        // The label spans the cell's width so that Align.center centres the text over the cell.
        lblsotiencuoc.setWidth(getWidth());
        // The total label's bottom sits 10 px below the cell's top edge. The own-stake label below
        // is placed 45 px under the cell's bottom.
        lblsotiencuoc.setPosition(0, getHeight() - 10);
        lblsotiencuoc.setAlignment(Align.center);
        addActor(lblsotiencuoc);

        lbltiencuoccuaminh = new Label("100K", Assets.shared().lblStyleLoaibai);
        lbltiencuoccuaminh.setColor(Color.valueOf("fad978"));
        lbltiencuoccuaminh.setWidth(getWidth());
        lbltiencuoccuaminh.setPosition(0, -45);
        lbltiencuoccuaminh.setAlignment(Align.center);
        addActor(lbltiencuoccuaminh);
        // Must run after both labels and winxoay exist, because reset touches all three. It
        // replaces the "100K" placeholders with "0".
        reset();

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // super.clicked keeps ClickListener's own handling before the subclass action
                // runs.
                super.clicked(event, x, y);
                click();
            }
        });
    }

    /**
     * Zeroes both amounts and hides the win highlight. The labels show a plain "0" rather than the
     * formatted money text.
     */
    public void reset() {
        tongsotiencuoc = 0;
        lblsotiencuoc.setText(tongsotiencuoc + "");

        sotiencuoc_cuaminh = 0;
        lbltiencuoccuaminh.setText(sotiencuoc_cuaminh + "");
        setWin(false);
    }

    /**
     * Adds to the running total, while set_tongsotiencuoc replaces it. For example, 500 plus 200
     * shows 700.
     */
    public void set_Tang_tongsotiencuoc(long tongsotiencuoc) {
        this.tongsotiencuoc += tongsotiencuoc;
        lblsotiencuoc.setText(GameManager.formatMoneyXD(this.tongsotiencuoc));
    }

    public void set_Tang_sotiencuoc_cuaminh(long sotiencuoc_cuaminh) {
        // Adds a delta to the player's stake; a negative argument lowers it.
        this.sotiencuoc_cuaminh += sotiencuoc_cuaminh;
        lbltiencuoccuaminh.setText( GameManager.formatMoneyXD(this.sotiencuoc_cuaminh));
    }

    public void set_tongsotiencuoc(long tongsotiencuoc) {
        this.tongsotiencuoc = tongsotiencuoc;
        lblsotiencuoc.setText(GameManager.formatMoneyXD(this.tongsotiencuoc));
    }

    public void set_sotiencuoc_cuaminh(long sotiencuoc_cuaminh) {
        this.sotiencuoc_cuaminh = sotiencuoc_cuaminh;
        lbltiencuoccuaminh.setText("" + GameManager.formatMoneyXD(this.sotiencuoc_cuaminh));
    }

    public void setWin(boolean isWin){
        // Only shows or hides the image; the rotation action added in the constructor stays
        // attached.
        winxoay.setVisible(isWin);
    }

    /**
     * Returns the stored stake, not the label text.
     */
    public long getTienMinh(){
        return sotiencuoc_cuaminh;
    }

    public abstract void click();
}
