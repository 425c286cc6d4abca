/*
 * Lottery: the stand-in's lottery area, the fast lottery (xổ số siêu tốc) and the regular lottery (xổ số thường),
 * both on command 118 with an action byte first. It is not a lottery operator: it draws real random numbers, keeps
 * the bets and its own draws in memory and pays each bet by the odds it sent (7 / 25).
 *
 * Fast lottery: one round after another for every player who joined: a betting window (setting
 * stub.lotteryMillis, default 60000 ms), then the eight prizes drawn one by one (lotteryMillis / 30 apart), then
 * the round's bets are settled and stay in view for lotteryMillis / 6. It answers:
 *   118/0 join         -> 118/7 odds [8 x (B type, I cost per point, D win per point)], 118/2 [U session, B phase
 *                         1 betting / 2 drawing, I seconds left], 118/8 the player's bets [S n, (U id, U session,
 *                         B type, U numbers, L paid, L result, U winning numbers) x n]
 *   118/5 bet          -> 118/9 the new bet [U id, U session, B type, U numbers, L paid, L 0] and 109 the balance,
 *                         or 101 [B 0, U reason] (betting closed, too little money)
 *   118/11 statistics  -> 118/11 [B 10, (U number, I times) x 10] least drawn, then the same for the most drawn
 *   118/12 results     -> 118/12 [B n, (U session, B 8, (B prize, U "a-b-…") x 8) x n], the last 10 draws
 *   118/6 leave        -> nothing; the player gets no more round messages
 * and pushes to the joined players 118/1 [I seconds, U session] when betting opens, 118/4 [I seconds] when the
 * draw starts, 118/3 [B prize, U "a-b-…"] per prize, and to each bettor 118/10 [I n, (U id, L result, U winning
 * numbers) x n] and 109 when the round is settled (result: the money won, or minus what was paid).
 *
 * Regular lottery: provinces of three regions (0 north, 1 centre, 2 south) draw once per "day": the target date
 * starts today and is drawn when its countdown ends (setting stub.lotteryDayMillis, default 300000 ms, counted
 * from the first join); then the date moves on a day and the joined players get 118/26 again. Results of earlier
 * dates are drawn the first time they are asked for and kept. It answers:
 *   118/20 join          -> 118/25 provinces [B n, (U code, U name, B region, B k, (B type, I cost, D win) x k) x n],
 *                           118/26 [I h, I m, I s till the draw, U target date yyyy-MM-dd], 118/23 the player's bets
 *                           [S n, (U key, B region, U province, B type, U numbers, L paid, L result, U placed,
 *                           U draw date) x n]
 *   118/30 province      -> 118/30 [I h, I m, I s] the countdown
 *   118/29 date          -> 118/29 [I h, I m, I s, then the provinces as in 25]
 *   118/27 date          -> 118/27 [B n, (B region, U province, U "prize:a-b;…") x n], or 101 [B 1, U text] while
 *                           the date is not drawn yet
 *   118/21 bet           -> 118/22 the new bet (a record as in 23) and 109, or 101 [B 0, U reason]
 *   118/19 leave         -> nothing
 * and, when a date is drawn, to each bettor 118/24 [U key, L result] and 109.
 */
package gameserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;

final class Lottery {
    static final long ROUND_MILLIS = Long.getLong("stub.lotteryMillis", 60000);
    static final long DAY_MILLIS = Long.getLong("stub.lotteryDayMillis", 300000);
    static final ZoneId VN = ZoneId.of("Asia/Ho_Chi_Minh");

    /** Per bet type: cost per point and win per point; the fast lottery uses the first table. */
    static final double[][][] ODDS = {
            {{23, 80}, {20, 900}, {1, 10}, {1, 40}, {1, 100}, {4, 80}, {1, 80}, {1, 800}},
            {{18, 80}, {17, 650}, {1, 10}, {1, 40}, {1, 100}, {1, 80}, {1, 80}, {1, 650}, {1, 650}, {2, 650}},
            {{18, 80}, {17, 650}, {1, 10}, {1, 40}, {1, 100}, {1, 80}, {1, 80}, {2, 80}, {1, 650}, {1, 650}, {2, 650}}};
    /** Where each bet type looks (the program's guide): A every prize, counted; X every prize, all numbers must
     *  come; digits: those prizes, counted. A number hits a drawn value that ends with it. */
    static final String[][] POOLS = {
            {"A", "A", "X", "X", "X", "7", "0", "0"},
            {"A", "A", "X", "X", "X", "8", "0", "7", "0", "07"},
            {"A", "A", "X", "X", "X", "8", "0", "08", "7", "0", "07"}};
    /** Digits and numbers per prize: the north's 27 numbers (also the fast lottery), the centre's and south's 18. */
    static final int[][] NORTH = {{5, 5, 5, 5, 4, 4, 3, 2}, {1, 1, 2, 6, 4, 6, 3, 4}};
    static final int[][] SOUTH = {{6, 5, 5, 5, 5, 4, 4, 3, 2}, {1, 1, 1, 2, 7, 1, 3, 1, 1}};
    static final String[][] PROVINCES = {{"MB", "Miền Bắc", "0"}, {"DNG", "Đà Nẵng", "1"}, {"KH", "Khánh Hòa", "1"},
            {"HCM", "TP. Hồ Chí Minh", "2"}, {"DT", "Đồng Tháp", "2"}, {"CM", "Cà Mau", "2"}};

