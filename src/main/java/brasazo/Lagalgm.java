/*
 * Click handler attached to one card of a hand. On the local player's click it toggles that card
 * and adjusts the rest of the selection. It reads the chosen ids and all ids from the shared
 * CardGroup, and card values from DOietam and Bietdaam. When the DiscardTableScreen has table
 * cards, the first pick auto-selects positions matched against the table. Otherwise, picking a
 * second card extends the selection and deselecting a card trims it.
 */
package brasazo;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import onjo.Bietdaam;
import onjo.DOietam;
import onjo.GameManager;
import onjo.vutbay.BasePlayer;

import xoso.DiscardTableScreen;

import game.CardGroup;

public class Lagalgm extends ClickListener {

	/**
	 * May be null; the table branch then never runs and the else branch handles the click.
	 */
	private DiscardTableScreen xamStage;
	private CardActor card;
	BasePlayer player;

	private CardGroup arrayCard;

	public Lagalgm(BasePlayer player, DiscardTableScreen xamStage, CardGroup arrayCard, CardActor card) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.xamStage = xamStage;
		this.player = player;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Only the local player's own hand reacts. Clicks on other players' cards do nothing.
		if(player.getName().equals(GameManager.gI().mainInfo.nick)) {

			super.clicked(event, x, y);
			if(arrayCard == null) {
				return;
			}
			// Counted before the toggle below, so later checks see the selection as it was before
			// this click.
			int chooseCount = arrayCard.getArrCardChoose() != null ? arrayCard.getArrCardChoose().length : 0;
			// a card that doesn't continue the current selection clears it
			if(chooseCount != 0 && !card.isChoose) {
				int cardValue = DOietam.getValue(card.getId());
				// The last element of getArrCardChoose is taken as the end of the current
				// selection, so the check follows that array's order.
				int chooseValue = DOietam.getValue(arrayCard.getArrCardChoose()[chooseCount - 1]);
				// The selection is kept if the card has the same value as the last chosen card, is
				// one value higher, or its getCardInfo entry 1 is one below the last chosen
				// card's.
				if(cardValue != chooseValue && cardValue != chooseValue + 1 && Bietdaam.getCardInfo(card.getId())[1] != Bietdaam.getCardInfo(arrayCard.getArrCardChoose()[chooseCount - 1])[1] - 1) {
					int firstValue = DOietam.getValue(arrayCard.getArrCardChoose()[0]);
					// Failing that, the selection is still kept if the card is within one value of
					// the first chosen card. Only otherwise is every card deselected.
					if(cardValue != firstValue && cardValue != firstValue + 1 && cardValue != firstValue - 1) {
						for (int i = 0; i < arrayCard.getSize(); i++) {
							arrayCard.getCardbyPos(i).setChoose(false);
						}
					}
				}
			}

			// The toggle runs after any clearing above. Example: a card that broke the sequence
			// was unchosen, gets cleared with the rest, then flips to chosen, so it becomes the
			// only chosen card.
			card.setChoose(!card.isChoose);

			if(xamStage != null && xamStage .tableArrCard!= null) {
				int cardId = -1;
				// With table cards present, choosing the first card auto-selects the positions
				// getArrIndexCardNhac returns for it against the table.
				if(xamStage.tableArrCard != null && xamStage.tableArrCard.length > 0 && chooseCount == 0) {
					if(arrayCard.getArrCardChoose() == null)
						return;

					if (arrayCard.getArrCardChoose().length == 1) {
						// cardId is the card's index in getArrCardAll. If the id occurs twice, the
						// last match wins.
						for (int i = 0; i < arrayCard.getArrCardAll().length; i++) {
							if(arrayCard.getArrCardAll()[i] == card.getId()) {
								cardId = i;
							}
						}
						if(cardId != -1) {
							// This overload takes the hand index, all hand ids and the table
							// cards, and returns hand positions. They are resolved with
							// getCardbyPos, and null results are skipped.
							int[] listNhac = DOietam.getArrIndexCardNhac(cardId, arrayCard.getArrCardAll(), xamStage.tableArrCard);
							if(listNhac != null) {
								for (int i = 0; i < listNhac.length; i++) {
									CardActor cardbyPos = arrayCard.getCardbyPos(listNhac[i]);
									if(cardbyPos != null)
										cardbyPos.setChoose(true);
								}
							}
						}
					}

				}
			}else {
				if(arrayCard.getArrCardChoose() == null)
					return;

				// With no table cards, choosing a second card auto-extends the selection.
				// Deselecting while two or more are chosen clears that card and every later
				// position.
				if (arrayCard.getArrCardChoose().length == 2 && card.isChoose) {
					// This overload works from the two chosen ids and all ids, without table
					// cards.
					int[] listNhac = DOietam.getArrIndexCardNhac(arrayCard.getArrCardChoose(), arrayCard.getArrCardAll());
					if(listNhac != null) {
						for (int i = 0; i < listNhac.length; i++) {
							CardActor cardbyPos = arrayCard.getCardbyPos(listNhac[i]);
							if(cardbyPos != null)
								cardbyPos.setChoose(true);
						}
					}
				} else if (arrayCard.getArrCardChoose().length >= 2 && !card.isChoose) {
					int cardId = -1;
					for (int i = 0; i < arrayCard.getArrCardAll().length; i++) {
						if(arrayCard.getArrCardAll()[i] == card.getId()) {
							cardId = i;
						}
					}
					if(cardId != -1) {
						// Example: with six cards and the deselected card at index 2, positions 2
						// to 5 are cleared and positions 0 and 1 stay chosen. This relies on
						// getCardbyPos positions following getArrCardAll order.
						for (int i = cardId; i < arrayCard.getArrCardAll().length; i++) {
							arrayCard.getCardbyPos(i).setChoose(false);
						}
					}
				}
			}


		}
	}
}
