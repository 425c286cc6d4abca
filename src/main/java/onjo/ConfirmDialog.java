package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import game.dialog.BaseDialog;

import xoso.xosothuong.LoginMenuScreen;

import callback.ClickCallback;

public class ConfirmDialog extends BaseDialog {
	public ConfirmDialog(Window.WindowStyle windowStyle,MainGame game_){
		super(windowStyle,game_);
	}
	
	@Override
	public void initGroup() {
		groupDialog = new ConfirmGroup(mainGame, this);
	}
	
	/**
	 * Does nothing while updateType is 1 or the login screen is showing. The OK callback is
	 * replaced on every show.
	 */
	public void onShow(String title, String text ,
			String labelOK, ClickCallback OK) {
		if(mainGame.updateType == 1)return;
		if(mainGame.mainScreen.curentStage instanceof LoginMenuScreen)return;
		((ConfirmGroup) groupDialog).onShow(title, text, labelOK);
		((ConfirmGroup) groupDialog).clickOK = OK;
		onShow();
	}
}
