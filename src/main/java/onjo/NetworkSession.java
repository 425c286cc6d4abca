/*
 * Keeps one TCP connection to the game server and moves framed packets over it. connect starts a
 * NetworkInit thread that alternates between two hosts. On success it publishes the socket and
 * streams under the session lock, sets connected, and then starts a MessageCollector and a SendMsg
 * loop. The collector feeds every frame to the registered MessageHandler, and the SendMsg loop
 * sends keep-alives. connected is the shared flag every loop polls, and cleanNetwork clears it and
 * closes the streams to end them. registerHandler must come before connect, because success and
 * every frame go to the handler with no null check.
 */
package onjo;

import brasazo.Tintunong;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Single shared socket client, created by GI() on first call. It is reached from the game thread
 * and from its own connect, read and ping threads.
 */
public class NetworkSession {

    /**
     * GI assigns this on first use and takes no lock while doing so.
     */
    protected static NetworkSession instance;
    private Socket socket;
    private DataInputStream inputStream;
    private OutputStream outputStream;
    private MessageHandler messageHandler;
    private NetworkInit netWorkinit;
    /**
     * The connect thread sets this and cleanNetwork clears it. The reader and ping loops use it as
     * their run condition, and connect uses it to choose between sending now and connecting first.
     */
    public boolean connected;
    /** Setting: the server host to use instead of the built-in one (the launcher sets it). */
    public static String host;
    private MessageCollector messageCollector;
    private SendMsg sendMsg;
    /**
     * Command 46 is the keep-alive. It is excluded from the send log so the log stays readable.
     */
    private Packet msgPing = new Packet((byte) 46);
    /**
     * Counts SendMsg ticks since the last ping and goes back to 0 after each one.
     */
    private int timePing = 0;

