/*
 * Dialog whose content is a SysaRioHistoryPopup. initGroup installs it, and addSoiCau and addDiem
 * forward to it through casts, so they work only after initGroup has run.
 */
package onjo;

import brasazo.SysaRioHistoryPopup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

/**
 * The groupDialog is always a SoiCauGroup. The add methods cast it, so initGroup must have run
 * before they are called.
 */
public class PatternDialog extends BaseDialog {
    public PatternDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override public void initGroup() {
        groupDialog = new SysaRioHistoryPopup(mainGame, this);

    }

    public void addSoiCau(Packet href) {
        ((SysaRioHistoryPopup) groupDialog).addSoiCau(href);
    }

    public void addDiem(int diem) {
        ((SysaRioHistoryPopup) groupDialog).addDiem(diem);
    }
}
