/*
 * Social: the stand-in's mail, notices, events, invitations and server prompts (part of the plain stand-in
 * GameServerStub, not a rebuilt game server). State is in memory: each account's mails (seeded at its first login
 * with a welcome mail and a card-gift mail), the admin notices and events it seeds, who had the newcomer's gift,
 * and a chip balance per account (each starts with 1000).
 *
 * At login, before the login reply: 110 update [B 0 optional, U link, U text] when the setting stub.version is given
 * and differs from the client's version; -61 the notices [I n, (I id, U title, U content) x n].
 * After the login replies: 55 unread mails [I unread, I n, records], -103 the alert [U text, U link], -69 events
 * [B n, (I id, U imageUrl, U forumUrl) x n], 101 a welcome toast [B 1, U text]; on a new account's first login
 * 9 [L money] the free-money box (credited here, with a mail about it pushed as 55); an account with less than
 * the cheapest table needs gets -74 [B 1, L money] (credited). Setting stub.freeMoney (5000) is the amount.
 * It answers:
 *   51 inbox          -> 51 [B n, (I id, U from, U time, U text, B read, B type, I telco, U code, U serial) x n]
 *   54 read [I id]    -> 54 [] (the client lowers its unread count)
 *   53 delete [I id]  -> 53 [] (removed here)
 *   114 invite list   -> 114 [S n, (U nick, U display name, L money) x n]: the logged-in players at no table
 *   34 invite [U nick] -> from a seated player to that player, if logged in: 34 [B 1, U inviter's name, U game name, B game id,
 *                        S table id, L seconds, L bet, L 0]; else to the inviter 34 [B 0, U nick]
 *   35 accept [B action, S game, L table] (action 1) -> 57 [B game id], then the table's join (Tables.join)
 *   -67 chip to coin [L chips] -> -67 [B 1, L coins, L chips left, U text] (1 chip = 1 Xu) or [B 0, U text]
 *   -118 introduce   -> -118 [U message, U link]
 *   -93 new version  -> -93 [U link]
 */
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.*;

final class Social {
    static final long FREE_MONEY = Long.getLong("stub.freeMoney", 5000);
    static final long START_CHIPS = 1000;
    static final String VERSION = System.getProperty("stub.version");
    static final String[] GAMES = {"Phỏm", "Tiến lên", "Xì tố", "Mậu binh", "Ba cây", "Liêng", "Sâm", "", "Poker", "Xóc đĩa",
            "Bầu cua", "Tiến lên solo", "Mậu binh"};

    static final class Mail {
        final int id;
        final String from, time, text, code, serial;
        final byte type;
        final int telco;
        byte read;

        Mail(int id, String from, String text, byte type, int telco, String code, String serial) {
            this.id = id;
            this.from = from;
            this.time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
            this.text = text;
            this.type = type;
            this.telco = telco;
            this.code = code;
            this.serial = serial;
        }
    }

    private static final Map<String, List<Mail>> mails = new HashMap<>();
    /** The accounts the stand-in seeds: they had their newcomer's gift. */
    static final Set<String> SEEDED = Set.of("tester1", "binh_an", "cuong_le", "dung_pham");
    private static final Set<String> gifted = new HashSet<>();
    private static final Map<String, Long> chips = new HashMap<>();
    private static int nextMail = 1;

    private Social() {
    }

