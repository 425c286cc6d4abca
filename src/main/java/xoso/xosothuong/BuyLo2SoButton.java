/*
 * Turns the picked cells of a bet group into a number string and routes it either to a toast or to
 * the bet amount dialog. precessClicked stores the joined string back into its group and asks
 * openBetDialog for at least one number. The static helpers hold all of the logic, so each buy
 * button differs only in its group, bet row and required count.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import xoso.NumberCell;

/**
 * Buy button of the "Lô 2 số" tab: gathers the numbers picked in its group and opens the bet
 * dialog for bet row 0, or shows a toast when no number is picked. The helpers below are shared
 * by the xiên and đá buy buttons of LotteryBetTabs.
 */
public class BuyLo2SoButton extends GameButton {
    private final LotteryBetTabs.GroupLo2So group;
    private final LotteryBetTabs betTabs;

    public BuyLo2SoButton(LotteryBetTabs.GroupLo2So group, TextureRegion region, LotteryBetTabs betTabs) {
        super(region);
        this.group = group;
        this.betTabs = betTabs;
    }

    @Override
    public void precessClicked() {
        group.number = joinPicked(group.numberLotos);
        // The tab constant is passed as the bet row, and one pick is enough, so any non-empty
        // selection opens the dialog.
        openBetDialog(betTabs, LotteryBetTabs.TAB_LT_LO2SO, group.number, 1);
    }

    /**
     * The picked cells as a comma separated list, in grid order and not zero padded ("3,17,42"),
     * as the buy buttons of BetTabPanel build it. Empty when nothing is picked.
     */
    static String joinPicked(NumberCell[] numberLotos) {
        String str = "";
        for (int j = 0; j < numberLotos.length; j++) {
            // Only state 1 counts as picked. The cell's index is the number itself, so a picked
            // cell 7 adds "7".
            if (numberLotos[j].trangthai == 1) {
                if (!str.isEmpty()) {
                    str += ",";
                }
                str += j;
            }
        }
        return str;
    }

    /**
     * Opens the bet dialog of the current province for the given bet row when at least
     * {@code needed} numbers are picked; otherwise a toast says what is missing.
     */
    static void openBetDialog(LotteryBetTabs betTabs, int row, String numbers, int needed) {
        // The empty check must come first, because "".split(",") yields one empty element, and
        // with needed 1 an empty pick would pass the count test. Extra picks still open the
        // dialog: "3,17,42" with needed 2 splits into 3. The province type is read from the static
        // heSoXSThuong, so it must already be set.
        if (numbers.isEmpty())
            betTabs.mainGame.mainScreen.gettoast().showToast("Chưa chọn số");
        else if (numbers.split(",").length < needed)
            betTabs.mainGame.mainScreen.gettoast().showToast("Bạn phải chọn đủ " + needed + " số");
        else
            betTabs.mainGame.mainScreen.getDialogTienCuocXSThuong().onShow(LotteryResultPanel.heSoXSThuong.typeTinh, row, numbers);
    }
}
