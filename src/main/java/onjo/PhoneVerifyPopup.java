/*
 * BaseDialog hosting a PhoneVerifyDialog with clickHide off. showTab forwards a tab id to that
 * group, so it needs initGroup to have set groupDialog.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class PhoneVerifyPopup extends BaseDialog {
    public PhoneVerifyPopup(Window.WindowStyle WindowStyle, MainGame mainGame) {
        super(WindowStyle, mainGame);
        clickHide = false;

    }

    @Override
    public void initGroup() {
        groupDialog = new PhoneVerifyDialog(mainGame, this);
    }

    public void showTab(int tabId) {
        ((PhoneVerifyDialog) groupDialog).showTab(tabId);
    }
}
