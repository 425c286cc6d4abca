package onjo;

import brasazo.InfoEntry;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.Loatmoi;

public class InfoDialog extends Loatmoi {

	public InfoDialog(Window.WindowStyle style, Baotraingang mainGame) {
		super(style, mainGame);

	}

	@Override
	public void initGroup() {
		groupDialog = new InfoGroup(mainGame, this);
	}

	/**
	 * Both casts assume initGroup created an InfoGroup. Any other group makes them throw.
	 */
	public void removeAll() {
		((InfoGroup) groupDialog).removeAll();
	}

	public void addInfo(InfoEntry info, int index) {
		((InfoGroup) groupDialog).addInfo(info, index);
	}
}
