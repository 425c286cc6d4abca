/*
 * A scene2d group that shows a betting area: an image, a money label under it, a red countdown
 * label and a pool of 11 chip images. onShow starts a countdown that act() runs down each frame
 * until hideTimer stops it. While the countdown shows, the first click calls
 * RequestSender.vaoGabacay and sets isVaoga, so later clicks only show a toast. bayChipvaoga flies
 * a chip from a seat to a random spot and then hides it, while addChip leaves a chip visible.
 * onHide resets all of this.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import onjo.RequestSender;
import onjo.Assets;
import onjo.GameManager;
import onjo.MainGame;
import onjo.BaCayPlayerSeat;

import evrirel.BaCayTableScreen;

public class BetZone extends Group {
    private Image imgBetZone, bgMoney;
    private Label lblMoney;
    private float time;
    public Label lblTime;
    private Image[] chips;
    /**
     * Set by the first click that is accepted, and cleared by onHide or by onShow with a positive
     * time, so only one request is sent per round.
     */
    public boolean isVaoga = false;

    public BetZone(BaCayTableScreen tableScreen) {
        super();
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (isVaoga) {
                    tableScreen.screen.gettoast()
                            .showToast(MainGame.LANGUAGE == 0 ? "You have already placed a bet" : "Bạn đã vào gà rồi!");
                    return;
                }
                // Clicks send a request only while the countdown is visible, so a click before
                // onShow or after hideTimer does nothing.
                if (!isVaoga && lblTime.isVisible()) {
                    isVaoga = true;
                    RequestSender.vaoGabacay();
                }
            }
        });
        imgBetZone = new Image(Assets.shared().atlasMain.findRegion("bacay_ga"));
        // The group takes the image's size, so the group's own bounds (and its click area) match
        // the image.
        setSize(imgBetZone.getWidth(), imgBetZone.getHeight());
        imgBetZone.setPosition(10, getHeight() / 2 - imgBetZone.getHeight() / 2);
        addActor(imgBetZone);


        bgMoney = new Image(Assets.shared().atlasMain.findRegion("bacay-bg_gopga"));
        // Centred horizontally and placed fully below the group's bottom edge with a 10-unit gap.
        bgMoney.setPosition(getWidth() / 2 - bgMoney.getWidth() / 2, -bgMoney.getHeight() - 10);
        addActor(bgMoney);


        lblMoney = new Label("0", Assets.shared().lblStyle40);
        lblMoney.setColor(Color.YELLOW);
        lblMoney.setSize(bgMoney.getWidth() - 20, bgMoney.getHeight());
        lblMoney.setAlignment(Align.center);
        // Shifted 20 right and made 20 narrower, so the label still ends at the background's right
        // edge.
        lblMoney.setPosition(bgMoney.getX() + 20, bgMoney.getY());
        addActor(lblMoney);

        // The pool is indexed by pos in bayChipvaoga and addChip, so pos must be in 0..10.
        this.chips = new Image[11];
        for (int i = 0; i < chips.length; i++) {
            chips[i] = new Image(Assets.shared().atlasMain.findRegion("chip-0"));
            addActor(chips[i]);
            chips[i].setVisible(false);
            // With touch disabled, clicks on chips fall through to the group's listener.
            chips[i].setTouchable(Touchable.disabled);
        }

        lblTime = new Label("", Assets.shared().lblStyleLoaibai);
        lblTime.setTouchable(Touchable.disabled);
        lblTime.setColor(Color.RED);
        lblTime.setVisible(false);
        lblTime.setSize(320, 60);
        lblTime.setAlignment(Align.center);
        lblTime.setPosition(0, 10);
        addActor(lblTime);

    }

    public void onHide() {
        setVisible(false);
        isVaoga = false;
        lblMoney.setText("0");
        time = 0;
        lblTime.setVisible(false);
        for (int i = 0; i < chips.length; i++) {
            chips[i].setVisible(false);
            chips[i].clearActions();
        }
    }

    /**
     * A t of zero or less means hide. For example, onShow(15) shows the label and counts down from
     * 15 seconds.
     */
    public void onShow(byte t) {
        time = t;
        if (t > 0) {
            isVaoga = false;
            setVisible(true);
            lblTime.setVisible(true);
        } else {
            onHide();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (lblTime.isVisible()) {
            time -= delta;
            // The cast truncates, so a time of 4.7 shows "4". The label shows 0 for the last
            // second and hides once time goes below zero.
            lblTime.setText((int) time + "");
            if (time < 0) {
                hideTimer();
            }
        }
    }

    public void hideTimer() {
        time = 0;
        lblTime.setVisible(false);
    }

    public void setMoney(long money) {
        lblMoney.setText(GameManager.formatMoney(money));
    }

    public void bayChipvaoga(final int pos, BaCayPlayerSeat seat) {
        // Subtracting the group's position turns the seat's centre into this group's local
        // coordinates, where the chip starts its flight.
        chips[pos].setPosition(seat.getX(Align.center) - getX(), seat.getY(Align.center) - getY());
        // This cancels any earlier flight of the same chip, so an old move or hide step cannot act
        // on the restarted chip.
        chips[pos].clearActions();
        chips[pos].setVisible(true);
        // The chip moves to a random point in 60..108 on both axes over 0.5 s with pow2 easing.
        // The custom step then hides it and returns true to end the sequence.
        Action a = Actions.sequence(Actions.moveTo(MathUtils.random(60, 108), MathUtils.random(60, 108), 0.5f, Interpolation.pow2), new Action() {
            @Override
            public boolean act(float delta) {
                chips[pos].setVisible(false);
                return true;
            }
        });
        chips[pos].addAction(a);

    }

    public void addChip(int pos) {
        // Uses the same random range with no animation, and the chip stays visible until onHide.
        chips[pos].setPosition(MathUtils.random(60, 108), MathUtils.random(60, 108));
        chips[pos].setVisible(true);

    }
}
