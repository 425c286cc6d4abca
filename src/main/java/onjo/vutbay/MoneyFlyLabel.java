/*
 * Floating gain label: a non-touchable 800x100 group holding one centred label. setFlyMoney shows
 * the group and writes the amount with a leading plus. It then moves the label from y -10 to y 100
 * over 1.5 seconds and waits half a second. Finally it hides the group through onHide.
 */
package onjo.vutbay;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;

public class MoneyFlyLabel extends Group {

	private Label lblMoney;

	public MoneyFlyLabel() {
		setSize(800, 100);
		setOrigin(Align.center);
		// The scale of 2 is applied around the centre origin set just above, so the group grows
		// evenly in every direction.
		setScale(2);

		setTouchable(Touchable.disabled);

		lblMoney = new Label("+9999999999", Assets.shared().lblStyleCongTien);
		lblMoney.setSize(getWidth(), getHeight());
		lblMoney.setAlignment(Align.center);
		addActor(lblMoney);
		lblMoney.setPosition(0, 0);
	}

	public void setFlyMoney(long m) {
		setVisible(true);
		lblMoney.setText("+" + GameManager.formatmoneyNoChar(m));
		lblMoney.setY(-10);
		// Clearing first keeps an earlier flight's final hide step from firing partway through the
		// new one.
		lblMoney.clearActions();
		// fly up, pause, then hide the whole label group
		lblMoney.addAction(Actions.sequence(Actions.moveTo(0, 100, 1.5f, Interpolation.circle), Actions.delay(0.5f),
				new Action() {
					@Override
					public boolean act(float dt) {
						onHide();
						return true;
					}
				}));
	}

	public void onHide() {
		setVisible(false);
	}

}
