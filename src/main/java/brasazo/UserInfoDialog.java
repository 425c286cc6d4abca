package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import core.MainGame;
import core.UserInfoGroup;
import core.dialog.BaseDialog;

import evrirel.UserInfo;

public class UserInfoDialog extends BaseDialog {

    public UserInfoDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    /**
     * The group is filled with the user's data before the dialog is shown.
     */
    public void onShow(UserInfo userInfo) {

        ((UserInfoGroup) groupDialog).onShow(userInfo);
        onShow();
    }

    @Override
    public void initGroup() {
        // onShow casts groupDialog to this type.
        groupDialog = new UserInfoGroup(mainGame, this);
    }
}
