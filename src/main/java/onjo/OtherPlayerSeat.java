/*
 * Seat view for a player at a table; it extends BasePlayer and adds a WinTypeText for the hand
 * type. The constructor creates that text hidden. initCardHand and initPlayer pick the card-group
 * settings and the offset from the seat index, and setLoaiBai shows the text. The lifecycle
 * overrides run the base behaviour first and then hide the text. setRank plays win or loss audio
 * only for seat 0.
 */
package onjo;

import casino.TableScreen;
import brasazo.viecbang.thangibnh.WinTypeText;

import onjo.vutbay.BasePlayer;

import evrirel.PlayerInfo;
import game.CardGroup;

public class OtherPlayerSeat extends BasePlayer {

    public OtherPlayerSeat(int pos, TableScreen capp) {
        super(pos, capp);

        txtTypecard = new WinTypeText();
        // Centres the text horizontally on the seat origin, 10 px up.
        txtTypecard.setPosition(-txtTypecard.getWidth() / 2, 10);
        txtTypecard.onHide();
        addActor(txtTypecard);
    }


    @Override
    protected void initCardHand() {
        // Seat 0 gets a group built with 500 and false; every other seat gets 300 and true.
        if (pos == 0)
            cardHand = new CardGroup(0, 500, false, 3, false, false, casinoStage.screen.game);
        else
            cardHand = new CardGroup(0, 300, true, 3, false, false, casinoStage.screen.game);

    }

    @Override
    public void setPosition(int x) {
        super.setPosition(x);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        lbl_SoBai.setVisible(false);
        img_Master.setVisible(false);
        // Seats 1–2 place cards to the left and seats 3–4 to the right. Any other pos keeps the
        // group's default position.
        switch (pos) {
            case 0:
                cardHand.setPosition(250, -150);
                break;
            case 1:
            case 2:
                cardHand.setPosition(-320, -80);
                break;
            case 3:
            case 4:
                cardHand.setPosition(165, -80);
                break;
        }
    }

    @Override
    public void addToCardHand(int val, boolean isUp) {
        super.addToCardHand(val, isUp);
        addToCard(cardHand, val, true, isUp, false);
    }

    @Override
    public void setRank(int rank) {
        txtTypecard.onHide();
        // For seat 0, rank 1 or 5 plays the win sound and rank 0, 2, 3 or 4 plays the loss sound.
        // Any other rank, or any other seat, plays nothing, and the type text is hidden in every
        // case.
        switch (rank) {
            case 1:
                if (pos == 0)
                    GameManager.gI().startWinAudio();
                break;
            case 0:
            case 2:
            case 3:
                if (pos == 0)
                    GameManager.gI().startLostAudio();
                break;
            case 4:
                if (pos == 0)
                    GameManager.gI().startLostAudio();
                break;
            case 5:
                if (pos == 0)
                    GameManager.gI().startWinAudio();
                break;
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        txtTypecard.onHide();
    }

    @Override
    public void setExit() {
        super.setExit();
        txtTypecard.onHide();
    }

    @Override
    public void CreateInfoPlayer(PlayerInfo uInfo) {
        super.CreateInfoPlayer(uInfo);
        txtTypecard.onHide();
    }

    @Override
    public void setVisibleRank(boolean isVisibleRank) {
        super.setVisibleRank(isVisibleRank);
        txtTypecard.onHide();
    }

    @Override
    public void setLoaiBai(int idLoaiBai) {
        super.setLoaiBai(idLoaiBai);
        // Ids from 0 to 8 show the text via onShow(2.0f, id). Ids outside that range leave the
        // text as it was.
        if (idLoaiBai >= 0 && idLoaiBai <= 8)
            txtTypecard.onShow(2.0f, idLoaiBai);
    }
}
