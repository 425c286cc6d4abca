/*
 * Wraps the lottery game screen in a dialog whose content group is an XoSoGroup. Showing it
 * prepares the group for a game type. Every other method relays packets, dates, times or bet rows
 * straight to the group's xoSoThuong panel or to its selectTinh, bangKQ and lichSuCuocXSThuong
 * parts.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.Packet;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.BetRecordRow;

/**
 * Every method casts groupDialog to XoSoGroup and forwards to its xoSoThuong part, so initGroup
 * must have run first.
 */
public class LotteryGameDialog extends BaseDialog {
    public LotteryGameDialog(Window.WindowStyle ws, MainGame mainGame) {
        super(ws, mainGame);
        clickHide = false;
    }

    @Override
    public void initGroup() {
        // Each forwarding method casts this field back to XoSoGroup, so putting any other group
        // type here would make those casts throw ClassCastException.
        groupDialog = new XoSoGroup(mainGame, this);
    }

    /**
     * The group is prepared for this type before the base show. The mini-game icon is raised
     * afterwards so it stays above the dialog.
     */
    public void onShow(int type) {
        ((XoSoGroup) groupDialog).onshow(type);
        super.onShow();
        mainGame.mainScreen.geticonMiniGame().toFront();
    }

    public void setTargetDay(int day, int month, float stepY, String date) {
        ((XoSoGroup) groupDialog).xoSoThuong.setTargetDay(day, month, stepY, date);
    }
    public void setTimeXSThuong(int hour, int minute, float stepY) {
        ((XoSoGroup) groupDialog).xoSoThuong.setTimeXSThuong(hour, minute, stepY);
    }

    public void initTinh(Packet pk){
        ((XoSoGroup) groupDialog).xoSoThuong.selectTinh.initTinh(pk);
    }

    public void initTinhChonNgay(Packet pk){
        ((XoSoGroup) groupDialog).xoSoThuong.selectTinh.initTinhChonNgay(pk);
    }

    public String getDateSelect(){
        return ((XoSoGroup) groupDialog).xoSoThuong.getDateSelect();
    }

    /**
     * Returns whatever xoSoThuong gives for its second date; nothing is formatted or cached here.
     */
    public String getDateSelect2(){
        return ((XoSoGroup) groupDialog).xoSoThuong.getDateSelect2();
    }

    public void initLSKQXSThuong(Packet pk){
        ((XoSoGroup) groupDialog).xoSoThuong.bangKQ.initLSKQXSThuong(pk);
    }

    public void createLSXSThuong(){
        ((XoSoGroup) groupDialog).xoSoThuong.lichSuCuocXSThuong.createLS();
    }

    /**
     * The row object itself is handed on; this method makes no copy.
     */
    public void putLSXSThuong(BetRecordRow transaction){
        ((XoSoGroup) groupDialog).xoSoThuong.lichSuCuocXSThuong.putLS(transaction);
    }
}
