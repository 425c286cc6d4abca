/*
 * Draws a region image with the current amount in a centred white label over it, and forwards
 * every click on the group to the subclass's selected(). The amount lives in sotien and is changed
 * through setSotienCuoc, which also refreshes the label text.
 */
package onjo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

/**
 * Clickable bet area: a region image with a centered money label on top. Subclasses decide what a
 * click does in selected().
 */
public abstract class Junfmai extends Group {
	public boolean isSelected = false;
	public Image image;
	/**
	 * Starts at 0, so a new area shows the formatted zero until setSotienCuoc is called.
	 */
	private long sotien = 0;

	public Label money;

	/**
	 * The group takes the image's size, and the label is stretched to cover it so the amount stays
	 * centered.
	 */
	public Junfmai(TextureRegion region) {
		image = new Image(region);
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		money = new Label("" + GameManager.formatMoneyXD(sotien), Assets
				.shared().lblStyleLoaibai);
		money.setSize(getWidth(), getHeight());
		money.setAlignment(Align.center);
		money.setColor(Color.WHITE);
		money.setPosition(0, 0);
		addActor(money);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The base click handling runs first, then selected(). A click anywhere on the
				// image or the label bubbles up to this listener.
				super.clicked(event, x, y);
				selected();
			}
		});
	}

	public abstract void selected();

	public long getSotienCuoc() {
		return sotien;
	}

	/**
	 * Set the amount only through here so that the stored value and the label text stay in step.
	 */
	public void setSotienCuoc(long sotien) {
		this.sotien = sotien;
		money.setText("" + GameManager.formatMoneyXD(sotien));
	}

}
