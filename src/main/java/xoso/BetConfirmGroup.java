/*
 * Builds a popup that confirms a lottery bet: it shows the bet kind and the chosen numbers, takes
 * an amount in a numeric text field, previews the total in Xu and sends the bet. initGroup lays
 * out the actors once, and onShow must then run for each bet to set type and numberCuoc, put the
 * amount back to 1 and fill both labels. Editing the field refreshes the preview when its child
 * screen is dismissed. btnHuy zeroes the amount, while btnMua sends type, numbers and the entered
 * amount times 1000 through RequestSender, then resets the fast-buy dialog and hides the popup.
 */
package xoso;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.CustomTextField;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.ChildScreenListener;

public class BetConfirmGroup extends DialogGroup {

    /**
     * The entered amount times 1000. onShow sets it to 1000, btnHuy sets it to 0 and btnMua sets
     * it from the field. It does not include the count of numbers or hsCuoc.
     */
    public long moneyCuoc;
    /**
     * The chosen numbers joined by commas. The number of comma-separated parts is the count used
     * in the Xu preview.
     */
    public String numberCuoc;
    Image imgTxtTienCuoc;
    private Label lblCachChoi, lblSoTien;
    public CustomTextField txtTien;
    private GameButton btnMua, btnHuy;
    /**
     * The bet kind from 0 to 7. It indexes LotteryState.heso, picks the label prefix in onShow and
     * is sent with the bet.
     */
    private int type = 0;

    public BetConfirmGroup(MainGame game, BaseDialog baseDialog) {
        super(game, baseDialog);

    }

