/*
 * Shows a help dialog backed by a GuideDialog group and, after the normal show, moves that group
 * to the page given by index.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class LotteryGuideDialog extends BaseDialog {
    public LotteryGuideDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GuideDialog(mainGame,this);
    }

    /**
     * The cast relies on initGroup having set groupDialog to a GuideDialog.
     */
    public void onShow(int index) {
        onShow();
        ((GuideDialog)groupDialog).onShow(index);
    }
}
