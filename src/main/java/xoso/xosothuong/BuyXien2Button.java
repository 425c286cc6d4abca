/*
 * On click, rebuilds the group's number string from the picked cells and passes it with the
 * TAB_LT_XIEN2 constant as bet row and a minimum of two numbers to the shared helper.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Buy button of the "Xiên 2" tab: gathers the numbers picked in its group and opens the bet dialog
 * for bet row 2 once all 2 numbers are picked, or shows a toast saying what is missing.
 */
public class BuyXien2Button extends GameButton {
    private final LotteryBetTabs.GroupXien2 group;
    private final LotteryBetTabs betTabs;

    public BuyXien2Button(LotteryBetTabs.GroupXien2 group, TextureRegion region, LotteryBetTabs betTabs) {
        super(region);
        this.group = group;
        this.betTabs = betTabs;
    }

    @Override
    public void precessClicked() {
        group.number = BuyLo2SoButton.joinPicked(group.numberLotos);
        // The tab constant serves as the bet row, so the dialog row follows this tab's index.
        BuyLo2SoButton.openBetDialog(betTabs, LotteryBetTabs.TAB_LT_XIEN2, group.number, 2);
    }
}
