/*
 * Shows an auto-ready countdown above the ready button, then sends a ready request and hides
 * itself. act drives the count from the nanosecond clock while isRun is set. setStop is the shared
 * stop path: it resets index and hides both this timer and the table's ready button.
 */
package brasazo.viecbang.thangibnh;

import casino.TableScreen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

import onjo.RequestSender;
import onjo.Assets;

public class AutoReadyTimer extends Group {
    private TableScreen casinoStage;
    private Label lbl;
    /**
     * Number of one-second ticks; the ready request goes out only once index passes this value.
     */
    private final int sec = 6;
    private boolean isRun;
    private long startTime;
    private int index;

    public AutoReadyTimer(TableScreen casinoStage) {
        this.casinoStage = casinoStage;

        setSize(200, 60);
        setTouchable(Touchable.disabled);
        lbl = new Label("Tự động sẵn sàng: ", Assets.shared().lblStyleLoaibai);
        addActor(lbl);
        lbl.setSize(getWidth(), getHeight());
        lbl.setAlignment(Align.center);
    }

    public void setRun() {

    }

    public void setStop() {
        isRun = false;
        index = 0;
        setVisible(false);
        casinoStage.btn_sansang.setVisible(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (isRun) {
            // A tick fires only after more than 10^9 ns, one second, since startTime, which each
            // tick resets, so late frames delay the next tick instead of stacking up.
            if (TimeUtils.timeSinceNanos(startTime) > 1000 * 1000 * 1000) {
                if (index <= sec) {
                    index += 1;
                    lbl.setText("Tự động sẵn sàng: " + (sec - index));
                    startTime = TimeUtils.nanoTime();
                }
            }
            // The seventh tick moves index from 6 to 7, past sec, so the same call sends ready and
            // stops, hiding the label in the frame it gets the -1 text.
            if (index > sec) {
                RequestSender.onReady(1);
                setStop();
            }
        }
    }
}
