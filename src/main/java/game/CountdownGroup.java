/*
 * Counts a time value down once per frame and shows it in a centred label, either as minutes and
 * seconds or as whole seconds depending on setType. setCountDown starts the count and hides the
 * label whenever the value is not positive; getTime reports what is left.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class CountdownGroup extends Group {
    public Label lblTime;
    float totalTime;
    // 0: shown as mm:ss, 1: shown as whole seconds
    private int typeTime = 0;

    public CountdownGroup(float width, float height, Label.LabelStyle labelStyle) {
        setSize(width, height);

        setTouchable(Touchable.disabled);

        totalTime = 0;

        lblTime = new Label("00:00", labelStyle);
        lblTime.setSize(getWidth(), getHeight());
        lblTime.setAlignment(Align.center);
        addActor(lblTime);

        setCountDown(0);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (typeTime == 0) {
            if (totalTime > 0) {
                float deltaTime = Gdx.graphics.getDeltaTime();
                totalTime -= deltaTime;
                // Example: 125.4 seconds truncates to 125, giving 2 minutes and 5 seconds, shown
                // as 02:05.
                int totalTimeMinute = (int) totalTime / 60;
                int totalTimeSecond = (int) totalTime % 60;
                if (totalTimeMinute > 0 || totalTimeSecond > 0) {
                    String s = ((totalTimeMinute >= 10) ? totalTimeMinute : ("0" + totalTimeMinute))
                            + ":"
                            + ((totalTimeSecond >= 10) ? totalTimeSecond : ("0" + totalTimeSecond));
                    lblTime.setText(s);
                } else {
                    lblTime.setText("00:00");
                    setCountDown(0);
                }
            }
        } else if (typeTime == 1) {
            if (totalTime >= 0) {
                float deltaTime = Gdx.graphics.getDeltaTime();
                // The value stops being reduced once it is not positive. A last step can push it
                // slightly below zero; that still prints as 0, and later frames skip the update.
                if (totalTime > 0) {
                    totalTime -= deltaTime;
                }
                int totalTimeMinute = (int) totalTime / 60;
                int totalTimeSecond = (int) totalTime % 60;
                if (totalTimeMinute >= 0 || totalTimeSecond >= 0) {
                    lblTime.setText((int) totalTime + "");
                } else {
                    lblTime.setText("0");
                    setCountDown(0);
                }
            }
        }

    }

    public void setCountDown(float countDown) {
        this.totalTime = countDown;

        // Zero or negative hides the label, so a fresh group starts hidden.
        if (countDown > 0) {
            lblTime.setVisible(true);
        } else {
            lblTime.setVisible(false);
        }
    }

    public float getTime() {
        return totalTime;
    }

    public void setType(int val) {
        typeTime = val;
    }
}
