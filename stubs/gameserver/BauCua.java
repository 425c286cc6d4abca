/*
 * BauCua: the stand-in's Bầu cua rounds (game 10, brasazo.viecbang.BauCuaScreen with ui.BauCuaBoard), on the shared
 * tables of Tables.java (room list, join, seats, leave come from there; Tables.RULES registers it for 10).
 * While a human sits at a table, rounds run on a timer; three dice are rolled with real random. Doors 0-5 are
 * the animals as the client draws them on the board and the dice (0 cá, 1 gà, 2 cua, 3 bầu, 4 hươu, 5 tôm) and
 * pay 1:1 for each die showing the animal. Doors 6-14 are the board's small doors; the client names no animals
 * nor odds for them, so the stand-in takes door 6 + k as the pair of animals k / 3 and 3 + k % 3 (cá, gà or cua
 * with bầu, hươu or tôm), paying 1:5 when both show. Stakes leave the money when placed.
 *
 * On a human's arrival: -110 bet levels [4 x L], 74 history, 77 door totals, and while a round runs -88
 * [B 1 shaking / 2 betting, I seconds left].
 * The round: 63 shake [B seconds], 64 bets open [B seconds], after stub.roundMillis (default 8000) 85 dice
 * [B, B, B], then 33 [B n, (B winning door) x n, B m, (U nick, L won or lost) x m] and 69 (Tables.finish: the
 * stakes' payout moves to the money), 74 history [B n, (B, B, B) x n] (last 20), -96 [B seconds] to the next.
 * It answers (a human seated at a Bầu cua table):
 *   72 bet [B door, L amount] -> 72 [U nick, B door, B chip level] and 77 [U nick, 15 x (L door total, L nick's
 *        stake)] to the table, 69 [B 1, U nick, L money, L money, Z true]
 *   87 double -> every own stake again; 86 repeat -> the stakes of the last round the player bet in again;
 *   88 cancel -> stakes back: each 87 / 86 / 88 [U nick, B n, (B door) x n], then 77 and 69 as for a bet.
 *   Outside the betting window or beyond the money: 101 [B 1, U text].
 */
package gameserver;

