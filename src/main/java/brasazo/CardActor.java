/*
 * Draws one playing card as a scene2d group whose face is picked from the Assets card regions
 * through a static index table chosen by setCardType. setId selects the face, setChoose raises or
 * lowers it with a lift eased on each draw, and setMo dims it. setCardType must run before any
 * setId, because cardPaint starts out null.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

import onjo.Assets;

public class CardActor extends Group {

    /**
     * Identity table: with it, id n shows card region n.
     */
    static int pNumber[] = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
                            13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
                            25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36,
                            37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48,
                            49, 50, 51, 52};
    /**
     * Permutation of 0..52 from card id to region index; for example id 0 shows region 2, id 11
     * shows region 0, and id 52 stays 52.
     */
    public static int aNumber[] = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
                                   0, 1, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
                                   25, 13, 14, 28, 29, 30, 31, 32, 33, 34, 35, 36,
                                   37, 38, 26, 27, 41, 42, 43, 44, 45, 46, 47, 48,
                                   49, 50, 51, 39, 40, 52};
    public static int[] cardPaint;

    /**
     * Both tables are static, so the choice applies to every CardActor at once.
     */
    public static void setCardType(int i) {//0: atlas order, otherwise aNumber order
        if (i == 0)
            cardPaint = pNumber;
        else
            cardPaint = aNumber;
    }

    private static final float fix1 = 1.8f;

    /**
     * Full-size dimensions are region 0 times fix1 (1.8); _H2 and _W2 below use fix2 (1.4), the
     * scale of the int constructor.
     */
    public static float _H() {
        return Assets.shared().card[0].getRegionHeight() * fix1;
    }

    public static float _W() {
        return Assets.shared().card[0].getRegionWidth() * fix1;
    }

    private static final float fix2 = 1.4f;

    public static float _H2() {
        return Assets.shared().card[0].getRegionHeight() * fix2;
    }

    public static float _W2() {
        return Assets.shared().card[0].getRegionWidth() * fix2;
    }

    public boolean isChoose;
    /**
     * Upward lift in pixels, eased toward 40 while chosen and toward 0 otherwise.
     */
    float deltaY = 0;
    boolean isMove = false;
    boolean onlyCLick = false;

    private TextureRegion regionCard;

    /**
     * Starts on region 51 until setId picks a face; the centred origin makes scale and rotation
     * pivot on the card's middle.
     */
    public CardActor() {//card to
        regionCard = Assets.shared().card[51];
        isCardMo = false;
        setWidth(regionCard.getRegionWidth() * fix1);
        setHeight(regionCard.getRegionHeight() * fix1);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    /**
     * The int argument is not read; it only selects the fix2 size.
     */
    public CardActor(int s) {//card nho
        regionCard = Assets.shared().card[51];
        isCardMo = false;
        setWidth(regionCard.getRegionWidth() * fix2);
        setHeight(regionCard.getRegionHeight() * fix2);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public boolean isXepMB = false;

    /**
     * Only this constructor sets isXepMB, which changes the tint used when the card is marked by
     * setMo.
     */
    public CardActor(float f) {//custom scale
        isXepMB = true;
        regionCard = Assets.shared().card[51];
        isCardMo = false;
        setWidth(regionCard.getRegionWidth() * f);
        setHeight(regionCard.getRegionHeight() * f);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children draw first, so the card face is painted over them.
        super.draw(batch, parentAlpha);

        if (isChoose) {
            if (deltaY < 40) {
                // Each draw moves the lift two thirds of the remaining gap, scaled by parentAlpha:
                // at alpha 1 it goes 0, 26.7, 35.6, 38.5 toward 40.
                deltaY += (40 - deltaY) * 2 * parentAlpha / 3;
            } else {
                deltaY = 40;
            }
        } else {
            if (deltaY > 0) {
                // Lowering mirrors the raise: from 40 at alpha 1 the lift goes 13.3, 4.4, 1.5
                // toward 0.
                deltaY += (0 - deltaY) * 2 * parentAlpha / 3;
            } else {
                deltaY = 0;
            }
        }

        // A card marked with setMo is darkened, with a lighter tint for custom-scale cards; white
        // leaves the face untinted.
        if (isCardMo) {
            if (isXepMB)
                batch.setColor(Color.valueOf("d3d1f0"));
            else
                batch.setColor(Color.DARK_GRAY);
        } else
            batch.setColor(Color.WHITE);

        // The lift is added only to the drawn position, not to the actor's y, so the actor's
        // bounds stay unlifted.
        batch.draw(regionCard,
                   getX(), getY() +
                           deltaY,
                   getOriginX(),
                   getOriginY(),
                   getWidth(), getHeight(),
                   getScaleX(), getScaleY(),
                   getRotation());
    }

    public void setChoose(boolean ischoose) {
        this.isChoose = ischoose;
        isMove = false;

    }

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Ids above 52 and negative ids both become 52.
        if (id > 52)
            id = 52;
        if (id < 0)
            id = 52;
        this.id = id;
        // Indexing the null cardPaint throws here if setCardType was never called.
        regionCard = Assets.shared().card[cardPaint[id]];
        isChoose = false;

        // A new face always starts unchosen and unlifted.
        deltaY = 0;
    }

    private boolean isCardMo;

    public void setMo(boolean b) {
        isCardMo = b;
    }

    public boolean isMo() {
        return isCardMo;
    }
}
