/*
 * Starts a GameServerStub on port 2052 and the game in an LWJGL3 window on its own thread, then
 * drives the client's own actors from the JUnit thread. All UI reads and changes go through
 * onRender or waitFor, which post work to the render thread and block on a latch. field and
 * fieldOf reach private widgets by name up the class chain, while texts and shows read the visible
 * labels. The login, lobby and table helpers confirm each step by awaiting the matching frame at
 * the server, and Other is a second client on a plain socket.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import brasazo.TableInfo;
import gameserver.GameServerStub;
import onjo.MainGame;
import onjo.LobbyStage;
import onjo.RoomSelectStage;
import xoso.xosothuong.LoginMenuScreen;
import xoso.xosothuong.GameButton;

/**
 * The program as it joins itself, under a real window (Xvfb), against the stand-in game server: each test class
 * (a JVM of its own) starts the stand-in and the game, and drives a job through the program's own classes.
 */
public abstract class GameTest {
	/**
	 * Static, and so shared by every test of a class; start sets them once.
	 */
	static GameServerStub server;
	static MainGame game;
	static Thread app;

	@BeforeClass
	public static void start() throws Exception {
		// Started before the game, so the client finds the server when it first connects.
		server = GameServerStub.start(2052, 0, Paths.get("stubs/www"));
		DesktopLauncher launcher = DesktopLauncher.create();
		game = launcher.game;
		Lwjgl3ApplicationConfiguration config = DesktopLauncher.config();
		// Preferences go to local files under target/test-prefs rather than the default location.
		config.setPreferencesConfig("target/test-prefs/", Files.FileType.Local);
		// The Lwjgl3Application constructor runs the game loop and returns only when the app ends,
		// so it gets its own thread; onRender compares against this thread.
		app = new Thread(() -> new Lwjgl3Application(game, config));
		app.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		// Gdx.app is null if the window never came up. exit ends the loop, and the join waits up
		// to 10 s before the server stops.
		if (Gdx.app != null) Gdx.app.exit();
		app.join(10000);
		server.stop();
	}

