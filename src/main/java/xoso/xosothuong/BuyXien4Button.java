/*
 * On click, rebuilds the group's number string from the picked cells and passes it with the
 * TAB_LT_XIEN4 constant as bet row and a minimum of four numbers to the shared helper.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Buy button of the "Xiên 4" tab: gathers the numbers picked in its group and opens the bet dialog
 * for bet row 4 once all 4 numbers are picked, or shows a toast saying what is missing.
 */
public class BuyXien4Button extends GameButton {
    private final LotteryBetTabs.GroupXien4 group;
    private final LotteryBetTabs betTabs;

    public BuyXien4Button(LotteryBetTabs.GroupXien4 group, TextureRegion region, LotteryBetTabs betTabs) {
        super(region);
        this.group = group;
        this.betTabs = betTabs;
    }

    @Override
    public void precessClicked() {
        group.number = BuyLo2SoButton.joinPicked(group.numberLotos);
        // The tab constant serves as the bet row, so the dialog row follows this tab's index.
        BuyLo2SoButton.openBetDialog(betTabs, LotteryBetTabs.TAB_LT_XIEN4, group.number, 4);
    }
}
