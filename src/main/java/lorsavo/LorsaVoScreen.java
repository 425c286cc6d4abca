/*
 * Runs a four-seat card table in which each 13-card hand is split into groups of 5, 5 and 3 cards.
 * Server callbacks update the seats, the sort panel, the countdown banner and the chi popup. These
 * include startTableOk, onStartForView, InfoCardPlayerInTbl, onInfome, both onRankLorsaVo
 * overloads and onFinishGame. When a turn starts, turntimeMB and timeReceiveTurnMB are set; act
 * reads them every frame to get the remaining seconds, which drive countdown audio and an
 * automatic submit with two seconds left. The flags finish, issochi and isSendCard decide when
 * re-sorting and that automatic submit may happen, and resetMB clears each round's display.
 */
package lorsavo;

import brasazo.ChiInfoPopup;
import casino.TableScreen;
import brasazo.viecbang.thangibnh.MessageLabel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.io.IOException;

import onjo.MainGame;
import onjo.Assets;
import onjo.Packet;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.vutbay.MauBinhPlayer;
import onjo.vutbay.BasePlayer;
import evrirel.CountdownBanner;

import xoso.xosothuong.Texts;
import xoso.xosothuong.GameButton;

/**
 * Mau Binh table with four seats. Each seat's 13 cards sit in three groups: cardLorsaVo[2] holds
 * chi 1 (5 cards), cardLorsaVo[1] holds chi 2 (5 cards) and cardLorsaVo[0] holds chi 3 (3 cards).
 * Card value 52 fills a slot whose face is hidden.
 */
public class LorsaVoScreen extends TableScreen {
    /**
     * Set true by onFinishGame and false by startTableOk; while true the re-sort button does
     * nothing.
     */
    private boolean finish = false;
    public GameButton btnXepbai;
    public boolean isAutoStart;
    /**
     * Holds the last auto-start countdown passed to onTimeAuToStart.
     */
    byte time;
    /**
     * Set true by onRankLorsaVo(Packet) when chi comparison begins, and cleared by resetData and
     * startTableOk.
     */
    boolean issochi = false;
    /**
     * While false, act makes the sort panel submit once two seconds remain. It is cleared on a new
     * deal and on re-sort, and set true for spectators in onStartForView.
     */
    public boolean isSendCard;
    /**
     * Indexed as text[row][MainGame.LANGUAGE]: row 0 labels the sorting countdown and row 1 the
     * wait before auto-start.
     */
    String[][] text = {{"Sort Cards", "Xếp Bài"}, {"Watting", "Xin Chờ"}};
    MessageLabel text_chi;
    protected CountdownBanner groupTimerClock;
    private ChiInfoPopup groupThongKeMB;
    private CardSortGroup groupXepBaiLorsaVo;
    /**
     * Makes the first chi result of a round clear every seat's status and pause countdown audio
     * exactly once; resetMB clears it again.
     */
    boolean isFinishLorsaVo;
    /**
     * Turn length in seconds; with timeReceiveTurnMB (milliseconds) it gives the remaining time.
     * For example, 60 s with 15,500 ms elapsed leaves 60 - 15 = 45, because the division is
     * integer.
     */
    int turntimeMB;
    long timeReceiveTurnMB;

