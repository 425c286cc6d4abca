/*
 * Popup that asks for a username and, on confirm, sends a request built from it by
 * RequestSender.onGetMessagePass through NetworkSession, then shows the waiting dialog. initGroup
 * builds the whole layout once, with every size taken from an 879×491 background. The close button
 * and the OK button both hide the owning BaseDialog that was passed to the constructor.
 * addKeyboard gives the text field this group and its current Y.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class Duthua extends DialogGroup {

    Image bkg;

    private CustomTextField txtUsername;
    private Label lblUsername;
    private GameButton btnOK;


    public Duthua(MainGame baotraingang, BaseDialog dialog) {
        super(baotraingang, dialog);
    }


    @Override
    public void initGroup() {

        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(879, 491);
        // The group adopts the background's 879×491 size, so all later centring math uses a
        // half-width of 439.5 and a half-height of 245.5.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image bgContent = new Image(Assets.shared().ninepath_Popup_bg);
        bgContent.setSize(843, 398);
        // Centred horizontally at x = 439.5 − 843/2 = 18, and 10 px above the bottom edge.
        bgContent.setPosition(getWidth() / 2 - bgContent.getWidth() / 2, 10);

        Image bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);
        Image title = new Image(Assets.shared().atlasMain.findRegion("txt_laylaimatkhau"));


        /** BUTTON CHUC NANG **/
        GameButton btnX = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 20, Align.center);
        btnX.setPosition(bkg.getX(Align.right) - btnX.getWidth() / 2, bkg.getY(Align.top) - btnX.getHeight() / 2 - 10);
        addActor(bkg);
        addActor(bgContent);
        addActor(bgTitle);
        addActor(title);
        addActor(btnX);

        lblUsername = new Label("Tên đăng nhập:", Assets.shared().lblStyle56);
        lblUsername.setSize(bkg.getWidth(), 80);
        lblUsername.setAlignment(Align.center);
        addActor(lblUsername);

        txtUsername = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
        txtUsername.setSize(650, 112);
        addActor(txtUsername);
        // Positioned after it is added: x = 439.5 − 325 = 114.5 and y = 245.5 − 80 = 165.5, so the
        // field's top edge is at 277.5.
        txtUsername.setPosition(getWidth() / 2 - txtUsername.getWidth() / 2, getHeight() / 2 - 80);
        // The label spans the full 879 width, so centring it on the field gives x = 0, and it sits
        // 20 px above the field's top at y = 297.5. This line must follow the field's positioning
        // because it reads the field's final coordinates.
        lblUsername.setPosition(txtUsername.getX(Align.center) - lblUsername.getWidth() / 2, txtUsername.getY(Align.top) + 20);

        btnOK = new GameButton("btntxt_dongy") {
            @Override
            public void precessClicked() {
                // Blank input shows a notice instead of sending anything. In either case the
                // dialog is hidden afterwards.
                if (txtUsername.getText().toString() != null && !txtUsername.getText().toString().equals("")) {
                    NetworkSession.GI().connect(RequestSender.onGetMessagePass(txtUsername.getText().toString()));
                    mainGame.mainScreen.getdialogWaitting().onShow();
                } else mainGame.mainScreen.getdialogThongBao().onShow("Nhập vào tên đăng nhập!");
                dialog.onHide();
            }
        };
        addActor(btnOK);
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 30);
    }

    @Override
    public void addKeyboard() {
        super.addKeyboard();
        // addKeyboard must run after initGroup, because txtUsername is only created there.
        txtUsername.setActorMove(this);
        txtUsername.setOldY(getY());
    }
}
