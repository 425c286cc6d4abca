/*
 * Dialog whose content is a BetConfirmGroup; it ignores outside clicks and forwards an index and
 * message to that group when shown.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class InfoDialog extends BaseDialog {
    public InfoDialog(Window.WindowStyle windowStyle, MainGame _main) {
        super(windowStyle, _main);
        this.clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new BetConfirmGroup(mainGame, this);
    }

    /**
     * The cast relies on initGroup having set groupDialog to a BetConfirmGroup.
     */
    public void onShow(int index, String mseg) {
        onShow();
        ((BetConfirmGroup) groupDialog).onShow(index,mseg);
    }

}
