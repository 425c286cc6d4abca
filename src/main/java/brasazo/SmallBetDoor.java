/*
 * Displays one betting cell with a spinning win marker, a coloured icon and two amount labels. The
 * constructor sizes the group from num before it builds the children, because their positions and
 * label widths use getWidth and getHeight. It then calls reset, which zeroes both amounts and
 * hides the marker. A click anywhere on the group goes to the subclass's click(). Callers update
 * the amounts by adding to them or replacing them, and every change rewrites the matching label.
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
 * One betting cell that tracks the table total and the player's own bet. Subclasses decide what
 * click() does.
 */
public abstract class SmallBetDoor extends Group {

    /**
     * Cell total, mirrored in lblsotiencuoc.
     */
    private long tongsotiencuoc;

    private Image bg = new Image(Assets.shared().atlasMain.findRegion("baucua-cua"));

    /**
     * The player's own bet on this cell, mirrored in lbltiencuoccuaminh and read back through
     * getTienMinh.
     */
    private long sotiencuoc_cuaminh;
    private Image icon;
    /**
     * Package-visible, like the labels, so classes in the same package can reach them directly.
     */
    Image winxoay;

    Label lblsotiencuoc, lbltiencuoccuaminh;

    public SmallBetDoor(int tyLe, int num) {

        bg.getColor().a = 0.2f;
        bg.setSize(bg.getWidth() + 2, bg.getHeight() + 5);

        // num from 6 to 14 picks the cell width. Any other value leaves the size at zero.
        switch (num) {
            case 6:
                setSize(185, 138);
                break;
            case 7:
                setSize(158, 138);
                break;
            case 8:
                setSize(158, 138);
                break;
            case 9:
                setSize(156, 138);
                break;
            case 10:
                setSize(156, 138);
                break;
            case 11:
                setSize(156, 138);
                break;
            case 12:
                setSize(155, 138);
                break;
            case 13:
                setSize(155, 138);
                break;
            case 14:
                setSize(180, 138);
                break;
        }

        winxoay = new Image(Assets.shared().atlasMain.findRegion("xd_win"));
        winxoay.setOrigin(Align.center);
        // getX(Align.center) includes this group's own x, which is still 0 here. That puts the
        // image at the local centre only while this runs before the group is positioned.
        winxoay.setPosition(getX(Align.center), getY(Align.center), Align.center);
        // Spins continuously at 100 degrees per second, 30 every 0.3 s; visibility alone turns it
        // on and off.
        winxoay.addAction(Actions.forever(Actions.rotateBy(30, .3f)));
        winxoay.setVisible(false);
        // Added first so it draws behind the icon and labels.
        addActor(winxoay);

        // tyLe must be 0, 1 or 2, because icon is used right after the switch. Note that 1 maps to
        // mau3 and 2 to mau2.
        switch (tyLe) {
            case 0:
                icon = new Image(Assets.shared().atlasMain.findRegion("baucua-mau1"));
                break;
            case 1:
                icon = new Image(Assets.shared().atlasMain.findRegion("baucua-mau3"));
                break;
            case 2:
                icon = new Image(Assets.shared().atlasMain.findRegion("baucua-mau2"));
                break;
            default:
                break;
        }

        // Positioned by unscaled size, then scaled around a centred origin, so it stays centred at
        // 0.7.
        icon.setPosition(getWidth() / 2 - icon.getWidth() / 2, getHeight() / 2 - icon.getHeight() / 2);
        // Added after winxoay, so the icon draws over the spinning marker.
        addActor(icon);
        icon.setOrigin(Align.center);
        icon.setScale(0.7f);

        lblsotiencuoc = new Label("100K", Assets.shared().lblStyle30);
        lblsotiencuoc.setColor(Color.WHITE);
        lblsotiencuoc.setWidth(getWidth());
        // The table total is shown at the top and the player's own bet at the bottom.
        lblsotiencuoc.setPosition(0, getHeight() - 35);
        lblsotiencuoc.setAlignment(Align.center);
        addActor(lblsotiencuoc);

        lbltiencuoccuaminh = new Label("100K", Assets.shared().lblStyle30);
        lbltiencuoccuaminh.setColor(Color.GOLD);
        lbltiencuoccuaminh.setWidth(getWidth());
        lbltiencuoccuaminh.setPosition(0, 0);
        lbltiencuoccuaminh.setAlignment(Align.center);
        addActor(lbltiencuoccuaminh);

        // Must come after both labels and winxoay exist, because reset writes to all three.
        this.reset();

        // The listener is on the whole group, so a click on any child also reaches click().
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Forwards to the subclass after ClickListener's own handling.
                click();
            }
        });
    }

    public void reset() {
        tongsotiencuoc = 0;
        // Reset writes a plain "0" rather than going through formatMoneyXD.
        lblsotiencuoc.setText("" + tongsotiencuoc);
        sotiencuoc_cuaminh = 0;
        lbltiencuoccuaminh.setText("" + sotiencuoc_cuaminh);
        // Also hides the win marker, so one reset clears the cell for a new round.
        setWin(false);

    }

    public abstract void click();

    /**
     * Adds to the running total. The set_ variants replace it instead.
     */
    public void set_Tang_tongsotiencuoc(long tien) {
        tongsotiencuoc = tongsotiencuoc + tien;
        lblsotiencuoc.setText(GameManager.formatMoneyXD(tongsotiencuoc));
    }

    /**
     * Adds to the player's own bet; for example 50000 followed by 20000 shows
     * formatMoneyXD(70000).
     */
    public void set_Tang_sotiencuoc_cuaminh(long tien) {
        sotiencuoc_cuaminh = sotiencuoc_cuaminh + tien;
        lbltiencuoccuaminh.setText(GameManager.formatMoneyXD(sotiencuoc_cuaminh));

    }

    /**
     * Replaces the total with the given value and reformats the label.
     */
    public void set_tongsotiencuoc(long tongsotiencuoc) {
        this.tongsotiencuoc = tongsotiencuoc;
        lblsotiencuoc.setText(GameManager.formatMoneyXD(tongsotiencuoc));
    }

    public void set_sotiencuoc_cuaminh(long sotiencuoc_cuaminh) {
        this.sotiencuoc_cuaminh = sotiencuoc_cuaminh;
        lbltiencuoccuaminh.setText(GameManager.formatMoneyXD(sotiencuoc_cuaminh));
    }

    /**
     * Only visibility changes; the forever rotation keeps running while hidden, because a group
     * calls act on its children whether or not they are visible.
     */
    public void setWin(boolean b) {
        winxoay.setVisible(b);

    }

    /**
     * The amount shown in lbltiencuoccuaminh.
     */
    public long getTienMinh() {

        return sotiencuoc_cuaminh;
    }
}
