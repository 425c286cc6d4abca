package brasazo.viecbang;

import brasazo.HistoryPopup;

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
        groupDialog = new HistoryPopup(mainGame, this);
    }

    public void initLSSlot() {
        ((HistoryPopup) groupDialog).initLSSlot();
    }

    public void removeAllLS() {
        ((HistoryPopup) groupDialog).removeAllLS();
    }
}
