/*
 * MauBinh: the stand-in's Mậu binh rounds (games 3 and 12, lorsavo.LorsaVoScreen with its arrange group), on the
 * shared tables of Tables.java (room list, join, seats, leave, round end come from there; Tables.RULES registers
 * it). Rows are checked and compared with the client's own ranking (onjo.CardUtils: getTypeOfCardsPoker,
 * isBiggerArray), so the stand-in needs the libGDX core jar on its class path (the client's CardActor holds the
 * card order; without it a round is refused with 15 [B 0, U reason]); it uses card order 1
 * (CardActor.setCardType(1)), as the client does for Mậu binh.
 * Rows: cards 0-4 chi 1 (5 cards), 5-9 chi 2 (5 cards), 10-12 chi 3 (3 cards).
 *
 * A round starts by itself when two players sit at the table and one of them is a human (the client has no start
 * or ready button here): -96 [B seconds], then 15 [B 1, I 13, cards, B n, U nick x n, B arrange seconds] with the
 * cards in the stand-in's suggested rows, and -54 [I 13, cards] the suggested rows (groups by size, then by value,
 * the stronger five-card row first). The stand-in's own players keep the suggestion.
 * It answers (a player of the round):
 *   -91 submit [I 13, cards] (the player's own 13 cards) -> -91 [U nick] to the table
 *   84 re-arrange  -> 84 [U nick] to the table (the player arranges again)
 * When every player has submitted, or stub.arrangeSeconds (default 45) run out (the dealt rows stand):
 *   -89 [U nick, B special] for a special hand (0 rồng cuốn: 13 values of one suit, 1 sảnh rồng: 13 values,
 *   2 five pairs and three of a kind, 3 six pairs, 4 three flushes, 5 three straights): it takes 6 chi from each
 *   player without one; then, stub.chiMillis (default 2000) apart, -90 [B chi 1..3, B n, (U nick, B row type,
 *   I chi won in this row, B k, cards) x n] (a row beats another by CardUtils.isBiggerArray: 1 chi; a lủng hand,
 *   one whose rows the client's own check finds out of order, loses every row to the others), -90 [B 4, B n,
 *   (U nick, I chi) x n] for players who lost all three rows to someone (sập ba chi), -90 [B 5, B n, (U nick, I chi)
 *   x n] for the lủng hands, then Tables.finish: 33 [base layout, B n, (U nick, I chi) x n], 69; money = chi x bet.
 */
package gameserver;

import brasazo.CardActor;
import gameserver.Tables.Seat;
import gameserver.Tables.Table;
import onjo.CardUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Runs each round in a fixed order. It reorders the deck's end so Table.deal gives every seat its
 * suggested rows, and keeps a Hand per seat in Seat.state. It then uses Table.state as a one-shot
 * marker: compare sets it, so a second scheduled call in the same round, either the arrange
 * timeout or allDone's 500 ms call, finds it set and does nothing. compare counts chi seat against
 * seat, schedules the -90 reports and finish, and startSoon then arms the next round.
 */
final class MauBinh implements Tables.Rules {
    /** The settings, read when used: a test sets them after the stand-in has started. */
    static int arrangeSeconds() {
        return Integer.getInteger("stub.arrangeSeconds", 45);
    }

    static long chiMillis() {
        return Long.getLong("stub.chiMillis", 2000);
    }

    /** A player's rows this round and what they bring. */
    static final class Hand {
        int[] rows;
        boolean done;
        int special = -1, total;
        boolean lung, sap;
        final int[] chi = new int[4];
    }

    public void start(Table t) throws IOException {
        try {
            if (CardActor.cardPaint == null) {
                CardActor.setCardType(1);
            }
        } catch (NoClassDefFoundError e) {
            GameServerStub.log("Mậu binh checks rows with the client's CardUtils: the libGDX core jar must be on the class path");
            Tables.Rules.super.start(t);
            return;
        }
        List<Seat> list = t.playing();
        int n = 13 * list.size();
        List<Integer> cut = new ArrayList<>(t.deck.subList(t.deck.size() - n, t.deck.size()));
        t.deck.subList(t.deck.size() - n, t.deck.size()).clear();
        // deal() takes the cards from the deck's end, first seat first: put each seat's suggestion there in order
        for (int k = list.size() - 1; k >= 0; k--) {
            int[] rows = suggest(cut.subList(13 * k, 13 * k + 13).stream().mapToInt(Integer::intValue).toArray());
            for (int i = 12; i >= 0; i--) {
                t.deck.add(rows[i]);
            }
        }
        t.deal(13, o -> o.writeByte(arrangeSeconds()));
        for (Seat s : list) {
            Hand h = new Hand();
            h.rows = s.hand.stream().mapToInt(Integer::intValue).toArray();
            h.done = !s.human();
            s.state = h;
            s.send(-54, o -> {
                o.writeInt(13);
                for (int c : h.rows) {
                    o.writeByte(c);
                }
            });
        }
        int round = t.round;
        t.later((arrangeSeconds() + 1) * 1000L, () -> {
            if (t.round == round && t.playing && t.state == null) {
                compare(t);
            }
        });
    }

