package brasazo.viecbang;

import brasazo.GIoidan;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.Baotraingang;
import onjo.vutbay.Loatmoi;

public class Tonthuong extends Loatmoi {

    public Tonthuong(Window.WindowStyle windowStyle, Baotraingang _mainGame) {
        super(windowStyle, _mainGame);
    }

    @Override
    public void initGroup() {
        // groupDialog is always a GIoidan here, which the casts in the two methods below rely on.
        groupDialog = new GIoidan(mainGame, this);
    }

    public void initLSSlot() {
        ((GIoidan) groupDialog).initLSSlot();
    }

    public void removeAllLS() {
        ((GIoidan) groupDialog).removeAllLS();
    }
}
