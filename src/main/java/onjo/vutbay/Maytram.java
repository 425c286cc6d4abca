/*
 * Animates a three-card slot reel. turn starts it with blurred faces, act moves every card down by
 * speed each frame and wraps it back to the top, and stop halts it. setKQ fixes card1's face and
 * schedules stop(true) on the group, so card1 shows the result as it eases back to y 0. isrun()
 * reports true from turn until that stop actually runs.
 */
package onjo.vutbay;

import brasazo.CardActor;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Reel of three cards spaced deltaY apart that scroll down and wrap to the top.
 */
public class Maytram extends Group {
	
	/**
	 * Tracked y of card1, card2 and card3. act updates these and copies them onto the cards, so
	 * the cards' own y is overwritten every frame while speed is nonzero.
	 */
	private float topY = 0,  midY = 0, bottomY = 0, speed;
	private CardActor card1, card2, card3;
	private boolean isrun = false, isrun2 = false;
	private int deltaY = 40;
	public Maytram() {
		card1 = new CardActor();
		card2 = new CardActor();
		card3 = new CardActor();
		card3.setId(34);
		card1.setId(0);
		card2.setId(15);
		setSize(card1.getWidth(),card1.getHeight());
		addActor(card1);
		addActor(card2);
		addActor(card3);
		card1.setPosition(0, 0);
		card2.setPosition(0, card1.getHeight() + deltaY);
		// The start layout with card height h is card1 at 0, card2 at h+d and card3 at -(h+d).
		// With h 100 and d 40 that is 0, 140 and -140, and a card wraps once it passes below -280,
		// jumping back to 140.
		card3.setPosition(0, -card2.getHeight() - deltaY);
		
		topY = card1.getY();
		midY = card2.getY();
		bottomY = card3.getY();
	}
	
	public void setSpeed(float speed){
		this.speed = speed;
	}
	
	/**
	 * isrun lets wrapped cards take random faces; isrun2 reports spinning until stop.
	 */
	public void turn(){
		setSpeed(40);
		isrun = true;
		setMo(true);
		isrun2 = true;
	}
	
	public void setMo(boolean blurred){
		card1.setMo(blurred);
		card2.setMo(blurred);
		card3.setMo(blurred);
	}
	
	public void stop(boolean animate){
		isrun = false;
		isrun2 = false;
		setMo(false);
		setSpeed(0);
		// When animated, card1 starts deltaY+5 px low and eases up to 0 over 0.2 s.
		if(animate)
			card1.setPosition(0, -(deltaY+5));
		else card1.setPosition(0, 0);
		card2.setPosition(0, card1.getHeight() + deltaY);
		card3.setPosition(0, -card2.getHeight() - deltaY);
		card1.clearActions();
		if(animate)
			card1.addAction(Actions.sequence(Actions.moveTo(0,0,0.2f,Interpolation.circle)));
	}
	/**
	 * Fixes card1's face, stops randomising wrapped cards, then stops the reel after t seconds.
	 */
	public void setKQ(int id,float t){
		isrun = false;
		card1.setId(id);
		// Clears an earlier delayed stop, so only the latest setKQ decides when the reel halts.
		clearActions();
		addAction(Actions.sequence(Actions.delay(t, new Action(){

			@Override
			public boolean act(float delta) {
				stop(true);
				return true;
			}
			
		})));
	}
	
	public void setID(int id){
	   card1.setId(id);	
	}
	
	public void act(float delta){
		super.act(delta);
		// stop sets speed to 0, which also freezes topY, midY and bottomY at their last values.
		if(speed == 0)
			return;
		// Moves speed px per act call, independent of delta.
		topY -= speed * 1f;
		// Wrapping from -(2h+2d) to h+d makes a 3(h+d) cycle, keeping three cards evenly spaced.
		if(topY < -(card2.getHeight()*2+deltaY*2)){
			topY = card2.getHeight() + deltaY;
			if(isrun)
				card1.setId(MathUtils.random(0,51));
		}
		
		midY -= speed * 1f;
		if(midY < -(card2.getHeight()*2+deltaY*2)){
			midY = card2.getHeight() +deltaY;
			if(isrun)
				card2.setId(MathUtils.random(0, 51));
		}
		
		bottomY -= speed * 1f;
		if(bottomY < -(card2.getHeight()*2+deltaY*2)){
			bottomY = card2.getHeight() + deltaY;
			if(isrun)
				card3.setId(MathUtils.random(0, 51));
		}
		card1.setY(topY);
		card2.setY(midY);
		card3.setY(bottomY);
	}

	/**
	 * Returns isrun2, so it stays true between setKQ and the delayed stop even though the wrapped
	 * cards no longer change face.
	 */
	public boolean isrun() {
		return isrun2;
	}
}
