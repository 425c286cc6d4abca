/*
 * Lays out and animates one seat of a Phom card table: the hand, up to three eaten cards with
 * their melds, and a red score badge. It builds on the base player class. initCardHand and
 * initPlayer set up groups and positions per seat index (0 to 3), and initPlayer saves the resting
 * positions that resetData later restores. The card_win slots, filled by onEatCard and read back
 * through getEatCard, are shared by the meld layout, hand sorting and card animations, which all
 * mark eaten cards from them. addToCard flies each new card in from the screen centre.
 */
package brasazo.viecbang.thangibnh;

import brasazo.CardActor;
import casino.TableScreen;
import brasazo.Tintunong;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import onjo.MainGame;
import onjo.Bietdaam;
import onjo.Assets;
import onjo.CardClickListener;
import onjo.GameManager;
import onjo.vutbay.BasePlayer;

import xoso.PhomTable;

import game.CardGroup;

public class Lucnay extends BasePlayer {

    public GroupDiemPhom groupDiem;
    public Vector2[] posCardPhomha;
    public Vector2 posCardhand, posCardfinish;
    public Vector2[] posPhomEat;

    public Lucnay(int posi, TableScreen casinoStage) {
        super(posi, casinoStage);
        // The badge is created with text "9", which also makes it visible, and is then hidden
        // right away, so a new seat never shows it.
        groupDiem = new GroupDiemPhom(posi);
        groupDiem.setText("9");
        groupDiem.onHide();
        addActor(groupDiem);
    }

    @Override
    protected void initCardHand() {
        // Seat 0 gets a hand group built with different arguments from the other seats.
        if (pos == 0) {
            cardHand = new CardGroup(1, 550, false, 13, false, true, casinoStage.screen.game);
        } else {
            cardHand = new CardGroup(2, MainGame._WIDTH_v / 3 - 50, true, 13, false, false, casinoStage.screen.game);
        }
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        posCardPhomha = new Vector2[3];
        posPhomEat = new Vector2[3];
        posCardhand = new Vector2();
        posCardfinish = new Vector2();

        for (int i = 0; i < 3; i++) {
            posCardPhomha[i] = new Vector2();
            posPhomEat[i] = new Vector2();
        }

        // The card-count label starts hidden.
        lbl_SoBai.setVisible(false);
        cardPhom = new CardGroup[3];
        // Three eaten-card slots, where -1 marks an empty slot; onEatCard fills the first -1, and
        // getEatCard skips the -1 entries.
        card_win = new int[3];
        for (int i = 0; i < card_win.length; i++) {
            card_win[i] = -1;
        }
        for (int i = 0; i < 3; i++) {
            cardPhom[i] = new CardGroup(0, 250, true, 9, false, false, casinoStage.screen.game);
            // Each meld row sits lower by one step per index; for seats 0 to 3 the switch below
            // replaces this position with posPhomEat.
            cardPhom[i].setPosition(-img_Avatar.getWidth() / 2, CardActor._H() * 2f / 5f - 20 - i * (CardActor._H() * 2f / 5f - 10));
            addActor(cardPhom[i]);
        }

        switch (pos) {
            case 0:
                cardHand.setTypeCard(0, 1400, false);
                cardHand.setPosition(cardHand.getMaxW() / 2 + 60, -200);
                for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                    // Only seat 0 gets click listeners, one per card present in the hand at this
                    // point.
                    cardHand.getCardbyPos(i).addListener(new CardClickListener(this, (PhomTable) casinoStage, cardHand, cardHand.getCardbyPos(i)));
                }
                for (int i = 0; i < 3; i++) {
                    cardPhom[i].setTypeCard(1, 250, true);
                    // Seats 0 and 3 put meld rows left of the avatar, and seats 1 and 2 put them
                    // right of it; in every case the rows step down 120 units each (y = 20, -100,
                    // -220).
                    posPhomEat[i].x = -img_Avatar.getWidth() / 2 - 120;
                    posPhomEat[i].y = 20 - i * 120;
                    cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
                }
                break;
            case 1:
                for (int i = 0; i < 3; i++) {
                    cardPhom[i].setTypeCard(2, 250, true);
                    posPhomEat[i].x = img_Avatar.getWidth() / 2 - 10;
                    posPhomEat[i].y = 20 - i * 120;
                    cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
                }
                cardHand.setTypeCard(2, 400, true);
                cardHand.setPosition(-img_Avatar.getWidth() / 2 - 170, 0);

                break;
            case 2:
                cardHand.setTypeCard(2, 400, true);
                cardHand.setPosition(-img_Avatar.getWidth() / 2 - 170, -60);
                for (int i = 0; i < 3; i++) {
                    cardPhom[i].setTypeCard(2, 250, true);
                    posPhomEat[i].x = img_Avatar.getWidth() / 2 - 10;
                    posPhomEat[i].y = 20 - i * 120;
                    cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
                }
                break;
            case 3:
                cardHand.setTypeCard(1, 400, true);
                cardHand.setPosition(img_Avatar.getWidth() / 2, 0);
                for (int i = 0; i < 3; i++) {
                    cardPhom[i].setTypeCard(1, 250, true);
                    posPhomEat[i].x = -img_Avatar.getWidth() / 2 - 120;
                    posPhomEat[i].y = 20 - i * 120;
                    cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
                }
                break;
        }


