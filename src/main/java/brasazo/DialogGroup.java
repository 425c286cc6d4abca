/*
 * Abstract base for content groups placed in a BaseDialog. The constructor stores both references
 * and then calls initGroup, so subclass field initializers have not run yet when initGroup
 * executes. show(delay) plays a pop-in scale animation and, once the delay has passed, calls
 * dialog.onHide through the shared action field.
 */
package brasazo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public abstract class DialogGroup extends Group {

	public MainGame mainGame;
	public BaseDialog dialog;

	public DialogGroup(MainGame mainGame,BaseDialog dialog) {
		this.mainGame = mainGame;
		this.dialog = dialog;
		initGroup();
	}

	public abstract void initGroup();

	public void show() {

	}

	public void show(float delay) {
		// Clearing first restarts the animation from scale 0 on repeated calls. The steps take 0.1
		// + 0.2 + 0.2 = 0.5 seconds, so a delay of 2 calls onHide at 2.5 seconds.
		clearActions();
		addAction(Actions.sequence(
				Actions.scaleTo(0,0),
				Actions.scaleTo(1,1,0.1f, Interpolation.linear),
				Actions.scaleTo(1.1f,1.1f,0.2f, Interpolation.linear),
				Actions.scaleTo(1,1,0.2f, Interpolation.linear),
				Actions.delay(delay),
				action
						));
	}

	/**
	 * Field initializers run before the constructor body, so this exists before initGroup.
	 * Returning true ends the action after one call.
	 */
	Action action = new Action() {
		@Override
		public boolean act(float delta) {
			dialog.onHide();
			return true;
		}
	};

	public void hide() {
		dialog.isShowing = false;
	}

	public void addKeyboard() {
	};
}
