/*
 * Every click recomputes the group's number field from its cells and leaves it set, even when the
 * result is empty. The panel is only a path to the screen's toast and bet dialog, reached through
 * mainGame.
 */
package xoso;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import xoso.xosothuong.GameButton;

/**
 * Buy button of the "Đề đầu" tab: gathers the numbers picked in its group and opens the bet
 * dialog for bet type 5, or shows a toast when no number is picked.
 */
public class BuyDeDauButton extends GameButton {
    private final TabPanel.GroupDeDau group;
    private final TabPanel tabPanel;

    public BuyDeDauButton(TabPanel.GroupDeDau group, TextureRegion region, TabPanel tabPanel) {
        // The button is bound for life to one tab group and one panel.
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
            tabPanel.mainGame.mainScreen.getDialogTienCuoc().onShow(5, group.number);
    }
}
