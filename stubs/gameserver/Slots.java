/*
 * Slots: the stand-in's two slots (slot id 1 the lobby's "ic_slot", 2 Thần Tài "ic_slot2"); the client reads their
 * replies through brasazo.SlotHandler, whose first byte is the slot id. Not a rebuilt game server: 3 rows x 5
 * reels of real random symbols 0..6, the 20 pay lines the client draws (its SlotBoard line table), paid by the
 * client's guide: the same symbol on a line from the first reel, 3, 4 or 5 times, pays that many times the line
 * bet (symbol 0: 5, 30, five = the jackpot of the bet level; 1: 4, 25, 8000; 2: 4, 20, 500; 3: 3, 15, 200;
 * 4: 2, 10, 75; 5: 2, 5, 50; 6: -, 6, 30). Line bets per level 100, 1000, 10000 (the client's own). A stake is
 * taken first and told with 109 (the client adds the win itself when the lines show); 1% of it goes to the
 * jackpot. Histories and rankings are kept in memory.
 * It answers:
 *   102 spin [B slot, B level, B n, n line numbers] -> 109 [U "", L money after the stake], 102 [B slot, 15 B
 *        symbols row by row, B n, (B symbol, B count, B line)×n, then if n > 0: B 0, L win], 103 [B slot, B 1,
 *        history record], for a win 103 [B slot, B 0, ranking record], 73 [6×L jackpots: slot 1 ×3, slot 2 ×3];
 *        too little money -> 101 [B 0, U why]
 *   112 history [B slot] -> 112 [B slot, I n, (L spin, U time, L line bet, L total bet, L win)×n] oldest first
 *   113 ranking [B slot] -> 113 [B slot, I n, (L spin, U time, U name, L line bet, L win)×n] smallest win first
 */
package gameserver;

import gameserver.GameServerStub.Session;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.*;

final class Slots {
    static final long[] LINE_BETS = {100, 1000, 10_000};
    /** Rows (1 top … 3 bottom) of each pay line 1..20 on the five reels, as the client's SlotBoard draws them. */
    static final String[] LINES = {"22222", "11111", "33333", "22122", "22322", "11211", "33233", "13131", "31313",
            "21312", "32123", "12321", "23212", "21232", "32223", "12221", "23332", "21112", "33211", "11233"};
    /** Pay per symbol for 3, 4 and 5 in a line, in line bets; 5 of symbol 0 is the jackpot. */
    static final long[][] PAY = {{5, 30, 0}, {4, 25, 8000}, {4, 20, 500}, {3, 15, 200}, {2, 10, 75}, {2, 5, 50},
            {0, 6, 30}};
    static final long JACKPOT_START = 5000;

    record Spin(long number, String time, String name, long lineBet, long total, long win) {
    }

    private final MiniGames games;
    private final long[][] jackpot = new long[3][3];
    private final List<Map<GameServerStub.Account, LinkedList<Spin>>> history = List.of(new HashMap<>(), new HashMap<>(), new HashMap<>());
    private final List<List<Spin>> ranking = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    private long spins = 5000;

    Slots(MiniGames games) {
        this.games = games;
        for (long[] pools : jackpot) {
            for (int level = 0; level < 3; level++) {
                pools[level] = LINE_BETS[level] * JACKPOT_START;
            }
        }
    }

    boolean handle(Session s, byte command, DataInputStream in) throws IOException {
        switch (command) {
            case 102 -> {
                byte slot = in.readByte(), level = in.readByte();
                byte[] lines = new byte[in.readByte()];
                in.readFully(lines);
                spin(s, slot, level, lines);
            }
            case 112 -> sendSpins(s, 112, in.readByte());
            case 113 -> sendSpins(s, 113, in.readByte());
            default -> {
                return false;
            }
        }
        return true;
    }

