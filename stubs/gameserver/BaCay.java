/*
 * BaCay: the stand-in's Ba cây (game 4, 9 seats) on the shared card tables (Tables.java); the money at the table
 * is BettingTables'. It is not a rebuilt game server: it keeps the bets, the chicken pot (gà), the side bets and the
 * hands in memory and answers with the replies the client's handlers read. The master is the dealer; points are
 * the client's own (game.FlipCardClickListener.getScoreFinal: the sum mod 10 shown as 1..10, Sáp above all).
 *
 * A round starts by itself (Tables' auto-start) and runs through three windows of stub.roundMillis (5000) each,
 * the last one twice as long:
 *   bets:  -87 [B seconds] (a human sitting the round out: [B -1, B seconds]); 59 bet [L money] from a player that
 *          is not the master -> -85 [B 1, U nick, L money] to the table, or [B 0, U reason] to the player when the
 *          money is below the bet or above its stake. The stand-in's players bet the table's bet, and so does a
 *          human that has not bet in time.
 *   side bets and the gà: 47 [B seconds, B n, U nick x n]; 43 join the gà -> 43 [U nick, L bet, L pot] to the
 *          table (the stand-in's players all join it); 56 side bet [U nick, L money] -> with a stand-in's player
 *          it is taken at once: 42 [L money, U nick]; with a human it goes on as 56 [U asker, L money] to that
 *          human, whose 42 [Z true, L money, U asker] sends 42 [L money, U other] to both. One of the stand-in's
 *          players (not the master) asks each human that is not the master for a side bet of 3 x bet.
 *   cards: 15 [B 1, I 3, cards, B n, U nick x n]; -86 when a human has flipped all three; the round ends when
 *          every human has, or when the time is up.
 * The end: 32 [U nick, I 3, cards] for each player, 33 [B n, (U nick, B 1 won / 0 lost, L money, I points (100
 *   for Sáp)) x n for the players still seated, U the gà's winner or ""], 69. Each bet against the master: the
 *   better points take it (the master on equal points); the gà to the best points among who joined it; a side bet
 *   to the better of its two. Who left during the round has lost what it put in.
 */
package gameserver;

import game.FlipCardClickListener;
import gameserver.GameServerStub.Frame;
import gameserver.Tables.Seat;
import gameserver.Tables.Table;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.*;

import static gameserver.BettingTables.ROUND_MILLIS;
import static gameserver.BettingTables.bet;

final class BaCay implements Tables.Rules {

    record Side(Seat from, Seat to, long money) {
    }

    static final class Round {
        final Seat master;
        final List<Seat> dealt;
        /** 0 bets, 1 side bets and the gà, 2 cards, 3 over. */
        int phase;
        final Set<Seat> ga = new LinkedHashSet<>();
        long gaPot;
        final List<Side> sides = new ArrayList<>();
        /** Side bets asked of a human, by the human asked. */
        final Map<Seat, Side> asked = new HashMap<>();
        final Set<Seat> flipped = new HashSet<>();

        Round(Seat master, List<Seat> dealt) {
            this.master = master;
            this.dealt = dealt;
        }
    }

    static final int SECONDS = (int) (ROUND_MILLIS / 1000);

    public void seated(Table t, Seat s) {
        BettingTables.seat(t, s);
    }

    public boolean startButton() {
        return false;
    }

    public void start(Table t) {
        List<Seat> in = BettingTables.dealIn(t);
        Seat master = t.seat(t.master);
        if (in == null) {
            return;
        }
        if (master == null || !master.playing) {
            t.playing = false;
            in.forEach(s -> s.playing = false);
            return;
        }
        Round r = new Round(master, in);
        t.state = r;
        for (Seat s : t.seated()) {
            s.send(-87, o -> {
                if (!s.playing) {
                    o.writeByte(-1);
                }
                o.writeByte(SECONDS);
            });
        }
        for (Seat s : in) {
            if (!s.human() && s != master) {
                place(t, s, t.bet);
            }
        }
        t.later(ROUND_MILLIS, () -> {
            if (t.state == r && r.phase == 0) {
                sides(t, r);
            }
        });
    }

    static void place(Table t, Seat s, long money) {
        bet(s).in = money;
        t.send(-85, o -> {
            o.writeByte(1);
            o.writeUTF(s.user());
            o.writeLong(money);
        });
    }

