/*
 * Builds the Bau cua table view and turns server callbacks into changes on it. The constructor
 * lays out the dealer, timer, board and dish from the centred table image, and the buttons and
 * chooser form a chain from the bottom-right corner. initPlayer fills nine seats from the
 * positions in initPos. Each callback reads its own packet layout and updates one widget. Bets,
 * doubling and redo fly chips from a seat to a board cell, and cancels fly them back. Seats are
 * always found from a nick through getPlayer, and the current bet amount is kept in muctiencuoc.
 */
package brasazo.viecbang;

import ui.BauCuaBoard;
import casino.TableScreen;
import brasazo.CountdownTimer;
import brasazo.Yeuthuong;
import brasazo.viecbang.thangibnh.DiceResult;
import brasazo.viecbang.thangibnh.Muakomua;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.io.IOException;

import onjo.MainGame;
import onjo.Assets;
import onjo.Packet;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;

import xoso.xosothuong.Texts;
import xoso.xosothuong.GameButton;
import casino.widget.TablePlayer;
import casino.widget.BetChip;

/**
 * Bau cua table screen. It holds the table art, dealer, bet-level chooser, bet buttons, timer,
 * betting board, history and dish, and maps server messages onto them.
 */
public class BauCuaScreen extends TableScreen {
    /**
     * Dish widget. daybat covers it, lacdia shakes it, mobat opens it and setKQ shows the round
     * result on it.
     */
    private Yeuthuong batDiaBauCua;
    /**
     * Result history panel. onMoBatBauCua appends to it, and onHistoryBauCua rebuilds it through
     * initLS.
     */
    private Muakomua lichSuBauCua;
    private Image baucua_table;
    /**
     * Betting board with 15 cells. It gives the cell centres for chip flights and holds each
     * cell's total, the local player's own amount and the win marks.
     */
    private BauCuaBoard bauCuaBangCuoc;
    /**
     * Four-level bet chooser. onNhanCacMucCuocXD writes its muccuoc[0..3] amounts and moves its
     * highlight back with xoay(0).
     */
    public Rungdong chonMucCuoc;
    private GameButton btnCuoclai, btnCuocX2, btnHuyCuoc;
    /**
     * A single timer serves both the wait shown by onTimeAuToStart and the betting countdown.
     */
    private CountdownTimer timeBauCua;
    /**
     * Starts at 0 and changes only through setSoTienCuoc.
     */
    private long muctiencuoc;

