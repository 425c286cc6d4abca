/*
 * Draws a prize wheel with a spin button, a remaining-spins label and a result popup. Tapping the
 * button with spins left disables it and sends a spin request. quay then rotates the prize group
 * to the given slot over ten seconds, and a shared Action re-enables the button, shows the result
 * for ohientai and stops the light effect. ohientai holds the slot where the wheel last stopped,
 * and reset redraws the prizes and snaps the rotation back to that slot.
 */
package onjo;

import brasazo.SpinResultPopup;
import brasazo.LightRing;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import xoso.xosothuong.GameButton;

public class Nhanhlen extends Group {
    /**
     * Spin duration in seconds, used for both the rotation and the light effect.
     */
    private final float time_quay = 10;
    /**
     * Indexed by MainGame.LANGUAGE: 0 for English, 1 for Vietnamese.
     */
    String[] text = {" spin", " lượt"};
    Laydcitnao phanThuong;
    private byte ohientai = 0;
    private LightRing groupLight;
    private Label lblluotquay;
    private Action action;
    private SpinResultPopup ketQuaVongQuay;
    GameButton btnQuay ;

    public boolean isQuay = false;

    public Nhanhlen() {
        Image bkg = new Image(Assets.shared().atlasMain.findRegion("vongquay-bg-1"));
        bkg.setSize(bkg.getWidth() * 2, bkg.getHeight() * 2);
        setSize(bkg.getWidth(), bkg.getHeight());
        phanThuong = new Laydcitnao();
        phanThuong.setPosition(getWidth() / 2 - phanThuong.getWidth() / 2, getHeight() / 2 - phanThuong.getHeight() / 2);
        addActor(bkg);
        addActor(phanThuong);
        groupLight = new LightRing();
        addActor(groupLight);
        groupLight.setPosition(bkg.getX(Align.center), bkg.getY(Align.center), Align.center);

        Image phannth = new Image(Assets.shared().atlasMain.findRegion("vongquay-select"));
        addActor(phannth);
        phannth.setPosition(bkg.getX(Align.center) - phannth.getWidth() / 2 + 4, bkg.getY(Align.top) - phannth.getHeight() + 70);

        btnQuay = new GameButton("vongquay_btn") {
            @Override
            public void precessClicked() {

                if (GameManager.gI().soLuotquayvongquay > 0) {
                    btnQuay.setDisabled(true);
                    RequestSender.onQuayVongQuay();
                } else {
                    GameManager.gI().game.mainScreen.gettoast2().showToast(MainGame.LANGUAGE == 0 ? "No more spins" : "Bạn không còn lượt quay!", 3);
                }
            }
        };
        btnQuay.setPosition(bkg.getX(Align.center), bkg.getY(Align.center), Align.center);
        addActor(btnQuay);
        lblluotquay = new Label("", Assets.shared().lblStyleLoaibai);
        lblluotquay.setSize(81, 50);
        lblluotquay.setTouchable(Touchable.disabled);
        lblluotquay.setAlignment(Align.center);
        // Added to the button so it moves with it. Touch is disabled so taps reach the button.
        btnQuay.addActor(lblluotquay);
        lblluotquay.setPosition(btnQuay.getWidth() / 2 - lblluotquay.getWidth() / 2, 60);

        // Runs at the end of each spin sequence, after the rotation and a 0.5 s delay.
        action = new Action() {
            @Override
            public boolean act(float delta) {
                btnQuay.setDisabled(false);
                ketQuaVongQuay.onShow(ohientai);
                groupLight.stopEffect();
                isQuay = false;
                return true;
            }
        };
        ketQuaVongQuay = new SpinResultPopup();
        addActor(ketQuaVongQuay);
        ketQuaVongQuay.setPosition(getWidth() / 2 - ketQuaVongQuay.getWidth() / 2, 10);
        // Added last so it draws over the wheel, and hidden until a spin ends.
        ketQuaVongQuay.onHide();

    }

    public void quay(byte vitri) {
        isQuay = true;
        groupLight.startEffect(time_quay);
        phanThuong.clearActions();
        // Slots are 30 degrees apart, 12 per turn, and slot s rests at rotation -(12 - s) * 30, or
        // 0 for slot 0. From rest at slot 0, vitri 3 gives vt = 270 and a rotation of -(270 + 3600
        // + 360) = -4230. That is 11 turns plus 270, ending at -270, the same value reset would
        // set.
        int vt =(vitri==0?0:12-vitri)*30;
        int timehientai = (ohientai==0?0:12-ohientai)*30;

        phanThuong.addAction(Actions.sequence(
                Actions.rotateBy(-(vt+3600+(360-timehientai)), time_quay, Interpolation.pow4Out),
                Actions.delay(0.5f),
                action
        ));
        // Updated right away. The end Action reads it 10.5 s later to show the prize.
        ohientai = vitri;

    }

    public void setLuotquay() {
        lblluotquay.setText(GameManager.gI().soLuotquayvongquay + text[MainGame.LANGUAGE]);
    }

    public void reset() {
        isQuay = false;
        ketQuaVongQuay.onHide();
        phanThuong.setPhanThuong();
        lblluotquay.setText(GameManager.gI().soLuotquayvongquay + text[MainGame.LANGUAGE]);
        phanThuong.clearActions();
        btnQuay.setDisabled(false);
        phanThuong.setRotation(-((ohientai==0?0:12-ohientai)*30));
    }
}
