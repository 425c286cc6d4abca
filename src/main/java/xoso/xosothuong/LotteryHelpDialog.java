/*
 * Dialog whose content is a Ranhavanhoa group, made in initGroup and reached later through a cast
 * on groupDialog, so onShow(showType, ngay) relies on initGroup having set it.
 */
package xoso.xosothuong;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

/**
 * Dialog whose content group is a DateSelectGroup.
 */
public class LotteryHelpDialog extends BaseDialog{

    public LotteryHelpDialog(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new Ranhavanhoa(mainGame, this);
    }


    /**
     * Opens the dialog first, then passes the show type and day to the group.
     */
    public void onShow(int showType, int ngay) {
        onShow();
        ((Ranhavanhoa)groupDialog).onShow(showType, ngay);
    }
}
