package onjo;

import core.SoiCauGroup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import game.base.BaseDialog;

/**
 * The groupDialog is always a SoiCauGroup. The add methods cast it, so initGroup must have run
 * before they are called.
 */
public class SoiCauDialog extends BaseDialog {
    public SoiCauDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override public void initGroup() {
        groupDialog = new SoiCauGroup(mainGame, this);

    }

    public void addSoiCau(Packet href) {
        ((SoiCauGroup) groupDialog).addSoiCau(href);
    }

    public void addDiem(int diem) {
        ((SoiCauGroup) groupDialog).addDiem(diem);
    }
}