    public LorsaVoScreen(CasinoScreen screen) {
        super(screen);
        // When clicked, this button fills every seat with sample groups, money text and results,
        // and calls applyChiResult on all four seats.
        new GameButton("TEST", Assets.shared().button1, Assets.shared().lblStyle40Bold, Color.WHITE) {
            @Override
            public void precessClicked() {
                groupXepBaiLorsaVo.onShow(CardSortGroup.randomCardHand(), 20, 10);
                groupThongKeMB.setChi((byte) 1, 1);
                groupThongKeMB.setChi((byte) 2, 1);
                groupThongKeMB.setChi((byte) 3, 1);
                for (int i = 0; i < 4; i++) {
                    applyChiResult(i, (byte) 3, 1000, 8);
                }
                text_chi.onShow("Chi " + 1);
                int[][] testCards = {{1, 2, 3}, {4, 5, 6, 7, 8}, {9, 10, 11, 12, 13}};
                for (int i = 0; i < players.length; i++) {
                    players[i].setEnablePlayer(true);
                    players[i].lbl_Name.setText("Test" + i);
                    players[i].setAvatar(i);
                    for (int j = 0; j < 3; j++) {
                        players[i].cardLorsaVo[j].setArrCard(testCards[j]);
                    }
                    players[i].setRank(i);
                    ((BasePlayer) players[i]).moneyFly = "-" + GameManager.formatMoney(200000L);
                    addTweenFlyMoney(players[i]);
                    ((MauBinhPlayer) players[i]).setChiEarnMB(3);
                }
            }
        };
        // Centered label that onRankLorsaVo later shows as "Chi n"; it starts hidden.
        text_chi = new MessageLabel();
        text_chi.onHide();
        text_chi.setPosition(MainGame._WIDTH_v / 2 - 30, MainGame._HEIGHT_v / 2 - text_chi.getHeight() / 2 + 30);
        addActor(text_chi);
        // setRun(0) leaves the clock idle until a turn or auto-start time arrives.
        groupTimerClock = new CountdownBanner();
        groupTimerClock.setRun(0);
        addActor(groupTimerClock);
        groupTimerClock.setPosition(MainGame._WIDTH_v / 2 - groupTimerClock.getWidth() / 2 + 55, MainGame._HEIGHT_v / 2 - groupTimerClock.getHeight() / 2 + 30);
        // The popup sits bottom-right and starts hidden; applyChiResult writes to it only for seat
        // 0.
        groupThongKeMB = new ChiInfoPopup();
        addActor(groupThongKeMB);
        groupThongKeMB.setPosition(MainGame._WIDTH_v
                - groupThongKeMB.getWidth() - 20, 0);
        groupThongKeMB.onHide();
        // The sort panel gets this screen and starts hidden; setCardHand and the re-sort button
        // open it.
        groupXepBaiLorsaVo = new CardSortGroup(this);
        groupXepBaiLorsaVo.setPosition(MainGame._WIDTH_v / 2 - groupXepBaiLorsaVo.getWidth() / 2, MainGame._HEIGHT_v / 2 - groupXepBaiLorsaVo.getHeight() / 2);
        addActor(groupXepBaiLorsaVo);
        groupXepBaiLorsaVo.onHide();
    }

    @Override
    public void initPlayer() {
        // The seat count is published to GameManager, and positions are filled before the four
        // MauBinhPlayer seats are built and added.
        nUsers = 4;
        GameManager.gI().numberPlayer =nUsers;
        initPos();
        players = new MauBinhPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new MauBinhPlayer(i, this);
            addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        // Seat 0 is at a fixed bottom spot, seat 1 on the table's right, seat 2 at its top, and
        // seat 3 on its left, sharing seat 1's y.
        positionPlayer[0] = new Vector2(MainGame._WIDTH_v / 2 - 330, 170);
        positionPlayer[1] = new Vector2(table.getX() + table.getWidth() -150, table.getY() + table.getHeight() / 2-50);
        positionPlayer[2] = new Vector2(table.getX() + table.getWidth() / 2 - 180, table.getY() + table.getHeight()-50);
        positionPlayer[3] = new Vector2(table.getX() + 150, positionPlayer[1].y);
    }

