/*
 * Shows a floating money-change label at a player seat and animates it rising before hiding it. A
 * win label and a lose label sit at the same spot, and only the one matching the sign is made
 * visible. onFlyXD takes a numeric amount and formats it itself, while onFly reads the already
 * formatted seat.moneyFly text and picks an offset from a status code. Each fly call clears the
 * group's pending actions first, so a new fly cancels the previous one's movement and its hide
 * step.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.DiceTable;
import onjo.GameManager;
import onjo.vutbay.BasePlayer;

public class MoneyFlyLabelGroup extends Group{

    private Label lblMoneyWin;
    private Label lblMoneyLose;

    public MoneyFlyLabelGroup(GameStage host){
        this.setTouchable(Touchable.disabled);

        // Dice-table hosts get centred labels at 0.8 scale; any other host gets left-aligned
        // labels at full scale. onFlyXD always switches both labels to centre alignment.
        if(host instanceof DiceTable){
            lblMoneyWin = new Label("", Assets.shared().lblStyleCongTien);
            lblMoneyWin.setSize(300,70);
            lblMoneyWin.setAlignment(Align.center);
            lblMoneyWin.setPosition(0,0);
            lblMoneyWin.setFontScale(0.8f);

            lblMoneyLose = new Label("", Assets.shared().lblStyleTruTien);
            lblMoneyLose.setSize(300,70);
            lblMoneyLose.setAlignment(Align.center);
            lblMoneyLose.setPosition(0,0);
            lblMoneyLose.setFontScale(0.8f);

            this.addActor(lblMoneyWin);
            this.addActor(lblMoneyLose);

            this.setSize(300,70);
        } else {
            lblMoneyWin = new Label("", Assets.shared().lblStyleCongTien);
            lblMoneyWin.setSize(300,70);
            lblMoneyWin.setAlignment(Align.left);
            lblMoneyWin.setPosition(0,0);

            lblMoneyLose = new Label("", Assets.shared().lblStyleTruTien);
            lblMoneyLose.setSize(300,70);
            lblMoneyLose.setAlignment(Align.left);
            lblMoneyLose.setPosition(0,0);

            this.addActor(lblMoneyWin);
            this.addActor(lblMoneyLose);

            this.setSize(300,70);
        }
    }

    public void onFlyXD(BasePlayer seat, long moneyFly){
        // Centres the group horizontally on the seat and starts it at the seat's bottom edge.
        float pX = seat.getX(Align.center) - getWidth()/2;
        float pY = seat.getY();

        lblMoneyLose.setAlignment(Align.center);
        lblMoneyWin.setAlignment(Align.center);

        // Actions are cleared before the zero check, so a zero amount still cancels a running fly
        // but leaves whichever label was showing visible.
        this.clearActions();

        if(moneyFly == 0)
            return;

        if(moneyFly > 0){
            String str = "+" + GameManager.formatMoney(moneyFly);
            lblMoneyWin.setVisible(true);
            lblMoneyLose.setVisible(false);
            lblMoneyWin.setText(str);
            // Position is set before the action is built, so getX() inside moveTo reads pX. The
            // move is therefore straight up by 100 over 0.8 seconds, followed by a 2.5-second
            // hold.
            this.setPosition(pX, pY);
            this.addAction(Actions.sequence(
                    Actions.moveTo(getX(), pY+100, 0.8f)
                    , Actions.delay(2.5f)
                    , new Action() {
                // One-shot action: it hides the label and returns true, so the sequence finishes
                // at once.
                @Override
                public boolean act(float delta) {
                    lblMoneyWin.setVisible(false);
                    return true;
                }
            }));
        } else {
            // Negating turns e.g. -5000 into 5000, so the formatted text carries only the explicit
            // minus sign.
            String str = "-" + GameManager.formatMoney(moneyFly * -1);
            lblMoneyLose.setVisible(true);
            lblMoneyWin.setVisible(false);
            this.setPosition(pX, pY);
            lblMoneyLose.setText(str);
            this.addAction(Actions.sequence(
                    Actions.moveTo(getX(), pY+100, 0.8f)
                    , Actions.delay(2.5f)
                    , new Action() {
                        @Override
                        public boolean act(float delta) {
                            lblMoneyLose.setVisible(false);
                            return true;
                        }
                    }));
        }
    }

    public void onFly(final BasePlayer seat, final int status){
        // Fallback position for status codes that have no case below (e.g. 7 or 10). Those
        // statuses also keep whatever label alignment was set last.
        float pY = seat.getY()+50;
        float pX = seat.getX() - seat.img_Avatar.getWidth()/2;
        int extray = 20;

        switch (status){
            case 0:
            case 1:
            case 3:
            case 6:
            case 11:
            case 12:
                pX = seat.getX() - getWidth()/2;

                // Seats with pos 0 are raised by an extra 20 pixels. Statuses 4 and 5 also shift a
                // seat with pos 7 right by 20.
                pY = seat.getY(Align.top)+ (seat.pos == 0 ? extray : 0);

                lblMoneyLose.setAlignment(Align.center);
                lblMoneyWin.setAlignment(Align.center);
                break;
            case 2:
            case 8:
                pX = seat.getX() - getWidth()/2;

                pY = seat.getY(Align.top)+ (seat.pos == 0 ? extray : 0);

                lblMoneyLose.setAlignment(Align.center);
                lblMoneyWin.setAlignment(Align.center);
                break;
            case 4:
                pX = seat.getX() - getWidth()/2 +  (seat.pos == 7? extray : 0);

                pY = seat.getY(Align.top)+ (seat.pos == 0 ? extray : 0);

                lblMoneyLose.setAlignment(Align.center);
                lblMoneyWin.setAlignment(Align.center);
                break;
            case 5:
                pX = seat.getX() - getWidth()/2 +  (seat.pos == 7? extray : 0);

                pY = seat.getY(Align.top)+ (seat.pos == 0 ? extray : 0);

                lblMoneyLose.setAlignment(Align.center);
                lblMoneyWin.setAlignment(Align.center);
                break;
            case 9:
                // Status 9 uses the same placement as onFlyXD: centred on the seat at its bottom
                // edge.
                pX = seat.getX(Align.center) - getWidth()/2;

                pY = seat.getY();

                lblMoneyLose.setAlignment(Align.center);
                lblMoneyWin.setAlignment(Align.center);
                break;

        }

        this.clearActions();

        // The sign comes from the text. Anything containing "+" uses the win style; everything
        // else, including empty text, uses the lose style. The rise here is 70 pixels.
        if(seat.moneyFly.contains("+")){
            lblMoneyWin.setVisible(true);
            lblMoneyLose.setVisible(false);
            lblMoneyWin.setText(seat.moneyFly);
            this.setPosition(pX, pY);
            this.addAction(Actions.sequence(
                    Actions.moveTo(getX(), pY+70, 0.8f)
                    , Actions.delay(2.5f)
                    , new Action() {
                @Override
                public boolean act(float delta) {
                    lblMoneyWin.setVisible(false);
                    return true;
                }
            }));
        } else {
            lblMoneyLose.setVisible(true);
            lblMoneyWin.setVisible(false);
            this.setPosition(pX, pY);
            lblMoneyLose.setText(seat.moneyFly);
            this.addAction(Actions.sequence(
                    Actions.moveTo(getX(), pY+70, 0.8f)
                    , Actions.delay(2.5f)
                    , new Action() {
                        @Override
                        public boolean act(float delta) {
                            lblMoneyLose.setVisible(false);
                            return true;
                        }
                    }));
        }
    }

    /**
     * Only hides the labels. Any queued action keeps running and can still move the group.
     */
    public void onFlyHide(){
        lblMoneyWin.setVisible(false);
        lblMoneyLose.setVisible(false);
    }

}
