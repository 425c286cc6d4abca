/*
 * Stacks a plate image, a DiceBowlGroup result and a bowl image, and animates them through the
 * offsets delta_x and delta_y. lacdia shakes all three sideways, mobat slides the bowl up and sets
 * the result's state to true, and daybat slides it back down. act advances the offsets each frame,
 * and drawChildren adds them to the base positions.
 */
package brasazo;

import brasazo.viecbang.thangibnh.DiceResult;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import onjo.Assets;

public class Yeuthuong extends Group{
	private Image dia, bat;
	private boolean moveleft = false;
	
	private boolean isLacDia = false;
	private boolean isMoBat = false;
	private boolean isDaybat = false;
	private float timeLacDia, time_lacdia;
	private DiceBowlGroup ketQuaBauCua;
	private float x_kq,y_kq,x_bat,y_bat,x_dia,y_dia;
	private float delta_x, delta_y;
	/**
	 * The base positions are fixed here: the bowl sits at (35, 40) over the plate, and the scaled
	 * result is centered on the plate and raised by 10.
	 */
	public Yeuthuong(){
		dia = new Image(Assets.shared().atlasMain.findRegion("baucua-dia"));
		setSize(dia.getWidth(), dia.getHeight());
		bat = new Image(Assets.shared().atlasMain.findRegion("baucua-bat"));
		y_dia = 0;
		x_dia = 0;
		x_bat = 35;
		y_bat = 40;
		ketQuaBauCua = new DiceBowlGroup();
		ketQuaBauCua.setScale(0.85f);
		ketQuaBauCua.setPosition(getWidth() / 2 - ketQuaBauCua.getWidth() / 2, getHeight() / 2 - ketQuaBauCua.getHeight() / 2 + 10);
		
		x_kq = ketQuaBauCua.getX();
		y_kq = ketQuaBauCua.getY();
		addActor(dia);
		addActor(ketQuaBauCua);
		addActor(bat);
	}
	public void setKQ(DiceResult kqs){
		ketQuaBauCua.setKQ(kqs);
	}
	/**
	 * The shake lasts two seconds less than time_lac, so time_lac 5 gives 3 seconds.
	 */
	public void lacdia(int time_lac){
		timeLacDia = time_lac - 2;
		isLacDia = true;
		time_lacdia = 0;
	}
	public void mobat(){
		isMoBat = true;
		ketQuaBauCua.setTrangthai(true);
	}
	public void daybat(){
		isDaybat = true;
		ketQuaBauCua.setTrangthai(false);
	}
	
	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		// Positions are set after drawing, so each offset change shows on the following frame.
		super.drawChildren(batch, parentAlpha);
		dia.setPosition(x_dia + delta_x, y_dia);
		bat.setPosition(x_bat + delta_x, y_bat + delta_y	);
		ketQuaBauCua.setPosition(x_kq + delta_x,y_kq);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		if (isLacDia) {
			delta_y			= 0;
			time_lacdia     += delta;
			// The shake moves 800 units per second, turning back past 40 and past -30. When time
			// runs out, delta_x snaps back to 0.
			if (!moveleft) {
				delta_x += delta * 800;
			}
			if (delta_x > 40) {
				moveleft 			= true;
			}
			
			if (moveleft) {
				delta_x -= delta * 800;
			}
			if (delta_x < -30) {
				moveleft 			= false;
			}
			if (time_lacdia > timeLacDia) {
				isLacDia = false;
				time_lacdia = 0;
				delta_x = 0;
			}
			
		}
		
		if(isDaybat){
			delta_y -= delta * 800;
			if(delta_y < 0){
				delta_y = 0;
				isDaybat = false;
			}
		}
		// The bowl rises until delta_y is clamped at 600; daybat brings it back down to 0.
		if(isMoBat){
			delta_y += delta * 800;
			if(delta_y > 600){
				delta_y = 600;
				isMoBat = false;
			}
		}
	}
}
