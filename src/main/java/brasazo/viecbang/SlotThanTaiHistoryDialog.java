/*
 * Dialog built around a SlotHistory group. It passes history filling and clearing straight through
 * to that group.
 */
package brasazo.viecbang;

import brasazo.SlotHistory;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class SlotThanTaiHistoryDialog extends BaseDialog {

    public SlotThanTaiHistoryDialog(Window.WindowStyle windowStyle, MainGame _mainGame) {
        super(windowStyle, _mainGame);
    }

    @Override
    public void initGroup() {
        // groupDialog is always a GIoidan here, which the casts in the two methods below rely on.
        groupDialog = new SlotHistory(mainGame, this);
    }

    /**
     * The cast holds because initGroup stores a SlotHistory in groupDialog.
     */
    public void initLSSlot() {
        ((SlotHistory) groupDialog).initLSSlot();
    }

    /**
     * Clearing is done entirely by the group, and the dialog keeps no state of its own.
     */
    public void removeAllLS() {
        ((SlotHistory) groupDialog).removeAllLS();
    }
}
