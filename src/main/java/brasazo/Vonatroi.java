/*
 * Builds an 85-high group whose width depends on cuoc, and centers the text s across it in yellow
 * using the size-36 label style.
 */
package brasazo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class Vonatroi extends Group {
	
	public Vonatroi(int cuoc, String s) {
		Image imageDat;
		// The region suffix is cuoc plus 4, so cuoc 0 gives baucua-cua4.
		imageDat = new Image(Assets.shared().atlasMain.findRegion("baucua-cua" + (cuoc + 4)));
		imageDat.getColor().a = 0.2f;
		imageDat.setSize(imageDat.getWidth() + 3, imageDat.getHeight());
		
		// Cuoc 0, 1 and 2 give widths 500, 465 and 495; any other value leaves the size unchanged.
		switch (cuoc) {
		case 0:
			setSize(500, 85);
			break;
		case 1:
			setSize(465, 85);
			break;
		case 2:
			setSize(495, 85);
			break;
		}
		
		Label lblTong;
		lblTong = new Label(s, Assets.shared().lblStyle36);
		addActor(lblTong);
		lblTong.setColor(Color.valueOf("FFE95E"));
		lblTong.setSize(getWidth(), getHeight());
		lblTong.setAlignment(Align.center);
	}
}
