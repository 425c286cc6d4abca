/*
 * Starts the game as a desktop window and answers the game's platform callbacks with desktop
 * equivalents. main builds the launcher and game through create, may start the quick-login
 * watcher, then hands the game to the LWJGL3 application, which runs the loop until the window
 * closes. create must run first because it links the launcher and MainGame and points
 * NetworkSession and Tintunong at HOST. Work that touches the UI from another thread goes onto the
 * render thread through Gdx.app.postRunnable.
 */
package com.sysaria.baskball;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import brasazo.Tintunong;
import brasazo.viecbang.thangibnh.Thenhung;
import onjo.MainGame;
import onjo.Giongagndu;
import onjo.NetworkSession;
import onjo.RequestSender;
import platform.BillingStub;
import platform.FacebookSignInStub;
import xoso.xosothuong.LoginMenuScreen;
import xoso.xosothuong.ShopProduct;

/**
 * Desktop launcher: runs the game with libGDX's LWJGL3 backend and is its platform. Logins and
 * registration go to the server through RequestSender, links open in the browser, the clipboard is the
 * desktop's, in-app billing and Facebook sign-in go to the stand-ins in stubs/platform. The setting
 * server.host (a system property, 127.0.0.1 when not given) points both server hosts at that machine; the
 * setting login.quick (true) logs in through the game's quick login once the login stage shows.
 */
public class DesktopLauncher implements Giongagndu {
	/**
	 * Read once when the class loads. create and onGetPhoneCSKH both reuse this host.
	 */
	static final String HOST = System.getProperty("server.host", "127.0.0.1");
	/**
	 * Set in create. Every callback reads it, so callbacks depend on create having run.
	 */
	public MainGame game;

	public static void main(String[] args) {
		DesktopLauncher ui = create();
		// Boolean.getBoolean is true only when the property equals true, ignoring case. An absent
		// property or any other value skips quick login.
		if (Boolean.getBoolean("login.quick")) {
			// The watcher starts before the application, so it is already polling when the first
			// screen appears.
			ui.quickLogin();
		}
		new Lwjgl3Application(ui.game, config());
	}

