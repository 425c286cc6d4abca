/*
 * Runs a change-display-name popup. It shows the player's current name and takes a new one in a
 * text field. When OK is tapped, it validates the name and either sends a rename request or shows
 * a notice, hiding the popup in both cases. show refreshes the current name from GameManager and
 * clears the field each time the popup opens. initGroup must build the labels and the field before
 * show or doReName use them.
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

public class Ngotngao extends DialogGroup {
    Image title;

    Image bkg;
    Image bgTitle;
    private Label currentName;
    private Label lblcurrentName;
    private Label newName;
    private CustomTextField txtnewName;
    private GameButton btnOK;

    public Ngotngao(MainGame baotraingang, BaseDialog loatmoi) {
        super(baotraingang, loatmoi);
    }

    @Override
    public void show() {
        super.show();
        currentName.setText(GameManager.gI().mainInfo.displayname);
        txtnewName.setText("");
    }

    @Override
    public void initGroup() {
            bkg = new Image(Assets.shared().ninepath_Popup);
            bkg.setSize(879, 633);
            setSize(bkg.getWidth(), bkg.getHeight());
            setOrigin(getWidth() / 2, getHeight() / 2);

            Image bg2 = new Image(Assets.shared().ninepath_Popup_bg);
            bg2.setSize(844, 540);
            bg2.setPosition(getWidth() / 2 - bg2.getWidth() / 2, 10);

            bgTitle = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
            bgTitle.setPosition(getWidth() / 2 - bgTitle.getWidth() / 2, getHeight() - bgTitle.getHeight() + 40);

            title = new Image(Assets.shared().atlasMain.findRegion("txt_doiten"));

            GameButton close = new GameButton("ic_x") {
                public void precessClicked() {
                    dialog.onHide();
                }
            };

            title.setTouchable(Touchable.disabled);
            title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 15, Align.center);
            close.setPosition(bkg.getX(Align.right) - close.getWidth() / 2,
                    bkg.getY(Align.top) - close.getHeight() / 2 - 10);

            addActor(bkg);
            addActor(bg2);
            addActor(bgTitle);
            addActor(title);
            addActor(close);

            lblcurrentName = new Label("Tên hiện tại: ", Assets.shared().lblStyle50);
            lblcurrentName.setColor(Color.WHITE);
            lblcurrentName.setPosition(40, getHeight() - 220);
            addActor(lblcurrentName);

            currentName = new Label("", Assets.shared().lblStyle50);
            currentName.setColor(Color.valueOf("FAEB68"));
            // Placed 60 units right of the caption and centred on the caption's vertical middle.
            currentName.setPosition(lblcurrentName.getX(Align.right) + 60, lblcurrentName.getY() + lblcurrentName.getHeight() / 2 - currentName.getHeight() / 2);
            addActor(currentName);

            newName = new Label("Tên mới:", Assets.shared().lblStyle50);
            newName.setColor(Color.WHITE);
            addActor(newName);

            txtnewName = new CustomTextField("", Assets.shared().txtStyleDialog, mainGame.applicationBundle);
            txtnewName.setSize(541, 101);
            // The field sits 120 units below the current-name label. newName is then centred
            // vertically on the field, so newName must be positioned after this line.
            txtnewName.setPosition(currentName.getX() - 80, currentName.getY() - 120 - txtnewName.getHeight());
            newName.setPosition(lblcurrentName.getX(), txtnewName.getY(Align.center) - newName.getHeight() / 2);
            addActor(txtnewName);

            btnOK = new GameButton("btntxt_dongy") {
                @Override
                public void precessClicked() {
                    doReName();


                    dialog.onHide();
                }
            };
            btnOK.setPosition(getWidth() / 2 - btnOK.getWidth() / 2,
                    30);
            addActor(btnOK);


    }


    private void doReName() {
        // Columns are picked by MainGame.LANGUAGE: 0 for English, 1 for Vietnamese. The length
        // message's "more than 7 and less than 21" matches the 8..20 bound in checkName.
        String[][] ms = {{"Type new name", "Nhập vào tên mới"},
                {"The name must not contain any special characters!", "Tên không được chứa ký tự đặc biệt!"},
                {"Names must be more than 7 and less than 21 characters long", "Tên hiển thị phải lớn hơn 7 và nhỏ hơn 21 ký tự!"}};
        // An empty entry asks for a name. checkName may run twice, and any result other than -1 or
        // -3 sends the name through RequestSender.onChangeName.
        String t = txtnewName.getText();
        String msg = "";
        if (t.equals("")) {
            msg = ms[0][MainGame.LANGUAGE];
        } else {
            if (checkName(t) == -1) {
                //khong duoc chua ky tu dac biet
                msg = ms[1][MainGame.LANGUAGE];
            } else if (checkName(t) == -3) {
                //do dai ten hien thi khong hop le
                msg = ms[2][MainGame.LANGUAGE];
            } else {
                RequestSender.onChangeName(t);
            }
        }

        // msg stays empty only when a request was sent, so no notice appears in that case.
        if (msg.length() > 0) {
            mainGame.mainScreen.getdialogThongBao().onShow(msg);
        }
    }

    /**
     * Returns -3 when the length is outside 8..20 and -1 when any character is not an ASCII letter
     * or digit. It returns -4 for a run of one repeated character or for an ascending digit
     * sequence, and 1 otherwise.
     */
    private int checkName(String name) {
        // Checking the length first guarantees at least 8 characters, so charAt(0) and the pair
        // loops below cannot go out of range.
        if (name.length() > 20 || name.length() < 8) {
            //ten hien thi dai hop phai 8 ky tu va ngan hon 20
            return -3;
        }
        boolean isValid = true;
        for (int i = 0; i < name.length(); i++) {
            char a = name.charAt(i);
            // Only ASCII ranges pass, so accented letters and spaces give -1; for example,
            // 'abc_1234' fails at '_'.
            if (('0' <= a && a <= '9') || ('A' <= a && a <= 'Z') || ('a' <= a && a <= 'z')) {

            } else {
                isValid = false;
                break;
            }
        }
        if (!isValid) {
            //ten hien thi phai la alpha va so
            return -1;
        }

        boolean isLong = true;
        // Compares each neighbouring pair. For example, 'zzzzzzzz' keeps isLong true and returns
        // -4.
        for (int i = 0; i < name.length() - 1; i++) {
            char a1 = name.charAt(i);
            char a2 = name.charAt(i + 1);
            if (a1 != a2) {
                isLong = false;
                break;
            }
        }
        if (isLong) {
            //khong dc ten hien thi 00000000 hay 1111111
            return -4;
        }
        boolean isIncrease = true;
        // Only names starting with 0 or 1 are tested, and each next char must be a digit exactly
        // one higher. So '12345678' returns -4, while '12345679' breaks at the last pair and
        // returns 1. Such a run can be at most 10 long ('0123456789').
        if (name.charAt(0) == '0' || name.charAt(0) == '1') {
            for (int i = 0; i < name.length() - 1; i++) {
                char a1 = name.charAt(i);
                char a2 = name.charAt(i + 1);
                if ('0' <= a1 && a1 <= '9' && '0' <= a2 && a2 <= '9') {
                    // parseInt on a single digit char gives its value, so this checks that a2
                    // equals a1 + 1.
                    if (Integer.parseInt(a1+"") == Integer.parseInt(a2+"")-1){

                    }else {
                        isIncrease = false;
                        break;
                    }


                } else {
                    isIncrease = false;
                    break;
                }
            }
        }else{
            isIncrease = false;
        }
        if (isIncrease) {
            return -4;
        }


        return 1;
    }
@Override
    public void addKeyboard() {
        super.addKeyboard();
        // Gives the text field this group and its current y, after the base keyboard setup.
        txtnewName.setActorMove(this);
        txtnewName.setOldY(this.getY());

    }

}
