/*
 * Wraps the content group onjo.ChangePhoneDialog, a different class with the same simple name, in
 * a BaseDialog; the constructor adds nothing beyond the superclass.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class ChangePhoneDialog extends BaseDialog {

    public ChangePhoneDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    /**
     * Supplies ChangePhoneDialog as this dialog's content group.
     */
    @Override
    public void initGroup()
    {
        groupDialog = new onjo.ChangePhoneDialog(mainGame,this);
    }
}
