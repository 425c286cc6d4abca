/*
 * Shows a transfer confirmation: the recipient's name and ID, the amount and the fee appear in a
 * 2x2 grid of boxes, each with a caption. onShow fills the labels and keeps the ID and amount. The
 * OK button sends exactly those two values, then hides the dialog. The fee is only displayed.
 * onShow has to run before OK is pressed, or the request carries the field defaults of 0. The
 * labels exist only after initGroup has run.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class TransferConfirmGroup extends DialogGroup {

    Image bkg;
    /**
     * Set only by onShow; these are the values the OK button sends.
     */
    private long money;
    private long id;
    private Label lblnick;
    private Label lblid;
    private Label lblmoney;
    private Label lblphe;
    private GameButton btnOK;
    private GameButton btnCancel;

    public TransferConfirmGroup(MainGame game, BaseDialog d) {
        super(game, d);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(1413, 828);
        setSize(bkg.getWidth(), bkg.getHeight());
        // Centred origin so any scaling of the dialog happens around its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image panelBg = new Image(
                Assets.shared().ninepath_Popup_bg);
        panelBg.setSize(1356, 660 + 41);
        panelBg.setPosition(getWidth() / 2 - panelBg.getWidth() / 2, 25);

        Image title = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight() - title.getHeight() + 40);
        Image titleText = new Image(Assets.shared().atlasMain.findRegion("txt_chuyentien"));

        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        titleText.setTouchable(Touchable.disabled);
        titleText.setPosition(title.getX(1), title.getY(1) + 20, 1);

        // Right edge and top edge of the popup, so the close button straddles its top-right
        // corner, 10 lower.
        btnClose.setPosition(bkg.getX(16) - btnClose.getWidth() / 2,
                bkg.getY(2) - btnClose.getHeight() / 2 - 10);

        addActor(bkg);
        addActor(panelBg);
        addActor(title);
        addActor(titleText);
        addActor(btnClose);

        btnOK = new GameButton("btntxt_dongy") {
            @Override
            public void precessClicked() {
                // The request is sent first, and the dialog hides at once without waiting for a
                // reply.
                RequestSender.onConfirmTranfer(id, money);
                dialog.onHide();
            }
        };

        // OK and Cancel flank the centre with 20 on each side, 50 above the bottom.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() - 20, 50);
        addActor(btnOK);

        btnCancel = new GameButton("btntxt_huybo") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        // Forced to OK's size so the pair looks symmetric whatever Cancel's image size is.
        btnCancel.setSize(btnOK.getWidth(), btnOK.getHeight());
        btnCancel.setPosition(getWidth() / 2 + 20, btnOK.getY());
        addActor(btnCancel);

        // The 35-unit borders keep the box corners from stretching when the boxes are sized to
        // 541x102.
        NinePatch nine = new NinePatch(Assets.shared().atlasMain.findRegion("textbox-popup"), 35, 35, 35, 35);
        Image textbox = new Image(nine);
        addActor(textbox);
        Image textbox1 = new Image(nine);
        addActor(textbox1);
        Image textbox2 = new Image(nine);
        addActor(textbox2);
        Image textbox3 = new Image(nine);
        addActor(textbox3);

        textbox.setSize(541, 102);
        textbox1.setSize(textbox.getWidth(), textbox.getHeight());
        textbox2.setSize(textbox.getWidth(), textbox.getHeight());
        textbox3.setSize(textbox.getWidth(), textbox.getHeight());

        // For the 1413x828 popup the left column starts at 706.5-541-60 = 105.5 and the right at
        // 766.5. The top row sits at 414+102-20 = 496, and the bottom row is 140 below that row's
        // bottom, at 254.
        textbox.setPosition(getWidth() / 2 - textbox.getWidth() - 60, getHeight() / 2 + textbox.getHeight() - 20);
        textbox1.setPosition(getWidth() / 2 + 60, textbox.getY());
        textbox2.setPosition(textbox.getX(), textbox.getY() - textbox2.getHeight() - 140);
        textbox3.setPosition(textbox1.getX(), textbox2.getY());

        Label lblbank = new Label("Tên", Assets.shared().lblStyle56);
        addActor(lblbank);
        lblbank.setSize(textbox.getWidth(), textbox.getHeight());
        // Each caption starts 2 in from its box's left edge and has its bottom 20 below the box's
        // top, so it overlaps the top of the box.
        lblbank.setPosition(textbox.getX() + 2, textbox.getY(2) - 20);

        Label lblpass = new Label("ID", Assets.shared().lblStyle56);
        addActor(lblpass);
        lblpass.setSize(textbox.getWidth(), textbox.getHeight());
        lblpass.setPosition(textbox1.getX() + 2, textbox1.getY(2) - 20);

        Label lblmon = new Label("Số Xu chuyển", Assets.shared().lblStyle56);
        addActor(lblmon);
        lblmon.setSize(textbox.getWidth(), textbox.getHeight());
        lblmon.setPosition(textbox2.getX() + 2, textbox2.getY(2) - 20);

        Label lblphex = new Label("Phí chuyển Xu", Assets.shared().lblStyle56);
        addActor(lblphex);
        lblphex.setSize(textbox.getWidth(), textbox.getHeight());
        lblphex.setPosition(textbox3.getX() + 2, textbox3.getY(2) - 20);

        lblnick = new Label("0", Assets.shared().lblStyle56);
        lblnick.setColor(Color.WHITE);
        addActor(lblnick);
        lblnick.setSize(textbox.getWidth(), textbox.getHeight());
        // Only the name is truncated with an ellipsis, since it is the one value of arbitrary
        // length.
        lblnick.setEllipsis(true);
        lblnick.setAlignment(Align.center);
        lblnick.setPosition(textbox.getX(), textbox.getY() + 5);

        lblid = new Label("0", Assets.shared().lblStyle56);
        lblid.setColor(Color.WHITE);
        addActor(lblid);
        lblid.setSize(textbox.getWidth(), textbox.getHeight());
        lblid.setAlignment(Align.center);
        lblid.setPosition(textbox1.getX(), textbox1.getY() + 5);

        lblmoney = new Label("0", Assets.shared().lblStyle56);
        // The amount is shown in orange and the fee in red, to set them apart from the white name
        // and ID.
        lblmoney.setColor(Color.ORANGE);
        addActor(lblmoney);
        lblmoney.setSize(textbox.getWidth(), textbox.getHeight());
        lblmoney.setAlignment(Align.center);
        lblmoney.setPosition(textbox2.getX(), textbox2.getY() + 5);

        lblphe = new Label("0", Assets.shared().lblStyle56);
        lblphe.setColor(Color.RED);
        addActor(lblphe);
        lblphe.setSize(textbox.getWidth(), textbox.getHeight());
        lblphe.setAlignment(Align.center);
        lblphe.setPosition(textbox3.getX(), textbox3.getY() + 5);

    }

    /**
     * Labels are updated before the stored values; the fee is only formatted for display and is
     * not kept.
     */
    public void onShow(String name, long id, long money, long fee) {

        lblnick.setText(name);
        lblid.setText(id + "");
        lblmoney.setText(GameManager.formatmoneyNoChar(money));
        lblphe.setText(GameManager.formatmoneyNoChar(fee));
        this.money = money;
        this.id = id;
    }

}
