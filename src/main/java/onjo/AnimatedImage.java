/*
 * Image that can play a frame sequence. The two array constructors show the first frame and build
 * an Animation from all frames. While start(true) is in effect, act adds each tick's delta to dura
 * and shows the matching key frame. start(false) makes the next act reset dura to zero. The
 * remaining constructors only forward to Image and build no animation.
 */
package onjo;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;

public class AnimatedImage extends Image {
	public Animation<TextureRegion> animation;
	TextureRegion curFrame;
	float dura;
	private boolean isStart;

	public AnimatedImage(TextureRegion[] region, float duration) {
		super(region[0]);
		// The origin sits at the middle of the first frame, so any rotation or scaling pivots
		// around the image centre.
		setOrigin(getWidth() / 2, getHeight() / 2);
		isStart = false;
		this.animation = new Animation<>(duration, region);
		dura = 0;
	}

	public AnimatedImage(Array<TextureAtlas.AtlasRegion> region, float duration) {
		super(region.get(0));
		setOrigin(getWidth() / 2, getHeight() / 2);
		isStart = false;
		this.animation = new Animation<>(duration, region);
		dura = 0;
	}

	public void setPlayMode(Animation.PlayMode playMode) {
		animation.setPlayMode(playMode);
	}
	public AnimatedImage(String regionName) {
		super(Assets.shared().atlasMain.findRegion(regionName));
	}

	public AnimatedImage() {
		super();
	}

	public AnimatedImage(NinePatch patch) {
		super(patch);
	}

	public AnimatedImage(TextureRegion region) {
		super(region);
	}

	public AnimatedImage(Texture texture) {
		super(texture);
	}

	public AnimatedImage(Skin skin, String drawableName) {
		super(skin, drawableName);
	}

	public AnimatedImage(Drawable drawable) {
		super(drawable);
	}

	public AnimatedImage(Drawable drawable, Scaling scaling) {
		super(drawable, scaling);
	}

	public AnimatedImage(Drawable drawable, Scaling scaling, int align) {
		super(drawable, scaling, align);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isStart) {
			dura += delta;
			// Passing true loops the time. For example, with a 0.1 s frame duration, 3 frames and
			// dura of 0.35, the frame number is 3, which wraps back to index 0.
			curFrame = animation.getKeyFrame(dura, true);
			// A new drawable is made each tick from whatever frame getKeyFrame returned.
			setDrawable(new TextureRegionDrawable(curFrame));

		} else {
			// Zeroing the clock while stopped makes a later start(true) begin again from the first
			// frame.
			if (dura != 0)
				dura = 0;
		}
	}

	public void start(boolean value) {
		isStart = value;
	}
}
