/*
 * Draws and animates a plate sprite with four piece sprites and a CountdownTimer on top, all
 * placed relative to the plate's x and y. set_quan chooses how many pieces, counted from index 0,
 * use region_do, and scatters the four pieces one per quadrant in a random order. update(dt)
 * advances three separate animations started by lacdia, daybat and action_mobat, and draw renders
 * the plate, the pieces and the timer in that order. setPosition should run before lacdia, because
 * the shake swings around the x it stores and returns there.
 */
package onjo;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class XocDiaPlate {
	/**
	 * Pieces with an index below this value get region_do from set_quan, and the rest get
	 * region_trang. So 4 or more makes all four region_do, and 0 or less makes none.
	 */
	public int so_con_do = 3;
	private boolean visible = true;
	/**
	 * Holds one random spot per quadrant in plate-local coordinates; setpos hands them out to the
	 * four pieces.
	 */
	Vector2 pos1 = new Vector2(0, 0);
	Vector2 pos2 = new Vector2(0, 0);
	Vector2 pos3 = new Vector2(0, 0);
	Vector2 pos4 = new Vector2(0, 0);
	/**
	 * x_origin is the rest x that the shake swings around. time_lacdia counts elapsed shake time
	 * against the limit timeLacDia.
	 */
	private float x, y, time_lacdia, x_origin, timeLacDia;
	private boolean moveleft = false, isLacDia = false, isDaybat = false,
			isMoBat = false;
	public DiceTable xocDiaStage;
	TextureRegion region_trang, region_do, dia;
	private float width, height;
	QuanXoc[] cups;
	CountdownTimer bat;

	public XocDiaPlate(DiceTable stage) {
		xocDiaStage = stage;
		region_trang = Assets.shared().atlasMain
				.findRegion("xd_quanden1");
		region_do = Assets.shared().atlasMain.findRegion("xd_quando1");
		dia = Assets.shared().atlasMain.findRegion("dia");
		// width and height are read before random_pos because its ranges are derived from them.
		width = dia.getRegionWidth();
		height = dia.getRegionHeight();
		cups = new QuanXoc[4];
		random_pos();
		// The pieces start stacked at the plate centre with region_trang; the quadrant spots are
		// used only once set_quan calls setpos.
		for (int i = 0; i < 4; i++) {
			cups[i] = new QuanXoc();
			cups[i].setPosition(getWidth() / 2f, getHeight() / 2f);
		}
		bat = new CountdownTimer(xocDiaStage);
	}

	public void setVisible(boolean is) {
		visible = is;
	}

	public boolean isVisible() {
		return visible;
	}

	public void set_quan(int nquan) {
		so_con_do = nquan;
		random_pos();
		// Regions are assigned by index and setpos then permutes the positions, so which quadrants
		// show region_do changes on each call.
		for (int i = 0; i < 4; i++) {
			if (i < so_con_do)
				cups[i].region = region_do;
			else
				cups[i].region = region_trang;
		}
		// MathUtils.random(1, 24) includes both ends, so any of setpos's cases can be picked.
		setpos(MathUtils.random(1, 24));
	};

	/**
	 * pos1 gets low x and low y, pos2 low x and high y, pos3 high x and high y, and pos4 high x
	 * and low y. Example for a 500x400 plate: pos1.x is in 90..175 and pos1.y in 100..150, while
	 * pos3.x is in 280..350 and pos3.y in 250..280.
	 */
	private void random_pos() {
		pos1.set(MathUtils.random(90f, width / 2f - 75),
				MathUtils.random(100f, height / 2f - 50));
		pos2.set(MathUtils.random(90f, width / 2f - 75),
				MathUtils.random(height / 2f + 50, height - 120));
		pos3.set(MathUtils.random(width / 2f + 30, width - 150),
				MathUtils.random(height / 2f + 50, height - 120));
		pos4.set(MathUtils.random(width / 2f + 30, width - 150),
				MathUtils.random(100f, height / 2f - 50));
	}

	/**
	 * The 24 cases are the 24 distinct orderings of pos1..pos4 over cups[0..3], with six for each
	 * position given to cups[0]. Any other type leaves the pieces where they are.
	 */
	private void setpos(int type) {
		switch (type) {
		case 1:// 1-1
			cups[0].setPosition(pos1.x, pos1.y);
			cups[1].setPosition(pos2.x, pos2.y);
			cups[2].setPosition(pos3.x, pos3.y);
			cups[3].setPosition(pos4.x, pos4.y);
			break;
		case 2:// 1-2
			cups[0].setPosition(pos1.x, pos1.y);
			cups[1].setPosition(pos2.x, pos2.y);
			cups[2].setPosition(pos4.x, pos4.y);
			cups[3].setPosition(pos3.x, pos3.y);
			break;
		case 3:// 1-3
			cups[0].setPosition(pos1.x, pos1.y);
			cups[1].setPosition(pos3.x, pos3.y);
			cups[2].setPosition(pos2.x, pos2.y);
			cups[3].setPosition(pos4.x, pos4.y);
			break;
		case 4:// 1-4
			cups[0].setPosition(pos1.x, pos1.y);
			cups[1].setPosition(pos3.x, pos3.y);
			cups[2].setPosition(pos4.x, pos4.y);
			cups[3].setPosition(pos2.x, pos2.y);
			break;
		case 5:// 1-5
			cups[0].setPosition(pos1.x, pos1.y);
			cups[1].setPosition(pos4.x, pos4.y);
			cups[2].setPosition(pos2.x, pos2.y);
			cups[3].setPosition(pos3.x, pos3.y);
			break;
		case 6:// 1-6
			cups[0].setPosition(pos1.x, pos1.y);
			cups[1].setPosition(pos4.x, pos4.y);
			cups[2].setPosition(pos3.x, pos3.y);
			cups[3].setPosition(pos2.x, pos2.y);
			break;

		case 7:// 2-1
			cups[0].setPosition(pos2.x, pos2.y);
			cups[1].setPosition(pos1.x, pos1.y);
			cups[2].setPosition(pos3.x, pos3.y);
			cups[3].setPosition(pos4.x, pos4.y);
			break;
		case 8:// 2-2
			cups[0].setPosition(pos2.x, pos2.y);
			cups[1].setPosition(pos1.x, pos1.y);
			cups[2].setPosition(pos4.x, pos4.y);
			cups[3].setPosition(pos3.x, pos3.y);
			break;
		case 9:// 2-3
			cups[0].setPosition(pos2.x, pos2.y);
			cups[1].setPosition(pos3.x, pos3.y);
			cups[2].setPosition(pos1.x, pos1.y);
			cups[3].setPosition(pos4.x, pos4.y);
			break;
		case 10:// 2-4
			cups[0].setPosition(pos2.x, pos2.y);
			cups[1].setPosition(pos3.x, pos3.y);
			cups[2].setPosition(pos4.x, pos4.y);
			cups[3].setPosition(pos1.x, pos1.y);
			break;
		case 11:// 2-5
			cups[0].setPosition(pos2.x, pos2.y);
			cups[1].setPosition(pos4.x, pos4.y);
			cups[2].setPosition(pos3.x, pos3.y);
			cups[3].setPosition(pos1.x, pos1.y);
			break;
		case 12:// 2-6
			cups[0].setPosition(pos2.x, pos2.y);
			cups[1].setPosition(pos4.x, pos4.y);
			cups[2].setPosition(pos1.x, pos1.y);
			cups[3].setPosition(pos3.x, pos3.y);
			break;

		case 13:// 3-1
			cups[0].setPosition(pos3.x, pos3.y);
			cups[1].setPosition(pos1.x, pos1.y);
			cups[2].setPosition(pos2.x, pos2.y);
			cups[3].setPosition(pos4.x, pos4.y);
			break;
		case 14:// 3-2
			cups[0].setPosition(pos3.x, pos3.y);
			cups[1].setPosition(pos1.x, pos1.y);
			cups[2].setPosition(pos4.x, pos4.y);
			cups[3].setPosition(pos2.x, pos2.y);
			break;
		case 15:// 3-3
			cups[0].setPosition(pos3.x, pos3.y);
			cups[1].setPosition(pos2.x, pos2.y);
			cups[2].setPosition(pos4.x, pos4.y);
			cups[3].setPosition(pos1.x, pos1.y);
			break;
		case 16:// 3-4
			cups[0].setPosition(pos3.x, pos3.y);
			cups[1].setPosition(pos2.x, pos2.y);
			cups[2].setPosition(pos1.x, pos1.y);
			cups[3].setPosition(pos4.x, pos4.y);
			break;
		case 17:// 3-5
			cups[0].setPosition(pos3.x, pos3.y);
			cups[1].setPosition(pos4.x, pos4.y);
			cups[2].setPosition(pos1.x, pos1.y);
			cups[3].setPosition(pos2.x, pos2.y);
			break;
		case 18:// 3-6
			cups[0].setPosition(pos3.x, pos3.y);
			cups[1].setPosition(pos4.x, pos4.y);
			cups[2].setPosition(pos2.x, pos2.y);
			cups[3].setPosition(pos1.x, pos1.y);
			break;

		case 19:// 4-1
			cups[0].setPosition(pos4.x, pos4.y);
			cups[1].setPosition(pos1.x, pos1.y);
			cups[2].setPosition(pos2.x, pos2.y);
			cups[3].setPosition(pos3.x, pos3.y);
			break;
		case 20:// 4-2
			cups[0].setPosition(pos4.x, pos4.y);
			cups[1].setPosition(pos1.x, pos1.y);
			cups[2].setPosition(pos3.x, pos3.y);
			cups[3].setPosition(pos2.x, pos2.y);
			break;
		case 21:// 4-3
			cups[0].setPosition(pos4.x, pos4.y);
			cups[1].setPosition(pos2.x, pos2.y);
			cups[2].setPosition(pos1.x, pos1.y);
			cups[3].setPosition(pos3.x, pos3.y);
			break;
		case 22:// 4-4
			cups[0].setPosition(pos4.x, pos4.y);
			cups[1].setPosition(pos2.x, pos2.y);
			cups[2].setPosition(pos3.x, pos3.y);
			cups[3].setPosition(pos1.x, pos1.y);
			break;
		case 23:// 4-5
			cups[0].setPosition(pos4.x, pos4.y);
			cups[1].setPosition(pos3.x, pos3.y);
			cups[2].setPosition(pos1.x, pos1.y);
			cups[3].setPosition(pos2.x, pos2.y);
			break;
		case 24:// 4-6
			cups[0].setPosition(pos4.x, pos4.y);
			cups[1].setPosition(pos3.x, pos3.y);
			cups[2].setPosition(pos2.x, pos2.y);
			cups[3].setPosition(pos1.x, pos1.y);
			break;

		default:
			break;
		}
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getHeight() {
		return height;
	}

	public float getWidth() {
		return width;
	}

	/**
	 * This also resets x_origin, so calling it during a shake moves the centre of the swing. The
	 * timer is centred on the plate, shifted 2 units left.
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		this.x_origin = x;
		bat.setPosition(getX() + getWidth() / 2 - bat.getWidth() / 2 - 2f, getY()+ getHeight() / 2 - bat.getHeight() / 2);
	}

	public void update(float dt) {
		// The shake moves the plate right at 800 units per second until x passes x_origin + 30,
		// then left until it drops below x_origin - 30. At dt = 0.016 each step is 12.8 units.
		if (isLacDia) {
			time_lacdia += dt;
			if (!moveleft)
				x += 800f * dt;
			if (this.x > x_origin + 30f)
				moveleft = true;
			if (moveleft)
				x -= 800f * dt;
			if (this.x < x_origin - 30f)
				moveleft = false;
			// The shake ends once elapsed time exceeds timeLacDia, and x snaps back to x_origin so
			// the plate stops at its rest position.
			if(time_lacdia>timeLacDia){
				isLacDia = false; 
				time_lacdia = 0;
				x=x_origin;
			}
		}
		// The timer's x follows the plate every frame, so it shakes with it; its y changes only
		// through the two slides below.
		bat.x = x + getWidth() / 2 - bat.getWidth() / 2 -2f;
		// Slides the timer down at 800 per second until it reaches the centred rest y, then clamps
		// it there and stacks all pieces back at the plate centre.
		if(isDaybat){
			bat.y-=800*dt;
			if(bat.y<y+getHeight() / 2 - bat.getHeight() / 2){
				bat.y=y+getHeight() / 2 - bat.getHeight() / 2;
				isDaybat=false;
				for (int i = 0; i < 4; i++) 
					cups[i].setPosition(getWidth() / 2f, getHeight() / 2f);
			}
		}
		// Slides the timer up until it is 10 units above MainGame._HEIGHT_v, then clamps it there
		// and stops.
		if(isMoBat){
			bat.y+=800*dt;
			if(bat.y>MainGame._HEIGHT_v+10){
				bat.y=MainGame._HEIGHT_v+10;
				isMoBat=false;
			}
		}

	}

	/**
	 * The order sets the layering: plate first, pieces over it, timer over everything. Only
	 * drawing checks visibility; update keeps running while the plate is hidden.
	 */
	public void draw(Batch spritebatch) {
		if (isVisible()) {
			spritebatch.draw(dia, x, y);
			cups[0].draw(spritebatch);
			cups[1].draw(spritebatch);
			cups[2].draw(spritebatch);
			cups[3].draw(spritebatch);
			bat.draw(spritebatch, x + getWidth() / 2 - bat.getWidth() / 2 - 2f, y+ getHeight() / 2 - bat.getHeight() / 2);
		}
	}

	/**
	 * The shake lasts timereset - 2 seconds, so lacdia(5) shakes for 3 seconds. A timereset of 2
	 * or less ends the shake on the first update.
	 */
	public void lacdia(int timereset) {
		timeLacDia=timereset-2;
		isLacDia = true;
		time_lacdia = 0;
	}
	public void daybat(){
		isDaybat=true;
	}
	/**
	 * Puts the timer at its centred rest y at once, with no slide and without restacking the
	 * pieces.
	 */
	public void datbat2(){
		bat.y=y+getHeight() / 2 - bat.getHeight() / 2;
	}
	public void action_mobat() {
		isMoBat=true;
	}
	
	/**
	 * Draws at its own offset plus the enclosing plate's x and y, so the pieces move with the
	 * shake. Its constructor reads region_trang from the plate, which must already be loaded, as
	 * the XocDiaPlate constructor ensures.
	 */
	class QuanXoc {
		TextureRegion region;
		float cupX, yq;

		public void setPosition(float x, float y) {
			cupX = x;
			yq = y;
		}

		public QuanXoc() {
			region = region_trang;

		}

		public void draw(Batch spritebatch) {
			spritebatch.draw(region, x + cupX, y + yq);

		}
	}

}
