/*
 * SamPhom: the stand-in's Sâm (game 6; Sâm solo is game 6 on a 2-seat table) and Phỏm (game 0), plugged into the
 * table base (Tables.Rules). It is not a rebuilt game server: it deals, keeps hands, discards, melds, turns and
 * the round's end in memory and answers each command with the reply the client's handler reads. Its own
 * players take the simplest move that keeps the round going; the money moves by Table.winnerTakes.
 *
 * Sâm (Rules Sam), 10 cards each:
 *   start            -> 15 [B 1, I 10, cards, B n, U nick x n], then the báo sâm question to the table:
 *                       -56 [B 0, B seconds] (its own players never declare)
 *   -56 [B 1]        -> -56 [B 1, U nick] to the table: the declarer has the first turn
 *   -56 [B 0]        -> once every human answered (or the seconds ran out): 22 [U master] opens the play
 *   4 play / 48 skip -> as Tiến lên (Tables.TienLen): 4 [I 0, U nick, I n, cards, U next] or [I -1]; 48 [U nick,
 *                       U next]; 71 [] for a new trick; a hand empties: 32 for each other player, 33, 69.
 *                       Its own players lead their lowest card and skip an open trick.
 *
 * Phỏm (Rules Phom), the master first with 10 cards, the others 9; a turn is a draw (or taking the last discard)
 * and a discard; a player with 4 discards lays down instead; the round ends when everyone laid down:
 *   5 draw           -> 5 [B card, U nick] to the drawer, [B 52, U nick] to the others; [B -1] when not allowed
 *   6 take           -> 6 [B card, U taker, U nick it came from]; [B -1] when not allowed. When it came from
 *                       anyone but the first player, the balance move gives that player the first player's last
 *                       discard: 29 [B card, U first, U to] (the first player makes the missing turn at the end)
 *   4 discard [S 1, B card] -> 4 [B card, U nick, U next]; [B -1] when not allowed
 *   at a human's lay-down turn -> -60 [I n, (I k, I card x k) x n] the melds the stand-in finds in that hand
 *   7 lay down [S 1, B n, (I k, B card x k) x n] -> 7 [B 1, U nick, I k, cards] to the table, [B 0] when a group
 *                       is not a meld of the hand; [S 0] or a hand without melds: 28 [U nick] (móm). After
 *                       melds, each card left that fits a meld laid by another player goes onto it: 31 [U nick,
 *                       U owner, I k, owner's laid cards, I 1, B card]; no card left: 30 [B 1, U nick] (ù), the
 *                       round ends. Then 22 [U next].
 *   68 change rule   -> 68 [B rule] to the table (master, between rounds; 0 "Tái gửi" / 1 "Không tái gửi")
 *   round end        -> 32 [U nick, I n, cards left] for each player, 33 [B n, (U nick, B rank, L money) x n]
 *                       (rank 5 ù, 0 móm, else the place by the points left), 69
 *   Its own players discard the 10th card, draw and discard what they drew, and lay down the melds found.
 *
 * Settings (system properties): stub.samAskSeconds (10) of the báo sâm question.
 */
package gameserver;

import gameserver.GameServerStub.Frame;
import gameserver.Tables.Rules;
import gameserver.Tables.Seat;
import gameserver.Tables.Table;
import gameserver.Tables.TienLen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.*;

final class SamPhom {

    static final int ASK_SECONDS = Integer.getInteger("stub.samAskSeconds", 10);

    /** The registration line in Tables: Sâm and Phỏm by their game ids. */
    static void register(Map<Integer, Rules> rules) {
        rules.put(6, new Sam());
        rules.put(0, new Phom());
    }

    /** Sâm: the báo sâm question, then Tiến lên's tricks (TienLen's play and skip). */
    static final class Sam implements Rules {
        static final TienLen TRICKS = new TienLen();

        /** The table's state while the báo sâm question is open: who answered. */
        static final class Ask {
            final Set<Seat> answered = new HashSet<>();
        }

        public void start(Table t) {
            Ask ask = new Ask();
            t.state = ask;
            t.deal(10, null);
            t.send(-56, o -> {
                o.writeByte(0);
                o.writeByte(ASK_SECONDS);
            });
            t.playing().stream().filter(s -> !s.human()).forEach(ask.answered::add);
            int round = t.round;
            t.later(ASK_SECONDS * 1000L, () -> {
                if (t.round == round && t.state == ask) {
                    open(t);
                }
            });
        }

        /** No one declared: the master (or the first player) leads. */
        static void open(Table t) {
            t.state = new TienLen.Trick();
            Seat first = t.seat(t.master);
            t.turn(first != null && first.playing ? first : t.playing().get(0), null);
        }

