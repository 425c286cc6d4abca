/*
 * Wraps an AvatarDialog in a BaseDialog window: initGroup creates the dialog with this window's
 * MainGame and the window itself, and stores it as groupDialog.
 */
package game;
import onjo.MainGame;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

/**
 * Shell of the avatar grid AvatarDialog (txt_thayavatar), opened from the profile and the first-login form.
 */
public class AvatarWindow extends BaseDialog {
    public AvatarWindow(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new AvatarDialog(mainGame, this);
    }
}
