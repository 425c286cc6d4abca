package onjo;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import game.dialog.BaseDialog;

import xoso.xosothuong.ListEntry;

public class ListDialog extends BaseDialog{

	public ListDialog(Window.WindowStyle windowStyle,MainGame mainGame_) {
		super (windowStyle, mainGame_);
	}
	
	/**
	 * The list is handed to the group before the base dialog is shown.
	 */
	public void onShow(ArrayList<ListEntry> list){
		((ListGroup)groupDialog).show(list);
		onShow();
	}
	
	@Override
	public void initGroup() {
		groupDialog = new ListGroup(mainGame, this);
	}
	
	
}
