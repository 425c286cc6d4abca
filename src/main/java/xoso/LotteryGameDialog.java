package xoso;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.Baotraingang;
import onjo.Liudu;
import onjo.vutbay.Loatmoi;

import xoso.xosothuong.Sinhoathe;

/**
 * Every method casts groupDialog to XoSoGroup and forwards to its xoSoThuong part, so initGroup
 * must have run first.
 */
public class LotteryGameDialog extends Loatmoi {
    public LotteryGameDialog(Window.WindowStyle ws, Baotraingang mainGame) {
        super(ws, mainGame);
        clickHide = false;
    }

    @Override
    public void initGroup() {
        groupDialog = new LotteryScreen(mainGame, this);
    }

    /**
     * The group is prepared for this type before the base show. The mini-game icon is raised
     * afterwards so it stays above the dialog.
     */
    public void onShow(int type) {
        ((LotteryScreen) groupDialog).onshow(type);
        super.onShow();
        mainGame.mainScreen.geticonMiniGame().toFront();
    }

    public void setTargetDay(int day, int month, float stepY, String date) {
        ((LotteryScreen) groupDialog).xoSoThuong.setTargetDay(day, month, stepY, date);
    }
    public void setTimeXSThuong(int hour, int minute, float stepY) {
        ((LotteryScreen) groupDialog).xoSoThuong.setTimeXSThuong(hour, minute, stepY);
    }

    public void initTinh(Liudu pk){
        ((LotteryScreen) groupDialog).xoSoThuong.selectTinh.initTinh(pk);
    }

    public void initTinhChonNgay(Liudu pk){
        ((LotteryScreen) groupDialog).xoSoThuong.selectTinh.initTinhChonNgay(pk);
    }

    public String getDateSelect(){
        return ((LotteryScreen) groupDialog).xoSoThuong.getDateSelect();
    }

    public String getDateSelect2(){
        return ((LotteryScreen) groupDialog).xoSoThuong.getDateSelect2();
    }

    public void initLSKQXSThuong(Liudu pk){
        ((LotteryScreen) groupDialog).xoSoThuong.bangKQ.initLSKQXSThuong(pk);
    }

    public void createLSXSThuong(){
        ((LotteryScreen) groupDialog).xoSoThuong.lichSuCuocXSThuong.createLS();
    }

    public void putLSXSThuong(Sinhoathe transaction){
        ((LotteryScreen) groupDialog).xoSoThuong.lichSuCuocXSThuong.putLS(transaction);
    }
}
