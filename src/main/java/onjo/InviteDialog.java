/*
 * Dialog whose content group is a Ngontinh created in initGroup. onShow(list) gives the invite
 * items to that group before the base onShow displays the dialog.
 */
package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.InviteFriendItem;

public class InviteDialog extends BaseDialog{

	public InviteDialog(Window.WindowStyle windowStyle,MainGame mainGame_) {
		super (windowStyle, mainGame_);
	}
	
	/**
	 * The list is handed to the group before the base dialog is shown.
	 */
	public void onShow(ArrayList<InviteFriendItem> list){
		((Ngontinh)groupDialog).show(list);
		onShow();
	}
	
	@Override
	public void initGroup() {
		groupDialog = new Ngontinh(mainGame, this);
	}
	
	
}
