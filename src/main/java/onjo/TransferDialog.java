/*
 * Dialog for transferring money: it builds its content from Tinvuon, passing itself in, and sets
 * clickHide to false.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class TransferDialog extends BaseDialog {

    public TransferDialog(Window.WindowStyle style, MainGame game) {
        super(style, game);
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new Tinvuon(mainGame, this);
    }

}
