/*
 * Dialog whose content is a SlotGuidePopup, created in initGroup with the dialog's mainGame and
 * the dialog itself.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

import xoso.SlotGuidePopup;

public class SlotPopupWindow extends BaseDialog {

	public SlotPopupWindow(Window.WindowStyle style, MainGame context) {
		super(style, context);
	}
	@Override
	public void initGroup() {
		groupDialog = new SlotGuidePopup(mainGame, this);
	}

}
