/*
 * BettingTables: the stand-in's Poker (game 8), Xì tố (game 2) and Liêng (game 5) on the shared card tables
 * (Tables.java), and the money a player brings to a betting table (these three and Ba cây, BaCay.java). It is not a
 * rebuilt game server: it keeps the deck, hands, bets, pot, turns and the money at the table in memory and answers
 * with the replies the client's handlers read. Its own players follow every bet, so a hand reaches its showdown;
 * the pot goes to the best hand by the client's own ranking (onjo.CardUtils for Poker and Xì tố, the order of the
 * names evrirel.LiengTable.tinhDiem gives for Liêng), the first of equal hands.
 *
 * Money at the table: a seat plays with a part of its account money, its stake (the client's follow money). A
 * human brings the table's least money (needMoney) when it sits down, the stand-in's players the table's most.
 *   -97 [L money]   -> the stake grows by the money (at most what the account has outside the table); 69
 *   69 [B n, (U nick, L account money outside the table, L stake, Z no flying label) x n] when a human sits down,
 *   at each start, after -97 and after each hand. A human whose stake is below needMoney after a hand gets
 *   -97 [] (the client offers its withdraw dialog, or a top-up when the account is short).
 *   Leaving (after the hand, when asked during one: Tables' 79) takes the stake back: 109 [U "", L account money].
 *
 * A hand starts by itself (Tables' auto-start: these tables have no ready or start button, a human is ready when
 * seated, and the hand starts whoever is master);
 * a seat whose stake holds less than two bets sits it out.
 *   Poker: 15 [B 1, I 2, cards, B n, U nick x n]; -109 [U small blind, U big blind, L both blinds] (bet, 2 x bet);
 *     22 [U nick, L money to follow]; after each betting round -106 [I n, the n board cards] (3, 4, 5); showdown.
 *   Xì tố: 15 with 2 cards, each player puts the bet in; -95 [B seconds] to choose the card to show: -94 [B 0|1]
 *     -> -94 [B 0|1] to the player (the stand-in's players show their second card, and so does a human that has
 *     not chosen in time), then 5 [B card, U nick] of each shown card to the others and a betting round; then
 *     5 [B card, U nick] to everyone for each next card up to 5, each followed by a betting round; showdown.
 *   Liêng: 15 with 3 cards, each player puts the bet in; one betting round; showdown.
 *   Betting, on the player's turn: 48 fold -> 48 [U nick, U next, L next's money to follow]; 60 check or call ->
 *     60 [L money put in, U nick, U next, L follow]; 59 raise [I -99, L the raise, on top of the call] ->
 *     59 [L pot, L raise above the call, L money put in, U nick, U next, L follow]. U next is "" when the betting
 *     round is over. The last player left in wins at once.
 *   Showdown: 32 [U nick, I n, cards] for each player still in; -101 [B 1, U winner, L pot, B 0, B hand type
 *     (CardUtils; -1 for Liêng and a hand won by folds), B k, k cards (Poker: the two cards left out, then the
 *     best five)]; 33 [B n, (U nick, B rank, L money won or lost) x n]; 69.
 *
 * Settings (system properties): stub.roundMillis (5000) to choose the Xì tố card (and Ba cây's windows); the
 * stand-in's players move after Tables' stub.botMillis.
 */
package gameserver;

import brasazo.CardActor;
import evrirel.LiengTable;
import gameserver.GameServerStub.Frame;
import gameserver.Tables.Seat;
import gameserver.Tables.Table;
import onjo.CardUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.*;

final class BettingTables implements Tables.Rules {
    static final int XITO = 2, LIENG = 5, POKER = 8;
    static final long ROUND_MILLIS = Long.getLong("stub.roundMillis", 5000);
    /** The money each seat has at its table, a part of its account money. */
    static final Map<Seat, Long> STAKES = Collections.synchronizedMap(new HashMap<>());

    final int game;

    BettingTables(int game) {
        this.game = game;
    }

