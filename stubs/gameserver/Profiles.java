/*
 * Profiles: the stand-in's answers for the player's own account (first-login form, rename, avatar, phone,
 * language), called from GameServerStub's dispatch (Session.areas). It is not a rebuilt game server: it changes
 * the accounts GameServerStub keeps in memory (display name, avatar, phone) and answers with the reply each
 * handler of the client reads. Every command needs a logged-in connection; without one it is left unanswered.
 *
 * It answers:
 *   13 first login   [U phone, U displayName, B gender, U "", I avatar] -> 13 [B 1, I avatar, U displayName,
 *                     U phone]; a name that is empty or another account's display name -> 13 [B -1]
 *   -80 rename       [U name] -> -80 [B 1, U text, U name]; another account's display name -> -80 [B 0, U text]
 *   -78 avatar       [I id] -> -78 [B 1, U text]
 *   90 verify phone  [B 0, U phone] -> 90 [B 1] (the code tab); the 6-digit code goes "by SMS": the stand-in logs
 *                     it (and keeps it in lastCode for a test). [B 1, U code] -> 90 [B 2, U phone] when it is
 *                     the code sent last, and the phone is the account's; else 101 [B 0, U text]
 *   76 change phone  [U phone] -> 76 [U phone]
 *   78 language      [B lang] -> logged, no reply (no handler of the client reads one)
 */
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

public final class Profiles {

    /** The phone verification code sent last, for a test that reads it as a person reads the SMS. */
    public static volatile String lastCode;
    /** Per account: the phone waiting for its code, and the code. */
    private static final Map<GameServerStub.Account, String[]> pending = new WeakHashMap<>();

    private Profiles() {
    }

    static boolean handle(GameServerStub server, GameServerStub.Session s, GameServerStub.Frame f) throws IOException {
        GameServerStub.Account a = s.account;
        DataInputStream in = f.reader();
        switch (f.command()) {
            case 13 -> {
                String phone = in.readUTF(), name = in.readUTF();
                in.readByte();
                in.readUTF();
                int avatar = in.readInt();
                if (a == null) {
                    return true;
                }
                if (!rename(server, a, name)) {
                    s.send(13, o -> o.writeByte(-1));
                    return true;
                }
                a.avatar = avatar;
                a.phone = phone;
                s.send(13, o -> {
                    o.writeByte(1);
                    o.writeInt(a.avatar);
                    o.writeUTF(a.displayName);
                    o.writeUTF(a.phone);
                });
            }
            case -80 -> {
                String name = in.readUTF();
                if (a == null) {
                    return true;
                }
                boolean done = rename(server, a, name);
                s.send(-80, o -> {
                    o.writeByte(done ? 1 : 0);
                    o.writeUTF(done ? "Đổi tên thành công" : "Tên hiển thị đã có người dùng");
                    if (done) {
                        o.writeUTF(a.displayName);
                    }
                });
            }
            case -78 -> {
                int avatar = in.readInt();
                if (a == null) {
                    return true;
                }
                a.avatar = avatar;
                s.send(-78, o -> {
                    o.writeByte(1);
                    o.writeUTF("Đổi avatar thành công");
                });
            }
            case 90 -> {
                byte step = in.readByte();
                String value = in.readUTF();
                if (a == null) {
                    return true;
                }
                synchronized (pending) {
                    if (step == 0) {
                        String code = String.format("%06d", server.random.nextInt(1_000_000));
                        pending.put(a, new String[] {value, code});
                        lastCode = code;
                        GameServerStub.log("SMS to " + value + ": mã xác thực " + code);
                        s.send(90, o -> o.writeByte(1));
                        return true;
                    }
                    String[] sent = pending.get(a);
                    if (sent == null || !sent[1].equals(value.trim())) {
                        s.send(101, o -> {
                            o.writeByte(0);
                            o.writeUTF("Mã xác thực không đúng");
                        });
                        return true;
                    }
                    pending.remove(a);
                    a.phone = sent[0];
                }
                s.send(90, o -> {
                    o.writeByte(2);
                    o.writeUTF(a.phone);
                });
            }
            case 76 -> {
                String phone = in.readUTF();
                if (a == null) {
                    return true;
                }
                a.phone = phone;
                s.send(76, o -> o.writeUTF(a.phone));
            }
            case 78 -> {
                byte lang = in.readByte();
                GameServerStub.log("language " + lang + (a == null ? "" : " for " + a.user));
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /** Gives the account this display name unless it is empty or another account's. */
    private static boolean rename(GameServerStub server, GameServerStub.Account a, String name) {
        synchronized (server) {
            if (name.trim().isEmpty()) {
                return false;
            }
            for (GameServerStub.Account other : server.accounts.values()) {
                if (other != a && other.displayName.equalsIgnoreCase(name.trim())) {
                    return false;
                }
            }
            a.displayName = name.trim();
            return true;
        }
    }
}
