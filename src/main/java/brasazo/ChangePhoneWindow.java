package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.ChangePhoneDialog;
import onjo.vutbay.BaseDialog;

public class ChangePhoneWindow extends BaseDialog {

    public ChangePhoneWindow(Window.WindowStyle windowStyle, MainGame mainGame) {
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