    @Override
    public void addButton() {
        super.addButton();
        // Reopens the sort panel with the local hand so the player can arrange it again.
        btnXepbai = new GameButton(Texts.TXT_XEPLAI[1]) {
            @Override
            public void precessClicked() {
                // Re-sorting is allowed only before the game finishes and before chi comparison
                // starts. issochi is set by onRankLorsaVo.
                if (!finish && !issochi) {
                    isSendCard = false;
                    // Rebuilds one 13-slot array in the same order setCardHand splits it. Indices
                    // 0-4 come from cardLorsaVo[2], 5-9 from [1] and 10-12 from [0]. A group
                    // holding fewer cards leaves its trailing slots at 0.
                    int[] cardSort = new int[13];
                    int[] cardArr1 = players[0].cardLorsaVo[2].getArrayCardAllTrue();
                    int[] cardArr2 = players[0].cardLorsaVo[1].getArrayCardAllTrue();
                    int[] cardArr3 = players[0].cardLorsaVo[0].getArrayCardAllTrue();
                    for (int i = 0; i < cardArr1.length; i++) {
                        cardSort[i] = cardArr1[i];
                    }
                    for (int i = 5; i < cardArr2.length + 5; i++) {
                        cardSort[i] = cardArr2[i - 5];
                    }
                    for (int i = 10; i < cardArr3.length + 10; i++) {
                        cardSort[i] = cardArr3[i - 10];
                    }
                    // The server is told of the re-sort, seat 0's status is set to 0, and the
                    // panel gets the time still left. For example, a 60 s turn with 20 s gone
                    // opens the panel with 40.
                    RequestSender.onResortLorsaVo();
                    players[0].setXepXong(0);
                    groupXepBaiLorsaVo.onShow(cardSort, turntimeMB, turntimeMB - (System.currentTimeMillis() - timeReceiveTurnMB) / 1000);
                }
            }
        };
        // The button sits bottom-right and stays hidden until setCardHand's last step or onInfome
        // shows it.
        btnXepbai.setPosition(MainGame._WIDTH_v - btnXepbai.getWidth(), 0);
        btnXepbai.setVisible(false);
        addActor(btnXepbai);
    }

    @Override
    public void resetData() {
        super.resetData();
        // Clears the display for the round; the base reset runs first.
        resetMB();

        issochi = false;
    }

