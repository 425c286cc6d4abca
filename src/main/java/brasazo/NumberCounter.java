/*
 * Animates a displayed number toward queued target values in short steps. addMoney appends an
 * absolute target. act takes the next target only after the previous run has finished, splits the
 * gap into twenty equal 0.04-second increments plus a remainder, and redraws the label every
 * frame.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.concurrent.CopyOnWriteArrayList;

import onjo.Assets;
import onjo.GameManager;

public class NumberCounter extends Group {

    private Label lblNUm;

    private long cur, step_delta;

    private final int STEPS = 20;
    private final float TIME_ONE_STEP = 0.04f;
    private float cur_time_step;
    private int step;
    private long[] addNum;

    /**
     * Copy-on-write list, so addMoney can append while act removes the head.
     */
    private CopyOnWriteArrayList<Long> listNumber = new CopyOnWriteArrayList<Long>();

    public NumberCounter() {
        this.setSize(400, 50);

        lblNUm = new Label("", Assets.shared().lblStyle40Bold);
        lblNUm.setColor(Color.valueOf("ffffff"));
        this.addActor(lblNUm);

        lblNUm.setSize(this.getWidth(), this.getHeight());
        lblNUm.setAlignment(Align.center);
        lblNUm.setPosition(0, 0);
        cur = 0;
        step_delta = 0;
        addNum = new long[2];
    }

    public NumberCounter(Label.LabelStyle lblNumStyle, Color color) {
        this.setSize(400, 60);

        lblNUm = new Label("", lblNumStyle);
        lblNUm.setColor(color);
        this.addActor(lblNUm);

        lblNUm.setSize(this.getWidth(), this.getHeight());
        lblNUm.setAlignment(Align.center);
        lblNUm.setPosition(0, 0);
        cur = 0;
        step_delta = 0;
        addNum = new long[2];
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Text is set from cur before this frame's increment, so the label lags the value by one
        // frame.
        lblNUm.setText(GameManager.formatmoneyNoChar(cur));

        if(step>=0){
            cur_time_step+=delta;

            if(cur_time_step > TIME_ONE_STEP){
                // Steps STEPS down to 1 add addNum[0], and step 0 adds the remainder addNum[1],
                // giving 21 ticks in all for a large gap. step starts at 0, so the very first tick
                // adds zero before the queue is read.
                if(step == 0)
                    cur += addNum[1];
                else
                    cur += addNum[0];
                step--;
                cur_time_step = 0;
            }
        } else {
            if(listNumber.size()>0){

                // The gap is measured from the value reached so far, so queued entries are
                // targets, not increments.
                step_delta = listNumber.remove(0) - cur;
                step = STEPS;

                // Gaps below 20, including any negative gap, are applied in one jump on the second
                // tick.
                if(step_delta < STEPS){
                    step = 1;
                    addNum[0] = 0;
                    addNum[1] = step_delta;
                } else {
                    // e.g. cur 0, target 1005: 50 per step for 20 steps, plus 5 at step 0, gives
                    // 1005.
                    addNum[0] = step_delta / STEPS;
                    addNum[1] = step_delta - STEPS*addNum[0];
                }
            }
        }
    }

    public void addMoney(long money){
        listNumber.add(money);
    }

}
