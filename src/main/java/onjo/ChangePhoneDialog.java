/*
 * Popup for changing the account phone number. initGroup builds it once. Each time it opens, show
 * refreshes the old number from the main info and empties the input. The OK button checks the new
 * number's length, then sends it through RequestSender and hides the dialog. Layout positions
 * depend on earlier actors, so their set-up order matters.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class ChangePhoneDialog extends DialogGroup {
    Image background;
    private GameButton btnOK;
    private CustomTextField txtSDTmoi;

    private Label lblSDTcu;


    public ChangePhoneDialog(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        background = new Image(
                Assets.shared().ninepath_Popup);

        background.setSize(
                879,
                633);
        // The group takes the background's 879x633 size, and every later position is computed from
        // it.
        setSize(background.getWidth(), background.getHeight());

        Image title = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        Image txtTitle = new Image(Assets.shared().atlasMain.findRegion("txt_doisodienthoai"));
        GameButton close = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image ninePath_Popup_bg = new Image(Assets.shared().ninepath_Popup_bg);
        ninePath_Popup_bg.setSize(844, 540);
        ninePath_Popup_bg.setPosition(getWidth() / 2 - ninePath_Popup_bg.getWidth() / 2, 10);
        // The title strip's top edge sits 40 units above the group's top edge.
        title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight() -
                title.getHeight() + 40);
        // The caption text takes no touch input. It is centred on the strip and raised 20.
        txtTitle.setTouchable(Touchable.disabled);
        txtTitle.setPosition(title.getX(Align.center),
                title.getY(Align.center) + 20, Align.center);
        // The close button is centred on the background's top-right corner, then moved down 10.
        close.setPosition(background.getX(Align.topRight) - close.getWidth() / 2,
                background.getY(Align.top) - close.getHeight() / 2 - 10);

        // Actors draw in the order they are added, so the background goes first and the close
        // button last, on top.
        addActor(background);
        addActor(ninePath_Popup_bg);
        addActor(title);
        addActor(txtTitle);
        addActor(close);


        Label lblTitleSDTcu = new Label("SĐT cũ: ", Assets.shared().lblStyle50);
        lblTitleSDTcu.setPosition(90, getHeight() - 220);
        addActor(lblTitleSDTcu);
        lblSDTcu = new Label("", Assets.shared().lblStyle50);
        lblSDTcu.setColor(Color.valueOf("FAEB68"));
        // The old number sits 30 to the right of its caption and is vertically centred on it.
        lblSDTcu.setPosition(lblTitleSDTcu.getX(Align.right) + 30, lblTitleSDTcu.getY() + lblTitleSDTcu.getHeight() / 2 - lblSDTcu.getHeight() / 2);
        addActor(lblSDTcu);


        Label lblSDTmoi = new Label("SĐT mới:", Assets.shared().lblStyle50);
        lblSDTmoi.setColor(Color.WHITE);
        addActor(lblSDTmoi);

        txtSDTmoi = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
        txtSDTmoi.setSize(541, 101);
        // The field's top edge lands 120 below the old-number label's bottom, shifted 10 right of
        // it. The new-number caption is positioned after this line because it centres on this
        // field.
        txtSDTmoi.setPosition(lblSDTcu.getX() + 10, lblSDTcu.getY() - 120 - txtSDTmoi.getHeight());
        lblSDTmoi.setPosition(lblTitleSDTcu.getX(), txtSDTmoi.getY(Align.center) - lblSDTmoi.getHeight() / 2);
        addActor(txtSDTmoi);


        btnOK = new GameButton("btntxt_dongy") {
            @Override
            public void precessClicked() {
                String sdt = txtSDTmoi.getText();
                doDoiSDT(sdt);
            }
        };
        addActor(btnOK);
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 30);

    }

    private void doDoiSDT(String sdt) {
        // Only 10 or 11 characters are accepted: a 10-character entry is sent and the dialog
        // closes, while 9 or 12 shows the notice and leaves it open.
        if (sdt.length() > 11 || sdt.length() < 10) {
            mainGame.mainScreen.getdialogThongBao().onShow("SĐT không hợp lệ!");
            return;
        }
        RequestSender.onDoiSDT(sdt);
        dialog.onHide();
    }

    @Override
    public void show() {
        super.show();
        lblSDTcu.setText(GameManager.gI().mainInfo.phoneNumber);
        txtSDTmoi.setText("");
    }


    @Override
    public void addKeyboard() {
        super.addKeyboard();
        txtSDTmoi.setActorMove(this);
        txtSDTmoi.setOldY(getY());


    }
}
