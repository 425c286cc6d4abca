/*
 * Builds a 660-pixel ring of 24 light sprites placed every 15 degrees around its edge, and runs a
 * slowdown timer for them. startEffect resets everything through stopEffect and then arms the
 * timer. act then raises the shared delay by 0.1 at evenly spaced moments until it reaches about
 * one second, and each light's own act counts time against that delay.
 */
package brasazo;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class LightRing extends Group {

    private float r = 0;
    private Light[] lights;
    private Drawable on, off;
    public float delay = 0.1f;
    private float time;
    private float cur_time;
    public boolean isEffect = false;

    public LightRing() {
        this.setSize(660,660);
        // Radius of the circle the lights sit on, half the group width (330).
        r = this.getWidth()/2f;

        this.setOrigin(Align.center);
        this.setTouchable(Touchable.disabled);

        lights = new Light[24];

        on = Assets.shared().skinMain.getDrawable("vongquay-cham-sang");
        off = Assets.shared().skinMain.getDrawable("vongquay-cham-toi");

        for(int i=0;i<lights.length;i++){
            lights[i] = new Light();
            if(i%2 == 0){
                lights[i].turnOn(true);
            } else {
                lights[i].turnOn(true);
            }
            // Only odd-indexed lights are added as children, so 12 of the 24 are drawn.
            if(i%2!=0)
                addActor(lights[i]);
            // px and py put a light at top centre; the physic offsets then rotate it clockwise,
            // e.g. i=6 (90 degrees) gives an offset of (330, 330), which places the light at the
            // right middle of the ring.
            float px = this.getWidth()/2f - lights[i].getWidth()/2f;
            float py = this.getHeight() - lights[i].getHeight()/2.f;

            float physicX = r* MathUtils.sinDeg(i*15);
            float physicY = r - r*MathUtils.cosDeg(i*15);

            lights[i].setPosition(px + physicX, py - physicY);
        }
    }

    public void startEffect(float time){
        // stopEffect runs first so a restart clears delay, elapsed time, step and each light's
        // counter.
        stopEffect();
        isEffect = true;
        this.time = time;
    }

    public void stopEffect(){
        isEffect = false;
        delay = 0.1f;
        cur_time = 0;
        time = 0;
        step = 1;
        for(int i=0;i<lights.length;i++){
            lights[i].reset();
        }
    }

    private class Light extends Group {

        private Image img;

        private float dura = 0;
        public boolean isOn;

        public Light() {
            img = new Image(on);
            this.setSize(img.getWidth(), img.getHeight());
            this.setOrigin(Align.center);
            this.addActor(img);
            isOn = false;
        }

        public void turnOn(boolean b){
            img.setDrawable(b?on:off);
            isOn = b;
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            if(isEffect){
                // dura counts up and wraps to zero each time it reaches the ring's current delay,
                // so a larger delay gives a longer cycle.
                dura+=delta;
                if(dura >= delay){
                    dura = 0;
                }
            }
        }

        public void reset(){
            dura = 0;
        }
    }

    private int step = 1;
    @Override
    public void act(float delta) {
        super.act(delta);
        if(isEffect){
            // The timer runs for time plus 1.5 seconds. Each time elapsed passes step*time/10,
            // delay grows by 0.1 until it is 1 or more; e.g. time=2 gives thresholds at 0.2, 0.4,
            // 0.6 and so on. At most one step is taken per frame.
            if(cur_time < (1.5f+time) ){
                cur_time+=delta;
                if(cur_time > step*time/10){
                    if(delay < 1f){
                        step++;
                        delay+=0.1f;
                    }
                }
            }
        }
    }
}
