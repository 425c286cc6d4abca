/*
 * Dialog whose content is a MiniPokerHistoryGroup built in initGroup. Its list setup and clearing
 * calls are forwarded to that group.
 */
package onjo.vutbay;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;

public class MiniPokerHistoryDialog extends BaseDialog {

    public MiniPokerHistoryDialog(Window.WindowStyle windowStyle, MainGame _mainGame) {

        super(windowStyle, _mainGame);

    }

    @Override
    public void initGroup() {

        groupDialog = new MiniPokerHistoryGroup(mainGame, this);
    }

    /**
     * The cast assumes initGroup stored a MiniPokerHistoryGroup in groupDialog.
     */
    public void initLSMiniPoker(){
        ((MiniPokerHistoryGroup)groupDialog).initLSMiniPoker();
    }

    public void removeAllLS(){
        ((MiniPokerHistoryGroup)groupDialog).removeAllLS();
    }

    @Override
    public void onShow(){

        // The group is shown before the dialog itself is added to the main screen's dialog stage.
        groupDialog.show();
        isShowing = true;

        show(mainGame.mainScreen.stageDialog, null);
    }

    @Override
    public void onHide() {
        // Hiding runs in the reverse order: the group first, then the dialog.
        groupDialog.hide();

        hide(null);
    }
}
