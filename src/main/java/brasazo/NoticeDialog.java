package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.Vector;

import onjo.Baotraingang;
import core.NoticeGroup;
import onjo.vutbay.Loatmoi;

import content.Notice;

public class NoticeDialog extends Loatmoi {
    public NoticeDialog(Window.WindowStyle style, Baotraingang mainGame) {
        super(style, mainGame);
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new NoticeGroup(mainGame, this);
    }

    /**
     * Forwards the notice list to the NoticeGroup. The cast depends on initGroup creating that
     * type.
     */
    public void createThongBao(Vector<Notice> listNotice) {
        ((NoticeGroup) groupDialog).createThongBao(listNotice);
    }
}
