/*
 * Dialog whose content group is a Locdithoi. onShow(items) passes the item list to that group
 * first, then shows the dialog, so the content is filled before it appears.
 */
package onjo.vutbay;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.Locdithoi;

import xoso.COifoamfe;

public class InAppPurchaseDialog extends BaseDialog {

    ArrayList<COifoamfe> items = new ArrayList<>();
    COifoamfe defaultItem = new COifoamfe("asas", "asas", "asas");

    public InAppPurchaseDialog(Window.WindowStyle _windowStyle, MainGame _mainGame) {
        super(_windowStyle, _mainGame);
    }

    public void onShow(ArrayList<COifoamfe> items) {
        ((Locdithoi) groupDialog).show(items);
        onShow();
    }

    @Override
    public void initGroup() {
        // onShow casts groupDialog to Locdithoi, so it must stay one.
        groupDialog = new Locdithoi(mainGame,this);
    }
}
