package brasazo;

import game.popup.history.TransactionHistoryGroup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.Baotraingang;
import onjo.vutbay.Loatmoi;

import xoso.Transaction;

public class TransactionHistoryDialog extends Loatmoi {

    public TransactionHistoryDialog(Window.WindowStyle style, Baotraingang mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new TransactionHistoryGroup(mainGame, this);
    }

    /**
     * The list is passed to the group before the dialog is shown. The cast relies on the type
     * created in initGroup.
     */
    public void onShow(ArrayList<Transaction> trans) {

        ((TransactionHistoryGroup) groupDialog).onShow( trans);
        onShow();
    }
}
