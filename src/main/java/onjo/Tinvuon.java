/*
 * Builds a change-password popup with three masked fields and a submit button. The button checks
 * the input locally and then, after a confirmation, sends an SMS containing the user id and both
 * passwords through mainGame.ui.onSendSMS. initGroup creates the layout and handlers, and
 * addKeyboard must run after it because it uses the fields. Every path through the submit handler
 * ends by hiding the dialog.
 */
package onjo;

import brasazo.DialogGroup;
import brasazo.Tintunong;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.ChildScreenListener;

public class Tinvuon extends DialogGroup {
    Image bkg;
    private GameButton btnOK;
    private CustomTextField txtOldPass;
    private CustomTextField txtNewPass;
    private CustomTextField txtConfirm;

    public Tinvuon(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(Assets.shared().ninepath_Popup);
        bkg.setSize(879, 633);


        // The frame's 879 x 633 size becomes the dialog's size, and the origin goes at its centre.
        setSize(bkg.getWidth(), bkg.getHeight());
        this.setOrigin(getWidth() / 2, getHeight() / 2);

        Image bg = new Image(Assets.shared().ninepath_Popup_bg);
        bg.setSize(844, 540);
        // Centred horizontally: 439.5 - 422 = 17.5, and 10 px above the bottom.
        bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, 10);
        Image bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);
        Image title = new Image(Assets.shared().atlasMain.findRegion("txt_doimatkhau"));
        GameButton btnExit = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        title.setTouchable(Touchable.disabled);
        title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 15, Align.center);
        btnExit.setPosition(bkg.getX(Align.right) - btnExit.getWidth() / 2, bkg.getY(Align.top) - btnExit.getHeight() / 2 - 10);
        addActor(bkg);
        addActor(bg);
        addActor(bgTitle);
        addActor(title);
        addActor(btnExit);
        txtOldPass = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
        txtNewPass = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
        txtConfirm = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
        // Links txtOldPass to txtNewPass and txtNewPass to txtConfirm. txtConfirm is given no next
        // field.
        txtOldPass.setTextNext(txtNewPass);
        txtNewPass.setTextNext(txtConfirm);
        txtOldPass.setSize(541, 101);
        // Centred at x = 439.5 - 270.5 = 169, with y = 633 - 101 - 120 = 412. Each next field sits
        // 101 + 20 px lower, at 291 and then 190.
        txtOldPass.setPosition(getWidth() / 2 - txtOldPass.getWidth() / 2, getHeight() - txtOldPass.getHeight() - 120);
        txtOldPass.setMessageText("  Mật khẩu cũ");
        txtOldPass.setPasswordMode(true);
        txtOldPass.setPasswordCharacter('*');
        addActor(txtOldPass);
        txtNewPass.setSize(txtOldPass.getWidth(), txtOldPass.getHeight());
        txtNewPass.setPosition(txtOldPass.getX(), txtOldPass.getY() - txtNewPass.getHeight() - 20);
        txtNewPass.setMessageText("  Mật khẩu mới");
        txtNewPass.setPasswordMode(true);
        txtNewPass.setPasswordCharacter('*');
        addActor(txtNewPass);
        // Positioned before it is sized, so it uses txtNewPass's height; both are 101 px, so the
        // order does not change the result.
        txtConfirm.setPosition(txtNewPass.getX(), txtNewPass.getY() - txtNewPass.getHeight() - 20);
        txtConfirm.setSize(txtOldPass.getWidth(), txtOldPass.getHeight());
        txtConfirm.setMessageText("  Nhập lại mật khẩu");
        txtConfirm.setPasswordMode(true);
        txtConfirm.setPasswordCharacter('*');
        addActor(txtConfirm);

        btnOK = new GameButton("btntxt_doimatkhau") {
            @Override
            public void precessClicked() {
                // An empty field shows a notice. Otherwise the old password must equal
                // GameManager.gI().pass and the new entry must equal the repeat.
                if (!txtOldPass.getText().toString().equals("") && !txtNewPass.getText().toString().equals("") && !txtConfirm.getText().toString().equals("")) {
                    if (!txtOldPass.getText().toString().equals(GameManager.gI().pass)) {
                        mainGame.mainScreen.getdialogThongBao().onShow("Mật khẩu cũ không đúng!");
                    } else if (!txtNewPass.getText().toString().equals(txtConfirm.getText().toString())) {
                        mainGame.mainScreen.getdialogThongBao().onShow("Mật khẩu không giống nhau!");
                    } else {
                        // The format is "<syntax> <userID> <old>_<new>"; for example, syntax X,
                        // user 42, old a and new b give "X 42 a_b".
                        final String sms = GameManager.gI().SMS_CHANGE_PASS_SYNTAX + " " + GameManager.gI().mainInfo.userID + " " + txtOldPass.getText().toString() + "_" + txtNewPass.getText().toString();
                        mainGame.mainScreen.getdialogConfirm().onShow("Bạn muốn gửi tin nhắn để đổi mật khẩu?", new ChildScreenListener() {
                            @Override
                            public void onChildScrDismiss() {
                                 // The SMS is sent only if Tintunong.onClickOk is true when the
                                 // confirm dialog is dismissed.
                                 if (Tintunong.onClickOk) {
                                     mainGame.ui.onSendSMS(sms, GameManager.gI().SMS_CHANGE_PASS_NUMBER);
                                }
                            }
                        });
                    }
                } else mainGame.mainScreen.getdialogThongBao().onShow("Bạn hãy nhập đủ thông tin");
                // Runs after every branch, so the dialog closes after a notice and also after the
                // confirm dialog is opened.
                dialog.onHide();
            }
        };
        // The submit button is centred horizontally, 30 px above the bottom.
        btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2, 30);
        addActor(btnOK);

    }

    @Override
    public void addKeyboard() {
        // After the base setup, each field gets this dialog as the actor it moves. The dialog's Y
        // at this moment is recorded in each field.
        super.addKeyboard();
        txtOldPass.setActorMove(this);
        txtNewPass.setActorMove(this);
        txtConfirm.setActorMove(this);
        txtOldPass.setOldY(getY());
        txtNewPass.setOldY(getY());
        txtConfirm.setOldY(getY());
    }
}
