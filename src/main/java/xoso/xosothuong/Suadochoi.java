/*
 * Builds a bet-editing panel that shows the chosen bet type and numbers, takes a stake per number
 * in thousands, and passes the bet to RequestSender. initGroup lays out every actor once and wires
 * the buttons and keyboard listener. onShow must then be called to fill typeDanh and numberCuoc,
 * which the keyboard listener and the Mua button read later. The displayed total is count of
 * numbers × stake × 1000 × the row's hsCuoc, while the amount sent is stake × 1000 only. Hủy
 * zeroes the stake, and Mua either submits and hides the dialog or shows a toast.
 */
package xoso.xosothuong;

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

import evrirel.ChildScreenListener;

public class Suadochoi extends DialogGroup {
    private Label lblCachChoi;
    private Label lblSoTien;
    private Label lblTinh;
    private GameButton btnHuy;
    private GameButton btnMua;
    Image imgTxtTienCuoc;
    public CustomTextField txtTien;
    /**
     * Stake per number in base units: the field's value times 1000, so 5 in the field gives 5000.
     * onShow sets it to 1000 and Hủy sets it to 0, and each Mua press recomputes it from the field
     * before sending.
     */
    public long moneyCuoc;
    /**
     * Comma-separated numbers copied in onShow; their count multiplies the displayed total. It
     * keeps its previous value when onShow gets a mode and row pair that none of its cases match.
     */
    public String numberCuoc;
    /**
     * Row index from onShow; it selects LotteryResultPanel.heSoXSThuong.heSo[typeDanh] for the
     * multiplier and is sent as the bet type, so it must be a valid index into heSo.
     */
    private int typeDanh = 0;

    public Suadochoi(MainGame game, BaseDialog dialog) {
        super(game, dialog);
    }

