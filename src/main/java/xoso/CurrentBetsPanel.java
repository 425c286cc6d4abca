/*
 * Shows the current round's bet rows in a vertically scrolling table under a header bar, on a
 * fixed 562x630 panel. Rows are added one at a time with putLS, or rebuilt all at once from the
 * shared static list LotteryState.listLSHienTai with createLS. reset empties both the table and
 * that shared list.
 */
package xoso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class CurrentBetsPanel extends Group {

    public Table table;
    private ScrollPane scrollPane;

    public CurrentBetsPanel() {
        setSize(562, 630);
        Image bar_tongmua = new Image(Assets.shared().atlasXoso.findRegion("bar_tongmua"));
        addActor(bar_tongmua);
        bar_tongmua.setPosition(getWidth() / 2 - bar_tongmua.getWidth() / 2, getHeight() - bar_tongmua.getHeight());

        table = new Table();
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        // The scroll pane takes the height left under the bar, and its position puts its top edge
        // at the bar's bottom.
        scrollPane.setSize(getWidth(), getHeight() - bar_tongmua.getHeight());
        addActor(scrollPane);
        // Only horizontal scrolling is turned off, so the list scrolls vertically.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, bar_tongmua.getY() - scrollPane.getHeight());
    }

    public void reset() {
        table.clear();
        // This list is static, so clearing it here also empties it for every other user of
        // LotteryState.
        LotteryState.listLSHienTai.clear();
    }

    public void putLS(BetRecordItem itemLuotchoi) {
        table.row();
        table.add(itemLuotchoi);
    }

    public void createLS() {
        // rebuild the table on the render thread
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // The runnable runs later, so it shows the list as it is at that moment, with each
                // entry on its own row in list order.
                table.clear();
                for (int i = 0; i < LotteryState.listLSHienTai.size(); i++) {
                    table.row();
                    table.add(LotteryState.listLSHienTai.get(i));
                }
            }
        });
    }
}