    public boolean handle(Table t, Seat s, Frame f) throws IOException {
        if (BettingTables.bring(t, s, f)) {
            return true;
        }
        if (!t.playing || !(t.state instanceof Round r) || !s.playing) {
            return false;
        }
        DataInputStream in = f.reader();
        switch (f.command()) {
            case 59 -> {
                long money = in.readLong();
                if (r.phase != 0 || s == r.master || bet(s).in > 0) {
                    return true;
                }
                if (money < t.bet || money > BettingTables.stake(s)) {
                    s.send(-85, o -> {
                        o.writeByte(0);
                        o.writeUTF("Số tiền cược không hợp lệ");
                    });
                    return true;
                }
                place(t, s, money);
                if (r.dealt.stream().allMatch(p -> p == r.master || !p.playing || bet(p).in > 0)) {
                    sides(t, r);
                }
            }
            case 43 -> {
                if (r.phase == 1 && !r.ga.contains(s)) {
                    join(t, r, s);
                }
            }
            case 56 -> {
                Seat to = t.seat(in.readUTF());
                long money = in.readLong();
                if (r.phase >= 1 && to != null && to != s && to.playing) {
                    if (to.human()) {
                        r.asked.put(to, new Side(s, to, money));
                        to.send(56, o -> {
                            o.writeUTF(s.user());
                            o.writeLong(money);
                        });
                    } else {
                        take(r, new Side(s, to, money));
                    }
                }
            }
            case 42 -> {
                Side side = r.asked.remove(s);
                if (in.readBoolean() && side != null && side.from().playing) {
                    take(r, side);
                }
            }
            case -86 -> {
                r.flipped.add(s);
                if (r.phase == 2 && t.playing().stream().allMatch(p -> !p.human() || r.flipped.contains(p))) {
                    end(t, r);
                }
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /** A side bet taken: 42 [L money, U the other] to each side. */
    static void take(Round r, Side side) {
        r.sides.add(side);
        side.from().send(42, o -> {
            o.writeLong(side.money());
            o.writeUTF(side.to().user());
        });
        side.to().send(42, o -> {
            o.writeLong(side.money());
            o.writeUTF(side.from().user());
        });
    }

    static void join(Table t, Round r, Seat s) {
        r.ga.add(s);
        r.gaPot += t.bet;
        long pot = r.gaPot;
        t.send(43, o -> {
            o.writeUTF(s.user());
            o.writeLong(t.bet);
            o.writeLong(pot);
        });
    }

    /** The bets are in: the side bets and the gà. */
    static void sides(Table t, Round r) {
        r.phase = 1;
        for (Seat s : t.playing()) {
            if (s != r.master && bet(s).in == 0) {
                place(t, s, t.bet);
            }
        }
        List<Seat> in = t.playing();
        t.send(47, o -> {
            o.writeByte(SECONDS);
            o.writeByte(in.size());
            for (Seat s : in) {
                o.writeUTF(s.user());
            }
        });
        Seat asker = null;
        for (Seat s : in) {
            if (!s.human()) {
                join(t, r, s);
                if (s != r.master && asker == null) {
                    asker = s;
                }
            }
        }
        for (Seat s : in) {
            if (asker != null && s.human() && s != r.master) {
                Side side = new Side(asker, s, 3 * t.bet);
                r.asked.put(s, side);
                s.send(56, o -> {
                    o.writeUTF(side.from().user());
                    o.writeLong(side.money());
                });
            }
        }
        t.later(ROUND_MILLIS, () -> {
            if (t.state == r && r.phase == 1) {
                r.phase = 2;
                t.deal(3, null);
                t.later(2 * ROUND_MILLIS, () -> {
                    if (t.state == r && r.phase == 2) {
                        end(t, r);
                    }
                });
            }
        });
    }

    public void left(Table t, Seat s) {
        Round r = (Round) t.state;
        List<Seat> in = t.playing();
        if (in.size() < 2 || r.phase == 2 && in.stream().allMatch(p -> !p.human() || r.flipped.contains(p))) {
            end(t, r);
        }
    }

    /** The client's own points of a hand: 1..10, Sáp 100; -1 for a player that left. */
    static int points(Seat s) {
        if (!s.playing || s.hand.size() < 3) {
            return -1;
        }
        int[] cards = s.hand.stream().mapToInt(Integer::intValue).toArray();
        String score = new FlipCardClickListener(null, null, null, null, null).getScoreFinal(cards);
        return score.equals("Sáp") ? 100 : Integer.parseInt(score);
    }

    static void end(Table t, Round r) {
        r.phase = 3;
        t.state = null;
        Map<Seat, Long> money = new LinkedHashMap<>();
        Map<Seat, Integer> points = new HashMap<>();
        for (Seat p : r.dealt) {
            money.put(p, 0L);
            points.put(p, points(p));
            if (p.playing) {
                t.send(32, o -> {
                    o.writeUTF(p.user());
                    o.writeInt(p.hand.size());
                    for (int c : p.hand) {
                        o.writeByte(c);
                    }
                });
            }
        }
        for (Seat p : r.dealt) {
            if (p != r.master) {
                pay(money, points, p, r.master, bet(p).in);
            }
        }
        Seat gaWinner = null;
        for (Seat p : r.ga) {
            money.merge(p, -t.bet, Long::sum);
            if (gaWinner == null || points.get(p) > points.get(gaWinner)) {
                gaWinner = p;
            }
        }
        if (gaWinner != null) {
            money.merge(gaWinner, r.gaPot, Long::sum);
        }
        for (Side side : r.sides) {
            if (!points.get(side.from()).equals(points.get(side.to()))) {
                pay(money, points, side.from(), side.to(), side.money());
            }
        }
        List<Seat> ranking = new ArrayList<>(money.keySet());
        long[] won = ranking.stream().mapToLong(money::get).toArray();
        String anGa = gaWinner == null ? "" : gaWinner.user();
        // the client puts an unknown nick on its own seat: who left is settled but not listed
        List<Seat> seated = ranking.stream().filter(p -> t.seats[p.pos] == p).toList();
        BettingTables.settle(t, ranking, won, o -> {
            o.writeByte(seated.size());
            for (int i = 0; i < ranking.size(); i++) {
                if (!seated.contains(ranking.get(i))) {
                    continue;
                }
                o.writeUTF(ranking.get(i).user());
                o.writeByte(won[i] > 0 ? 1 : 0);
                o.writeLong(won[i]);
                o.writeInt(Math.max(0, points.get(ranking.get(i))));
            }
            o.writeUTF(anGa);
        });
    }

    /** The money goes from the lower points to the higher; b (the master, or the side bet asked) on equal points. */
    static void pay(Map<Seat, Long> money, Map<Seat, Integer> points, Seat a, Seat b, long m) {
        long sign = points.get(a) > points.get(b) ? 1 : -1;
        money.merge(a, sign * m, Long::sum);
        money.merge(b, -sign * m, Long::sum);
    }
}