    @Override
    public void initGroup() {
        moneyCuoc = 0;
        typeDanh = 0;
        numberCuoc = "";
        Image bg = new Image(Assets.shared().atlasXoso.findRegion("popup_bg2"));
        // The atlas region is drawn at twice its size, and the group takes that doubled size, so
        // every later position measured from getWidth or getHeight is relative to the background.
        bg.setSize(bg.getWidth()*2, bg.getHeight()*2);

        setSize(bg.getWidth(), bg.getHeight());
        // Centre origin so any scale or rotation applied to the group pivots about its middle.
        setOrigin(getWidth()/2, getHeight()/2);

        GameButton btnClose = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        Image title = new Image(Assets.shared().atlasXoso.findRegion("popup_title3"));
        title.setSize(title.getWidth()*2, title.getHeight()*2);
        title.setTouchable(Touchable.disabled);

        imgTxtTienCuoc = new Image(Assets.shared().atlasXoso.findRegion("txt_tiencuoc"));
        imgTxtTienCuoc.setTouchable(Touchable.disabled);
        imgTxtTienCuoc.setVisible(true);

        // The title's top edge sits 5 px above the group's top, centred horizontally; the caption
        // image is then centred on the title and lifted another 5 px.
        title.setPosition(getWidth()/2 - title.getWidth()/2, getHeight() - title.getHeight() + 5);
        imgTxtTienCuoc.setPosition(title.getX(Align.center) - imgTxtTienCuoc.getWidth()/2, title.getY(Align.center) - imgTxtTienCuoc.getHeight()/2 + 5);

        // Puts the close button at the background's top-right corner, then shifts it 50 px right
        // and 50 px up so it overhangs that corner.
        btnClose.setPosition(bg.getX(Align.right) - btnClose.getWidth() + 50, bg.getY(Align.top) - btnClose.getHeight() + 50);

        addActor(bg);
        addActor(title);
        addActor(imgTxtTienCuoc);
        addActor(btnClose);
        //----------------line
        Image line = new Image(Assets.shared().atlasXoso.findRegion("popup_line_doc"));
        addActor(line);
        line.setSize(4, 41);
        line.setTouchable(Touchable.disabled);
        // A 4×41 divider, centred horizontally and 20 px below the title; the bet-type and total
        // labels are placed relative to it.
        line.setPosition(getWidth()/2 - line.getWidth()/2, title.getY() - line.getHeight() - 20);
        //----------------lblCachChoi

        lblCachChoi = new Label("LOTO: 23", Assets.shared().lblStyleLoaibai);
        lblCachChoi.setSize(500, 60);
        // Long number lists are cut with an ellipsis to fit the 500 px width instead of running
        // onto the divider.
        lblCachChoi.setEllipsis("...");
        lblCachChoi.setAlignment(Align.right);
        addActor(lblCachChoi);

        lblSoTien = new Label("0 Xu", Assets.shared().lblStyleLoaibai);
        lblSoTien.setColor(Color.GOLD);
        lblSoTien.setSize(300, 60);
        lblSoTien.setAlignment(Align.left);
        addActor(lblSoTien);

        // The bet type ends 40 px left of the divider, right-aligned toward it, and the total
        // starts 40 px right of it, left-aligned; both are centred on the divider vertically.
        lblCachChoi.setPosition(line.getX() - lblCachChoi.getWidth() - 40, line.getY(Align.center) - lblCachChoi.getHeight()/2);
        lblSoTien.setPosition(line.getX(Align.right) + 40, lblCachChoi.getY());

        Image boxtien = new Image(Assets.shared().atlasMain.findRegion("textbox-popup"));
        boxtien.setSize(750, 112);

        addActor(boxtien);
        // The 750×112 input box is centred in the group, and the province label, text field and
        // unit label are all positioned from it.
        boxtien.setPosition(getWidth()/2 - boxtien.getWidth()/2, getHeight()/2 - boxtien.getHeight()/2);

        lblTinh = new Label("----", Assets.shared().lblStyleLoaibai);
        lblTinh.setSize(boxtien.getWidth(), 60);
        lblTinh.setAlignment(Align.center);
        lblTinh.setTouchable(Touchable.disabled);
        // Spans the box width and sits 10 px above the box's top edge.
        lblTinh.setPosition(boxtien.getX(Align.center) - lblTinh.getWidth()/2, boxtien.getY(Align.top) + 10);

        addActor(lblTinh);

        //text Field Chip
        CustomTextField.TextFieldStyle style = new CustomTextField.TextFieldStyle(Assets.shared().font50, Color.valueOf("ffffff"), new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("focus2")),
                new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("btn_trongsuot")),
                new TextureRegionDrawable(Assets.shared().atlasMain.findRegion("btn_trongsuot")));
        style.messageFontColor = Color.valueOf("736669");
        style.androidKeyboardNumericalOnly = false;
        style.androidKeyboardAutoCorrect = true;
        style.androidKeyboardTextSuggestions = true;
        // Adds 20 px right padding to the background so right-aligned digits stop short of the
        // field's right edge.
        style.background.setRightWidth(20);

        txtTien = new CustomTextField("" , style, mainGame.applicationBundle);

        // The field is 150 px narrower than the box, which leaves the right 150 px of the box for
        // the K/SỐ unit label.
        txtTien.setSize(boxtien.getWidth() - 150, boxtien.getHeight());
        txtTien.setAlignment(Align.right);
        txtTien.keyboardNumericalOnly = true;
        txtTien.setPosition(boxtien.getX(), boxtien.getY());
        addActor(txtTien);

        // Runs when the keyboard screen is dismissed and recomputes only the total label, never
        // moneyCuoc.
        txtTien.setEventMoveDown(new ChildScreenListener() {
            @Override
            public void onChildScrDismiss() {
                // When the keyboard closes, the total is refreshed only for non-empty text that
                // checkNumber accepts and a long holds; otherwise the label keeps its last value. For example, 5
                // on three numbers with hsCuoc 2 shows 3 × 5 × 1000 × 2 = 30,000 Xu.
                if (txtTien.getText().length() > 0 && txtTien.getText().length() < 19 && GameManager.gI().checkNumber(txtTien.getText())) {
                    // The fewer-than-19-characters check keeps plain digits within long's range,
                    // so parseLong does not throw here.
                    long tien = Long.parseLong(txtTien.getText().trim());
                    lblSoTien.setText(GameManager.formatMoney(numberCuoc.split(",").length*tien*1000*LotteryResultPanel.heSoXSThuong.heSo[typeDanh].hsCuoc) + " Xu");
                }
            }
        });

        // K/SỐ marks the field value as thousands per number, which is why onShow, this listener
        // and Mua each multiply it by 1000.
        Label lblDonvi = new Label("K/SỐ", Assets.shared().lblStyle50);
        lblDonvi.setColor(Color.ORANGE);
        lblDonvi.setTouchable(Touchable.disabled);
        addActor(lblDonvi);
        lblDonvi.setSize(150, boxtien.getHeight());
        lblDonvi.setAlignment(Align.left);
        lblDonvi.setPosition(boxtien.getX(Align.right) - lblDonvi.getWidth() , boxtien.getY());
        //-------btnMua
        btnMua = new GameButton(Assets.shared().atlasXoso.findRegion("btn_mua_cuoc_thau")) {
            @Override
            public void precessClicked() {
                // Trimmed text is parsed and scaled by 1000, so "5" becomes 5000; empty or
                // non-numeric text gives 0, and a negative entry gives a negative amount that
                // fails the check below.
                String tienText = txtTien.getText().trim();
                try {
                    moneyCuoc = tienText.isEmpty() ? 0 : Long.parseLong(tienText) * 1000;
                } catch (NumberFormatException e) {
                    moneyCuoc = 0;
                }
                // A zero amount (an empty or unreadable field, or right after Hủy) shows a toast and sends
                // nothing.
                if (moneyCuoc > 0) {
                    // Sends the per-number stake, not the displayed total, with the bet type,
                    // numbers, province code and selected date; the buy dialog is reset and this
                    // one hidden only after the send.
                    RequestSender.onCuocXSThuong(typeDanh, numberCuoc, moneyCuoc, LotteryResultPanel.heSoXSThuong.maTinh, mainGame.mainScreen.getDialogGameXoSo().getDateSelect());
                    mainGame.mainScreen.getDialogMuaXSThuong().reset();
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
                // Leaves the dialog open and zeroes the field, the stake and the total, so a
                // following Mua shows the toast until a new amount is typed.
                txtTien.setText("0");
                moneyCuoc = 0;
                lblSoTien.setText("0 Xu");
            }
        };
        addActor(btnHuy);
        // Hủy's right edge sits on the group's centre line, 30 px above the bottom, and Mua starts
        // 10 px to its right.
        btnHuy.setPosition(getWidth()/2 - btnHuy.getWidth(), 30);
        btnMua.setPosition(btnHuy.getX(Align.right) + 10, btnHuy.getY());
    }



    /**
     * Must follow initGroup. Sets the row, a default stake of 1 (1000 units), the total for that
     * stake, and the province and date line, then picks the bet-type caption by mode and row. Mode
     * 0 matches rows 0–7, mode 1 rows 0–9 and mode 2 rows 0–10; any other pair keeps the caption
     * and numberCuoc from the previous call. row must index heSo, because the total is computed
     * before the switch.
     */
    public void onShow(int mode, int row, String numbers) {
        typeDanh = row;
        txtTien.setText("1");
        moneyCuoc = 1000;
        // Counts numbers by commas: "12,34,56" gives 3, so with hsCuoc 2 the total is 3 × 1000 × 2
        // = 6000 before formatting.
        int length = numbers.split(",").length;
        lblSoTien.setText(GameManager.formatMoney(length*1000*LotteryResultPanel.heSoXSThuong.heSo[row].hsCuoc) + " Xu");
        lblTinh.setText(LotteryResultPanel.heSoXSThuong.tenTinh + " " + mainGame.mainScreen.getDialogGameXoSo().getDateSelect2());
        // Every matched case stores numbers in numberCuoc the same way; the cases differ only in
        // the caption text.
        switch (mode) {
            case 0:
                switch (row) {
                    case 0:
                        lblCachChoi.setText("Lô 2 số: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 1:
                        lblCachChoi.setText("Lô 3 số: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 2:
                        lblCachChoi.setText("Xiên 2: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 3:
                        lblCachChoi.setText("Xiên 3: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 4:
                        lblCachChoi.setText("Xiên 4: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 5:
                        lblCachChoi.setText("Đề đầu: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 6:
                        lblCachChoi.setText("Đề đặc biệt: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 7:
                        lblCachChoi.setText("Ba càng: " + numbers);
                        numberCuoc = numbers;
                        break;
                }
                break;
            case 1:
                switch (row) {
                    case 0:
                        lblCachChoi.setText("Lô 2 số: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 1:
                        lblCachChoi.setText("Lô 3 số: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 2:
                        lblCachChoi.setText("Xiên 2: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 3:
                        lblCachChoi.setText("Xiên 3: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 4:
                        lblCachChoi.setText("Xiên 4: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 5:
                        lblCachChoi.setText("Đề đầu: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 6:
                        lblCachChoi.setText("Đề đặc biệt: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 7:
                        lblCachChoi.setText("3C đầu: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 8:
                        lblCachChoi.setText("3C đuôi: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 9:
                        lblCachChoi.setText("3C đầu đuôi: " + numbers);
                        numberCuoc = numbers;
                        break;
                }
                break;
            case 2:
                switch (row) {
                    case 0:
                        lblCachChoi.setText("Lô 2 số: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 1:
                        lblCachChoi.setText("Lô 3 số: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 2:
                        lblCachChoi.setText("Đá 2: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 3:
                        lblCachChoi.setText("Đá 3: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 4:
                        lblCachChoi.setText("Đá 4: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 5:
                        lblCachChoi.setText("Đề đầu: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 6:
                        lblCachChoi.setText("Đề đặc biệt: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 7:
                        lblCachChoi.setText("Đề đầu đuôi: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 8:
                        lblCachChoi.setText("XC đầu: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 9:
                        lblCachChoi.setText("XC đuôi: " + numbers);
                        numberCuoc = numbers;
                        break;
                    case 10:
                        lblCachChoi.setText("XC đầu đuôi: " + numbers);
                        numberCuoc = numbers;
                        break;
                }
                break;
        }
    }

    /**
     * Calls the base setup first, then gives the text field this group as the actor to move and
     * the group's current Y as its old Y, and sets y_up to 0.
     */
    @Override
    public void addKeyboard() {
        super.addKeyboard();

        txtTien.setActorMove(this);
        txtTien.setOldY(getY());
        txtTien.y_up = 0;
    }
}
