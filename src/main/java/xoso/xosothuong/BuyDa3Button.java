/*
 * On click, rebuilds the group's number string from the picked cells and hands it, with bet row 3
 * and a minimum of three numbers, to the shared helper that picks between the toast and the
 * dialog.
 */
package xoso.xosothuong;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Buy button of the "Đá 3" tab: gathers the numbers picked in its group and opens the bet dialog
 * for bet row 3 once all 3 numbers are picked, or shows a toast saying what is missing.
 */
public class BuyDa3Button extends GameButton {
    private final LotteryBetTabs.GroupDa3 group;
    private final LotteryBetTabs betTabs;

    public BuyDa3Button(LotteryBetTabs.GroupDa3 group, TextureRegion region, LotteryBetTabs betTabs) {
        super(region);
        this.group = group;
        this.betTabs = betTabs;
    }

    @Override
    public void precessClicked() {
        // group.number is overwritten on every click, even when the toast path follows.
        group.number = BuyLo2SoButton.joinPicked(group.numberLotos);
        // The đá tabs show only for province type 2, where bet row 3 (coefficient slot 3) is "Đá 3".
        BuyLo2SoButton.openBetDialog(betTabs, 3, group.number, 3);
    }
}
