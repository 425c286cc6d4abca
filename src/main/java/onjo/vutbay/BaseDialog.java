/*
 * Common shell for the dialogs: a full-screen window with an oversized, tappable backdrop and one
 * content DialogGroup supplied by the subclass. The constructor calls initGroup, centres the
 * group, adds it above the backdrop and sets up its keyboard. onShow and onHide then drive the
 * group's show and hide together with the dialog's own. clickHide decides whether a tap on the
 * backdrop closes the dialog.
 */
package onjo.vutbay;

import brasazo.DialogGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import onjo.MainGame;
import onjo.Assets;

public abstract class BaseDialog extends Dialog {
	public boolean isShowing = false;
	/**
	 * When false, a backdrop tap only hides the on-screen keyboard.
	 */
	protected boolean clickHide = true;
	protected MainGame mainGame;
	protected DialogGroup groupDialog;
	public Image imgbkg;
	public BaseDialog(WindowStyle windowStyle, final MainGame baotraingang) {
		super("", windowStyle);
	    mainGame = baotraingang;
	    setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
	    clickHide = true;
	    imgbkg = new Image(Assets.shared().atlasSlot2.findRegion("nenpopup"));
	    // The background is 100 larger than the screen and centred, so it overhangs each edge by
	    // 50.
	    imgbkg.setSize(MainGame._WIDTH_v + 100, MainGame._HEIGHT_v + 100);
	    imgbkg.setPosition(MainGame._WIDTH_v/2 - imgbkg.getWidth()/2, MainGame._HEIGHT_v/2 - imgbkg.getHeight()/2);
	    imgbkg.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				Gdx.input.setOnscreenKeyboardVisible(false);
				// A tap outside the content closes the on-screen keyboard, and closes the dialog
				// when clickHide is set.
				if(clickHide) onHide();
			}
		});
	    Group group = new Group();
	    group.setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
	    group.addActor(imgbkg);
	    // The backdrop group goes into the dialog's table, while groupDialog is added afterwards
	    // as a plain child. That puts the content on top, and the content is positioned by hand
	    // instead of by the table layout.
	    add(group);
	    // initGroup must assign groupDialog, because the next lines use it.
	    initGroup();
	    // Centred using groupDialog's size at this point, so initGroup must size the group before
	    // it returns.
	    groupDialog.setPosition(getWidth()/2 - groupDialog.getWidth()/2, getHeight()/2 - groupDialog.getHeight()/2);
	    addActor(groupDialog);
	    groupDialog.addKeyboard();
	}
	/**
	 * Only the window style is set here; mainGame, imgbkg and groupDialog stay null.
	 */
	public BaseDialog(WindowStyle windowStyle, MainGame baotraingang, boolean visible) {
		super("", windowStyle);
		
	}
	/***
	 * Hàm này để khởi tạo group Nội dung của dialog
	 */
	public abstract void initGroup();
	
	public void onShow(){
		// The group is shown before the dialog itself is shown on stageDialog.
		groupDialog.show() ;	
		isShowing = true;
		// Dialogs are shown on the dialog stage of the main screen.
		show(mainGame.mainScreen.stageDialog);
	}
	
	public void onShow(float time){
		// Same as onShow() except that time is passed on to the group's show.
		groupDialog.show(time) ;	
		isShowing = true;
		show(mainGame.mainScreen.stageDialog);
	}
	
	public void onHide(){
		// The group's hide runs before the dialog's own hide.
		groupDialog.hide();
		hide();
	}
}
