/*
 * Dialog that uses a Suadochoi as its content, ignores outside taps, and on onShow shows itself
 * before passing mode, row and numbers to that content.
 */
package xoso.xosothuong;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class EditBetPopup extends BaseDialog {

	public EditBetPopup(Window.WindowStyle style,MainGame game) {
		super(style,game);
		clickHide = false;
	}

	@Override
	public void initGroup() {
		groupDialog = new Suadochoi(mainGame, this);
	}

	public void onShow(int mode, int row, String numbers) {
		onShow();
		((Suadochoi)groupDialog).onShow(mode, row,numbers);
	}
}