    public BauCuaScreen(final CasinoScreen _mainGame) {
        super(_mainGame);
        // Chat is hidden, and the screenshot button moves 10 px right of chat's position, which it
        // still reads.
        btnChat.setVisible(false);
        btnChupManhinh.setPosition(btnChat.getX(Align.right) + 10, btnChat.getY());
        baucua_table = new Image(Assets.shared().atlasMain.findRegion("baucua_table"));
        addActor(baucua_table);
        // Sent to the back so every other actor draws over the table. It is also made untouchable
        // so it never takes touches.
        baucua_table.toBack();
        baucua_table.setTouchable(Touchable.disabled);
        // The table is drawn at twice its region size. It is then centred on the virtual screen,
        // and the dealer, timer, board and dish are all placed from it.
        baucua_table.setSize(baucua_table.getWidth() * 2, baucua_table.getHeight() * 2);
        baucua_table.setPosition(MainGame._WIDTH_v / 2 - baucua_table.getWidth() / 2, MainGame._HEIGHT_v / 2 - baucua_table.getHeight() / 2);


        // The dealer is centred across the table, with its lower edge 110 px below the table's top
        // edge.
        Image baucua_dealer = new Image(Assets.shared().atlasMain.findRegion("baucua_dealer"));
        addActor(baucua_dealer);
        baucua_dealer.setTouchable(Touchable.disabled);
        baucua_dealer.setPosition(baucua_table.getX(Align.center) - baucua_dealer.getWidth() / 2, baucua_table.getY(Align.top) - 110);

        // The chooser is created here, but it is placed after the buttons because its x is worked
        // out from the cancel button.
        addActor(chonMucCuoc = new Rungdong(this));


        // The three buttons only send a request. No chip moves here, because chips are animated
        // only by the server callbacks further down.
        btnCuocX2 = new GameButton(Texts.TXT_DATX2[1]) {
            @Override
            public void precessClicked() {
                RequestSender.onGapDoiBauCua();
            }
        };
        btnCuoclai = new GameButton(Texts.TXT_DATLAI[1]) {
            @Override
            public void precessClicked() {
                RequestSender.onDatLaiBauCua();
            }
        };
        btnHuyCuoc = new GameButton(Texts.TXT_HUYCUOC[1]) {
            @Override
            public void precessClicked() {
                RequestSender.onHuyCuocBauCua();
            }
        };
        // The x2 button's size is the reference, and the redo and cancel buttons copy it so all
        // three match.
        btnCuocX2.setSize(btnCuocX2.getWidth() * 1, btnCuocX2.getHeight() * 1);
        btnCuoclai.setSize(btnCuocX2.getWidth(), btnCuocX2.getHeight());
        btnHuyCuoc.setSize(btnCuocX2.getWidth(), btnCuocX2.getHeight());


        addActor(btnCuocX2);
        addActor(btnCuoclai);
        addActor(btnHuyCuoc);

        // Layout chain: redo at bottom right, x2 above it, cancel to its left, and the chooser 30
        // px left of cancel. Each step reads the one before.
        btnCuoclai.setPosition(MainGame._WIDTH_v - btnCuoclai.getWidth() - 10, 10);
        btnCuocX2.setPosition(btnCuoclai.getX(), btnCuoclai.getY(Align.top) + 10);
        btnHuyCuoc.setPosition(btnCuoclai.getX() - btnHuyCuoc.getWidth() - 10, btnCuoclai.getY());
        chonMucCuoc.setPosition(btnHuyCuoc.getX() - chonMucCuoc.getWidth() - 30, 0);


        timeBauCua = new CountdownTimer();
        // The timer stays hidden until onTimeAuToStart, onBeginCuocBauCua or onInfome sets a
        // countdown.
        timeBauCua.onHide();
        addActor(timeBauCua);
        // The timer is centred across the table, 180 px below its top edge, which puts it below
        // the dealer.
        timeBauCua.setPosition(baucua_table.getX(Align.center) - timeBauCua.getWidth() / 2, baucua_table.getY(Align.top) - 180);

        bauCuaBangCuoc = new BauCuaBoard(this);
        addActor(bauCuaBangCuoc);
        // The Align.center overload places the board's centre on the table's centre.
        bauCuaBangCuoc.setPosition(baucua_table.getX(Align.center), baucua_table.getY(Align.center), Align.center);

        lichSuBauCua = new Muakomua();
        addActor(lichSuBauCua);
        // The history panel sits at the screen's bottom-left corner.
        lichSuBauCua.setPosition(0, 0);


        // The dish is added after the board, so it draws above the board.
        batDiaBauCua = new Yeuthuong();
        addActor(batDiaBauCua);
        // The dish is centred on the table, 40 px above the board's centre.
        batDiaBauCua.setPosition(baucua_table.getX(Align.center), baucua_table.getY(Align.center) + 40, Align.center);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // Nine seats. initPos writes indices 0 to 8, so positionPlayer needs room for nine, and it
        // is filled before the seats are created.
        nUsers = 9;
        players = new TablePlayer[nUsers];
        initPos();
        for (int i = 0; i < nUsers; i++) {
            players[i] = new TablePlayer(this, i);
            addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        // Coordinates are on the virtual screen. Seats 2, 3 and 5 to 8 reuse earlier seats'
        // values, so the assignment order matters.
        positionPlayer[0] = new Vector2(MainGame._WIDTH_v / 2 - 85, 260);
        // delta/2 moves the right-side seats left and seat 6 right by the same amount. With delta
        // 0, seat 1 sits at (W-220, 350), seat 2 at (W-220, 600) and seat 3 at (W-370, 820).
        positionPlayer[1] = new Vector2(MainGame._WIDTH_v - 220 - MainGame.delta / 2.0f, 350);
        positionPlayer[2] = new Vector2(positionPlayer[1].x, positionPlayer[1].y + 250);
        positionPlayer[3] = new Vector2(positionPlayer[1].x - 150, positionPlayer[2].y + 220);
        positionPlayer[4] = new Vector2(MainGame._WIDTH_v / 2 + 285, MainGame._HEIGHT_v - 180);

        positionPlayer[5] = new Vector2(MainGame._WIDTH_v / 2 - 430, positionPlayer[4].y);

        positionPlayer[6] = new Vector2(MainGame.delta / 2.0f + 200, positionPlayer[3].y);
        // Seats 7 and 8 sit at x 70 and copy the heights of seats 2 and 1, so they mirror them on
        // the left.
        positionPlayer[7] = new Vector2(70, positionPlayer[2].y);
        positionPlayer[8] = new Vector2(positionPlayer[7].x, positionPlayer[1].y);
    }

    public long getSoTienCuoc() {
        return muctiencuoc;
    }

    /**
     * The value is stored with no range check. onNhanCacMucCuocXD calls this with the first bet
     * level.
     */
    public void setSoTienCuoc(long tiencuoc) {
        muctiencuoc = tiencuoc;
    }

    @Override
    public void onNhanCacMucCuocXD(Packet rpk) {
        // The parent handler gets the packet before the four longs below are read from it.
        super.onNhanCacMucCuocXD(rpk);
        try {

            // The four levels arrive in button order. The first becomes the current bet, and the
            // highlight goes back to button 0. A failed read only prints the error.
            long muccuoc1 = rpk.reader().readLong();
            long muccuoc2 = rpk.reader().readLong();
            long muccuoc3 = rpk.reader().readLong();
            long muccuoc4 = rpk.reader().readLong();

            chonMucCuoc.muccuoc[0].setSotienCuoc(muccuoc1);
            chonMucCuoc.muccuoc[1].setSotienCuoc(muccuoc2);
            chonMucCuoc.muccuoc[2].setSotienCuoc(muccuoc3);
            chonMucCuoc.muccuoc[3].setSotienCuoc(muccuoc4);
            setSoTienCuoc(muccuoc1);
            chonMucCuoc.xoay(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flies a chip of value kQ from a seat's centre to the centre of board cell ID. The cell
     * centres are in the board's own space, so the board's x and y are added to them. For example,
     * a seat centred at (400, 300) and cell centre (500, 200) on a board at (100, 50) give a
     * flight from (370, 270) to (570, 220). player indexes players directly, so it must be 0 to 8.
     */
    public void datcuoc(int player, int ID, int kQ) {
        int isLocal = player;
        // The same -30 offset is used at both ends, so a chip keeps its alignment from start to
        // finish.
        float xStart = players[isLocal].getX(Align.center) - 30;
        float yStart = players[isLocal].getY(Align.center) - 30;
        float xEnd = bauCuaBangCuoc.getX() + bauCuaBangCuoc.getXCenterCua(ID) - 30;
        float yEnd = bauCuaBangCuoc.getY() + bauCuaBangCuoc.getYCenterCua(ID) - 30;

        BetChip tween = new BetChip(kQ);
        addActor(tween);
        tween.move(xStart, yStart, xEnd, yEnd);
    }

    /**
     * player indexes players directly, so like datcuoc it must be 0 to 8.
     */
    public void huycuoc(int player, int ID, int kQ) {
        // This is the reverse of datcuoc: the chip flies from the board cell back to the player.
        float xStart = bauCuaBangCuoc.getX() + bauCuaBangCuoc.getXCenterCua(ID) - 30;
        float yStart = bauCuaBangCuoc.getY() + bauCuaBangCuoc.getYCenterCua(ID) - 30;

        float xEnd = players[player].getX(Align.center) - 30;
        float yEnd = players[player].getY(Align.center) - 30;

        BetChip tween = new BetChip(kQ);
        addActor(tween);
        tween.move(xStart, yStart, xEnd, yEnd);
    }

    @Override
    public void onTimeAuToStart(byte time) {
        // The dish is covered, and time is passed to the timer unchanged as the wait before the
        // next round.
        batDiaBauCua.daybat();
        timeBauCua.setTimechovanmoi(time);
    }

    @Override
    public void onBeginBauCua(byte sessionID) {
        // The board is reset before the shake so the previous round's board state does not carry
        // over.
        bauCuaBangCuoc.reset();
        batDiaBauCua.lacdia(sessionID);
    }

    @Override
    public void onBeginCuocBauCua(byte time) {
        timeBauCua.setTimedatcuoc(time);
    }

    @Override
    public void onCuocBauCua(String name, byte id, byte money) {
        // getPlayer turns the nick into a seat index. The money byte becomes the chip value given
        // to BetChip.
        int seat = getPlayer(name);
        datcuoc(seat, id, money);
    }

    @Override
    public void onHistoryBauCua() {
        // The callback carries no data, because the panel rebuilds its history itself.
        lichSuBauCua.initLS();
    }

    @Override
    public void onUpdateBauCua(Packet rpk) {
        try {
            String mynick = rpk.reader().readUTF();


            // The packet holds a nick, then 15 cells, each with a total and that nick's own
            // amount. The own amount is always read, even when not stored, so the stream stays
            // aligned.
            for (int i = 0; i < 15; i++) {
                long tienTong = rpk.reader().readLong();
                // Totals are stored for every packet, whoever the nick belongs to.
                bauCuaBangCuoc.set_tongsotiencuoc(i, tienTong);
                long myTien = rpk.reader().readLong();
                // The own-amount column is updated only when the packet's nick equals the local
                // player's nick. For other nicks the value is read and dropped.
                if (mynick.equals(GameManager.gI().mainInfo.nick)){
                    bauCuaBangCuoc.set_sotiencuoc_cuaminh(i,myTien);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMoBatBauCua(byte xx1, byte xx2, byte xx3) {
        // The three result bytes are added to history and shown on the dish for the same round.
        batDiaBauCua.mobat();
        // The same DiceResult instance is handed to both the history and the dish.
        DiceResult kqphien = new DiceResult();
        kqphien.vi1 = xx1;
        kqphien.vi2 = xx2;
        kqphien.vi3 = xx3;
        lichSuBauCua.addLSNews(kqphien);
        batDiaBauCua.setKQ(kqphien);
    }

    @Override
    public void onFinishGame(Packet rpk) {
        try {
            // The packet gives a count of winning cell ids, then a count of players, each with a
            // nick and a money change. Positive shows a win, negative a loss, zero neither. The
            // money fly always runs.
            byte sizewin = rpk.reader().readByte();
            // sizewin is a signed byte, so a count above 127 reads as negative and the loop does
            // not run.
            for (int i = 0; i < sizewin; i++) {
                byte id = rpk.reader().readByte();
                bauCuaBangCuoc.setWin(id);
            }
            //lay thong tin nguoi cuoc
            byte sl = rpk.reader().readByte();
            for (int i = 0; i < sl; i++) {
                String nick = rpk.reader().readUTF();
                long moneyW = rpk.reader().readLong();
                if (moneyW > 0) {
                    players[getPlayer(nick)].txtWin.onShow(true);
                    // Audio starts once per player row. A settlement with several winners
                    // therefore starts the win sound several times.
                    GameManager.gI().startWinAudio();
                } else if (moneyW < 0) {
                    GameManager.gI().startLostAudio();
                    players[getPlayer(nick)].txtWin.onShow(false);
                }

                addTweenFlyMoneyXD(players[getPlayer(nick)], moneyW);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetData() {
        // After the parent's reset, this clears the board, hides the timer and covers the dish,
        // which is the idle look between rounds.
        super.resetData();
        bauCuaBangCuoc.reset();
        timeBauCua.onHide();
        batDiaBauCua.daybat();
    }

    @Override
    public void onInfome(Packet rpk) {
        try {
            byte status = rpk.reader().readByte();
            // This timer is an int, but it goes to the same lacdia and setTimedatcuoc that receive
            // byte values in other callbacks.
            int timer = rpk.reader().readInt();
            // Status 1 passes the timer to the dish shake. Any other status treats it as the
            // betting countdown.
            if (status == 1) {
                batDiaBauCua.lacdia(timer);
            } else {
                timeBauCua.setTimedatcuoc(timer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGapDoiBauCua(Packet rpk) {
        try {
            String nick = rpk.reader().readUTF();
            // tx is a signed byte, so a count above 127 reads as negative and no chips fly.
            byte tx = rpk.reader().readByte();
            // The packet holds a nick and a count, then one cell id per chip. Chips are animated
            // with value 0.
            for (int i = 0; i < tx; i++) {
                byte type = rpk.reader().readByte();
                // Every chip in one message belongs to the same nick, and getPlayer is looked up
                // again for each chip.
                datcuoc(getPlayer(nick), type, 0);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHuyCuocBauCua(Packet rpk) {
        try {
            String nick = rpk.reader().readUTF();
            byte tx = rpk.reader().readByte();
            for (int i = 0; i < tx; i++) {
                byte type = rpk.reader().readByte();
                // Same layout as doubling, but chips fly back from the board to the player.
                huycuoc(getPlayer(nick), type, 0);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDatLaiBauCua(Packet rpk) {
        try {
            // Redo uses the same packet layout as doubling and the same seat-to-cell flight with
            // chip value 0.
            String nick = rpk.reader().readUTF();
            byte tx = rpk.reader().readByte();
            for (int i = 0; i < tx; i++) {
                byte type = rpk.reader().readByte();
                datcuoc(getPlayer(nick), type, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
