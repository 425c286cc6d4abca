/*
 * Select box whose reported height is 14 units less than its layout height; drawing is unchanged.
 */
package evrirel;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class CompactSelectBox<T> extends SelectBox<T> {
    public CompactSelectBox(Skin skin) {
        super(skin);
    }

    public CompactSelectBox(SelectBoxStyle style) {
        super(style);

    }
    @Override
    public void draw (Batch batch, float parentAlpha) {
        super.draw(batch,parentAlpha);
    }

    @Override
    public float getHeight() {
        // Anything reading getHeight sees the reduced value, for example 60 becomes 46.
        return super.getHeight() - 14;
    }
}