    public boolean handle(Table t, Seat s, GameServerStub.Frame f) throws IOException {
        if (f.command() != -91 && f.command() != 84 || !t.playing || !s.playing || t.state != null) {
            return false;
        }
        Hand h = (Hand) s.state;
        if (f.command() == 84) {
            h.done = false;
            t.send(84, o -> o.writeUTF(s.user()));
            return true;
        }
        DataInputStream in = f.reader();
        int[] rows = new int[in.readInt()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = in.readByte();
        }
        int[] mine = h.rows.clone(), sent = rows.clone();
        Arrays.sort(mine);
        Arrays.sort(sent);
        if (Arrays.equals(mine, sent)) {
            h.rows = rows;
            h.done = true;
            t.send(-91, o -> o.writeUTF(s.user()));
            allDone(t);
        }
        return true;
    }

    public void left(Table t, Seat s) {
        if (t.state == null) {
            allDone(t);
        }
    }

    public void arrived(Table t, Seat s) {
        startSoon(t);
    }

    static void allDone(Table t) {
        if (t.playing().stream().allMatch(p -> ((Hand) p.state).done)) {
            int round = t.round;
            t.later(500, () -> {
                if (t.round == round && t.playing && t.state == null) {
                    compare(t);
                }
            });
        }
    }

    /** -96, then the round, if two sit at the table and a human is among them. */
    static void startSoon(Table t) {
        if (t.playing || t.seated().size() < 2 || t.seated().stream().noneMatch(Seat::human)) {
            return;
        }
        int round = t.round;
        t.send(-96, o -> o.writeByte((int) (Tables.AUTO_START_MILLIS / 1000)));
        t.later(Tables.AUTO_START_MILLIS, () -> {
            if (t.round == round && !t.playing && t.seated().size() >= 2 && t.seated().stream().anyMatch(Seat::human)) {
                t.start();
            }
        });
    }

    static int[] row(int[] rows, int chi) {
        return chi == 1 ? Arrays.copyOfRange(rows, 0, 5) : chi == 2 ? Arrays.copyOfRange(rows, 5, 10) : Arrays.copyOfRange(rows, 10, 13);
    }

    /** The client's own check of the rows (the arrange group's LỦNG): a later row above an earlier one. */
    static boolean lung(int[] rows) {
        return CardUtils.isBiggerArray(row(rows, 2), row(rows, 1)) || CardUtils.isBiggerArray(row(rows, 3), row(rows, 2))
                || CardUtils.isBiggerArray(row(rows, 3), row(rows, 1));
    }

    /** 1 when a's row beats b's, -1 when b's beats a's, 0 for a tie. */
    static int beats(int[] a, int[] b, int chi) {
        return CardUtils.isBiggerArray(row(a, chi), row(b, chi)) ? 1 : CardUtils.isBiggerArray(row(b, chi), row(a, chi)) ? -1 : 0;
    }

