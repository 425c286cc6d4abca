package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.Loatmoi;

public class Thedo extends Loatmoi {
    public Thedo(Window.WindowStyle style, Baotraingang mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Duthua(mainGame, this);
    }
}
