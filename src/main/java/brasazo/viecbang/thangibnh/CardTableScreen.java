/*
 * Runs a four-seat card table on StartableTable: it lays out the seats and the two table card
 * groups, builds the fire, skip, ready and start buttons, and reacts to table events by toggling
 * those buttons and clearing or filling the shared table cards. players[0] is treated as the local
 * player. tableArrCard holds the cards to beat, and is null or empty when the turn holder must
 * lead. A fire click sends the chosen cards and hides the buttons, and onFireCardFail restores
 * them. addButton has to run before setTurn, because setTurn moves the buttons back to positions
 * saved there.
 */
package brasazo.viecbang.thangibnh;

import brasazo.CardActor;
import casino.StartableTable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

import onjo.CardLogic;
import onjo.CasinoScreen;
import onjo.MainGame;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.Assets;
import onjo.Packet;
import onjo.vutbay.BasePlayer;

import xoso.xosothuong.GameButton;
import xoso.xosothuong.Texts;
import xoso.xosothuong.mycalendar.SortedPlayer;

import game.CardGroup;
import game.table.widget.CardFireGroup;

public class CardTableScreen extends StartableTable {

    private GameButton btn_boluot, btn_danhbai;
    /**
     * Button positions captured once in addButton after layout; setTurn and the round-clearing
     * branch move the buttons back to them.
     */
    float xbtn_boluot, ybtn_boluot, xbtn_danhbai, ybtn_danhbai;

    public CardTableScreen(CasinoScreen screen) {
        super(screen);
        btnkhoa.setVisible(false);
        btnkhoa.toBack();
        addActor(btnkhoa);
    }