    @Override
    public void initGroup() {
        moneyCuoc = 0;
        type = 0;
        numberCuoc = "";
        Image bg = new Image(Assets.shared().atlasXoso.findRegion("popup_bg2"));
        // The background is drawn at twice its region size, and the group takes that doubled size,
        // so all later positions are relative to it.
        bg.setSize(bg.getWidth() * 2, bg.getHeight() * 2);
        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        Image imgtitle = new Image(Assets.shared().atlasXoso.findRegion("popup_title3"));
        imgtitle.setSize(imgtitle.getWidth() * 2, imgtitle.getHeight() * 2);
        imgtitle.setTouchable(Touchable.disabled);
        imgTxtTienCuoc = new Image(Assets.shared().atlasXoso.findRegion("txt_tiencuoc"));
        imgTxtTienCuoc.setTouchable(Touchable.disabled);
        imgTxtTienCuoc.setVisible(true);
        // The title is centred horizontally and sits 5 px above the top edge.
        imgtitle.setPosition(getWidth() / 2 - imgtitle.getWidth() / 2, getHeight() - imgtitle.getHeight() + 5);
        imgTxtTienCuoc.setPosition(imgtitle.getX(1) - imgTxtTienCuoc.getWidth() / 2, imgtitle.getY(1) - imgTxtTienCuoc.getHeight() / 2 + 5);

        // The close button sticks out 50 px past the background's top-right corner.
        btnClose.setPosition(bg.getX(Align.right) - btnClose.getWidth() + 50, bg.getY(Align.top) - btnClose.getHeight() + 50);
        addActor(bg);
        addActor(imgtitle);
        addActor(imgTxtTienCuoc);
        addActor(btnClose);
        Image line = new Image(Assets.shared().atlasXoso.findRegion("popup_line_doc"));
        addActor(line);
        line.setSize(4, 41);
        line.setTouchable(Touchable.disabled);
        // A thin vertical divider sits 20 px below the title. The bet-kind label goes to its left,
        // right-aligned, and the amount label goes to its right, left-aligned, each 40 px away.
        line.setPosition(getWidth() / 2 - line.getWidth() / 2, imgtitle.getY() - line.getHeight() - 20);
        lblCachChoi = new Label("LOTO: 23", Assets.shared().lblStyleLoaibai);
        lblCachChoi.setSize(500, 60);
        lblCachChoi.setEllipsis("...");
        lblCachChoi.setAlignment(Align.right);
        addActor(lblCachChoi);
        lblSoTien = new Label("0 Xu", Assets.shared().lblStyleLoaibai);
        lblSoTien.setColor(Color.GOLD);
        lblSoTien.setSize(300, 60);
        lblSoTien.setAlignment(Align.left);
        addActor(lblSoTien);
        lblCachChoi.setPosition(line.getX() - lblCachChoi.getWidth() - 40, line.getY(1) - lblCachChoi.getHeight() / 2);
        lblSoTien.setPosition(line.getX(Align.right) + 40, lblCachChoi.getY());
        Image bgtxt = new Image(Assets.shared().atlasMain.findRegion("textbox-popup"));
        bgtxt.setSize(750, 112);
        addActor(bgtxt);
        bgtxt.setPosition(getWidth() / 2 - bgtxt.getWidth() / 2, getHeight() / 2 - bgtxt.getHeight() / 2);

        CustomTextField.TextFieldStyle textFieldStyle = new CustomTextField.TextFieldStyle(Assets.shared().font50,
                Color.valueOf("ffffff"),
                new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("focus2")),
                new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("btn_trongsuot")),
                new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("btn_trongsuot")));
        textFieldStyle.messageFontColor = Color.valueOf("736669");
        textFieldStyle.androidKeyboardNumericalOnly = false;
        textFieldStyle.androidKeyboardAutoCorrect = true;
        textFieldStyle.androidKeyboardTextSuggestions = true;
        textFieldStyle.background.setRightWidth(20);
        txtTien = new CustomTextField("", textFieldStyle, mainGame.applicationBundle);
        // The field leaves the right 150 px of the textbox free. lblKs fills exactly that strip.
        txtTien.setSize(bgtxt.getWidth() - 150, bgtxt.getHeight());
        txtTien.setAlignment(Align.right);
        txtTien.keyboardNumericalOnly = true;
        txtTien.setPosition(bgtxt.getX(), bgtxt.getY());
        addActor(txtTien);
        txtTien.setEventMoveDown(new ChildScreenListener() {
            @Override
            public void onChildScrDismiss() {
                // The preview updates only for non-empty text that passes checkNumber and fits
                // in a long. Otherwise the previous amount stays on screen.
                if (txtTien.getText().length() > 0 && txtTien.getText().length() < 19 && GameManager.gI().checkNumber(txtTien.getText())) {
                    long money = Long.parseLong(txtTien.getText().trim());
                    // For one number, entering 5 with an hsCuoc of 2 shows 5 * 1000 * 2 = 10000 Xu.
                    int amout = BetConfirmGroup.this.numberCuoc.split(",").length;
                    // Uses this.numberCuoc and type as set by the last onShow, so the preview only
                    // counts the right numbers after onShow has run.
                    lblSoTien.setText(GameManager.formatMoney((amout * money * 1000 * LotteryState.heso[type].hsCuoc)) + " Xu");
                }
            }
        });
        final Label lblKs = new Label("K/SỐ", Assets.shared().lblStyle50);
        lblKs.setColor(Color.ORANGE);
        lblKs.setTouchable(Touchable.disabled);
        addActor(lblKs);
        // Has the same width as the 150 px strip left by txtTien, so the two do not overlap.
        lblKs.setSize(150, bgtxt.getHeight());
        lblKs.setAlignment(Align.left);
        lblKs.setPosition(bgtxt.getX(Align.right) - lblKs.getWidth(), bgtxt.getY());
        btnMua = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
            @Override
            public void precessClicked() {
                try {
                    // "-5" parses to -5000, which fails the check below and shows the toast just
                    // like 0. Text longer than a long can hold throws and so counts as 0.
                    moneyCuoc = Long.parseLong(txtTien.getText().trim()) * 1000;
                } catch (NumberFormatException e) {
                    // empty or non-numeric input counts as no bet
                    moneyCuoc = 0;
                }
                if (moneyCuoc > 0) {
                    // The request goes out before the fast-buy dialog is reset and this popup is
                    // hidden.
                    RequestSender.onCuocXS(type, numberCuoc, moneyCuoc);


                    mainGame.mainScreen.getDialogMuaXSSieuToc().reset();
                    dialog.onHide();
                } else {
                    mainGame.mainScreen.gettoast().showToast("Bạn chưa chọn tiền cược");
                }
            }
        };
        addActor(btnMua);


        btnHuy = new GameButton(Assets.shared().atlasXoso.findRegion("btn_huy")) {
            @Override
            public void precessClicked() {
                // After this, btnMua parses "0" and gets 0, so it only shows the toast until a new
                // amount is entered.
                txtTien.setText("0");
                moneyCuoc = 0;
                lblSoTien.setText(0 + " Xu");
            }
        };
        addActor(btnHuy);
        btnHuy.setPosition(getWidth()/ 2 - btnHuy.getWidth(), 30);
        btnMua.setPosition(btnHuy.getX(Align.right) + 10, btnHuy.getY());

    }
    /**
     * Resets the amount to 1 unit (1000) before filling the labels. For "05,17,42" with an hsCuoc
     * of 2, the preview is 3 * 1000 * 2 = 6000 Xu.
     */
    public void onShow(final int type,String numberCuoc) {
        this.type = type;
        txtTien.setText(1 + "");
        moneyCuoc = 1 * 1000;
        // An empty string still splits into one part, so it counts as one number.
        int amout = numberCuoc.split(",").length;
        lblSoTien.setText(GameManager.formatMoney((amout * 1000 * LotteryState.heso[type].hsCuoc)) + " Xu");
        // numberCuoc and the bet-kind label are stored only for types 0 to 7. Any other type keeps
        // the previous numbers and label, although heso[type] has already been read above.
        switch (type) {
            case 0:
                lblCachChoi.setText("Lô 2 số: " + numberCuoc);
                this.numberCuoc = numberCuoc;
                break;
            case 1:
                lblCachChoi.setText("Lô 3 số: " + numberCuoc);
                this.numberCuoc = numberCuoc;
                break;
            case 2:
                lblCachChoi.setText("Xiên 2: " + numberCuoc);
                this.numberCuoc = numberCuoc;
                break;
            case 3:
                lblCachChoi.setText("Xiên 3: " + numberCuoc);
                this.numberCuoc = numberCuoc;
                break;
            case 4:
                lblCachChoi.setText("Xiên 4: " + numberCuoc);
                this.numberCuoc = numberCuoc;
                break;
            case 5:
                lblCachChoi.setText("Đề đầu: " + numberCuoc);
                this.numberCuoc = numberCuoc;
                break;
            case 6:
                lblCachChoi.setText("Đề đặc biệt: " + numberCuoc);
                this.numberCuoc = numberCuoc;
                break;
            case 7:
                lblCachChoi.setText("Ba càng: " + numberCuoc);
                this.numberCuoc = numberCuoc;
                break;
        }

    }

    @Override
    public void addKeyboard() {
        super.addKeyboard();
        // Gives the text field this group as the actor it moves and the group's current y as its
        // old y, with y_up set to 0.
        txtTien.setActorMove(this);
        txtTien.setOldY(getY());
        txtTien.y_up = 0;
    }

}
