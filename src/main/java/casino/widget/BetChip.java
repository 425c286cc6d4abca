/*
 * A non-interactive chip image that flies from one point to another over half a second and then
 * removes itself from the stage.
 */
package casino.widget;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import onjo.Assets;

public class BetChip extends Group {
	private Image icon;

	public BetChip(int type) {
		// The type is clamped to 0..3 and then shifted to 1..4 for the atlas region name; for
		// example type 7 becomes 3, then 4, giving "baucua-cuoc4".
		if (type < 0)
			type = 0;
		if (type > 3)
			type = 3;
		type++;
		icon = new Image(Assets.shared().atlasMain.findRegion("baucua-cuoc" + type));
		icon.setSize(65f, 65f);
		this.setSize(icon.getWidth(), icon.getHeight());
		addActor(icon);
		// Disabled touch lets a flying chip pass clicks through to the table beneath it.
		setTouchable(Touchable.disabled);
	}

	public void move(float x1, float y1, float x2, float y2) {
		setPosition(x1, y1);

		// The custom action runs only after moveTo finishes, so the chip disappears exactly when
		// it lands.
		addAction(Actions.sequence(Actions.moveTo(x2, y2, 0.5f, Interpolation.pow2), new Action() {
			@Override
			public boolean act(float delta) {
				BetChip.this.setVisible(false);
				BetChip.this.remove();
				return true;
			}
		}));
	}

}
