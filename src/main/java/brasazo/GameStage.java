/*
 * A Stage tied to a CasinoScreen that hides the on-screen keyboard when opened and on every touch
 * down. It also moves keyboard focus to or from CasinoScreen.curent_textfield when the keyboard
 * shows or hides.
 */
package brasazo;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import onjo.CasinoScreen;

public class GameStage extends Stage {
    public CasinoScreen screen;
    public GameStage(CasinoScreen screen) {
        super(screen.viewport);
        this.screen = screen;
    }

    public GameStage(Viewport viewport, CasinoScreen screen) {
        super(viewport);
        this.screen = screen;
    }
    public void openStage(){
        Gdx.input.setOnscreenKeyboardVisible(false);
        super.unfocusAll();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Gdx.input.setOnscreenKeyboardVisible(false);
        // On iOS it also asks the application bundle's text input interface to force the keyboard
        // down, but only when the bundle is not null.
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {

            if (screen.game.applicationBundle != null) {
                if (screen.game.applicationBundle != null)
                    screen.game.applicationBundle.getAndroidTextInputInterface().forceHideKeyboard();
            }
        }
        // After the keyboard is hidden, the touch goes through the normal Stage dispatch and its
        // result is returned unchanged.
        boolean b = super.touchDown(screenX, screenY, pointer, button);

        return b;
    }

    public void onKeyboarDown() {
        // Focus is cleared before onMoveDown, so the field no longer holds keyboard focus.
        super.unfocusAll();
        if (CasinoScreen.curent_textfield != null)
            CasinoScreen.curent_textfield.onMoveDown();
    }

    public void onKeyboardUp() {
        // Focus is restored only when a current text field exists, and nothing happens otherwise.
        if (CasinoScreen.curent_textfield != null) {
            setKeyboardFocus(CasinoScreen.curent_textfield);
            CasinoScreen.curent_textfield.onMoveUp();
        }
    }
}
