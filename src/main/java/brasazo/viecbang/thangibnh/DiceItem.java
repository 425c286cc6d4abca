/*
 * Draws one history tile: a background chosen by type and a result icon set through setKQ. setKQ
 * maps codes 0 to 5 to six icons, each with its own natural size. It then shrinks the icon to 40%
 * and centres it in the tile.
 */
package brasazo.viecbang.thangibnh;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

/**
 * Tile showing one result icon over a background; type 0 picks the "bg3" region, any other value
 * "bg4".
 */
public class DiceItem extends Group {
    /**
     * The icon is added after the background, so it draws above it. It has no drawable until setKQ
     * runs.
     */
    private Image icon;
    public DiceItem(int type){
        Image bg = new Image(Assets.shared().atlasMain.findRegion(type == 0 ?"baucua-lichsu-bg3" : "baucua-lichsu-bg4"));
        // The tile takes the background region's size, and setKQ centres the icon against that
        // size.
        setSize(bg.getWidth(),bg.getHeight());
        addActor(bg);

        icon = new Image();
        addActor(icon);

    }

    public void setKQ(int kq){
        switch (kq){
            case 0 :
                icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua-ca"));
                // Each icon gets its own width and height so it keeps its proportions before the
                // shared 0.4 scale.
                icon.setSize(150f,99f);
                break;
            case 1 :
                icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua-ga"));
                icon.setSize(88f,107f);
                break;
            case 2 :
                icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua-cua"));
                icon.setSize(154f,124f);
                break;
            case 3 :
                icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua-bau"));
                icon.setSize(121f,116f);
                break;
            case 4 :
                icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua-huou"));
                icon.setSize(123f,148f);

                break;
            case 5 :
                icon.setDrawable(Assets.shared().skinMain.getDrawable("baucua-tom"));
                icon.setSize(151f,99f);
                break;
        }
        // A kq outside 0–5 keeps the previous drawable and size. The centre origin makes the 0.4
        // scale shrink toward the middle, so centring by unscaled size still centres it: 150x99
        // draws as 60x39.6.
        icon.setOrigin(Align.center);
        icon.setScale(0.4f);
        icon.setPosition(getWidth()/2f - icon.getWidth()/2f,getHeight()/2f - icon.getHeight()/2f);
    }

}
