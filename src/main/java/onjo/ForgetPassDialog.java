/*
 * Dialog window whose only job is to create a Duthua as its content group when initGroup runs,
 * passing it the game and the dialog itself.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class ForgetPassDialog extends BaseDialog {
    public ForgetPassDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Duthua(mainGame, this);
    }
}
