/*
 * Shows one card image as a scene2d group: setId picks a texture region from the shared card array
 * through the cardPaint table, the constructor sizes the group from that region, and draw renders
 * it scaled and rotated about its centre, tinted dark gray while the mo flag is set.
 */
package onjo.vutbay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

import onjo.Assets;

public class Ytytyty extends Group {
    private int id;
    private TextureRegion regionCard;
    private boolean isCardMo = false;
    private final float fix = 1.43F;
    private TextureRegion[] card;
    // maps a card id to its index in the card texture array
    private final int[] cardPaint = {
            2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
            0, 1,
            15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
            13, 14,
            28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
            26, 27,
            41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51,
            39, 40,
            52,
    };

    public Ytytyty() {
        card = Assets.shared().card;
        // Must run before the size is set, because regionCard stays null until setId assigns it.
        setId(0);
        setWidth(regionCard.getRegionWidth() * fix);
        setHeight(regionCard.getRegionHeight() * fix);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Ids above 52 and below 0 both become 52, so cardPaint is never indexed out of range; for
        // example, id 11 selects card[0].
        if (id > 52) {
            id = 52;
        }
        if (id < 0) {
            id = 52;
        }
        this.id = id;
        regionCard = card[cardPaint[id]];
    }

    public void setMo(boolean mo) {
        this.isCardMo = mo;
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The batch keeps this colour after the draw, so later draws on the same batch inherit it
        // unless they reset it.
        if (isCardMo)
            batch.setColor(Color.DARK_GRAY);
        else batch.setColor(Color.WHITE);
        // Runs after super.draw has drawn the children, so the card image covers them.
        batch.draw(regionCard
                , getX(), getY()
                , getOriginX(), getOriginY()
                , getWidth(), getHeight()
                , getScaleX(), getScaleY()
                , getRotation());

    }
}
