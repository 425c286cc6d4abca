/*
 * Lays out a 1530 by 780 lottery screen with a result board and its own date and province
 * selectors, a bet-history panel and a buy button. It also adds a second date and province
 * selector pair, a countdown, and a full-screen transparent overlay that closes all four selectors
 * when clicked. Picked numbers live in static lists that every instance shares and that reset
 * clears. A date change flows from setTargetDay through setDateBangKQ to the board, then to a
 * results request sent through RequestSender.
 */
package xoso.xosothuong;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.MainGame;
import onjo.RequestSender;
import onjo.Assets;

import xoso.XoSoGroup;
import xoso.xosothuong.mycalendar.DateSelector;

public class LotteryResultPanel extends Group {
    public ResultBoard bangKQ;
    public LotteryHistoryPanel lichSuCuocXSThuong;
    /**
     * Static, so the lists outlive any one panel and are shared between instances; reset is what
     * empties them.
     */
    public static ArrayList<String> listLo2so = new ArrayList<>();
    public static ArrayList<String> listLo3so = new ArrayList<>();
    public static ArrayList<String> listDedau = new ArrayList<>();
    public static ArrayList<String> listDe = new ArrayList<>();
    public static ArrayList<String> listBacang = new ArrayList<>();
    public static ArrayList<BetRecordRow> listLSXSThuong = new ArrayList<>();
    public CountdownLabel timeXSThuong;
    public static HeSoXSThuong heSoXSThuong;

    public static String target_date="";
    public DateSelector selectNgayThang;
    public ProvinceSelector selectTinh;
    public static Image bgHide;
    public GameButton btnMua;
    public LotteryResultPanel(final XoSoGroup gameXoSo) {
        setSize(1530, 780);
        addActor(bangKQ = new ResultBoard(gameXoSo));
        bangKQ.setPosition(5, getHeight() / 2 - bangKQ.getHeight() / 2);
        bangKQ.settype(0);
        // The board's selectors are placed just above its top, on either side of its center, then
        // added to this group, which in libGDX moves them out of the board so they draw over it.
        bangKQ.selectNgayThang.setPosition(bangKQ.getX(Align.center)+20, bangKQ.getY(Align.top)-10-bangKQ.selectNgayThang.getHeight());
        bangKQ.selectTinh.setPosition(bangKQ.getX(Align.center)-bangKQ.selectTinh.getWidth()-20, bangKQ.selectNgayThang.getY());
        addActor(bangKQ.selectNgayThang);
        addActor(bangKQ.selectTinh);


        addActor(lichSuCuocXSThuong = new LotteryHistoryPanel());
        lichSuCuocXSThuong.setPosition(getWidth() - lichSuCuocXSThuong.getWidth() - 5,
                bangKQ.getY(Align.top) - lichSuCuocXSThuong.getHeight());

      addActor(btnMua = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua")){
            @Override
            public void precessClicked() {
                gameXoSo.mainGame.mainScreen.getDialogMuaXSThuong().onShowMua();
            }
        });
        // Centered horizontally in the strip to the right of the board, at the panel's bottom
        // edge.
        btnMua.setPosition(bangKQ.getX(Align.right)+(getWidth()-bangKQ.getX(Align.right))/2-btnMua.getWidth()/2,0);
        //      Chọn ngày
        addActor(selectNgayThang = new DateSelector() {
            @Override
            public void precessClicked() {
                // Sends the date chosen in this panel's selector, not the board's, to the server.
                RequestSender.onChonNgayXSThuong(LotteryResultPanel.this.selectNgayThang.getDateSelect());
            }
        });
        
        // At y = 780 + 30 = 810, this pair sits above the panel's own bounds.
        selectNgayThang.setPosition(getWidth()-selectNgayThang.getWidth()-20,getHeight()+30);
        addActor(selectTinh = new ProvinceSelector() {
            @Override
            public void precessClicked() {

            }
        });
        selectTinh.setPosition(selectNgayThang.getX() - selectTinh.getWidth() - 10, selectNgayThang.getY());
        

        selectNgayThang.setSelectTinh(selectTinh);
        selectTinh.setSelectNgayThang(selectNgayThang);

        addActor(timeXSThuong = new CountdownLabel());
        timeXSThuong.setPosition(selectTinh.getX()-timeXSThuong.getWidth()-140,selectTinh.getY(Align.center)-timeXSThuong.getHeight()/2);


        bgHide = new Image(Assets.shared().atlasMain.findRegion("btn_trongsuot"));
        bgHide.setSize(MainGame._WIDTH_v+150, MainGame._HEIGHT_v+150);
        bgHide.setVisible(false);
        // Added last so the overlay lies above every other child and catches clicks outside an
        // open selector.
        addActor(bgHide);
        bgHide.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if(selectNgayThang!=null)selectNgayThang.onHide();
                if(selectTinh!=null)selectTinh.onHide();
                if(bangKQ.selectNgayThang!=null){
                    bangKQ.selectNgayThang.onHide();
                }
                if(bangKQ.selectTinh!=null){
                    bangKQ.selectTinh.onHide();
                }
                bgHide.setVisible(false);
            }
        });
    }
    /**
     * Clears the shared pick lists and hides the overlay before resetting the board and the
     * history; the static bet-history list and coefficient object are left untouched.
     */
    public void reset(){
        listLo2so.clear();
        listLo3so.clear();
        listDedau.clear();
        listDe.clear();
        listBacang.clear();
        bgHide.setVisible(false);
        bangKQ.reset();
        lichSuCuocXSThuong.reset();
    }
    /**
     * Sets the countdown, moves this panel's date selector to the target date, then updates the
     * board and requests its results.
     */
    public void setTargetDay(int h ,int m ,float s,String target_date){
        timeXSThuong.setTime(h,m,s);
        selectNgayThang.setTargetDay(target_date,true);
        setDateBangKQ(target_date);
    }
    public void setTimeXSThuong(int h ,int m ,float s){
        timeXSThuong.setTime(h,m,s);

    }
    public void setDateBangKQ(String date){
        bangKQ.setDateBangKQ(date);
        // The request reads the date back from the board's own selector after the update, rather
        // than using the argument.
        RequestSender.onGetLSKQXSThuong(bangKQ.selectNgayThang.getDateSelect());
    }
    public String getDateSelect(){
        return selectNgayThang.getDateSelect();
    }
    public String getDateSelect2(){
        return selectNgayThang.getDateSelect2();
    }


}