    @Override
    public void initPos() {
        // Seat 0, the local seat, sits below the table's left edge; seat 1 is on the right edge,
        // seat 2 is 350 px left of seat 1 above the table, and seat 3 is on the left at seat 1's
        // height.
        positionPlayer[0] = new Vector2(table.getX() + 120, table.getY() - 20);

        positionPlayer[1] = new Vector2(table.getX(Align.right) - 50, table.getY(Align.center) + 80);
        positionPlayer[2] = new Vector2(positionPlayer[1].x - 350, table.getY(Align.top) + 50);
        positionPlayer[3] = new Vector2(table.getX() + 50, positionPlayer[1].y);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // Set after super.initPlayer so this table always has four seats, whatever the superclass
        // chose.
        nUsers = 4;
        initPos();
        players = new SortedPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new SortedPlayer(i, this);
        }
        // Scene2d draws children in the order they are added, so adding seat 3 first and seat 0
        // last puts the local seat on top where the seats overlap.
        addActor(players[3]);
        addActor(players[2]);
        addActor(players[1]);
        addActor(players[0]);
    }

    @Override
    public void addButton() {
        super.addButton();

        btn_danhbai = new GameButton(Texts.TXT_DANHBAI[1]) {
            @Override
            public void precessClicked() {
                // A fire needs at least one chosen card; a null or empty choice only shows a toast
                // in the current language.
                int[] arrCardChoose = players[0].cardHand.getArrCardChoose();
                if (arrCardChoose != null && arrCardChoose.length >= 1) {
                    // Saves the skip button's visibility before hiding both buttons, so
                    // onFireCardFail can restore exactly what was shown.
                    boluot = btn_boluot.isVisible();
                    btn_boluot.setVisible(false);
                    btn_danhbai.setVisible(false);

                    RequestSender.onFireCardTL(arrCardChoose);
                } else {
                    screen.gettoast().showToast(MainGame.LANGUAGE == 0 ? "No cards have been selected yet" : "Chưa chọn bài!");
                }

            }
        };
        btn_danhbai.setVisible(false);
        btn_danhbai.setSize(btn_danhbai.getWidth() * 1.2f, btn_danhbai.getHeight() * 1.2f);

        btn_boluot = (new GameButton(Texts.TXT_BOLUOT[1]) {

            @Override
            public void precessClicked() {
                btn_boluot.setVisible(false);
                btn_danhbai.setVisible(false);
                RequestSender.onSendSkipTurn();
            }
        });
        btn_boluot.setVisible(false);
        btn_boluot.setSize(btn_boluot.getWidth() * 1.2f, btn_boluot.getHeight() * 1.2f);
        // Starts the saved value as false, matching the hidden skip button.
        boluot = btn_boluot.isVisible();

        btn_sansang = new GameButton(Texts.TXT_SANSANG[1]) {
            @Override
            public void precessClicked() {
                btn_sansang.setVisible(false);
                // Clicking ready by hand also stops the auto-ready countdown, so ready is not sent
                // a second time when the timer runs out.
                groupTimeReady.setStop();
                RequestSender.onReady(1);
            }
        };
        btn_sansang.setSize(btn_sansang.getWidth() * 1.2f, btn_sansang.getHeight() * 1.2f);

        btn_danhbai.setPosition(MainGame._WIDTH_v - btn_danhbai.getWidth() - 20, 300);
        btn_boluot.setPosition(20, btn_danhbai.getY());
        btn_batdau.setPosition(MainGame._WIDTH_v / 2 - btn_batdau.getWidth() / 2, btn_danhbai.getY());
        // Ready and start share one spot; the join and master handlers show only one of them at a
        // time.
        btn_sansang.setPosition(btn_batdau.getX(), btn_batdau.getY());

        xbtn_danhbai = btn_danhbai.getX();
        ybtn_danhbai = btn_danhbai.getY();
        xbtn_boluot = btn_boluot.getX();
        ybtn_boluot = btn_boluot.getY();

        addActor(btn_danhbai);
        addActor(btn_boluot);
        addActor(btn_sansang);

        groupTimeReady = new AutoReadyTimer(this);
        groupTimeReady.setVisible(false);
        addActor(groupTimeReady);
        // Align value 1 is center and 2 is top, so the timer is centered over the ready button
        // with its bottom on the button's top edge.
        groupTimeReady.setPosition(btn_sansang.getX(1) - groupTimeReady.getWidth() / 2, btn_sansang.getY(2));

        GameButton b = new GameButton("TEST", Assets.shared().button2, Assets.shared().lblStyle46Bold,
                Color.WHITE) {
            @Override
            public void precessClicked() {
                int[] cards = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
                for (int i = 0; i < nUsers; i++) {
                    players[i].cardHand.removeAllCard();
                    players[i].setEnablePlayer(true);
                    players[i].lbl_Name.setText("Test" + i);
                    if (i != 0) { //not me
                        players[i].cardHand.setArrCard(cards);
                        players[i].setSobai(10);
                    } else {
                        players[i].cardHand.setArrCard(cards);
                    }
                    players[i].lbl_money.setText("5000000");
                    players[i].setAvatar(i);
                    players[i].setRank(i);
                    ((BasePlayer) players[i]).moneyFly = "+" + GameManager.formatMoney(200000);
                    addTweenFlyMoney(players[i]);
                }

                tableArrCard1.setArrCard(cards);
                tableArrCard2.setArrCard(cards);

                btn_batdau.setVisible(true);
                btn_sansang.setVisible(true);
                btn_boluot.setVisible(true);
                btn_danhbai.setVisible(true);
            }
        };
        b.setPosition(20, 200);
    }
  
    @Override
    public void onJoinTableSuccess(String master, boolean isFinish) {
        super.onJoinTableSuccess(master, isFinish);
        // The master gets the start and lock buttons (start at once on joining, after a delay
        // when a round finishes); everyone else gets ready.
        if (GameManager.gI().mainInfo.nick.equals(master)) {
            if (isFinish) {
                addActionBatdau(master);
            } else {
                btn_batdau.setVisible(true);
            }
            btn_sansang.setVisible(false);
            btnkhoa.setVisible(true);
        } else {
            btnkhoa.setVisible(false);
            btn_sansang.setVisible(true);
            btn_batdau.setVisible(false);
        }
    }

    @Override
    public void setTurn(String name, Packet m) {
        super.setTurn(name, m);
        try {
            // Nicknames are compared case-insensitively here. Fire is always offered on the local
            // turn, but skip only when tableArrCard has cards to beat; with null or an empty table
            // the player must lead.
            if (name.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {
                btn_danhbai.setVisible(true);
                if (tableArrCard != null) {
                    if (tableArrCard.length > 0) {
                        btn_boluot.setPosition(xbtn_boluot, ybtn_boluot);
                        btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                        btn_boluot.setVisible(true);
                    } else {
                        btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                        btn_boluot.setVisible(false);
                    }
                } else {
                    btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                    btn_boluot.setVisible(false);
                }
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }

            turnName = name;
            // When the turn comes back to nickFire, the round is cleared: the fire group is
            // cleared with mode 1, both table groups are emptied, and tableArrCard is set to null,
            // so the next setTurn treats the table as empty.
            if (turnName.equals(nickFire)) {
                finishTurn = true;
                groupCardFires.fireCard(null, 1);
                tableArrCard1.setArrCard(new int[]{}, false, false, false);
                tableArrCard2.setArrCard(new int[]{}, false, false, false);
                tableArrCard = null;
                btn_boluot.setVisible(false);
                btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
                for (int i = 0; i < players.length; i++) {
                    players[i].cardHand.setAllMo(false);
                }
            } else {
                // On the local turn against table cards, CardLogic returns hand positions of
                // playable cards; the whole hand gets setAllMo(true), then each returned card gets
                // setMo(false). Positions with no card are skipped.
                if (tableArrCard != null && tableArrCard.length > 0 && (name.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase()))) {
                    int[] arr = CardLogic.getArrIndexCarddanhduoc(tableArrCard, players[0].cardHand.getArrCardAll());
                    players[0].cardHand.setAllMo(true);
                    if (arr != null) {
                        for (int i = 0; i < arr.length; i++) {
                            CardActor cardbyPos = players[0].cardHand.getCardbyPos(arr[i]);
                            if (cardbyPos != null) {
                                cardbyPos.setMo(false);
                            }
                        }
                    }
                } else {
                    players[0].cardHand.setAllMo(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skip button visibility saved by the fire click, read back in onFireCardFail.
     */
    boolean boluot;

    @Override
    public void startTableOk(int[] card, Packet m, String[] nicks) {
        super.startTableOk(card, m, nicks);
        // Mode 2 is the same reset used in resetData and onStartForView at the start of a new
        // hand.
        groupCardFires.fireCard(null, 2);

        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;

        // The local hand gets its real cards. Other seats that are playing get 13 cards each from
        // addCardHandOtherPlayer, starting from seat 1 so the local seat is not overwritten.
        players[0].setCardHand(card, true, false, false);
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                addCardHandOtherPlayer(13, i);
            }
        }
        btn_danhbai.setVisible(true);
        btn_boluot.setVisible(true);
        // Only the master holds a start button, so it is hidden once the game has started.
        if (players[0].isMaster()) {
            btn_batdau.setVisible(false);
        }

    }

    @Override
    protected void initCardTable() {
        super.initCardTable();
        tableArrCard1 = new CardGroup(0, 450, true, 13, false, false, screen.game);
        tableArrCard1.setPosition(MainGame._WIDTH_v / 2 - CardActor._W() * 0.65f / 2 - 20, MainGame._HEIGHT_v / 2);
        tableArrCard2 = new CardGroup(0, 450, true, 13, false, false, screen.game);
        tableArrCard = null;
        // Both groups share one x, half of 0.65 card width plus 20 px left of screen center; the
        // second group sits 70 px below the first.
        tableArrCard2.setPosition(MainGame._WIDTH_v / 2 - CardActor._W() * 0.65f / 2 - 20, tableArrCard1.getY() - 70);
        tableArrCard1.setAllMo(true);
        tableArrCard2.setAllMo(false);
        groupCardFires = new CardFireGroup();
        groupCardFires.setPosition(MainGame._WIDTH_v / 2 - groupCardFires.getWidth() / 2, MainGame._HEIGHT_v / 2 - groupCardFires.getHeight() / 2);

        addActor(groupCardFires);
    }

    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_sansang.setVisible(false);
        btn_batdau.setVisible(false);
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
    }

    @Override
    public void onFireCard(String masterFire, String nextFire, int[] cardsFired) {
        super.onFireCard(masterFire, nextFire, cardsFired);
        // When the local chosen cards differ from the cards just fired, for example when another
        // player fired, reAddAllCard re-adds the whole local hand.
        if (players[0].cardHand.getArrCardChoose() != null
                && !CardLogic.compareCard(players[0].cardHand.getArrCardChoose(), cardsFired)) {
            players[0].cardHand.reAddAllCard();
        }

    }

    @Override
    public void onNickSkip(String masterFire, String nextFire) {
        super.onNickSkip(masterFire, nextFire);
        // The packet is passed as null; this override of setTurn does not read it.
        setTurn(nextFire, null);
    }

    @Override
    public void onFinishTurn() {
        super.onFinishTurn();
        // Same clearing as the nickFire branch in setTurn, but the fire button is left where it
        // is.
        finishTurn = true;
        groupCardFires.fireCard(null, 1);
        tableArrCard1.setArrCard(new int[]{}, false, false, false);
        tableArrCard2.setArrCard(new int[]{}, false, false, false);
        tableArrCard = null;
        btn_boluot.setVisible(false);
        for (int i = 0; i < players.length; i++) {
            players[i].cardHand.setAllMo(false);
        }
    }

    @Override
    public void InfoCardPlayerInTbl(Packet m, String nickTurn, int time, byte countPlayer) {
        super.InfoCardPlayerInTbl(m, nickTurn, time, countPlayer);
        try {
            // Reads, per player in order, a UTF nick then a byte card count; the reads must match
            // the packet layout.
            String[] nicks = new String[countPlayer];
            for (int i = 0; i < countPlayer; i++) {
                nicks[i] = m.reader().readUTF();
                players[getPlayer(nicks[i])].setPlaying(true);
                byte nCard = m.reader().readByte();
                int[] cards = new int[nCard];
                for (int j = 0; j < nCard; j++) {
                    // Only a count is sent for these hands, so each entry is filled with the value
                    // 52; for example, nCard 7 gives seven 52s.
                    cards[j] = 52;
                }
                players[getPlayer(nicks[i])].cardHand.setArrCard(cards, false, true, false);

                players[getPlayer(nicks[i])].lbl_SoBai.setVisible(true);
                // Concatenating and parsing only widens the byte to an int, e.g. 7 becomes "7" and
                // then 7.
                players[getPlayer(nicks[i])].setSobai(Integer.parseInt(nCard + ""));

            }
            //set ai danh
            setTurn(nickTurn, time);

        } catch (Exception e) {

        }
    }

    @Override
    public void onInfome(Packet m) {
        super.onInfome(m);
        try {
            // Marks the local seat as playing and hides every button before reading, then shows
            // only what the state read allows.
            isStart = true;
            players[0].setPlaying(true);
            disableAllBtnTable();
            byte size = m.reader().readByte();
            int[] cards = new int[size];
            for (int i = 0; i < size; i++) {
                cards[i] = m.reader().readByte();
            }
            players[0].setCardHand(cards, false, false, false);
            players[0].setReady2(true);

            // A count of 0 leaves tableArrCard unchanged, null after resetData, so the local
            // player leads; otherwise the cards are stored as the cards to beat, shown in the
            // lower group, and sent to the fire group with mode 4.
            byte sizeTableCard = m.reader().readByte();
            if (sizeTableCard > 0) {
                int[] cardTable = new int[sizeTableCard];
                for (int i = 0; i < sizeTableCard; i++) {
                    cardTable[i] = m.reader().readByte();
                }
                tableArrCard = cardTable;
                tableArrCard2.setArrCard(cardTable);
                groupCardFires.fireCard(cardTable, 4);

            }

            btn_danhbai.setVisible(true);
            btn_boluot.setVisible(true);
            // The turn nick and time come last in the packet, after both card lists.
            String nickTurn = m.reader().readUTF();
            int time = m.reader().readInt();
            setTurn(nickTurn, time);
            // Recomputes the two buttons shown above: fire only on the local turn, and skip only
            // when table cards were read.
            if (nickTurn.toLowerCase().equals(GameManager.gI().mainInfo.nick.toLowerCase())) {
                btn_danhbai.setVisible(true);
                if (sizeTableCard > 0) {
                    btn_boluot.setVisible(true);
                } else {
                    btn_boluot.setVisible(false);
                }
            } else {
                btn_danhbai.setVisible(false);
                btn_boluot.setVisible(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJoinTableSuccess(Packet m) {
        // resetData runs before super.onJoinTableSuccess, so old table cards and buttons are
        // cleared before the join is handled.
        resetData();
        super.onJoinTableSuccess(m);
        btn_boluot.setVisible(false);
        btn_danhbai.setVisible(false);
    }

    @Override
    public void onJoinTablePlaySuccess(Packet m) {
        super.onJoinTablePlaySuccess(m);
        btn_boluot.setVisible(false);
        btn_danhbai.setVisible(false);
    }

    @Override
    public void onFireCardFail() {
        super.onFireCardFail();
        // Restores the skip button to the value saved by the fire click and shows fire again so
        // the player can retry.
        btn_boluot.setVisible(boluot);
        btn_danhbai.setVisible(true);
    }

    @Override
    public void setMaster(String nickMaster) {
        // Does not call super. Seats are matched by an exact, case-sensitive name, and seats that
        // don't match lose the master flag. If no seat matches, no button changes.
        masterID = nickMaster;
        if (players != null) {
            for (int i = 0; i < nUsers; i++) {
                if (players[i] != null) {
                    if (players[i].getName().equals(nickMaster)) {
                        players[i].setMaster(true);
                        if (players[i].getName().equals(GameManager.gI().mainInfo.nick)) {
                            btnkhoa.setVisible(true);
                        } else {
                            btnkhoa.setVisible(false);
                        }
                        // The master is never marked ready; only other players use the ready
                        // button.
                        players[i].setReady(false);

                        // Before the game starts, the local master gets start. Any other local
                        // player gets ready, unless players[0] is already ready.
                        if (!isStart) {
                            if (nickMaster.equals(GameManager.gI().mainInfo.nick)) {
                                btn_batdau.setVisible(true);
                                btn_sansang.setVisible(false);
                            } else {
                                btn_batdau.setVisible(false);
                                if (players[0].isReady()) {
                                    btn_sansang.setVisible(false);
                                } else {
                                    btn_sansang.setVisible(true);
                                }
                            }
                        }
                    } else {
                        players[i].setMaster(false);
                    }
                }
            }
        }
    }

    @Override
    public void onStartForView(String[] nicks, Packet m) {
        super.onStartForView(nicks, m);
        btn_sansang.setVisible(false);
        groupCardFires.fireCard(null, 2);

        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;
        // A spectator's view deals 13 cards to every playing seat, seat 0 included, since no real
        // hand is sent.
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                addCardHandOtherPlayer(13, i);
            }
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        tableArrCard1.removeAllCard();
        tableArrCard2.removeAllCard();
        tableArrCard = null;
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
        int length = players.length;
        // Clears the fire group with mode 2, the same reset used when a hand starts.
        groupCardFires.fireCard(null, 2);

    }

    @Override
    public void onFinishGame(Packet m) {
        super.onFinishGame(m);
        // The play buttons are hidden when the game ends, so no fire or skip can be sent after the
        // result.
        btn_danhbai.setVisible(false);
        btn_boluot.setVisible(false);
    }

}
