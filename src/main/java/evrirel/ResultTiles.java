/*
 * Shows three face images in a fixed 462.5-unit group that ignores touch. The faces are loaded
 * once from the skin as "mat1" to "mat6". The tiles start on faces 1, 3 and 6, are laid out around
 * the centre and tilted at set angles. ketqua only swaps the face images, so position and rotation
 * are kept.
 */
package evrirel;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class ResultTiles extends Group {
    Drawable[] mat = new Drawable[6];
    Image tile1;
    Image tile2;
    Image tile3;

    public ResultTiles() {
        setTouchable(Touchable.disabled);
        for (int i = 0; i < mat.length; i++) {
            mat[i] = Assets.shared().skinMain.getDrawable("mat" + (i + 1));
        }
        tile1 = new Image(mat[0]);
        tile2 = new Image(mat[2]);
        tile3 = new Image(mat[5]);
        tile1.setSize(tile1.getWidth() * 1, tile1.getHeight() * 1);
        tile2.setSize(tile2.getWidth() * 1, tile2.getHeight() * 1);
        tile3.setSize(tile3.getWidth() * 1, tile3.getHeight() * 1);
        addActor(tile1);
        addActor(tile2);
        addActor(tile3);
        setSize(462.5f * 1f, 462.5f * 1f);
        setOrigin(Align.center);
        tile1.setOrigin(Align.center);
        tile2.setOrigin(Align.center);
        tile3.setOrigin(Align.center);
        
        // tile1 sits left of and below centre, tile2 sits to its right, and tile3 is centred
        // horizontally on tile1's top edge.
        tile1.setPosition(getWidth() / 2 - tile1.getWidth() - 6, getHeight() / 2 - tile1.getHeight() + 17);
        tile2.setPosition(tile1.getX(Align.right) + 10, tile1.getY() + 1);
        tile3.setPosition(getWidth() / 2 - tile3.getWidth() / 2, tile1.getY(Align.top));

        tile1.setRotation(-45);
        tile2.setRotation(-10);
        tile3.setRotation(6);
    }

    // values are 1-based faces
    public void ketqua(int x, int y, int z) {

        // Each argument must be 1 to 6, since it indexes the six-entry mat array after subtracting
        // 1; 0 or 7 throws an index error.
        tile1.setDrawable(mat[x - 1]);
        tile2.setDrawable(mat[y - 1]);
        tile3.setDrawable(mat[z - 1]);
    }
}