    static void register(Map<Integer, Tables.Rules> rules) {
        for (int game : new int[] {XITO, LIENG, POKER}) {
            rules.put(game, new BettingTables(game));
        }
        rules.put(4, new BaCay());
    }

    /** A seat's money in the hand running, and the Xì tố card it shows (0 or 1, -1 before it chose). */
    static final class Bet {
        long in;
        int shown = -1;
    }

    /** The hand running: the seats dealt in, who still has to act in this betting round, the board. */
    static final class Hand {
        final List<Seat> dealt;
        final Set<Seat> toAct = new HashSet<>();
        final List<Integer> board = new ArrayList<>();
        boolean choosing;
        int cards;

        Hand(List<Seat> dealt) {
            this.dealt = dealt;
        }
    }

    // ---- money at the table (shared with Ba cây) ----

    static long stake(Seat s) {
        return STAKES.computeIfAbsent(s, k -> Math.min(k.account.money, k.human() ? k.table.needMoney() : k.table.bet * 100));
    }

    static Bet bet(Seat s) {
        return (Bet) s.state;
    }

    static void sendMoney(Table t, boolean fly) {
        List<Seat> list = t.seated();
        t.send(69, o -> {
            o.writeByte(list.size());
            for (Seat s : list) {
                o.writeUTF(s.user());
                o.writeLong(s.account.money - stake(s));
                o.writeLong(stake(s));
                o.writeBoolean(!fly);
            }
        });
    }

    /** -97: more money to the table. */
    static boolean bring(Table t, Seat s, Frame f) throws IOException {
        if (f.command() != -97) {
            return false;
        }
        long money = f.reader().readLong();
        boolean wasShort = stake(s) < 2 * t.bet;
        STAKES.put(s, stake(s) + Math.max(0, Math.min(money, s.account.money - stake(s))));
        sendMoney(t, false);
        if (wasShort) {
            t.autoStart();
        }
        return true;
    }

    /** Seated: the human is ready and brings its money; gone: the stake goes back, less what the hand took. */
    static void seat(Table t, Seat s) {
        if (t.seats[s.pos] == s) {
            s.ready = true;
            stake(s);
            sendMoney(t, false);
        } else {
            STAKES.remove(s);
            long lost = t.playing && s.state instanceof Bet b ? b.in : 0;
            s.send(109, o -> {
                o.writeUTF("");
                o.writeLong(s.account.money - lost);
            });
        }
    }

    /** Seats too short for two bets sit the hand out (their humans are asked for money); null when under two play. */
    static List<Seat> dealIn(Table t) {
        sendMoney(t, false);
        for (Seat s : t.playing()) {
            if (stake(s) < 2 * t.bet) {
                s.playing = false;
                s.send(-97, o -> {
                });
            }
        }
        List<Seat> in = t.playing();
        if (in.size() < 2) {
            t.playing = false;
            in.forEach(s -> s.playing = false);
            return null;
        }
        for (Seat s : in) {
            s.state = new Bet();
        }
        return in;
    }

    /** The hand's end: money won or lost moves on the accounts and stakes, 33 (the game's body), 69, lets go who asked to
     *  leave, next start. */
    static void settle(Table t, List<Seat> ranking, long[] money, GameServerStub.Body result) {
        synchronized (t.all.stub) {
            for (int i = 0; i < ranking.size(); i++) {
                Seat s = ranking.get(i);
                s.account.money += money[i];
                if (t.seats[s.pos] == s) {
                    STAKES.put(s, Math.max(0, stake(s) + money[i]));
                }
                int[] rec = t.all.records.computeIfAbsent(s.user(), u -> new int[2]);
                rec[0]++;
                rec[1] += money[i] > 0 ? 1 : 0;
            }
        }
        t.send(33, result);
        sendMoney(t, true);
        t.playing = false;
        t.turn = null;
        for (Seat s : t.seated()) {
            s.playing = false;
            if (s.leaving) {
                t.leave(s);
            } else if (stake(s) < t.needMoney()) {
                s.send(-97, o -> {
                });
            }
        }
        t.autoStart();
    }

