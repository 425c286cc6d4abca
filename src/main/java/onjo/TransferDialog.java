package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.Loatmoi;

public class TransferDialog extends Loatmoi {

    public TransferDialog(Window.WindowStyle style, MainGame game) {
        super(style, game);
        // Set after super() so it overrides whatever the base constructor assigned.
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new Tinvuon(mainGame, this);
    }

}
