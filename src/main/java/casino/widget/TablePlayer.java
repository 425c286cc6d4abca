/*
 * A seat at the casino table that shows a player's avatar, name and balance, or an invite button
 * when the seat is empty. CreateInfoPlayer fills the seat from a PlayerInfo, setExit empties it,
 * and setEnablePlayer switches which of the two views is visible. Hooks that this table type does
 * not use are overridden with empty bodies. setPosition(int) moves the seat to one of twelve fixed
 * table positions.
 */
package casino.widget;

import casino.TableScreen;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import onjo.Assets;
import onjo.GameManager;
import onjo.ImageLoader;
import onjo.vutbay.BasePlayer;

import evrirel.PlayerInfo;

public class TablePlayer extends BasePlayer {

	public TablePlayer(TableScreen casino, int _position) {
		super(casino, _position);

		// The invite button is centred on the avatar and dropped 10 units below its centre.
		btn_Invite.setPosition(
				img_Avatar.getX(Align.center) - btn_Invite.getWidth() / 2,
				img_Avatar.getY(Align.center) - btn_Invite.getHeight() / 2 - 10);

	}

	@Override
	public void CreateInfoPlayer(PlayerInfo infoPlayer) {

		setEnablePlayer(true);

		try {
			if (infoPlayer.idAvata != -1) {
				try {
					img_Avatar.setDrawable(new TextureRegionDrawable(
							Assets.shared().avatars[infoPlayer.idAvata]));
				} catch (Exception e) {
					img_Avatar.setDrawable(new TextureRegionDrawable(
							Assets.shared().avatars[0]));
				}
			} else {
				if (!infoPlayer.link_avatar.equals("")) {
					isUpdate_Avatar = true;

					try {
						ImageLoader.requestAvata(this, infoPlayer.link_avatar,
								img_Avatar, infoPlayer.nick);
					} catch (Exception e) {
						img_Avatar.setDrawable(new TextureRegionDrawable(
								Assets.shared().avatars[0]));
						e.printStackTrace();
					}

				} else {
					isUpdate_Avatar = true;
					img_Avatar.setDrawable(new TextureRegionDrawable(
							Assets.shared().avatars[0]));
				}
			}
		} catch (Exception e) {
			img_Avatar.setDrawable(new TextureRegionDrawable(
					Assets.shared().avatars[0]));
			e.printStackTrace();
		}

		displayname = (infoPlayer.displayname);
		name = (infoPlayer.nick);
		// The display name is preferred, and the nick is used only when the display name is empty.
		if (!infoPlayer.displayname.equals(""))
			lbl_Name.setText(infoPlayer.displayname);
		else
			lbl_Name.setText(infoPlayer.nick);

		folowMoney = infoPlayer.folowMoney;
		lbl_money.setText("" + GameManager.formatMoney(folowMoney));
		setMaster(infoPlayer.isMaster);

		serverPos = infoPlayer.posServer;
	}

	@Override
	public void setTurn(boolean isTurn, int time) {
	}

	@Override
	public void setMaster(boolean isMaster) {
	}

	@Override
	public void setReady(boolean isOK) {

	}

	@Override
	public void setReady2(boolean isEnable) {
	}

	/**
	 * The invite button is always the opposite of the player view, so a seat shows either a player
	 * or an invitation.
	 */
	@Override
	public void setEnablePlayer(boolean isEnable) {
		img_Avatar.setVisible(isEnable);
		lbl_Name.setVisible(isEnable);
		lbl_money.setVisible(isEnable);
		btn_Invite.setVisible(!isEnable);
		bg_Name.setVisible(isEnable);
		bg_Money.setVisible(isEnable);
		img_bgAvatar.setVisible(isEnable);
	}

	@Override
	public void setSoChip(long chip) {
	}

	@Override
	public void setExit() {
		// The money label text is left as it was; it is only hidden here.
		setEnablePlayer(false);

		displayname = ("");
		name = ("");
		lbl_Name.setText("");

	}

	@Override
	public void setSobai(int soBai) {

	}

	@Override
	public void setPosition(int pos) {
		// Indexes outside 0–11 are ignored, which keeps positionPlayer from being read out of
		// range.
		if (pos < 0 || pos > 11) {
			return;
		}
		setPosition(casinoStage.positionPlayer[pos].x,
				casinoStage.positionPlayer[pos].y);
	}

}
