/*
 * A dialog that wraps a LotteryHistory panel; onShow runs the base dialog's onShow first and then
 * forwards the call to that panel.
 */
package xoso;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.MainGame;
import onjo.vutbay.BaseDialog;

public class HistoryDialog extends BaseDialog {

	public HistoryDialog(Window.WindowStyle style, MainGame mainGame) {
		super(style, mainGame);
	}

	@Override
	public void initGroup() {
		groupDialog = new LotteryHistory(mainGame,this);		
	}
	
	@Override
	public void onShow() {
		super.onShow();
		 ((LotteryHistory)groupDialog).onShow();
	}
}
