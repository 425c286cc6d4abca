/*
 * An abstract on-screen countdown. setCountDown loads a number of seconds, and act ticks it down
 * each frame and shows it as mm:ss. When it runs out, the label hides and the subclass's
 * runTimeover is called.
 */
package xoso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

public abstract class CountdownTimer extends Group{
	public Label lblTime;
	float totalTime;
	public CountdownTimer(){
		Image bgTime= new Image(Assets.shared().atlasXoso.findRegion("bg_time"));
		addActor(bgTime);
		this.setSize(bgTime.getWidth(), bgTime.getHeight());
		this.setTouchable(Touchable.disabled);
		
		totalTime = 0 ;
		lblTime= new Label("00:00", Assets.shared().lblStyle64Bold);
		lblTime.setColor(Color.BLACK);
		lblTime.setSize(getWidth(), getHeight());
		lblTime.setAlignment(Align.center);
		addActor(lblTime);		
		setCountDown(0) ;		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (totalTime >0 ){
			
			// Uses the frame time from Gdx.graphics, not the delta argument.
			float deltaTime = Gdx.graphics.getDeltaTime();					
			totalTime -= deltaTime;
			// The cast truncates before dividing: 75.4 seconds gives 75, which is 1 minute 15
			// seconds, shown as 01:15. Minutes of 10 or more print unpadded.
			int minute = (int)totalTime/60;
			int secon = (int)totalTime%60;
			// Both parts reach zero once under one second remains. Resetting to 0 stops further
			// ticks and hides the label.
			if (minute <=0 && secon<=0){
				lblTime.setText("00:00");
				setCountDown(0) ;
				runTimeover();
			}
			// shown as mm:ss
			else lblTime.setText("" + (minute>=10?minute:"0"+minute) + ":" + (secon>=10?secon:"0"+secon));
		}
	}

	public void setCountDown(float time){
		totalTime = time;
		if (totalTime > 0) lblTime.setVisible(true);
		else {
			lblTime.setVisible(false);
		
		}
		
	}
	public float getTime(){
		return totalTime;	
	}
	public abstract void runTimeover(); 
	

}
