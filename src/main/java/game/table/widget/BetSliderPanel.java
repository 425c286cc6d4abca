/*
 * A vertical bet-amount picker: a background image stacked on a confirm button, holding a vertical
 * slider with plus and minus buttons, a TrackBar fill, an amount tag that follows the knob, and a
 * fixed amount label near the top. Each slider change stores the value in moneycuoc, updates the
 * TrackBar, and either formats the labels itself or, in casino mode, hands them to
 * BettingTable.setMoneyTruot. onShow or onShowGameTo sets the range, step and mode and makes the
 * panel visible. The confirm button calls the abstract precessClicked, where a subclass can read
 * the amount through getMoney.
 */
package game.table.widget;

import brasazo.TrackBar;
import brasazo.BettingTable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

import xoso.xosothuong.GameButton;

public abstract class BetSliderPanel extends Group {

    private Label lblmin, lblmax;
    private long moneycuoc;
    private Slider slider;
    private Image betAmountBg;
    private Label betLabel;
    private Label betLabelBottom;
    private TrackBar groupPhanTramCuoc;
    private Image bg = new Image(Assets.shared().atlasMain.findRegion("to_bg"));
    /**
     * Runs when the confirm button is tapped; the chosen amount is available from getMoney at that
     * point.
     */
    public abstract void precessClicked();
    private GameButton btnOk, cong, minusButton;
    /**
     * Set false by onShow and true by onShowGameTo; the slider listener uses it to decide who
     * formats the labels.
     */
    private boolean isCasinoMode;
    /**
     * Assigned only by onShowGameTo and read only while isCasinoMode is true.
     */
    private BettingTable casino;

