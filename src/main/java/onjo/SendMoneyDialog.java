/*
 * Wraps a TransferConfirmGroup in a BaseDialog. initGroup supplies that group while the base
 * constructor runs, and the four-argument onShow fills it before the base onShow puts the dialog
 * on the dialog stage.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

/**
 * Transfer confirmation dialog: the shell around TransferConfirmGroup. The server's transfer
 * check reply fills it with the recipient's name and id, the amount and the fee; the group sends
 * the transfer only when OK is pressed.
 */
public class SendMoneyDialog extends BaseDialog {

    public SendMoneyDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        // This runs inside the BaseDialog constructor, which reads groupDialog straight after, and
        // the cast in onShow depends on this type.
        groupDialog = new TransferConfirmGroup(mainGame, this);
    }

    /**
     * The group is filled before the dialog is shown, so it opens with these values.
     */
    public void onShow(String name, long id, long money, long fee) {
        ((TransferConfirmGroup) groupDialog).onShow(name, id, money, fee);
        onShow();
    }
}