    static final class Bet {
        String id, user, round, nums, placed, province = "";
        int region, type;
        long stake, paid, result;
        String winNums = "";
    }

    private static final Map<GameServerStub, Lottery> ALL = new WeakHashMap<>();

    final GameServerStub server;
    final Set<GameServerStub.Session> fastPlayers = Collections.synchronizedSet(new LinkedHashSet<>());
    final Set<GameServerStub.Session> regularPlayers = Collections.synchronizedSet(new LinkedHashSet<>());
    final List<Bet> bets = new ArrayList<>();
    final List<String[]> draws = new ArrayList<>(); // fast draws: session, then the eight prizes
    final Map<String, String[]> results = new HashMap<>(); // "date province" -> prizes
    String round = "";
    int phase;
    long phaseEnd, drawAt;
    LocalDate target = LocalDate.now(VN);
    long nextId = 1_000_001;
    Thread fastLoop, dayLoop;

    private Lottery(GameServerStub server) {
        this.server = server;
    }

    static boolean handle(GameServerStub server, GameServerStub.Session s, GameServerStub.Frame f) throws IOException {
        if (f.command() != 118 || s.account == null) {
            return false;
        }
        Lottery l;
        synchronized (ALL) {
            l = ALL.computeIfAbsent(server, Lottery::new);
        }
        return l.answer(s, f);
    }

