/*
 * Toggles a card's selected state when the local player clicks it on a Phom table. Unless the
 * table's isHaphom flag is set, every other chosen card in the group is cleared first, so only one
 * card stays chosen.
 */
package onjo;

import brasazo.CardActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import onjo.vutbay.BasePlayer;

import xoso.PhomTable;

import game.CardGroup;

public class CardClickListener extends ClickListener {
    private CardActor card;
    private PhomTable phomStage;
    private CardGroup arrayCard;
    BasePlayer player;


    public CardClickListener(BasePlayer user, PhomTable phomStage, CardGroup arrayCard,
                   CardActor card) {
        this.arrayCard = arrayCard;
        this.card = card;
        this.phomStage = phomStage;
        this.player = user;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clicks on cards of a player whose name is not the logged-in nick are ignored.
        if (!player.getName().equals(GameManager.gI().mainInfo.nick)) {
            return;
        }

        super.clicked(event, x, y);
        // The old state is read before the loop, which can also clear this card, so clicking a
        // chosen card deselects it.
        boolean wasSelected = card.isChoose;
        // Chọn nhiều bài nếu đã hạ
        if (!phomStage.isHaphom) {
            for (int i = 0; i < arrayCard.getSize(); i++) {
                if (arrayCard.getCardbyPos(i).isChoose) {
                    arrayCard.getCardbyPos(i).setChoose(false);
                }
            }

        }

        card.setChoose(!wasSelected);
    }

}
