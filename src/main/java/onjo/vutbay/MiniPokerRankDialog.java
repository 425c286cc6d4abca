/*
 * Dialog whose content is a MiniPokerRankGroup built in initGroup. It forwards list setup and
 * clearing to that group.
 */
package onjo.vutbay;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;

public class MiniPokerRankDialog extends BaseDialog {

    public MiniPokerRankDialog(Window.WindowStyle windowStyle, MainGame _mainGame) {
        super(windowStyle, _mainGame);
    }

    @Override
    public void initGroup() {

        groupDialog = new MiniPokerRankGroup(mainGame, this);
    }

    /**
     * The cast relies on initGroup having set groupDialog to a MiniPokerRankGroup.
     */
    public void initBXHMiniPoker(){
        ((MiniPokerRankGroup)groupDialog).initBXHMiniPoker();
    }

    public void removeAllBXH(){
        ((MiniPokerRankGroup)groupDialog).removeAllBXH();
    }

    @Override
    public void onShow() {

        // The group is shown first, and the dialog is then placed on the main screen's dialog
        // stage.
        groupDialog.show();
        isShowing = true;

        show(mainGame.mainScreen.stageDialog, null);

    }

    @Override
    public void onHide() {
        groupDialog.hide();

        hide(null);
    }
}
