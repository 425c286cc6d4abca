/*
 * Lays out one seat's card hand by seat position and stores that position as both the start and
 * end card coordinates. Seat 0 gets clickable cards through CardClickListener, which requires the
 * stage to be a TwoPlayerTable, and its card-count label is hidden. Seat 1 sits left of the
 * avatar.
 */
package onjo;

import casino.TableScreen;
import xoso.xosothuong.mycalendar.SortedPlayer;

import ui.CardClickListener;
import brasazo.GameStage;

import xoso.TwoPlayerTable;
import onjo.vutbay.BasePlayer;

public class PlayerSeat extends SortedPlayer {

    public PlayerSeat(int p, TableScreen stage) {
        super(p, stage);
    }

    @Override
    protected void initPlayer() {
        switch (pos) {
            case 0:
                cardHand.setTypeCard(1, 1550, false);
                cardHand.setPosition(100, -150 + 50);
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    cardHand.getCardbyPos(i).addListener(new CardClickListener(this, (TwoPlayerTable) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                }
                lbl_SoBai.setVisible(false);
                break;
            case 1:
                cardHand.setTypeCard(2, 500, true);
                cardHand.setPosition(-img_Avatar.getWidth() / 2 - 100 - 30, -100);
                break;
            default:
                break;
        }
        // Runs after the switch, so seats other than 0 and 1 still get begin and end coordinates
        // from the unchanged hand position.
        x_card_end = x_card_begin = cardHand.getX();
        y_card_end = y_card_begin = cardHand.getY();
    }
}
