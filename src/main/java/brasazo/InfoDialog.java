package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.Ngotngao;
import onjo.MainGame;
import onjo.vutbay.Loatmoi;

/**
 * Dialog whose content is an InfoGroup created in initGroup.
 */
public class InfoDialog extends Loatmoi {

    public InfoDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Ngotngao(mainGame, this);
    }
}
