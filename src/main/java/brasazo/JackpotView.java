/*
 * Jackpot display: a background region with a yellow, centred label on top, both the same size.
 * setMoneyHu formats the amount with GameManager.formatmoneyNoChar and replaces the label text.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

public class JackpotView extends Group{
	private Label lblHu;
	public JackpotView(TextureAtlas atlasMain) {
		Image bg = new Image(atlasMain.findRegion("slot_bg_money"));
		addActor(bg);
		// The group takes the background's size, so callers can lay it out by the image bounds.
		setSize(bg.getWidth(),bg.getHeight());
		// The label covers the whole background, so centre alignment centres the amount on it.
		// setMoneyHu replaces the initial text.
		lblHu = new Label("123", Assets.shared().lblStyleLoaibai);
		addActor(lblHu);
		lblHu.setSize(bg.getWidth(), bg.getHeight());
		lblHu.setPosition(0, 0);
		lblHu.setAlignment(Align.center);
		lblHu.setColor(Color.valueOf("FFE95E"));
	}
	public void setMoneyHu(long money){
		lblHu.setText(GameManager.formatmoneyNoChar(money));
	}
}
