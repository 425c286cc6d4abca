/*
 * Shows history rows in a vertically scrolling table under a header bar, on a fixed 562x630 panel.
 * Rows are added one at a time with putLS, or rebuilt from the shared static list
 * LotteryResultPanel.listLSXSThuong with createLS. reset empties both the table and that list.
 */
package xoso.xosothuong;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class LotteryHistoryPanel extends Group {

    public Table table;
    private ScrollPane scrollPane;

    public LotteryHistoryPanel() {
        setSize(562, 630);
        Image bar_tongmua = new Image(Assets.shared().atlasXoso.findRegion("bar_tongmua"));
        addActor(bar_tongmua);
        bar_tongmua.setPosition(getWidth() / 2 - bar_tongmua.getWidth() / 2, getHeight() - bar_tongmua.getHeight());

        table = new Table();
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        scrollPane.setSize(getWidth(), getHeight() - bar_tongmua.getHeight());
        addActor(scrollPane);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, bar_tongmua.getY() - scrollPane.getHeight());
    }

    public void reset() {
        table.clear();
        // This list is static, so clearing it also empties it for every other user of
        // LotteryResultPanel.
        LotteryResultPanel.listLSXSThuong.clear();
    }

    public void putLS(BetRecordRow itemLuotchoi) {
        table.row();
        table.add(itemLuotchoi);
    }

    public void createLS() {
        // Unlike the current-bets panel, the rebuild runs at once on the calling thread, with no
        // postRunnable.
        table.clear();
        for (int i = 0; i < LotteryResultPanel.listLSXSThuong.size(); i++) {
            table.row();
            table.add(LotteryResultPanel.listLSXSThuong.get(i));
        }
    }
}
