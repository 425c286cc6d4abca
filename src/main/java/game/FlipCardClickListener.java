/*
 * Handles a tap that flips a card for the local player in a three-card hand. It hides the tapped
 * card and grows its counterpart into view. Once all three positions of the first CardGroup are
 * hidden, it shows the score of the second CardGroup and sends a flip request.
 */
package game;
import onjo.GameManager;
import onjo.RequestSender;

import brasazo.CardActor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import evrirel.LiengTable;
import onjo.BaCayPlayerSeat;

public class FlipCardClickListener extends ClickListener {
    BaCayPlayerSeat player;
    private CardActor card;
    private CardGroup arrayCard;
    private CardGroup arrayCard2;
    private CardActor card2;


    public FlipCardClickListener(CardGroup arrayCard, CardActor card, CardGroup arrayCard2, CardActor card2, BaCayPlayerSeat player) {
        this.arrayCard = arrayCard;
        this.arrayCard2 = arrayCard2;
        this.card = card;
        this.card2 = card2;
        this.player = player;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Only the seat whose name matches the local nick, and only while that player is playing,
        // reacts to taps.
        boolean check = player.getName().equals(GameManager.gI().mainInfo.nick) && player.isPlaying();
        if (check) {
            super.clicked(event, x, y);
            player.hand.setVisible(false);
            card.setVisible(false);
            card2.setScale(0.1f);
            card2.addAction(Actions.sequence(
                    Actions.scaleTo(1f, 1f, 0.2f)
            ));
            int temp = 0;
            for (int i = 0; i < 3; i++) {
                if (arrayCard.getCardbyPos(i).isVisible() == false) {
                    temp++;
                }
            }
            // Three hidden cards means the whole hand is revealed, so the score and
            // RequestSender.onFlip3Cay follow only then.
            if (temp == 3) {
                player.groupDiem.setText(getScoreFinal(arrayCard2.getArrCardAll()));
                RequestSender.onFlip3Cay();
            }
        }
    }

    public String getScoreFinal(int[] card) {
        if (card == null)
            return "";
        if (LiengTable.isSap(card)) {
            return "Sáp";
        }
        // Cards above 10 count as 0; a total ending in 0 is shown as 10
        int diem = 0;
        // Example: ids 0, 8 and 11 give values 1, 9 and 12; the 12 counts as 0, so the total of 10
        // ends in 0 and the result is 10.
        for (int i = 0; i < card.length; i++) {
            diem += getValue(card[i]) > 10 ? 0 : getValue(card[i]);
        }
        diem = diem % 10;
        if (diem == 0) {
            diem = 10;
        }
        return diem + "";
    }

    public int getValue(int cardId) {
        // Maps each id to 1..13 by its remainder mod 13, so ids 0 and 13 both give 1.
        return cardId % 13 + 1;
    }

}
