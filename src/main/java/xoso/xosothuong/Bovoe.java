/*
 * Shows a short win or lose banner over a table screen. The constructor stacks a spinning, pulsing
 * glow, the win background and text, and the lose background and text, all centred on the win
 * background, then hides every part. onShow makes either the win set with the glow or the lose set
 * visible, then shows the group and schedules it to hide itself. onHide cancels that schedule and
 * hides everything at once. The TableScreen passed in is used only to decide whether the lose
 * background is added.
 */
package xoso.xosothuong;

import casino.TableScreen;
import brasazo.BettingTable;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;

/**
 * Win or lose banner that ignores touches and hides itself after 2.25 seconds.
 */
public class Bovoe extends Group {

    private Label textThang, textThua;
    private Image xoay, bgTextThang, bgTextThua;

    public Bovoe (TableScreen boloto) {
        // The glow is added first, so it is drawn behind the backgrounds and texts added after it.
        xoay = new Image(Assets.shared().atlasMain.findRegion("xoay_thang"));
        addActor(xoay);
        xoay.setOrigin(Align.center);
        // The spinner turns 30 degrees every quarter second, 120 per second, while pulsing between
        // 1.2 and 0.85 scale every 0.6 seconds.
        xoay.addAction(Actions.parallel(
                Actions.forever(Actions.rotateBy(-30, 0.25f)),
                Actions.forever(Actions.sequence(
                        Actions.scaleTo(1.2f,1.2f,0.3f),
                        Actions.scaleTo(0.85f,0.85f,0.3f)))));
        xoay.setVisible(false);
        bgTextThang = new Image(Assets.shared().atlasMain.findRegion("bgText_thang"));
        addActor(bgTextThang);
        // The group takes the win banner's size, and every other part is centred on it.
        setSize(bgTextThang.getWidth(), bgTextThang.getHeight());
        xoay.setPosition(getWidth()/2 - xoay.getWidth() / 2, getHeight()/2 - xoay.getHeight()/2);

        textThang = new Label("Thắng", Assets.shared().lblStyleThang);
        // The label is twice the banner size but centred on it, so the text stays centred.
        textThang.setSize(bgTextThang.getWidth()*2, bgTextThang.getHeight()*2);
        textThang.setAlignment(Align.center);
        // With Align.center, setPosition places the label's centre, not its corner, on the
        // banner's centre.
        textThang.setPosition(bgTextThang.getX(Align.center), bgTextThang.getY(Align.center),Align.center);
        addActor(textThang);

        bgTextThua = new Image(Assets.shared().atlasMain.findRegion("bgText_thua"));
        bgTextThua.setPosition(bgTextThang.getX(Align.center), bgTextThang.getY(Align.center),Align.center);
        // For Nhumayminh the lose background moves up 40 and is never added, so only the text
        // shows, centred on that shifted spot.
        boolean isNhumayminh = boloto instanceof BettingTable;
        if (isNhumayminh){
            bgTextThua.setY(bgTextThua.getY() + 40);
        }
        bgTextThua.setOrigin(Align.center);
        if (!isNhumayminh){
            addActor(bgTextThua);
        }

        textThua = new Label("Thua", Assets.shared().lblStyleThua);
        textThua.setSize(bgTextThua.getWidth() * 2, bgTextThua.getHeight() * 2);
        textThua.setAlignment(Align.center);
        textThua.setPosition(bgTextThua.getX(Align.center), bgTextThua.getY(Align.center), Align.center);
        addActor(textThua);

        // With touch disabled, the banner does not catch clicks, so they reach the actors beneath
        // it.
        setTouchable(Touchable.disabled);
        setOrigin(Align.center);

        bgTextThang.setVisible(false);
        textThang.setVisible(false);
        bgTextThua.setVisible(false);
        textThua.setVisible(false);
    }

    public void onShow(boolean isWin) {
        // Texts are set on every call: LANGUAGE 0 gives English, any other value Vietnamese.
        textThang.setText(MainGame.LANGUAGE == 0 ? "Win" : "Thắng");
        textThua.setText(MainGame.LANGUAGE == 0 ? "Lose" : "Thua");
        bgTextThang.setVisible(isWin);
        textThang.setVisible(isWin);
        bgTextThua.setVisible(!isWin);
        textThua.setVisible(!isWin);

        // The glow shows only for a win. The timed hide below hides the group but leaves this flag
        // as it was set.
        xoay.setVisible(isWin);

        setVisible(true);
        // Dropping a pending hide means repeated calls restart the 2.25 second timer.
        clearActions();
        // Returning true ends the wrapped action after a single call, so the group is hidden
        // exactly once per timer.
        addAction(Actions.delay(2.25f, new Action() {
            @Override
            public boolean act(float delta) {
                setVisible(false);
                return true;
            }
        }));
    }

    /**
     * Cancels any pending timed hide from onShow, so it cannot fire later, and also turns off the
     * glow.
     */
    public void onHide() {
        clearActions();
        setVisible(false);
        xoay.setVisible(false);
    }
}
