/*
 * Handles taps on a card in the local player's hand and changes which cards are marked as chosen;
 * taps on another player's cards are ignored. The tap may first clear a selection the card does
 * not fit, then toggles the card. It may then select related cards that CardLogic returns, or
 * deselect cards from the tapped one onward.
 */
package ui;

import brasazo.viecbang.thangibnh.CardTableScreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import onjo.Bietdaam;
import onjo.CardLogic;
import onjo.GameManager;
import brasazo.CardActor;
import onjo.vutbay.BasePlayer;

import game.CardGroup;

public class CardClickListener extends ClickListener{

    private CardGroup arrayCard;
    private CardActor card;
    private CardTableScreen tlmnStage;
	BasePlayer player;

    public CardClickListener(BasePlayer player,CardTableScreen tlmnStage, CardGroup arrayCard, CardActor card) {
        this.arrayCard = arrayCard;
        this.card = card;
        this.tlmnStage = tlmnStage;
		this.player = player;
    }

    public void clicked(InputEvent event, float x, float y) {
		if(player.getName().equals(GameManager.gI().mainInfo.nick)){
			super.clicked(event, x, y);

			// Gơm Chọn Ghép đôi
			if (arrayCard == null) {
				return;
			}
			// count is the selection size before this tap, so later checks of count == 0 mean the
			// tap started a fresh selection.
			int count = 0;
			if (arrayCard.getArrCardChoose() != null) {
				count = arrayCard.getArrCardChoose().length;
			}
			if (count != 0) {
				if (card.isChoose == false) {
					int value = Bietdaam.getCardInfo(card.getId())[1];
					// All cards are cleared only if the new value matches neither the last nor the
					// first chosen value, and is not one away from either. Example: with values 5
					// and 6 chosen, tapping a 9 clears both and leaves the 9 alone, while tapping
					// a 7 just adds it.
					if (value != Bietdaam.getCardInfo(arrayCard.getArrCardChoose()[count - 1])[1]) {
						if (!(Bietdaam.getCardInfo(card.getId())[1] == Bietdaam
								.getCardInfo(arrayCard.getArrCardChoose()[count - 1])[1] + 1)
								&& !(Bietdaam.getCardInfo(card.getId())[1] == Bietdaam
										.getCardInfo(arrayCard.getArrCardChoose()[count - 1])[1] - 1)) {
							if (!(Bietdaam.getCardInfo(card.getId())[1] == Bietdaam.getCardInfo(arrayCard.getArrCardChoose()[0])[1])
									&& !(Bietdaam.getCardInfo(card.getId())[1] == Bietdaam.getCardInfo(arrayCard.getArrCardChoose()[0])[1] + 1)
									&& !(Bietdaam.getCardInfo(card.getId())[1] == Bietdaam.getCardInfo(arrayCard.getArrCardChoose()[0])[1] - 1)) {
								for (int i = 0; i < arrayCard.getSize(); i++) {
									arrayCard.getCardbyPos(i).setChoose(false);
								}
							}
						}
					}
				}
			}
			card.setChoose(!card.isChoose);
			// Gơm Chọn Ghép đôi

			// Đóng Nhạc
			if (tlmnStage != null && tlmnStage.tableArrCard != null) {
				// Bỏ nhạc và tóm chỉ còn 1 lá
				if (tlmnStage.tableArrCard.length > 0 && count == 0) {
					if (arrayCard.getArrCardChoose() == null) {
						return;
					}
					// check nhac
					if (arrayCard.getArrCardChoose().length == 1) {
						int id = -1;
						for (int i = 0; i < arrayCard.getArrayCardAllTrue().length; i++) {
							if (arrayCard.getArrayCardAllTrue()[i] == card.getId()) {
								id = i;
							}
						}
						if (id != -1) {
							int[] ints = CardLogic.getArrIndexCardNhac(id, arrayCard.getArrayCardAllTrue(),
									tlmnStage.tableArrCard);
							if (ints != null) {
								for (int i : ints) {
									CardActor temp = arrayCard.getCardbyPos(i);
									if (temp != null) {
										temp.setChoose(true);
									}
								}

							}
						}
						return;
					}

				}

			} else {
				// bốc nhạc
				if (arrayCard.getArrCardChoose() == null) {
					return;
				}
				// check nhac
				if (arrayCard.getArrCardChoose().length == 2 && card.isChoose == true) {
					int[] ints = CardLogic.getArrIndexCardNhac(arrayCard.getArrCardChoose(),
							arrayCard.getArrayCardAllTrue());
					if (ints != null) {
						for (int i : ints) {
							CardActor temp = arrayCard.getCardbyPos(i);
							if (temp != null) {
								temp.setChoose(true);
							}
						}

					}
					return;
				}

				// check tứ quý
				if (arrayCard.getArrCardChoose().length >= 2 && card.isChoose == false) {
					int id = -1;
					for (int i = 0; i < arrayCard.getArrayCardAllTrue().length; i++) {
						if (arrayCard.getArrayCardAllTrue()[i] == card.getId()) {
							id = i;
						}
					}
					if (id != -1) {
						// lá kế tiếp cùng giá trị thì giữ nguyên lựa chọn
						if (id < arrayCard.getArrayCardAllTrue().length - 1
								&& CardLogic.getValue(arrayCard.getArrayCardAllTrue()[id]) == CardLogic
										.getValue(arrayCard.getArrayCardAllTrue()[id + 1])) {
							return;
						}

						for (int i = id; i < arrayCard.getArrayCardAllTrue().length; i++) {
							arrayCard.getCardbyPos(i).setChoose(false);
						}
					}

				}

			}
		}
    }
}
