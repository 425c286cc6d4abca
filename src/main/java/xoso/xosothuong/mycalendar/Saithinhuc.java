/*
 * Adapts BasePlayer for the five-seat table: it builds each seat's card group, places it by seat
 * index, and adds a WinTypeText label for the hand type. Seat 0 gets its own card group with a
 * HandCardListener on each card, which casts the stage to XitoStage. The label is hidden on every
 * reset, exit, new player info and rank change, and only setLoaiBai shows it, for types 0 to 8.
 * setRank plays the win or loss sound for seat 0 alone.
 */
package xoso.xosothuong.mycalendar;

import casino.TableScreen;
import brasazo.viecbang.thangibnh.WinTypeText;

import onjo.GameManager;
import onjo.HandCardListener;
import onjo.vutbay.BasePlayer;

import xoso.xosothuong.XitoStage;

import evrirel.PlayerInfo;
import game.CardGroup;

public class Saithinhuc extends BasePlayer {

    public Saithinhuc(int pos, TableScreen casinoStage) {
        super(pos, casinoStage);

        txtTypecard = new WinTypeText();
        // The label is centered horizontally on the seat origin, 10 units above it, and stays
        // hidden until a hand type is set.
        txtTypecard.setPosition(-txtTypecard.getWidth() / 2, 10);
        txtTypecard.onHide();
        addActor(txtTypecard);
    }

    @Override
    protected void initCardHand() {
        // Only seat 0 gets card listeners, and that cast requires a CardGameScreen stage.
        if (pos == 0) {
            // Listeners are attached to as many cards as the group reports right after it is
            // built, so cards added later get none from this loop.
            cardHand = new CardGroup(1, 200, false, 5, false, true, casinoStage.screen.game);

            for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                cardHand.getCardbyPos(i).addListener(new HandCardListener(this, ((XitoStage) casinoStage), cardHand, cardHand.getCardbyPos(i)));
            }
        } else {
            // The other seats get a smaller group with the last flag false and no listeners.
            cardHand = new CardGroup(1, 150, true, 5, false, false, casinoStage.screen.game);
        }
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();

        switch (pos) {
            case 0:
                // Seat 0 sits 100 units right of and 150 below the seat origin, while the other
                // seats sit 80 below, to the left for seats 1 and 2 and to the right for seats 3
                // and 4.
                cardHand.setTypeCard(1, 400, false);

                cardHand.setPosition(100, -150);

                break;
            // Seats 1 and 2 share one layout, and seats 3 and 4 share another. Other seats keep
            // the base position.
            case 1:
                cardHand.setTypeCard(2, 250, true);

                cardHand.setPosition(-240, -80);

                break;
            case 2:
                cardHand.setTypeCard(2, 250, true);

                cardHand.setPosition(-240, -80);

                break;
            case 3:
                cardHand.setTypeCard(1, 250, true);

                cardHand.setPosition(70, -80);

                break;
            case 4:
                cardHand.setTypeCard(1, 250, true);

                cardHand.setPosition(70, -80);

                break;
        }

        // The card count is never shown for this game.
        lbl_SoBai.setVisible(false);
    }

    @Override
    public void setRank(int type) {
        // Any new rank clears the hand-type label.
        txtTypecard.onHide();

        // Only seat 0 plays audio. Types 1 and 5 play the win sound and 0, 2, 3 and 4 the loss
        // sound; any other type is silent.
        switch (type) {
            case 0:
                if (pos == 0) {
                    //i lost
                    GameManager.gI().startLostAudio();
                }

                break;
            case 1:
                if (pos == 0) {
                    //i win
                    GameManager.gI().startWinAudio();
                }

                break;
            case 2:
                if (pos == 0) {
                    GameManager.gI().startLostAudio();
                }

                break;
            case 4:
                if (pos == 0) {
                    GameManager.gI().startLostAudio();
                }

                break;
            case 5:
                if (pos == 0) {
                    //i win
                    GameManager.gI().startWinAudio();
                }

                break;
            case 3:
                if (pos == 0) {
                    GameManager.gI().startLostAudio();
                }
                break;
        }
    }

    @Override
    public void resetData() {
        // The hand-type label is cleared on reset, exit, new player info and rank visibility
        // changes, so it never carries over.
        super.resetData();

        txtTypecard.onHide();
    }

    @Override
    public void setExit() {
        super.setExit();

        txtTypecard.onHide();
    }

    @Override
    public void CreateInfoPlayer(PlayerInfo userTienlen) {
        super.CreateInfoPlayer(userTienlen);
        txtTypecard.onHide();
    }

    @Override
    public void setVisibleRank(boolean b) {
        super.setVisibleRank(b);

        txtTypecard.onHide();
    }

    @Override
    public void setLoaiBai(int type) {
        super.setLoaiBai(type);

        // Only types 0 to 8 show a label; other values leave it as it was.
        if (type >= 0 && type <= 8) {
            // The two-argument onShow is used here, while XitoStage.infoWinPlayer calls the
            // one-argument form with the winner's type.
            txtTypecard.onShow(2, type);
        }
    }
    @Override
    public void addToCardHand(int id, boolean aninew) {
        // The base method runs first, and then addToCard puts the card into this seat's group,
        // passing aninew through.
        super.addToCardHand(id, aninew);

        addToCard(cardHand, id, true, aninew, false);
    }
}
