/*
 * A scrollable panel that lists past dice results as small DiceBoard rows over a background image.
 * The constructor sizes the group to the background and centres a vertically scrolling table
 * inside it. initLS rebuilds the rows from Muakomua.historyBauCua and scrolls to the bottom, while
 * addLS appends one row.
 */
package brasazo.viecbang.thangibnh;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import game.table.widget.DiceBoard;

public class HistoryPanel extends Group {
	private Table table;
	private ScrollPane scrollPane;

	public HistoryPanel(){
		Image img = new Image(Assets.shared().atlasMain.findRegion("baucua-lichsu-bg2"));
		addActor(img);
		setSize(img.getWidth(), img.getHeight());

		table = new Table();
		table.align(Align.bottom);

		scrollPane = new ScrollPane(table);
		// The list is inset 20 units across and 50 down, and only vertical scrolling is allowed.
		scrollPane.setSize(getWidth() - 20, getHeight() - 50);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setPosition(getWidth() / 2 - scrollPane
				.getWidth() / 2,
				getHeight() / 2 - scrollPane
						.getHeight() / 2);
		addActor(scrollPane);
	}

	public void onShow() {
		setVisible(true);
	}

	public void onHide() {
		setVisible(false);
	}

	public void initLS() {
		clearLS();
		// The size() - 1 bound leaves out the last history entry, so a list of zero or one entries
		// adds no rows.
		for (int i = 0; i < Muakomua.historyBauCua.size() - 1; i++) {
			addLS(Muakomua.historyBauCua.get(i));
		}
		scrollPane.setScrollPercentY(100);
	}

	public void addLS(DiceResult result) {
		DiceBoard item = new DiceBoard(1);
		item.setKQ(result);
		table.row().space(5);
		table.add(item);
	}

	public void clearLS() {
		table.clear();
	}
}