	/**
	 * The setting login.quick: once the login stage shows, the launcher logs in as a platform's quick-play
	 * entry does, through MainGame.loginRandom (the stored default account, or one of the five).
	 */
	void quickLogin() {
		// Polls every 200 ms until the main screen exists and its current stage is the login
		// stage. It then posts loginRandom so it runs on the render thread.
		Thread wait = new Thread(() -> {
			while (game.mainScreen == null || !(game.mainScreen.curentStage instanceof LoginMenuScreen)) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					// An interrupt ends the wait without logging in.
					return;
				}
			}
			Gdx.app.postRunnable(game::loginRandom);
		});
		// As a daemon, a watcher still waiting does not keep the JVM alive after the window
		// closes.
		wait.setDaemon(true);
		wait.start();
	}

	public static DesktopLauncher create() {
		DesktopLauncher ui = new DesktopLauncher();
		ui.game = new MainGame(ui);
		// as a platform launcher does with its application id
		ui.game.get_package = DesktopLauncher.class.getPackage().getName();
		// Both host settings take HOST here, before the application starts.
		NetworkSession.host = HOST;
		Tintunong.IP2 = HOST;
		return ui;
	}

	public static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Casino");
		config.setWindowedMode(1280, 720);
		// no sound device is assumed (Xvfb): libGDX's mock audio
		config.disableAudio(true);
		return config;
	}

	@Override
	public void onGetPhoneCSKH() {
		// the first connection: the ip2 preference follows the setting too
		Tintunong.IP2 = HOST;
		// The stored ip2 preference is overwritten with HOST, not just the static field.
		game.myPref.putIP2(HOST);
		RequestSender.onGetPhoneCSKH(game.get_package);
	}

	@Override
	public void onCallPhone(String phone) {
		Gdx.net.openURI("tel:" + phone);
	}

	@Override
	public void onSendSMS9029(String phone, String smsContent) {
		// The arguments are swapped to match onSendSMS's order, text first and number second.
		onSendSMS(smsContent, phone);
	}

	// every caller hands the text first and the number second; the body is percent-encoded for a valid sms: link
	@Override
	public void onSendSMS(String smsContent, String phone) {
		// URLEncoder uses form encoding, which turns a space into +. Replacing + with %20 gives
		// URI encoding, so "hi there" becomes hi%20there. A literal + in the text is already
		// encoded as %2B, so the replace leaves it alone.
		Gdx.net.openURI("sms:" + phone + "?body=" + URLEncoder.encode(smsContent, StandardCharsets.UTF_8).replace("+", "%20"));
	}

	@Override
	public void checkAnhet() {
		// a desktop build is never under store review
		Thenhung.isAnhet = false;
	}

	@Override
	public void OpenFBLink(String linkFb, String appId) {
		Gdx.net.openURI(linkFb);
	}

	@Override
	public void onLoginFacebook() {
		// signIn gives a token or null. A token is sent as the login id, with an empty token
		// field.
		String token = FacebookSignInStub.signIn();
		if (token == null) {
			// nobody signs in: the waiting dialog goes and the player is told so
			game.mainScreen.getdialogWaitting().onHide();
			game.mainScreen.getdialogThongBao().onShow("Không đăng nhập được Facebook");
		} else {
			onSendLoginFacebook(token, "");
		}
	}

	@Override
	public void onLogoutFacebook() {
		FacebookSignInStub.signOut();
	}

	@Override
	public void setClipboard(String str) {
		Gdx.app.getClipboard().setContents(str);
	}

	@Override
	public void onPayment(String payParam) {
		String receipt = BillingStub.purchase(payParam);
		// A null receipt means the purchase is unpaid, so there is only a toast and nothing goes
		// to the server.
		if (receipt == null) {
			showToast("Giao dịch chưa được thanh toán");
		} else {
			RequestSender.send_data_inapp(payParam, receipt);
		}
	}

	@Override
	public void appEventDangKyThanhCong() {
		// Analytics events are only written to the log on desktop.
		Gdx.app.log("event", "register");
	}

	@Override
	public void appEventPurchase(String orderID, long price) {
		Gdx.app.log("event", "purchase " + orderID + " " + price);
	}

	@Override
	public void appEventjoinGame(String idGame, long Bet) {
		Gdx.app.log("event", "join " + idGame + " " + Bet);
	}

	@Override
	public void onLogin(String userName, String pass, byte loginType, String deviceType, String os) {
		// deviceType is not used, and the server always receives desktop, the GL renderer name and
		// the language as text. os goes in the last field.
		RequestSender.doLogin(userName, pass, loginType, "desktop", renderer(), (byte) 0, game.get_package, "",
				String.valueOf(MainGame.LANGUAGE), false, os);
	}

	private static String renderer() {
		// Gdx.gl is null until the GL context exists, so the renderer is sent as an empty string
		// then.
		return Gdx.gl == null ? "" : Gdx.gl.glGetString(GL20.GL_RENDERER);
	}

	@Override
	public void onRegister(String userName, String pass, String refCode) {
		// the typed captcha goes in the last field
		RequestSender.onRegister(userName, pass, "desktop", false, refCode);
	}

	@Override
	public void moibanbechoi() {
	}

	@Override
	public void onSendLoginFacebook(String id, String token) {
		// Facebook login uses login type 1 with an empty password. The token travels in the same
		// last field that onLogin uses for os.
		RequestSender.doLogin(id, "", (byte) 1, "desktop", renderer(), (byte) 0, game.get_package, "",
				String.valueOf(MainGame.LANGUAGE), false, token);
	}

	@Override
	public void onShowInAppPurchase() {
	}

	@Override
	public String getTextPaste() {
		return Gdx.app.getClipboard().getContents();
	}

	@Override
	public void closeApp() {
		Gdx.app.exit();
	}

	@Override
	public void openMessengerFB(String idPage) {
		Gdx.net.openURI("https://m.me/" + idPage);
	}

	@Override
	public void openTelegram(String nameChannle) {
		Gdx.net.openURI("https://t.me/" + nameChannle);
	}

	@Override
	public void queryIAP(ArrayList<ShopProduct> listProdId) {
		// Only the product ids are passed on, and the query result is only logged.
		ArrayList<String> ids = new ArrayList<String>();
		for (ShopProduct product : listProdId) {
			ids.add(product.productid);
		}
		Gdx.app.log("billing", "on sale: " + BillingStub.query(ids));
	}

	@Override
	public boolean checkInternetConnection() {
		// The desktop always reports an internet connection.
		return true;
	}

	@Override
	public void refreshMedia(String st) {
		Gdx.app.log("media", st);
	}

	@Override
	public void showToast(String s) {
		Gdx.app.log("toast", s);
		// the desktop has no system toast: the program's own banner shows it once the resources are loaded
		if (game.mainScreen != null && Thenhung.isFullResource) {
			Gdx.app.postRunnable(() -> game.mainScreen.gettoast().showToast(s));
		}
	}

	// a desktop's keyboard is always at hand: the table chat opens on it
	@Override
	public boolean isShowKeyBoard() {
		return true;
	}

	@Override
	public boolean isEmulator() {
		return false;
	}
}
