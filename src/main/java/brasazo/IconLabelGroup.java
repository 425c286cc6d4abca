/*
 * Shows an atlas icon followed by two 50-size labels in a row, with the group sized to the given
 * width and the icon's height; only the second label changes after construction.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class IconLabelGroup extends Group {

	Image icon;
	Label text;
	Label text2;

	public IconLabelGroup(String text, String text2, String icon, float width, Color color2) {
		this.icon = new Image(Assets.shared().atlasMain.findRegion(icon));
		this.text = new Label(text, Assets.shared().lblStyle50);
		this.text2 = new Label(text2, Assets.shared().lblStyle50);
		// Both labels take the icon's height so their text lines up with the icon vertically.
		this.text.setHeight(this.icon.getHeight());
		this.text2.setHeight(this.icon.getHeight());
		this.text.layout();
		this.text.setEllipsis(true);
		this.setSize(width, this.icon.getHeight());
		this.text2.setColor(color2);
		// The first label starts 10 past the icon's right edge at y 5, and the second starts 10
		// past the first label's right edge, using its width from the constructor.
		this.text.setPosition(this.icon.getX(Align.right) + 10, 5);
		this.text2.setPosition(this.text.getX(Align.right) + 10, this.text.getY());
		this.addActor(this.icon);
		this.addActor(this.text);
		this.addActor(this.text2);

	}

	/**
	 * Replaces only the second label's text; neither label is moved, so the second keeps its
	 * original x.
	 */
	public void setText(String temp) {
		this.text2.setText(temp);
	}
}
