/*
 * History dialog: initGroup puts a SlotHistoryPopup in groupDialog, and initLSSlot and removeAllLS
 * forward through a cast to that popup's methods of the same name.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;
import onjo.vutbay.SlotHistoryPopup;

/**
 * Dialog whose group is a Xoadimoi. The casts below depend on initGroup having created it.
 */
public class SlotHistoryDialog extends BaseDialog {

    public SlotHistoryDialog(Window.WindowStyle styleDialog, MainGame mainGame) {
        super(styleDialog, mainGame);
    }

    public void initLSSlot() {
        ((SlotHistoryPopup) groupDialog).initLSSlot();
    }

    public void removeAllLS() {
        ((SlotHistoryPopup) groupDialog).removeAllLS();
    }

    @Override
    public void initGroup() {
        groupDialog = new SlotHistoryPopup(mainGame, this);
    }
}
