/*
 * Wraps a NotificationGroup in a BaseDialog and passes notice lists straight to it. initGroup
 * supplies that group, and createThongBao forwards a Vector of NewsItem.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.Vector;

import onjo.MainGame;
import onjo.NotificationGroup;
import onjo.vutbay.BaseDialog;

import evrirel.NewsItem;

public class AdmNotifyDialog extends BaseDialog {
    public AdmNotifyDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
        // Sets the inherited clickHide field to false for this dialog only.
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new NotificationGroup(mainGame, this);
    }

    /**
     * Forwards the notice list to the NoticeGroup. The cast depends on initGroup creating that
     * type.
     */
    public void createThongBao(Vector<NewsItem> listNotice) {
        ((NotificationGroup) groupDialog).createThongBao(listNotice);
    }
}
