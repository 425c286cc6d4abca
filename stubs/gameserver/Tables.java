/*
 * Tables: the stand-in's card tables, shared by every table game, and the Tiến lên rules (games 1 and 11).
 * It is not a rebuilt game server: it keeps tables, seats, a shuffled deck, turns and money in memory and
 * answers the table commands with the replies the client's handlers read. Players are accounts; the seeded
 * binh_an, cuong_le, dung_pham sit at some tables as the stand-in's own players: a seat whose account is not
 * logged in (GameServerStub.online) is played by the stand-in with the simplest move that keeps the round going.
 *
 * It answers (for the session's game, or the table the session's account sits at):
 *   2 / 44 room list  -> 2 / 44 [S n, (S id, B playing, B nUser, B locked, L bet, L needMoney, L maxMoney,
 *                        B maxUser) x n]; needMoney = 10 x bet
 *   -65 join [S v]    -> v is a table id, or a bet narrowed to a short (the bet tiles): -65 [B 1, head, body];
 *                        [B 2, head, body] when the table plays a round (the client watches, then sits with 3);
 *                        [B -1, U reason] when none fits or the money is below needMoney
 *   -112 play now     -> as -65: of the free unlocked tables the money allows, one where a person waits alone,
 *                        else an empty one, else the fullest (a bet tile takes the fullest table of its bet).
 *                        A person sits at one table: joining or sitting leaves the others.
 *   3 sit [S id, U pass, L money] -> 3 [B 1, head, body] or [B 0, U reason]
 *   16 leave          -> 16 [S id, U master, U nick] to everyone at the table (the leaver too); 67 [U master]
 *                        when the master changed. During a round the player plays in: 79 [Z true] (it leaves at
 *                        the round's end), a second 16 79 [Z false] (it stays)
 *   25 ready          -> 25 [S 0, B n, (U nick, Z ready) x n] to the table, the master left out
 *   15 start          -> master only ([B 0, U reason] otherwise): shuffles, marks the seated players playing and
 *                        hands over to the game's Rules.start (Tiến lên: 15 [B 1, I 13, cards, B n, U nick x n], 22)
 *   24 chat [S 1, U text] -> 24 [U nick, U text, Z false] to the table
 *   66 lock [S 0, U pass] -> master only; the room list shows the lock and joins by bet or play now skip it
 *   41 kick [U nick]  -> master only, between rounds: 41 [B 1] to the kicked human and 16 to the table;
 *                        [B 0] to a requester who may not kick
 *   104 view [U nick] -> 104 [U nick, L id, L money, U display, L 0, L games, U "1-wins", U "1-losses",
 *                        L money, I 0, U lastLogin, U "", I avatar]
 *   head = B maxUser, S id, L bet, L needMoney, L maxMoney; body = B rule, U master, B n, I turnSeconds,
 *   Z playing, (U nick, U display, U "", I avatar, B seat, L money, Z ready, L money shown) x n
 * Others arriving: 19 [S id, U nick, U display, U "", I avatar, B seat, L money, L money shown]; one of the
 * stand-in's players sits down by a person who has sat alone for stub.autoStartMillis. The next seat takes over
 * from a master who leaves. When the master is one of the stand-in's players (or is anyone, at a table without a
 * start button: Rules.startButton) and every human is ready:
 * -96 [B seconds], then the round starts by itself. Table commands from a player no longer seated are dropped.
 * Round end (Table.finish): 33 [B n, (U nick, B rank 1.., L money won or lost) x n] (or the game's own
 * layout), then 69 [B n, (U nick, L money, L money, Z false) x n] for the seated players.
 *
 * Tiến lên (Rules TienLen, games 1 and 11): 13 cards each, the master leads the round. 4 play [S 1, I n, cards]
 *   -> 4 [I 0, U nick, I n, cards, U next] to the table, or [I -1] to the player when it is not their turn, a
 *   card is not in their hand, or a trick is open and the play has another count or a lower top card (the only
 *   check it knows: no chops); 48 skip -> 48 [U nick, U next]; 71 [] when everyone else skipped (new trick).
 *   A hand empties: 32 [U nick, I n, cards] for each other player, 33, 69; each loser pays the bet to the winner.
 *   Its own players lead their lowest card, beat an open single with their lowest higher card, else skip.
 *
 * Settings (system properties): stub.botMillis (800) before a stand-in player's move, stub.autoStartMillis
 * (3000) of the auto-start countdown.
 *
 * Plug-in point for a game (one line each in RULES below): implement Tables.Rules
 *   start(t)          deal (t.deal(n, tail) sends 15 with the game's tail), then t.turn(first, tail) or the
 *                     game's own opening; default refuses to start
 *   handle(t, s, f)   the game's own commands from seat s (t is locked); true when answered
 *   move(t, s)        the stand-in's player s has the turn (t.turn(s, ...) / t.give(s) schedule it)
 *   left(t, s)        s left or was removed during a round
 *   seated(t, s)      a human took a seat, or s left one (the betting tables bring and take back the money)
 *   arrived(t, s)     a player took seat s (after 19 to the others, before the auto-start check)
 *   result(t, ranking, money, out)  writes the 33 body (default: the base layout above)
 * Table (every call under synchronized (t); Rules calls already are): seats[] by seat number (null = free),
 *   seated(), playing(), seat(user), next(s) (next playing seat), send(cmd, body) to every human seated,
 *   s.send(cmd, body) to one seat, deal(n, tail), turn(s, tail) (22 + give), give(s), later(ms, step),
 *   winnerTakes(ranking), finish(ranking, money) (moves money, 33, 69, next auto-start), master, rule, state
 *   (the game's round state), round (bumped by each start), playing flag. Seat: account, pos, hand, ready,
 *   playing, state, human(). Another file reaches the tables through session.stub().tables: of(gameId),
 *   seatOf(session) (its seat, at a table of its game first).
 */
