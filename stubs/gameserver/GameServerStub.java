/*
 * GameServerStub: the project's plain stand-in for the game server. It is not a rebuilt game server: it
 * answers the commands the client's start, login, register and lobby jobs send, from its own small in-memory
 * state; each other area's commands are answered by that area's own file beside this one (Session.areas), and
 * a command no file knows is logged without an answer.
 *
 * Start it from the project root (before the game):
 *     java stubs/gameserver/GameServerStub.java [gamePort [httpPort [wwwDir]]]
 * defaults 2052, 2080 and stubs/www. Tests start it in-process with GameServerStub.start(gamePort, httpPort,
 * www) (port 0 = any free port; gamePort()/httpPort() tell which), read what the client sent with received()
 * and await(command, timeoutMs), and stop it with stop().
 *
 * Game port (127.0.0.1): frames [u8 command][u16 big-endian length][payload], payload in DataOutput order,
 * strings writeUTF. A thread per connection; ping 46 is ignored; every other frame is logged and recorded.
 * It answers:
 *   -104 bootstrap   -> -104 [U "hotline,fanpage,telegram" (the fan page a link to the stand-in's HTTP port, the
 *                        Telegram channel a name), Z loginFB=true (the button shows; Facebook signs nobody in),
 *                        U ip2 "127.0.0.1", U "http://127.0.0.1:<httpPort>" (the client appends "/"),
 *                        B isCheckSim 0, B checkLanguage 0]
 *   -83 captcha      -> -83 [B type (echoed; 0 = register form), I length, PNG bytes]; the code (5 digits, drawn on a
 *                        transparent background, as the register form tints the image black) is remembered for
 *                        the connection
 *   -77 register     -> -77 [B 1] or [B 0, U reason]. Request [I 100, U user, U pass, U device, Z isDialog,
 *                        U phone]: the typed captcha travels in the LAST field ("phone"); the user name must be free.
 *   -82 login        -> 0 [B 1, U linkForum, U smsSyntax, U smsNumber] then 12 profile, -52 status (card, iap, gift,
 *                        phone top-up on, bank and MoMo both ways, promo percent), -62 bet levels, the pushes of
 *                        Money, Social and the mini games (MiniGames.loggedIn);
 *                        unknown user or wrong password -> 0 [B 0, U message] (status 0 = wrong password).
 *                        After stub.captchaAfter (3) wrong passwords on a connection a login must carry the code
 *                        of a captcha in its last field (dataLogin): else -83 [B 2 (1 for a Facebook login), I, PNG];
 *                        after stub.captchaTries (3) wrong codes -83 [B -1] (the client gives up and closes).
 *   111 forgot pass  -> 111 [U sms text, U sms number] for a known user, else 101 [B 0, U message]
 *   107 SMS syntax   -> 107 [B 0] (the stand-in offers no SMS top-up)
 *   -71 top players  -> -71 [B n, (U displayName, U avatarLink, I avatarId, L money) x n], richest first
 *   8 game pick      -> 8 [B gameId]; the connection remembers the game
 * HTTP port (127.0.0.1): static files from wwwDir (the resource pack sun79.zip, the fan page), 404 when missing.
 *
 * Seeded accounts (password 123456 each): tester1 "Tester One" 5,000,000; the table players binh_an 3,200,000,
 * cuong_le 1,500,000, dung_pham 800,000; the client's five default quick-login accounts karaoke01..05 (with the
 * client's password, no display name, 1,000,000). A registered account starts with 1,000,000 and its user name as
 * display name: after login the client asks both for a name (first-login form, Profiles). drop(user) closes that
 * account's connection (the connection-loss job). Tables (Tables.java): for each card game, two per bet level 1000,
 * 5000, 10000, 50000, 1000000, the first one with some of the seeded players sitting at it.
 */
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.imageio.ImageIO;

public final class GameServerStub {

