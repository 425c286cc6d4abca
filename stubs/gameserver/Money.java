/*
 * Money: the stand-in's money area (deposit, transfer, the two histories and cash-out). A plain stand-in, not a
 * payment service: it keeps, per account, the top-ups and withdrawals it has recorded, the transfers between
 * accounts and the gift codes it seeds (each credited once per account), and moves the accounts' money. It asks no
 * telco about a scratch card and pays nothing out: a card top-up and every cash-out request stay pending (a
 * pending cash-out can be cancelled and is refunded). The in-app purchase never reaches it: the billing stand-in
 * answers unpaid.
 *
 * After login (Money.login) it pushes:
 *   -70 card rates   -> [I n, (I card value, I xu) x n, B 3, (B telco 0 Mobifone / 1 Vinaphone / 2 Viettel, B visible,
 *                        U "10000,20000,…") x 3]
 *   -59 products     -> [I n, (U productId, I price, I xu) x n]
 * It answers (GameServerStub's -52 at login turns on the tabs these need, with CHANNELS and the PROMO percent):
 *   108 card top-up  [S telco, U code, U serial, I value] -> nothing: a pending top-up is recorded
 *   50 "bank"        -> 89 [B 0, B n, (U bankId, U name) x n]: the banks to pay into
 *   89 bank data     [U bankId] -> 50 [U "bank", U content, U receiver, U account, U rate, U attention]
 *   50 "momo"        -> 50 [U "momo", U content, U receiver, U account, U rate, U attention]
 *   36 gift code     [U code] -> 36 [U text], and 109 [U "", L money] when credited
 *   -72 transfer     [L id, L amount] -> -76 [U name, L id, L amount, L fee] or 101 [B 0, U reason]
 *   -76 confirm      [L id, L amount] -> 109 to both accounts (the sender pays amount + fee), 101 [B 0, U text] to
 *                        the sender and 101 [B 1, U text] to the receiver if online; or 101 [B 0, U reason]
 *   -73 transfers    -> -73 [S n, (L other account's id, L +received/-sent, U "dd-MM-yyyy HH:mm:ss") x n], oldest first
 *   92 history       -> 92 [B n, (U txId, U "yyyy-MM-dd HH:mm:ss", L money, B status -100 pending/-1 failed or cancelled/1 done,
 *                        U content, U method, B type 0 top-up/1 withdrawal) x n], the last 100
 *   -58 gift list    -> 89 [B 1, banks to cash out into], 75 [B 3, (B telco, B visible) x 3, B n, (I id, L cost,
 *                        U telco VMS/VNP/VTT, L price) x n] (phone top-ups), then -58 [I n, (I id, I type 1, U name,
 *                        L cost, U telco, L price, L balance to keep, U desc, U link) x n] (cards)
 *   91 cash-out      ["bank", L amount, U account, U holder, U bankId] / ["momo", L amount, U phone, U holder]
 *   -57 card prize   [I giftId, L price]
 *   75 phone top-up  [I id, U phone]     -> each: 109 and 101 [B 0, U text], a pending withdrawal; or 101 [B 0, U reason]
 *   39 cancel        [U txId] -> 39 [B 98, L refund] and 109 for a pending withdrawal of the account, else 39 [B 0, L 0]
 *   -75 withdrawals  -> -75 [I n, (U txId, U item, I status 1 pending/98 cancelled, U time) x n]
 * Gift codes: TANTHU 100,000 and CHAOMUNG 50,000. Transfer fee: FEE_PERCENT of the amount. One stand-in per JVM
 * keeps its records here (tests start one each).
 */
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.*;

/**
 * Holds all its state in static fields, so every session and account in the JVM shares the same
 * records. Account money moves only under the server's monitor, while history and the nextTx
 * counter are guarded by the history list. A cash-out takes the money when it is requested and
 * records it pending; only cancel (39) gives it back, and nothing ever marks it done. The static
 * block seeds nine card prizes with ids 1–9 and nine phone top-ups with ids 101–109, each priced
 * at cost × 6 / 5, so a 50,000 card takes 60,000 Xu.
 */
