/*
 * A card-table seat that keeps its hand sorted and laid out according to its seat index.
 * initPlayer places the hand, adds click listeners for seat 0 and records the hand's spot.
 * setCardHand sorts the incoming ids before handing them to cardHand, and setRank treats 13-card
 * hands specially. setCardHandInFinishGame replays the final cards sliding into place on the
 * render thread, and resetData puts the hand back at the recorded spot.
 */
package xoso.xosothuong.mycalendar;

import ui.CardClickListener;
import casino.TableScreen;
import brasazo.viecbang.thangibnh.CardTableScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import onjo.GameManager;
import onjo.vutbay.BasePlayer;

public class SortedPlayer extends BasePlayer {

    public SortedPlayer(int pos, TableScreen casinoStage) {
        super(pos, casinoStage);
    }

    /**
     * The hand's position at the end of initPlayer, restored by resetData.
     */
    protected float x_card_begin;
    protected float y_card_begin;

    protected float x_card_end;
    protected float y_card_end;

    @Override
    protected void initPlayer() {
        super.initPlayer();

        switch (pos) {
            case 0:
                cardHand.setTypeCard(1, 1550, false);

                cardHand.setPosition(100, -100);

                // Only seat 0 gets listeners, and only on cards that exist at this moment;
                // casinoStage must be a CardTableScreen or the cast throws.
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    cardHand.getCardbyPos(i).addListener(new CardClickListener(this, ((CardTableScreen) casinoStage), cardHand, cardHand.getCardbyPos(i)));
                }

                lbl_SoBai.setVisible(false);
                break;
            case 1:
                cardHand.setTypeCard(2, 460, true);

                cardHand.setPosition(-img_Avatar.getWidth() / 2 - 150, -100);

                break;
            case 2:
                cardHand.setTypeCard(2, 460, true);

                cardHand.setPosition(-img_Avatar.getWidth() / 2 - 150, -100);

                break;
            case 3:
                cardHand.setTypeCard(1, 460, true);

                cardHand.setPosition(img_Avatar.getWidth() / 2, -100);

                break;
        }

        x_card_begin = cardHand.getX();
        y_card_begin = cardHand.getY();
        x_card_end = x_card_begin;
        y_card_end = y_card_begin;

    }

    /**
     * Sắp xếp bài tăng dần
     */
    public static int[] sort(int[] array) {
        int n = array.length;
        // Selection sort in place, ordering by id % 13 and breaking ties by id / 13. Example [14,
        // 1, 13]: 13 has low part 0 and goes first; 1 and 14 both have low part 1, and 1 has the
        // smaller high part, giving [13, 1, 14]. The same array is returned.
        for (int i = 0; i < n - 1; i++) {
            int cheminum = i;

            for (int j = i + 1; j < n; j++) {
                if (getCardInfo(array[j])[1] < getCardInfo(array[cheminum])[1]) {
                    cheminum = j;
                } else if (getCardInfo(array[j])[0] < getCardInfo(array[cheminum])[0] && getCardInfo(array[j])[1] == getCardInfo(array[cheminum])[1]) {
                    cheminum = j;
                }
            }

            int smallerNumber = array[cheminum];
            array[cheminum] = array[i];
            array[i] = smallerNumber;
        }

        return array;
    }

    /**
     * Splits an id into {id / 13, id % 13}; for example, 27 gives {2, 1}.
     */
    public static int[] getCardInfo(int index) {
        int[] info = new int[2];
        info[0] = index / 13;
        info[1] = index % 13;

        return info;
    }

    @Override
    public void setCardHand(int[] arr, boolean health, boolean aniChia, boolean sfx) {
        // Sorts the caller's array in place, so the caller also sees the ordered ids.
        sort(arr);

        // The count label shows arr.length only when health is false and aniChia is true.
        if (health) {
            lbl_SoBai.setVisible(false);
        } else {
            if (!aniChia) {
                lbl_SoBai.setVisible(false);
            } else {
                lbl_SoBai.setVisible(true);
                lbl_SoBai.setText(arr.length + "");
            }
        }

        cardHand.setArrCard(arr, health, aniChia, sfx);
    }

    @Override
    public void setRank(int type) {
        //thằng full binh
        if (cardHand.getSize() == 13) {
            //i win
            if (type == 1) {
                // Win and loss audio play only for seat 0.
                if (pos == 0) {
                    GameManager.gI().startWinAudio();
                }

                // For a 13-card hand, type 1 calls setAllMo(false) and shows txtThangDacBiet with
                // 1; any other type calls setAllMo(true) and shows it with 3.
                cardHand.setAllMo(false);

                txtWin.onHide();

                txtThangDacBiet.onShow(1);
            } else {
                cardHand.setAllMo(true);

                if (pos == 0) {
                    GameManager.gI().startLostAudio();
                }

                txtWin.onHide();
                txtThangDacBiet.onShow(3);
            }
        } else {
            super.setRank(type);
        }
    }

    @Override
    public void resetData() {
        super.resetData();

        cardHand.setPosition(x_card_begin, y_card_begin);
    }

    @Override
    public void setCardHandInFinishGame(int[] cards) {

        // An empty result leaves the current hand and position untouched.
        if (cards.length == 0) {
            return;
        }

        // initPlayer sets the end point equal to the begin point, so both branches reach the same
        // spot unless the protected end fields are changed.
        if (cards.length > 2) {
            cardHand.setPosition(x_card_end, y_card_end);
        } else {
            cardHand.setPosition(x_card_begin, y_card_begin);
        }

        // Deferred to the render thread's next frame; if the seat is empty by then, nothing
        // happens.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (isSit()) {
                    Vector2[] vectors = new Vector2[cards.length];
                    // Clears pending actions on the old cards so earlier moves don't override the
                    // new layout.
                    for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                        cardHand.getCardbyPos(i).clearActions();
                    }
                    cardHand.setArrCard(cards, false, false, false);

                    lbl_SoBai.setVisible(false);

                    // Records where the layout placed each card; ids not found in the hand get (0,
                    // 0) and are skipped below.
                    for (int i = 0; i < cards.length; i++) {
                        if (cardHand.getCardbyID(cards[i]) != null) {
                            vectors[i] = new Vector2(cardHand.getCardbyID(cards[i]).getX(), cardHand.getCardbyID(cards[i]).getY());
                        } else {
                            vectors[i] = new Vector2(0, 0);
                        }
                    }

                    // Each found card jumps to (0, 0) and moves back to its laid-out spot over 0.3
                    // s, so it appears to slide in from the hand's origin.
                    for (int i = 0; i < cards.length; i++) {
                        try {
                            if (cardHand.getCardbyID(cards[i]) != null) {
                                cardHand.getCardbyID(cards[i]).setPosition(0, 0);

                                cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(vectors[i].x, vectors[i].y, 0.3f));
                            }
                        } catch (Exception e) {
                            // If this fails, the card is placed at its target at once, without
                            // animation.
                            if (cardHand.getCardbyID(cards[i]) != null) {
                                cardHand.getCardbyID(cards[i]).setPosition(vectors[i].x, vectors[i].y);
                            }

                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
