package brasazo;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import onjo.CasinoScreen;

public class GameStage extends Stage {

    public CasinoScreen screen;

    public GameStage(Viewport viewport, CasinoScreen screen) {
        super(viewport);
        this.screen = screen;
    }

    /**
     * Every touch hides the on-screen keyboard and unfocuses all actors before normal dispatch.
     * Tapping anywhere therefore closes text entry.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Gdx.input.setOnscreenKeyboardVisible(false);
        // On iOS the application bundle is also asked to force-hide the keyboard. This is skipped
        // when the bundle is null.
        if(Gdx.app.getType() == Application.ApplicationType.iOS)
        {
            if (screen.game.applicationBundle != null) {
                if (screen.game.applicationBundle != null) {
                    screen.game.applicationBundle.getAndroidTextInputInterface().forceHideKeyboard();
                }
            }
        }
        super.unfocusAll();
        return super.touchDown(screenX, screenY, pointer, button);
    }
}