final class Money {
    static final String[] CHANNELS = {"bank", "momo"};
    static final int PROMO = 10;
    static final int FEE_PERCENT = 2;
    static final Map<String, Long> GIFT_CODES = Map.of("TANTHU", 100_000L, "CHAOMUNG", 50_000L);
    /** Banks: id, name, and the account the stand-in's players pay into. */
    static final String[][] BANKS = {{"VCB", "Vietcombank", "0071000123456"}, {"TCB", "Techcombank", "19033344455566"},
            {"MB", "MB Bank", "0801234567890"}};
    static final int[] CARD_VALUES = {10_000, 20_000, 50_000, 100_000, 200_000, 500_000};
    /** Telco codes as the cash-out lists name them, by the card top-up's telco index 0 Mobifone, 1 Vinaphone, 2 Viettel. */
    static final String[] TELCOS = {"VMS", "VNP", "VTT"}, TELCO_NAMES = {"Mobifone", "Vinaphone", "Viettel"};
    static final long[] PRIZE_COSTS = {50_000, 100_000, 200_000};
    static final long KEEP = 20_000;
    static final String[][] PRODUCTS = {{"xu_100k", "1", "100000"}, {"xu_500k", "5", "520000"}, {"xu_1m", "10", "1100000"}};

    record Item(int id, int type, String telco, long cost, long price) {}

    static final class Tx {
        final String id, time, method, content;
        final long money;
        final int type;
        int status;

        Tx(String id, long money, int status, String content, String method, int type) {
            this.id = id;
            this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            this.money = money;
            this.status = status;
            this.content = content;
            this.method = method;
            this.type = type;
        }
    }

    record Transfer(long from, long to, long amount, String time) {}

    static final List<Item> PRIZES = new ArrayList<>(), TOP_UPS = new ArrayList<>();
    private static final Map<Long, List<Tx>> history = new HashMap<>();
    private static final List<Transfer> transfers = new ArrayList<>();
    private static final Set<String> usedCodes = new HashSet<>();
    private static int nextTx = 1;

    static {
        for (int t = 0; t < 3; t++) {
            for (long cost : PRIZE_COSTS) {
                PRIZES.add(new Item(PRIZES.size() + 1, 1, TELCOS[t], cost, cost * 6 / 5));
                TOP_UPS.add(new Item(TOP_UPS.size() + 101, 0, TELCOS[t], cost, cost * 6 / 5));
            }
        }
    }

    private Money() {
    }

