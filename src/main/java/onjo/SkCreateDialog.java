package onjo;

import brasazo.SkDialogGroup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.vutbay.Loatmoi;

import evrirel.SkCardInfo;

public class SkCreateDialog extends Loatmoi {

    public SkCreateDialog(Window.WindowStyle style, Baotraingang game) {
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
