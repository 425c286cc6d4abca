/*
 * Dialog shell whose content group is a Bayrtm. onShow passes its two long values to that group's
 * show before the base dialog appears on the dialog stage.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class WithdrawDialog extends BaseDialog {
    public WithdrawDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Bayrtm(mainGame, this);
    }

    /**
     * The cast relies on initGroup setting a Bayrtm. The content is filled before showing.
     */
    public void onShow(long ms, long moneyBet) {
        ((Bayrtm) groupDialog).show(ms, moneyBet);
        onShow();
    }
}
