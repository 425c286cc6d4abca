/*
 * Dialog whose content is a COnTHichko group built in initGroup. onShowMua runs that group's init
 * before showing the dialog, and reset is passed straight to the group.
 */
package xoso.xosothuong;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class LotteryBuyDialog extends BaseDialog {

	public LotteryBuyDialog(Window.WindowStyle style, MainGame gMain) {
		super(style, gMain);
	}

	@Override
	public void initGroup() {
		// onShowMua and reset cast groupDialog to COnTHichko and rely on this assignment.
		groupDialog = new COnTHichko(mainGame, this);
	}

	public void onShowMua() {
		((COnTHichko) groupDialog).init();
		onShow();
	}

	@Override
	public void reset() {
		((COnTHichko) groupDialog).reset();
	}
}
