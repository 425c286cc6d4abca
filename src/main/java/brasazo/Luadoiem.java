/*
 * Drag handler for one card of a hand. For the local player it records the grab point on touch
 * down, then moves the card vertically while it stays near the hand and hides it once pulled
 * further. When the first three positions of the CardGroup are all hidden, it calls
 * RequestSender.onFlip3Cay.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import onjo.GameManager;
import onjo.RequestSender;
import onjo.vutbay.BasePlayer;

import game.CardGroup;

public class Luadoiem extends ClickListener {
	private CardActor card;
	private CardGroup arrayCard;
	BasePlayer player;
	public float yTouch;

	public Luadoiem(BasePlayer player, CardGroup arrayCard, CardActor card) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.player = player;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if(player.getName().equals(GameManager.gI().mainInfo.nick)) {
			// Stores the grab offset relative to the hand's parent, so the drag keeps the finger's
			// position on the card.
			yTouch = event.getStageY() - arrayCard.getParent().getY();
		}
		// super.touchDown runs for every player, so the base listener still tracks presses.
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		super.touchDragged(event, x, y, pointer);
		if(player.getName().equals(GameManager.gI().mainInfo.nick)) {
			// Cards with ids 0 to 51 never move. Only other ids can be dragged.
			if(card.getId() >= 0 && card.getId() < 52)
				return;
			// Example: a grab at stage y 300 with the parent at 200 gives yTouch 100. Dragging to
			// 340 gives yDrag 40, which becomes the card's y.
			float yDrag = event.getStageY() - yTouch - arrayCard.getParent().getY();
			// Within a third of the card height, the card follows the finger. Beyond that it is
			// hidden.
			if(yDrag > -CardActor._H()/3 && yDrag < CardActor._H()/3) {
				card.setY(yDrag);
			}else {
				card.setVisible(false);
				card.setVisible(false);
				int count =0;
				// Once the first three positions are all hidden, onFlip3Cay is sent. getCardbyPos
				// must return a card for positions 0 to 2.
				for (int i = 0; i < 3; i++) {
					if(!arrayCard.getCardbyPos(i).isVisible()) {
						count++;
					}
				}
				if(count == 3) {
					RequestSender.onFlip3Cay();
				}
			}
		}
	}
}
