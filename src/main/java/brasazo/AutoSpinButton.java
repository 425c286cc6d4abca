/*
 * A two-state image button for automatic spinning: touching it flips the shared static
 * SlotGame.isTuquay flag and swaps between the "slot_auto" and "slot_dung" drawables. When auto
 * mode is switched on while SlotMachine.isQuay is false, it also asks the game to spin at once.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import xoso.SlotMachine;
import casino.SlotGame;

public class AutoSpinButton extends Group {
	private Drawable drawUP, drawDown;
	private Image image;
	private SlotGame slotGame;

	public AutoSpinButton(SlotGame slotGame) {
		this.slotGame = slotGame;
		drawUP = slotGame.skinSlot.getDrawable("slot_auto");
		drawDown = slotGame.skinSlot.getDrawable("slot_dung");

		image = new Image(drawUP);
		addActor(image);
		
		setSize(image.getWidth(), image.getHeight());
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// The state is read from the static flag rather than from the image, so a flag
				// changed elsewhere decides which branch the next touch takes.
				if (SlotGame.isTuquay) {
					stopTuQuay();
				} else {
					startTuQuay();
					// A spin is only started here when none is running.
					if(!SlotMachine.isQuay ) {
						AutoSpinButton.this.slotGame.onQuaySlot();
					}
				}
				// ClickListener's touchDown returns true for a handled button, so this listener
				// keeps receiving the rest of the touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});

	}
	
	public void startTuQuay() {
		image.setDrawable(drawDown);
		SlotGame.isTuquay = true;
	}

	public void stopTuQuay() {
		image.setDrawable(drawUP);
		SlotGame.isTuquay = false;
	}
}
