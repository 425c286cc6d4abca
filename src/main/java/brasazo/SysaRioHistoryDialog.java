/*
 * Session history dialog whose content is a SessionHistoryGroup. Callers fill it through these
 * methods with TAI and XIU bet rows, three result values, the session number, a date, a height
 * with an item size, and four totals.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

import evrirel.SessionHistoryGroup;

/**
 * Forwards every call to the SessionHistoryGroup created in initGroup. Each method casts
 * groupDialog, so changing the group type breaks all of them.
 */
public class SysaRioHistoryDialog extends BaseDialog {

    public SysaRioHistoryDialog(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        // Must run before any of the forwarding methods, since each one casts groupDialog.
        groupDialog = new SessionHistoryGroup(mainGame, this);
    }

    public void removeAll() {
        ((SessionHistoryGroup) groupDialog).removeAll();
    }

    public void addInfoTAI(BetEntry info, int index) {
        ((SessionHistoryGroup) groupDialog).addInfoTAI(info, index);
    }

    public void addInfoXIU(BetEntry info, int index) {
        ((SessionHistoryGroup) groupDialog).addInfoXIU(info, index);
    }

    /**
     * Passes the three values to the group's ketqua in the same order.
     */
    public void setKetQua( int kq0, int kq1, int kq2) {
        ((SessionHistoryGroup) groupDialog).ketqua(kq0, kq1, kq2);
    }

    /**
     * The session number is passed to the group as text.
     */
    public void setPhien(int phien) {
        ((SessionHistoryGroup) groupDialog).setPhien("" + phien);
    }

    public void addInfoDATE(String date) {
        ((SessionHistoryGroup) groupDialog).addInfoDATE(date);
    }

    public void setHeight(int height, int itemSize) {
        ((SessionHistoryGroup) groupDialog).setHeight(height, itemSize);
    }

    /**
     * The four totals are passed on unchanged, in the order tH, tHT, tX, tXQ.
     */
    public void setTONG_HOAN(long tH, long tHT, long tX, long tXQ) {
        ((SessionHistoryGroup) groupDialog).setTONG_HOAN(tH, tHT, tX, tXQ);
    }

}