        public boolean handle(Table t, Seat s, Frame f) throws IOException {
            if (f.command() != -56) {
                return TRICKS.handle(t, s, f);
            }
            if (t.playing && t.state instanceof Ask ask && s.playing && !ask.answered.contains(s)) {
                ask.answered.add(s);
                if (f.reader().readByte() == 1) {
                    t.send(-56, o -> {
                        o.writeByte(1);
                        o.writeUTF(s.user());
                    });
                    t.state = new TienLen.Trick();
                    t.give(s);
                } else if (ask.answered.containsAll(t.playing())) {
                    open(t);
                }
            }
            return true;
        }

        public void move(Table t, Seat s) {
            TienLen.Trick trick = (TienLen.Trick) t.state;
            if (trick.last == null || trick.lastSeat == s) {
                int low = s.hand.stream().min(Comparator.comparingInt(TienLen::strength)).orElseThrow();
                TienLen.play(t, s, new int[] {low});
            } else {
                TienLen.skip(t, s, trick);
            }
        }

        public void left(Table t, Seat s) {
            if (t.state instanceof TienLen.Trick) {
                TRICKS.left(t, s);
            } else if (t.playing().size() < 2) {
                List<Seat> ranking = new ArrayList<>(t.playing());
                ranking.add(s);
                t.finish(ranking, t.winnerTakes(ranking));
            }
        }
    }

    /** Phỏm. */
    static final class Phom implements Rules {

        /** The table's round state. */
        static final class Round {
            Seat first;
            /** The last discard while the next player may still take it. */
            int last;
            Seat lastFrom;
        }

        /** A seat's round state. */
        static final class Hand {
            final List<Integer> pile = new ArrayList<>(), taken = new ArrayList<>();
            final List<List<Integer>> laid = new ArrayList<>();
            boolean discard, done, mom, u;
        }

        static Hand h(Seat s) {
            return (Hand) s.state;
        }

        public void start(Table t) {
            Round r = new Round();
            t.state = r;
            Seat first = t.seat(t.master);
            r.first = first != null && first.playing ? first : t.playing().get(0);
            for (Seat s : t.playing()) {
                s.state = new Hand();
            }
            r.first.hand.add(t.deck.remove(t.deck.size() - 1));
            t.deal(9, null);
            h(r.first).discard = true;
            t.turn(r.first, null);
        }

        public boolean handle(Table t, Seat s, Frame f) throws IOException {
            DataInputStream in = f.reader();
            if (f.command() == 68) {
                if (!t.playing && s.user().equals(t.master)) {
                    t.rule = (byte) (1 - t.rule);
                    t.send(68, o -> o.writeByte(t.rule));
                }
                return true;
            }
            if (!t.playing || !(t.state instanceof Round r) || !s.playing) {
                return false;
            }
            Hand h = h(s);
            boolean drawTurn = t.turn == s && !h.done && !h.discard && h.pile.size() < 4;
            switch (f.command()) {
                case 5 -> {
                    if (drawTurn && !t.deck.isEmpty()) {
                        draw(t, r, s);
                    } else {
                        s.send(5, o -> o.writeByte(-1));
                    }
                }
                case 6 -> {
                    if (drawTurn && r.lastFrom != null && r.lastFrom != s) {
                        take(t, r, s);
                    } else {
                        s.send(6, o -> o.writeByte(-1));
                    }
                }
                case 4 -> {
                    in.readShort();
                    int c = in.readByte();
                    if (t.turn == s && h.discard && s.hand.contains(c)) {
                        discard(t, r, s, c);
                    } else {
                        s.send(4, o -> o.writeByte(-1));
                    }
                }
                case 7 -> {
                    List<List<Integer>> groups = new ArrayList<>();
                    if (in.readShort() != 0) {
                        for (int g = in.readByte(); g > 0; g--) {
                            List<Integer> group = new ArrayList<>();
                            for (int k = in.readInt(); k > 0; k--) {
                                group.add((int) in.readByte());
                            }
                            groups.add(group);
                        }
                    }
                    if (t.turn == s && !h.done && h.pile.size() >= 4 && holds(s.hand, groups)) {
                        layDown(t, r, s, groups);
                    } else {
                        s.send(7, o -> o.writeByte(0));
                    }
                }
                default -> {
                    return false;
                }
            }
            return true;
        }

        public void move(Table t, Seat s) {
            Round r = (Round) t.state;
            Hand h = h(s);
            if (h.discard) {
                discard(t, r, s, s.hand.get(s.hand.size() - 1));
            } else if (h.pile.size() >= 4 || t.deck.isEmpty()) {
                layDown(t, r, s, melds(s.hand, h.taken));
            } else {
                draw(t, r, s);
                t.give(s);
            }
        }

