/*
 * Dialog whose content is a Tumlulm group; onShow calls the group's onShow before the base
 * dialog's, and the remaining methods cast groupDialog and forward clear and bank-list calls.
 */
package onjo;

import brasazo.Tumlulm;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class TopUpDialog extends BaseDialog {

	public TopUpDialog(Window.WindowStyle style, MainGame mainGame) {
		super(style, mainGame);

	}

	@Override
	public void initGroup() {
		groupDialog = new Tumlulm(mainGame, this);
	}

	@Override
	public void onShow() {
		((Tumlulm) groupDialog).onShow();
		super.onShow();
	}

	public void clearThecao() {
		((Tumlulm) groupDialog).clearThecao();
	}

	public void clearNapDT() {
		((Tumlulm) groupDialog).clearNapDT();
	}

	public void initListBank() {
		((Tumlulm) groupDialog).initListBank();
	}
}
