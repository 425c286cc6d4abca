/*
 * Dialog whose content is a GuideGroup, shown on the main screen's dialog stage and hidden
 * together with it.
 */
package onjo.vutbay;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;

public class GuideDialog extends BaseDialog {
    public GuideDialog(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    public void initGroup() {
        // Sets the group that onShow, onHide and initHuongdan act on.
        groupDialog = new GuideGroup(mainGame,this);
    }

    public void onShow() {
        groupDialog.show();
        isShowing = true;
        show(mainGame.mainScreen.stageDialog, null);
    }

    public void onHide() {
        groupDialog.hide();
        hide(null);
    }


    /**
     * The cast holds because initGroup stores a GuideGroup.
     */
    public void initHuongdan() {
        ((GuideGroup) groupDialog).initHuongdan();
    }

}