    static {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true"); // the captcha is drawn off-screen
        }
    }

    /** One frame received from a client: the command byte and its payload. */
    public record Frame(byte command, byte[] payload) {
        public DataInputStream reader() {
            return new DataInputStream(new ByteArrayInputStream(payload));
        }
    }

    static final long START_MONEY = 1_000_000;
    static final long[] BETS = {1000, 5000, 10000, 50000, 1000000};
    static final String TAIXIU_BETS = "1000,5000,10000,50000,100000";
    static final String MINIPOKER_BETS = "100,1000,10000";
    static final String SMS_SYNTAX = "MK", SMS_NUMBER = "8088";
    /** The support page the mail's chat button opens in Messenger (-52 chat). */
    static final String MESSENGER_PAGE = "casino.support";
    static final int CAPTCHA_AFTER = Integer.getInteger("stub.captchaAfter", 3), CAPTCHA_TRIES = Integer.getInteger("stub.captchaTries", 3);
    /** Seats per game id, from the table screens (0 Phỏm … 11 TLMN solo; Sâm 6 also on 2 seats, Sâm solo). */
    static final int[][] SEATS = {{0, 4}, {1, 4}, {2, 5}, {3, 4}, {4, 9}, {5, 9}, {6, 4}, {6, 2}, {8, 5}, {10, 9}, {11, 2}, {12, 4}};

    static final class Account {
        final long id;
        final String user;
        final String pass;
        String displayName;
        long money;
        int avatar;
        String lastLogin = "";
        String phone = "";

        Account(long id, String user, String pass, String displayName, long money, int avatar) {
            this.id = id;
            this.user = user;
            this.pass = pass;
            this.displayName = displayName;
            this.money = money;
            this.avatar = avatar;
        }
    }

    interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** The card tables (Tables.java), made by seed() once the seeded accounts exist. */
    Tables tables;
    /** The logged-in connections, for the areas that push to another player. */
    final Set<Session> online = Collections.synchronizedSet(new LinkedHashSet<>());
    private final List<Frame> received = new ArrayList<>();
    private final List<Frame> unclaimed = new ArrayList<>();
    private final Set<Socket> clients = Collections.synchronizedSet(new HashSet<>());
    final Random random = new Random();
    private final ServerSocket server;
    private final HttpServer http;
    private final Path www;
    private long nextId = 1000;

    private GameServerStub(int gamePort, int httpPort, Path www) throws IOException {
        this.www = www.toAbsolutePath().normalize();
        seed();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server = new ServerSocket(gamePort, 50, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/", ex -> {
            Path file = this.www.resolve(ex.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(this.www) || !Files.isRegularFile(file)) {
                byte[] body = "not found".getBytes();
                ex.sendResponseHeaders(404, body.length);
                ex.getResponseBody().write(body);
            } else {
                long size = Files.size(file);
                ex.sendResponseHeaders(200, size == 0 ? -1 : size); // always a Content-Length: the client reads it
                if (!"HEAD".equals(ex.getRequestMethod())) {
                    Files.copy(file, ex.getResponseBody());
                }
            }
            log("http " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + ex.getResponseCode());
            ex.close();
        });
        http.start();
        Thread acceptor = new Thread(this::acceptLoop, "stub-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        log("game port " + gamePort() + ", http port " + httpPort() + ", files from " + this.www);
    }

    /** Starts both listeners on 127.0.0.1 (port 0 = any free port) and returns the running stand-in. */
    public static GameServerStub start(int gamePort, int httpPort, Path www) throws IOException {
        return new GameServerStub(gamePort, httpPort, www);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 2052, args.length > 1 ? Integer.parseInt(args[1]) : 2080,
                Paths.get(args.length > 2 ? args[2] : "stubs/www"));
    }

    public int gamePort() {
        return server.getLocalPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket s : clients) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
        http.stop(0);
    }

    /** Every frame received so far except pings, in arrival order. */
    public List<Frame> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Waits for the earliest frame of this command not yet returned by await; null after the timeout. */
    public Frame await(byte command, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (true) {
                for (Iterator<Frame> it = unclaimed.iterator(); it.hasNext(); ) {
                    Frame f = it.next();
                    if (f.command() == command) {
                        it.remove();
                        return f;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }

    /** The code of the captcha drawn last, for a test that reads it as a person would. */
    public volatile String lastCaptcha;

    /** The connection an account is logged in on, or null. */
    Session online(String user) {
        synchronized (online) {
            for (Session s : online) {
                if (s.account.user.equalsIgnoreCase(user)) {
                    return s;
                }
            }
        }
        return null;
    }

    /** Drops the connection an account is logged in on, as a server that goes away does. */
    public void drop(String user) throws IOException {
        Session s = online(user);
        if (s != null) {
            s.socket.close();
        }
    }

    /** The money the stand-in holds for an account, or -1 if it has no such account. */
    public synchronized long money(String user) {
        Account a = accounts.get(user.toLowerCase());
        return a == null ? -1 : a.money;
    }

    private void seed() {
        addAccount("tester1", "123456", "Tester One", 5_000_000);
        String[] players = {"binh_an", "cuong_le", "dung_pham"};
        addAccount(players[0], "123456", "Bình An", 3_200_000);
        addAccount(players[1], "123456", "Cường Lê", 1_500_000);
        addAccount(players[2], "123456", "Dũng Phạm", 800_000);
        for (int i = 1; i <= 5; i++) {
            addAccount("karaoke0" + i, "DEFAULT_PASSWORD_PLACEHOLDER", "", START_MONEY);
        }
        tables = new Tables(this);
    }

    private synchronized Account addAccount(String user, String pass, String display, long money) {
        Account a = new Account(nextId++, user, pass, display, money, accounts.size() % 10);
        accounts.put(user.toLowerCase(), a);
        return a;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                clients.add(s);
                Thread t = new Thread(new Session(s), "stub-client-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    log("accept failed: " + e);
                }
            }
        }
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
    }

    /** One client connection: its reader loop, its captcha and its chosen game. */
    final class Session implements Runnable {
        final Socket socket;
        DataOutputStream out;
        String captcha;
        int failedLogins, captchaFails;
        int gameId = -1;
        /** The account logged in on this connection, null before login; the client's version it sent. */
        Account account;
        String version = "";

        Session(Socket socket) {
            this.socket = socket;
        }

        GameServerStub stub() {
            return GameServerStub.this;
        }

        public void run() {
            log("client connected " + socket.getRemoteSocketAddress());
            try (Socket s = socket) {
                DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
                out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
                while (true) {
                    byte cmd = in.readByte();
                    byte[] payload = new byte[in.readUnsignedShort()];
                    in.readFully(payload);
                    if (cmd == 46) {
                        continue;
                    }
                    log("recv " + cmd + " (" + payload.length + " bytes)");
                    Frame frame = new Frame(cmd, payload);
                    synchronized (received) {
                        received.add(frame);
                        unclaimed.add(frame);
                        received.notifyAll();
                    }
                    try {
                        handle(frame);
                    } catch (EOFException e) {
                        log("command " + cmd + ": payload shorter than expected, not answered");
                    }
                }
            } catch (IOException e) {
                log("client gone " + socket.getRemoteSocketAddress());
            } finally {
                clients.remove(socket);
                online.remove(this);
            }
        }

        void send(int cmd, Body body) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            body.write(new DataOutputStream(bytes));
            synchronized (this) {
                out.writeByte(cmd);
                out.writeShort(bytes.size());
                bytes.writeTo(out);
                out.flush();
            }
            log("sent " + cmd + " (" + bytes.size() + " bytes)");
        }

        void handle(Frame f) throws IOException {
            DataInputStream in = f.reader();
            switch (f.command()) {
                case -104 -> send(-104, o -> {
                    String base = "http://127.0.0.1:" + httpPort();
                    o.writeUTF("0123456789," + base + "/fanpage,casino_support");
                    o.writeBoolean(true);
                    o.writeUTF("127.0.0.1");
                    o.writeUTF(base);
                    o.writeByte(0);
                    o.writeByte(0);
                });
                case -83 -> captcha(in.readByte());
                case -77 -> {
                    in.readInt();
                    String user = in.readUTF(), pass = in.readUTF();
                    in.readUTF();
                    in.readBoolean();
                    String typed = in.readUTF();
                    String error = register(user, pass, typed);
                    if (error == null) {
                        captcha = null;
                    }
                    send(-77, o -> {
                        o.writeByte(error == null ? 1 : 0);
                        if (error != null) {
                            o.writeUTF(error);
                        }
                    });
                }
                case -82 -> {
                    byte type = in.readByte();
                    String user = in.readUTF(), pass = in.readUTF();
                    version = in.readUTF();
                    in.readByte();
                    in.readUTF();
                    in.readUTF();
                    in.readByte();
                    in.readUTF();
                    in.readUTF();
                    in.readUTF();
                    in.readBoolean();
                    login(type, user, pass, in.readUTF());                }
                case 111 -> {
                    in.readByte();
                    Account a = find(in.readUTF());
                    if (a == null) {
                        send(101, o -> {
                            o.writeByte(0);
                            o.writeUTF("Tài khoản không tồn tại");
                        });
                    } else {
                        send(111, o -> {
                            o.writeUTF(SMS_SYNTAX + " " + a.user);
                            o.writeUTF(SMS_NUMBER);
                        });
                    }
                }
                case 107 -> send(107, o -> o.writeByte(0));
                case -71 -> {
                    List<Account> top;
                    synchronized (GameServerStub.this) {
                        top = new ArrayList<>(accounts.values());
                    }
                    top.sort((a, b) -> Long.compare(b.money, a.money));
                    List<Account> rows = top.subList(0, Math.min(10, top.size()));
                    send(-71, o -> {
                        o.writeByte(rows.size());
                        for (Account a : rows) {
                            o.writeUTF(a.displayName);
                            o.writeUTF("");
                            o.writeInt(a.avatar);
                            o.writeLong(a.money);
                        }
                    });
                }
                case 8 -> {
                    gameId = in.readByte();
                    send(8, o -> o.writeByte(gameId));
                }
                default -> {
                    if (!areas(f)) {
                        log("command " + f.command() + " unknown to the stand-in, not answered");
                    }
                }
            }
        }

        /** The areas' own files (one per area) answer the rest; the first that knows the command answers it. */
        boolean areas(Frame f) throws IOException {
            return XocDia.handle(this, f) || Tables.handle(this, f) || Social.handle(this, f)
                    || Money.handle(GameServerStub.this, this, f) || Lottery.handle(GameServerStub.this, this, f)
                    || Profiles.handle(GameServerStub.this, this, f) || MiniGames.handle(GameServerStub.this, this, f);
        }

        /** Draws a new captcha, remembers its code for the connection and sends it with this type. */
        void captcha(int type) throws IOException {
            captcha = String.format("%05d", random.nextInt(100000));
            byte[] png = drawCaptcha(captcha);
            lastCaptcha = captcha;
            send(-83, o -> {
                o.writeByte(type);
                o.writeInt(png.length);
                o.write(png);
            });
        }

        String register(String user, String pass, String typed) {
            if (captcha == null || !captcha.equalsIgnoreCase(typed.trim())) {
                return "Mã xác nhận không đúng";
            }
            synchronized (GameServerStub.this) {
                if (user.isEmpty() || accounts.containsKey(user.toLowerCase())) {
                    return "Tên đăng nhập đã tồn tại";
                }
                addAccount(user, pass, user, START_MONEY);
            }
            return null;
        }

        void login(byte type, String user, String pass, String typed) throws IOException {
            if (failedLogins >= CAPTCHA_AFTER) {
                if (captcha == null || !captcha.equalsIgnoreCase(typed.trim())) {
                    if (!typed.isEmpty() && ++captchaFails >= CAPTCHA_TRIES) {
                        send(-83, o -> o.writeByte(-1));
                    } else {
                        captcha(type == 1 ? 1 : 2);
                    }
                    return;
                }
                captcha = null;
            }
            Account a = find(user);
            if (a == null || !a.pass.equals(pass)) {
                failedLogins++;
                send(0, o -> {
                    o.writeByte(0);
                    o.writeUTF("Tài khoản hoặc mật khẩu không đúng");
                });
                return;
            }
            String now = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
            String last = a.lastLogin.isEmpty() ? now : a.lastLogin;
            a.lastLogin = now;
            failedLogins = captchaFails = 0;
            account = a;
            online.add(this);
            String base = "http://127.0.0.1:" + httpPort() + "/";
            Social.beforeLobby(this, version);
            send(0, o -> {
                o.writeByte(1);
                o.writeUTF(base + "forum");
                o.writeUTF(SMS_SYNTAX);
                o.writeUTF(SMS_NUMBER);
            });
            send(12, o -> {
                o.writeUTF(a.user);
                o.writeLong(a.id);
                o.writeLong(a.money);
                o.writeUTF(a.displayName);
                o.writeUTF("");
                o.writeInt(a.avatar);
                o.writeLong(0);
                o.writeLong(0);
                o.writeUTF("1-0");
                o.writeUTF("1-0");
                o.writeLong(a.money);
                o.writeInt(0);
                o.writeUTF(last);
                o.writeUTF(a.phone);
            });
            send(-52, o -> {
                // sms, card, iap, gift, napdt: all on but sms (no SMS top-up), so that the client is not in its
                // hidden mode (all zero); Money answers them
                for (int flag : new int[] {0, 1, 1, 1, 1}) {
                    o.writeByte(flag);
                }
                o.writeUTF(MESSENGER_PAGE);
                o.writeByte(Money.CHANNELS.length); // payment channels: code, top-up on, cash-out on
                for (String code : Money.CHANNELS) {
                    o.writeUTF(code);
                    o.writeBoolean(true);
                    o.writeBoolean(true);
                }
                o.writeByte(Money.PROMO);
            });
            send(-62, o -> {
                o.writeShort(BETS.length);
                for (long bet : BETS) {
                    o.writeLong(bet);
                }
                o.writeUTF(TAIXIU_BETS);
                o.writeUTF(MINIPOKER_BETS);
            });
            Money.login(GameServerStub.this, this);
            Social.afterLogin(this);
            MiniGames.loggedIn(GameServerStub.this, this);
        }

        Account find(String user) {
            synchronized (GameServerStub.this) {
                return accounts.get(user.toLowerCase());
            }
        }
    }

    /**
     * Draws the digits as blocks of a 3x5 pattern (no font needed), slightly shifted, over noise lines, on a
     * transparent background.
     */
    static byte[] drawCaptcha(String code) throws IOException {
        String[] digits = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        Random r = new Random();
        BufferedImage img = new BufferedImage(200, 70, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(r.nextInt(160), r.nextInt(160), r.nextInt(160)));
            g.drawLine(r.nextInt(200), r.nextInt(70), r.nextInt(200), r.nextInt(70));
        }
        for (int c = 0; c < code.length(); c++) {
            String bits = digits[code.charAt(c) - '0'];
            int x0 = 15 + c * 36 + r.nextInt(5), y0 = 10 + r.nextInt(10), cell = 8;
            g.setColor(new Color(r.nextInt(100), r.nextInt(100), 60 + r.nextInt(120)));
            for (int k = 0; k < 15; k++) {
                if (bits.charAt(k) == '1') {
                    g.fillRect(x0 + (k % 3) * cell, y0 + (k / 3) * cell, cell, cell);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }
}