    public BetSliderPanel() {
        addActor(bg);
        setSize(bg.getWidth(), bg.getHeight());

        btnOk = new GameButton(" ", Assets.shared().atlasMain.findRegion("to-button-tien"),Assets.shared(). lblStyle40Bold, Color.WHITE) {

            @Override
            public void precessClicked() {
                BetSliderPanel.this.precessClicked();
            }
        };
        addActor(btnOk);
        // The group is widened to hold the button below the background; the button sits at y 0 and
        // getY(2), the top edge, places the background directly on top of it.
        setSize(bg.getWidth(), bg.getHeight() + btnOk.getHeight());
        btnOk.setPosition(getWidth() / 2.f - btnOk.getWidth() / 2.f, 0);
        bg.setPosition(getWidth() / 2.f - bg.getWidth() / 2.f, btnOk.getY(2));

        groupPhanTramCuoc = new TrackBar();

        NinePatchDrawable drEmpty = new NinePatchDrawable(new NinePatch(Assets.shared().atlasMain.findRegion("to-empty"), 0, 0, 5, 5));
        NinePatchDrawable drFull = new NinePatchDrawable(new NinePatch(Assets.shared().atlasMain.findRegion("to-full"), 0, 0, 5, 5));
        NinePatchDrawable drKnob = new NinePatchDrawable(new NinePatch(Assets.shared().atlasMain.findRegion("to-button-slider"), 0, 0, 0, 0));
        Slider.SliderStyle sliderStyle = new Slider.SliderStyle(drEmpty, drKnob);
        sliderStyle.knobBefore = drFull;
        // This range of 50 to 5000 in steps of 50 holds only until onShow or onShowGameTo replaces
        // the range and step.
        slider = new Slider(50, 5000, 50, true, sliderStyle);

        slider.setHeight(521 - 72);
        // getX(1) is the horizontal centre, so the slider is centred on the background and starts
        // 20 above its bottom.
        slider.setPosition(bg.getX(1) - slider.getWidth() / 2.f, bg.getY() + 20);

        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                try {
                    moneycuoc = (long) slider.getValue();
                    // The percent is scaled to 0..50, so a knob halfway up gives (int)(0.5 * 100 /
                    // 2) = 25.
                    groupPhanTramCuoc.setTrangThai((int) (slider.getPercent() * 100 / 2));
                    if (!isCasinoMode) {
                        betLabel.setText(GameManager.formatMoney(moneycuoc));
                        betLabelBottom.setText(GameManager.formatMoney(moneycuoc));
                    } else {
                        casino.setMoneyTruot(moneycuoc, betLabel);
                        casino.setMoneyTruot(moneycuoc, betLabelBottom);
                    }
                    // The tag starts 60 above the slider bottom, centred on that point, and rises
                    // over height minus 115 as the knob moves; with a height of 449 that span is
                    // 334, so percent 0.5 lifts it by 167.
                    betAmountBg.setY(slider.getY() - betAmountBg.getHeight() / 2
                            + 60 + ((slider.getHeight() - 115) * slider.getPercent()));
                    // Only betLabel follows the knob; betLabelBottom keeps its fixed place.
                    betLabel.setY(betAmountBg.getY());
                } catch (Exception e) {
                }
            }
        });

        groupPhanTramCuoc.setPosition(slider.getX(), slider.getY());

        cong = new GameButton("to-cong") {
            @Override
            public void precessClicked() {
                // The sum is passed to Slider.setValue, which clamps it to the range and fires the
                // listener above, so moneycuoc is updated there rather than here.
                slider.setValue(moneycuoc + GameManager.gI().betMoney);
            }
        };
        cong.type_btn = 1;
        cong.setPosition(slider.getX(1) - cong.getWidth() / 2, slider.getY(2) - 5);

        minusButton = new GameButton("to-tru") {
            @Override
            public void precessClicked() {
                slider.setValue(moneycuoc - GameManager.gI().betMoney);
            }
        };
        minusButton.type_btn = 1;
        minusButton.setPosition(slider.getX(1) - minusButton.getWidth() / 2, slider.getY() - minusButton.getHeight() + 5);

        addActor(groupPhanTramCuoc);
        addActor(slider);
        addActor(cong);
        addActor(minusButton);

        betAmountBg = new Image(Assets.shared().atlasMain.findRegion("to-so-tien-bg"));
        betAmountBg.setTouchable(Touchable.disabled);
        // The tag sits 5 left of the slider, at the same height the listener gives for percent 0.
        betAmountBg.setPosition(slider.getX() - betAmountBg.getWidth() - 5, slider.getY() - betAmountBg.getHeight() / 2 + 60);

        betLabel = new Label("", Assets.shared().lblStyle40);
        betLabel.setTouchable(Touchable.disabled);
        betLabel.setColor(Color.valueOf("543e2e"));
        // The label takes the tag's exact bounds so its centred text lands inside the tag.
        betLabel.setPosition(betAmountBg.getX(), betAmountBg.getY());
        betLabel.setSize(betAmountBg.getWidth(), betAmountBg.getHeight());
        betLabel.setAlignment(Align.center);
        addActor(betAmountBg);
        addActor(betLabel);

        betLabelBottom = new Label("", Assets.shared().lblStyleLoaibai);
        betLabelBottom.setTouchable(Touchable.disabled);
        betLabelBottom.setSize(slider.getWidth(), 60);
        betLabelBottom.setColor(Color.GOLDENROD);
        betLabelBottom.setAlignment(Align.center);
        betLabelBottom.setPosition(slider.getX(), bg.getY(2)
                - betLabelBottom.getHeight() - 18);
        betLabelBottom.setTouchable(Touchable.disabled);
        addActor(betLabelBottom);

        lblmin = new Label("", Assets.shared().lblStyle40Bold);
        lblmin.setSize(slider.getWidth(), 40);
        lblmin.setColor(Color.YELLOW);
        lblmin.setAlignment(Align.center);
        lblmin.setPosition(slider.getX(),
                minusButton.getY()
                        - 50
        );

        lblmax = new Label("", Assets.shared().lblStyle40Bold);
        lblmax.setSize(slider.getWidth(), 60);
        lblmax.setTouchable(Touchable.disabled);
        lblmax.setColor(Color.valueOf("543e2e"));
        lblmax.setAlignment(Align.center);
        lblmax.setPosition(slider.getX(), bg.getY(2) - lblmax.getHeight() - 20);

    }

    public void onHide() {
        setVisible(false);
    }

    /**
     * Normal mode: it shows the limits, resets the amount to the minimum, updates the slider and
     * places the tag for that value.
     */
    public void onShow(long moneymin, long maxmoney) {

        // The mode is cleared before setValue so that any listener call formats the labels
        // directly rather than through a casino.
        isCasinoMode = false;
        lblmax.setText(GameManager.formatMoney(maxmoney));
        lblmin.setText(GameManager.formatMoney(moneymin));

        // Set here as well as in the listener because Slider.setValue fires no change event when
        // the value is already equal.
        moneycuoc = moneymin;
        betLabel.setText(GameManager.formatMoney(moneymin));
        betLabelBottom.setText(GameManager.formatMoney(moneycuoc));

        slider.setRange(moneymin, maxmoney);
        slider.setValue(moneymin);
        slider.setStepSize(GameManager.gI().betMoney);

        // Uses an offset of 105 where the listener uses 115, so the tag position can differ
        // slightly once the knob moves.
        betAmountBg.setY(slider.getY() - betAmountBg.getHeight() / 2 + 60
                + ((slider.getHeight() - 105) * slider.getPercent()));
        betLabel.setY(betAmountBg.getY());
        setVisible(true);
    }

    public void onShowGameTo(long moneymin, long maxmoney, BettingTable _casino) {
        casino = _casino;
        // The maximum is raised to the minimum so the range is never inverted; for example, min
        // 1000 and max 800 become 1000..1000.
        if (moneymin > maxmoney)
            maxmoney = moneymin;

        lblmax.setText(GameManager.formatMoney(maxmoney));

        isCasinoMode = true;
        moneycuoc = moneymin;
        betLabel.setText(GameManager.formatMoney(moneymin));
        betLabelBottom.setText(GameManager.formatMoney(moneycuoc));
        slider.setRange(moneymin, maxmoney);
        slider.setValue(moneymin);
        slider.setStepSize(GameManager.gI().betMoney);

        betAmountBg.setY(slider.getY() - betAmountBg.getHeight() / 2 + 60
                + ((slider.getHeight() - 125) * (maxmoney == moneymin ? 0 : slider.getPercent())));
        betLabel.setY(betAmountBg.getY());
        setVisible(true);
    }

    /**
     * Returns the last amount written by the slider listener or by either show method.
     */
    public long getMoney() {
        return moneycuoc;
    }
}
