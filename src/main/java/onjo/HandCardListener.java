/*
 * Reacts to taps on a Xito card during the card-choosing phase. When the owning player is the
 * local user and the stage is waiting for a choice, it clears the stage flag, calls setMo(false)
 * on the card and sends the card's index, 0 or 1. It finds the index by matching card ids against
 * the first two positions of the CardGroup.
 */
package onjo;

import brasazo.CardActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import onjo.vutbay.BasePlayer;

import xoso.xosothuong.XitoStage;

import game.CardGroup;

/**
 * Click handler for a Xito card. Only cards belonging to the local player react.
 */
public class HandCardListener extends ClickListener {
	/**
	 * The hand the card belongs to. Only its first two positions are ever checked.
	 */
	private CardGroup arrayCard;
	private CardActor card;
	private XitoStage xitoStage;
	BasePlayer player;

	public HandCardListener(BasePlayer player, XitoStage xitoStage, CardGroup card, CardActor card2) {
		this.arrayCard = card;
		this.card = card2;
		this.xitoStage = xitoStage;
		this.player = player;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A nick that does not match skips everything, including the base click handling.
		if(player.getName().equals(GameManager.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			// The flag is cleared before sending, so only one card is picked per choosing phase.
			if (xitoStage.isChooseCard) {
				xitoStage.isChooseCard = false;
				card.setMo(false);

				// send the position of the chosen card among the first two
				if (arrayCard.getCardbyPos(0).getId() == card.getId()) {
					RequestSender.onFlipCard((byte) 0);
				} else if (arrayCard.getCardbyPos(1).getId() == card.getId()) {
					// A card in neither of the first two positions sends nothing, yet the flag is
					// still cleared.
					RequestSender.onFlipCard((byte) 1);
				}
			}
		}

	}

}
