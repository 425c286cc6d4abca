/*
 * Dialog built around a SkDialogGroup. onCreateSK only forwards the card list to that group and
 * does not itself show the dialog.
 */
package onjo;

import brasazo.SkDialogGroup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

import evrirel.SkCardInfo;

public class SkCreateDialog extends BaseDialog {

    public SkCreateDialog(Window.WindowStyle style, MainGame game) {
        super(style, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new SkDialogGroup(mainGame, this);
    }

    public void onCreateSK(ArrayList<SkCardInfo> cards) {
        ((SkDialogGroup) groupDialog).onCreateSK(cards);
    }
}
