/*
 * Shows one history entry as a 36x36 icon centred in a 45x45 group, switching between two skin
 * drawables. update sets the icon, the side index v and the round number together. The getters
 * read back v and number_phien.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public class HistoryItem extends Group {
	
	public int number_phien;

	private Image image;
	/**
	 * Index 0 is the default shown at construction. update indexes this array with side, so a side
	 * above 1 throws ArrayIndexOutOfBoundsException.
	 */
	private Drawable[] drawable = new Drawable[2];
	
	public int v;

	public HistoryItem(long id) {
		
		drawable[0] = Assets.shared().skinMain.getDrawable("tx_vitai");
		drawable[1] = Assets.shared().skinMain.getDrawable("tx_vixiu");
		
		image = new Image(drawable[0]);
		image.setSize(36, 36);
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
		// The 36x36 image is centred in the 45x45 group, whose origin is its centre.
		setSize(45, 45);
		setOrigin(Align.center);
		// Starts at 1, while resetItemLichSu sets it to 0.
		number_phien = 1;
		addActor(image);
		image.setPosition(getWidth() / 2 - image.getWidth() / 2, getHeight() / 2
				- image.getHeight() / 2);
		v = 0;

	}

	/**
	 * side must be 0 or 1, since it indexes drawable; negative values fall back to 0.
	 */
	public void update(int side, int phien) {
		if(side < 0){
			side = 0;
		}
		this.v = side;
		image.setDrawable(drawable[side]);
		number_phien = phien;
	}

	/**
	 * Returns the side index v, not a Drawable.
	 */
	public int getDrawable() {
		return v;
	}

	public int getPhien() {
		return number_phien;
	}

	/**
	 * Only the round number is cleared; the drawable and v stay as they were.
	 */
	public void resetItemLichSu() {
		
		number_phien = 0;
		

	}
}