    synchronized void sendJackpots(Session s) throws IOException {
        s.send(73, o -> {
            for (int slot = 1; slot <= 2; slot++) {
                for (long pool : jackpot[slot]) {
                    o.writeLong(pool);
                }
            }
        });
    }

    private void spin(Session s, byte slot, byte level, byte[] lines) throws IOException {
        if (slot < 1 || slot > 2 || level < 0 || level > 2 || lines.length == 0) {
            return;
        }
        long lineBet = LINE_BETS[level], total = lineBet * lines.length;
        if (!games.take(s.account, total)) {
            games.refuse(s, "Bạn không đủ Xu để quay");
            return;
        }
        games.sendMoney(s, 109);
        Random random = games.stub.random;
        byte[][] reels = new byte[3][5];
        for (byte[] row : reels) {
            for (int c = 0; c < 5; c++) {
                row[c] = (byte) random.nextInt(PAY.length);
            }
        }
        List<byte[]> wins = new ArrayList<>();
        long win = 0;
        Spin spin;
        synchronized (this) {
            jackpot[slot][level] += total / 100;
            for (byte line : lines) {
                if (line < 1 || line > LINES.length) continue;
                String rows = LINES[line - 1];
                byte symbol = reels[rows.charAt(0) - '1'][0];
                int count = 1;
                while (count < 5 && reels[rows.charAt(count) - '1'][count] == symbol) {
                    count++;
                }
                long pay = count < 3 ? 0 : symbol == 0 && count == 5 ? jackpot[slot][level] : PAY[symbol][count - 3] * lineBet;
                if (pay > 0) {
                    if (symbol == 0 && count == 5) {
                        jackpot[slot][level] = lineBet * JACKPOT_START;
                    }
                    wins.add(new byte[] {symbol, (byte) count, line});
                    win += pay;
                }
            }
            spin = new Spin(++spins, MiniGames.now("dd/MM HH:mm:ss"), s.account.displayName, lineBet, total, win);
            LinkedList<Spin> mine = history.get(slot).computeIfAbsent(s.account, k -> new LinkedList<>());
            mine.add(spin);
            if (mine.size() > 30) mine.removeFirst();
            if (win > 0) {
                List<Spin> top = ranking.get(slot);
                top.add(spin);
                top.sort(Comparator.comparingLong(Spin::win));
                if (top.size() > 20) top.remove(0);
            }
        }
        games.pay(s.account, win);
        long paid = win;
        s.send(102, o -> {
            o.writeByte(slot);
            for (byte[] row : reels) {
                o.write(row);
            }
            o.writeByte(wins.size());
            for (byte[] w : wins) {
                o.write(w);
            }
            if (!wins.isEmpty()) {
                o.writeByte(0);
                o.writeLong(paid);
            }
        });
        s.send(103, o -> {
            o.writeByte(slot);
            o.writeByte(1);
            writeSpin(o, spin, false);
        });
        if (win > 0) {
            s.send(103, o -> {
                o.writeByte(slot);
                o.writeByte(0);
                writeSpin(o, spin, true);
            });
        }
        sendJackpots(s);
    }

    private static void writeSpin(java.io.DataOutputStream o, Spin spin, boolean ranking) throws IOException {
        o.writeLong(spin.number());
        o.writeUTF(spin.time());
        if (ranking) {
            o.writeUTF(spin.name());
            o.writeLong(spin.lineBet());
        } else {
            o.writeLong(spin.lineBet());
            o.writeLong(spin.total());
        }
        o.writeLong(spin.win());
    }

    private synchronized void sendSpins(Session s, int command, byte slot) throws IOException {
        if (slot < 1 || slot > 2) {
            return;
        }
        List<Spin> rows = new ArrayList<>(command == 112 ? history.get(slot).getOrDefault(s.account, new LinkedList<>()) : ranking.get(slot));
        s.send(command, o -> {
            o.writeByte(slot);
            o.writeInt(rows.size());
            for (Spin spin : rows) {
                writeSpin(o, spin, command == 113);
            }
        });
    }
}
