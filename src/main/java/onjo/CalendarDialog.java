/*
 * Dialog shell whose content group is a RewardBoxDialog. onShow(id) passes the id to that group's
 * show first, then runs the base dialog's own onShow.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.mycalendar.RewardBoxDialog;

public class CalendarDialog extends BaseDialog {
    public CalendarDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new RewardBoxDialog(mainGame,this);
    }

    public void onShow(long id){
        ((RewardBoxDialog)groupDialog).show(id);
        onShow();
    }
}
