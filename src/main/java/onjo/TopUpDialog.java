package onjo;

import brasazo.TopUpGroup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.Loatmoi;

public class TopUpDialog extends Loatmoi {

	public TopUpDialog(Window.WindowStyle style, Baotraingang mainGame) {
		super(style, mainGame);

	}

	@Override
	public void initGroup() {
		groupDialog = new TopUpGroup(mainGame, this);
	}

	@Override
	public void onShow() {
		((TopUpGroup) groupDialog).onShow();
		super.onShow();
	}

	public void clearThecao() {
		((TopUpGroup) groupDialog).clearThecao();
	}

	public void clearNapDT() {
		((TopUpGroup) groupDialog).clearNapDT();
	}

	public void initListBank() {
		((TopUpGroup) groupDialog).initListBank();
	}
}
