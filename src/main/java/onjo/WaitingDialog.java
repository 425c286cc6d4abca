/*
 * Sets clickHide false after the BaseDialog constructor returns. initGroup supplies the
 * WaitingGroup, bound to this dialog, as groupDialog.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

/**
 * Waiting dialog: the shell CasinoScreen shows while a request is pending. Its content is the
 * spinning WaitingGroup, which hides the dialog by itself after 15 seconds. A tap outside does
 * not close it, so the player waits for the reply (or the timeout).
 */
public class WaitingDialog extends BaseDialog {

    public WaitingDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new WaitingGroup(mainGame, this);
    }
}
