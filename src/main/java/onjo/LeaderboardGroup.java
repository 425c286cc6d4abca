/*
 * Leaderboard popup. initGroup builds the frame, title, close button and a vertically scrolling
 * Table. show defers filling the table with mainGame.topGames to a posted runnable. createTopGame
 * clears the table and adds one BXHRow per player, one per table row, in list order. Each row
 * shows a rank icon or number, an avatar, the name and the money.
 */
package onjo;

import brasazo.DialogGroup;
import brasazo.PlayerInfo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

public class LeaderboardGroup extends DialogGroup {

	Image bkg;

	private ScrollPane scrollPane;
	private Table table;

	public LeaderboardGroup(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		bkg = new Image(Assets.shared().ninepath_Popup);
		
		bkg.setSize(1413, 828);

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);

		Image bgDialog = new Image(Assets.shared().ninepath_Popup_bg);
		bgDialog.setSize(1356, 701);
		// The inner panel is centred horizontally, 25 px above the bottom.
		bgDialog.setPosition(getWidth() / 2.0f - bgDialog.getWidth() / 2.0f, 25);

		Image bgCloseDialog = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
		bgCloseDialog.setPosition(getWidth() / 2.0f - bgCloseDialog.getWidth() / 2.0f,
				getHeight() - bgCloseDialog.getHeight() + 40);

		Image txtBxh = new Image(Assets.shared().atlasMain.findRegion("txt_bangxephang"));

		GameButton btnClose = new GameButton("ic_x") {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};

		txtBxh.setTouchable(Touchable.disabled);
		txtBxh.setPosition(bgCloseDialog.getX(Align.center), bgCloseDialog.getY(Align.center) + 15, Align.center);
		btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() / 2,
				bkg.getY(Align.top) - btnClose.getHeight() / 2 - 10);

		addActor(bkg);
		addActor(bgDialog);
		addActor(bgCloseDialog);
		addActor(txtBxh);
		addActor(btnClose);
		
		table = new Table();
		table.align(Align.center);
		
		scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(1250, 660);
		// The 1250 px pane is centred on the frame and sits 50 px above the bottom, inside the
		// 1356 px panel.
		scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, 50);
		
		addActor(scrollPane);
	}

	@Override
	public void show() {
		super.show();
		// The rebuild runs through postRunnable on the application thread after show returns, not
		// inside show itself.
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				createTopGame(mainGame.topGames);
			}
		});
		
	}
	
	public void createTopGame(ArrayList<PlayerInfo> list) {
		// Clearing first keeps repeated shows from stacking duplicate rows.
		table.clear();
		for(int i = 0; i < list.size(); i++) {
			table.add(new BXHRow(list.get(i)));
			table.row();
		}
	}
	
	/**
	 * A row is as wide as the scroll pane, so rows can only be built after initGroup has created
	 * scrollPane.
	 */
	class BXHRow extends Group{
		
		public BXHRow(PlayerInfo user) {
			Image imgBG = new Image(Assets.shared().atlasMain.findRegion("btn_trongsuot"));
			imgBG.setSize(scrollPane.getWidth(), 120);
			setSize(imgBG.getWidth(), imgBG.getHeight());
			addActor(imgBG);
			
			setTouchable(Touchable.disabled);
			
			// Ids up to 5 use an atlas icon named by the id, for example id 3 gives "top-3".
			// Larger ids show the number as a label instead.
			if(user.id <= 5) {
				Image icTop = new Image(Assets.shared().atlasMain.findRegion("top-" + user.id));
				addActor(icTop);
				icTop.setPosition(40 - icTop.getWidth() / 2, getHeight() / 2 - icTop.getHeight()/ 2);
			} else {
				Label lblIdRank = new Label(user.id + "", Assets.shared().lblStyleLoaibai);
				lblIdRank.setSize(51, 57);
				lblIdRank.setAlignment(Align.center);
				lblIdRank.setPosition(15, getHeight() / 2 - lblIdRank.getHeight() / 2);
				addActor(lblIdRank);
			}
			
			// Starts on avatar 0, so every failed or skipped branch below still leaves an image.
			Image imgAvatar = new Image(Assets.shared().avatars[0]);
			try {
				// An in-range index other than -1 picks a built-in avatar. -1 with a non-empty
				// link loads the image through ImageLoader. Anything else uses avatar 0. For
				// example, -2 passes the first test, indexes out of bounds, and the outer catch
				// leaves avatar 0.
				if (user.idAvata < Assets.shared().avatars.length && user.idAvata != -1) {
					imgAvatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[user.idAvata]));
				} else if(user.idAvata == -1 && user.linkAvatar.length() > 0){
					try {
						ImageLoader.requestAvata(null, user.linkAvatar, imgAvatar, user.displayname);
					} catch (Exception e) {
						imgAvatar
								.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
						e.printStackTrace();
					}
				}else {
					imgAvatar.setDrawable(new TextureRegionDrawable(Assets.shared().avatars[0]));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The size is set after the drawable is chosen, so built-in avatars render at 100×100.
			imgAvatar.setSize(100, 100);
			imgAvatar.setPosition(100, getHeight() / 2 - imgAvatar.getHeight() / 2 - 3);
			addActor(imgAvatar);
			
			Label lblName = new Label(user.displayname, Assets.shared().lblStyleLoaibai);
			lblName.setSize(500, getHeight());
			lblName.setAlignment(Align.left);
			lblName.setEllipsis(true);
			// The name starts 20 px right of the avatar, fills the row height and is cut with an
			// ellipsis beyond 500 px.
			lblName.setPosition(imgAvatar.getX(Align.right) + 20, 0);
			addActor(lblName);
			
			Label lblMoney = new Label(GameManager.formatmoneyNoChar(user.money) + " Xu", Assets.shared().lblStyleLoaibai);
			lblMoney.setSize(350, lblName.getHeight());
			lblMoney.setAlignment(Align.right);
			lblMoney.setEllipsis(true);
			lblMoney.setColor(Color.valueOf("ffe432"));
			// Money is right-aligned 20 px from the row's right edge, on the same baseline as the
			// name.
			lblMoney.setPosition(getWidth() - lblMoney.getWidth() - 20, lblName.getY());
			addActor(lblMoney);
			
		}
	}
}
