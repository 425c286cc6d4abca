/*
 * Dialog whose body is a HistoryGroup. onShow(info) hands the records to it through createLSGD
 * before making the dialog visible.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

public class HistoryDialog extends BaseDialog {

    public HistoryDialog(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new HistoryGroup(mainGame, this);
    }

    public void onShow(ArrayList<TransactionRecord> info) {
        ((HistoryGroup) groupDialog).createLSGD(info);
        onShow();
    }
}
