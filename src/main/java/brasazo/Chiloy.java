package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.Baotraingang;
import onjo.vutbay.Loatmoi;
import onjo.vutbay.Xoadimoi;

/**
 * Dialog whose group is a Xoadimoi. The casts below depend on initGroup having created it.
 */
public class Chiloy extends Loatmoi {

    public Chiloy(Window.WindowStyle styleDialog, Baotraingang mainGame) {
        super(styleDialog, mainGame);
    }

    public void initLSSlot() {
        ((Xoadimoi) groupDialog).initLSSlot();
    }

    public void removeAllLS() {
        ((Xoadimoi) groupDialog).removeAllLS();
    }

    @Override
    public void initGroup() {
        groupDialog = new Xoadimoi(mainGame, this);
    }
}
