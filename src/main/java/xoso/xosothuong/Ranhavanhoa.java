/*
 * Builds a popup that explains the rules of one lottery bet type and gives a worked payout example
 * for it. initGroup lays out a doubled-size background, title art, a close button and a wrapping
 * label. onShow then rewrites that label's text for the chosen region and bet tab. Every text
 * reads its multipliers from the shared table LotteryResultPanel.heSoXSThuong.heSo: hsWin is the
 * payout multiplier and hsCuoc is the stake multiplier. Each example uses a fixed stake of 10,000,
 * formatted by GameManager.formatMoney. initGroup must run before onShow, because onShow writes to
 * lblHD and only initGroup creates it.
 */
package xoso.xosothuong;

import brasazo.DialogGroup;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.GameManager;
import onjo.vutbay.BaseDialog;

import xoso.XoSoGroup;

/**
 * Dialog content group. Its close button hides the popup through the inherited dialog field. The
 * single label is reused across onShow calls rather than rebuilt each time.
 */
public class Ranhavanhoa extends DialogGroup {
    /**
     * The rules text label. It is created once in initGroup and overwritten by each onShow that
     * passes the guard, so an onShow that returns early leaves the previous rules on screen.
     */
    private Label lblHD;

    /**
     * Passes both arguments to DialogGroup unchanged. No actors are created here; the whole layout
     * is built in initGroup.
     */
    public Ranhavanhoa(MainGame dialog, BaseDialog largeScale) {
        super(dialog, largeScale);
    }

    @Override
    public void initGroup() {
        // The background comes from the atlasXoso region and is drawn at twice its atlas size. The
        // group then takes the background's size, so every later position is measured against the
        // background, which sits at the group's origin.
        Image bgMenu = new Image(Assets.shared().atlasXoso.findRegion("popup_bg2"));
        bgMenu.setSize(bgMenu.getWidth() * 2, bgMenu.getHeight() * 2);
        this.setSize(bgMenu.getWidth(), bgMenu.getHeight());
        // Centring the origin makes any scale or rotation applied to the group pivot on its middle
        // instead of its bottom-left corner.
        this.setOrigin(getWidth() / 2, getHeight() / 2);

        // button close
        GameButton trovefdya = new GameButton("ic_x") {
            // Click hook of the GameButton. It is the only handler this dialog installs.
            @Override
            public void precessClicked() {
                // Hides the popup through the owning dialog rather than removing this group
                // itself.
                Ranhavanhoa.this.dialog.onHide();
            }
        };

        // The title is doubled like the background, so the two stay at the same scale.
        Image title = new Image(Assets.shared().atlasXoso.findRegion("popup_title3"));
        title.setSize(title.getWidth() * 2, title.getHeight() * 2);
        // The title takes no touches, so it cannot swallow clicks where it overlaps other actors.
        title.setTouchable(Touchable.disabled);

        // The heading text image stays at its atlas size and is not doubled. Only its position is
        // tied to the title.
        Image txtHuongDan = new Image(Assets.shared().atlasXoso.findRegion("txt_huongdan"));
        txtHuongDan.setTouchable(Touchable.disabled);
        txtHuongDan.setVisible(true);

        // The title's top edge lands at height + 5, so it centres horizontally and rises 5 units
        // above the background's top. For example, with height 600 and title height 100, y = 600 -
        // 100 + 5 = 505 and the top sits at 605.
        title.setPosition(this.getWidth() / 2 - title.getWidth() / 2, this.getHeight() - title.getHeight() + 5f);
        // Align value 1 is centre in libGDX, so this places the heading's centre on the title's
        // centre, then lifts it by 5.
        txtHuongDan.setPosition(title.getX(1) - txtHuongDan.getWidth() / 2, title.getY(1) - txtHuongDan.getHeight() / 2 + 5f);

        // The background stays at (0,0), so its right and top edges equal the group's width and
        // height. The button's right and top edges therefore end 50 units beyond the background's
        // top-right corner, and it overhangs that corner.
        trovefdya.setPosition(bgMenu.getX(Align.right) - trovefdya.getWidth() + 50, bgMenu.getY(Align.top) - trovefdya.getHeight() + 50);

        // Actors draw in the order they are added. Adding the close button last puts it on top, so
        // it receives touches where it overlaps the background or title.
        this.addActor(bgMenu);
        this.addActor(title);
        this.addActor(txtHuongDan);
        this.addActor(trovefdya);

        // Label
        lblHD = new Label("Hướng dẫn", XoSoGroup.labelStyleLoto2);
        // A fixed 1100 by 500 box. Wrapping breaks the long rules text at the box width.
        lblHD.setSize(1100, 500);
        lblHD.setWrap(true);
        // Top alignment keeps short texts anchored under the title instead of floating in the
        // middle of the 500-unit box.
        lblHD.setAlignment(Align.top);
        // Centred horizontally within the background, with its bottom 35 units above the group's
        // bottom, so its top sits at 535.
        lblHD.setPosition(bgMenu.getWidth() / 2 - lblHD.getWidth() / 2, 35);
        this.addActor(lblHD);
    }

