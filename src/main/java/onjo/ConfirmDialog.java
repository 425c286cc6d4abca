/*
 * Shows a confirmation dialog through a ConfirmGroup, but silently does nothing while
 * mainGame.updateType is 1 or while the current stage is the login screen.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.LoginMenuScreen;

import evrirel.ChildScreenListener;

public class ConfirmDialog extends BaseDialog {
	public ConfirmDialog(Window.WindowStyle windowStyle,MainGame game_){
		super(windowStyle,game_);
	}
	
	@Override
	public void initGroup() {
		// onShow casts groupDialog back to ConfirmGroup, so it relies on this override having
		// created it.
		groupDialog = new ConfirmGroup(mainGame, this);
	}
	
	public void onShow(String title, String text ,
			String labelOK, ChildScreenListener OK) {
		if(mainGame.updateType == 1)return;
		if(mainGame.mainScreen.curentStage instanceof LoginMenuScreen)return;
		((ConfirmGroup) groupDialog).onShow(title, text, labelOK);
		((ConfirmGroup) groupDialog).clickOK = OK;
		onShow();
	}
}
