/*
 * XocDia: the stand-in's Xóc đĩa room (game 9, onjo.DiceTable), entered from the lobby button without a room list.
 * One room holds every player who joined; rounds run on a timer while anyone is in it. Four coins are tossed with
 * real random; each door pays by the odds the client shows: 0 chẵn (0, 2 or 4 red) and 1 lẻ (1 or 3 red) 1:1,
 * 2 four red and 3 four white 1:16, 4 three red and 5 one red 1:4. Stakes and money are held in memory.
 *
 * It answers command 116 (the first byte is the sub-code):
 *   8 join    -> 116/7 bet levels [4 x L], 116/10 join info [I n, (L id, I avatar, U name, L money) x n, B phase
 *                (0 waiting, 1 shaking, 2 betting), I seconds left (phases 1, 2)], 116/6 history, 116/11 own doors
 *   0 bet     [B door, L amount] -> 116/0 [B door, L amount, B chip] and 116/11 [6 x L own stake, L money] to the
 *                player; 116/1 [I n, 6 x (L door total, Z false), B 1, L id, L money, B 1, B door] to the others
 *                (after a double, repeat or cancel 116/1 goes to the room with B 0: no one's chips)
 *   12 double -> every own stake again: 116/12 [L id, B n, (B door) x n] to the room, 116/11 to the player
 *   14 repeat -> the stakes of the last round the player bet in, again: 116/14 [L id, B n, (B door, B 1, B kinds,
 *                (B chip, I count) x kinds) x n] to the room, 116/11 to the player
 *   9 cancel  -> stakes back: 116/9 [U nick, L money, 5 x L stake on doors 0-4] to the room, 116/11 to the player
 *   13 leave  -> 116/13 [B 1] (left); while the player's stakes wait for the result [B 0], and he leaves with
 *                [B 1] after it; a second 13 before then stays ([B -1])
 *   A bet, double, repeat or cancel outside the betting window, or a stake beyond the player's money, gets
 *   101 [B 1, U text].
 * The round: 116/2 shake [B seconds, I n, (L id, I avatar, U name, L money) x n], 116/3 bets open [B seconds],
 * after stub.roundMillis (default 8000) 116/4 reveal [B red coins], 116/5 result [B 0 chẵn / 1 lẻ, B winning small
 * door 2..5 or 0 for none, B n, (L id, L won, L money) x n], 116/6 history [U "0,1,…" oldest first, 0 chẵn,
 * 1 lẻ, last 32].
 */
package gameserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class XocDia {
    /** The betting window, read when used: a test sets it after the stand-in has started. */
    static long betMillis() {
        return Long.getLong("stub.roundMillis", 8000);
    }

    static final int SHAKE_SECONDS = 3;
    static final int[] ODDS = {1, 1, 16, 16, 4, 4};
    static final long[] LEVELS = GameServerStub.BETS;

    /** One player in the room: stakes per door this round, in chips per level, and those of his last round. */
    static final class Seat {
        final GameServerStub.Session session;
        int[][] chips = new int[6][LEVELS.length];
        int[][] last = new int[6][LEVELS.length];
        boolean leaving;

        Seat(GameServerStub.Session session) {
            this.session = session;
        }

        long stake(int door) {
            long sum = 0;
            for (int c = 0; c < LEVELS.length; c++) {
                sum += chips[door][c] * LEVELS[c];
            }
            return sum;
        }

        long staked() {
            long sum = 0;
            for (int d = 0; d < 6; d++) {
                sum += stake(d);
            }
            return sum;
        }
    }

    static final Map<GameServerStub.Session, Seat> room = new LinkedHashMap<>();
    static final List<Integer> history = new ArrayList<>();
    static final Random random = new Random();
    /** 0 waiting, 1 shaking, 2 betting, 3 revealing; the phase ends at phaseEnd. */
    static int phase;
    static long phaseEnd;
    static Thread timer;

    static boolean handle(GameServerStub.Session s, GameServerStub.Frame f) throws IOException {
        if (f.command() != 116 || s.account == null) {
            return false;
        }
        var in = f.reader();
        byte sub = in.readByte();
        synchronized (room) {
            Seat seat = room.get(s);
            switch (sub) {
                case 8 -> join(s);
                case 0 -> {
                    byte door = in.readByte();
                    long amount = in.readLong();
                    if (seat != null && door >= 0 && door < 6 && amount > 0 && canStake(seat, amount)) {
                        int chip = chipOf(amount);
                        seat.chips[door][chip] += (int) (amount / LEVELS[chip]);
                        s.account.money -= amount / LEVELS[chip] * LEVELS[chip];
                        s.send(116, o -> {
                            o.writeByte(0);
                            o.writeByte(door);
                            o.writeLong(amount);
                            o.writeByte(chip);
                        });
                        doors(seat);
                        totalsToRoom(seat, door);
                    }
                }
                case 12 -> {
                    if (seat != null && seat.staked() > 0 && canStake(seat, seat.staked())) {
                        placeAgain(seat, seat.chips, 12);
                    }
                }
                case 14 -> {
                    if (seat != null && seatTotal(seat.last) > 0 && canStake(seat, seatTotal(seat.last))) {
                        placeAgain(seat, seat.last, 14);
                    }
                }
                case 9 -> {
                    if (seat != null && canStake(seat, 0)) {
                        long[] back = new long[6];
                        for (int d = 0; d < 6; d++) {
                            back[d] = seat.stake(d);
                        }
                        s.account.money += seat.staked();
                        seat.chips = new int[6][LEVELS.length];
                        for (Seat other : room.values()) {
                            other.session.send(116, o -> {
                                o.writeByte(9);
                                o.writeUTF(s.account.user);
                                o.writeLong(s.account.money);
                                for (int d = 0; d < 5; d++) {
                                    o.writeLong(back[d]);
                                }
                            });
                        }
                        doors(seat);
                        totalsToRoom(null, -1);
                    }
                }
                case 13 -> {
                    if (seat == null) {
                        s.send(116, o -> {
                            o.writeByte(13);
                            o.writeByte(1);
                        });
                    } else if (seat.staked() > 0 && phase >= 2) {
                        seat.leaving = !seat.leaving;
                        s.send(116, o -> {
                            o.writeByte(13);
                            o.writeByte(seat.leaving ? 0 : -1);
                        });
                    } else {
                        s.account.money += seat.staked();
                        room.remove(s);
                        s.send(116, o -> {
                            o.writeByte(13);
                            o.writeByte(1);
                        });
                    }
                }
                default -> GameServerStub.log("116/" + sub + " unknown to the Xóc đĩa stand-in, not answered");
            }
        }
        return true;
    }

    static void join(GameServerStub.Session s) throws IOException {
        room.putIfAbsent(s, new Seat(s));
        s.send(116, o -> {
            o.writeByte(7);
            for (long level : LEVELS) {
                o.writeLong(level);
            }
        });
        s.send(116, o -> {
            o.writeByte(10);
            players(o);
            o.writeByte(phase == 1 || phase == 2 ? phase : 0);
            if (phase == 1 || phase == 2) {
                o.writeInt((int) Math.max(0, (phaseEnd - System.currentTimeMillis()) / 1000));
            }
        });
        sendHistory(s);
        doors(room.get(s));
        if (timer == null) {
            timer = new Thread(XocDia::rounds, "stub-xocdia");
            timer.setDaemon(true);
            timer.start();
        }
    }

    /** The rounds, for as long as the stand-in runs; an empty room waits. */
    static void rounds() {
        try {
            while (true) {
                synchronized (room) {
                    room.keySet().removeIf(s -> s.socket.isClosed());
                    if (room.isEmpty()) {
                        phase = 0;
                    } else {
                        phase = 1;
                        phaseEnd = System.currentTimeMillis() + SHAKE_SECONDS * 1000L;
                        toRoom(o -> {
                            o.writeByte(2);
                            o.writeByte(SHAKE_SECONDS);
                            players(o);
                        });
                    }
                }
                if (phase == 0) {
                    Thread.sleep(200);
                    continue;
                }
                Thread.sleep(SHAKE_SECONDS * 1000L);
                synchronized (room) {
                    phase = 2;
                    phaseEnd = System.currentTimeMillis() + betMillis();
                    toRoom(o -> {
                        o.writeByte(3);
                        o.writeByte((int) (betMillis() / 1000));
                    });
                }
                Thread.sleep(betMillis());
                int reds = 0;
                for (int i = 0; i < 4; i++) {
                    reds += random.nextBoolean() ? 1 : 0;
                }
                int red = reds;
                synchronized (room) {
                    phase = 3;
                    toRoom(o -> {
                        o.writeByte(4);
                        o.writeByte(red);
                    });
                }
                Thread.sleep(1500);
                synchronized (room) {
                    settle(red);
                }
                Thread.sleep(3000);
            }
        } catch (InterruptedException | IOException e) {
            GameServerStub.log("Xóc đĩa rounds stopped: " + e);
        }
    }

    static void settle(int reds) throws IOException {
        int big = reds % 2;
        int small = reds == 4 ? 2 : reds == 0 ? 3 : reds == 3 ? 4 : reds == 1 ? 5 : 0;
        List<Seat> staked = new ArrayList<>();
        List<Long> won = new ArrayList<>();
        for (Seat seat : room.values()) {
            if (seat.staked() > 0) {
                long back = seat.stake(big) * (ODDS[big] + 1) + (small > 0 ? seat.stake(small) * (ODDS[small] + 1) : 0);
                seat.session.account.money += back;
                staked.add(seat);
                won.add(back - seat.staked());
                seat.last = seat.chips;
                seat.chips = new int[6][LEVELS.length];
            }
        }
        history.add(big);
        if (history.size() > 32) {
            history.remove(0);
        }
        toRoom(o -> {
            o.writeByte(5);
            o.writeByte(big);
            o.writeByte(small);
            o.writeByte(staked.size());
            for (int i = 0; i < staked.size(); i++) {
                o.writeLong(staked.get(i).session.account.id);
                o.writeLong(won.get(i));
                o.writeLong(staked.get(i).session.account.money);
            }
        });
        for (Seat seat : new ArrayList<>(room.values())) {
            sendHistory(seat.session);
            if (seat.leaving) {
                room.remove(seat.session);
                seat.session.send(116, o -> {
                    o.writeByte(13);
                    o.writeByte(1);
                });
            }
        }
    }

    /** Stakes the chips again (a double: the current ones; a repeat: the last round's) and tells the room. */
    static void placeAgain(Seat seat, int[][] chips, int sub) throws IOException {
        int[][] add = new int[6][];
        List<Integer> doors = new ArrayList<>();
        for (int d = 0; d < 6; d++) {
            add[d] = chips[d].clone();
            if (seatTotal(new int[][] {add[d]}) > 0) {
                doors.add(d);
            }
        }
        for (int d = 0; d < 6; d++) {
            for (int c = 0; c < LEVELS.length; c++) {
                seat.chips[d][c] += add[d][c];
            }
        }
        seat.session.account.money -= seatTotal(add);
        long id = seat.session.account.id;
        toRoom(o -> {
            o.writeByte(sub);
            o.writeLong(id);
            o.writeByte(doors.size());
            for (int d : doors) {
                o.writeByte(d);
                if (sub == 14) {
                    o.writeByte(1);
                    o.writeByte(LEVELS.length);
                    for (int c = 0; c < LEVELS.length; c++) {
                        o.writeByte(c);
                        o.writeInt(add[d][c]);
                    }
                }
            }
        });
        doors(seat);
        totalsToRoom(null, -1);
    }

    static long seatTotal(int[][] chips) {
        long sum = 0;
        for (int[] door : chips) {
            for (int c = 0; c < LEVELS.length; c++) {
                sum += door[c] * LEVELS[c];
            }
        }
        return sum;
    }

    static boolean canStake(Seat seat, long amount) throws IOException {
        String refusal = phase != 2 ? "Chưa đến thời gian đặt cược !" : amount > seat.session.account.money ? "Bạn không đủ tiền" : null;
        if (refusal != null) {
            seat.session.send(101, o -> {
                o.writeByte(1);
                o.writeUTF(refusal);
            });
        }
        return refusal == null;
    }

    /** The level a stake is counted in: the highest one it reaches (the lowest when below all). */
    static int chipOf(long amount) {
        int chip = 0;
        for (int c = 0; c < LEVELS.length; c++) {
            if (amount >= LEVELS[c]) {
                chip = c;
            }
        }
        return chip;
    }

    static void doors(Seat seat) throws IOException {
        seat.session.send(116, o -> {
            o.writeByte(11);
            for (int d = 0; d < 6; d++) {
                o.writeLong(seat.stake(d));
            }
            o.writeLong(seat.session.account.money);
        });
    }

    /** 116/1 to the room: the door totals, and to the others the door one player just bet on (none: door -1). */
    static void totalsToRoom(Seat bettor, int door) throws IOException {
        long[] sums = new long[6];
        for (Seat seat : room.values()) {
            for (int d = 0; d < 6; d++) {
                sums[d] += seat.stake(d);
            }
        }
        for (Seat seat : room.values()) {
            boolean shown = seat != bettor && door >= 0;
            seat.session.send(116, o -> {
                o.writeByte(1);
                o.writeInt(room.size());
                for (int d = 0; d < 6; d++) {
                    o.writeLong(sums[d]);
                    o.writeBoolean(false);
                }
                o.writeByte(shown ? 1 : 0);
                if (shown) {
                    o.writeLong(bettor.session.account.id);
                    o.writeLong(bettor.session.account.money);
                    o.writeByte(1);
                    o.writeByte(door);
                }
            });
        }
    }

    static void players(java.io.DataOutputStream o) throws IOException {
        o.writeInt(room.size());
        for (GameServerStub.Session p : room.keySet()) {
            o.writeLong(p.account.id);
            o.writeInt(p.account.avatar);
            o.writeUTF(p.account.displayName);
            o.writeLong(p.account.money);
        }
    }

    static void sendHistory(GameServerStub.Session s) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int big : history) {
            text.append(text.length() > 0 ? "," : "").append(big);
        }
        s.send(116, o -> {
            o.writeByte(6);
            o.writeUTF(text.toString());
        });
    }

    static void toRoom(GameServerStub.Body body) throws IOException {
        for (GameServerStub.Session s : room.keySet()) {
            s.send(116, body);
        }
    }
}
