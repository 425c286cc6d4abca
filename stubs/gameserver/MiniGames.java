/*
 * MiniGames: the stand-in's mini games, opened from the lobby tiles and the mini-game ring: Tài xỉu (TaiXiu.java),
 * the two slots (Slots.java), mini poker and the lucky wheel (here). Not a rebuilt game server: real random cards
 * from a shuffled deck and a real random wheel index, paid by the tables the client shows (mini poker guide: pair
 * of J or better 2.5x the bet, two pair 5x, three 8x, straight 13x, flush 20x, full house 50x, four 150x, straight
 * flush 1000x, straight flush to the ace the jackpot). A stake is taken first and told with 109, then the win is
 * paid. Jackpots, histories and rankings are kept in memory. Cards are the client's ids: suit = id / 13, rank =
 * id % 13 counted from 3 (0 = "3" … 11 = "A", 12 = "2"), as in the mini poker guide's example hands.
 * At login (loggedIn) it pushes -35 [I seconds left of the Tài xỉu betting], 81 [I spins, 12×L prizes; -1 = one
 * more spin, 0 = nothing] and 73 [6×L slot jackpots].
 * It answers:
 *   11 join mini poker -> 14 [L jackpot ×3, one per bet level of -62]
 *   10 spin [B level]  -> 109 [U "", L money after the stake], 10 [B hand 0..9, I 5, 5 card bytes, L bet, L win],
 *                         14, 37 [B 1, history record] and, for a win, 37 [B 0, ranking record];
 *                         too little money -> 101 [B 0, U why]
 *   18 history         -> 18 [I n, (U time, L bet, L win, I 5, 5 card bytes)×n] oldest first
 *   23 ranking         -> 23 [I n, (U time, U name, L bet, L win, I 5, card bytes)×n] smallest win first
 *   115 current money  -> 109 [U "", L money]
 *   81 wheel spin      -> 82 [B index 0..11], 83 [S spins left]; the prize is paid (the client adds it too)
 *   -45 -47 -39 -92    -> TaiXiu;   102 112 113 -> Slots
 */
package gameserver;

import gameserver.GameServerStub.Account;
import gameserver.GameServerStub.Body;
import gameserver.GameServerStub.Frame;
import gameserver.GameServerStub.Session;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.*;

final class MiniGames {
    static final long[] WHEEL = {2000, 1000, 3000, 4000, 5000, 6000, -1, 8000, 0, 10_000, 20_000, 50_000};
    static final int WHEEL_SPINS = 3;
    /** Mini poker pay per hand code (HandRank 1..8) in tenths of the bet; 9 is the jackpot. */
    static final long[] POKER_PAY = {0, 25, 50, 80, 130, 200, 500, 1500, 10_000};
    static final long JACKPOT_START = 5000;

    record Spin(String time, String name, long bet, long win, byte[] cards) {
    }

    private static final Map<GameServerStub, MiniGames> ALL = new WeakHashMap<>();

    final GameServerStub stub;
    final TaiXiu taiXiu;
    final Slots slots;
    private final long[] pokerJackpot = new long[3];
    private final Map<Account, LinkedList<Spin>> pokerHistory = new HashMap<>();
    private final List<Spin> pokerRanking = new ArrayList<>();
    private final Map<Account, Integer> spins = new HashMap<>();

    private MiniGames(GameServerStub stub) {
        this.stub = stub;
        for (int i = 0; i < 3; i++) {
            pokerJackpot[i] = pokerBet(i) * JACKPOT_START;
        }
        taiXiu = new TaiXiu(this);
        slots = new Slots(this);
    }

    static synchronized MiniGames of(GameServerStub stub) {
        return ALL.computeIfAbsent(stub, MiniGames::new);
    }

    static boolean handle(GameServerStub stub, Session s, Frame f) throws IOException {
        if (s.account == null) {
            return false;
        }
        MiniGames m = of(stub);
        DataInputStream in = f.reader();
        switch (f.command()) {
            case 11 -> m.sendPokerJackpot(s);
            case 10 -> m.pokerSpin(s, in.readByte());
            case 18 -> m.sendSpins(s, 18, m.pokerHistory.getOrDefault(s.account, new LinkedList<>()), false);
            case 23 -> m.sendSpins(s, 23, m.pokerRanking, true);
            case 115 -> m.sendMoney(s, 109);
            case 81 -> m.wheelSpin(s);
            default -> {
                return m.taiXiu.handle(s, f.command(), in) || m.slots.handle(s, f.command(), in);
            }
        }
        return true;
    }

