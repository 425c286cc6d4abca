/*
 * Builds a fixed-size help popup: a background, an inner content panel, a title banner with its
 * caption, a close button, and a word-wrapped instructions label that scrolls vertically. The text
 * is picked from a two-entry array by MainGame.LANGUAGE. All layout happens in initGroup, with
 * positions worked out in the group's own coordinates from the background size.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class HelpDialog extends DialogGroup {
    Image bkg,bgTitle;
    String[] huongdan;
    Image title;
    public HelpDialog(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1680, 889);
        // The group takes the background's 1680x889 size, so every later position is relative to
        // that box. The centered origin makes scaling or rotating the popup happen around its
        // middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth()/2, getHeight()/2);

        Image bgContent = new Image(Assets.shared().ninepath_Popup_bg);
        bgContent.setSize(1635, 761);
        // This centers the panel horizontally: x = 840 - 817.5 = 22.5. It sits 25 px above the
        // bottom edge.
        bgContent.setPosition(getWidth()/2 - bgContent.getWidth()/2, 25);

        bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // Adding 40 lifts the banner so it overhangs the top edge of the background by 40 px.
        bgTitle.setPosition(getWidth()/2 - bgTitle.getWidth()/2, getHeight() - bgTitle.getHeight() + 40);

        title = new Image(Assets.shared().atlasMain.findRegion("txt_huongdan"));

        GameButton btnclose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                // Hides the popup through the dialog field inherited from DialogGroup.
                HelpDialog.this.dialog.onHide();
            }
        };


        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 20, Align.center);

        // bkg sits at (0,0), so its top-right corner is (1680,889). The button is centered on that
        // corner and then lowered 10 px.
        btnclose.setPosition(bkg.getX(Align.topRight) - btnclose.getWidth()/2, bkg.getY(Align.topRight) - btnclose.getHeight()/2 - 10);

        // Actors draw in the order they are added, so the close button, added last, is drawn above
        // the panels and title.
        addActor(bkg);
        addActor(bgContent);
        addActor(bgTitle);
        addActor(title);
        addActor(btnclose);

        // Entry 0 is English and entry 1 is Vietnamese. A MainGame.LANGUAGE value outside 0..1
        // makes the lookup below throw ArrayIndexOutOfBoundsException.
        huongdan = new String[]{
                "Step 1: Select either the Tài or Xỉu prediction*\n" +
                        "Step 2: Choose the amount Xu want to bet\n" +
                        "Step 3: Select the OK button to confirm**\n" +
                        "Step 4: Follow the results to know Win or Loss***\n" +
                        "\n" +
                        "(*)Tài  =>11 score, Xỉu=<10 score\n" +
                        "(**)Rules:\n" +
                        "+ Participate in predicting a game of Tài or Xỉu\n" +
                        "+ At the end of the selected time, if the amount Xu of both sides is difference, The difference will be refunded to the player (priority is given to players to predict earlier)\n" +
                        "+Player's minimum prediction is 50Xu and maximum is the account balance\n" +
                        "(***)Pay rewards when you get results \n" ,
                "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n" +
                        "Bước 2: Nhập số Xu muốn dự đoán\n" +
                        "Bước 3: Chọn nút Đồng ý để xác nhận**\n" +
                        "Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n" +
                        "\n" +
                        "(*)Tài  =>11 điểm, Xỉu=<10 điểm\n" +
                        "(**)Cách chơi game:\n" +
                        "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n" +
                        "+ Khi kết thúc thời gian lựa chọn, nếu số Xu hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n" +
                        "+Người chơi dự đoán tối thiểu là 50Xu và tối đa là số dư tài khoản\n" +
                        "(***)Trả thưởng khi có kết quả \n" +
                        "+ Có thể chọn nút (!) để xem lịch sử giao dịch"
        };

        Label lblHuongDan = new Label(huongdan[MainGame.LANGUAGE], Assets.shared().lblStyle40);
        ScrollPane scrollPane = new ScrollPane(lblHuongDan);
        scrollPane.setSize(bkg.getWidth() - 140, 705);
        // The 1540x705 pane is centered at x = 840 - 770 = 70, 80 px above the background's
        // bottom.
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth()/2, bkg.getY() + 80);
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);

        // Sizing the label to the pane gives wrapping a width to break lines at. Top-left
        // alignment keeps short text at the top of the 705 px area instead of centered in it.
        lblHuongDan.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        lblHuongDan.setAlignment(Align.top | Align.left);
        lblHuongDan.setColor(Color.WHITE);
        lblHuongDan.setWrap(true);
    }
}
