/*
 * Shows a dice-game history widget: a background, a DiceBoard with the latest result, and a
 * HistoryPanel placed at the widget's top edge (y = getHeight()). Clicking anywhere on the widget
 * toggles the panel. Results are kept in a static list that every instance shares; addLSNews adds
 * to it, and initLS reads the last entry when the panel opens.
 */
package brasazo.viecbang.thangibnh;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

import onjo.Assets;
import game.table.widget.DiceBoard;

public class Muakomua extends Group {

    /**
     * Static, so the history outlives any one widget and every instance sees it.
     */
    public static ArrayList<DiceResult> historyBauCua = new ArrayList<DiceResult>();
    private boolean isShow = false;
    private DiceBoard hangLSBauCua;
    private HistoryPanel bangLSBauCua;

    public Muakomua() {

        Image bg = new Image(Assets.shared().atlasMain.findRegion("baucua-lichsu-bg1"));
        setSize(bg.getWidth(), bg.getHeight());
        addActor(bg);

        hangLSBauCua = new DiceBoard(0);
        addActor(hangLSBauCua);
        hangLSBauCua.setPosition(getWidth() / 2 - hangLSBauCua.getWidth() / 2, getHeight() / 2 - hangLSBauCua.getHeight() / 2 + 5);

        bangLSBauCua = new HistoryPanel();
        addActor(bangLSBauCua);
        bangLSBauCua.setPosition(getWidth() / 2 - bangLSBauCua.getWidth() / 2, getHeight());

        // Starts closed; onHide hides only the panel, and the background and board stay visible.
        onHide();

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (isShow)
                    onHide();
                else
                    onShow();
            }
        });
    }

    public void initLS() {
        bangLSBauCua.initLS();

        // Nothing is shown on the board while the history is empty.
        if (historyBauCua.size() > 0)
            hangLSBauCua.setKQ(historyBauCua.get(historyBauCua.size() - 1));
    }

    public void addLSNews(DiceResult kq) {
        // The board shows the new result right away, even while the panel is closed.
        hangLSBauCua.setKQ(kq);
        historyBauCua.add(kq);
    }

    public void onShow() {
        // If refreshing throws, the exception is printed and isShow stays false.
        try {
            initLS();
            bangLSBauCua.onShow();
            isShow = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onHide() {
        bangLSBauCua.onHide();
        isShow = false;
    }
}