        for (int i = 0; i < cardPhom.length; i++) {
            cardPhom[i].setScale(0.8f);
        }
        // The hand position is saved here, after the switch has placed it; resetData moves the
        // hand back to posCardhand.
        posCardhand.x = cardHand.getX();
        posCardhand.y = cardHand.getY();
        posCardfinish.x = cardHand.getX();
        posCardfinish.y = cardHand.getY();

        for (int i = 0; i < cardPhom.length; i++) {
            // posCardPhomha copies the final meld positions, which setCardPhom uses when it lays
            // out the revealed melds.
            posCardPhomha[i].x = cardPhom[i].getX();
            posCardPhomha[i].y = cardPhom[i].getY();
        }

    }

    @Override
    public void addToCardHand(int id_Card, boolean isEffect) {
        super.addToCardHand(id_Card, isEffect);
        // The card counts as "my card" only when this seat's name matches the local player's nick.
        if (getName().equals(GameManager.gI().mainInfo.nick))
            addToCard(cardHand, id_Card, true, isEffect, true);
        else
            addToCard(cardHand, id_Card, true, isEffect, false);
    }

    @Override
    public void resetData() {
        super.resetData();
        // Clears and repositions all three meld rows, then empties card_win and allCardPhom, so
        // getEatCard returns an empty array and getAllCardPhom returns {}.
        for (int i = 0; i < 3; i++) {
            cardPhom[i].setAllMo(false);
            cardPhom[i].removeAllCard();
            cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
        }
        cardHand.setPosition(posCardhand.x, posCardhand.y);
        for (int i = 0; i < card_win.length; i++) {
            card_win[i] = -1;
        }
        allCardPhom = null;
        groupDiem.onHide();
    }

    @Override
    public void resetData(float delaytime) {
        super.resetData(delaytime);
        groupDiem.onHide();
    }

    @Override
    public void onEatCard(int id) {
        super.onEatCard(id);
        // The i-th eaten card always goes into meld row i. Example: with card_win {12, -1, -1},
        // eating 30 fills slot 1 and row 1. When all three slots are full, only the super call
        // takes effect.
        for (int i = 0; i < card_win.length; i++) {
            if (card_win[i] != -1) continue;
            card_win[i] = id;
            // Seat 0 passes addInfo false, so the card is just shown with no fly-in animation or
            // sound.
            if (pos != 0)
                addToCard(cardPhom[i], id, true, false, false);
            else
                addToCard(cardPhom[i], id, false, false, false);
            cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
            break;
        }

    }

    @Override
    public int[] getEatCard() {

        // Two passes: the first counts the filled slots to size the array, and the second copies
        // them in order. Example: {12, -1, 30} gives {12, 30}. The result is never null, only
        // empty.
        int count = 0;
        for (int i = 0; i < card_win.length; i++) {
            if (card_win[i] != -1) {
                count++;
            }
        }

        int[] result = new int[count];
        int n = 0;
        for (int i = 0; i < card_win.length; i++) {
            if (card_win[i] != -1) {
                result[n] = card_win[i];
                n++;
            }
        }
        return result;
    }


    @Override
    public void setCardPhom(int[] arrC) {
        try {
            super.setCardPhom(arrC);
            allCardPhom = arrC;
            // The card list is split into meld groups, and group i is drawn in row i.
            int[][] _allCartT = Bietdaam.getPhom3(arrC, null);
            for (int i = 0; i < _allCartT.length; i++) {
                int de = _allCartT[i].length;
            }
            // All three rows are emptied first, so rows left over from an earlier layout do not
            // stay on screen.
            for (int i = 0; i < 3; i++) {
                cardPhom[i].removeAllCard();
            }
            for (int i = 0; i < _allCartT.length; i++) {
                cardPhom[i].setAllMo(false);
                cardPhom[i].setArrCard(_allCartT[i]);
                cardPhom[i].setPosition(posCardPhomha[i].x, posCardPhomha[i].y);
                // Every eaten card is passed to each row one at a time. Any exception is printed,
                // and rows not yet reached stay empty.
                if (getEatCard() != null)
                    for (int j = 0; j < getEatCard().length; j++) {
                        cardPhom[i].setCardMo(new int[]{getEatCard()[j]});
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void addCardPhom(int[] allCard) {
        super.addCardPhom(allCard);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public int[] getAllCardPhom() {
        // Returns an empty array before any melds are set, or after resetData.
        if (allCardPhom == null)
            return new int[]{};
        return allCardPhom;
    }

    @Override
    public void addToCard(CardGroup arrC_, int c_id, boolean addInfo,
                          boolean isEffect_, final boolean isMyCard) {

        try {
            // Errors while adding are ignored, and the lookup below still runs.
            arrC_.addCard(c_id);
        } catch (Exception e) {
        }

        if (addInfo) {
            GameManager.gI().startchiabaiAudio();
            CardActor card = arrC_.getCardbyID(c_id);
            // If the id is not found, the last card in the group is used; if that lookup fails
            // too, the card at position 1 is used.
            if (card == null)
                try {
                    card = arrC_.getCardbyPos(arrC_.getSize() - 1);
                } catch (Exception e) {
                    card = arrC_.getCardbyPos(1);
                    e.printStackTrace();
                }
            card.setVisible(true);
            card.clearActions();
            // Stores the slot position that the card animates back to.
            float x = card.getX();
            float y = card.getY();
            // start the card from the screen centre and slide it into its slot
            card.setPosition(MainGame._WIDTH_v / 2 - card.getWidth() / 2 -
                            arrC_.getParent().getX(),
                    MainGame._HEIGHT_v / 2 - card.getHeight() / 2 -
                            arrC_.getParent().getY());
            card.addAction(Actions.sequence(
                    Actions.moveTo(x, y, Tintunong.speedCard),
                    Actions.run(new Runnable() {

                        @Override
                        public void run() {
                            // After the slide, the group re-adds all its cards with the eaten
                            // cards marked.
                            arrC_.reAddAllCard(getEatCard());
                        }
                    })));
        } else
            arrC_.getCardbyID(c_id).setVisible(true);
    }

    /**
     * Animates a re-sort of the hand. Each card's old position is recorded, the hand is laid out
     * again in arrCard order, and each new position is recorded. Every card is then moved back to
     * its old spot and slides to its new one.
     */
    public void processXepBai(int[] arrCard) {
        Vector2[] vtold = new Vector2[arrCard.length];
        Vector2[] vtNew = new Vector2[arrCard.length];
        for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
            // Running actions are cleared so an earlier slide does not fight with the new one.
            cardHand.getCardbyPos(i).clearActions();
        }
        for (int i = 0; i < arrCard.length; i++) {
            if (cardHand.getCardbyID(arrCard[i]) != null) {
                vtold[i] = new Vector2(cardHand.getCardbyID(arrCard[i]).getX(),
                        cardHand.getCardbyID(arrCard[i]).getY());
            } else
                vtold[i] = new Vector2(0, 0);
        }
        if (pos == 0) {
            // Only seat 0 passes the eaten cards into the layout.
            cardHand.setArrCard(arrCard, getEatCard(), false, false, false);
        } else {
            cardHand.setArrCard(arrCard, false, false, false);
        }
        for (int i = 0; i < arrCard.length; i++) {
            if (cardHand.getCardbyID(arrCard[i]) != null) {
                vtNew[i] = new Vector2(cardHand.getCardbyID(arrCard[i]).getX(),
                        cardHand.getCardbyID(arrCard[i]).getY());
            } else
                vtNew[i] = new Vector2(0, 0);
        }


        for (int i = 0; i < arrCard.length; i++) {
            if (cardHand.getCardbyID(arrCard[i]) != null) {
                cardHand.getCardbyID(arrCard[i]).setPosition(vtold[i].x,
                        vtold[i].y);

                cardHand.getCardbyID(arrCard[i]).addAction(
                        Actions.moveTo(vtNew[i].x, vtNew[i].y,
                                Tintunong.speedCard));
            }
        }
        // Eaten cards are marked again once the new layout is in place.
        cardHand.setCardMo(getEatCard());
    }

    @Override
    public void setCardHandInFinishGame(int[] arrIDCard) {
        // Runs only for a seated player; it shows the final hand with every card sliding out from
        // the group origin over 0.3 seconds.
        if (isSit) {
            Vector2[] arr = new Vector2[arrIDCard.length];
            for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                cardHand.getCardbyPos(i).clearActions();
            }
            cardHand.setArrCard(arrIDCard, false, false, false);
            lbl_SoBai.setVisible(false);
            for (int i = 0; i < arrIDCard.length; i++) {
                if (cardHand.getCardbyID(arrIDCard[i]) != null) {
                    arr[i] = new Vector2(cardHand.getCardbyID(arrIDCard[i]).getX(),
                            cardHand.getCardbyID(arrIDCard[i]).getY());
                } else
                    arr[i] = new Vector2(0, 0);
            }
            for (int i = 0; i < arrIDCard.length; i++) {
                try {
                    if (cardHand.getCardbyID(arrIDCard[i]) != null) {
                        // If starting the slide throws, the card is placed straight at its final
                        // position.
                        cardHand.getCardbyID(arrIDCard[i]).setPosition(0, 0);
                        cardHand.getCardbyID(arrIDCard[i]).addAction(Actions.moveTo(arr[i].x,
                                arr[i].y, 0.3f));
                    }
                } catch (Exception e) {
                    if (cardHand.getCardbyID(arrIDCard[i]) != null) {
                        cardHand.getCardbyID(arrIDCard[i]).setPosition(arr[i].x,
                                arr[i].y);
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setRank(int _rank) {
        super.setRank(_rank);
        try {
            // Rank 5 and rank 0 each replace the normal win text with the special win text, using
            // arguments 2 and 4. Other ranks keep only what the super call set.
            if (_rank == 5) {
                txtWin.onHide();
                txtThangDacBiet.onShow(2);
            }
            if (_rank == 0) {
                txtWin.onHide();
                txtThangDacBiet.onShow(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The red text badge over a stretched background; setText both sets the text and shows it.
     */
    public class GroupDiemPhom extends Group {
        Image bg;
        Label lbldiem;

        public GroupDiemPhom(int pos) {
            addActor(bg = new Image(Assets.shared().atlasMain.findRegion("bgText_action")));
            // The background is stretched to twice its width and 1.2 times its height, and the
            // group and label take that size so the text centres on it.
            bg.setSize(bg.getWidth() * 2, bg.getHeight() * 1.2f);
            setSize(bg.getWidth(), bg.getHeight());
            lbldiem = new Label("", Assets.shared().lblStyle56);
            lbldiem.setColor(Color.RED);
            lbldiem.setSize(bg.getWidth(), bg.getHeight());
            lbldiem.setAlignment(Align.center);
            addActor(lbldiem);
            // Touch is disabled so the badge never takes clicks from the cards under it.
            setTouchable(Touchable.disabled);

            switch (pos) {
                case 0:
                    setPosition(150, 0);
                    break;
                case 1:
                    // Seats 1 and 3 use the same offset.
                    setPosition(-250, 165);
                    break;
                case 2:
                    setPosition(-600, -130);
                    break;
                case 3:
                    setPosition(-250, 165);
                    break;
            }

        }

        public void onHide() {
            setVisible(false);
        }

        public void setText(String s) {
            lbldiem.setText(s);
            setVisible(true);
        }
    }
}
