package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.Baotraingang;
import onjo.ChangePhoneDialog;
import onjo.vutbay.Loatmoi;

public class ChangePhoneWindow extends Loatmoi {

    public ChangePhoneWindow(Window.WindowStyle windowStyle, Baotraingang mainGame) {
        super(windowStyle, mainGame);
    }

    /**
     * Supplies ChangePhoneDialog as this dialog's content group.
     */
    @Override
    public void initGroup()
    {
        groupDialog = new ChangePhoneDialog(mainGame,this);
    }
}
