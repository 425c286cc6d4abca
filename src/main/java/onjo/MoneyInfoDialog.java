/*
 * A dialog whose content is a MoneyInfoGroup; onShow passes the id and three balances to that
 * group, then shows the dialog.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class MoneyInfoDialog extends BaseDialog {
    public MoneyInfoDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override public void initGroup() {
        groupDialog = new MoneyInfoGroup(mainGame, this);
    }

    public void onShow(String id, long diamond, long gold, long silver) {
        ((MoneyInfoGroup) groupDialog).onShow(id, diamond, gold, silver);
        onShow();
    }
}