    @Override
    public void startTableOk(final int[] cardID, Packet message, String[] uNames) {
        // A new deal for a player at the table resets the round flags and display before any cards
        // are placed.
        super.startTableOk(cardID, message, uNames);
        finish = false;
        isSendCard = false;
        isAutoStart = false;
        issochi = false;
        resetMB();
        try {
            // The turn length is one byte after the base class's reads; if the read fails, the
            // previous turntimeMB stays.
            turntimeMB = message.reader().readByte();
        } catch (Exception e) {
        }
        // The base turntime is zeroed; this screen times the turn with turntimeMB and
        // timeReceiveTurnMB instead.
        turntime = 0;
        timeReceiveTurnMB = System.currentTimeMillis();
        groupTimerClock.setRun(turntimeMB);
        groupTimerClock.setText(text[0][MainGame.LANGUAGE]);
        // hidden cards for the other players
        int cardArr[] = new int[13];
        for (int i = 0; i < 13; i++) {
            cardArr[i] = 52;
        }
        // Other seats that are playing get 13 hidden cards, so their layout matches a real hand.
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setXepXong(1);
                setCardHand(cardArr, i, true, false);
            }
        }
        players[0].setXepXong(1);
        // Only the local seat receives the real cards, dealt with the animated timing.
        setCardHand(cardID, 0, true,false);
    }

    @Override
    public void onStartForView(String[] uNames, Packet meg) {
        // For a spectator, every playing seat, seat 0 included, gets a hidden hand. The timer is
        // fixed at 60 s, and isSendCard is true so act never submits for this view.
        super.onStartForView(uNames, meg);
        resetMB();
        turntime = 0;
        turntimeMB = 60;
        timeReceiveTurnMB = System.currentTimeMillis();
        isSendCard = true;
        groupTimerClock.setRun(turntimeMB);
        groupTimerClock.setText(text[0][MainGame.LANGUAGE]);
        int cardArr[] = new int[13];
        for (int i = 0; i < 13; i++) {
            cardArr[i] = 52;
        }
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setXepXong(1);
                setCardHand(cardArr, i, true, false);
            }
        }
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btnXepbai.setVisible(false);
    }

    @Override
    public void onFinishGame(Packet meg) {
        super.onFinishGame(meg);
        try {
            // The payload is a count byte, then that many nick and chi-earning pairs; each seat
            // update is posted to the render thread.
            byte n = meg.reader().readByte();
            for (int i = 0; i < n; i++) {
                final String nick = meg.reader().readUTF();
                final int chiEarn = meg.reader().readInt();
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        ((MauBinhPlayer) players[getPlayer(nick)]).setChiEarnMB(chiEarn);
                    }
                });
            }
            btnXepbai.setVisible(false);
            GameManager.gI().startFinishAudio();
            // finish is set right away, before the posted runnables run, so the re-sort button is
            // blocked at once.
            finish = true;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    text_chi.onHide();
                    for (int i = 1; i < players.length; i++) {
                        players[i].setXepXong(0);
                    }
                    // The local groups are unmarked and sent behind the other actors to show the
                    // final layout.
                    players[0].cardLorsaVo[0].setAllMo(false);
                    players[0].cardLorsaVo[1].setAllMo(false);
                    players[0].cardLorsaVo[2].setAllMo(false);
                    players[0].cardLorsaVo[2].toBack();
                    players[0].cardLorsaVo[1].toBack();
                    players[0].cardLorsaVo[0].toBack();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears seat pos, then splits cards into cards[0..4] for cardLorsaVo[2], [5..9] for [1] and
     * [10..12] for [0]. cards needs at least 13 entries. The groups are filled by a sequence of
     * actions on this stage, not at once.
     */
    public void setCardHand(int[] cards, final int pos, final boolean isDearling,boolean isArranging) {
        players[pos].cardLorsaVo[0].setArrCard(new int[]{});
        players[pos].cardLorsaVo[1].setArrCard(new int[]{});
        players[pos].cardLorsaVo[2].setArrCard(new int[]{});
        final int[] cardChi1 = new int[]{cards[0], cards[1], cards[2], cards[3], cards[4]};
        final int[] cardChi2 = new int[]{cards[5], cards[6], cards[7], cards[8], cards[9]};
        final int[] cardChi3 = new int[]{cards[10], cards[11], cards[12]};
        RunnableAction action7 = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (pos == 0) {
                    // For seat 0 the last setArrCard argument follows isDearling; other seats
                    // always pass false.
                    players[pos].cardLorsaVo[2].setArrCard(groupXepBaiLorsaVo.sordChi12(cardChi1),isDearling,false,isDearling);
                }else {
                    players[pos].cardLorsaVo[2].setArrCard(groupXepBaiLorsaVo.sordChi12(cardChi1),isDearling,false,false);
                }
            }
        });

        RunnableAction action2 = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (pos == 0) {
                    players[pos].cardLorsaVo[1].setArrCard(groupXepBaiLorsaVo.sordChi12(cardChi2),isDearling,false,isDearling);
                }else {
                    players[pos].cardLorsaVo[1].setArrCard(groupXepBaiLorsaVo.sordChi12(cardChi2),isDearling,false,false);
                }
            }
        });
        RunnableAction action3 = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (pos == 0) {
                    players[pos].cardLorsaVo[0].setArrCard(groupXepBaiLorsaVo.sordChi3(cardChi3),isDearling,false,isDearling);
                }else {
                    players[pos].cardLorsaVo[0].setArrCard(groupXepBaiLorsaVo.sordChi3(cardChi3),isDearling,false,false);
                }
            }
        });
        float f;
        // Dealing puts 0.5 s between groups, so the panel step runs 1.5 s after the first group;
        // without dealing it runs after 0.5 s.
        if(!isDearling) f=0;
        else f=0.5f;
        RunnableAction action4 = Actions.run(new Runnable() {
            @Override
            public void run() {
              // The sort panel and re-sort button appear only when seat 0 belongs to the logged-in
              // nick. The remaining time is worked out when this step runs, not when setCardHand
              // was called.
              if(pos==0&&players[0].getName().equals(GameManager.gI().mainInfo.nick)){
                  groupXepBaiLorsaVo.onShow(cards, turntimeMB, turntimeMB - (System.currentTimeMillis() - timeReceiveTurnMB) / 1000);
                  btnXepbai.setVisible(true);
              }
            }
        });
        // Order matters: chi 1, chi 2, chi 3, then the panel. openStage clears these queued
        // actions if the stage reopens first.
        SequenceAction sequenceAction = Actions.sequence(action7, Actions.delay(f), action2, Actions.delay(f), action3, Actions.delay(0.5f), action4);
        addAction(sequenceAction);
    }

    @Override
    public void onSapBaChi(String nick, int chi) {
        super.onSapBaChi(nick, chi);
        // A negative chi value marks the seat with setSap3chi; the earnings are set either way.
        if (chi < 0) {
            players[getPlayer(nick)].setSap3chi(true);
        }
        ((MauBinhPlayer) players[getPlayer(nick)]).setChiEarnMB(chi);
    }

    @Override
    public void onLung(String nick, int chi) {
        super.onLung(nick, chi);
        // The audio cue plays only for the logged-in player; the card type is set to -1 for any
        // seat.
        if (nick.equals(GameManager.gI().mainInfo.nick)) {
            GameManager.gI().startBinhlungAudio();
        }
        players[getPlayer(nick)].setLoaiBai(-1);
    }

    @Override
    public void onRankLorsaVo(Packet meg) {
        // Chi comparison begins: re-sorting is blocked and the button, clock and sort panel are
        // closed.
        super.onRankLorsaVo(meg);
        issochi = true;
        btnXepbai.setVisible(false);
        groupTimerClock.setRun(0);
        groupXepBaiLorsaVo.onHide();
    }

    @Override
    public void onRankLorsaVo(byte posChi, final String nick, byte typeCard, int chiEarn, final int[] cards) {
        super.onRankLorsaVo(posChi, nick, typeCard, chiEarn, cards);
        int pos = 0;
        btnXepbai.setVisible(false);
        // posChi maps to a group index: 1 to 2, 2 to 1 and 3 to 0. Any other value leaves index 0.
        text_chi.onShow("Chi " + posChi);
        // chi 1 is shown by cardLorsaVo[2], chi 3 by cardLorsaVo[0]
        switch (posChi) {
            case 1:
                pos = 2;
                break;
            case 2:
                pos = 1;
                break;
            case 3:
                pos = 0;
                break;
            default:
                break;
        }
        int posPlayer = getPlayer(nick);
        // Only the first result of a round clears all seat statuses and pauses the countdown
        // audio.
        if (!isFinishLorsaVo) {
            isFinishLorsaVo = true;
            for (int i = 0; i < players.length; i++) {
                players[i].setXepXong(0);
            }
            GameManager.gI().pauseCountDownAudio();
        }
        // Other seats reveal the compared group, sorted with sordChi3 for chi 3 and sordChi12
        // otherwise.
        if (posPlayer != 0) {
            if (posChi == 3) {
                players[getPlayer(nick)].cardLorsaVo[pos].setArrCard(groupXepBaiLorsaVo.sordChi3(cards));
            } else {
                players[getPlayer(nick)].cardLorsaVo[pos].setArrCard(groupXepBaiLorsaVo.sordChi12(cards));
            }

        } else {
            // Seat 0 keeps its own arrangement when it is the logged-in player. Otherwise, as in a
            // spectator view, the server's cards are shown unsorted.
            if (!players[0].getName().equals(GameManager.gI().mainInfo.nick)) {
                players[getPlayer(nick)].cardLorsaVo[pos].setArrCard(cards);
            }
        }
        applyChiResult(posPlayer, posChi, chiEarn, typeCard);
    }

    @Override
    public void onFinalLorsaVo(String nick) {
        super.onFinalLorsaVo(nick);
        // This nick's seat status is set to 2.
        players[getPlayer(nick)].setXepXong(2);
    }

    @Override
    public void allCardFinish(String nick, int[] cardArr) {
        // Revealed hands are placed without dealing delays, and empty arrays are ignored. For seat
        // 0 this happens only when it is not the logged-in player.
        if (getPlayer(nick) != 0) {
            if (cardArr.length > 0) {
                setCardHand(cardArr, getPlayer(nick), false,false);
            }
        }
        if (getPlayer(nick) == 0) {
            if (!GameManager.gI().mainInfo.nick.equals(nick) && cardArr.length > 0) {
                setCardHand(cardArr, getPlayer(nick), false,false);
            }
        }
    }
    /**
     * Re-adds and unmarks the local groups. The toFront calls run in the order [0], [1], [2], so
     * [2] ends up on top.
     */
    void reSetTypeCard0(){
        players[0].cardLorsaVo[0].reAddAllCard();
        players[0].cardLorsaVo[1].reAddAllCard();
        players[0].cardLorsaVo[2].reAddAllCard();
        players[0].cardLorsaVo[0].setAllMo(false);
        players[0].cardLorsaVo[1].setAllMo(false);
        players[0].cardLorsaVo[2].setAllMo(false);
        players[0].cardLorsaVo[0].toFront();
        players[0].cardLorsaVo[1].toFront();
        players[0].cardLorsaVo[2].toFront();
    }
    @Override
    public void onWinLorsaVo(String nick, byte typeCard) {
        super.onWinLorsaVo(nick, typeCard);
        // Passes the instant-win card type to the seat.
        players[getPlayer(nick)].setThangTrang(typeCard);
    }

    /**
     * Clears the sort panel, popup, chi label, clock and every seat's groups and statuses. An
     * exception is printed and skips the remaining steps.
     */
    private void resetMB() {
        try {
            groupThongKeMB.onHide();
            groupXepBaiLorsaVo.onHide();
            text_chi.onHide();
            isFinishLorsaVo = false;
            groupTimerClock.setRun(0);
            reSetTypeCard0();
            for (int i = 0; i < players.length; i++) {
                players[i].cardLorsaVo[0].removeAllCard();
                players[i].cardLorsaVo[1].removeAllCard();
                players[i].cardLorsaVo[2].removeAllCard();
                players[i].text_thangtrang_lorsavo.onHide();
                players[i].setXepXong(0);
            }
            btnXepbai.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Packet meg, String nick, int turnTime, byte nCard) {
        super.InfoCardPlayerInTbl(meg, nick, turnTime, nCard);
        boolean isFinish;
        int cardArr[] = new int[13];
        for (int i = 0; i < 13; i++) {
            cardArr[i] = 52;
        }
        try {
            for (int j = 0; j < nCard; j++) {
                String nickCard = meg.reader().readUTF();
                isFinish = meg.reader().readBoolean();
                players[getPlayer(nickCard)].setPlaying(true);
                int pos = getPlayer(nickCard);
                if (isFinish) {
                    players[getPlayer(nickCard)].setXepXong(1);
                } else {
                    players[getPlayer(nickCard)].setXepXong(2);
                }
                setCardHand(cardArr, getPlayer(nickCard), false,false);
            }
            // The timer restarts only for a positive turnTime; otherwise the earlier timing stays.
            // A read failure is swallowed and ends the loop.
            if (turnTime > 0) {
                turntimeMB = turnTime;
                turntime = 0;
                timeReceiveTurnMB = System.currentTimeMillis();
                groupTimerClock.setRun(turntimeMB);
                groupTimerClock.setText(text[0][MainGame.LANGUAGE]);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onInfome(Packet meg) {
        super.onInfome(meg);
        try {
            isStart = true;
            players[0].setPlaying(true);
            players[0].setX(positionPlayer[0].x);
            boolean isActing = meg.reader().readBoolean();
            byte size = meg.reader().readByte();
            final byte[] cards = new byte[size];
            meg.reader().read(cards, 0, size);
            final int[] cardArr = new int[cards.length];
            for (int i = 0; i < cardArr.length; i++) {
                cardArr[i] = cards[i];
            }
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // On the render thread, pending animations and scale are reset on every local
                    // card before the hand is rebuilt.
                    for (int i = 0; i < players[0].cardLorsaVo[0].getSize(); i++) {
                        players[0].cardLorsaVo[0].getCardbyPos(i).clearActions();
                        players[0].cardLorsaVo[0].getCardbyPos(i).setScale(1);
                    }
                    for (int i = 0; i < players[0].cardLorsaVo[1].getSize(); i++) {
                        players[0].cardLorsaVo[1].getCardbyPos(i).clearActions();
                        players[0].cardLorsaVo[1].getCardbyPos(i).setScale(1);
                    }
                    for (int i = 0; i < players[0].cardLorsaVo[2].getSize(); i++) {
                        players[0].cardLorsaVo[2].getCardbyPos(i).clearActions();
                        players[0].cardLorsaVo[2].getCardbyPos(i).setScale(1);
                    }
                    reSetTypeCard0();
                    // While still acting, the hand goes through setCardHand with panel opening;
                    // otherwise it is shown directly without the panel.
                    if (isActing) {
                        players[0].setXepXong(1);
                        setCardHand(cardArr, 0, false,true);
                    } else {
                        players[0].setXepXong(2);
                        setCardHand(cardArr);
                    }
                }
            });
            btnXepbai.setVisible(true);
        } catch (Exception e) {
        }

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Remaining seconds use integer division. For example, 30 s with 21,400 ms elapsed gives
        // 9.
        long remain = turntimeMB - (System.currentTimeMillis() - timeReceiveTurnMB) / 1000;
        if (remain >= 0) {
            // Under 10 seconds, startCountDownAudio is called on every frame.
            if (remain < 10) {
                GameManager.gI().startCountDownAudio();
            }
            // During the whole second where remain is 2, this may call setXepXong on the panel on
            // every frame while isSendCard stays false and seat 0 is playing.
            if ((int) remain == 2 && !isSendCard) {
                if (players[0].isPlaying()) {
                    groupXepBaiLorsaVo.setXepXong();
                }
            }
            // A negative remain skips all of this, so the audio pause happens only while remain is
            // 0.
            if (remain == 0) {
                GameManager.gI().pauseCountDownAudio();
            }
        }

    }

    @Override
    public void onTimeAuToStart(byte time) {
        super.onTimeAuToStart(time);
        this.time = time;
        // The clock switches to the waiting text (row 1) for the auto-start countdown.
        isAutoStart = true;
        groupTimerClock.setRun(time);
        groupTimerClock.setText(text[1][MainGame.LANGUAGE]);
    }

    /**
     * posChi is a seat index and chi is the chi number, 1 to 3.
     */
    private void applyChiResult(final int posChi, byte chi, int chiEarn, int loaiBai) {
        ((MauBinhPlayer) players[posChi]).setChiEarnMB(chiEarn);
        if (posChi == 0) {
            groupThongKeMB.setChi(chi, chiEarn);
        }
        players[posChi].setPoschi(chi);
        players[posChi].setLoaiBai(loaiBai);
        GameManager.gI().startSobaiAudio();
        // Every group is marked with setAllMo(true), then the compared group is unmarked and, for
        // chi 2 and 3, brought forward.
        players[posChi].cardLorsaVo[0].setAllMo(true);
        players[posChi].cardLorsaVo[1].setAllMo(true);
        players[posChi].cardLorsaVo[2].setAllMo(true);
        switch (chi) {
            case 1:
                players[posChi].cardLorsaVo[2].setAllMo(false);
                break;
            case 2:
                players[posChi].cardLorsaVo[1].setAllMo(false);
                players[posChi].cardLorsaVo[1].toFront();
                players[posChi].txtTypecard.toFront();
                players[posChi].cardLorsaVo[0].toBack();
                players[posChi].cardLorsaVo[2].toBack();
                break;
            case 3:
                players[posChi].cardLorsaVo[0].setAllMo(false);
                players[posChi].cardLorsaVo[0].toFront();
                players[posChi].txtTypecard.toFront();
                players[posChi].cardLorsaVo[2].toBack();
                players[posChi].txtTypecard.toFront();
                players[posChi].cardLorsaVo[1].toBack();
                // For chi 3, a posted 1.5 s delayed action sends group [0] back and unmarks all
                // three groups, ending the comparison display.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        players[posChi].cardLorsaVo[0].addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                players[posChi].cardLorsaVo[0].toBack();
                                players[posChi].cardLorsaVo[0].setAllMo(false);
                                players[posChi].cardLorsaVo[1].setAllMo(false);
                                players[posChi].cardLorsaVo[2].setAllMo(false);
                            }
                        })));
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCardXepMB(int[] cardArr) {
        super.onCardXepMB(cardArr);
        // A server-supplied arrangement is applied only when seat 0 is the logged-in player, with
        // no dealing animation.
        if(players[0].getName().equals(GameManager.gI().mainInfo.nick)){
            setCardHand(cardArr);
        }
    }

    /**
     * Assigns the three groups of seat 0 directly, without sorting: chi 1 goes to [2] and chi 3 to
     * [0].
     */
    public void setCardHand(int[] cardsChi1, int[] cardsChi2, int[] cardsChi3) {
        players[0].cardLorsaVo[2].setArrCard(cardsChi1);
        players[0].cardLorsaVo[1].setArrCard(cardsChi2);
        players[0].cardLorsaVo[0].setArrCard(cardsChi3);
    }

    /**
     * Uses the same 5/5/3 split as the four-argument setCardHand, but fills seat 0 immediately
     * with sorted groups; cardArr needs 13 entries.
     */
    public void setCardHand(int[] cardArr) {
        final int[] cardChi1 = new int[]{cardArr[0], cardArr[1], cardArr[2], cardArr[3], cardArr[4]};
        final int[] cardChi2 = new int[]{cardArr[5], cardArr[6], cardArr[7], cardArr[8], cardArr[9]};
        final int[] cardChi3 = new int[]{cardArr[10], cardArr[11], cardArr[12]};
        players[0].cardLorsaVo[2].setArrCard(groupXepBaiLorsaVo.sordChi12(cardChi1));
        players[0].cardLorsaVo[1].setArrCard(groupXepBaiLorsaVo.sordChi12(cardChi2));
        players[0].cardLorsaVo[0].setArrCard(groupXepBaiLorsaVo.sordChi3(cardChi3));
    }

    @Override
    public void openStage() {
        try {
            // Drops queued root actions, such as pending setCardHand sequences, so they cannot run
            // after the stage reopens; a failure is only printed.
            getRoot().clearActions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.openStage();
    }

    @Override
    public void onResortLorsaVo(Packet meg) {
        super.onResortLorsaVo(meg);
        try {
            // Other players who re-sort get status 1; the local player's status is handled in the
            // re-sort button click.
            String nickResort = meg.reader().readUTF();
            if(!nickResort.equals(GameManager.gI().mainInfo.nick)) {
                players[getPlayer(nickResort)].setXepXong(1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