    static boolean handle(GameServerStub.Session s, GameServerStub.Frame f) throws IOException {
        if (s.account == null) {
            return false;
        }
        DataInputStream in = f.reader();
        String user = s.account.user;
        switch (f.command()) {
            case 51 -> {
                List<Mail> list = mailsOf(user);
                s.send(51, o -> {
                    o.writeByte(list.size());
                    for (Mail m : list) {
                        write(o, m);
                    }
                });
            }
            case 54 -> {
                int id = in.readInt();
                for (Mail m : mailsOf(user)) {
                    if (m.id == id) {
                        m.read = 1;
                    }
                }
                s.send(54, o -> { });
            }
            case 53 -> {
                int id = in.readInt();
                synchronized (mails) {
                    mailsOf(user).removeIf(m -> m.id == id);
                }
                s.send(53, o -> { });
            }
            case 114 -> {
                List<GameServerStub.Account> free = new ArrayList<>();
                synchronized (s.stub().online) {
                    for (GameServerStub.Session other : s.stub().online) {
                        if (other != s && s.stub().tables.seatOf(other) == null) {
                            free.add(other.account);
                        }
                    }
                }
                s.send(114, o -> {
                    o.writeShort(free.size());
                    for (GameServerStub.Account a : free) {
                        o.writeUTF(a.user);
                        o.writeUTF(a.displayName);
                        o.writeLong(a.money);
                    }
                });
            }
            case 34 -> {
                String nick = in.readUTF();
                GameServerStub.Session other = s.stub().online(nick);
                Tables.Seat seat = s.stub().tables.seatOf(s);
                if (other == null || seat == null) {
                    s.send(34, o -> {
                        o.writeByte(0);
                        o.writeUTF(nick);
                    });
                } else {
                    Tables.Table t = seat.table;
                    other.send(34, o -> {
                        o.writeByte(1);
                        o.writeUTF(s.account.displayName);
                        o.writeUTF(GAMES[t.game]);
                        o.writeByte(t.game);
                        o.writeShort(t.id);
                        o.writeLong(15);
                        o.writeLong(t.bet);
                        o.writeLong(0);
                    });
                }
            }
            case 35 -> {
                byte action = in.readByte();
                int gameId = in.readShort();
                short tableId = (short) in.readLong();
                if (action == 1) {
                    s.gameId = gameId;
                    s.send(57, o -> o.writeByte(gameId));
                    s.stub().tables.join(s, tableId);
                }
            }
            case -67 -> {
                long wanted = in.readLong();
                long left;
                synchronized (chips) {
                    long held = chipsOf(user);
                    left = wanted > 0 && wanted <= held ? held - wanted : -1;
                    if (left >= 0) {
                        chips.put(user, left);
                        s.account.money += wanted;
                    }
                }
                if (left < 0) {
                    s.send(-67, o -> {
                        o.writeByte(0);
                        o.writeUTF("Bạn không đủ chip để đổi");
                    });
                } else {
                    s.send(-67, o -> {
                        o.writeByte(1);
                        o.writeLong(wanted);
                        o.writeLong(left);
                        o.writeUTF("Đổi thành công " + wanted + " chip sang Xu");
                    });
                }
            }
            case -118 -> s.send(-118, o -> {
                o.writeUTF(s.account.displayName + " mời bạn cùng chơi, ID " + s.account.id);
                o.writeUTF(link(s, "download"));
            });
            case -93 -> s.send(-93, o -> o.writeUTF(link(s, "download")));
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Before the login reply: the update offer (110) and the notices (-61), which the lobby shows once. */
    static void beforeLobby(GameServerStub.Session s, String clientVersion) throws IOException {
        if (VERSION != null && !VERSION.equals(clientVersion)) {
            s.send(110, o -> {
                o.writeByte(0);
                o.writeUTF(link(s, "download"));
                o.writeUTF("Đã có phiên bản " + VERSION + ", bạn có muốn cập nhật?");
            });
        }
        s.send(-61, o -> {
            o.writeInt(2);
            o.writeInt(1);
            o.writeUTF("Chào mừng");
            o.writeUTF("Chào mừng bạn đến với sòng bài.");
            o.writeInt(2);
            o.writeUTF("Bảo trì");
            o.writeUTF("Máy chủ bảo trì lúc 2 giờ sáng mỗi thứ hai.");
        });
    }

    /** After the login replies: unread mail, the alert, events, a welcome toast and the free money. */
    static void afterLogin(GameServerStub.Session s) throws IOException {
        GameServerStub.Account a = s.account;
        List<Mail> list = mailsOf(a.user);
        pushUnread(s, list);
        s.send(-103, o -> {
            o.writeUTF("Nạp thẻ hôm nay được tặng thêm 10%");
            o.writeUTF(link(s, "forum"));
        });
        s.send(-69, o -> {
            o.writeByte(2);
            for (int id = 1; id <= 2; id++) {
                o.writeInt(id);
                o.writeUTF(link(s, "event.png"));
                o.writeUTF(link(s, "forum"));
            }
        });
        s.send(101, o -> {
            o.writeByte(1);
            o.writeUTF("Chào mừng " + a.displayName + "!");
        });
        boolean first, broke;
        synchronized (s.stub()) {
            first = !SEEDED.contains(a.user) && gifted.add(a.user);
            broke = !first && a.money < 10 * GameServerStub.BETS[0];
            if (first || broke) {
                a.money += FREE_MONEY;
            }
        }
        if (first) {
            s.send(9, o -> o.writeLong(FREE_MONEY));
            mail(s, "Quà tân thủ: " + FREE_MONEY + " Xu đã được cộng vào tài khoản.");
        } else if (broke) {
            s.send(-74, o -> {
                o.writeByte(1);
                o.writeLong(FREE_MONEY);
            });
        }
    }

    /** Adds a system mail to the account and pushes it (55) with the new unread count. */
    static void mail(GameServerStub.Session s, String text) throws IOException {
        Mail m = new Mail(nextId(), "Hệ thống", text, (byte) 0, 0, "", "");
        List<Mail> list = mailsOf(s.account.user);
        synchronized (mails) {
            list.add(0, m);
        }
        pushUnread(s, List.of(m));
    }

    private static void pushUnread(GameServerStub.Session s, List<Mail> pushed) throws IOException {
        int unread = (int) mailsOf(s.account.user).stream().filter(m -> m.read == 0).count();
        List<Mail> records = pushed.stream().filter(m -> m.read == 0).toList();
        s.send(55, o -> {
            o.writeInt(unread);
            o.writeInt(records.size());
            for (Mail m : records) {
                write(o, m);
            }
        });
    }

    private static List<Mail> mailsOf(String user) {
        synchronized (mails) {
            return mails.computeIfAbsent(user, u -> new ArrayList<>(List.of(
                    new Mail(nextId(), "Admin", "Chào mừng " + u + " đến với sòng bài!\nChúc bạn chơi game vui vẻ.", (byte) 0, 0, "", ""),
                    new Mail(nextId(), "Admin", "Quà tặng tân thủ: thẻ cào 10.000\nNhấn Nạp ngay để nạp thẻ vào game.", (byte) 1, 0,
                            String.format("%013d", Math.abs(new Random().nextLong()) % 10_000_000_000_000L),
                            String.format("%011d", Math.abs(new Random().nextLong()) % 100_000_000_000L)))));
        }
    }

    private static long chipsOf(String user) {
        return chips.computeIfAbsent(user, u -> START_CHIPS);
    }

    private static int nextId() {
        synchronized (mails) {
            return nextMail++;
        }
    }

    private static void write(java.io.DataOutputStream o, Mail m) throws IOException {
        o.writeInt(m.id);
        o.writeUTF(m.from);
        o.writeUTF(m.time);
        o.writeUTF(m.text);
        o.writeByte(m.read);
        o.writeByte(m.type);
        o.writeInt(m.telco);
        o.writeUTF(m.code);
        o.writeUTF(m.serial);
    }

    private static String link(GameServerStub.Session s, String path) {
        return "http://127.0.0.1:" + s.stub().httpPort() + "/" + path;
    }
}
