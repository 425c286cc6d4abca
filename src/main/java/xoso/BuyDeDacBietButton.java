/*
 * Each click overwrites the group's number field, so the last joined string stays on the group
 * after the bet dialog opens. The panel is used only to reach mainGame's screen for the toast and
 * the bet dialog.
 */
package xoso;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import xoso.xosothuong.GameButton;

/**
 * Buy button of the "Đề đặc biệt" tab: gathers the numbers picked in its group and opens the bet
 * dialog for bet type 6, or shows a toast when no number is picked.
 */
public class BuyDeDacBietButton extends GameButton {
    private final TabPanel.GroupDeDacBiet group;
    private final TabPanel tabPanel;

    public BuyDeDacBietButton(TabPanel.GroupDeDacBiet group, TextureRegion region, TabPanel tabPanel) {
        // Group and panel are fixed at construction, and every click works on that same group.
        super(region);
        this.group = group;
        this.tabPanel = tabPanel;
    }

    @Override
    public void precessClicked() {
        // Comma separated, in grid order, with the two digits the cells show ("07,42").
        group.number = NumberCell.joinSelected(group.numberLotos, ",");
        if (group.number.isEmpty())
            tabPanel.mainGame.mainScreen.gettoast().showToast("Chưa chọn số");
        else
            tabPanel.mainGame.mainScreen.getDialogTienCuoc().onShow(6, group.number);
    }
}