        public void left(Table t, Seat s) {
            Round r = (Round) t.state;
            if (r.lastFrom == s) {
                r.lastFrom = null;
            }
            if (t.playing().size() < 2) {
                end(t);
            } else if (t.turn == s) {
                next(t, s);
            }
        }

        public void result(Table t, List<Seat> ranking, long[] money, DataOutputStream o) throws IOException {
            o.writeByte(ranking.size());
            for (int i = 0; i < ranking.size(); i++) {
                Hand h = h(ranking.get(i));
                o.writeUTF(ranking.get(i).user());
                o.writeByte(h.u ? 5 : h.mom ? 0 : i + 1);
                o.writeLong(money[i]);
            }
        }

        static void draw(Table t, Round r, Seat s) {
            int c = t.deck.remove(t.deck.size() - 1);
            s.hand.add(c);
            h(s).discard = true;
            r.lastFrom = null;
            for (Seat p : t.seated()) {
                p.send(5, o -> {
                    o.writeByte(p == s ? c : 52);
                    o.writeUTF(s.user());
                });
            }
        }

        /**
         * Takes the last discard. The player it came from is a discard short: the balance move hands it the first
         * player's last discard, so the first player, who drew one card less, makes the turn that is missing.
         */
        static void take(Table t, Round r, Seat s) {
            Seat from = r.lastFrom;
            int c = r.last;
            h(from).pile.remove(Integer.valueOf(c));
            s.hand.add(c);
            h(s).taken.add(c);
            h(s).discard = true;
            r.lastFrom = null;
            t.send(6, o -> {
                o.writeByte(c);
                o.writeUTF(s.user());
                o.writeUTF(from.user());
            });
            List<Integer> pile = h(r.first).pile;
            if (from != r.first && !pile.isEmpty()) {
                int m = pile.remove(pile.size() - 1);
                h(from).pile.add(m);
                t.send(29, o -> {
                    o.writeByte(m);
                    o.writeUTF(r.first.user());
                    o.writeUTF(from.user());
                });
            }
        }

        static void discard(Table t, Round r, Seat s, int c) {
            s.hand.remove(Integer.valueOf(c));
            h(s).pile.add(c);
            h(s).discard = false;
            r.last = c;
            r.lastFrom = s;
            Seat next = active(t, s);
            t.send(4, o -> {
                o.writeByte(c);
                o.writeUTF(s.user());
                o.writeUTF(next.user());
            });
            give(t, next);
        }

        static void layDown(Table t, Round r, Seat s, List<List<Integer>> groups) {
            Hand h = h(s);
            h.done = true;
            r.lastFrom = null;
            if (groups.isEmpty()) {
                h.mom = h.laid.isEmpty();
                t.send(28, o -> o.writeUTF(s.user()));
            } else {
                List<Integer> cards = new ArrayList<>();
                groups.forEach(cards::addAll);
                s.hand.removeAll(cards);
                groups.forEach(g -> h.laid.add(new ArrayList<>(g)));
                t.send(7, o -> {
                    o.writeByte(1);
                    o.writeUTF(s.user());
                    writeCards(o, cards);
                });
            }
            if (!h.mom) {
                sendOnto(t, s);
            }
            if (!h.mom && s.hand.isEmpty()) {
                h.u = true;
                t.send(30, o -> {
                    o.writeByte(1);
                    o.writeUTF(s.user());
                });
                end(t);
                return;
            }
            next(t, s);
        }

        /** Each card left that fits a meld another player laid goes onto it (31), until none fits. */
        static void sendOnto(Table t, Seat s) {
            for (boolean sent = true; sent; ) {
                sent = false;
                for (Seat p : t.playing()) {
                    for (List<Integer> meld : p == s ? List.<List<Integer>>of() : h(p).laid) {
                        for (int c : List.copyOf(s.hand)) {
                            if (fits(c, meld)) {
                                meld.add(c);
                                s.hand.remove(Integer.valueOf(c));
                                sent = true;
                                List<Integer> all = new ArrayList<>();
                                h(p).laid.forEach(all::addAll);
                                t.send(31, o -> {
                                    o.writeUTF(s.user());
                                    o.writeUTF(p.user());
                                    writeCards(o, all);
                                    writeCards(o, List.of(c));
                                });
                            }
                        }
                    }
                }
            }
        }

        /** The turn after s: 22 to the next player who has not laid down, or the round's end. */
        static void next(Table t, Seat s) {
            Seat next = active(t, s);
            if (h(next).done) {
                end(t);
            } else {
                t.turn(next, null);
                hint(t, next);
            }
        }

        static void give(Table t, Seat s) {
            t.give(s);
            hint(t, s);
        }

