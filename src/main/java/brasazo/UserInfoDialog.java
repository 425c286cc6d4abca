/*
 * Dialog holding a ProfileGroup as its content, built in initGroup.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.ProfileGroup;
import onjo.vutbay.BaseDialog;

import evrirel.UserInfo;

public class UserInfoDialog extends BaseDialog {

    public UserInfoDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    /**
     * The cast relies on initGroup having set a ProfileGroup. The user is passed to it before the
     * dialog is shown.
     */
    public void onShow(UserInfo userInfo) {

        ((ProfileGroup) groupDialog).onShow(userInfo);
        onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new ProfileGroup(mainGame, this);
    }
}