    public static NetworkSession GI() {
        if (instance == null)
            instance = new NetworkSession();
        return instance;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void registerHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    /**
     * When not connected, this starts a background connect and msg is sent only once it succeeds.
     * When already connected, msg goes out at once. Any earlier connect attempt is cancelled
     * first.
     */
    public synchronized void connect(Packet msg) {
        if (!this.connected) {
            try {
                // A cancelled older attempt discards any socket it opens later instead of
                // installing it, so only the newest attempt can publish streams.
                if (this.netWorkinit != null) {
                    this.netWorkinit.cancel();
                }
                // The first host is the host setting when set, otherwise the built-in default. The
                // second host comes from Tintunong.IP2, and both use port 2052.
                this.netWorkinit = new NetworkInit(host != null ? host : Nangnvang.decode("IxsdQwEWWFEIHAtCCR5HXWMLAQA=", "Mhnmey57gnx7gm23"), Tintunong.IP2, 2052, msg);
                new Thread(this.netWorkinit).start();
                // Returns at once. msg is sent later from the connect thread by doConnect, so the
                // caller cannot learn whether it went out.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // When already connected, msg is written on the calling thread and a null msg is skipped.
        if (msg != null) {
            sendMessage(msg);
        }
    }

    /**
     * Write errors are swallowed, and so is a null stream before connecting, so callers get no
     * failure signal.
     */
    public void sendMessage(Packet msg) {
        try {
            if ((msg.command != 46 ) && Gdx.app.getType() == Application.ApplicationType.Desktop) {
                System.out.println("send " + (int) msg.command);
            }
            // msgPing is reused for every ping. Its buffer stays empty, so each keep-alive frame
            // is three bytes: the command and a zero length.
            byte[] data = msg.toByteArray();
            // Before a connection exists outputStream is null, so this throws NullPointerException
            // and the catch below hides it.
            this.outputStream.write(data);
            this.outputStream.flush();
        } catch (Exception ex) {
            try {
                this.outputStream.flush();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The first ping goes out on the 7th call, then on every 6th call. At SendMsg's 200 ms tick
     * that is roughly every 1.2 s.
     */
    private void ping() {
        if (this.timePing > 5) {
            sendMessage(this.msgPing);
            this.timePing = 0;
        }
        this.timePing++;
    }

    public void close() {
        cleanNetwork();
    }

    /**
     * Like close, but the handler hears onDisconnected before the teardown.
     */
    public void akha() {
        if (this.messageHandler != null) {
            this.messageHandler.onDisconnected();
        }
        cleanNetwork();
    }

    /**
     * connected is cleared first so the reader and ping loops stop. Errors while closing are
     * ignored.
     */
    public void cleanNetwork() {
        try {
            // Cleared before closing so that both loops stop at their next check. Closing the
            // input stream makes a blocked readByte throw, and the reader then skips notifying the
            // handler because connected is already false.
            this.connected = false;
            if (this.outputStream != null) {
                this.outputStream.close();
                this.outputStream = null;
            }
            if (this.inputStream != null) {
                this.inputStream.close();
                this.inputStream = null;
            }
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
            System.gc();
            // The 100 ms pause runs on the caller's thread, which can be the game thread when
            // close is called there.
            Thread.sleep(100);
        } catch (Exception e) {
        }
    }

    class NetworkInit implements Runnable {
        private final String host;
        /**
         * Tried on even maxretry values.
         */
        private final String host2;
        private final int port;
        /**
         * Odd values try host and even values try host2, alternating each failed attempt.
         */
        private int maxretry = 1;
        private Packet message;

        NetworkInit(String host, String host2, int port, Packet message) {
            // Runs inside connect's synchronized block, so the flag reads false until this attempt
            // or a later one succeeds.
            NetworkSession.this.connected = false;
            this.host = host;
            this.host2 = host2;
            this.port = port;
            this.message = message;
        }

        private void cancel() {
            // 20 ends the retry loop and also skips the final close(), so a replaced attempt does
            // not tear down the new one's socket.
            this.maxretry = 20;
        }

        /**
         * Streams and connected are set before the reader and ping threads start, because both
         * loops test connected immediately.
         */
        public void doConnect(String ip, int port, Packet message) throws Exception {
            Socket socket = new Socket();
            // Set before connect, because connect binds the socket and the option only applies
            // before binding.
            socket.setReuseAddress(true);
            // This call has no timeout, so a silent host can hold this attempt here for as long as
            // the platform allows.
            socket.connect(new InetSocketAddress(ip, port));
            socket.setKeepAlive(true);
            socket.setTcpNoDelay(true);
            synchronized (NetworkSession.this) {
                // This check and the publishing happen under the same lock connect holds while
                // cancelling. Either the cancel lands first and this socket is closed, or
                // connected is already true and connect sends directly without cancelling.
                if (this.maxretry >= 20) {
                    socket.close();
                    throw new IOException("cancelled");
                }
                NetworkSession.this.socket = socket;
                NetworkSession.this.outputStream = new DataOutputStream(socket.getOutputStream());
                NetworkSession.this.inputStream = new DataInputStream(socket.getInputStream());
                NetworkSession.this.connected = true;
            }
            // Each successful connection gets a fresh reader and ping thread.
            NetworkSession.this.messageCollector = new MessageCollector();
            NetworkSession.this.sendMsg = new SendMsg();
            new Thread(NetworkSession.this.messageCollector).start();
            new Thread(NetworkSession.this.sendMsg).start();
            // The pending packet is sent only after both loops are running.
            if (message != null) {
                NetworkSession.this.sendMessage(message);
            }
        }

        public void run() {
            // Alternates between the two hosts until connected or cancelled
            while (this.maxretry < 18 && !NetworkSession.this.connected) {
                try {
                    // The host alternates by parity: with maxretry at 1 the attempt goes to host,
                    // at 2 to host2, at 3 to host again.
                    if (this.maxretry % 2 == 1) {
                        doConnect(this.host, this.port, this.message);
                        // A handler must be registered before connecting.
                        NetworkSession.this.messageHandler.onConnectOk();
                        break;
                    }
                    doConnect(this.host2, this.port, this.message);
                    NetworkSession.this.messageHandler.onConnectOk();
                    break;
                } catch (Exception e) {
                    // A failure moves to the other host on the next pass and waits one second
                    // first.
                    this.maxretry++;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e2) {
                    }
                }
            }
            // When all retries fail, close resets the session without calling onDisconnected, so
            // the handler hears no failure.
            if (!NetworkSession.this.connected && this.maxretry < 20) {
                NetworkSession.this.close();
            }
        }
    }

    class MessageCollector implements Runnable {
        MessageCollector() {
        }

        /**
         * Frame layout is one command byte, an unsigned big-endian 16-bit length (0 to 65535),
         * then the payload. For example, 0E 00 03 xx yy zz is command 14 with a 3-byte payload.
         */
        private Packet readMessage() throws IOException {
            // Blocks until a byte arrives. End of stream throws EOFException, which ends the loop
            // through the catch below.
            byte command = NetworkSession.this.inputStream.readByte();
            // The desktop log leaves out the keep-alive and other high-frequency commands.
            if (Gdx.app.getType() == Application.ApplicationType.Desktop && command != 46 && command != -47 && command != 14 && command != 73 && command != 34 && command != 116) {
                System.out.println("Read " + (int) command);
            }
            int size = NetworkSession.this.inputStream.readUnsignedShort();
            // A length of 0 gives an empty payload, and readFully returns at once.
            byte[] data = new byte[size];
            NetworkSession.this.inputStream.readFully(data);
            return new Packet(command, data);
        }

        public void run() {
            try {
                while (NetworkSession.this.isConnected()) {
                    Packet message = readMessage();
                    // The handler runs on this reader thread, one frame at a time in arrival
                    // order.
                    NetworkSession.this.messageHandler.processMessage(message);
                }
                // Handlers are notified only if connected is still set, i.e. the stream failed
                // rather than being closed locally.
                if (NetworkSession.this.connected) {
                    if (NetworkSession.this.messageHandler != null) {
                        NetworkSession.this.messageHandler.onDisconnected();
                    }
                    NetworkSession.this.cleanNetwork();
                }
            } catch (Exception e) {
                // An I/O error while still connected is treated as a server drop. The handler is
                // told once and the session is cleaned.
                if (NetworkSession.this.connected) {
                    if (NetworkSession.this.messageHandler != null) {
                        NetworkSession.this.messageHandler.onDisconnected();
                        NetworkSession.this.cleanNetwork();
                        return;
                    }
                    NetworkSession.this.cleanNetwork();
                }
            } catch (Throwable th) {
                if (NetworkSession.this.connected) {
                    if (NetworkSession.this.messageHandler != null) {
                        NetworkSession.this.messageHandler.onDisconnected();
                    }
                    NetworkSession.this.cleanNetwork();
                }
                // After notifying and cleaning, the error is rethrown, which ends this thread.
                throw th;
            }
        }
    }

    /**
     * Its only job is the keep-alive tick.
     */
    private class SendMsg implements Runnable {
        private SendMsg() {
        }

        public void run() {
            while (NetworkSession.this.isConnected()) {
                try {
                    // Exceptions from a tick are ignored, and the loop keeps its 200 ms rhythm
                    // while connected stays true.
                    NetworkSession.this.ping();
                    Thread.sleep(200);
                } catch (Exception e) {
                }
            }
        }
    }
}
