/*
 * On click, rebuilds the group's number string from the picked cells and hands it, with bet row 4
 * and a minimum of four numbers, to the shared helper that picks between the toast and the dialog.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Buy button of the "Đá 4" tab: gathers the numbers picked in its group and opens the bet dialog
 * for bet row 4 once all 4 numbers are picked, or shows a toast saying what is missing.
 */
public class BuyDa4Button extends GameButton {
    private final LotteryBetTabs.GroupDa4 group;
    private final LotteryBetTabs betTabs;

    public BuyDa4Button(LotteryBetTabs.GroupDa4 group, TextureRegion region, LotteryBetTabs betTabs) {
        super(region);
        this.group = group;
        this.betTabs = betTabs;
    }

    @Override
    public void precessClicked() {
        // group.number is overwritten on every click, even when the toast path follows.
        group.number = BuyLo2SoButton.joinPicked(group.numberLotos);
        // The đá tabs show only for province type 2, where bet row 4 (coefficient slot 4) is "Đá 4".
        BuyLo2SoButton.openBetDialog(betTabs, 4, group.number, 4);
    }
}
