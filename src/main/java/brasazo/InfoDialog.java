package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.Ngotngao;
import onjo.Baotraingang;
import onjo.vutbay.Loatmoi;

/**
 * Dialog whose content is an InfoGroup created in initGroup.
 */
public class InfoDialog extends Loatmoi {

    public InfoDialog(Window.WindowStyle style, Baotraingang mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Ngotngao(mainGame, this);
    }
}
