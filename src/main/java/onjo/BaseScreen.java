/*
 * Base for the game's screens: each one gets a camera set to a 1920x1080 world centred on (960,
 * 540), wrapped in an ExtendViewport. Every frame runs update, which does nothing unless
 * overridden, and then the subclass's draw.
 */
package onjo;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class BaseScreen implements Screen {
    public MainGame game;
    public OrthographicCamera camera;
    public Viewport viewport;

    public BaseScreen(MainGame g) {
        game = g;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 1920, 1080);
        camera.position.set(1920 / 2f, 1080 / 2f, 0);
        camera.update();
        viewport = new ExtendViewport(1920, 1080, camera);
    }

    @Override
    public void resize(int width, int height) {
        camera.update();
        viewport.setWorldSize(1920, 1080);
        // The true argument recentres the camera on the world after the window changes size.
        viewport.update(width, height, true);
    }

    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
    }

    protected void update(float delta) {

    }

    protected abstract void draw(float delta);

    public float getWidth(float width, float height) {
        float ratio = width / height;
        // Screens wider than 16:9, or within 0.01 of it, keep height 1080 and widen: 2400x1080
        // gives ratio 2.22 and width 2400. Narrower screens keep 1920: 4:3 gives width 1920 and,
        // in getHeight, 1440.
        if (ratio > 16f / 9f || Math.abs(ratio - 16f / 9f) < 0.01f) {
            return ratio * 1080f;
        }else return 1920f;
    }

    public float getHeight(float width, float height) {
        float ratio = width / height;
        if (ratio > 16f / 9f || Math.abs(ratio - 16f / 9f) < 0.01f) {
            return 1080;
        }else return 1920f / ratio;
    }
}
