/*
 * Dialog whose content is an InfoGroup built in initGroup; removeAll and addInfo cast the
 * inherited groupDialog field and pass BetHistory entries to that group.
 */
package onjo;

import brasazo.BetHistory;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

public class InfoDialog extends BaseDialog {

	public InfoDialog(Window.WindowStyle style, MainGame mainGame) {
		super(style, mainGame);

	}

	@Override
	public void initGroup() {
		groupDialog = new InfoGroup(mainGame, this);
	}

	public void removeAll() {
		((InfoGroup) groupDialog).removeAll();
	}

	public void addInfo(BetHistory info, int index) {
		((InfoGroup) groupDialog).addInfo(info, index);
	}
}
