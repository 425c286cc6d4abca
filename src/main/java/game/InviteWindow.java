/*
 * Wraps an InviteDialog in a BaseDialog. initGroup stores a new InviteDialog as groupDialog, and
 * onShow passes it the three strings and the OK listener before showing the window.
 */
package game;
import onjo.MainGame;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

import evrirel.ChildScreenListener;

/**
 * The shell of an incoming invitation (InviteDialog); OK runs clickOK.
 */
public class InviteWindow extends BaseDialog {
    public InviteWindow(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new InviteDialog(mainGame, this);
    }

    public void onShow(String tennguoigoimoi, String tendangchoi, String muccuoc, ChildScreenListener clickOK) {
        ((InviteDialog) groupDialog).onShow(tennguoigoimoi, tendangchoi, muccuoc);
        ((InviteDialog) groupDialog).clickOK = clickOK;
        onShow();
    }
}