	/** Waits for the condition, read on the render thread: a getter may build a dialog, and only that thread may. */
	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// Allows 60 s in all and checks every 100 ms.
		long end = System.currentTimeMillis() + 60000;
		while (!holds(condition)) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(100);
		}
	}

	static boolean holds(BooleanSupplier condition) throws InterruptedException {
		// Before the app starts there is nothing to post to, so the condition simply counts as
		// false.
		if (Gdx.app == null) return false;
		// A one-slot array because the lambda cannot assign a local; it holds either the Boolean
		// or the exception.
		Object[] result = new Object[1];
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = condition.getAsBoolean();
			} catch (RuntimeException e) {
				result[0] = e;
			}
			done.countDown();
		});
		// If no frame runs the check within 1 s, it returns false so waitFor tries again rather
		// than failing. A RuntimeException from the condition is rethrown on the caller's thread.
		if (!done.await(1, TimeUnit.SECONDS)) return false;
		if (result[0] instanceof RuntimeException) throw (RuntimeException) result[0];
		return (Boolean) result[0];
	}

	static void onRender(Runnable r) throws InterruptedException {
		// On the render thread itself, it runs the code directly, because a posted runnable could
		// not run until the current one returns.
		if (Thread.currentThread() == app) {
			r.run();
			return;
		}
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			r.run();
			done.countDown();
		});
		// If r throws, countDown is never reached and this assertion fails after 20 s.
		assertTrue(done.await(20, TimeUnit.SECONDS));
	}

	static Object field(Object o, String name) throws Exception {
		// Starts at the runtime class and climbs, so a subclass field hides a superclass field of
		// the same name. Once no superclass is left, NoSuchFieldException is rethrown.
		for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null) throw e;
			}
		}
	}

	/**
	 * An unchecked wrapper, for use in lambdas that cannot throw checked exceptions.
	 */
	static Object fieldOf(Object o, String name) {
		try {
			return field(o, name);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The texts the player sees under an actor. */
	static List<String> texts(Actor actor) {
		List<String> out = new ArrayList<>();
		// Hidden labels and everything under a hidden group are skipped, but only the visible flag
		// is checked, not position or alpha.
		if (actor instanceof Label && actor.isVisible()) out.add(((Label) actor).getText().toString());
		if (actor instanceof Group && actor.isVisible()) {
			for (Actor child : ((Group) actor).getChildren()) out.addAll(texts(child));
		}
		return out;
	}

	static boolean shows(Actor root, String text) {
		for (String s : texts(root)) if (s.contains(text)) return true;
		return false;
	}

	static LoginMenuScreen login() {
		return game.mainScreen.login;
	}

	static void loginAs(String user, String pass) throws Exception {
		Object group = field(login(), "groupDangNhap");
		onRender(() -> {
			((onjo.CustomTextField) fieldOf(group, "txtUsername")).setText(user);
			((onjo.CustomTextField) fieldOf(group, "txtPassword")).setText(pass);
			((GameButton) fieldOf(group, "btnDangNhap")).precessClicked();
		});
		// Skips the first byte, then checks the user name and password the form sent.
		DataInputStream in = server.await((byte) -82, 10000).reader();
		in.readByte();
		assertEquals(user, in.readUTF());
		assertEquals(pass, in.readUTF());
	}

	/** A click on an actor as its click listeners take it. */
	static void click(Actor a) {
		for (EventListener l : a.getListeners()) {
			if (l instanceof ClickListener) ((ClickListener) l).clicked(new InputEvent(), 0, 0);
		}
	}

	/** A game tile of the lobby (in the lobby's order, 8 tiles and then the next row), up to that game's room list. */
	static void pickGame(int tile, int gameId) throws Exception {
		// Tiles 0 to 7 are in table2 and later ones in table3 at tile % 8; tile 8 is cell 0 of
		// table3.
		Table tiles = (Table) fieldOf(game.mainScreen.menu, tile < 8 ? "table2" : "table3");
		onRender(() -> ((GameButton) tiles.getCells().get(tile % 8).getActor()).precessClicked());
		// The first byte of the frame the tile sends is the game ID.
		assertEquals(gameId, server.await((byte) 8, 10000).reader().readByte());
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage && game.gameID == gameId);
	}

	/** The bet tiles of the room list, in the order of the bet levels. */
	static void clickBet(int index) throws Exception {
		onRender(() -> click(((Table) fieldOf(game.mainScreen.room, "tableTheoMuccuoc")).getCells().get(index).getActor()));
	}

	/** Clicks the room list row of a table with this many seats and players. */
	static void joinRow(int maxUser, int nUser) throws Exception {
		waitFor("the table rows", () -> game.listTable.stream().anyMatch(t -> t.maxUser == maxUser && t.nUser == nUser));
		// Takes the first matching table. A row is clicked when its first visible text is the
		// table ID.
		TableInfo info = game.listTable.stream().filter(t -> t.maxUser == maxUser && t.nUser == nUser).findFirst().get();
		onRender(() -> {
			for (com.badlogic.gdx.scenes.scene2d.ui.Cell<?> c : ((Table) fieldOf(game.mainScreen.room, "table")).getCells()) {
				if (texts(c.getActor()).get(0).equals(info.id + "")) click(c.getActor());
			}
		});
		// The join frame carries the table ID as a short.
		assertEquals(info.id, server.await((byte) -65, 10000).reader().readShort());
	}

	/** From the start to the lobby, logged in as this seeded account. */
	static void toLobby(String user) throws Exception {
		waitFor("the login stage", () -> game.mainScreen != null && game.mainScreen.curentStage instanceof LoginMenuScreen);
		loginAs(user, "123456");
		waitFor("the lobby", () -> game.mainScreen.curentStage instanceof LobbyStage);
	}

	/** Another person at the stand-in: a bare connection that logs in and sends what the test says. */
	static final class Other {
		final Socket socket;

		Other(String user) throws Exception {
			socket = new Socket("127.0.0.1", server.gamePort());
			socket.setSoTimeout(20000);
			// the login's fields as RequestSender.doLogin writes them
			send(-82, 0, user, "123456", "1", 100, "device", "renderer", 0, "service", "", "vi", false, "");
		}

		/** Reads what the stand-in sends this person up to a frame of this command, and returns its payload. */
		DataInputStream expect(int cmd) throws IOException {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				// Frame layout: a command byte, an unsigned 16-bit length, then the payload.
				// Frames for other commands are read and dropped.
				byte got = in.readByte();
				byte[] payload = new byte[in.readUnsignedShort()];
				in.readFully(payload);
				if (got == (byte) cmd) return new DataInputStream(new ByteArrayInputStream(payload));
			}
		}

		/** Sends a frame of these fields (Integer a byte, Short a short, Boolean, String a UTF) and awaits its arrival. */
		void send(int cmd, Object... fields) throws Exception {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(bytes);
			for (Object f : fields) {
				// Integer is written as a single byte, so values outside -128 to 127 wrap; String
				// is the fallback and fails on any other type.
				if (f instanceof Integer) o.writeByte((Integer) f);
				else if (f instanceof Short) o.writeShort((Short) f);
				else if (f instanceof Boolean) o.writeBoolean((Boolean) f);
				else o.writeUTF((String) f);
			}
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeByte(cmd);
			out.writeShort(bytes.size());
			bytes.writeTo(out);
			out.flush();
			// Returns only once server.await yields a frame with this command within 10 s.
			assertNotNull(server.await((byte) cmd, 10000));
		}
	}
}
