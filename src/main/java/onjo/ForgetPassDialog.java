package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.Loatmoi;

public class ForgetPassDialog extends Loatmoi {
    public ForgetPassDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Duthua(mainGame, this);
    }
}
