/*
 * Runs a nine-seat Liêng card table on top of the shared betting table: it builds the seats,
 * reacts to server packets for turns, game start, reconnect info, game end and winner payouts, and
 * scores three-card hands. Seat 0 is the local user, since turn and hand handling compares names
 * with the main info nick and then acts on players[0]. Each packet handler reads fields in a fixed
 * order after the superclass handler has run, so the read sequence must match the server's layout.
 * The static helpers tinhDiem, isSap, isLieng, isHinh and getScoreFinal turn card ids into a hand
 * label for the score display.
 */
package evrirel;

import brasazo.BettingTable;

import com.badlogic.gdx.math.Vector2;

import onjo.Packet;
import onjo.CasinoScreen;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.CardUtils;
import onjo.vutbay.LiengPlayer;

import xoso.xosothuong.WinnerInfo;
import xoso.xosothuong.PotChips;

public class LiengTable extends BettingTable {

    public LiengTable(CasinoScreen con) {
        super(con);
    }

    /**
     * Sets nine seats after super.initPlayer(), sizes one pot slot per seat, and computes seat
     * positions before the LiengPlayer actors are built.
     */
    @Override
    public void initPlayer() {
        super.initPlayer();
        nUsers = 9;
        GameManager.gI().numberPlayer = nUsers;
        moneyInPot = new PotChips[nUsers];
        initPos();
        players = new LiengPlayer[nUsers];
        for (int i = 0; i < nUsers; i++) {
            players[i] = new LiengPlayer(i, this);
            addActor(players[i]);
        }
    }

    @Override
    public void initPos() {
        // Seats are placed relative to the table bounds, and later entries read earlier ones, so
        // seat 5 is set last because it depends on seat 6.
        positionPlayer[0] = new Vector2(table.getX() + table.getWidth() / 2 - 265, table.getY() + 180);
        positionPlayer[1] = new Vector2(table.getX() + table.getWidth() - 135, table.getY() + 180);
        positionPlayer[2] = new Vector2(positionPlayer[1].x + 100, positionPlayer[1].y + 280);
        positionPlayer[3] = new Vector2(positionPlayer[1].x + 50, positionPlayer[2].y + 280);
        positionPlayer[4] = new Vector2(positionPlayer[3].x - 370, table.getY() + table.getHeight() - 30);
        positionPlayer[6] = new Vector2(table.getX() + 75, positionPlayer[3].y);
        positionPlayer[7] = new Vector2(positionPlayer[6].x - 50, positionPlayer[2].y);
        positionPlayer[8] = new Vector2(positionPlayer[6].x + 50, positionPlayer[1].y);
        positionPlayer[5] = new Vector2(positionPlayer[6].x + 370, positionPlayer[4].y);
    }

    @Override
    public void resetData() {
        super.resetData();
    }

