/*
 * On click, rebuilds the group's number string from the picked cells and passes it with the
 * TAB_LT_XIEN3 constant as bet row and a minimum of three numbers to the shared helper.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Buy button of the "Xiên 3" tab: gathers the numbers picked in its group and opens the bet dialog
 * for bet row 3 once all 3 numbers are picked, or shows a toast saying what is missing.
 */
public class BuyXien3Button extends GameButton {
    private final LotteryBetTabs.GroupXien3 group;
    private final LotteryBetTabs betTabs;

    public BuyXien3Button(LotteryBetTabs.GroupXien3 group, TextureRegion region, LotteryBetTabs betTabs) {
        super(region);
        this.group = group;
        this.betTabs = betTabs;
    }

    @Override
    public void precessClicked() {
        group.number = BuyLo2SoButton.joinPicked(group.numberLotos);
        // The tab constant serves as the bet row, so the dialog row follows this tab's index.
        BuyLo2SoButton.openBetDialog(betTabs, LotteryBetTabs.TAB_LT_XIEN3, group.number, 3);
    }
}