import gameserver.Tables.Seat;
import gameserver.Tables.Table;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class BauCua implements Tables.Rules {
    /** The betting window, read when used: a test sets it after the stand-in has started. */
    static long betMillis() {
        return Long.getLong("stub.roundMillis", 8000);
    }

    static final int SHAKE_SECONDS = 3, PAUSE_SECONDS = 3;
    static final long[] LEVELS = GameServerStub.BETS;
    static final Random random = new Random();

    /** A table's rounds: the phase, the stakes per seat and door, the last round's, and the history. */
    static final class Round {
        int phase; // 0 idle, 1 shaking, 2 betting, 3 revealing, 4 between rounds
        long phaseEnd;
        final Map<Seat, long[]> stakes = new HashMap<>();
        final Map<String, long[]> last = new HashMap<>();
        final List<int[]> history = new ArrayList<>();
        int[] dice;
    }

    static Round round(Table t) {
        if (!(t.state instanceof Round)) {
            t.state = new Round();
        }
        return (Round) t.state;
    }

    public void arrived(Table t, Seat s) {
        Round r = round(t);
        s.send(-110, o -> {
            for (long level : LEVELS) {
                o.writeLong(level);
            }
        });
        sendHistory(t, s);
        s.send(77, o -> doors(o, r, s));
        if (r.phase == 1 || r.phase == 2) {
            s.send(-88, o -> {
                o.writeByte(r.phase);
                o.writeInt((int) Math.max(0, (r.phaseEnd - System.currentTimeMillis()) / 1000));
            });
        }
        if (r.phase == 0) {
            begin(t);
        }
    }

    /** A round begins while a human sits at the table; otherwise the table rests until one arrives. */
    static void begin(Table t) {
        Round r = round(t);
        if (t.seated().stream().noneMatch(Seat::human)) {
            r.phase = 0;
            return;
        }
        r.phase = 1;
        r.phaseEnd = System.currentTimeMillis() + SHAKE_SECONDS * 1000L;
        r.stakes.clear();
        t.send(63, o -> o.writeByte(SHAKE_SECONDS));
        t.later(SHAKE_SECONDS * 1000L, () -> {
            r.phase = 2;
            r.phaseEnd = System.currentTimeMillis() + betMillis();
            t.send(64, o -> o.writeByte((int) (betMillis() / 1000)));
            t.later(betMillis(), () -> reveal(t));
        });
    }

    static void reveal(Table t) {
        Round r = round(t);
        r.phase = 3;
        r.dice = new int[] {random.nextInt(6), random.nextInt(6), random.nextInt(6)};
        t.send(85, o -> {
            for (int d : r.dice) {
                o.writeByte(d);
            }
        });
        r.history.add(r.dice);
        if (r.history.size() > 20) {
            r.history.remove(0);
        }
        t.later(1500, () -> {
            List<Seat> ranking = new ArrayList<>(r.stakes.keySet());
            long[] back = new long[ranking.size()];
            for (int i = 0; i < back.length; i++) {
                long[] stake = r.stakes.get(ranking.get(i));
                for (int door = 0; door < 15; door++) {
                    back[i] += stake[door] * pays(door, r.dice);
                }
                r.last.put(ranking.get(i).user(), stake);
            }
            t.finish(ranking, back);
            for (Seat s : t.seated()) {
                sendHistory(t, s);
            }
            r.phase = 4;
            t.send(-96, o -> o.writeByte(PAUSE_SECONDS));
            t.later(PAUSE_SECONDS * 1000L, () -> begin(t));
        });
    }

    /** What one unit staked on the door brings back for these dice (stake included), 0 when it loses. */
    static int pays(int door, int[] dice) {
        if (door < 6) {
            int n = 0;
            for (int d : dice) {
                n += d == door ? 1 : 0;
            }
            return n == 0 ? 0 : n + 1;
        }
        int k = door - 6;
        return shows(k / 3, dice) && shows(3 + k % 3, dice) ? 6 : 0;
    }

    static boolean shows(int animal, int[] dice) {
        for (int d : dice) {
            if (d == animal) {
                return true;
            }
        }
        return false;
    }

    public void result(Table t, List<Seat> ranking, long[] money, DataOutputStream o) throws IOException {
        Round r = round(t);
        List<Integer> won = new ArrayList<>();
        for (int door = 0; door < 15; door++) {
            if (pays(door, r.dice) > 0) {
                won.add(door);
            }
        }
        o.writeByte(won.size());
        for (int door : won) {
            o.writeByte(door);
        }
        o.writeByte(ranking.size());
        for (int i = 0; i < ranking.size(); i++) {
            long staked = 0;
            for (long stake : r.stakes.get(ranking.get(i))) {
                staked += stake;
            }
            o.writeUTF(ranking.get(i).user());
            o.writeLong(money[i] - staked);
        }
    }

    public boolean handle(Table t, Seat s, GameServerStub.Frame f) throws IOException {
        byte cmd = f.command();
        if (cmd != 72 && (cmd < 86 || cmd > 88)) {
            return false;
        }
        Round r = round(t);
        long[] mine = r.stakes.computeIfAbsent(s, k -> new long[15]);
        long[] add = new long[15];
        if (cmd == 72) {
            var in = f.reader();
            int door = in.readByte();
            long amount = in.readLong();
            if (door >= 0 && door < 15 && amount > 0) {
                add[door] = amount;
            }
        } else if (cmd == 87) {
            add = mine.clone();
        } else if (cmd == 86) {
            add = r.last.getOrDefault(s.user(), add).clone();
        } else {
            for (int door = 0; door < 15; door++) {
                add[door] = -mine[door];
            }
        }
        long sum = 0;
        List<Integer> doors = new ArrayList<>();
        for (int door = 0; door < 15; door++) {
            sum += add[door];
            if (add[door] != 0) {
                doors.add(door);
            }
        }
        String refusal = r.phase != 2 ? "Chưa đến thời gian đặt cược !" : sum > s.account.money ? "Bạn không đủ tiền" : null;
        if (refusal != null || doors.isEmpty()) {
            if (refusal != null) {
                s.send(101, o -> {
                    o.writeByte(1);
                    o.writeUTF(refusal);
                });
            }
            return true;
        }
        synchronized (t.all.stub) {
            s.account.money -= sum;
        }
        for (int door : doors) {
            mine[door] += add[door];
        }
        if (cmd == 72) {
            int door = doors.get(0);
            long amount = add[door];
            t.send(72, o -> {
                o.writeUTF(s.user());
                o.writeByte(door);
                o.writeByte(XocDia.chipOf(amount));
            });
        } else {
            t.send(cmd, o -> {
                o.writeUTF(s.user());
                o.writeByte(doors.size());
                for (int door : doors) {
                    o.writeByte(door);
                }
            });
        }
        t.send(77, o -> doors(o, r, s));
        t.send(69, o -> {
            o.writeByte(1);
            o.writeUTF(s.user());
            o.writeLong(s.account.money);
            o.writeLong(s.account.money);
            o.writeBoolean(true);
        });
        return true;
    }

    /** 77: the doors' totals at the table and s's own stakes. */
    static void doors(DataOutputStream o, Round r, Seat s) throws IOException {
        o.writeUTF(s.user());
        long[] mine = r.stakes.getOrDefault(s, new long[15]);
        for (int door = 0; door < 15; door++) {
            long total = 0;
            for (long[] stake : r.stakes.values()) {
                total += stake[door];
            }
            o.writeLong(total);
            o.writeLong(mine[door]);
        }
    }

    static void sendHistory(Table t, Seat s) {
        List<int[]> list = new ArrayList<>(round(t).history);
        s.send(74, o -> {
            o.writeByte(list.size());
            for (int[] dice : list) {
                for (int d : dice) {
                    o.writeByte(d);
                }
            }
        });
    }
}