    /** The pushes a player gets at login: the Tài xỉu countdown for the ring, the wheel, the slot jackpots. */
    static void loggedIn(GameServerStub stub, Session s) throws IOException {
        MiniGames m = of(stub);
        int left = m.taiXiu.bettingSecondsLeft();
        s.send(-35, o -> o.writeInt(left));
        int n = m.spinsOf(s.account);
        s.send(81, o -> {
            o.writeInt(n);
            for (long prize : WHEEL) {
                o.writeLong(prize);
            }
        });
        m.slots.sendJackpots(s);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Takes the amount if the account holds it. */
    boolean take(Account a, long amount) {
        synchronized (stub) {
            if (a.money < amount) {
                return false;
            }
            a.money -= amount;
            return true;
        }
    }

    void pay(Account a, long amount) {
        synchronized (stub) {
            a.money += amount;
        }
    }

    void sendMoney(Session s, int command) throws IOException {
        long money;
        synchronized (stub) {
            money = s.account.money;
        }
        s.send(command, o -> {
            if (command == 109) {
                o.writeUTF("");
            }
            o.writeLong(money);
        });
    }

    void refuse(Session s, String why) throws IOException {
        s.send(101, o -> {
            o.writeByte(0);
            o.writeUTF(why);
        });
    }

    /** Sends to every logged-in connection; one that is gone is skipped. */
    void toAll(int command, Body body) {
        List<Session> to;
        synchronized (stub.online) {
            to = new ArrayList<>(stub.online);
        }
        for (Session s : to) {
            try {
                s.send(command, body);
            } catch (IOException e) {
                GameServerStub.log("command " + command + " not delivered: " + e);
            }
        }
    }

    // ---- mini poker ----

    static long pokerBet(int level) {
        return Long.parseLong(GameServerStub.MINIPOKER_BETS.split(",")[level]);
    }

    private synchronized void sendPokerJackpot(Session s) throws IOException {
        long[] pools = pokerJackpot.clone();
        s.send(14, o -> {
            for (long pool : pools) {
                o.writeLong(pool);
            }
        });
    }

    private void pokerSpin(Session s, byte level) throws IOException {
        if (level < 0 || level > 2) {
            return;
        }
        long bet = pokerBet(level);
        if (!take(s.account, bet)) {
            refuse(s, "Bạn không còn đủ tiền!");
            return;
        }
        sendMoney(s, 109);
        List<Integer> deck = new ArrayList<>();
        for (int i = 0; i < 52; i++) {
            deck.add(i);
        }
        Collections.shuffle(deck, stub.random);
        byte[] cards = new byte[5];
        for (int i = 0; i < 5; i++) {
            cards[i] = (byte) (int) deck.get(i);
        }
        byte hand = hand(cards);
        long win;
        synchronized (this) {
            pokerJackpot[level] += bet / 100;
            if (hand == 9) {
                win = pokerJackpot[level];
                pokerJackpot[level] = bet * JACKPOT_START;
            } else {
                win = bet * POKER_PAY[hand] / 10;
            }
        }
        pay(s.account, win);
        Spin spin = new Spin(now("dd/MM HH:mm:ss"), s.account.displayName, bet, win, cards);
        synchronized (this) {
            LinkedList<Spin> mine = pokerHistory.computeIfAbsent(s.account, k -> new LinkedList<>());
            mine.add(spin);
            if (mine.size() > 30) mine.removeFirst();
            if (win > 0) {
                pokerRanking.add(spin);
                pokerRanking.sort(Comparator.comparingLong(Spin::win));
                if (pokerRanking.size() > 20) pokerRanking.remove(0);
            }
        }
        s.send(10, o -> {
            o.writeByte(hand);
            o.writeInt(cards.length);
            o.write(cards);
            o.writeLong(bet);
            o.writeLong(win);
        });
        sendPokerJackpot(s);
        s.send(37, o -> {
            o.writeByte(1);
            writeSpin(o, spin, false);
        });
        if (win > 0) {
            s.send(37, o -> {
                o.writeByte(0);
                writeSpin(o, spin, true);
            });
        }
    }

    private static void writeSpin(java.io.DataOutputStream o, Spin spin, boolean named) throws IOException {
        o.writeUTF(spin.time());
        if (named) {
            o.writeUTF(spin.name());
        }
        o.writeLong(spin.bet());
        o.writeLong(spin.win());
        o.writeInt(spin.cards().length);
        o.write(spin.cards());
    }

    private synchronized void sendSpins(Session s, int command, List<Spin> spins, boolean named) throws IOException {
        List<Spin> rows = new ArrayList<>(spins);
        s.send(command, o -> {
            o.writeInt(rows.size());
            for (Spin spin : rows) {
                writeSpin(o, spin, named);
            }
        });
    }

    /** The hand code of five cards (onjo.vutbay.HandRank: 0 nothing … 8 straight flush, 9 straight flush to the ace). */
    static byte hand(byte[] cards) {
        int[] rank = new int[5];
        boolean flush = true;
        for (int i = 0; i < 5; i++) {
            rank[i] = cards[i] % 13 == 12 ? 2 : cards[i] % 13 + 3;
            flush &= cards[i] / 13 == cards[0] / 13;
        }
        Arrays.sort(rank);
        int[] count = new int[15];
        for (int r : rank) {
            count[r]++;
        }
        int pairs = 0, three = 0, four = 0, highPair = 0;
        for (int r = 2; r <= 14; r++) {
            if (count[r] == 2) {
                pairs++;
                if (r >= 11) highPair++;
            }
            if (count[r] == 3) three++;
            if (count[r] == 4) four++;
        }
        boolean distinct = pairs + three + four == 0;
        boolean straight = distinct && (rank[4] - rank[0] == 4 || Arrays.equals(rank, new int[] {2, 3, 4, 5, 14}));
        if (straight && flush) return (byte) (rank[0] == 10 ? 9 : 8);
        if (four > 0) return 7;
        if (three > 0 && pairs > 0) return 6;
        if (flush) return 5;
        if (straight) return 4;
        if (three > 0) return 3;
        if (pairs == 2) return 2;
        return (byte) (highPair > 0 ? 1 : 0);
    }

    // ---- lucky wheel ----

    private synchronized int spinsOf(Account a) {
        return spins.computeIfAbsent(a, k -> WHEEL_SPINS);
    }

    private void wheelSpin(Session s) throws IOException {
        int index, left;
        synchronized (this) {
            left = spinsOf(s.account);
            if (left <= 0) {
                index = -1;
            } else {
                index = stub.random.nextInt(WHEEL.length);
                if (WHEEL[index] != -1) {
                    spins.put(s.account, --left);
                }
            }
        }
        if (index >= 0) {
            pay(s.account, Math.max(0, WHEEL[index]));
            s.send(82, o -> o.writeByte(index));
        }
        int n = left;
        s.send(83, o -> o.writeShort(n));
    }
}