package gameserver;

import gameserver.GameServerStub.Account;
import gameserver.GameServerStub.Body;
import gameserver.GameServerStub.Frame;
import gameserver.GameServerStub.Session;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Tables {

    /** What one game adds to the shared table. */
    interface Rules {
        default void start(Table t) throws IOException {
            t.send(15, o -> {
                o.writeByte(0);
                o.writeUTF("Bàn này chưa chơi được");
            });
            t.playing = false;
            t.seated().forEach(s -> s.playing = false);
        }

        default boolean handle(Table t, Seat s, Frame f) throws IOException {
            return false;
        }

        default void move(Table t, Seat s) throws IOException {
        }

        /** s was removed (Table.leave) while it played a round. */
        default void left(Table t, Seat s) {
        }

        /** A human took a seat (before the auto-start check), or s left its seat (no longer in t.seats). */
        default void seated(Table t, Seat s) {
        }

        /** A human master starts the round with the table's start button (auto-start waits for one of the stand-in's). */
        default boolean startButton() {
            return true;
        }

        /** A player took seat s (after 19 to the others, before the auto-start check). */
        default void arrived(Table t, Seat s) {
        }

        default void result(Table t, List<Seat> ranking, long[] money, DataOutputStream o) throws IOException {
            o.writeByte(ranking.size());
            for (int i = 0; i < ranking.size(); i++) {
                o.writeUTF(ranking.get(i).user());
                o.writeByte(i + 1);
                o.writeLong(money[i]);
            }
        }
    }

    /** One line a game: its id and its Rules. */
    static final Map<Integer, Rules> RULES = new HashMap<>();
    static {
        RULES.put(1, new TienLen());
        RULES.put(11, new TienLen());
        BettingTables.register(RULES);
        RULES.put(3, new MauBinh());
        RULES.put(12, new MauBinh());
        RULES.put(10, new BauCua());
        SamPhom.register(RULES);
    }

    interface Step {
        void run() throws IOException;
    }

    static final long BOT_MILLIS = Long.getLong("stub.botMillis", 800);
    static final long AUTO_START_MILLIS = Long.getLong("stub.autoStartMillis", 3000);
    static final int TURN_SECONDS = 20;
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-tables");
        t.setDaemon(true);
        return t;
    });

    /** The seeded accounts the stand-in plays for while they are not logged in. */
    static final String[] PLAYERS = {"binh_an", "cuong_le", "dung_pham"};

    final GameServerStub stub;
    final Map<Integer, List<Table>> byGame = new HashMap<>();
    /** Games played and won per user. */
    final Map<String, int[]> records = new HashMap<>();

    /** Two tables a game and bet level, the first with some of the seeded players sitting at it. */
    Tables(GameServerStub stub) {
        this.stub = stub;
        String[] players = PLAYERS;
        short id = 1;
        for (int[] game : GameServerStub.SEATS) {
            List<Table> list = new ArrayList<>();
            for (int b = 0; b < GameServerStub.BETS.length; b++) {
                Table busy = new Table(this, game[0], id++, GameServerStub.BETS[b], game[1]);
                for (int p = 0; p <= b % players.length && p < game[1] - 1; p++) {
                    busy.sit(stub.accounts.get(players[p]));
                }
                list.add(busy);
                list.add(new Table(this, game[0], id++, GameServerStub.BETS[b], game[1]));
            }
            byGame.computeIfAbsent(game[0], g -> new ArrayList<>()).addAll(list);
        }
    }

    static boolean handle(Session s, Frame f) throws IOException {
        return s.stub().tables.on(s, f);
    }

    boolean on(Session s, Frame f) throws IOException {
        DataInputStream in = f.reader();
        byte cmd = f.command();
        if (cmd == 2 || cmd == 44) {
            roomList(s, cmd);
            return true;
        }
        if (s.account == null) {
            return false;
        }
        if (cmd == -65 || cmd == -112) {
            join(s, cmd == -65 ? in.readShort() : null);
            return true;
        }
        if (cmd == 104) {
            view(s, in.readUTF());
            return true;
        }
        if (cmd == 3) {
            short id = in.readShort();
            sit(s, id, in.readUTF());
            return true;
        }
        Seat me = seatOf(s);
        if (me == null && cmd == 16) {
            // a watcher without a seat goes back to the room list
            s.send(16, o -> {
                o.writeShort(0);
                o.writeUTF("");
                o.writeUTF(s.account.user);
            });
            return true;
        }
        if (me == null) {
            // a table command after leaving (the client's auto-ready at a round's end) is dropped
            return cmd == 25 || cmd == 15 || cmd == 24 || cmd == 66 || cmd == 41;
        }
        Table t = me.table;
        synchronized (t) {
            if (t.seats[me.pos] != me) {
                return false;
            }
            switch (cmd) {
                case 16 -> {
                    if (t.playing && me.playing) {
                        // in a round: the player leaves at its end (79 true), or stays after all (79 false)
                        me.leaving = !me.leaving;
                        me.send(79, o -> o.writeBoolean(me.leaving));
                    } else {
                        t.leave(me);
                    }
                }
                case 25 -> {
                    me.ready = true;
                    t.sendReady();
                    t.autoStart();
                }
                case 15 -> {
                    if (!me.user().equals(t.master)) {
                        me.send(15, o -> {
                            o.writeByte(0);
                            o.writeUTF("Bạn không phải chủ bàn");
                        });
                    } else {
                        t.start();
                    }
                }
                case 24 -> {
                    in.readShort();
                    String text = in.readUTF();
                    t.send(24, o -> {
                        o.writeUTF(me.user());
                        o.writeUTF(text);
                        o.writeBoolean(false);
                    });
                }
                case 66 -> {
                    in.readShort();
                    String pass = in.readUTF();
                    if (me.user().equals(t.master)) {
                        t.pass = pass;
                    }
                }
                case 41 -> {
                    Seat target = t.seat(in.readUTF());
                    if (target == null || target == me || t.playing || !me.user().equals(t.master)) {
                        me.send(41, o -> o.writeByte(0));
                    } else {
                        target.send(41, o -> o.writeByte(1));
                        t.leave(target);
                    }
                }
                default -> {
                    return t.rules().handle(t, me, f);
                }
            }
        }
        return true;
    }

    List<Table> of(int game) {
        return byGame.getOrDefault(game, List.of());
    }

    /** Every seat an account holds (a person one; a seeded account may hold several while the stand-in plays it). */
    List<Seat> seatsOf(String user) {
        List<Seat> out = new ArrayList<>();
        for (List<Table> list : byGame.values()) {
            for (Table t : list) {
                synchronized (t) {
                    Seat s = t.seat(user);
                    if (s != null) {
                        out.add(s);
                    }
                }
            }
        }
        return out;
    }

    /** The session's seat, at a table of its game first. */
    Seat seatOf(Session s) {
        List<Seat> all = seatsOf(s.account.user);
        all.sort(Comparator.comparing(seat -> seat.table.game != s.gameId));
        return all.isEmpty() ? null : all.get(0);
    }

    /** A person sits at one table: it leaves every other. */
    void standUp(String user, Table except) {
        for (Seat s : seatsOf(user)) {
            if (s.table != except) {
                synchronized (s.table) {
                    s.table.leave(s);
                }
            }
        }
    }

    void roomList(Session s, byte cmd) throws IOException {
        List<Table> list = of(s.gameId);
        s.send(cmd, o -> {
            o.writeShort(list.size());
            for (Table t : list) {
                synchronized (t) {
                    o.writeShort(t.id);
                    o.writeByte(t.playing ? 1 : 0);
                    o.writeByte(t.seated().size());
                    o.writeByte(t.pass.isEmpty() ? 0 : 1);
                    o.writeLong(t.bet);
                    o.writeLong(t.needMoney());
                    o.writeLong(t.bet * 100);
                    o.writeByte(t.seats.length);
                }
            }
        });
    }

    /** -65 by table id or bet (v), -112 when v is null. */
    void join(Session s, Short v) throws IOException {
        Table pick = null;
        String reason = "Không có bàn phù hợp";
        for (Table t : of(s.gameId)) {
            synchronized (t) {
                if (v != null && t.id == v) {
                    pick = t;
                    reason = t.pass.isEmpty() ? "Bàn đã đầy" : "Bàn đã khóa";
                    break;
                }
                boolean fits = (v == null || (short) t.bet == v) && t.pass.isEmpty() && t.free() >= 0
                        && s.account.money >= t.needMoney();
                if (fits && (pick == null || score(t, v) > score(pick, v))) {
                    pick = t;
                }
            }
        }
        if (pick != null && s.account.money < pick.needMoney()) {
            reason = "Bạn cần ít nhất " + pick.needMoney() + " Xu để vào bàn này";
            pick = null;
        }
        Table t = pick;
        Seat old = seatOf(s);
        if (old != null && old.table == t) {
            synchronized (t) {
                old.send(-65, o -> t.writeJoin(o, 1));
            }
            return;
        }
        if (t != null) {
            standUp(s.account.user, null);
            synchronized (t) {
                if (t.playing) {
                    // a round runs: the client watches and asks for a seat with 3
                    s.send(-65, o -> t.writeJoin(o, 2));
                    return;
                }
                if (t.pass.isEmpty() && t.free() >= 0) {
                    Seat me = t.sit(s.account);
                    me.send(-65, o -> t.writeJoin(o, 1));
                    t.arrived(me);
                    return;
                }
            }
        }
        String why = reason;
        s.send(-65, o -> {
            o.writeByte(-1);
            o.writeUTF(why);
        });
    }

    /** Bet tiles take the fullest table; play now one where a person waits alone, else an empty one or the fullest. */
    static int score(Table t, Short v) {
        int n = t.seated().size();
        return v != null ? n : n == 1 && t.seated().get(0).human() ? 200 : n == 0 ? 100 : n;
    }

    /** 3: a seat at a table the player watches (or already sits at). */
    void sit(Session s, short id, String pass) throws IOException {
        Table t = of(s.gameId).stream().filter(x -> x.id == id).findFirst().orElse(null);
        standUp(s.account.user, t);
        if (t != null) {
            synchronized (t) {
                Seat me = t.seat(s.account.user);
                boolean fits = t.free() >= 0 && (t.pass.isEmpty() || t.pass.equals(pass))
                        && s.account.money >= t.needMoney();
                if (me != null || fits) {
                    Seat seat = me != null ? me : t.sit(s.account);
                    s.send(3, o -> t.writeJoin(o, 1));
                    if (me == null) {
                        t.arrived(seat);
                    }
                    return;
                }
            }
        }
        s.send(3, o -> {
            o.writeByte(0);
            o.writeUTF("Không vào được bàn");
        });
    }

    void view(Session s, String user) throws IOException {
        Account a = s.find(user);
        if (a == null) {
            return;
        }
        int[] rec = records.getOrDefault(a.user, new int[2]);
        s.send(104, o -> {
            o.writeUTF(a.user);
            o.writeLong(a.id);
            o.writeLong(a.money);
            o.writeUTF(a.displayName);
            o.writeLong(0);
            o.writeLong(rec[0]);
            o.writeUTF("1-" + rec[1]);
            o.writeUTF("1-" + (rec[0] - rec[1]));
            o.writeLong(a.money);
            o.writeInt(0);
            o.writeUTF(a.lastLogin);
            o.writeUTF("");
            o.writeInt(a.avatar);
        });
    }

    static final class Seat {
        final Table table;
        final int pos;
        final Account account;
        boolean ready, playing, leaving;
        final List<Integer> hand = new ArrayList<>();
        /** The game's own per-seat state. */
        Object state;

        Seat(Table table, int pos, Account account) {
            this.table = table;
            this.pos = pos;
            this.account = account;
        }

        String user() {
            return account.user;
        }

        /** A logged-in player; the others are played by the stand-in. */
        boolean human() {
            return table.all.stub.online(account.user) != null;
        }

        void send(int cmd, Body body) {
            Session s = table.all.stub.online(account.user);
            if (s != null) {
                try {
                    s.send(cmd, body);
                } catch (IOException e) {
                    GameServerStub.log("send " + cmd + " to " + account.user + " failed: " + e);
                }
            }
        }
    }

    static final class Table {
        final Tables all;
        final int game;
        final short id;
        final long bet;
        final Seat[] seats;
        String master = "";
        String pass = "";
        byte rule;
        boolean playing;
        int round;
        Seat turn;
        final List<Integer> deck = new ArrayList<>();
        /** The game's own round state. */
        Object state;

        Table(Tables all, int game, short id, long bet, int maxUser) {
            this.all = all;
            this.game = game;
            this.id = id;
            this.bet = bet;
            this.seats = new Seat[maxUser];
        }

        Rules rules() {
            return RULES.getOrDefault(game, new Rules() {
            });
        }

        long needMoney() {
            return bet * 10;
        }

        /** The lowest free seat number, -1 when full. */
        int free() {
            for (int i = 0; i < seats.length; i++) {
                if (seats[i] == null) {
                    return i;
                }
            }
            return -1;
        }

        List<Seat> seated() {
            List<Seat> out = new ArrayList<>();
            for (Seat s : seats) {
                if (s != null) {
                    out.add(s);
                }
            }
            return out;
        }

        List<Seat> playing() {
            List<Seat> out = new ArrayList<>();
            for (Seat s : seated()) {
                if (s.playing) {
                    out.add(s);
                }
            }
            return out;
        }

        Seat seat(String user) {
            for (Seat s : seats) {
                if (s != null && s.user().equalsIgnoreCase(user)) {
                    return s;
                }
            }
            return null;
        }

        /** The next playing seat after s, in seat order (s itself when alone). */
        Seat next(Seat s) {
            for (int k = 1; k <= seats.length; k++) {
                Seat n = seats[(s.pos + k) % seats.length];
                if (n != null && n.playing) {
                    return n;
                }
            }
            return s;
        }

        /** To every human seated at the table. */
        void send(int cmd, Body body) {
            for (Seat s : seated()) {
                s.send(cmd, body);
            }
        }

        Seat sit(Account a) {
            Seat s = new Seat(this, free(), a);
            s.ready = true;
            seats[s.pos] = s;
            if (seat(master) == null) {
                master = a.user;
            }
            return s;
        }

        /** A new human (the joiner) is not ready until it says so; the others hear of it (19). */
        void arrived(Seat me) {
            me.ready = !me.human();
            for (Seat o : seated()) {
                if (o != me) {
                    o.send(19, w -> {
                        w.writeShort(id);
                        writeSeat(w, me);
                        w.writeLong(me.account.money);
                    });
                }
            }
            if (me.ready) {
                sendReady();
            }
            rules().seated(this, me);
            rules().arrived(this, me);
            autoStart();
            company();
        }

        /** A person sitting alone gets one of the stand-in's players after a while (19). */
        void company() {
            List<Seat> list = seated();
            if (playing || list.size() != 1 || !list.get(0).human()) {
                return;
            }
            Seat alone = list.get(0);
            later(AUTO_START_MILLIS, () -> {
                if (!playing && seated().size() == 1 && seats[alone.pos] == alone) {
                    for (String user : PLAYERS) {
                        if (seat(user) == null && all.stub.online(user) == null) {
                            arrived(sit(all.stub.accounts.get(user)));
                            return;
                        }
                    }
                }
            });
        }

        void writeJoin(DataOutputStream o, int status) throws IOException {
            o.writeByte(status);
            o.writeByte(seats.length);
            o.writeShort(id);
            o.writeLong(bet);
            o.writeLong(needMoney());
            o.writeLong(bet * 100);
            o.writeByte(rule);
            o.writeUTF(master);
            List<Seat> list = seated();
            o.writeByte(list.size());
            o.writeInt(TURN_SECONDS);
            o.writeBoolean(playing);
            for (Seat s : list) {
                writeSeat(o, s);
                o.writeBoolean(s.ready);
                o.writeLong(s.account.money);
            }
        }

        /** U nick, U display, U avatar link "", I avatar, B seat, L money: the start of a seat in 19 and the body. */
        static void writeSeat(DataOutputStream o, Seat s) throws IOException {
            o.writeUTF(s.user());
            o.writeUTF(s.account.displayName);
            o.writeUTF("");
            o.writeInt(s.account.avatar);
            o.writeByte(s.pos);
            o.writeLong(s.account.money);
        }

        /** Leaves (or is kicked): 16 to everyone seated and to the leaver, 67 on a new master. */
        void leave(Seat s) {
            List<Seat> heard = seated();
            boolean wasMaster = s.user().equals(master);
            seats[s.pos] = null;
            boolean wasPlaying = s.playing;
            s.playing = false;
            if (wasMaster) {
                master = "";
                for (int k = 1; k < seats.length && master.isEmpty(); k++) {
                    Seat n = seats[(s.pos + k) % seats.length];
                    master = n == null ? "" : n.user();
                }
            }
            for (Seat o : heard) {
                o.send(16, w -> {
                    w.writeShort(id);
                    w.writeUTF(master);
                    w.writeUTF(s.user());
                });
            }
            if (wasMaster && !master.isEmpty()) {
                send(67, w -> w.writeUTF(master));
            }
            rules().seated(this, s);
            if (playing && wasPlaying) {
                rules().left(this, s);
            }
            if (!playing) {
                autoStart();
                company();
            }
        }

        /** 25 with every seated player but the master (who starts instead). */
        void sendReady() {
            List<Seat> list = seated();
            list.remove(seat(master));
            send(25, o -> {
                o.writeShort(0);
                o.writeByte(list.size());
                for (Seat s : list) {
                    o.writeUTF(s.user());
                    o.writeBoolean(s.ready);
                }
            });
        }

        /** The stand-in's master starts by itself once every human is ready: -96, then start. */
        void autoStart() {
            Seat m = seat(master);
            List<Seat> list = seated();
            if (playing || m == null || m.human() && rules().startButton() || list.size() < 2 || list.stream().noneMatch(Seat::human)
                    || list.stream().anyMatch(s -> !s.ready)) {
                return;
            }
            int r = round;
            send(-96, o -> o.writeByte((int) (AUTO_START_MILLIS / 1000)));
            later(AUTO_START_MILLIS, () -> {
                Seat again = seat(master);
                if (round == r && !playing && again != null && !(again.human() && rules().startButton()) && seated().size() >= 2
                        && seated().stream().anyMatch(Seat::human) && seated().stream().allMatch(s -> s.ready)) {
                    start();
                }
            });
        }

        void start() throws IOException {
            if (playing) {
                return;
            }
            if (seated().size() < 2) {
                seat(master).send(15, o -> {
                    o.writeByte(0);
                    o.writeUTF("Chưa đủ người chơi");
                });
                return;
            }
            playing = true;
            round++;
            turn = null;
            state = null;
            deck.clear();
            for (int c = 0; c < 52; c++) {
                deck.add(c);
            }
            Collections.shuffle(deck, all.stub.random);
            for (Seat s : seated()) {
                s.playing = true;
                s.hand.clear();
                s.state = null;
            }
            rules().start(this);
        }

        /** Deals n cards to each playing seat and sends each human its 15 [B 1, I n, cards, B np, nicks] + tail. */
        void deal(int n, Body tail) {
            List<Seat> list = playing();
            for (Seat s : list) {
                for (int i = 0; i < n; i++) {
                    s.hand.add(deck.remove(deck.size() - 1));
                }
                s.send(15, o -> {
                    o.writeByte(1);
                    o.writeInt(s.hand.size());
                    for (int c : s.hand) {
                        o.writeByte(c);
                    }
                    o.writeByte(list.size());
                    for (Seat p : list) {
                        o.writeUTF(p.user());
                    }
                    if (tail != null) {
                        tail.write(o);
                    }
                });
            }
        }

        /** 22 [U nick] + tail to the table, then give(s). */
        void turn(Seat s, Body tail) {
            send(22, o -> {
                o.writeUTF(s.user());
                if (tail != null) {
                    tail.write(o);
                }
            });
            give(s);
        }

        /** The turn is s's (told to the clients by the caller); the stand-in's own player moves after a while. */
        void give(Seat s) {
            turn = s;
            if (!s.human()) {
                int r = round;
                later(BOT_MILLIS, () -> {
                    if (round == r && playing && turn == s && seats[s.pos] == s) {
                        rules().move(this, s);
                    }
                });
            }
        }

        /** Runs step later under the table's lock. */
        void later(long ms, Step step) {
            TIMER.schedule(() -> {
                synchronized (this) {
                    try {
                        step.run();
                    } catch (Exception e) {
                        GameServerStub.log("table " + id + ": " + e);
                    }
                }
            }, ms, TimeUnit.MILLISECONDS);
        }

        /** The simplest money rule: each loser pays the bet (at most its money) to the first in the ranking. */
        long[] winnerTakes(List<Seat> ranking) {
            long[] money = new long[ranking.size()];
            for (int i = 1; i < money.length; i++) {
                money[i] = -Math.min(bet, ranking.get(i).account.money);
                money[0] -= money[i];
            }
            return money;
        }

        /** Ends the round: moves the money, sends 33 (Rules.result) and 69, lets go who asked to leave, auto-starts. */
        void finish(List<Seat> ranking, long[] money) {
            synchronized (all.stub) {
                for (int i = 0; i < ranking.size(); i++) {
                    ranking.get(i).account.money += money[i];
                    int[] rec = all.records.computeIfAbsent(ranking.get(i).user(), u -> new int[2]);
                    rec[0]++;
                    rec[1] += i == 0 ? 1 : 0;
                }
            }
            send(33, o -> rules().result(this, ranking, money, o));
            List<Seat> list = seated();
            send(69, o -> {
                o.writeByte(list.size());
                for (Seat s : list) {
                    o.writeUTF(s.user());
                    o.writeLong(s.account.money);
                    o.writeLong(s.account.money);
                    o.writeBoolean(false);
                }
            });
            playing = false;
            turn = null;
            for (Seat s : list) {
                s.playing = false;
                s.ready = !s.human();
                if (s.leaving) {
                    leave(s);
                }
            }
            autoStart();
        }
    }

    /** Tiến lên, 4 seats (game 1) or 2 (game 11): the trick is its round state. */
    static final class TienLen implements Rules {
        static final class Trick {
            int[] last;
            Seat lastSeat;
            final Set<Seat> passed = new HashSet<>();
        }

        /** Card strength: rank (id % 13, 0 = the three) first, then suit (id / 13). */
        static int strength(int card) {
            return card % 13 * 4 + card / 13;
        }

        static int top(int[] cards) {
            return Arrays.stream(cards).map(TienLen::strength).max().orElse(-1);
        }

        public void start(Table t) {
            t.state = new Trick();
            t.deal(13, null);
            Seat first = t.seat(t.master);
            t.turn(first != null && first.playing ? first : t.playing().get(0), null);
        }

        public boolean handle(Table t, Seat s, Frame f) throws IOException {
            if (!t.playing || !(t.state instanceof Trick trick) || !s.playing) {
                return false;
            }
            DataInputStream in = f.reader();
            if (f.command() == 4) {
                in.readShort();
                int[] cards = new int[in.readInt()];
                for (int i = 0; i < cards.length; i++) {
                    cards[i] = in.readByte();
                }
                boolean open = trick.last != null && trick.lastSeat != s;
                boolean held = cards.length > 0 && Arrays.stream(cards).allMatch(c -> s.hand.contains(c));
                boolean beats = !open || cards.length == trick.last.length && top(cards) > top(trick.last);
                if (t.turn != s || !held || !beats) {
                    s.send(4, o -> o.writeInt(-1));
                } else {
                    play(t, s, cards);
                }
                return true;
            }
            if (f.command() == 48) {
                if (t.turn == s && trick.last != null && trick.lastSeat != s) {
                    skip(t, s, trick);
                }
                return true;
            }
            return false;
        }

        public void move(Table t, Seat s) {
            Trick trick = (Trick) t.state;
            List<Integer> hand = new ArrayList<>(s.hand);
            hand.sort(Comparator.comparingInt(TienLen::strength));
            if (trick.last == null || trick.lastSeat == s) {
                play(t, s, new int[] {hand.get(0)});
                return;
            }
            if (trick.last.length == 1) {
                for (int c : hand) {
                    if (strength(c) > top(trick.last)) {
                        play(t, s, new int[] {c});
                        return;
                    }
                }
            }
            skip(t, s, trick);
        }

        /** A player removed in a round: the last one wins; its open trick or its turn passes on. */
        public void left(Table t, Seat s) {
            Trick trick = (Trick) t.state;
            List<Seat> rest = t.playing();
            if (rest.size() < 2) {
                rest.add(s);
                t.finish(rest, t.winnerTakes(rest));
            } else if (trick.lastSeat == s || t.turn == s) {
                trick.last = null;
                trick.lastSeat = null;
                trick.passed.clear();
                t.send(71, o -> {
                });
                t.turn(t.next(s), null);
            }
        }

        static void play(Table t, Seat s, int[] cards) {
            Trick trick = (Trick) t.state;
            for (int c : cards) {
                s.hand.remove(Integer.valueOf(c));
            }
            trick.last = cards;
            trick.lastSeat = s;
            Seat next = s.hand.isEmpty() ? null : nextInTrick(t, s, trick);
            t.send(4, o -> {
                o.writeInt(0);
                o.writeUTF(s.user());
                o.writeInt(cards.length);
                for (int c : cards) {
                    o.writeByte(c);
                }
                o.writeUTF(next == null ? "" : next.user());
            });
            if (next == null) {
                end(t, s);
            } else {
                t.give(next);
            }
        }

        static void skip(Table t, Seat s, Trick trick) {
            trick.passed.add(s);
            Seat next = nextInTrick(t, s, trick);
            t.send(48, o -> {
                o.writeUTF(s.user());
                o.writeUTF(next.user());
            });
            if (next == trick.lastSeat) {
                trick.last = null;
                trick.passed.clear();
                t.send(71, o -> {
                });
            }
            t.give(next);
        }

        /** The next playing seat that has not skipped this trick (the last player when all others did). */
        static Seat nextInTrick(Table t, Seat from, Trick trick) {
            Seat n = t.next(from);
            while (trick.passed.contains(n) && n != trick.lastSeat && n != from) {
                n = t.next(n);
            }
            return n;
        }

        static void end(Table t, Seat winner) {
            List<Seat> ranking = new ArrayList<>(t.playing());
            ranking.remove(winner);
            ranking.sort(Comparator.comparingInt(p -> p.hand.size()));
            for (Seat p : ranking) {
                t.send(32, o -> {
                    o.writeUTF(p.user());
                    o.writeInt(p.hand.size());
                    for (int c : p.hand) {
                        o.writeByte(c);
                    }
                });
            }
            ranking.add(0, winner);
            t.finish(ranking, t.winnerTakes(ranking));
        }
    }
}
