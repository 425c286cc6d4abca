package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.Baotraingang;
import onjo.vutbay.PopupWindow;

import xoso.SlotPopupGroup;

public class SlotPopupWindow extends PopupWindow {

	public SlotPopupWindow(Window.WindowStyle style, Baotraingang context) {
		super(style, context);
	}
	/**
	 * Supplies the content group this window shows.
	 */
	@Override
	public void initGroup() {
		groupDialog = new SlotPopupGroup(mainGame, this);
	}

}