    static void compare(Table t) {
        t.state = "comparing";
        List<Seat> list = t.playing();
        for (Seat s : list) {
            Hand h = (Hand) s.state;
            h.special = special(h.rows);
            h.lung = h.special < 0 && lung(h.rows);
            if (h.special >= 0) {
                t.send(-89, o -> {
                    o.writeUTF(s.user());
                    o.writeByte(h.special);
                });
            }
        }
        for (Seat a : list) {
            for (Seat b : list) {
                Hand ha = (Hand) a.state, hb = (Hand) b.state;
                if (a == b || ha.special >= 0 || hb.special >= 0) {
                    ha.total += a != b && ha.special >= 0 && hb.special < 0 ? 6 : a != b && hb.special >= 0 && ha.special < 0 ? -6 : 0;
                    continue;
                }
                int swept = 0;
                for (int chi = 1; chi <= 3; chi++) {
                    int r = ha.lung || hb.lung ? (hb.lung ? 1 : 0) - (ha.lung ? 1 : 0) : beats(ha.rows, hb.rows, chi);
                    ha.chi[chi] += r;
                    swept += r;
                }
                hb.sap |= swept == 3 && !ha.lung && !hb.lung;
            }
        }
        for (Seat s : list) {
            Hand h = (Hand) s.state;
            h.total += h.chi[1] + h.chi[2] + h.chi[3];
        }
        for (int chi = 1; chi <= 3; chi++) {
            int c = chi;
            t.later(chiMillis() * chi, () -> t.send(-90, o -> {
                o.writeByte(c);
                o.writeByte(list.size());
                for (Seat s : list) {
                    Hand h = (Hand) s.state;
                    int[] cards = row(h.rows, c);
                    o.writeUTF(s.user());
                    o.writeByte(CardUtils.getTypeOfCardsPoker(row(h.rows, c)));
                    o.writeInt(h.chi[c]);
                    o.writeByte(cards.length);
                    for (int card : cards) {
                        o.writeByte(card);
                    }
                }
            }));
        }
        t.later(chiMillis() * 4, () -> {
            for (int type = 4; type <= 5; type++) {
                List<Seat> marked = new ArrayList<>();
                for (Seat s : list) {
                    if (type == 4 ? ((Hand) s.state).sap : ((Hand) s.state).lung) {
                        marked.add(s);
                    }
                }
                int k = type;
                if (!marked.isEmpty()) {
                    t.send(-90, o -> {
                        o.writeByte(k);
                        o.writeByte(marked.size());
                        for (Seat s : marked) {
                            o.writeUTF(s.user());
                            o.writeInt(((Hand) s.state).total);
                        }
                    });
                }
            }
            List<Seat> ranking = new ArrayList<>(list);
            ranking.sort(Comparator.comparingInt(s -> -((Hand) s.state).total));
            long[] money = new long[ranking.size()];
            for (int i = 0; i < money.length; i++) {
                money[i] = ((Hand) ranking.get(i).state).total * t.bet;
            }
            t.finish(ranking, money);
            startSoon(t);
        });
    }

    public void result(Table t, List<Seat> ranking, long[] money, DataOutputStream o) throws IOException {
        Tables.Rules.super.result(t, ranking, money, o);
        o.writeByte(ranking.size());
        for (Seat s : ranking) {
            o.writeUTF(s.user());
            o.writeInt(((Hand) s.state).total);
        }
    }

    static int value(int card) {
        int v = CardUtils.getValue(card);
        return v == 1 ? 14 : v;
    }

    /** The special hand's type (see the header), -1 for none. */
    static int special(int[] rows) {
        int[] count = new int[15], suits = new int[4];
        for (int c : rows) {
            count[value(c)]++;
            suits[CardUtils.getType(c)]++;
        }
        int distinct = 0, pairs = 0, twos = 0, threes = 0;
        for (int n : count) {
            distinct += n > 0 ? 1 : 0;
            pairs += n / 2;
            twos += n == 2 ? 1 : 0;
            threes += n == 3 ? 1 : 0;
        }
        if (distinct == 13) {
            return Arrays.stream(suits).anyMatch(n -> n == 13) ? 0 : 1;
        }
        if (twos == 5 && threes == 1) {
            return 2;
        }
        if (pairs == 6) {
            return 3;
        }
        boolean flushes = true, straights = true;
        for (int chi = 1; chi <= 3; chi++) {
            int[] r = row(rows, chi);
            int type = CardUtils.getTypeOfCardsPoker(r.clone());
            flushes &= Arrays.stream(r).allMatch(c -> CardUtils.getType(c) == CardUtils.getType(r[0]));
            if (chi < 3) {
                straights &= type == 4 || type == 8;
            } else {
                int[] v = Arrays.stream(r).map(MauBinh::value).sorted().toArray();
                straights &= v[1] == v[0] + 1 && v[2] == v[1] + 1 || v[0] == 2 && v[1] == 3 && v[2] == 14;
            }
        }
        return flushes ? 4 : straights ? 5 : -1;
    }

    /** The suggested rows: the cards grouped by value, bigger groups first, then higher values; the stronger five first. */
    static int[] suggest(int[] cards) {
        int[] count = new int[15];
        for (int c : cards) {
            count[value(c)]++;
        }
        int[] rows = Arrays.stream(cards).boxed()
                .sorted(Comparator.<Integer>comparingInt(c -> -count[value(c)]).thenComparingInt(c -> -value(c)))
                .mapToInt(Integer::intValue).toArray();
        if (CardUtils.isBiggerArray(row(rows, 2), row(rows, 1))) {
            int[] swapped = rows.clone();
            System.arraycopy(rows, 5, swapped, 0, 5);
            System.arraycopy(rows, 0, swapped, 5, 5);
            rows = swapped;
        }
        return rows;
    }
}
