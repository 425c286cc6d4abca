/*
 * A card-table seat that lays out its hand by seat index pos, keeps dealt cards sorted, and
 * updates the remaining-card label and status texts. initPlayer and initCardHand configure the
 * CardGroup per seat. setCardHand and setCardHandInFinishGame feed card ids into that group; the
 * end-of-game path runs on the render thread and slides each card into place. setSobai and setRank
 * react to card counts and results through inherited labels and text actors.
 */
package brasazo.viecbang.thangibnh;

import brasazo.Lagalgm;
import casino.TableScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import onjo.GameManager;
import onjo.vutbay.BasePlayer;

import xoso.DiscardTableScreen;

import game.CardGroup;

public class Kimcuong extends BasePlayer {

    public Kimcuong(int id, TableScreen stage) {
        super(id, stage);
    }

    /**
     * Seat 0 gets a click listener on every card and hides the count label, which needs
     * casinoStage to be a DiscardTableScreen or the cast throws. Seats 1 and 2 share a layout left
     * of the avatar, and seat 3 sits to its right.
     */
    @Override
    protected void initPlayer() {
        super.initPlayer();
        switch (pos) {
            case 0: {
                cardHand.setTypeCard(1,1550,false);
                cardHand.setPosition(100,-100);
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    cardHand.getCardbyPos(i).addListener(new Lagalgm(this, (DiscardTableScreen) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                }
                lbl_SoBai.setVisible(false);
            }
            break;
            case 1: {
                cardHand.setTypeCard(2,460,true);
                cardHand.setPosition(-img_Avatar.getWidth() / 2f - 130, -100);
            }
            break;

            case 2: {
                cardHand.setTypeCard(2,460,true);
                cardHand.setPosition(-img_Avatar.getWidth() / 2f - 130, -100);
            }
            break;

            case 3: {
                cardHand.setTypeCard(1,460,true);
                cardHand.setPosition(img_Avatar.getWidth() / 2f, -100);
            }
            break;
            default:{

            }break;
        }

    }

    /**
     * The count label shows arrdata.length only for a partial hand drawn with is2Image. sort
     * reorders arrdata in place, so the caller's array changes too.
     */
    @Override
    public void setCardHand(int[] arrdata, boolean isFull, boolean is2Image, boolean isShowMau3) {
        if (isFull) {
            lbl_SoBai.setVisible(false);
        } else {
            if (!is2Image) {
                lbl_SoBai.setVisible(false);
            } else {
                lbl_SoBai.setVisible(true);
                lbl_SoBai.setText(arrdata.length + "");
            }
        }
        cardHand.setArrCard(sort(arrdata), isFull, is2Image, isShowMau3);
    }

    /**
     * An empty array leaves the hand untouched. Otherwise, on the render thread, the cards are
     * placed, each laid-out position is read, and every found card jumps to 0,0 and animates back
     * over 0.3 seconds. Existing actions are cleared first unless isBaoxam is set.
     */
    @Override
    public void setCardHandInFinishGame(int[] arrdata) {
        if(arrdata.length == 0){
            return;
        }
        final int[] cards = arrdata;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if(isSit()){
                    Vector2[] vector2s = new Vector2[cards.length];
                    if(!((DiscardTableScreen) casinoStage).isBaoxam){
                        for(int i =0 ;i <cardHand.getSizeArrayCard();i++){
                            cardHand.getCardbyPos(i).clearActions();
                        }
                    }
                    cardHand.setArrCard(cards,false,false,false);
                    lbl_SoBai.setVisible(false);
                    // Positions must be captured before cards move to the origin. An id missing
                    // from the hand records 0,0 and is skipped below.
                    for(int i =0 ;i < cards.length;i++){
                        if(cardHand.getCardbyID(cards[i])!=null)
                            vector2s[i] =new Vector2(cardHand.getCardbyID(cards[i]).getX(),cardHand.getCardbyID(cards[i]).getY());
                        else vector2s[i] =new Vector2(0,0);
                    }
                    for(int i =0 ;i < cards.length;i++){
                        try {
                            if(cardHand.getCardbyID(cards[i])!=null){
                                cardHand.getCardbyID(cards[i]).setPosition(0,0);
                                cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(vector2s[i].x, vector2s[i].y, 0.3f));
                            }
                        }catch (Exception e){
                            // If setting up the move throws, the card is put straight at its
                            // recorded position instead of staying at the origin.
                            if(cardHand.getCardbyID(cards[i])!=null){
                                cardHand.getCardbyID(cards[i]).setPosition(vector2s[i].x, vector2s[i].y);
                            }
                            e.printStackTrace();
                        }

                    }

                }
                if(pos == 3){
                    cardHand.toBack();
                }
            }
        });

    }

    /**
     * Seat 0 differs from the others only in the third and sixth CardGroup arguments.
     */
    @Override
    protected void initCardHand() {
        if (pos == 0) {
            cardHand = new CardGroup(1, 550, false, 10, false, true,casinoStage.screen.game);
        }
        else cardHand = new CardGroup(1, 550, true, 10, false, false,casinoStage.screen.game);
    }

    /**
     * Every branch posts a runnable that hides the label, sets its text to the count (blank for
     * zero) and hides txtAction. Zero also empties the hand at once on the calling thread. For a
     * count of 1, a second runnable calls onShowBaoSam; posted runnables run in order, so this
     * comes after the hide.
     */
    @Override
    public void setSobai(final int sobai) {
        if (sobai == 0) {
            cardHand.removeAllCard();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lbl_SoBai.setText("");
                    lbl_SoBai.setVisible(false);
                    txtAction.onHide();
                }
            });
        } else {
            if (sobai > 1) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_SoBai.setText(sobai + "");
                        lbl_SoBai.setVisible(false);
                        txtAction.onHide();
                    }
                });
            } else {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_SoBai.setText(sobai + "");
                        lbl_SoBai.setVisible(false);
                        txtAction.onHide();
                    }
                });
            }
        }
        if (sobai == 1) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    txtAction.onShowBaoSam();
                }
            });
        }
    }

    /**
     * Only a 10-card hand takes this path: seat 0 plays win audio and all cards get
     * setAllMo(false). If rank is 1 and tableArrCard1 is empty, txtWin is hidden and
     * txtThangDacBiet shown. Other sizes use the base behaviour.
     */
    @Override
    public void setRank(int rank) {
        if (cardHand.getSize() == 10) {
            if (rank == 1 && casinoStage.tableArrCard1.getSize() == 0) {
                if(pos == 0){
                    GameManager.gI().startWinAudio();
                }
                cardHand.setAllMo(false);
                txtWin.onHide();
                txtThangDacBiet.onShow(1);
            } else {
                if(pos == 0){
                    GameManager.gI().startWinAudio();
                }
                cardHand.setAllMo(false);
            }
        } else {
            super.setRank(rank);
        }
    }

    /**
     * Splits a card number into {cardNumber / 13, cardNumber % 13}; for example, 27 gives {2, 1}.
     */
    public static int[] getCardInfo(int cardNumber)
    {
        return new int[]{cardNumber / 13, cardNumber % 13};
    }

    /**
     * Selection sort in place that returns the same array. It orders by remainder (index 1) and
     * breaks ties by quotient (index 0), because && binds tighter than ||. For example, 14 ({1,1})
     * comes before 2 ({0,2}), and 0 comes before 13.
     */
    public static int[] sort(int[] arr)
    {
        int n = arr.length;
        for (int i = 0; i < n - 1; i++) {
            int min_idx = i;
            for (int j = i + 1; j < n; j++)
                if ((getCardInfo(arr[j])[1] < getCardInfo(arr[min_idx])[1]) || (getCardInfo(arr[j])[0] < getCardInfo(arr[min_idx])[0]) && (getCardInfo(arr[j])[1] == getCardInfo(arr[min_idx])[1]))
                    min_idx = j;

            // Swap the found minimum element with the first
            // element
            int temp = arr[i];
            arr[i] = arr[min_idx];
            arr[min_idx] = temp;
        }
        return arr;
    }
}
