/*
 * A non-interactive 445x350 group that plays a win effect: a win-type text rises and a "+amount"
 * label rises after it, each then hiding. Every run starts from reset, so calling again restarts
 * the effect instead of stacking actions.
 */
package onjo.vutbay;

import brasazo.viecbang.thangibnh.WinTypeText;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import onjo.Assets;
import onjo.GameManager;

public class MoneyEffectGroup extends Group {
    private WinTypeText text_loaibai;
    private Label lblMoney;

    public MoneyEffectGroup() {
        setSize(445, 350);
        setTouchable(Touchable.disabled);

        text_loaibai = new WinTypeText();
        addActor(text_loaibai);
        // Centers the text horizontally using its width at construction time.
        text_loaibai.setX(getWidth() / 2 - text_loaibai.getWidth() / 2);

        lblMoney = new Label("0", Assets.shared().lblStyleCongTien);
        lblMoney.setSize(getWidth(), 40);
        // Alignment 1 is libGDX's center, so the full-width label centers the amount.
        lblMoney.setAlignment(1);
        addActor(lblMoney);

        reset();
    }


    /**
     * Timeline from the call: the text moves to y=250 over 1s. At 0.5s the label shows and moves
     * to y=300 over 1s. The text hides at 1.5s, after the parallel ends at 1s plus a 0.5s delay.
     * The label hides at 2.0s.
     */
    public void addHieuUngThang(byte loaibaithang, long sotienthang) {
        reset();
        setLoaiBai(loaibaithang);
        lblMoney.setText("+" + GameManager.formatMoney(sotienthang));

        text_loaibai.setVisible(true);
        text_loaibai.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.moveTo(text_loaibai.getX(), 250, 1f),
                        Actions.delay(0.5f,new Action() {
                            @Override
                            public boolean act(float delta) {
                                lblMoney.setVisible(true);
                                lblMoney.addAction(Actions.sequence(
                                        Actions.moveTo(lblMoney.getX(), 300, 1f),
                                        Actions.delay(0.5f, new Action() {
                                            @Override
                                            public boolean act(float delta) {
                                                lblMoney.setVisible(false);
                                                return true;
                                            }
                                        })
                                ));
                                // Returning true ends this one-shot action, so the label animation
                                // is started only once.
                                return true;
                            }
                        })
                ),
                Actions.delay(0.5f,new Action() {
                    @Override
                    public boolean act(float delta) {
                        text_loaibai.setVisible(false);
                        return true;
                    }
                })
        ));
    }

    /**
     * Clears actions on the group and both children, since the label's sequence lives on the label
     * itself. It then restores the starting y values, hidden state and placeholder text.
     */
    public void reset() {
        clearActions();
        text_loaibai.clearActions();
        lblMoney.clearActions();
        text_loaibai.setVisible(false);
        lblMoney.setVisible(false);

        text_loaibai.setY(30);
        lblMoney.setY(40);
        setLoaiBai((byte) 1);
        lblMoney.setText("0");
    }

    private void setLoaiBai(byte loaithang) {
        text_loaibai.setTypeMinipoker(loaithang);
    }
}