    static String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
    }

    static void login(GameServerStub server, GameServerStub.Session s) throws IOException {
        s.send(-70, o -> {
            o.writeInt(CARD_VALUES.length);
            for (int v : CARD_VALUES) {
                o.writeInt(v);
                o.writeInt(v * (100 + PROMO) / 100);
            }
            o.writeByte(3);
            StringJoiner values = new StringJoiner(",");
            for (int v : CARD_VALUES) {
                values.add(String.valueOf(v));
            }
            for (int t = 0; t < 3; t++) {
                o.writeByte(t);
                o.writeByte(1);
                o.writeUTF(values.toString());
            }
        });
        s.send(-59, o -> {
            o.writeInt(PRODUCTS.length);
            for (String[] p : PRODUCTS) {
                o.writeUTF(p[0]);
                o.writeInt(Integer.parseInt(p[1]));
                o.writeInt(Integer.parseInt(p[2]));
            }
        });
    }

    /** Answers this area's commands; false for any other. */
    static boolean handle(GameServerStub server, GameServerStub.Session s, GameServerStub.Frame f) throws IOException {
        GameServerStub.Account me = s.account;
        if (me == null) {
            return false;
        }
        DataInputStream in = f.reader();
        switch (f.command()) {
            case 108 -> {
                int telco = in.readShort();
                String code = in.readUTF(), serial = in.readUTF();
                int value = in.readInt();
                String name = telco >= 0 && telco < 3 ? TELCO_NAMES[telco] : "?";
                record(me, value, -100, "Mã thẻ " + code + ", serial " + serial, "Nạp thẻ " + name, 0);
            }
            case 50 -> {
                if (in.readUTF().equals("momo")) {
                    billing(s, "momo", "0901234567", "CONG TY GIAI TRI MOMO");
                } else {
                    banks(s, 0);
                }
            }
            case 89 -> {
                String id = in.readUTF();
                String[] bank = bank(id);
                if (bank != null) {
                    billing(s, "bank", bank[2], "CONG TY GIAI TRI " + bank[1].toUpperCase());
                }
            }
            case 36 -> {
                String code = in.readUTF().trim().toUpperCase();
                Long amount = GIFT_CODES.get(code);
                boolean credited = false;
                synchronized (server) {
                    if (amount != null && usedCodes.add(code + "/" + me.id)) {
                        me.money += amount;
                        record(me, amount, 1, code, "Giftcode", 0);
                        credited = true;
                    }
                }
                String text = credited ? "Nhận giftcode thành công: +" + amount + " Xu"
                        : amount == null ? "Giftcode không tồn tại!" : "Bạn đã sử dụng giftcode này rồi!";
                s.send(36, o -> o.writeUTF(text));
                if (credited) {
                    money(s, me);
                }
            }
            case -72 -> {
                long id = in.readLong(), amount = in.readLong();
                GameServerStub.Account to = transferCheck(server, s, me, id, amount);
                if (to != null) {
                    s.send(-76, o -> {
                        o.writeUTF(to.displayName);
                        o.writeLong(to.id);
                        o.writeLong(amount);
                        o.writeLong(fee(amount));
                    });
                }
            }
            case -76 -> {
                long id = in.readLong(), amount = in.readLong();
                GameServerStub.Account to;
                synchronized (server) {
                    to = transferCheck(server, s, me, id, amount);
                    if (to != null) {
                        me.money -= amount + fee(amount);
                        to.money += amount;
                        transfers.add(new Transfer(me.id, to.id, amount, now()));
                    }
                }
                if (to != null) {
                    money(s, me);
                    message(s, 0, "Chuyển thành công " + amount + " Xu đến " + to.displayName + " (ID " + to.id + ")");
                    GameServerStub.Session other = server.online(to.user);
                    if (other != null) {
                        money(other, to);
                        message(other, 1, "Bạn nhận được " + amount + " Xu từ " + me.displayName + " (ID " + me.id + ")");
                    }
                }
            }
            case -73 -> {
                List<Transfer> mine = new ArrayList<>();
                synchronized (server) {
                    for (Transfer t : transfers) {
                        if (t.from == me.id || t.to == me.id) {
                            mine.add(t);
                        }
                    }
                }
                s.send(-73, o -> {
                    o.writeShort(mine.size());
                    for (Transfer t : mine) {
                        o.writeLong(t.from == me.id ? t.to : t.from);
                        o.writeLong(t.from == me.id ? -t.amount : t.amount);
                        o.writeUTF(t.time);
                    }
                });
            }
            case 92 -> {
                List<Tx> rows = txs(me);
                List<Tx> last = rows.subList(Math.max(0, rows.size() - 100), rows.size());
                s.send(92, o -> {
                    o.writeByte(last.size());
                    for (Tx t : last) {
                        o.writeUTF(t.id);
                        o.writeUTF(t.time);
                        o.writeLong(t.money);
                        o.writeByte(t.status);
                        o.writeUTF(t.content);
                        o.writeUTF(t.method);
                        o.writeByte(t.type);
                    }
                });
            }
            case -58 -> {
                banks(s, 1);
                s.send(75, o -> {
                    o.writeByte(3);
                    for (int t = 0; t < 3; t++) {
                        o.writeByte(t);
                        o.writeByte(1);
                    }
                    o.writeByte(TOP_UPS.size());
                    for (Item i : TOP_UPS) {
                        o.writeInt(i.id);
                        o.writeLong(i.cost);
                        o.writeUTF(i.telco);
                        o.writeLong(i.price);
                    }
                });
                s.send(-58, o -> {
                    o.writeInt(PRIZES.size());
                    for (Item i : PRIZES) {
                        o.writeInt(i.id);
                        o.writeInt(i.type);
                        o.writeUTF(telcoName(i.telco) + " " + i.cost / 1000 + "K");
                        o.writeLong(i.cost);
                        o.writeUTF(i.telco);
                        o.writeLong(i.price);
                        o.writeLong(KEEP);
                        o.writeUTF("Thẻ " + telcoName(i.telco) + " mệnh giá " + i.cost + " VNĐ");
                        o.writeUTF("");
                    }
                });
            }
            case 91 -> {
                String kind = in.readUTF();
                long amount = in.readLong();
                String account = in.readUTF(), holder = in.readUTF();
                String[] bank = kind.equals("bank") ? bank(in.readUTF()) : null;
                String method = kind.equals("bank") ? "Rút " + (bank == null ? "?" : bank[1]) : "Rút MoMo";
                withdraw(server, s, me, amount, KEEP, method, holder + " - " + account);
            }
            case -57 -> {
                Item i = item(PRIZES, in.readInt());
                if (i != null) {
                    withdraw(server, s, me, i.price, KEEP, "Đổi thẻ " + telcoName(i.telco), "Thẻ " + i.cost + " VNĐ");
                }
            }
            case 75 -> {
                Item i = item(TOP_UPS, in.readInt());
                String phone = in.readUTF();
                if (i != null) {
                    withdraw(server, s, me, i.price, 0, "Nạp ĐT " + telcoName(i.telco), i.cost + " VNĐ vào số " + phone);
                }
            }
            case 39 -> {
                String id = in.readUTF();
                long refund = 0;
                synchronized (server) {
                    for (Tx t : txs(me)) {
                        if (t.id.equals(id) && t.type == 1 && t.status == -100) {
                            t.status = -1;
                            refund = t.money;
                            me.money += refund;
                        }
                    }
                }
                long back = refund;
                s.send(39, o -> {
                    o.writeByte(back > 0 ? 98 : 0);
                    o.writeLong(back);
                });
                if (back > 0) {
                    money(s, me);
                }
            }
            case -75 -> {
                List<Tx> out = new ArrayList<>();
                for (Tx t : txs(me)) {
                    if (t.type == 1) {
                        out.add(t);
                    }
                }
                s.send(-75, o -> {
                    o.writeInt(out.size());
                    for (Tx t : out) {
                        o.writeUTF(t.id);
                        o.writeUTF(t.method + ": " + t.content);
                        o.writeInt(t.status == -100 ? 1 : 98);
                        o.writeUTF(t.time);
                    }
                });
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    static long fee(long amount) {
        return amount * FEE_PERCENT / 100;
    }

    /** The receiver of a transfer the sender may make, or null after telling the sender why not. */
    static GameServerStub.Account transferCheck(GameServerStub server, GameServerStub.Session s, GameServerStub.Account me,
                                                long id, long amount) throws IOException {
        GameServerStub.Account to = null;
        synchronized (server) {
            for (GameServerStub.Account a : server.accounts.values()) {
                if (a.id == id) {
                    to = a;
                }
            }
        }
        String reason = to == null ? "Không tìm thấy tài khoản có ID " + id
                : to == me ? "Bạn không thể chuyển Xu cho chính mình"
                : amount <= 0 || me.money < amount + fee(amount) ? "Số dư không đủ để chuyển " + amount + " Xu và phí " + fee(amount) + " Xu"
                : null;
        if (reason != null) {
            message(s, 0, reason);
            return null;
        }
        return to;
    }

    /** Takes the amount for a cash-out request that leaves at least keep in the account, recorded pending. */
    static void withdraw(GameServerStub server, GameServerStub.Session s, GameServerStub.Account me, long amount, long keep,
                         String method, String content) throws IOException {
        Tx t = null;
        synchronized (server) {
            if (amount > 0 && me.money >= amount + keep) {
                me.money -= amount;
                t = record(me, amount, -100, content, method, 1);
            }
        }
        if (t == null) {
            message(s, 0, "Số dư không đủ: cần " + amount + " Xu và giữ lại ít nhất " + keep + " Xu");
            return;
        }
        money(s, me);
        message(s, 0, "Yêu cầu " + t.id + " (" + method + ", " + amount + " Xu) đang chờ duyệt");
    }

    static Tx record(GameServerStub.Account a, long money, int status, String content, String method, int type) {
        synchronized (history) {
            Tx t = new Tx((type == 0 ? "NAP" : "RUT") + nextTx++, money, status, content, method, type);
            history.computeIfAbsent(a.id, k -> new ArrayList<>()).add(t);
            return t;
        }
    }

    static List<Tx> txs(GameServerStub.Account a) {
        synchronized (history) {
            return new ArrayList<>(history.getOrDefault(a.id, List.of()));
        }
    }

    static String[] bank(String id) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(id)) {
                return bank;
            }
        }
        return null;
    }

    static Item item(List<Item> items, int id) {
        for (Item i : items) {
            if (i.id == id) {
                return i;
            }
        }
        return null;
    }

    static String telcoName(String telco) {
        return TELCO_NAMES[Arrays.asList(TELCOS).indexOf(telco)];
    }

    static void banks(GameServerStub.Session s, int type) throws IOException {
        s.send(89, o -> {
            o.writeByte(type);
            o.writeByte(BANKS.length);
            for (String[] bank : BANKS) {
                o.writeUTF(bank[0]);
                o.writeUTF(bank[1]);
            }
        });
    }

    static void billing(GameServerStub.Session s, String type, String account, String receiver) throws IOException {
        s.send(50, o -> {
            o.writeUTF(type);
            o.writeUTF("NAP " + s.account.id);
            o.writeUTF(receiver);
            o.writeUTF(account);
            o.writeUTF("1 VNĐ = " + (100 + PROMO) / 100.0 + " Xu (khuyến mãi " + PROMO + "%)");
            o.writeUTF("Chuyển khoản với đúng nội dung NAP " + s.account.id + "; Xu được cộng khi tiền về tài khoản.");
        });
    }

    static void money(GameServerStub.Session s, GameServerStub.Account a) throws IOException {
        s.send(109, o -> {
            o.writeUTF("");
            o.writeLong(a.money);
        });
    }

    static void message(GameServerStub.Session s, int type, String text) throws IOException {
        s.send(101, o -> {
            o.writeByte(type);
            o.writeUTF(text);
        });
    }
}
