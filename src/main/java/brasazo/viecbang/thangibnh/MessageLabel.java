/*
 * Shows one text over a background, in one of three ways: until it is hidden, for a set delay, or
 * with a pulsing background. Every show method calls onHide first. onHide stops pending delays and
 * pulses and restores scale 1, so a new message never inherits the previous one's timer or
 * animation.
 */
package brasazo.viecbang.thangibnh;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;

/**
 * Non-touchable status label that can show a timed message or a pulsing "Báo".
 */
public class MessageLabel extends Group {
	private Image bg = new Image(Assets.shared().atlasMain.findRegion("bgText_action"));
	private Label text;

	public MessageLabel() {
		// The background is stretched to 1.2 wide and 1.1 high, and the group and label take that
		// enlarged size.
		bg.setSize(bg.getWidth() * 1.2f, bg.getHeight() * 1.1f);
		// Origin 1 is the centre, so the pulse scales around the middle of the background.
		bg.setOrigin(1);
		addActor(bg);
		this.setSize(bg.getWidth(), bg.getHeight());

		text = new Label("", Assets.shared().lblStyleLoaibai);
		text.setSize(this.getWidth(), this.getHeight());
		text.setOrigin(Align.center);
		text.setAlignment(Align.center);
		addActor(text);
		this.setTouchable(Touchable.disabled);
	}

	/**
	 * There is no timer here, so the text stays until another call hides or replaces it.
	 */
	public void onShow(String content) {
		onHide();
		text.setText(content);
		setVisible(true);
	}

	public void onShow(float delay, String temp) {
		// State is captured before onHide resets it. If the label is visible and reads exactly
		// "Báo", the pulse returns after the delay instead of hiding.
		final boolean isshow = isVisible();
		final boolean isBaosam = text.getText().toString().equals("Báo");
		onHide();
		text.setText(temp);
		setVisible(true);
		addAction(Actions.delay(delay, new Action() {
			@Override
			public boolean act(float delta) {
				if (isshow && isBaosam) {
					onShowBaoSam();
				} else {
					setVisible(false);
				}
				return true;
			}
		}));
	}

	public void onShowBaoSam() {
		onHide();
		text.setText("Báo");
		setVisible(true);
		// The background pulses between 0.7 and 1.2 scale, 0.2 s each way, until onHide clears it.
		bg.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(.7f, .7f, .2f), Actions.scaleTo(1.2f, 1.2f, .2f))));
	}

	public void onShowXepXongMB() {
		onHide();
		text.setText("Xếp Xong");
		setVisible(true);
		// Unlike the Báo pulse, the repeating action always scales to 1, so the background stays
		// at its normal size.
		bg.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1, 1, .2f))));
	}

	public void onHide() {
		clearActions();
		bg.clearActions();
		// The scale is reset so a stopped pulse does not leave the background mid-size.
		bg.setScale(1f);
		setVisible(false);
	}
}
