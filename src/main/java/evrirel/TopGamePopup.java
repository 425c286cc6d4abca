/*
 * A list popup for top players. A full-screen dimmer behind it closes it on click, and a
 * background, title, exit button and vertical scroll pane hold one PlayerHeader row per player.
 * onShow defers its work to the next frame through Gdx.app.postRunnable, where it rebuilds the
 * table from screen.game.topGames and becomes visible; onHide hides it at once. The popup starts
 * hidden, and its setPosition keeps the dimmer pinned to the stage origin.
 */
package evrirel;

import brasazo.PlayerInfo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.CasinoScreen;
import onjo.Assets;
import onjo.MainGame;

import xoso.xosothuong.GameButton;

public class TopGamePopup extends Group {
    public boolean isShow;
    public Image bkgHide;

    private Image bkg;
    private Table table;
    private ScrollPane scrollPane;
    CasinoScreen screen;

    public TopGamePopup(CasinoScreen mainScreen) {
        this.screen = mainScreen;
        isShow = false;
        bkgHide = new Image(Assets.shared().atlasMain.findRegion("nenpopup"));
        // Sized to the virtual screen so that clicks landing outside the panel reach this dimmer
        // and hide the popup.
        bkgHide.setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
        bkgHide.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onHide();
            }
        });
        addActor(bkgHide);

        bkg = new Image(Assets.shared().atlasMain.findRegion("popup-2"));
        // The group takes the panel's size and origin centre, and the dimmer extends beyond those
        // bounds.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Image title = new Image(Assets.shared().atlasMain.findRegion("tt_thongbao"));
        GameButton exit = new GameButton("ic_x") {
            @Override
            public void precessClicked() {
                TopGamePopup.this.onHide();
            }
        };

        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() - 50);
        exit.setPosition(bkg.getX(Align.right) - exit.getWidth() / 2 - 20, bkg.getY(Align.top) - exit.getHeight() / 2 - 100);
        addActor(bkg);
        addActor(title);
        addActor(exit);

        table = new Table();
        table.align(Align.topLeft);
        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is allowed. The pane is a fixed 980 by 495, centred on the panel
        // and 56 px up from its bottom.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(980, 495);
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, 56);
        addActor(scrollPane);
        onHide();
    }

    /**
     * Clears old rows first, so repeated shows don't pile them up. Each player gets a row built
     * with its list index, and an empty list leaves the table empty. Elements are
     * brasazo.PlayerInfo, not the evrirel class of the same name.
     */
    public void createTopGame(ArrayList<PlayerInfo> list) {
        table.clear();
        for (int i = 0; i < list.size(); i++) {
            table.add(new PlayerHeader((list.get(i)), i));
            table.row();
        }
    }

    public void onHide() {
        setVisible(false);
        isShow = false;
    }

    public void onShow() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                isShow = true;
                createTopGame(screen.game.topGames);
                setVisible(true);
            }
        });
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Offsetting the dimmer by the negative of the popup's position keeps it at stage (0,0).
        // For example, a popup at (200, 100) puts the dimmer at (-200, -100) locally.
        bkgHide.setPosition(-x, -y);
    }
}