    // Shows the rules text of bet tab showSubItemId in lottery region showItemId (0, 1 or 2)
    public void onShow(int showItemId, int showSubItemId) {
        // Returns without touching the label when the multiplier table is missing, when the tab
        // index is past its end, or when that tab's entry is null. The coefficient row is chosen
        // by showSubItemId alone; showItemId only picks the wording, so the table must already
        // hold the rows for the region being shown.
        if (LotteryResultPanel.heSoXSThuong.heSo == null || showSubItemId >= LotteryResultPanel.heSoXSThuong.heSo.length || LotteryResultPanel.heSoXSThuong.heSo[showSubItemId] == null)
            return;
        // Clearing first means that an unknown showItemId, or a tab index that falls into a
        // default branch, ends with an empty label instead of stale text from the previous call.
        lblHD.setText("");
        // Region 2 has eleven tabs, 0 to 10. Tabs 2 to 4 use the "Đá" wording for combination
        // bets, where regions 0 and 1 say "Xiên".
        if (showItemId == 2) {
            switch (showSubItemId) {
                case 0:
                    // Two-digit lô bet over 18 prizes. Total payment is 10,000 × hsCuoc, computed
                    // in long; with hsCuoc 18 it shows 180,000. The win is (long)(10,000 × hsWin),
                    // so any fraction is truncated; with hsWin 80 it shows 800,000. The repeat
                    // clause keeps N as a literal letter. toUpperCase covers the whole string. The
                    // [ORANGE] and [WHITE] color tags are already upper case, so they survive it.
                    // libGDX renders them as colors only when the font has markup enabled.
                    lblHD.setText(("[ORANGE]Đánh 2 chữ số cuối trong Lô 18 giải. Thắng gấp " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần, nếu số đó về N lần thì tính kết quả x N lần." +
                            "\n\n[WHITE]Ví dụ: đánh lô 79 -  1 con " + GameManager.formatMoney(10000) + ", tổng thanh toán: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc + " = " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu trong lô có 2 chữ số cuối là 79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)) +
                            ". Nếu có N lần 2 chữ số cuối là 79 thì tiền thắng là: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " x N").toUpperCase());
                    break;
                case 1:
                    // Three-digit lô variant over 17 prizes. It uses the same stake and win
                    // formulas as tab 0 with the example number 789. The payment line shows the
                    // hsCuoc multiplication step.
                    lblHD.setText(("[ORANGE]Đánh 3 chữ số cuối trong Lô 17 giải. Thắng gấp " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần, nếu số đó về N lần thì tính kết quả x N lần." +
                            "\n\n[WHITE]Ví dụ: đánh lô 789 -  1 con " + GameManager.formatMoney(10000) + ", tổng thanh toán: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc + " = " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu trong lô có 3 chữ số cuối là 789 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)) +
                            ". Nếu có N lần 3 chữ số cuối là 789 thì tiền thắng là: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " x N").toUpperCase());
                    break;
                case 2:
                    // Pair combination: both 11 and 13 must appear among the last two digits. The
                    // payment line shows the plain 10,000 stake with no hsCuoc factor; only the
                    // win uses the multiplier.
                    lblHD.setText(("[ORANGE]Đá 2 của 2 chữ số cuối trong lô 18 giải. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần. " +
                            "\n\n[WHITE]Ví dụ: đánh "  + GameManager.formatMoney(10000) + " cho xiên 11 + 13, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu trong lô có \"2 chữ số cuối là 11 và 2 chữ số cuối là 13\" thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 3:
                    // Three-number combination (11, 13, 15). It follows the same pattern as tab 2,
                    // with a flat stake and a win of 10,000 × hsWin.
                    lblHD.setText(("[ORANGE]Đá 3 của 2 chữ số cuối trong lô 18 giải. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần. " +
                            "\n\n[WHITE]Ví dụ: đánh "  + GameManager.formatMoney(10000) + " cho xiên 11 + 13 + 15, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu trong lô có 2 chữ số cuối là 11, 13, 15 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 4:
                    // Four-number combination (11, 13, 15, 20). This is the last combination tab
                    // in this region.
                    lblHD.setText(("[ORANGE]Đá 4 của 2 chữ số cuối trong lô 18 giải. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần. " +
                            "\n\n[WHITE]Ví dụ: đánh "  + GameManager.formatMoney(10000) + " cho xiên 11 + 13 + 15 + 20, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu trong lô có 2 chữ số cuối là 11, 13, 15, 20 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 5:
                    // Bet on prize 8 with the example number 79. Like the lô tabs, the payment
                    // line multiplies the stake by hsCuoc.
                    lblHD.setText(("[ORANGE]Đánh giải 8. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 79, tổng thanh toán: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc + " = " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu giải 8 là 79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 6:
                    // Bet on the last two digits of the special prize. The payment line is the
                    // flat stake, and the example result is written as XXX79.
                    lblHD.setText(("[ORANGE]Đánh 2 chữ số cuối trong giải ĐB. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 79, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu giải ĐB là XXX79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 7:
                    // Bet on the last two digits of the special prize or prize 8. The payment
                    // shows only the result 10,000 × hsCuoc, without the "x" step the lô tabs
                    // print. This tab has no counterpart in region 1, which is why region 1's
                    // later tabs sit one index lower.
                    lblHD.setText(("[ORANGE]Đánh 2 chữ số cuối trong giải ĐB và giải 8. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 79, tổng thanh toán: " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu giải ĐB hoặc giải 8 có 2 chữ số cuối là 79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 8:
                    // Bet on prize 7 with the three-digit example 879, flat stake.
                    lblHD.setText(("[ORANGE]Đánh giải 7. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 879, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu giải 7 là 879 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 9:
                    // Bet on the last three digits of the special prize, with the example result
                    // XX879.
                    lblHD.setText(("[ORANGE]Đánh 3 chữ số cuối của giải ĐB. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 879, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu giải ĐB là XX879 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 10:
                    // Bet on the last three digits of the special prize or prize 7. Like tab 7,
                    // the payment is printed only as the product 10,000 × hsCuoc.
                    lblHD.setText(("[ORANGE]Đánh 3 chữ số cuối của giải ĐB và giải 7. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 879, tổng thanh toán: " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu giải ĐB hoặc giải 7 có 3 chữ số cuối là 879 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                // Tab indices above 10 that still pass the guard leave the label empty.
                default:
                    break;
            }
        } else if (showItemId == 0) {
            // Region 0 has eight tabs, 0 to 7. Its lô texts cite 27 and 23 prizes instead of 18
            // and 17.
            switch (showSubItemId) {
                case 0:
                    // Two-digit lô over 27 prizes. It uses the same stake (10,000 × hsCuoc) and
                    // win (10,000 × hsWin, × N for repeats) formulas as region 2's tab 0.
                    lblHD.setText(("[ORANGE]Đánh 2 chữ số cuối trong Lô 27 giải. Thắng gấp " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin+ " lần, nếu số đó về N lần thì tính kết quả x N lần." +
                            "\n\n[WHITE]Ví dụ: đánh lô 79 -  1 con " + GameManager.formatMoney(10000) + ", tổng thanh toán: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc + " = " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu trong lô có 2 chữ số cuối là 79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)) +
                            ". Nếu có N lần 2 chữ số cuối là 79 thì tiền thắng là: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " x N").toUpperCase());
                    break;
                case 1:
                    // Three-digit lô over 23 prizes with the example number 789. The formulas are
                    // unchanged.
                    lblHD.setText(("[ORANGE]Đánh 3 chữ số cuối trong Lô 23 giải. Thắng gấp " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin+ " lần, nếu số đó về N lần thì tính kết quả x N lần." +
                            "\n\n[WHITE]Ví dụ: đánh lô 789 -  1 con " + GameManager.formatMoney(10000) + ", tổng thanh toán: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc + " = " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu trong lô có 3 chữ số cuối là 789 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)) +
                            ". Nếu có N lần 3 chữ số cuối là 789 thì tiền thắng là: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " x N").toUpperCase());
                    break;
                case 2:
                    // Pair combination ("Xiên 2") over the 27-prize lô, with a flat stake.
                    lblHD.setText(("[ORANGE]Xiên 2 của 2 chữ số cuối trong lô 27 giải. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần. " +
                            "\n\n[WHITE]Ví dụ: đánh "  + GameManager.formatMoney(10000) + " cho xiên 11 + 13, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu trong lô có \"2 chữ số cuối là 11 và 2 chữ số cuối là 13\" thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 3:
                    // Three-number combination ("Xiên 3") over the 27-prize lô.
                    lblHD.setText(("[ORANGE]Xiên 3 của 2 chữ số cuối trong lô 27 giải. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần. " +
                            "\n\n[WHITE]Ví dụ: đánh "  + GameManager.formatMoney(10000) + " cho xiên 11 + 13 + 15, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu trong lô có 2 chữ số cuối là 11, 13, 15 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 4:
                    // Four-number combination ("Xiên 4") over the 27-prize lô.
                    lblHD.setText(("[ORANGE]Xiên 4 của 2 chữ số cuối trong lô 27 giải. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần. " +
                            "\n\n[WHITE]Ví dụ: đánh "  + GameManager.formatMoney(10000) + " cho xiên 11 + 13 + 15 + 20, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu trong lô có 2 chữ số cuối là 11, 13, 15, 20 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 5:
                    // Lô on prize 7, whose text says it has four prizes that are all paid. The
                    // payment multiplies by hsCuoc. Index 5 here is a prize-7 bet, while in
                    // regions 1 and 2 it is prize 8, so the table row at 5 must match this region.
                    lblHD.setText(("[ORANGE]Đánh Lô giải 7 (Có 4 giải, thanh toán đủ). \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 79, tổng thanh toán: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc + " = " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu trong lô giải 7 có 1 số 79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin+ " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin))).toUpperCase());
                    break;
                case 6:
                    // Last two digits of the special prize, flat stake.
                    lblHD.setText(("[ORANGE]Đánh 2 chữ số cuối trong giải ĐB. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 79, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu giải ĐB là XXX79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 7:
                    // Last three digits of the special prize. Here it sits at index 7, whereas
                    // region 2 puts it at 9 and region 1 at 8.
                    lblHD.setText(("[ORANGE]Đánh 3 chữ số cuối của giải ĐB. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 879, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu giải ĐB là XX879 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                // Tab indices above 7 leave the label empty.
                default:
                    break;
            }
        } else if (showItemId == 1) {
            // Region 1 has ten tabs, 0 to 9. It matches region 2's order but lacks the
            // special-prize-or-prize-8 tab, so prize 7 and the later bets shift down by one index.
            switch (showSubItemId) {
                case 0:
                    // Two-digit lô over 18 prizes, using the same formulas as region 2's tab 0.
                    lblHD.setText(("[ORANGE]Đánh 2 chữ số cuối trong Lô 18 giải. Thắng gấp " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin+ " lần, nếu số đó về N lần thì tính kết quả x N lần." +
                            "\n\n[WHITE]Ví dụ: đánh lô 79 -  1 con " + GameManager.formatMoney(10000) + ", tổng thanh toán: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc + " = " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu trong lô có 2 chữ số cuối là 79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)) +
                            ". Nếu có N lần 2 chữ số cuối là 79 thì tiền thắng là: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " x N").toUpperCase());
                    break;
                case 1:
                    // Three-digit lô over 17 prizes with the example number 789.
                    lblHD.setText(("[ORANGE]Đánh 3 chữ số cuối trong Lô 17 giải. Thắng gấp " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin+ " lần, nếu số đó về N lần thì tính kết quả x N lần." +
                            "\n\n[WHITE]Ví dụ: đánh lô 789 -  1 con " + GameManager.formatMoney(10000) + ", tổng thanh toán: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc + " = " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu trong lô có 3 chữ số cuối là 789 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)) +
                            ". Nếu có N lần 3 chữ số cuối là 789 thì tiền thắng là: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " x N").toUpperCase());
                    break;
                case 2:
                    // Pair combination with the "Xiên" wording over 18 prizes, flat stake.
                    lblHD.setText(("[ORANGE]Xiên 2 của 2 chữ số cuối trong lô 18 giải. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần. " +
                            "\n\n[WHITE]Ví dụ: đánh "  + GameManager.formatMoney(10000) + " cho xiên 11 + 13, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu trong lô có \"2 chữ số cuối là 11 và 2 chữ số cuối là 13\" thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 3:
                    // Three-number combination over 18 prizes.
                    lblHD.setText(("[ORANGE]Xiên 3 của 2 chữ số cuối trong lô 18 giải. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần. " +
                            "\n\n[WHITE]Ví dụ: đánh "  + GameManager.formatMoney(10000) + " cho xiên 11 + 13 + 15, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu trong lô có 2 chữ số cuối là 11, 13, 15 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 4:
                    // Four-number combination over 18 prizes.
                    lblHD.setText(("[ORANGE]Xiên 4 của 2 chữ số cuối trong lô 18 giải. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần. " +
                            "\n\n[WHITE]Ví dụ: đánh "  + GameManager.formatMoney(10000) + " cho xiên 11 + 13 + 15 + 20, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu trong lô có 2 chữ số cuối là 11, 13, 15, 20 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 5:
                    // Prize 8 bet, with the stake multiplied by hsCuoc in the payment line.
                    lblHD.setText(("[ORANGE]Đánh giải 8. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 79, tổng thanh toán: " + GameManager.formatMoney(10000) + " x " + LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc + " = " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu giải 8 là 79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 6:
                    // Last two digits of the special prize, flat stake.
                    lblHD.setText(("[ORANGE]Đánh 2 chữ số cuối trong giải ĐB. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 79, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu giải ĐB là XXX79 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 7:
                    // Prize 7 bet at index 7, where region 2 has it at 8.
                    lblHD.setText(("[ORANGE]Đánh giải 7. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 879, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu giải 7 là 879 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 8:
                    // Last three digits of the special prize at index 8.
                    lblHD.setText(("[ORANGE]Đánh 3 chữ số cuối của giải ĐB. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 879, tổng thanh toán: " + GameManager.formatMoney(10000) +
                            ". Nếu giải ĐB là XX879 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                case 9:
                    // Last three digits of the special prize or prize 7. The payment is printed
                    // only as the product 10,000 × hsCuoc.
                    lblHD.setText(("[ORANGE]Đánh 3 chữ số cuối của giải ĐB và giải 7. \nThắng gấp " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " lần." +
                            "\n\n [WHITE]Ví dụ: đánh " + GameManager.formatMoney(10000) + " cho số 879, tổng thanh toán: " + GameManager.formatMoney(10000L * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsCuoc) +
                            ". Nếu giải ĐB hoặc giải 7 có 3 chữ số cuối là 879 thì tiền thắng: " + GameManager.formatMoney(10000) + " x " +  LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin + " = " + GameManager.formatMoney((long) (10000 * LotteryResultPanel.heSoXSThuong.heSo[showSubItemId].hsWin)))
                            .toUpperCase());
                    break;
                // Tab indices above 9 leave the label empty.
                default:
                    break;
            }
        }
    }
}
