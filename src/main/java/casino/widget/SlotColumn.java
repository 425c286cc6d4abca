/*
 * One reel of the slot machine: five SlotItem faces stacked vertically and clipped to a
 * 710-unit-high window. setRun resets the positions and speeds, and act then calls setQuay each
 * frame to scroll the items, wrapping any that leave the bottom back to the top with a random
 * face. setKQ writes the three visible results and calls stop, which snaps or eases every item
 * back to its home slot. isStop reports whether the reel is idle.
 */
package casino.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Align;

import xoso.SlotItem;

public class SlotColumn extends Group {
	private boolean isRun;

	/**
	 * widgetAreaBounds is the local clip rectangle. scissorBounds receives its screen-space
	 * version on each draw.
	 */
	private final Rectangle widgetAreaBounds = new Rectangle();
	private final Rectangle scissorBounds = new Rectangle();

	public SlotItem[] items;

	/**
	 * Per item: pos_y is the fixed home Y, pos_move the current scroll Y and speed the current
	 * scroll rate.
	 */
	private float[] pos_y;
	private float[] pos_move;
	private float[] speed;

	private float XCLIP;
	private float YCLIP;
	private float WCLIP;
	private float HCLIP;

	public SlotColumn(Skin slots33) {
		items = new SlotItem[5];

		for (int i = 0; i < items.length; i++) {
			items[i] = new SlotItem(slots33);
			this.addActor(items[i]);
		}

		pos_y = new float[5];
		pos_move = new float[5];
		speed = new float[5];

		this.setSize(items[0].getWidth(), 710f);
		XCLIP = 0;
		YCLIP = 0;
		WCLIP = this.getWidth();
		HCLIP = this.getHeight();
		widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);

		// items[2] is centred, 1 and 0 stack above it and 3 and 4 below, so pos_y[0] is the top
		// slot and pos_y[4] the bottom.
		items[2].setY(this.getHeight() / 2f - items[2].getHeight() / 2f);
		items[1].setY(items[2].getY(Align.top));
		items[0].setY(items[1].getY(Align.top));
		items[3].setY(items[2].getY() - items[3].getHeight());
		items[4].setY(items[3].getY() - items[4].getHeight());
		for (int i = 0; i < items.length; i++) {
			pos_y[i] = items[i].getY();
		}

	}

	/**
	 * Draws children only inside the column's scissor rectangle, so items scrolled outside the
	 * window are hidden.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTransform()) {
			applyTransform(batch, computeTransform());
		}
		Stage stage = getStage();
		stage.calculateScissors(widgetAreaBounds, scissorBounds);
		if (ScissorStack.pushScissors(scissorBounds)) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
		if (isTransform()) {
			resetTransform(batch);
		}
	}

	/**
	 * Each item first drifts up by 2 per frame while its speed climbs by 0.25. After 8 frames the
	 * speed reaches 2, and the item then moves down by its speed, which rises by 2 per frame up to
	 * 80. Once speed[0] reaches 80, every speed creeps up by 0.01 per frame.
	 */
	public void setQuay(float delta) {

		for (int i = 0; i < 5; i++) {
			if (speed[i] < 2)
				pos_move[i] += 2;

			if (speed[i] >= 2) {
				pos_move[i] -= speed[i];
			}

			// an item that scrolled below the last slot wraps to the top with a new random face
			if (pos_move[i] < pos_y[4]) {
				pos_move[i] = pos_y[0];

				// MathUtils.random(0, 6) is inclusive, giving one of seven faces.
				items[i].setItem(MathUtils.random(0, 6));

			}
			items[i].setY(pos_move[i]);

			if (speed[i] < 2)
				speed[i] += 0.25;

			if (speed[i] >= 2 && speed[i] < 80)
				speed[i] += 2;
			if (speed[0] >= 80) {
				speed[i] += 0.01f;
			}
		}
	}

	/**
	 * Must be called before a spin so that scrolling starts from the home slots at zero speed.
	 */
	public void setRun() {
		for (int i = 0; i < 5; i++) {
			pos_move[i] = pos_y[i];
			speed[i] = 0f;
		}

		isRun = true;

	}

	/**
	 * With the effect, each item starts 20 units below its home and eases up to it over 0.2 s.
	 * Without it, items snap into place. Pending actions are cleared first so an earlier ease
	 * cannot fight the new one.
	 */
	public void stop(boolean isHieuung) {
		isRun = false;
		for (int i = 0; i < 5; i++) {

			items[i].clearActions();
			if (isHieuung) {
				items[i].setY(pos_y[i] - 20f);
				items[i].addAction(Actions.sequence(Actions.moveTo(0,
						pos_y[i], 0.2f, Interpolation.circle)));
			} else {
				items[i].setY(pos_y[i]);
			}

		}

	}

	/**
	 * kq needs at least three entries, which go to the middle rows 1–3. The outer items 0 and 4
	 * keep their random faces.
	 */
	public void setKQ(byte[] kq) {
		isRun = false;
		items[1].setItem(kq[0]);
		items[2].setItem(kq[1]);
		items[3].setItem(kq[2]);

		stop(true);
	}

	public boolean isStop() {
		return !isRun;
	}

	/**
	 * Scrolling advances once per frame only while isRun is true, after the normal actions have
	 * run.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if (isRun) {
			setQuay(delta);
		}
	}

	public void setMoAll(boolean isMo) {
		for (int i = 0; i < items.length; i++) {
			items[i].setMo(isMo);
		}
	}

}
