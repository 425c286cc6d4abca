/*
 * Builds a profile-setup popup with an avatar picker, name entry and a confirm button, and sends
 * the first-login request once the name passes length checks. initGroup creates the actors, so it
 * must have run before onShow, setAva or setAvata are used. onShow clears the fields and fills the
 * avatar from a stored index, a remote link or the default, in that order of preference. Clicking
 * the avatar opens the avatar dialog; an index is applied through setAva and raw image bytes
 * through setAvata.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class FirstLoginGroup extends DialogGroup {
    Image bkg,title;
    private CustomTextField txtName;
    private CustomTextField txtSDT;
    private Image avata;
    byte gioitinh = 0;
    Label lblName;

    /**
     * Indexes at or past the end of the avatar table fall back to 0, e.g. with 20 avatars id 25
     * shows avatar 0; idavata is the value the confirm step sends.
     */
    public void setAva(int id) {
        if (id >= Assets.shared().avatars.length) {
            id = 0;
        }
        idavata = id;
        avata.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[id]));

    }

    int idavata = 0;

    public FirstLoginGroup(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {

        bkg = new Image(Assets.shared().ninepath_Popup);
        // The popup takes the background's size, and its origin is centred so it scales around the
        // middle.
        bkg.setSize(1413, 828);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image img = new Image(Assets.shared().ninepath_Popup_bg);
        img.setSize(1356, 701);
        img.setPosition((getWidth() / 2) - (img.getWidth() / 2), 25);

        Image img_title = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
        // Places the title strip so its top sits 40 above the popup's top edge.
        img_title.setPosition((getWidth() / 2) - (img_title.getWidth() / 2), getHeight()-img_title.getHeight()+40);

        title=new Image(Assets.shared().atlasMain.findRegion("txt_capnhat"));
        GameButton btn_close = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                FirstLoginGroup.this.dialog.onHide();
            }
        };
        title.setTouchable(Touchable.disabled);
        // Centred on the strip and raised 15.
        title.setPosition(img_title.getX(Align.center),img_title.getY(Align.center)+15,Align.center);
        // Centres the close button on the background's top-right corner, lowered by 10.
        btn_close.setPosition((bkg.getX(Align.right)- btn_close.getWidth() / 2 ),
                (bkg.getY(Align.top)- btn_close.getHeight() / 2 )-10);

        addActor(bkg);
        addActor(img);

        addActor(img_title);
        addActor(title);



        avata = new Image(Assets.shared().avatars[0]);
        avata.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.getdialogAvatar().onShow();
            }
        });
        avata.setOrigin(Align.center);
        // Placed 160 from the left, vertically centred and raised 30; the text fields are laid out
        // from this image's right edge and centre.
        avata.setPosition(160, getHeight() / 2 - avata.getHeight() / 2 + 30);

        addActor(avata);

        txtSDT = new CustomTextField("", Assets.shared().txtStyleDialog,mainGame.applicationBundle);
        txtSDT.setMessageText("Nhập số điện thoại");
        txtSDT.setSize(630, 112);
        txtSDT.setColor(Color.WHITE);
        txtSDT.setPosition(avata.getX(Align.right) + 80, avata.getY(Align.center) + 40);

        txtName = new CustomTextField("", Assets.shared().txtStyleDialog,mainGame.applicationBundle);
        txtName.setMessageText("Nhập tên");
        txtName.setColor(Color.WHITE);
        txtName.setSize(630, 112);
        // The name field sits below the avatar's centre and the phone field above it, both 80
        // right of the avatar.
        txtName.setPosition(avata.getX(Align.right) + 80, avata.getY(Align.center) - txtName.getHeight() / 2 - 30);
        addActor(txtName);

        Label lblSDT = new Label("Số điện thoại: ", Assets.shared().lblStyle40);
        lblSDT.setTouchable(Touchable.disabled);
        lblSDT.setSize(txtSDT.getWidth(), txtSDT.getHeight());
        lblSDT.setPosition(txtSDT.getX() + 2, txtSDT.getY(Align.top) - 15);

        lblName = new Label("Tên: ", Assets.shared().lblStyle40);
        lblName.setTouchable(Touchable.disabled);
        addActor(lblName);
        lblName.setSize(txtName.getWidth(), txtName.getHeight());
        // The label overlaps the top of its field, 15 below the field's top edge, and ignores
        // touches so taps reach the field.
        lblName.setPosition(txtName.getX() + 2, txtName.getY(Align.top) - 15);

        btnOK = new GameButton("btntxt_dongy") {
            @Override
            public void precessClicked() {
                FirstLoginGroup.this.checkInfoDK();
            }
        };
        addActor(btnOK);
        // Centred horizontally, 60 above the bottom.
        btnOK.setPosition((getWidth() / 2) - (btnOK.getWidth() / 2), 60);

    }

    private GameButton btnOK;

    public void onShow() {
        txtSDT.setText("");
        txtName.setText("");
        txtName.setVisible(true);
        // An index of -1 means no built-in avatar: a non-empty link is loaded into the image,
        // otherwise index 0 is shown.
        if (GameManager.gI().mainInfo.idAvata != -1) {
            setAva(GameManager.gI().mainInfo.idAvata);
        } else {
            if (!GameManager.gI().mainInfo.link_Avatar.equals("")) {
                ImageLoader.requestAvata(null, GameManager.gI().mainInfo.link_Avatar, avata, GameManager.gI().mainInfo.nick);
            } else {
                setAva(0);
            }

        }
    }

    private void checkInfoDK() {
        // Row 0 holds the empty-name message and row 1 the length message; MainGame.LANGUAGE picks
        // the column, with column 0 holding the English text.
        String thong_bao[][] = {
                {" Display name cannot be empty!", " Tên hiển thị không được để trống!"},
                {"Names must be more than 7 and less than 20 characters long",
                        "Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!"}
        };
        if (txtName.getText().length() <= 0) {
            mainGame.mainScreen.getdialogThongBao().onShow(thong_bao[0][MainGame.LANGUAGE]);
            return;
        } else if (txtName.getText().length() < 8 || txtName.getText().length() > 20) {
            mainGame.mainScreen.getdialogThongBao().onShow(thong_bao[1][MainGame.LANGUAGE]);
            return;
        }
        // The request carries the fixed number string, the entered name, gioitinh and the current
        // idavata.
        RequestSender.onLoginfirst("0980000000", txtName.getText(), gioitinh, "", idavata);


    }

    private int checkSDT(String sdt) {
        if (sdt.length() > 11 || sdt.length() < 10)
            return -3;
        else {
            for (int i = 0; i < sdt.length(); i++) {
                char ch = sdt.charAt(i);
                if ('0' <= ch && ch <= '9') {
                    continue;
                }
                return -1;
            }
            return 1;
        }

    }

    public void setAvata(byte[] img) {
        // Replaces the avatar image with one built from the bytes; idavata is left unchanged.
        ImageLoader.createImage(avata, img);
    }

    @Override
    public void addKeyboard() {
        super.addKeyboard();
        // Both fields are handed this group, and its Y value is read at the time of the call.
        txtName.setActorMove(this);
        txtSDT.setActorMove(this);
        txtName.setOldY(this.getY());
        txtSDT.setOldY(this.getY());
    }
}
