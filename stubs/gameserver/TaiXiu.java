/*
 * TaiXiu: the stand-in's Tài xỉu (the client's SysaRio panel). Not a rebuilt game server: one global round at a
 * time, real random dice, the client's rules (Tài is 11 points or more; the side with more Xu gets the difference
 * back, latest bets first; winners are paid 1:1; a bet is 50 Xu or more and at most the balance). The seeded
 * players binh_an, cuong_le and dung_pham each put one chip on a random side when a round starts, so both sides
 * have Xu. Rounds start with the first join (-45) and then run on their own; the round events go to every
 * logged-in connection (the mini-game ring shows the countdown and the result), the chat to those who joined.
 * It answers:
 *   -45 join        -> -45 [Z betting, I seconds left, L total Tài, L total Xỉu, L mine Tài, L mine Xỉu, I n,
 *                      (B result 1 Tài / 2 Xỉu, I round)×n oldest first, I players Tài, I players Xỉu, I round,
 *                      I chat minimum], then -44 my history, -37 soi cầu, -92 the latest chat lines
 *   -47 bet         -> -47 [L mine on that side, B side], -40 [L money], -33 to all; refused: 101 [B 0, U why]
 *   -39 round detail-> -39 [B d1, B d2, B d3, U date, L bet Tài, L back Tài, L bet Xỉu, L back Xỉu, I n,
 *                      (U time, U name, L bet, L back)×n Tài, I m, same ×m Xỉu]; unknown round [B 0, B 0, B 0]
 *   -92 chat        -> -92 [B 1, U display name, U text] to everyone who joined
 * A round: -42 [B seconds, I round] and -33 [L Tài, I players, L Xỉu, I players]; when the betting closes 80
 * [L, L] (the balanced totals) if a side got Xu back, -46 [I points, I d1, I d2, I d3, I result, I round], then
 * to each bettor -40 [L money] and -44 [S n, (U "dd/MM/yyyy HH:mm:ss", B side, B points, L bet, L back,
 * L received)×n]; after the dice shake -43 [B seconds to the next round]. At login -35 [I seconds left of the
 * betting, 0 when none] (MiniGames.loggedIn).
 * Settings: -Dstub.taixiuBetMillis (betting window, default 15000), -Dstub.taixiuWaitMillis (from the dice to the
 * next round, at least 3000, default 8000).
 */
package gameserver;

import gameserver.GameServerStub.Account;
import gameserver.GameServerStub.Session;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.*;

final class TaiXiu {
    static final byte TAI = 1, XIU = 2;
    static final long MIN_BET = 50, CHAT_MIN_MONEY = 10_000;
    static final String[] HOUSE = {"binh_an", "cuong_le", "dung_pham"};
    static final long[] HOUSE_CHIPS = {10_000, 20_000, 50_000};

    static final class Bet {
        final Account account;
        final byte side;
        final long amount;
        final String time = MiniGames.now("dd/MM/yyyy HH:mm:ss");
        long back;

        Bet(Account account, byte side, long amount) {
            this.account = account;
            this.side = side;
            this.amount = amount;
        }
    }

    static final class Round {
        final int number;
        final List<Bet> bets = new ArrayList<>();
        final int[] dice = new int[3];
        String date = "";

        Round(int number) {
            this.number = number;
        }

        int points() {
            return dice[0] + dice[1] + dice[2];
        }

        byte result() {
            return points() >= 11 ? TAI : XIU;
        }

        long total(byte side, boolean back) {
            long sum = 0;
            for (Bet b : bets) {
                if (b.side == side) sum += back ? b.back : b.amount;
            }
            return sum;
        }

        int players(byte side) {
            Set<Account> who = new HashSet<>();
            for (Bet b : bets) {
                if (b.side == side) who.add(b.account);
            }
            return who.size();
        }
    }

    /** One row of a player's own history. */
    record Mine(String time, byte side, int points, long bet, long back, long received) {
    }

    private final MiniGames games;
    private final GameServerStub stub;
    private final LinkedList<Round> done = new LinkedList<>();
    private final Map<Account, LinkedList<Mine>> mine = new HashMap<>();
    private final LinkedList<String[]> chat = new LinkedList<>();
    private final Set<Session> joined = Collections.synchronizedSet(new HashSet<>());
    private Round round = new Round(1000);
    private boolean betting;
    private long phaseEnd;
    private Thread loop;

    TaiXiu(MiniGames games) {
        this.games = games;
        this.stub = games.stub;
    }

