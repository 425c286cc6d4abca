package xoso.xosothuong;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.Baotraingang;
import onjo.vutbay.Loatmoi;

public class Nghidenanh extends Loatmoi {

	public Nghidenanh(Window.WindowStyle style, Baotraingang gMain) {
		super(style, gMain);
	}

	@Override
	public void initGroup() {
		// onShowMua and reset cast groupDialog to BetTypeContent and rely on this assignment.
		groupDialog = new BetTypeContent(mainGame, this);
	}

	public void onShowMua() {
		((BetTypeContent) groupDialog).init();
		onShow();
	}

	@Override
	public void reset() {
		((BetTypeContent) groupDialog).reset();
	}
}
