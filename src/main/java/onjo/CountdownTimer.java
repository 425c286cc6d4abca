/*
 * Countdown drawn by hand onto a Batch rather than as a scene actor. setrun starts it with a whole
 * number of seconds, the owner calls act each frame to add elapsed time, and draw paints the icon
 * at the stored x and y with the remaining seconds in red while the count is live. Visibility
 * hides both icon and text, while isShowTime hides only the text.
 */
package onjo;

import brasazo.GameStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CountdownTimer {
    public float x, y;
    /**
     * Total seconds of the current countdown; dura holds the seconds elapsed.
     */
    private int demnguoc = 0;
    private boolean visible = true;
    public boolean isShowTime = false;
    public float dura = 0;
    String time = "";
    GameStage diaStage;
    TextureRegion iconRegion;
    public float width;
    public float height;
    BitmapFont font;

    public CountdownTimer(GameStage stage) {
        diaStage = stage;
        iconRegion = Assets.shared().atlasMain.findRegion("bat");
        width = iconRegion.getRegionWidth();
        height = iconRegion.getRegionHeight();
        font = Assets.shared().font64Bold_xd;
    }

    public void setVisible(boolean isVisible) {
        this.visible = isVisible;
    }

    public boolean isVisible() {
        return this.visible;
    }


    /**
     * Always clears elapsed time; zero or negative turns the text off and leaves demnguoc
     * unchanged.
     */
    public void setrun(int dura) {
        this.dura = 0;
        if (dura <= 0) {
            this.isShowTime = false;
        } else {
            this.isShowTime = true;
            this.demnguoc = dura;
        }
    }

    public void act(float delta) {
        if (isShowTime) {
            dura += delta;
            // Stops half a second early: with setrun(10), the text hides once dura reaches 9.5.
            if (demnguoc - dura <= 0.5f) {
                setrun(-1);
            }
        }

    }

    /**
     * Draws at the fields x and y, not at the arguments.
     */
    public void draw(Batch bb, float x, float y) {
        // Pads to two digits: demnguoc 10 and dura 3.7 give 10 - 3 = 7, shown as "07".
        if(demnguoc - (int)dura >= 10){
            time= demnguoc - (int) dura + "";
        }else {
            time= "0"+(demnguoc - (int) dura);
        }

        if (isVisible()) {
            bb.draw(iconRegion, this.x, this.y);
            if (isShowTime) {
                font.setColor(Color.RED);
                // Offsets move the text's top-left corner up and left from the icon's centre.
                font.draw(bb, time, this.x + getWidth() / 2 - 35f, this.y + getHeight() / 2 + 30);
            }
        }
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
