/*
 * BaseDialog whose content group is a DefaultDialogGroup; the constructor turns clickHide off.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class ModalDialog extends BaseDialog {

	public ModalDialog(Window.WindowStyle WindowStyle, MainGame mainGame) {
		super(WindowStyle, mainGame);
		clickHide = false;
	}

	@Override
	public void initGroup() {
		groupDialog = new DefaultDialogGroup(mainGame, this);
	}

}