    boolean handle(Session s, byte command, DataInputStream in) throws IOException {
        switch (command) {
            case -45 -> join(s);
            case -47 -> bet(s, in.readByte(), in.readLong());
            case -39 -> detail(s, in.readInt());
            case -92 -> say(s, in.readUTF());
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Seconds left of the betting, 0 when no round takes bets (the -35 sent at login). */
    synchronized int bettingSecondsLeft() {
        return betting ? secondsLeft() : 0;
    }

    private int secondsLeft() {
        return (int) Math.min(127, Math.max(0, (phaseEnd - System.currentTimeMillis() + 999) / 1000));
    }

    private synchronized void join(Session s) throws IOException {
        joined.add(s);
        if (loop == null) {
            startRound();
            loop = new Thread(this::run, "stub-taixiu");
            loop.setDaemon(true);
            loop.start();
        }
        Account a = s.account;
        List<Round> shown = done.subList(Math.max(0, done.size() - 18), done.size());
        s.send(-45, o -> {
            o.writeBoolean(betting);
            o.writeInt(secondsLeft());
            o.writeLong(round.total(TAI, false));
            o.writeLong(round.total(XIU, false));
            o.writeLong(mineOn(a, TAI));
            o.writeLong(mineOn(a, XIU));
            o.writeInt(shown.size());
            for (Round r : shown) {
                o.writeByte(r.result());
                o.writeInt(r.number);
            }
            o.writeInt(round.players(TAI));
            o.writeInt(round.players(XIU));
            o.writeInt(round.number);
            o.writeInt((int) CHAT_MIN_MONEY);
        });
        sendMine(s);
        List<Round> board = done.subList(Math.max(0, done.size() - 48), done.size());
        s.send(-37, o -> {
            o.writeShort(board.size());
            for (Round r : board) {
                o.writeByte(r.points());
            }
        });
        if (!chat.isEmpty()) {
            s.send(-92, o -> {
                o.writeByte(chat.size());
                for (String[] line : chat) {
                    o.writeUTF(line[0]);
                    o.writeUTF(line[1]);
                }
            });
        }
    }

    private long mineOn(Account a, byte side) {
        long sum = 0;
        for (Bet b : round.bets) {
            if (b.account == a && b.side == side) sum += b.amount;
        }
        return sum;
    }

    private synchronized void bet(Session s, byte side, long amount) throws IOException {
        String refused = !betting ? "Phiên này đã hết thời gian đặt cược"
                : side != TAI && side != XIU ? "Bạn chưa chọn cửa"
                : amount < MIN_BET ? "Đặt tối thiểu " + MIN_BET + " Xu"
                : !games.take(s.account, amount) ? "Bạn không đủ Xu để đặt cược" : null;
        if (refused != null) {
            games.refuse(s, refused);
            return;
        }
        round.bets.add(new Bet(s.account, side, amount));
        long onSide = mineOn(s.account, side);
        s.send(-47, o -> {
            o.writeLong(onSide);
            o.writeByte(side);
        });
        games.sendMoney(s, -40);
        totalsToAll();
    }

    private void totalsToAll() {
        games.toAll(-33, o -> {
            o.writeLong(round.total(TAI, false));
            o.writeInt(round.players(TAI));
            o.writeLong(round.total(XIU, false));
            o.writeInt(round.players(XIU));
        });
    }

    private void run() {
        try {
            while (true) {
                Thread.sleep(Math.max(0, phaseEnd - System.currentTimeMillis()));
                long next = System.currentTimeMillis() + Math.max(3000, Long.getLong("stub.taixiuWaitMillis", 8000));
                endRound(next);
                Thread.sleep(3000); // the client shakes the dice for 2.5 s
                synchronized (this) {
                    games.toAll(-43, o -> o.writeByte(secondsLeft()));
                }
                Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
                startRound();
            }
        } catch (InterruptedException e) {
            GameServerStub.log("tài xỉu rounds stopped");
        }
    }

    private synchronized void startRound() {
        round = new Round(round.number + 1);
        betting = true;
        phaseEnd = System.currentTimeMillis() + Long.getLong("stub.taixiuBetMillis", 15000);
        for (String user : HOUSE) {
            Account a;
            synchronized (stub) {
                a = stub.accounts.get(user);
            }
            long chip = HOUSE_CHIPS[stub.random.nextInt(HOUSE_CHIPS.length)];
            if (a != null && games.take(a, chip)) {
                round.bets.add(new Bet(a, stub.random.nextBoolean() ? TAI : XIU, chip));
            }
        }
        int seconds = secondsLeft();
        games.toAll(-42, o -> {
            o.writeByte(seconds);
            o.writeInt(round.number);
        });
        totalsToAll();
    }

    private synchronized void endRound(long next) {
        betting = false;
        phaseEnd = next;
        Round r = round;
        long tai = r.total(TAI, false), xiu = r.total(XIU, false);
        if (tai != xiu) {
            byte more = tai > xiu ? TAI : XIU;
            long excess = Math.abs(tai - xiu);
            for (ListIterator<Bet> it = r.bets.listIterator(r.bets.size()); it.hasPrevious() && excess > 0; ) {
                Bet b = it.previous();
                if (b.side == more) {
                    b.back = Math.min(excess, b.amount);
                    excess -= b.back;
                }
            }
            long even = Math.min(tai, xiu);
            games.toAll(80, o -> {
                o.writeLong(even);
                o.writeLong(even);
            });
        }
        for (int i = 0; i < 3; i++) {
            r.dice[i] = 1 + stub.random.nextInt(6);
        }
        r.date = MiniGames.now("dd/MM/yyyy");
        games.toAll(-46, o -> {
            o.writeInt(r.points());
            o.writeInt(r.dice[0]);
            o.writeInt(r.dice[1]);
            o.writeInt(r.dice[2]);
            o.writeInt(r.result());
            o.writeInt(r.number);
        });
        Set<Account> bettors = new LinkedHashSet<>();
        for (Bet b : r.bets) {
            long received = b.side == r.result() ? 2 * (b.amount - b.back) : 0;
            games.pay(b.account, b.back + received);
            LinkedList<Mine> rows = mine.computeIfAbsent(b.account, k -> new LinkedList<>());
            rows.add(new Mine(b.time, b.side, r.points(), b.amount, b.back, received));
            if (rows.size() > 30) rows.removeFirst();
            bettors.add(b.account);
        }
        done.add(r);
        if (done.size() > 60) done.removeFirst();
        for (Account a : bettors) {
            Session s = stub.online(a.user);
            if (s != null) {
                try {
                    games.sendMoney(s, -40);
                    sendMine(s);
                } catch (IOException e) {
                    GameServerStub.log("tài xỉu: " + a.user + " gone");
                }
            }
        }
    }

    private synchronized void sendMine(Session s) throws IOException {
        List<Mine> rows = mine.getOrDefault(s.account, new LinkedList<>());
        s.send(-44, o -> {
            o.writeShort(rows.size());
            for (Mine m : rows) {
                o.writeUTF(m.time());
                o.writeByte(m.side());
                o.writeByte(m.points());
                o.writeLong(m.bet());
                o.writeLong(m.back());
                o.writeLong(m.received());
            }
        });
    }

    private synchronized void detail(Session s, int number) throws IOException {
        Round r = null;
        for (Round d : done) {
            if (d.number == number) r = d;
        }
        Round found = r;
        s.send(-39, o -> {
            if (found == null) {
                o.write(new byte[3]);
                return;
            }
            for (int d : found.dice) {
                o.writeByte(d);
            }
            o.writeUTF(found.date);
            o.writeLong(found.total(TAI, false));
            o.writeLong(found.total(TAI, true));
            o.writeLong(found.total(XIU, false));
            o.writeLong(found.total(XIU, true));
            for (byte side : new byte[] {TAI, XIU}) {
                o.writeInt((int) found.bets.stream().filter(b -> b.side == side).count());
                for (Bet b : found.bets) {
                    if (b.side == side) {
                        o.writeUTF(b.time.substring(11));
                        o.writeUTF(b.account.displayName);
                        o.writeLong(b.amount);
                        o.writeLong(b.back);
                    }
                }
            }
        });
    }

    private synchronized void say(Session s, String text) {
        String[] line = {s.account.displayName, text};
        chat.add(line);
        if (chat.size() > 20) chat.removeFirst();
        for (Session to : new ArrayList<>(joined)) {
            if (!stub.online.contains(to)) {
                joined.remove(to);
                continue;
            }
            try {
                to.send(-92, o -> {
                    o.writeByte(1);
                    o.writeUTF(line[0]);
                    o.writeUTF(line[1]);
                });
            } catch (IOException e) {
                joined.remove(to);
            }
        }
    }
}
