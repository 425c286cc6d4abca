/*
 * One slot reel cell of 246 × 250 that holds a single centred icon chosen by index 0 to 6. setItem
 * looks up the matching "slot_item_" drawable in the given skin, sizes the icon per index and
 * re-centres it. setMo dims the whole cell through the group's alpha.
 */
package brasazo.viecbang;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Tonghtuongmn extends Group {
    private Skin skinSlot;
    private Image icon;
    private boolean isMo;
    private byte id;


    public Tonghtuongmn(Skin skinSlot) {
        this.skinSlot = skinSlot;
        this.isMo = false;
        setSize(246, 250);
        icon = new Image();
        // The empty Image has no size yet, so this centring is redone by setItem just below.
        icon.setPosition(getWidth() / 2 - icon.getWidth() / 2, getHeight() / 2 - icon.getHeight() / 2);
        addActor(icon);

        // MathUtils.random(0, 6) includes both ends, so any of the seven items can appear first.
        setItem(MathUtils.random(0, 6));
    }

    public void setMo(boolean mo) {
        isMo = mo;
        if (mo) {
            getColor().a = 0.2f;
        }else {
            getColor().a = 1f;
        }
    }

    public void setItem(int idx) {
        id = (byte)idx;
        // Drawable names are one-based. Index 0 loads "slot_item_1".
        icon.setDrawable(skinSlot.getDrawable("slot_item_"+(idx + 1)));
        // An index outside 0 to 6 still sets the drawable but keeps the previous size.
        switch (idx) {
            case 0:
                icon.setSize(263, 235);
                break;
            case 1:
                icon.setSize(149, 249);
                break;
            case 2:
                icon.setSize(196, 197);
                break;
            case 3:
                icon.setSize(144, 278);
                break;
            case 4:
                icon.setSize(247, 206);
                break;
            case 5:
                icon.setSize(273, 270);
                break;
            case 6:
                icon.setSize(231, 228);
                break;
        }

        // For index 2 (196 × 197), the icon lands at (25, 26.5). Wider items, such as 263 for
        // index 0, get a negative x and overhang the cell.
        icon.setPosition(getWidth() / 2 - icon.getWidth() / 2, getHeight() / 2 - icon.getHeight() / 2);
    }

    public byte getID() {
        return id;
    }

}
