/*
 * A modal notice popup whose layout is built in initGroup rather than in the constructor. It shows
 * a 879 by 491 frame, an 843 by 398 inner panel and a title image, with wrapped message text in a
 * scroll pane that only scrolls vertically. show replaces the message text. The OK button first
 * calls clickOK.onChildScrDismiss, when a listener is set, and then hides the dialog.
 */
package xoso.xosothuong.mycalendar;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Assets;
import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

import evrirel.ChildScreenListener;

public class MessagePopup extends DialogGroup{

	Image bgTitle;
	Image bkg;
	private ScrollPane scrollPane ;
	private GameButton btnOK;
	private Label lblConttent;
	public ChildScreenListener clickOK;
	Image title;
	public MessagePopup(MainGame parent, BaseDialog dialog) {
		super(parent, dialog);
	}

	

	@Override
	public void initGroup() {

		// The frame's size fixes the group's size, and the origin is set to its centre so that
		// scaling or rotation acts about the middle.
		bkg  = new Image(Assets.shared().ninepath_Popup);
		bkg.setSize(879, 491);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2,getHeight()/2);
		
		Image bg = new Image (Assets.shared().ninepath_Popup_bg);
		bg.setSize(843, 398);
		bg.setPosition(getWidth()/2-bg.getWidth()/2, 10);
		
		bgTitle = new Image(Assets.shared().atlasSlot2.findRegion("popup_bg_title"));
		// The title strip overhangs the top edge by 40 units less its own height, and the title
		// image is centred 15 units above the strip's centre.
		bgTitle.setPosition(getWidth()/2 - bgTitle.getWidth()/2, getHeight() - bgTitle.getHeight() + 40);
		
		title = new Image(Assets.shared().atlasSlot2.findRegion("txt_thongbao"));
	
		
		// the close button is created and positioned but never added to the popup
		GameButton btnClose = new GameButton(Assets.shared().atlasSlot2.findRegion("ic_x")) {
			
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		
		title.setTouchable(Touchable.disabled);
		title.setPosition(bgTitle.getX(Align.center), bgTitle.getY(Align.center) + 15, Align.center);
		
		btnClose.setPosition(bkg.getX(Align.right)-btnClose.getWidth()/2, bkg.getY(Align.top) - btnClose.getHeight()/2 - 10);
		
		addActor(bkg);
		addActor(bg);
		addActor(bgTitle);
		addActor(title);
		
		lblConttent = new Label("noi dung", Assets.shared().lblStyle36);
		lblConttent.setColor(Color.valueOf("ffec6f"));
		lblConttent.setAlignment(Align.center, Align.center);
		lblConttent.setWrap(true);
		
		scrollPane = new ScrollPane(lblConttent);
		// The scroll pane is 783 units wide (843 minus 60) and centred; its bottom edge is 140
		// units up, leaving the space below it for the OK button at y = 30.
		scrollPane.setSize(bg.getWidth() - 60, 250);
		scrollPane.setPosition(getWidth()/2 - scrollPane.getWidth()/2, 140);
		addActor(scrollPane);
		
		// Horizontal scrolling is off, so the wrapped label takes the pane's width and long text
		// grows downward.
		scrollPane.setScrollingDisabled(true, false);
		
		
		btnOK = new GameButton(Assets.shared().atlasSlot2.findRegion("btntxt_dongy")) {
			
			@Override
			public void precessClicked() {
				// The listener is optional; with none set, the button only closes the dialog.
				if(clickOK != null) {
					clickOK.onChildScrDismiss();
				}
				dialog.onHide();
				
				
			}
		};
		btnOK.setPosition(getWidth()/2 - btnOK.getWidth()/2, 30);
		addActor(btnOK);
	}

	
	/**
	 * Only the label's text changes; the pane keeps its current scroll position.
	 */
	public void show(String contents) {
		lblConttent.setText(contents);
	}
}