        /** -60 to a human whose turn is its lay-down: the melds the stand-in finds in its hand. */
        static void hint(Table t, Seat s) {
            if (s.human() && h(s).pile.size() >= 4) {
                List<List<Integer>> melds = melds(s.hand, h(s).taken);
                s.send(-60, o -> {
                    o.writeInt(melds.size());
                    for (List<Integer> m : melds) {
                        o.writeInt(m.size());
                        for (int c : m) {
                            o.writeInt(c);
                        }
                    }
                });
            }
        }

        /** Everyone's cards left (32), then 33 and 69: ù first, móm last, else fewer points first. */
        static void end(Table t) {
            List<Seat> ranking = new ArrayList<>(t.playing());
            for (Seat p : ranking) {
                t.send(32, o -> {
                    o.writeUTF(p.user());
                    writeCards(o, p.hand);
                });
            }
            ranking.sort(Comparator.comparing((Seat p) -> !h(p).u).thenComparing(p -> h(p).mom)
                    .thenComparingInt(p -> p.hand.stream().mapToInt(c -> c % 13 + 1).sum()));
            t.finish(ranking, t.winnerTakes(ranking));
        }

        static void writeCards(DataOutputStream o, List<Integer> cards) throws IOException {
            o.writeInt(cards.size());
            for (int c : cards) {
                o.writeByte(c);
            }
        }

        /** The next playing seat after s that has not laid down (s itself when everyone else has). */
        static Seat active(Table t, Seat s) {
            Seat n = s;
            for (int k = 0; k < t.seats.length; k++) {
                n = t.next(n);
                if (!h(n).done) {
                    break;
                }
            }
            return n;
        }

        /** The groups are melds of cards the hand holds, no card twice. */
        static boolean holds(List<Integer> hand, List<List<Integer>> groups) {
            List<Integer> left = new ArrayList<>(hand);
            for (List<Integer> g : groups) {
                if (!meld(g)) {
                    return false;
                }
                for (int c : g) {
                    if (!left.remove(Integer.valueOf(c))) {
                        return false;
                    }
                }
            }
            return true;
        }

        /** Three or four of a rank, or three or more running in one suit (card = suit * 13 + rank). */
        static boolean meld(List<Integer> g) {
            List<Integer> s = new ArrayList<>(g);
            Collections.sort(s);
            boolean rank = s.stream().allMatch(c -> c % 13 == s.get(0) % 13);
            boolean run = true;
            for (int i = 1; i < s.size(); i++) {
                run &= s.get(i) == s.get(i - 1) + 1 && s.get(i) / 13 == s.get(0) / 13;
            }
            return s.size() >= 3 && (rank && s.size() <= 4 || run);
        }

        static boolean fits(int c, List<Integer> meld) {
            List<Integer> with = new ArrayList<>(meld);
            with.add(c);
            return meld(with);
        }

        /** The disjoint melds covering most of the hand, each taken card in a meld of its own. */
        static List<List<Integer>> melds(List<Integer> hand, List<Integer> taken) {
            List<List<Integer>> all = new ArrayList<>();
            for (int c : hand) {
                for (int d : hand) {
                    for (int e : hand) {
                        if (c < d && d < e && meld(List.of(c, d, e))) {
                            all.add(List.of(c, d, e));
                        }
                    }
                }
            }
            for (int n = 0; n < all.size(); n++) {
                for (int c : hand) {
                    List<Integer> m = all.get(n);
                    if (!m.contains(c) && c > Collections.max(m) && fits(c, m)) {
                        List<Integer> more = new ArrayList<>(m);
                        more.add(c);
                        all.add(more);
                    }
                }
            }
            List<List<Integer>> best = new ArrayList<>();
            pick(all, 0, new ArrayList<>(), taken, best);
            return best;
        }

        static void pick(List<List<Integer>> all, int from, List<List<Integer>> chosen, List<Integer> taken,
                List<List<Integer>> best) {
            boolean valid = taken.stream().allMatch(c -> chosen.stream().anyMatch(m -> m.contains(c)))
                    && chosen.stream().allMatch(m -> m.stream().filter(taken::contains).count() <= 1);
            if (valid && size(chosen) > size(best)) {
                best.clear();
                best.addAll(chosen);
            }
            for (int i = from; i < all.size(); i++) {
                List<Integer> m = all.get(i);
                if (chosen.stream().noneMatch(o -> !Collections.disjoint(o, m))) {
                    chosen.add(m);
                    pick(all, i + 1, chosen, taken, best);
                    chosen.remove(chosen.size() - 1);
                }
            }
        }

        static int size(List<List<Integer>> melds) {
            return melds.stream().mapToInt(List::size).sum();
        }
    }
}
