/*
 * A pool of 52 card actors spread over the whole screen lays out the cards played to the table
 * centre. fireCard acts on one action code per call. RESET hides every card and empties the pool,
 * and DANH and INFORME each take the next unused slots for a new row. UP moves the row anchor back
 * to its start, and SHOW_CARD reveals the latest row. The calls share index (the last used slot),
 * cardFires (the latest row) and pre_x/pre_y (the latest row position).
 */
package game.table.widget;

import brasazo.CardActor;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import onjo.MainGame;

public class CardFireGroup extends Group {
    private CardActor[] arrCards;

    public CardFireGroup() {
        setSize(MainGame._WIDTH_v, MainGame._HEIGHT_v);
        setTouchable(Touchable.disabled);
        // The pool is fixed at 52, so rows that together pass slot 51 raise an index error, which
        // the catch in fireCard prints.
        arrCards = new CardActor[52];
        for (int i = 0; i < arrCards.length; i++) {
            CardActor cardActor = new CardActor(1.25f);
            cardActor.isXepMB = false;
            arrCards[i] = cardActor;
            addActor(arrCards[i]);
            cardActor.setVisible(false);
        }
        // The row anchor starts horizontally centred and one card height above the vertical
        // centre.
        pre_x = getWidth() / 2 - arrCards[0].getWidth() / 2;
        pre_y = getHeight() / 2 + arrCards[0].getHeight();
    }

    /**
     * Sets the id of every slot to 52, the same id that reset and UP give to cards.
     */
    public void upCard() {
        for (int i = 0; i < arrCards.length; i++) {
            arrCards[i].setId(52);
        }
    }

    public float pre_x;

    public float pre_y;

    public synchronized void fireCard(int[] id_cards, int i) {
        try {

            // RESET runs first and leaves index at -1, so the loop below then does nothing.
            if (i == RESET) {
                reset();
            }
            // Every call marks all used slots with setMo(true) before its action runs, so earlier
            // rows keep that mark while a new row is set back to false.
            if (index >= 0) {
                for (int k = 0; k <= index; k++) {
                    arrCards[k].setMo(true);
                }

            }
            // UP resets the anchor and the ids of used slots but keeps index, so later rows still
            // take fresh slots.
            if (i == UP) {
                pre_x = getWidth() / 2 - arrCards[0].getWidth() / 2;
                pre_y = getHeight() / 2 + arrCards[0].getHeight();
                for (int k = 0; k <= index; k++) {
                    arrCards[k].setId(52);
                }
            }

            if (i == DANH) {
                if (id_cards == null)
                    return;

                // The row is centred on the screen with a random shift of up to 25; for example, 5
                // cards use 44 spacing and start 110 left of centre.
                float space_x = id_cards.length > 4 ? 44 : 63;
                cardFires = new CardActor[id_cards.length];
                // Despite its name this is a y value: each row drops 75 to 100 below the previous
                // one. When it falls under a third of the height, for example 240 on a 720 high
                // group, it wraps back to the starting height.
                float x_down = pre_y - MathUtils.random(75, 100);
                float x_pre_LastCard = getWidth() / 2 - arrCards[0].getWidth() / 2 + MathUtils.random(-25, 25) - space_x * (id_cards.length) / 2;
                if (x_down < getHeight() / 3)
                    x_down = getHeight() / 2 + arrCards[0].getHeight();

                for (int k = 0; k < id_cards.length; k++) {
                    // DANH does not make these cards visible; a following SHOW_CARD call does.
                    arrCards[index + 1 + k].setMo(false);
                    arrCards[index + 1 + k].setId(id_cards[k]);
                    arrCards[index + 1 + k].toFront();
                    arrCards[index + 1 + k].setPosition(x_pre_LastCard + k * space_x, x_down + MathUtils.random(-6, 6));
                    cardFires[k] = arrCards[index + 1 + k];

                }
                index = index + id_cards.length;
                pre_x = x_pre_LastCard;
                pre_y = x_down;
            }
            // Needs a prior DANH or INFORME, since cardFires is null after reset and the loop
            // would throw.
            if (i == SHOW_CARD) {
                for (int k = 0; k < cardFires.length; k++) {

                    cardFires[k].setVisible(true);
                    cardFires[k].setMo(false);
                }
            }
            // Same layout as DANH, except the anchor is reset first so the row always starts at
            // the top height, and the cards are shown at once.
            if (i == INFORME) {
                pre_x = getWidth() / 2 - arrCards[0].getWidth() / 2;
                pre_y = getHeight() / 2 + arrCards[0].getHeight();
                float space_x = id_cards.length > 4 ? 44 : 63;
                cardFires = new CardActor[id_cards.length];
                float x_down = pre_y - MathUtils.random(75, 100);
                float x_pre_LastCard = getWidth() / 2 - arrCards[0].getWidth() / 2 + MathUtils.random(-25, 25) - space_x * (id_cards.length) / 2;
                if (x_down < getHeight() / 3)
                    x_down = getHeight() / 2 + arrCards[0].getHeight();
                for (int k = 0; k < id_cards.length; k++) {
                    arrCards[index + 1 + k].setMo(false);
                    arrCards[index + 1 + k].setId(id_cards[k]);
                    arrCards[index + 1 + k].setVisible(true);
                    arrCards[index + 1 + k].toFront();
                    arrCards[index + 1 + k].setPosition(x_pre_LastCard + k * space_x, x_down + MathUtils.random(-6, 6));
                    cardFires[k] = arrCards[index + 1 + k];

                }
                index = index + id_cards.length;
                pre_x = x_pre_LastCard;
                pre_y = x_down;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Last used slot in arrCards: -1 after reset and 0 by default before the first reset.
     */
    public int index;
    /**
     * The cards of the latest DANH or INFORME row, which SHOW_CARD reveals.
     */
    public CardActor[] cardFires;

    private void reset() {
        for (int i = 0; i < arrCards.length; i++) {
            arrCards[i].setId(52);
            arrCards[i].setMo(false);
            arrCards[i].setVisible(false);
        }
        index = -1;
        cardFires = null;
    }

    // Actions accepted by fireCard
    public final static int DANH = 0;
    public final static int UP = 1;
    public final static int RESET = 2;
    public final static int SHOW_CARD = 3;
    public final static int INFORME = 4;
}