    @Override
    public void setTurn(String s, Packet ms) {
        super.setTurn(s, ms);
        try {
            if (!isStart) return;
            long fl = ms.reader().readLong();
            // On the local user's turn, a follow amount of zero on seat 0 sends an automatic
            // accept-follow request; otherwise the regular turn controls are shown for that
            // amount.
            if (s.equals(GameManager.gI().mainInfo.nick)) {
                if (players[0].getFolowMoney() == 0) {
                    RequestSender.onAccepFollow();
                } else baseSetturn(fl);
            } else {
                // On another player's turn the buttons stay visible but disabled; a seated player
                // sees all three, a non-playing one only the first.
                if (players[0].isPlaying())
                    showAllButton(true, true, true);
                else showAllButton(true, false, false);
                enableAllButton(false);
                setMoneyCuoc(fl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFinishGame(Packet ms) {
        try {
            isPlaying = false;
            prevPlayer = -1;
            preCard = -1;
            isStart = false;
            byte ntien = ms.reader().readByte();
            // Each result entry has a name, a cheat byte and a chip gain; all three must be read
            // to keep the stream aligned, even though only the name is used here.
            for (int i = 0; i < ntien; i++) {
                String name = ms.reader().readUTF();
                if (name.equals(GameManager.gI().mainInfo.nick))
                    UserInfo.setPlayingUser(false);
                byte isCheat = ms.reader().readByte();
                long chipsGain = ms.reader().readLong();
                for (int j = 0; j < nUsers; j++) {
                    if (players[j].isPlaying() && players[j].getName().equals(name)) {
                        players[j].setReady(false);
                        break;
                    }
                }
            }
            nickFire = "";
            disableAllBtnTable();
            showGroupDatCuoc(false);
            for (int i = 0; i < nUsers; i++) {
                if (players[i].isPlaying()) {
                    if (!players[i].getName().equals(GameManager.gI().mainInfo.nick)) {
                        // Other players' labels come from their diemLieng text and are left
                        // unchanged when it is empty; the local label is computed from the user's
                        // own cards.
                        if (players[i].diemLieng.length() > 0)
                            ((LiengPlayer) players[i]).groupDiem.setText(players[i].diemLieng);
                    } else
                        ((LiengPlayer) players[i]).groupDiem.setText(tinhDiem(players[i].cardHand.getArrayCardAllTrue()));

                    players[i].setPlaying(false);
                    players[i].diemLieng = "";
                }
                players[i].setTurn(false, 0);
            }
            GameManager.gI().pauseCountDownAudio();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void startTableOk(int[] cards, Packet ms, String[] allUser) {
        super.startTableOk(cards, ms, allUser);
        for(int i = 0;i<nUsers;i++) {
            ((LiengPlayer) players[i]).groupDiem.onHide();
        }
        players[0].setCardHand(cards, true, false, false);
        players[0].setMoneyChip(GameManager.gI().betMoney);
        ((LiengPlayer) players[0]).groupDiem.setText(tinhDiem(cards));
        // Seat 0 is counted first, so the loop starts at 1; with a bet of 100 and three playing
        // seats, tongMoney ends at 300.
        tongMoney = players[0].getMoneyChip();
        for (int i = 1; i < players.length; i++) {
            if (players[i].isPlaying()) {
                // other players get face-down cards (id 52)
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
                players[i].setMoneyChip(GameManager.gI().betMoney);
                tongMoney = tongMoney + players[i].getMoneyChip();
            }
        }
        turntime = 0;
        chip_tong.setMoneyChip(tongMoney);
        chip_tong.setVisible(true);
    }

    @Override
    public void onNickCuoc(long tienco, long tienToChuc, long tongTienCuoc, String s, Packet ms) {
        super.onNickCuoc(tienco, tienToChuc, tongTienCuoc, s, ms);
    }

    @Override
    public void onStartForView(String[] nickJoined, Packet ms) {
        // For a spectator, every playing seat, seat 0 included, gets face-down cards.
        super.onStartForView(nickJoined, ms);
        for (int i = 0; i < players.length; i++) {
            if (players[i].isPlaying()) {
                players[i].setCardHand(new int[]{52, 52, 52}, true, false, false);
            }
        }
        turntime = 0;
    }

    @Override
    public void InfoCardPlayerInTbl(Packet ms, String nickTurn, int turnTime, byte nPlayer) {
        super.InfoCardPlayerInTbl(ms, nickTurn, turnTime, nPlayer);
        try {
            String[] nn = new String[nPlayer];
            for (int i = 0; i < nPlayer; i++) {
                nn[i] = ms.reader().readUTF();
                byte type = ms.reader().readByte();
                long chip = ms.reader().readLong();
                players[getPlayer(nn[i])].setMoneyChip(chip);
                players[getPlayer(nn[i])].setPlaying(true);
                players[getPlayer(nn[i])].cardHand.setArrCard(new int[]{52, 52, 52}, false, false, false);
                if (type == 0) {
                    players[getPlayer(nn[i])].cardHand.setAllMo(true);
                }
            }
            setTurn(nickTurn, turnTime);
        } catch (Exception e) {
        }

    }

    @Override
    protected void infoWinPlayer(WinnerInfo wp) {
        chip_tong.setVisible(false);
        for (int j = 0; j < players.length; j++) {
            players[j].cardHand.setAllMo(true);
            players[j].cardHand.reAddAllCard();
        }
        int indexWin = getPlayer(wp.name);
        if (players[indexWin].getName().equals(GameManager.gI().mainInfo.nick))
            GameManager.gI().startWinAudio();
        else GameManager.gI().startLostAudio();
        players[indexWin].cardHand.setAllMo(false);
        int rankTo = wp.rank;
        if (wp.money > 0) {
            for (int j = 0; j < moneyInPot.length; j++) {
                if (moneyInPot[j].moneyInPot != 0) {
                    // nPlayer counts infoWinTo entries of the winner's rank that are in this pot;
                    // the share uses integer division, so 1000 split three ways gives 333 and
                    // drops the remainder.
                    int nPlayer = 0;
                    for (int k = 0; k < GameManager.gI().infoWinTo.size(); k++) {
                        if (moneyInPot[j].checkExist(GameManager.gI().infoWinTo.get(k).name)) {
                            if (GameManager.gI().infoWinTo.get(k).rank == rankTo) {
                                nPlayer++;
                            }
                        }
                    }
                    if (nPlayer != 0 && moneyInPot[j].checkExist(wp.name)) {
                        long moneyTo = moneyInPot[j].moneyInPot / nPlayer;
                        // The inner loop stops after the first matching entry, so this pot pays
                        // one share, and always to the winner passed in.
                        for (int k = 0; k < GameManager.gI().infoWinTo.size(); k++) {
                            if (moneyInPot[j].checkExist(GameManager.gI().infoWinTo.get(k).name)) {
                                if (GameManager.gI().infoWinTo.get(k).rank == rankTo) {
                                    moneyInPot[j].chiaChipToPlayer(moneyTo, players[indexWin], this);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The entry is found by identity and its rank set to -1, so it stops matching the rank of
        // later winner calls.
        for (int j = 0; j < GameManager.gI().infoWinTo.size(); j++) {
            if (wp == GameManager.gI().infoWinTo.get(j)) {
                GameManager.gI().infoWinTo.get(j).rank = -1;
                break;
            }
        }
    }

    @Override
    public void onInfome(Packet ms) {
        try {
            isStart = true;
            players[0].setPlaying(true);
            byte n = ms.reader().readByte();
            int[] cards = new int[n];
            for (int i = 0; i < n; i++) {
                cards[i] = ms.reader().readByte();
            }
            players[0].cardHand.setArrCard(cards);
            boolean isLock = ms.reader().readBoolean();
            if (isLock)
                players[0].cardHand.setAllMo(true);

            String nickCurrent = ms.reader().readUTF();
            int turnTime = ms.reader().readInt();
            long followMoney = ms.reader().readLong();
            long chips = ms.reader().readLong();
            long totalPot = ms.reader().readLong();

            players[0].setMoneyChip(chips);

            setTurn(nickCurrent, turnTime);
            if (nickCurrent.equals(GameManager.gI().mainInfo.nick))
                baseSetturn(followMoney);
            else {
                if (players[0].isPlaying())
                    showAllButton(true, true, true);
                else showAllButton(true, false, false);
                setMoneyCuoc(followMoney);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Checks patterns from strongest to weakest on the sorted cards, and falls back to the
     * card-value sum modulo 10; values 7, 8 and 12 give 7 + 8 + 0 = 15, so "5 điểm".
     */
    public static String tinhDiem(int[] arrCard) {
        int[] sorted = CardUtils.sortValue(arrCard);
        if (isSap(sorted)) {
            return "Sáp";
        }
        if (isLieng(sorted)) {
            return "Liêng";
        }
        if (isHinh(sorted)) {
            return "Ảnh";
        }
        int diem = getScoreFinal(arrCard) % 10;
        return (diem) + " điểm";
    }


    /**
     * True when every card has value 11 or more; an empty array also returns true.
     */
    public static boolean isHinh(int[] arrCard) {
        for (int i = 0; i < arrCard.length; i++) {
            if (getValue(arrCard[i]) < 11) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts two fixed orders with an ace (value 1) last, after 2 and 3 or after 12 and 13.
     * Otherwise each neighbouring pair must differ by exactly 1, so 5, 4, 3 passes and any
     * repeated value fails.
     */
    public static boolean isLieng(int[] arrCard) {
        if (arrCard == null) {
            return false;
        }
        if (arrCard.length < 3) {
            return false;
        }
        // straights that include the ace (value 1)
        if (getValue(arrCard[0]) == 2 && getValue(arrCard[1]) == 3 && getValue(arrCard[2]) == 1) {
            return true;
        }
        if (getValue(arrCard[0]) == 12 && getValue(arrCard[1]) == 13 && getValue(arrCard[2]) == 1) {
            return true;
        }
        for (int i = 0; i < arrCard.length - 1; i++) {
            int val1 = getValue(arrCard[i]);
            int val2 = getValue(arrCard[i + 1]);
            int val = Math.abs(val2 - val1);
            if (val > 1 || val2 == val1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Values above 10 add nothing, and a null array scores 0.
     */
    public static int getScoreFinal(int[] arrCard) {
        if (arrCard == null) {
            return 0;
        }
        int soDiem = 0;
        for (int i = 0; i < arrCard.length; i++) {
            soDiem += (getValue(arrCard[i]) > 10) ? 0 : getValue(arrCard[i]);
        }
        return soDiem;
    }

    /**
     * Maps ids to 1..13 by suit-free rank, so ids 0, 13, 26 and 39 all give 1.
     */
    public static int getValue(int cardId) {
        return (cardId % 13) + 1;
    }

    /**
     * True when all cards share the first card's value; an empty array returns true without
     * reading index 0.
     */
    public static boolean isSap(int[] arrCard) {
        for (int i = 0; i < arrCard.length; i++) {
            if (getValue(arrCard[i]) != getValue(arrCard[0])) {
                return false;
            }
        }
        return true;
    }
}
