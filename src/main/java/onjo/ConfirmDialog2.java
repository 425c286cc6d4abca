/*
 * A confirmation dialog whose content is a ConfirmGroup. Each showing gives that group a message
 * plus OK and cancel callbacks, then runs the inherited onShow.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

import evrirel.ChildScreenListener;

/**
 * The casts of groupDialog to Xoacaicudi rely on initGroup below.
 */
public class ConfirmDialog2 extends BaseDialog {

    public ConfirmDialog2(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
        // Every showing through the two-argument overload relies on this value being true.
        clickHide = true;
    }

    @Override
    public void initGroup() {
        // Both onShow overloads cast groupDialog to ConfirmGroup, so this must keep creating that
        // type.
        groupDialog = new ConfirmGroup(mainGame, this);
    }

    /**
     * Clears clickCancel so a callback from an earlier showing does not carry over.
     */
    public void onShow(String message, ChildScreenListener clickOK) {
        ((ConfirmGroup) groupDialog).show(message);
        ((ConfirmGroup) groupDialog).clickOK = clickOK;
        ((ConfirmGroup) groupDialog).clickCancel = null;
        onShow();
    }

    public void onShow(String message, boolean clickHide, ChildScreenListener clickOK, ChildScreenListener clickCancel) {
        // This setting lasts only for this showing; onHide restores true.
        this.clickHide = clickHide;
        ((ConfirmGroup) groupDialog).show(message);
        ((ConfirmGroup) groupDialog).clickOK = clickOK;
        ((ConfirmGroup) groupDialog).clickCancel = clickCancel;
        onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
        // Reset so the next showing through the two-argument overload starts from the default.
        clickHide = true;
    }
}
