/*
 * Dialog that shows a history of dice totals in a horizontally scrolling table. Each column holds
 * 6 cells, and totals of 11 or more count as tai, the rest as xiu. addSoiCau reads a count and
 * that many byte totals from a packet, clears the table and replays them through addDiem. A run of
 * the same result fills down a column and on into the following cells, and a change of result
 * starts the next column. The running tai and xiu counts are shown above the table.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;
import java.util.ArrayList;

import onjo.BaseScreen;
import onjo.MainGame;
import onjo.Assets;
import onjo.Packet;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class SysaRioHistoryPopup extends DialogGroup {

    /**
     * Cells per column; addDiem's jump hardcodes the same 6.
     */
    private final int NUM_O_MOT_COT = 6;
    Image bkg;
    Image bgTitle;
    Image title;
    private HorizontalGroup horizontalGroup;
    private ScrollPane scrollPane;
    /**
     * 0 means no result yet, 1 means tai and 2 means xiu.
     */
    private int cur_TX;
    /**
     * Position in listOThongke of the last filled cell; its column is index / 6 and its row is
     * index % 6.
     */
    private int index;
    private Image tai;
    private Label lblTongTai;
    private Image xiu;
    private Label lblTongXiu;
    private int tongtai;
    private int tongxiu;
    /**
     * Every cell in column-major order: cells 0 to 5 form column 0, cells 6 to 11 column 1, and so
     * on.
     */
    private ArrayList<GroupOthongke> listOThongke;
    ArrayList<Byte> history = new ArrayList<>();

    public SysaRioHistoryPopup(MainGame screen, BaseDialog popupDialog) {
        super(screen, popupDialog);
    }

    /**
     * initBangTK must run before the tai image is placed, because that placement reads the
     * scrollPane bounds. resetBangLS runs last because it writes to both total labels.
     */
    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1680, 889);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image bgInner = new Image(Assets.shared().ninepath_Popup_bg);
        bgInner.setSize(1635, 761);
        bgInner.setPosition(getWidth() / 2 - bgInner.getWidth() / 2, 25);

        bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

        title = new Image(Assets.shared().atlasMain.findRegion("txt_soicau"));

        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 20, Align.center);

        // Centres the close button on the top-right corner of the background, 10 px lower.
        btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() / 2, bkg.getY(Align.top) - btnClose.getHeight() / 2 - 10);

        addActor(bkg);
        addActor(bgInner);
        addActor(bgTitle);
        addActor(title);
        addActor(btnClose);

        initBangTK();

        tai = new Image(Assets.shared().atlasMain.findRegion("tx_tai", 1));

        addActor(tai);
        tai.setPosition(scrollPane.getX() + 15, scrollPane.getY(Align.top) + 10);

        lblTongTai = new Label("0", Assets.shared().lblStyle46Bold);
        lblTongTai.setSize(tai.getWidth(), tai.getHeight());
        lblTongTai.setPosition(tai.getX(Align.right) + 20, tai.getY());
        addActor(lblTongTai);

        xiu = new Image(Assets.shared().atlasMain.findRegion("tx_xiu", 1));
        addActor(xiu);
        xiu.setPosition(scrollPane.getX(Align.right) - xiu.getWidth() - 20, tai.getY());

        lblTongXiu = new Label("0", Assets.shared().lblStyle46Bold);
        lblTongXiu.setSize(xiu.getWidth(), xiu.getHeight());
        lblTongXiu.setAlignment(Align.right);
        lblTongXiu.setPosition(xiu.getX() - lblTongXiu.getWidth() - 20, xiu.getY());
        addActor(lblTongXiu);
        resetBangLS();
    }

    //region KHỞI TẠO BẢNG LỊCH SỬ
    private void initBangTK() {
        horizontalGroup = new HorizontalGroup();
        horizontalGroup.center();
        scrollPane = new ScrollPane(horizontalGroup);
        scrollPane.setSize(1600, 400);
        // Scrolls horizontally only, so new columns extend to the right.
        scrollPane.setScrollingDisabled(false, true);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 150);
        addActor(scrollPane);
        listOThongke = new ArrayList<>();
    }

    //region RESET BẢNG THÔNG KE
    public void resetBangLS() {
        horizontalGroup.clearChildren();
        listOThongke.clear();
        cur_TX = 0;
        index = 0;
        tongxiu = 0;
        tongtai = 0;
        lblTongTai.setText("0");
        lblTongXiu.setText("0");
        for (int i = 0; i < 25; i++) {
            addCot();
        }
    }

    /**
     * The first result goes to cell 0. The same result as before moves to the next cell, so a run
     * past row 5 continues at the top of the next column. A changed result jumps to the top of the
     * next column: from index 8 (column 1, row 2) it goes to (8/6 + 1) * 6 = 12. The score 11
     * counts as tai and 10 as xiu.
     */
    public void addDiem(int diem) {
        int tx = 0;
        if (diem >= 11) {
            tongtai++;
            lblTongTai.setText(tongtai + "");
            tx = 1;
        }else {
            tongxiu++;
            tx = 2;
            lblTongXiu.setText(tongxiu + "");
        }
        if (cur_TX != 0) {
            if (cur_TX != tx) {
                index = ((index / NUM_O_MOT_COT) + 1) * 6;
            } else {
                index++;
            }
        } else {
            index = 0;
        }
        cur_TX = tx;

        // index can exceed the last cell by at most one column start, so a single new column is
        // enough. For example, 150 cells with index 149 and a change gives 150, which is then
        // created.
        if (index >= listOThongke.size()) {
            addCot();
        }
        listOThongke.get(index).setDiem(diem);
    }

    private void addCot() {
        VerticalGroup verticalGroup = new VerticalGroup();
        verticalGroup.space(2);
        for (int i = 0; i < NUM_O_MOT_COT; i++) {
            GroupOthongke groupOthongke = new GroupOthongke();
            verticalGroup.addActor(groupOthongke);
            listOThongke.add(groupOthongke);
        }
        horizontalGroup.space(2);
        horizontalGroup.addActor(verticalGroup);
        // Scrolls to the far right so the newest column is in view.
        scrollPane.setScrollPercentX(100);
    }

    //region THÊM LỊCH SỬ ĐẶT CƯỢC
    public void addSoiCau(Packet packet) {
        try {
            resetBangLS();
            history.clear();
            short sizeSoicaus = packet.reader().readShort();

            for (int i = 0; i < sizeSoicaus; i++) {
                history.add(packet.reader().readByte());
            }
            if (sizeSoicaus > 0) {
                for (int i = 0; i < sizeSoicaus; i++) {
                    addDiem(history.get(i));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //endregion

    private class GroupOthongke extends Group {

        private Image bgo;
        private Label lbldiem;

        /**
         * A 60x60 cell frame with a 50x50 marker and a score label centred on it, both hidden
         * until setDiem.
         */
        public GroupOthongke() {
            Image img = new Image(Assets.shared().atlasMain.findRegion("popup-lichsu-row-1"));
            img.setSize(60, 60);
            setSize(img.getWidth(), img.getHeight());
            addActor(img);
            bgo = new Image(Assets.shared().atlasMain.findRegion("tx_vitai"));
            bgo.setSize(50, 50);
            bgo.setVisible(false);
            addActor(bgo);
            bgo.setPosition(this.getWidth() / 2 - bgo.getWidth() / 2, getHeight() / 2 - bgo.getHeight() / 2);

            this.lbldiem = new Label("", Assets.shared().lblStyle30);
            this.lbldiem.setSize(bgo.getWidth(), this.bgo.getHeight());
            this.lbldiem.setAlignment(1);
            this.lbldiem.setVisible(false);
            this.lbldiem.setPosition(this.bgo.getX() - 1, this.bgo.getY() + 1);
            addActor(this.lbldiem);
        }

        /**
         * Uses the same threshold as addDiem: 11 or more shows the tai marker with white text,
         * anything lower the xiu marker with black text.
         */
        public void setDiem(int diem) {
            this.lbldiem.setText(diem + "");
            this.lbldiem.setVisible(true);
            bgo.setVisible(true);
            if (diem >= 11) {
                this.bgo.setDrawable(Assets.shared().skinMain.getDrawable("tx_vitai"));
                this.lbldiem.setColor(Color.WHITE);
            } else {
                this.bgo.setDrawable(Assets.shared().skinMain.getDrawable("tx_vixiu"));
                this.lbldiem.setColor(Color.BLACK);
            }
        }
    }
    //endregion
}