    // ---- the hand ----

    public void seated(Table t, Seat s) {
        seat(t, s);
    }

    public void start(Table t) {
        List<Seat> in = dealIn(t);
        if (in == null) {
            return;
        }
        Hand h = new Hand(in);
        t.state = h;
        h.cards = game == LIENG ? 3 : 2;
        t.deal(h.cards, null);
        if (game == POKER) {
            Seat small = in.get(0), big = in.get(1);
            bet(small).in = t.bet;
            bet(big).in = 2 * t.bet;
            t.send(-109, o -> {
                o.writeUTF(small.user());
                o.writeUTF(big.user());
                o.writeLong(3 * t.bet);
            });
            open(t, h, t.next(big));
            return;
        }
        for (Seat s : in) {
            bet(s).in = t.bet;
        }
        if (game == LIENG) {
            open(t, h, in.get(0));
            return;
        }
        h.choosing = true;
        t.send(-95, o -> o.writeByte((int) (ROUND_MILLIS / 1000)));
        for (Seat s : in) {
            if (!s.human()) {
                bet(s).shown = 1;
            }
        }
        t.later(ROUND_MILLIS, () -> {
            if (t.state == h && h.choosing) {
                shown(t, h);
            }
        });
    }

    public boolean handle(Table t, Seat s, Frame f) throws IOException {
        if (bring(t, s, f)) {
            return true;
        }
        if (!t.playing || !(t.state instanceof Hand h) || !s.playing) {
            return false;
        }
        DataInputStream in = f.reader();
        boolean mine = t.turn == s && !h.choosing;
        switch (f.command()) {
            case -94 -> {
                byte pos = in.readByte();
                if (h.choosing && bet(s).shown < 0) {
                    bet(s).shown = pos;
                    s.send(-94, o -> o.writeByte(pos));
                    if (h.dealt.stream().allMatch(p -> bet(p).shown >= 0)) {
                        shown(t, h);
                    }
                }
            }
            case 48 -> {
                if (mine) {
                    fold(t, h, s);
                }
            }
            case 60 -> {
                if (mine) {
                    call(t, h, s);
                }
            }
            case 59 -> {
                in.readInt();
                long money = in.readLong();
                if (mine) {
                    raise(t, h, s, money);
                }
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    public boolean startButton() {
        return false;
    }

    public void move(Table t, Seat s) {
        if (t.state instanceof Hand h && !h.choosing) {
            call(t, h, s);
        }
    }

    public void left(Table t, Seat s) {
        Hand h = (Hand) t.state;
        h.toAct.remove(s);
        List<Seat> in = t.playing();
        if (in.size() == 1) {
            win(t, h, in.get(0), null);
        } else if (h.choosing) {
            if (h.dealt.stream().allMatch(p -> !p.playing || bet(p).shown >= 0)) {
                shown(t, h);
            }
        } else if (t.turn == s) {
            Seat n = after(t, h, s, false);
            if (n == null) {
                next(t, h);
            } else {
                t.turn(n, o -> o.writeLong(follow(h, n)));
            }
        }
    }

    /** The money a seat has left to bet in this hand. */
    static long rest(Seat s) {
        return stake(s) - bet(s).in;
    }

    static long top(Hand h) {
        return h.dealt.stream().mapToLong(s -> bet(s).in).max().orElse(0);
    }

    static long follow(Hand h, Seat s) {
        return top(h) - bet(s).in;
    }

    static long pot(Hand h) {
        return h.dealt.stream().mapToLong(s -> bet(s).in).sum();
    }

    /** The first seat that still has to act, after s (or from s itself). */
    static Seat after(Table t, Hand h, Seat s, boolean itself) {
        for (int k = itself ? 0 : 1; k <= t.seats.length; k++) {
            Seat n = t.seats[(s.pos + k) % t.seats.length];
            if (n != null && h.toAct.contains(n)) {
                return n;
            }
        }
        return null;
    }

    /** A betting round: every player in with money left has to act; none when there is nothing to decide. */
    void open(Table t, Hand h, Seat from) {
        h.toAct.clear();
        for (Seat s : t.playing()) {
            if (rest(s) > 0) {
                h.toAct.add(s);
            }
        }
        Seat first = after(t, h, from, true);
        if (first == null || h.toAct.size() < 2 && follow(h, first) == 0) {
            next(t, h);
        } else {
            t.turn(first, o -> o.writeLong(follow(h, first)));
        }
    }

    /** The tail of 48, 60 and 59: the next turn and its money to follow ("" when the betting round is over). */
    static void tail(java.io.DataOutputStream o, Hand h, Seat n) throws IOException {
        o.writeUTF(n == null ? "" : n.user());
        o.writeLong(n == null ? 0 : follow(h, n));
    }

    void goOn(Table t, Hand h, Seat n) {
        if (n == null) {
            next(t, h);
        } else {
            t.give(n);
        }
    }

    void fold(Table t, Hand h, Seat s) {
        s.playing = false;
        h.toAct.remove(s);
        List<Seat> in = t.playing();
        Seat n = in.size() == 1 ? null : after(t, h, s, false);
        t.send(48, o -> {
            o.writeUTF(s.user());
            tail(o, h, n);
        });
        if (in.size() == 1) {
            win(t, h, in.get(0), null);
        } else {
            goOn(t, h, n);
        }
    }

    void call(Table t, Hand h, Seat s) {
        long money = Math.min(follow(h, s), rest(s));
        bet(s).in += money;
        h.toAct.remove(s);
        Seat n = after(t, h, s, false);
        t.send(60, o -> {
            o.writeLong(money);
            o.writeUTF(s.user());
            tail(o, h, n);
        });
        goOn(t, h, n);
    }

    void raise(Table t, Hand h, Seat s, long asked) {
        long money = Math.min(follow(h, s) + asked, rest(s));
        if (money <= follow(h, s)) {
            call(t, h, s);
            return;
        }
        long before = top(h);
        bet(s).in += money;
        long by = bet(s).in - before;
        h.toAct.clear();
        for (Seat p : t.playing()) {
            if (p != s && rest(p) > 0) {
                h.toAct.add(p);
            }
        }
        Seat n = after(t, h, s, false);
        long pot = pot(h);
        t.send(59, o -> {
            o.writeLong(pot);
            o.writeLong(by);
            o.writeLong(money);
            o.writeUTF(s.user());
            tail(o, h, n);
        });
        goOn(t, h, n);
    }

    /** The betting round is over: the next cards and round, or the showdown. */
    void next(Table t, Hand h) {
        if (game == POKER && h.board.size() < 5) {
            for (int i = h.board.isEmpty() ? 3 : 1; i > 0; i--) {
                h.board.add(t.deck.remove(t.deck.size() - 1));
            }
            t.send(-106, o -> {
                o.writeInt(h.board.size());
                for (int c : h.board) {
                    o.writeByte(c);
                }
            });
            open(t, h, h.dealt.get(0));
        } else if (game == XITO && h.cards < 5) {
            h.cards++;
            for (Seat p : t.playing()) {
                int c = t.deck.remove(t.deck.size() - 1);
                p.hand.add(c);
                t.send(5, o -> {
                    o.writeByte(c);
                    o.writeUTF(p.user());
                });
            }
            open(t, h, h.dealt.get(0));
        } else {
            showdown(t, h);
        }
    }

    /** Xì tố: every player has chosen; the shown card goes second (as the client holds it) and the others see it. */
    void shown(Table t, Hand h) {
        h.choosing = false;
        List<Seat> in = t.playing();
        for (Seat p : in) {
            if (bet(p).shown < 0) {
                bet(p).shown = 1;
                p.send(-94, o -> o.writeByte(1));
            }
            if (bet(p).shown == 0) {
                Collections.swap(p.hand, 0, 1);
            }
        }
        for (Seat p : in) {
            for (Seat o : t.seated()) {
                if (o != p) {
                    o.send(5, w -> {
                        w.writeByte(p.hand.get(1));
                        w.writeUTF(p.user());
                    });
                }
            }
        }
        open(t, h, h.dealt.get(0));
    }

    void showdown(Table t, Hand h) {
        List<Seat> in = t.playing();
        Seat best = null;
        int[] bestCards = null;
        for (Seat p : in) {
            t.send(32, o -> {
                o.writeUTF(p.user());
                o.writeInt(p.hand.size());
                for (int c : p.hand) {
                    o.writeByte(c);
                }
            });
            int[] cards = cards(h, p);
            if (best == null || beats(cards, bestCards)) {
                best = p;
                bestCards = cards;
            }
        }
        win(t, h, best, bestCards);
    }

    /** The pot to the winner: -101, then the hand's end. cards is null for a hand won by folds. */
    void win(Table t, Hand h, Seat w, int[] cards) {
        long pot = pot(h);
        int type = cards == null || game == LIENG ? -1 : CardUtils.getTypeOfCardsPoker(last5(cards));
        int[] shown = cards == null ? new int[0] : cards;
        t.send(-101, o -> {
            o.writeByte(1);
            o.writeUTF(w.user());
            o.writeLong(pot);
            o.writeByte(0);
            o.writeByte(type);
            o.writeByte(shown.length);
            for (int c : shown) {
                o.writeByte(c);
            }
        });
        List<Seat> ranking = new ArrayList<>(h.dealt);
        ranking.remove(w);
        ranking.add(0, w);
        long[] money = new long[ranking.size()];
        for (int i = 0; i < money.length; i++) {
            money[i] = (i == 0 ? pot : 0) - bet(ranking.get(i)).in;
        }
        t.state = null;
        settle(t, ranking, money, o -> result(t, ranking, money, o));
    }

    // ---- the client's own ranking ----

    /** The client ranks card ids through CardActor.cardPaint; these tables use its card type 0. */
    static void cardType() {
        if (CardActor.cardPaint == null) {
            CardActor.setCardType(0);
        }
    }

    static int[] last5(int[] cards) {
        return Arrays.copyOfRange(cards, Math.max(0, cards.length - 5), cards.length);
    }

    /** The hand as the client ranks it; Poker: the two of the seven cards left out, then the best five. */
    int[] cards(Hand h, Seat p) {
        cardType();
        List<Integer> all = new ArrayList<>(p.hand);
        all.addAll(h.board);
        int[] seven = all.stream().mapToInt(Integer::intValue).toArray();
        if (game != POKER) {
            return seven;
        }
        int[] best = null;
        for (int i = 0; i < 7; i++) {
            for (int j = i + 1; j < 7; j++) {
                int[] five = new int[7];
                five[0] = seven[i];
                five[1] = seven[j];
                for (int k = 0, n = 2; k < 7; k++) {
                    if (k != i && k != j) {
                        five[n++] = seven[k];
                    }
                }
                if (best == null || CardUtils.isBiggerArray(last5(five), last5(best))) {
                    best = five;
                }
            }
        }
        return best;
    }

    boolean beats(int[] a, int[] b) {
        if (game == LIENG) {
            return lieng(a) > lieng(b);
        }
        return CardUtils.isBiggerArray(last5(a), last5(b));
    }

    /** Liêng: the names in the order tinhDiem tries them (Sáp, Liêng, Ảnh), then the points. */
    static int lieng(int[] cards) {
        String name = LiengTable.tinhDiem(cards.clone());
        int order = List.of("Ảnh", "Liêng", "Sáp").indexOf(name);
        return order >= 0 ? 10 + order : Integer.parseInt(name.replaceAll("\\D", ""));
    }
}
