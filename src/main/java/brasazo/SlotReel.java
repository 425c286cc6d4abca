/*
 * Draws one vertical slot reel of five SlotItem symbols, clipped to a 725-high window. setRun
 * starts a per-frame spin in act. While spinning, symbols fall and wrap from the bottom slot to
 * the top with random faces. setKQ writes the three visible results and stops with a small bounce.
 * stop alone snaps every symbol back to its rest position.
 */
package brasazo;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Align;

import xoso.SlotItem;

public class SlotReel extends Group {
    private boolean isRun;
    private final Rectangle widgetAreaBounds = new Rectangle();
    private final Rectangle scissorBounds = new Rectangle();
    public SlotItem[] items = new SlotItem[5];
    /**
     * Rest y of each item, fixed in the constructor. Indices 0 to 4 run from top to bottom, so the
     * values decrease.
     */
    private float[] pos_y;
    /**
     * Current y of each item while spinning.
     */
    private float[] pos_move;
    private float[] speed;// Vận tốc

    private float XCLIP;
    private float YCLIP;
    private float WCLIP;
    private float HCLIP;

    public SlotReel(Skin skin){

        for (int i = 0; i < items.length; i++) {
            items[i] = new SlotItem(skin);
            addActor(items[i]);
        }
        pos_y = new float[5];
        pos_move = new float[5];
        speed = new float[5];
        setSize(items[0].getWidth(), 725);
        XCLIP = 0;
        YCLIP = 0;
        WCLIP = getWidth();
        HCLIP = getHeight();
        widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
        // Item 2 is centred vertically; items 1 and 0 stack above it and items 3 and 4 below, so
        // items 1 to 3 form the middle rows.
        items[2].setY(getHeight()/2 - items[2].getHeight()/2);
        items[1].setY(items[2].getY(Align.top));
        items[0].setY(items[1].getY(Align.top));

        items[3].setY(items[2].getY() - items[3].getHeight());
        items[4].setY(items[3].getY() - items[4].getHeight());

        for (int j = 0; j < items.length; j++) {

            pos_y[j] = items[j].getY();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The scissor rectangle covers the group's own bounds, so symbols outside the reel height
        // are cut off.
        if (isTransform()) applyTransform(batch, computeTransform());

        getStage().calculateScissors(widgetAreaBounds, scissorBounds);
        batch.flush();
        if (ScissorStack.pushScissors(scissorBounds)) {
            drawChildren(batch, parentAlpha);
            batch.flush();
            ScissorStack.popScissors();
        }

        if (isTransform()) resetTransform(batch);
    }

    /**
     * Speeds are per frame and delta is ignored, so spin speed follows the frame rate. Below speed
     * 2, an item moves up 2 px and gains 0.25; from 0 this takes 8 frames, a 16 px wind-up. From
     * speed 2 it moves down by its speed and gains 2 per frame until it reaches 80. Once item 0
     * reaches 80, every item gains 0.01 per frame.
     */
    public void setQuay(float delta) {
        for (int i = 0; i < 5; i++) {
            if(speed[i]<2) pos_move[i]+=2;

            if(speed[i]>=2)  pos_move[i]-=(speed[i]);
            // An item that falls below the bottom rest position jumps to the top rest position and
            // shows a random face from 0 to 6 inclusive.
            if(pos_move[i]<pos_y[4]){
                pos_move[i] = pos_y[0];
                items[i].setItem(MathUtils.random(0, 6));
            }
            items[i].setY(pos_move[i]);

            if(speed[i]<2) speed[i]+=0.25;
            if(speed[i]>=2&&speed[i]<80)  speed[i]+=2.f;
            if(speed[0]>=80) speed[i]+=0.01f;
        }
    }

    /**
     * Every item restarts from its rest position at speed zero, so each spin begins with the same
     * wind-up.
     */
    public void setRun() {
        for (int i = 0; i < 5; i++) {
            pos_move[i] = pos_y[i];
            speed[i] = 0;
        }

        this.isRun = true;
    }

    /**
     * With a result, each item starts 20 px below its rest position and eases back up over 0.2 s.
     * Without one, it jumps straight to rest.
     */
    public void stop(boolean isHasKQ) {
        isRun = false;
        for (int i = 0; i < 5; i++) {
            items[i].clearActions();
            if (isHasKQ){
                items[i].setY(pos_y[i] - 20);
                items[i].addAction(Actions.sequence(
                        Actions.moveTo(0, pos_y[i], 0.2f, Interpolation.circle)
                ));
            }else items[i].setY(pos_y[i]);
        }
    }

    /**
     * mangRS needs at least three values, which go to the middle rows 1 to 3. Items 0 and 4 keep
     * the random face they had when the spin ended.
     */
    public void setKQ(byte[] mangRS) {
        this.isRun = false;
        items[1].setItem(mangRS[0]);//O 2
        items[2].setItem(mangRS[1]);//O 3
        items[3].setItem(mangRS[2]);//O 4
        stop(true);
    }

    public boolean isStop(){
        return !isRun;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(isRun) setQuay(delta);
    }

    public void setMoAll(boolean b) {
        for (int i = 0; i < items.length; i++) {
            items[i].setMo(b);
        }
    }
}
