/*
 * Animates one bet chip on the table. set() binds the chip to a bettor, a bet slot id and a chip
 * image. A flight method then loads a two-point BezierPath and raises isMove, and update()
 * advances the flight each frame and copies the path's point into x and y, where draw() renders
 * the region. While no flight runs, the chip follows toado, unless it has been on a removing
 * flight; then it stays where that flight stopped. A removing flight sets xoa_thoi when it ends,
 * which tells the owner to drop the chip.
 */
package onjo;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import onjo.vutbay.BezierPath;
import onjo.vutbay.BasePlayer;

/**
 * Chip sprite that flies along a two-point BezierPath and otherwise rests at toado. xoa_thoi marks
 * it for removal once a removing flight ends.
 */
public class BetChip {
    public int type_chip = -1;
    Vector2 toado = null;
    private TextureRegion region;
    private boolean isMove = false;
    /**
     * isRemove stays true after a removing flight ends and only set() clears it, so update keeps
     * the chip where it stopped instead of pulling it back to toado.
     */
    private boolean isRemove = false;
    public boolean xoa_thoi = false;
    /**
     * time is the path parameter: 0 at the start of a flight, and 1 or more once it is over.
     */
    private float time;
    private float x;
    private float y;
    private float width;
    private float height;
    private int idcua = -1;
    private BasePlayer user_dat = null;
    /**
     * One path object is reused for every flight, and each flight method replaces its two points
     * through setP.
     */
    private BezierPath benzier;

    /**
     * Width and height come from region 0 and are not updated when set() changes the region.
     */
    public BetChip() {
        region = Assets.shared().chip_bayXD[0];
        width = region.getRegionWidth();
        height = region.getRegionHeight();
        benzier = new BezierPath(new Vector2[]{new Vector2(0, 0)});

    }

    /**
     * Reuses this chip: resets time and all flags. type_chip indexes chip_bayXD.
     */
    public void set(BasePlayer player, Vector2 toadoChip, int idcua, int type_chip, DiceTable appStage) {
        this.time = 0;
        this.idcua = idcua;
        this.isMove = false;
        this.isRemove = false;
        this.xoa_thoi = false;
        user_dat = player;
        this.type_chip = type_chip;
        this.region = Assets.shared().chip_bayXD[this.type_chip];
        // toado is stored by reference, so later changes to that vector move the resting chip.
        toado = toadoChip;
    }

    public int getIdCuaDat() {
        return this.idcua;
    }

    public BasePlayer getUserDatCuoc() {
        return user_dat;
    }

    public void draw(Batch batch) {
        // The region is drawn at its own pixel size, with x and y as its lower-left corner.
        batch.draw(region, x, y);
    }

    public void update(float dt) {
        if (isMove) {
            // Time advances 1.5 per second, so a flight lasts about 0.67 s (1 / 1.5).
            time += 1.5 * dt;

            benzier.update(time);

            x = benzier.x;
            y = benzier.y;

            // At time >= 1 the flight ends. If it was a removing flight, xoa_thoi tells the owner
            // to drop the chip.
            if (time >= 1) {
                isMove = false;
                time = 0;
                if (isRemove) {
                    xoa_thoi = true;
                }

            }
        } else if (!isRemove) {
            x = toado.x;
            y = toado.y;
        }
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Flies from the bettor's position, offset by half the chip size, to toado. Time is not reset
     * here and relies on set() having left it at 0.
     */
    public void dat_cua() {
        // user_dat and toado are assigned by set(), so calling this before set() throws a
        // NullPointerException.
        benzier.setP(new Vector2[]{

                new Vector2(user_dat.getX() - getWidth() / 2, user_dat.getY() - getHeight() / 2),
                new Vector2(toado.x, toado.y)
        });
        isMove = true;
    }


    /**
     * The endpoints are copied, so the caller may change its vectors afterwards. This is not a
     * removing flight, so the next update after it ends puts the chip at toado, not at second.
     */
    public void move(Vector2 first, Vector2 second) {
        time = 0;
        benzier.setP(new Vector2[]{
                new Vector2(first.x, first.y),
                new Vector2(second.x, second.y),
        });
        isMove = true;
    }

    public void moveRemove(Vector2 first, Vector2 second) {
        time = 0;
        benzier.setP(new Vector2[]{
                new Vector2(first.x, first.y),
                new Vector2(second.x, second.y),
        });
        isMove = true;
        isRemove = true;
    }

    /**
     * The flight starts from the chip's current x and y, so it continues from wherever the chip
     * was last drawn.
     */
    public void moveRemove(Vector2 second) {
        time = 0;
        benzier.setP(new Vector2[]{
                new Vector2(x, y),
                new Vector2(second.x, second.y),
        });
        isMove = true;
        isRemove = true;
    }

    /**
     * Flies back to a random point over user_dat: x is within [userX - w/2, userX + w/2 -
     * chipW/2], and y uses the same rule. The flight ends with removal.
     */
    public void tra_tien() {
        time = 0;
        benzier.setP(new Vector2[]{
                new Vector2(x, y),

                new Vector2(MathUtils.random(user_dat.getX() - user_dat.getWidth() / 2, user_dat.getX() + user_dat.getWidth() / 2 - getWidth() / 2),
                        MathUtils.random(user_dat.getY() - user_dat.getHeight() / 2, user_dat.getY() + user_dat.getHeight() / 2 - getHeight() / 2))
        });
        isMove = true;
        isRemove = true;
    }
}
