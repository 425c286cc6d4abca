/*
 * Shows a fixed 246×230 tile holding one of seven skin icons, centred in the tile and starting on
 * a random one. setMo dims the tile, and getID reports the current icon index.
 */
package xoso;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SlotItem extends Group {

    private Skin skinSlot;
    private byte id;
    private Image icon;
    private boolean isMo;

    public SlotItem(Skin skinSlot) {
        this.skinSlot = skinSlot;
        isMo = false;
        this.setSize(246, 230);
        this.icon = new Image();
        // The empty image has zero size here, so setItem redoes this centring once a size is
        // known.
        icon.setPosition(this.getWidth() / 2 - icon.getWidth() / 2, this.getHeight() / 2 - icon.getHeight() / 2);
        this.addActor(icon);

        // MathUtils.random(0, 6) includes both ends, so any of the seven icons can appear first.
        setItem(MathUtils.random(0, 6));
    }

    public void setMo(boolean isMo) {
        this.isMo = isMo;
        if (isMo) {
            // Group alpha is passed down to the icon when drawn, so the whole tile fades.
            this.getColor().a = 0.2f;
        } else {
            this.getColor().a = 1f;
        }
    }

    public void setItem(int id) {
        this.id = (byte) id;
        // Drawable names are one-based: id 0 loads "slot_item_1".
        this.icon.setDrawable(this.skinSlot.getDrawable("slot_item_" + (id + 1)));
        // Each icon gets its own size, some wider than the 246 px tile, and is re-centred below so
        // any overflow is even on both sides.
        switch (id) {
            case 0: {
                icon.setSize(271, 224);
            }
            break;
            case 1: {
                icon.setSize(152, 152);
            }
            break;
            case 2: {
                icon.setSize(289, 173);
            }
            break;
            case 3: {
                icon.setSize(174, 277);
            }
            break;
            case 4: {
                icon.setSize(282, 282);
            }
            break;
            case 5: {
                icon.setSize(249, 197);
            }
            break;
            case 6: {
                icon.setSize(284, 221);
            }
            break;
        }
        icon.setPosition(this.getWidth() / 2 - icon.getWidth() / 2, this.getHeight() / 2 - icon.getHeight() / 2);
    }

    public byte getID() {
        return id;
    }
}
