/*
 * Dialog whose content is a FirstLoginGroup: initGroup builds it, and later calls reach it through
 * a cast of groupDialog, so initGroup must run before onShow, setAva or setAvata.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class AvatarDialog extends BaseDialog {

    public AvatarDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
        // Set after the super constructor returns, so this value overrides whatever the base
        // dialog assigned.
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new FirstLoginGroup(mainGame, this);
    }

    @Override
    public void onShow() {
        ((FirstLoginGroup) groupDialog).onShow();
        // Runs after the group's own onShow, so the group is ready before the base show logic
        // runs.
        super.onShow();
    }

    public void setAva(int ava) {
        ((FirstLoginGroup) groupDialog).setAva(ava);
    }

    public void setAvata(byte[] data) {
        ((FirstLoginGroup) groupDialog).setAvata(data);
    }
}