    boolean answer(GameServerStub.Session s, GameServerStub.Frame f) throws IOException {
        var in = f.reader();
        switch (in.readByte()) {
            case 0 -> {
                fastPlayers.add(s);
                synchronized (this) {
                    if (fastLoop == null) {
                        fastLoop = daemon(this::fastRounds, "stub-lottery-fast");
                    }
                }
                s.send(118, o -> {
                    o.writeByte(7);
                    for (int t = 0; t < 8; t++) {
                        o.writeByte(t);
                        o.writeInt((int) ODDS[0][t][0]);
                        o.writeDouble(ODDS[0][t][1]);
                    }
                });
                String r;
                int p;
                long left;
                synchronized (this) {
                    r = round;
                    p = phase;
                    left = phaseEnd;
                }
                s.send(118, o -> {
                    o.writeByte(2);
                    o.writeUTF(r);
                    o.writeByte(p);
                    o.writeInt(seconds(left));
                });
                List<Bet> mine = mine(s, true);
                s.send(118, o -> {
                    o.writeByte(8);
                    o.writeShort(mine.size());
                    for (Bet b : mine) {
                        fastRecord(o, b);
                        o.writeUTF(b.winNums);
                    }
                });
            }
            case 6 -> fastPlayers.remove(s);
            case 5 -> {
                int type = in.readByte();
                String nums = in.readUTF();
                long stake = in.readLong();
                Bet b = place(s, 0, type, nums, stake, null);
                if (b != null) {
                    s.send(118, o -> {
                        o.writeByte(9);
                        fastRecord(o, b);
                    });
                    money(s.account);
                }
            }
            case 11 -> {
                int[] times = new int[100];
                synchronized (this) {
                    for (String[] d : draws) {
                        for (int p = 1; p < d.length; p++) {
                            for (String v : d[p].split("-")) {
                                times[Integer.parseInt(v.substring(v.length() - 2))]++;
                            }
                        }
                    }
                }
                List<Integer> order = new ArrayList<>();
                for (int n = 0; n < 100; n++) {
                    order.add(n);
                }
                order.sort(Comparator.comparingInt(n -> times[n]));
                List<Integer> most = new ArrayList<>(order.subList(90, 100));
                Collections.reverse(most);
                s.send(118, o -> {
                    o.writeByte(11);
                    for (List<Integer> part : List.of(order.subList(0, 10), most)) {
                        o.writeByte(part.size());
                        for (int n : part) {
                            o.writeUTF(String.format("%02d", n));
                            o.writeInt(times[n]);
                        }
                    }
                });
            }
            case 12 -> {
                List<String[]> last;
                synchronized (this) {
                    last = new ArrayList<>(draws.subList(Math.max(0, draws.size() - 10), draws.size()));
                }
                s.send(118, o -> {
                    o.writeByte(12);
                    o.writeByte(last.size());
                    for (String[] d : last) {
                        o.writeUTF(d[0]);
                        o.writeByte(d.length - 1);
                        for (int p = 1; p < d.length; p++) {
                            o.writeByte(p - 1);
                            o.writeUTF(d[p]);
                        }
                    }
                });
            }
            case 20 -> {
                regularPlayers.add(s);
                synchronized (this) {
                    if (dayLoop == null) {
                        drawAt = System.currentTimeMillis() + DAY_MILLIS;
                        dayLoop = daemon(this::days, "stub-lottery-day");
                    }
                }
                s.send(118, o -> {
                    o.writeByte(25);
                    provinces(o);
                });
                targetDay(s);
                List<Bet> mine = mine(s, false);
                s.send(118, o -> {
                    o.writeByte(23);
                    o.writeShort(mine.size());
                    for (Bet b : mine) {
                        regularRecord(o, b);
                    }
                });
            }
            case 19 -> regularPlayers.remove(s);
            case 30 -> {
                in.readUTF();
                s.send(118, o -> {
                    o.writeByte(30);
                    countdown(o);
                });
            }
            case 29 -> {
                in.readUTF();
                s.send(118, o -> {
                    o.writeByte(29);
                    countdown(o);
                    provinces(o);
                });
            }
            case 27 -> {
                String date = in.readUTF();
                String[][] board = board(parse(date), false);
                if (board == null) {
                    message(s, 1, "Chưa có kết quả ngày " + date);
                } else {
                    s.send(118, o -> {
                        o.writeByte(27);
                        o.writeByte(PROVINCES.length);
                        for (int i = 0; i < PROVINCES.length; i++) {
                            o.writeByte(Integer.parseInt(PROVINCES[i][2]));
                            o.writeUTF(PROVINCES[i][1]);
                            StringBuilder kq = new StringBuilder();
                            for (int p = 0; p < board[i].length; p++) {
                                kq.append(p == 0 ? "" : ";").append(p).append(':').append(board[i][p]);
                            }
                            o.writeUTF(kq.toString());
                        }
                    });
                }
            }
            case 21 -> {
                int type = in.readByte();
                String nums = in.readUTF();
                long stake = in.readLong();
                String code = in.readUTF(), date = in.readUTF();
                int region = -1;
                for (String[] p : PROVINCES) {
                    region = p[0].equals(code) ? Integer.parseInt(p[2]) : region;
                }
                LocalDate day = parse(date);
                Bet b = null;
                synchronized (this) {
                    if (region < 0 || day == null || day.isBefore(target)) {
                        message(s, 0, "Ngày " + date + " đã quay xong, mời bạn chọn ngày khác");
                    } else {
                        b = place(s, region, type, nums, stake, code + " " + date);
                    }
                }
                if (b != null) {
                    Bet bet = b;
                    s.send(118, o -> {
                        o.writeByte(22);
                        regularRecord(o, bet);
                    });
                    money(s.account);
                }
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Takes a bet of a session (province null: the fast round) after the stand-in's own checks, or says why not. */
    Bet place(GameServerStub.Session s, int region, int type, String nums, long stake, String province) throws IOException {
        double[][] odds = ODDS[region];
        if (type < 0 || type >= odds.length || nums.isEmpty() || stake <= 0) {
            message(s, 0, "Cược không hợp lệ");
            return null;
        }
        long paid = stake * (long) odds[type][0] * nums.split(",").length;
        synchronized (this) {
            if (province == null && phase != 1) {
                message(s, 0, "Đã hết thời gian đặt cược, mời bạn chờ phiên sau");
                return null;
            }
            synchronized (server) {
                if (s.account.money < paid) {
                    message(s, 0, "Bạn không đủ tiền để đặt cược");
                    return null;
                }
                s.account.money -= paid;
            }
            Bet b = new Bet();
            b.id = String.valueOf(nextId++);
            b.user = s.account.user;
            b.round = province == null ? round : province;
            b.province = province == null ? "" : province;
            b.region = region;
            b.type = type;
            b.nums = nums;
            b.stake = stake;
            b.paid = paid;
            b.placed = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
            bets.add(b);
            GameServerStub.log("lottery bet " + b.id + " " + b.user + " " + b.round + " type " + type + " " + nums + " paid " + paid);
            return b;
        }
    }

    /** Settles the bets of a round (or "province date") against its prizes: pays the win and tells the bettors. */
    void settle(String round, String[] prizes) {
        Map<String, List<Bet>> byUser = new LinkedHashMap<>();
        synchronized (this) {
            for (Bet b : bets) {
                if (b.round.equals(round) && b.result == 0) {
                    String pool = POOLS[b.region][b.type];
                    List<String> values = new ArrayList<>();
                    for (int p = 0; p < prizes.length; p++) {
                        if (pool.equals("A") || pool.equals("X") || pool.indexOf('0' + p) >= 0) {
                            values.addAll(Arrays.asList(prizes[p].split("-")));
                        }
                    }
                    int hits = 0;
                    boolean all = true;
                    StringJoiner won = new StringJoiner(",");
                    for (String n : b.nums.split("[,-]")) {
                        String k = n.length() < 2 ? "0" + n : n;
                        int h = (int) values.stream().filter(v -> v.endsWith(k)).count();
                        hits += h;
                        all &= h > 0;
                        if (h > 0) {
                            won.add(n);
                        }
                    }
                    double perPoint = b.stake * ODDS[b.region][b.type][1];
                    long win = (long) (pool.equals("X") ? (all ? perPoint : 0) : perPoint * hits);
                    b.result = win > 0 ? win : -b.paid;
                    b.winNums = won.toString();
                    synchronized (server) {
                        server.accounts.get(b.user.toLowerCase()).money += win;
                    }
                    byUser.computeIfAbsent(b.user, u -> new ArrayList<>()).add(b);
                }
            }
        }
        byUser.forEach((user, list) -> {
            GameServerStub.Session s = server.online(user);
            if (s == null) {
                return;
            }
            try {
                if (list.get(0).province.isEmpty()) {
                    s.send(118, o -> {
                        o.writeByte(10);
                        o.writeInt(list.size());
                        for (Bet b : list) {
                            o.writeUTF(b.id);
                            o.writeLong(b.result);
                            o.writeUTF(b.winNums);
                        }
                    });
                } else {
                    for (Bet b : list) {
                        s.send(118, o -> {
                            o.writeByte(24);
                            o.writeUTF(b.id);
                            o.writeLong(b.result);
                        });
                    }
                }
                money(s.account);
            } catch (IOException e) {
                GameServerStub.log("lottery: " + user + " gone before the settlement");
            }
        });
    }

    void fastRounds() {
        long prizeMillis = ROUND_MILLIS / 30;
        for (int n = 100001; ; n++) {
            String r = "#" + n;
            synchronized (this) {
                round = r;
                phase = 1;
                phaseEnd = System.currentTimeMillis() + ROUND_MILLIS;
            }
            push(fastPlayers, o -> {
                o.writeByte(1);
                o.writeInt(seconds(phaseEnd));
                o.writeUTF(r);
            });
            sleep(ROUND_MILLIS);
            synchronized (this) {
                phase = 2;
                phaseEnd = System.currentTimeMillis() + 9 * prizeMillis;
            }
            push(fastPlayers, o -> {
                o.writeByte(4);
                o.writeInt(seconds(phaseEnd));
            });
            String[] prizes = draw(NORTH);
            for (int p = prizes.length - 1; p >= 0; p--) {
                sleep(prizeMillis);
                int prize = p;
                push(fastPlayers, o -> {
                    o.writeByte(3);
                    o.writeByte(prize);
                    o.writeUTF(prizes[prize]);
                });
            }
            String[] d = new String[prizes.length + 1];
            d[0] = r;
            System.arraycopy(prizes, 0, d, 1, prizes.length);
            synchronized (this) {
                draws.add(d);
            }
            GameServerStub.log("lottery round " + r + " drawn: " + String.join(" ", prizes));
            settle(r, prizes);
            sleep(ROUND_MILLIS / 6); // the settled bets stay in view a while before the next round clears them
        }
    }

    void days() {
        while (true) {
            sleep(Math.max(0, drawAt - System.currentTimeMillis()));
            LocalDate day;
            synchronized (this) {
                day = target;
            }
            String[][] board = board(day, true);
            for (int i = 0; i < PROVINCES.length; i++) {
                settle(PROVINCES[i][0] + " " + day, board[i]);
            }
            synchronized (this) {
                target = day.plusDays(1);
                drawAt = System.currentTimeMillis() + DAY_MILLIS;
            }
            GameServerStub.log("lottery day " + day + " drawn; bets now go to " + day.plusDays(1));
            String next = day.plusDays(1).toString();
            push(regularPlayers, o -> {
                o.writeByte(26);
                countdown(o);
                o.writeUTF(next);
            });
        }
    }

    /** Every province's prizes of a day, drawn now if not drawn yet; null for the target day and later unless
     *  it is the draw itself. */
    synchronized String[][] board(LocalDate day, boolean draw) {
        if (day == null || !draw && !day.isBefore(target)) {
            return null;
        }
        String[][] board = new String[PROVINCES.length][];
        for (int i = 0; i < PROVINCES.length; i++) {
            board[i] = results.computeIfAbsent(day + " " + PROVINCES[i][0], k -> draw(k.endsWith(" MB") ? NORTH : SOUTH));
        }
        return board;
    }

    String[] draw(int[][] layout) {
        String[] prizes = new String[layout[0].length];
        for (int p = 0; p < prizes.length; p++) {
            StringJoiner v = new StringJoiner("-");
            for (int i = 0; i < layout[1][p]; i++) {
                v.add(String.format("%0" + layout[0][p] + "d", server.random.nextInt((int) Math.pow(10, layout[0][p]))));
            }
            prizes[p] = v.toString();
        }
        return prizes;
    }

    void targetDay(GameServerStub.Session s) throws IOException {
        String day;
        synchronized (this) {
            day = target.toString();
        }
        s.send(118, o -> {
            o.writeByte(26);
            countdown(o);
            o.writeUTF(day);
        });
    }

    void countdown(java.io.DataOutputStream o) throws IOException {
        int left = seconds(drawAt);
        o.writeInt(left / 3600);
        o.writeInt(left / 60 % 60);
        o.writeInt(left % 60);
    }

    static void provinces(java.io.DataOutputStream o) throws IOException {
        o.writeByte(PROVINCES.length);
        for (String[] p : PROVINCES) {
            int region = Integer.parseInt(p[2]);
            o.writeUTF(p[0]);
            o.writeUTF(p[1]);
            o.writeByte(region);
            o.writeByte(ODDS[region].length);
            for (int t = 0; t < ODDS[region].length; t++) {
                o.writeByte(t);
                o.writeInt((int) ODDS[region][t][0]);
                o.writeDouble(ODDS[region][t][1]);
            }
        }
    }

    static void fastRecord(java.io.DataOutputStream o, Bet b) throws IOException {
        o.writeUTF(b.id);
        o.writeUTF(b.round);
        o.writeByte(b.type);
        o.writeUTF(b.nums);
        o.writeLong(b.paid);
        o.writeLong(b.result);
    }

    static void regularRecord(java.io.DataOutputStream o, Bet b) throws IOException {
        String[] codeDate = b.province.split(" ");
        String name = "";
        for (String[] p : PROVINCES) {
            name = p[0].equals(codeDate[0]) ? p[1] : name;
        }
        o.writeUTF(b.id);
        o.writeByte(b.region);
        o.writeUTF(name);
        o.writeByte(b.type);
        o.writeUTF(b.nums);
        o.writeLong(b.paid);
        o.writeLong(b.result);
        o.writeUTF(b.placed);
        o.writeUTF(codeDate[1]);
    }

    synchronized List<Bet> mine(GameServerStub.Session s, boolean fast) {
        List<Bet> out = new ArrayList<>();
        for (Bet b : bets) {
            if (b.user.equals(s.account.user) && b.province.isEmpty() == fast) {
                out.add(b);
            }
        }
        return out.subList(Math.max(0, out.size() - 50), out.size());
    }

    void money(GameServerStub.Account a) throws IOException {
        GameServerStub.Session s = server.online(a.user);
        if (s != null) {
            s.send(109, o -> {
                o.writeUTF(a.user);
                o.writeLong(a.money);
            });
        }
    }

    static void message(GameServerStub.Session s, int type, String text) throws IOException {
        s.send(101, o -> {
            o.writeByte(type);
            o.writeUTF(text);
        });
    }

    void push(Set<GameServerStub.Session> to, GameServerStub.Body body) {
        for (GameServerStub.Session s : to.toArray(new GameServerStub.Session[0])) {
            try {
                s.send(118, body);
            } catch (IOException e) {
                to.remove(s);
            }
        }
    }

    static LocalDate parse(String date) {
        try {
            return LocalDate.parse(date);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int seconds(long until) {
        return (int) Math.max(0, (until - System.currentTimeMillis() + 999) / 1000);
    }

    static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
