/*
 * Shows a list of transactions inside a Labuon group. Callers pass the list through
 * onShow(ArrayList), which hands it to the group and then opens the dialog.
 */
package brasazo;

import brasazo.viecbang.thangibnh.Labuon;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

import xoso.Transaction;

public class TransferHistoryDialog extends BaseDialog {

    public TransferHistoryDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Labuon(mainGame, this);
    }

    /**
     * The list is passed to the group before the dialog is shown. The cast relies on the type
     * created in initGroup.
     */
    public void onShow(ArrayList<Transaction> trans) {

        ((Labuon) groupDialog).onShow( trans);
        // The group has already been given the new list by the time the inherited onShow opens the
        // dialog.
        onShow();
    }
}
