/*
 * Toggles auto-spin mode for the slot game. A touch flips the static SlotThanTaiGame.isTuquay flag
 * and swaps the button image between the "slot_auto" and "slot_dung" drawables. Turning the mode
 * on also starts a spin at once, unless SlotBoard.isQuay shows one is already running. startTuQuay
 * and stopTuQuay always change the image and the flag together, so other code can call them to
 * keep the two in step.
 */
package casino.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import onjo.vutbay.SlotThanTaiGame;

public class AutoSpinButton extends Group {
	private SlotThanTaiGame slotGame;
	private Drawable drawUP;
	private Drawable drawDown;
	private Image image;

	public AutoSpinButton(SlotThanTaiGame _game) {
		this.slotGame = _game;

		drawUP = this.slotGame.skinSlot.getDrawable("slot_auto");
		drawDown = this.slotGame.skinSlot.getDrawable("slot_dung");

		image = new Image(drawUP);
		addActor(image);

		// The group takes the image's natural size so the whole drawable area receives touches.
		this.setSize(image.getWidth(), image.getHeight());

		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (SlotThanTaiGame.isTuquay) {
					stopTuQuay();
				} else {
					startTuQuay();
					// Without this guard a second spin request could start while the reels are
					// still turning.
					if (!SlotBoard.isQuay)
						AutoSpinButton.this.slotGame.onQuaySlot();
				}
				return super.touchDown(event, x, y, pointer, button);
			}

		});
	}

	public void startTuQuay() {
		image.setDrawable(drawDown);
		SlotThanTaiGame.isTuquay = true;
	}

	public void stopTuQuay() {
		image.setDrawable(drawUP);
		SlotThanTaiGame.isTuquay = false;
	}

}
