/*
 * Drives the account flows of the real client, in test-name order, where each test starts from the
 * state the previous one left. Test a finds no one logged in, c signs in by quick login, ca
 * finishes the first-login form, d logs out, e signs tester1 back in through a captcha, and later
 * tests work on that session until l drops it. Helpers press buttons and type into fields on the
 * render thread, then read each request the client sends at the server and check its fields. The
 * opened list is filled by the Net proxy that test a installs and stays in use for the rest of the
 * class.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import brasazo.viecbang.thangibnh.SupportPanel;
import gameserver.GameServerStub;
import gameserver.Profiles;
import onjo.MainGame;
import onjo.Assets;
import onjo.LobbyStage;
import onjo.CustomTextField;
import onjo.NetworkSession;
import onjo.Ngotngao;
import onjo.PhoneVerifyDialog;
import onjo.GameManager;
import onjo.vutbay.BaseDialog;
import xoso.xosothuong.LoginMenuScreen;
import xoso.xosothuong.GameButton;

/**
 * The account jobs through the program as it joins itself, under a real window (Xvfb), against the stand-in:
 * support links, Facebook, quick login and the first-login form, logout, captcha at login, profile, rename,
 * avatar, password, phone, settings and language, connection loss, too many captcha failures, exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountTest extends GameTest {
	/** The links and SMS the program hands to the desktop (Gdx.net.openURI), in order. */
	static final List<String> opened = Collections.synchronizedList(new ArrayList<>());

	/**
	 * Reads a GameButton field by name and calls its click handler on the render thread, so input
	 * hit-testing, position and visibility play no part.
	 */
	static void press(Object owner, String button) throws Exception {
		GameButton b = (GameButton) field(owner, button);
		onRender(b::precessClicked);
	}

	/** A tap on an actor whose first listener is a ClickListener. */
	static void tap(Object actor) throws Exception {
		// The listener gets a null event and zero coordinates, so this only suits listeners whose
		// clicked ignores both.
		onRender(() -> ((ClickListener) ((Actor) actor).getListeners().first()).clicked(null, 0, 0));
	}

	static void type(Object owner, String field, String text) throws Exception {
		CustomTextField f = (CustomTextField) field(owner, field);
		onRender(() -> f.setText(text));
	}

	/**
	 * Each dialog keeps its widgets in its private groupDialog, and the other helpers look their
	 * fields up there.
	 */
	static Object content(BaseDialog dialog) {
		return fieldOf(dialog, "groupDialog");
	}

	static void showing(BaseDialog dialog, String text) throws InterruptedException {
		// Holds only when the dialog is marked showing and the text is in a visible label under
		// it, which guards against a stale hidden label that still has the text.
		waitFor(text, () -> dialog.isShowing && shows(dialog, text));
	}

	static BaseDialog notice() {
		return game.mainScreen.getdialogThongBao();
	}

	static void closeNotice() throws Exception {
		onRender(() -> notice().onHide());
	}

	/** The notice shows this text; then it is closed. */
	static void refused(String text) throws Exception {
		showing(notice(), text);
		closeNotice();
	}

	static Object openProfile() throws Exception {
		// The profile opens from the avatar in the top bar; the content is returned so callers can
		// press its buttons.
		tap(fieldOf(game.mainScreen.groupMenuTop, "avatar"));
		assertTrue(game.mainScreen.getdialogThongTin().isShowing);
		return content(game.mainScreen.getdialogThongTin());
	}

	/** The avatar grid's "đồng ý", its last button. */
	static GameButton gridOk(Object grid) {
		GameButton ok = null;
		// Keeps the last GameButton child in child order, which is taken to be the OK button;
		// returns null if the grid has none.
		for (Actor a : ((Group) grid).getChildren()) if (a instanceof GameButton) ok = (GameButton) a;
		return ok;
	}

	static void pickAvatar(int id) throws Exception {
		Object grid = content(game.mainScreen.getdialogAvatar());
		assertTrue(game.mainScreen.getdialogAvatar().isShowing);
		onRender(() -> {
			((GameButton) ((List<?>) fieldOf(grid, "listAvatars")).get(id)).precessClicked();
			gridOk(grid).precessClicked();
		});
	}

	/** The last field of a login request (dataLogin), where a typed captcha travels. */
	static String dataLogin(GameServerStub.Frame login) throws IOException {
		// Walks the frame in write order: a byte, three UTFs, a byte, two UTFs, a byte, three UTFs
		// and a boolean, then the final UTF. Traced against Other's login, that is 0, user,
		// password, "1", 100, "device", "renderer", 0, "service", "", "vi", false, and the last
		// field "".
		DataInputStream in = login.reader();
		in.readByte();
		for (int i = 0; i < 3; i++) in.readUTF();
		in.readByte();
		in.readUTF();
		in.readUTF();
		in.readByte();
		for (int i = 0; i < 3; i++) in.readUTF();
		in.readBoolean();
		return in.readUTF();
	}

	static void wrongPasswords(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			// Three failed logins in a row make the server ask for a captcha at the next login;
			// tests e and m both rely on this.
			loginAs("tester1", "wrong1");
			// as a person does: the program's error is read and closed before the next try
			showing(game.mainScreen.getdialogConfirm(), "mật khẩu không đúng");
			onRender(() -> game.mainScreen.getdialogConfirm().onHide());
		}
	}

	/** Types this code (null: the code drawn, as a person reads it) into the captcha dialog and sends it. */
	static void answerCaptcha(String typed) throws Exception {
		waitFor("the captcha dialog", () -> game.mainScreen.getDialogCaptcha().isShowing);
		// With null, the code is taken from server.lastCaptcha, the code the server issued last.
		String code = typed == null ? server.lastCaptcha : typed;
		Object c = content(game.mainScreen.getDialogCaptcha());
		type(c, "txtCaptcha", code);
		press(c, "btnOK");
		// The code has to come back as the last field of a new login frame, which shows the dialog
		// resends the login rather than sending a frame of its own.
		assertEquals(code, dataLogin(server.await((byte) -82, 10000)));
	}

	@Test
	public void a_supportLinksOpenTheValuesOfTheBootstrap() throws Exception {
		waitFor("the login stage", () -> game.mainScreen != null && game.mainScreen.curentStage instanceof LoginMenuScreen);
		Net net = Gdx.net;
		// Records openURI calls and returns true without opening anything, and hands every other
		// Net method to the real object. The proxy stays installed for the whole class, so test i
		// later reads its SMS link from the same list.
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class}, (p, m, args) -> {
			if (!m.getName().equals("openURI")) return m.invoke(net, args);
			opened.add((String) args[0]);
			return true;
		});
		SupportPanel bar = (SupportPanel) field(login(), "groupLoginBottom");
		onRender(() -> {
			bar.btnCall.precessClicked();
			bar.congdong.precessClicked();
		});
		// Order matters: the call button comes first, then the community button, whose link is
		// built from the server's HTTP port.
		assertEquals(List.of("https://t.me/casino_support", "http://127.0.0.1:" + server.httpPort() + "/fanpage"), opened);
	}

	@Test
	public void b_facebookSignsNobodyInAndSaysSo() throws Exception {
		Object form = field(login(), "groupDangNhap");
		assertTrue(((Actor) field(form, "btnLoginFB")).isVisible());
		press(form, "btnLoginFB");
		showing(notice(), "Không đăng nhập được Facebook");
		assertFalse(game.mainScreen.getdialogWaitting().isShowing);
		// No login frame arrives within 300 ms, so the button sent nothing and the waiting dialog
		// never came up.
		assertNull(server.await((byte) -82, 300));
		closeNotice();
	}

	@Test
	public void c_quickLoginUsesADefaultAccount() throws Exception {
		onRender(game::loginRandom);
		DataInputStream in = server.await((byte) -82, 10000).reader();
		in.readByte();
		String user = in.readUTF();
		// The user name is the second field, after one byte; it must be one of karaoke01 to
		// karaoke05 and be saved as the default account.
		assertTrue(user, user.matches("karaoke0[1-5]"));
		assertEquals(user, game.myPref.getAccdefaulf());
		waitFor("the lobby", () -> game.mainScreen.curentStage instanceof LobbyStage);
		waitFor("the profile", () -> user.equals(GameManager.gI().mainInfo.nick));
	}

	@Test
	public void ca_firstLoginFormSetsNameAndAvatar() throws Exception {
		BaseDialog form = game.mainScreen.getdialogNhapSDT();
		// This form comes up after the quick login of test c.
		waitFor("the first-login form", () -> form.isShowing);
		Object g = content(form);
		// An empty name is refused inside the client and sends no frame.
		type(g, "txtName", "");
		press(g, "btnOK");
		refused("không được để trống");
		tap(field(g, "avata"));
		pickAvatar(3);
		assertFalse(game.mainScreen.getdialogAvatar().isShowing);
		type(g, "txtName", "Tester One");
		press(g, "btnOK");
		// Frame 13 carries the phone, then the name. The server answers this first name with a
		// refusal notice, so a second name follows.
		DataInputStream in = server.await((byte) 13, 10000).reader();
		assertEquals("0980000000", in.readUTF());
		assertEquals("Tester One", in.readUTF());
		refused("Không thành công");
		type(g, "txtName", "NewPlayer01");
		press(g, "btnOK");
		assertNotNull(server.await((byte) 13, 10000));
		waitFor("the new name in the header", () -> shows(game.mainScreen.groupMenuTop, "NewPlayer01"));
		assertFalse(form.isShowing);
		// The avatar picked before the refused try is still the one in place after the second
		// submit.
		assertEquals(3, GameManager.gI().mainInfo.idAvata);
		assertEquals("0980000000", GameManager.gI().mainInfo.phoneNumber);
	}

	@Test
	public void d_logoutReturnsToTheLoginStage() throws Exception {
		press(game.mainScreen.groupMenuTop, "exit");
		showing(game.mainScreen.getdialogConfirm(), "thoát tài khoản");
		press(content(game.mainScreen.getdialogConfirm()), "btnOK");
		waitFor("the login stage", () -> game.mainScreen.curentStage instanceof LoginMenuScreen);
		// Logging out also closes the client's connection.
		assertFalse(NetworkSession.GI().isConnected());
	}

	@Test
	public void e_captchaAfterWrongPasswordsThenLogin() throws Exception {
		wrongPasswords(3);
		// The right password after three wrong ones still has to pass the captcha before the lobby
		// comes up.
		loginAs("tester1", "123456");
		answerCaptcha(null);
		waitFor("the lobby", () -> game.mainScreen.curentStage instanceof LobbyStage);
		// The header shows the name the server holds for tester1, not the name set in ca.
		waitFor("the profile", () -> shows(game.mainScreen.groupMenuTop, "Tester One"));
	}

	@Test
	public void f_topBarAvatarShowsTheOwnProfile() throws Exception {
		BaseDialog d = game.mainScreen.getdialogThongTin();
		openProfile();
		showing(d, "Tester One");
		assertTrue(shows(d, "ID: " + GameManager.gI().mainInfo.userID));
		// The money and the zero game count are the server's seeded values for tester1.
		assertTrue(shows(d, GameManager.formatmoneyNoChar(5000000L)));
		assertEquals(0, GameManager.gI().mainInfo.tongvanthang + GameManager.gI().mainInfo.tongvanthua);
		onRender(() -> d.onHide());
	}

	@Test
	public void g_renameRefusesATakenNameThenRenames() throws Exception {
		Object rename = content(game.mainScreen.getdialogDatTen());
		for (String name : new String[] {"NewPlayer01", "TesterRenamed"}) {
			// The profile is reopened each round because closing the notice leaves it shut.
			// NewPlayer01 was taken in ca, so it is refused; TesterRenamed then goes through.
			press(openProfile(), "btnDoiten");
			assertTrue(game.mainScreen.getdialogDatTen().isShowing);
			type(rename, "txtnewName", name);
			press(rename, "btnOK");
			// The rename frame starts with the new name as a UTF.
			assertEquals(name, server.await((byte) -80, 10000).reader().readUTF());
			refused(name.equals("NewPlayer01") ? "đã có người dùng" : "thành công");
		}
		waitFor("the new name in the header", () -> shows(game.mainScreen.groupMenuTop, "TesterRenamed"));
		// The old name must be gone from the header, not just shown beside the new one.
		assertFalse(shows(game.mainScreen.groupMenuTop, "Tester One"));
	}

	@Test
	public void h_changeAvatarShowsInTheHeader() throws Exception {
		press(openProfile(), "btnSuaAnh");
		pickAvatar(5);
		// The avatar change frame carries the chosen index as an int.
		assertEquals(5, server.await((byte) -78, 10000).reader().readInt());
		refused("Đổi avatar thành công");
		Actor avatar = (Actor) field(game.mainScreen.groupMenuTop, "avatar");
		// The header image must be the very same region object as Assets' avatars[5], not merely
		// an equal one.
		assertSame(Assets.shared().avatars[5], ((TextureRegionDrawable) ((com.badlogic.gdx.scenes.scene2d.ui.Image) avatar).getDrawable()).getRegion());
	}

	@Test
	public void i_changePasswordChecksTheFormThenOffersTheSms() throws Exception {
		Object form = content(game.mainScreen.getdialogChangePass());
		// Each row holds the old password, the new one, the confirmation and the expected text.
		// The first two are refused in the notice; the valid third is answered with the confirm
		// dialog that offers the SMS.
		String[][] tries = {{"wrong1", "newpass1", "newpass1", "Mật khẩu cũ không đúng"}, {"123456", "newpass1", "newpass2", "không giống nhau"},
				{"123456", "newpass1", "newpass1", "gửi tin nhắn để đổi mật khẩu"}};
		for (String[] t : tries) {
			press(openProfile(), "btnChangPass");
			type(form, "txtOldPass", t[0]);
			type(form, "txtNewPass", t[1]);
			type(form, "txtConfirm", t[2]);
			press(form, "btnOK");
			// Compares references, so only the third row looks for its text in the confirm dialog.
			showing(t == tries[2] ? game.mainScreen.getdialogConfirm() : notice(), t[3]);
			closeNotice();
		}
		press(content(game.mainScreen.getdialogConfirm()), "btnOK");
		// The SMS body joins "MK", the user ID and old_new with encoded spaces; for user ID 42 it
		// reads sms:8088?body=MK%2042%20123456_newpass1.
		assertEquals("sms:8088?body=MK%20" + GameManager.gI().mainInfo.userID + "%20123456_newpass1", opened.get(opened.size() - 1));
	}

	@Test
	public void j_verifyThePhoneThenChangeIt() throws Exception {
		press(openProfile(), "btnXacThucSDT");
		BaseDialog popup = game.mainScreen.getDialogXacThucSDT();
		assertTrue(popup.isShowing);
		// The popup has two groups: one to enter the phone number, one to enter the code.
		Object phone = field(content(popup), "groupNhapSDTXacThuc"), code = field(content(popup), "groupNhapMaXacThuc");
		type(phone, "txtNhapSDT", "0912345678");
		press(phone, "btnTiepTuc");
		DataInputStream in = server.await((byte) 90, 10000).reader();
		// Frame 90 starts with byte 0 for the phone step, then the number.
		assertEquals(0, in.readByte());
		assertEquals("0912345678", in.readUTF());
		// the tab shows at the press; the reply (STATUS 2) shows it again and clears its field, so the code waits for it
		waitFor("the code tab", () -> ((Actor) code).isVisible() && PhoneVerifyDialog.STATUS == 2);
		// The wrong code goes first, then Profiles.lastCode, the code the server generated. Both
		// are sent before the refusal notice for the first is read, and that notice stays up while
		// the second goes out.
		for (String typed : new String[] {"abc", Profiles.lastCode}) {
			type(code, "txtNhapMaXacThuc", typed);
			press(code, "btnXacThuc");
			assertNotNull(server.await((byte) 90, 10000));
		}
		refused("Mã xác thực không đúng");
		waitFor("the verified phone", () -> !popup.isShowing && "0912345678".equals(GameManager.gI().mainInfo.phoneNumber));
		// Tapping the phone label in the profile opens the change-phone dialog, which shows the
		// current number.
		tap(field(openProfile(), "lblSDT"));
		Object change = content(game.mainScreen.getdialogDoiSDT());
		assertTrue(game.mainScreen.getdialogDoiSDT().isShowing);
		assertTrue(shows((Actor) change, "0912345678"));
		type(change, "txtSDTmoi", "0987654321");
		press(change, "btnOK");
		// Frame 76 carries only the new number.
		assertEquals("0987654321", server.await((byte) 76, 10000).reader().readUTF());
		waitFor("the new phone", () -> "0987654321".equals(GameManager.gI().mainInfo.phoneNumber));
		openProfile();
		showing(game.mainScreen.getdialogThongTin(), "0987654321");
		onRender(() -> game.mainScreen.getdialogThongTin().onHide());
	}

	@Test
	public void k_settingsAreKeptAndTheLanguageSwitches() throws Exception {
		press(game.mainScreen.groupMenuTop, "caidat");
		Object s = content(game.mainScreen.getdialogSetting());
		// The byte in frame 78 follows the language: 1 when settings open in Vietnamese, 0 after
		// English is picked.
		assertEquals(1, server.await((byte) 78, 10000).reader().readByte());
		boolean sound = game.myPref.getAmthanh(), ready = GameManager.gI().isAutoReady;
		for (String toggle : new String[] {"btnAmthanh", "btnAutoReady"}) {
			Actor b = (Actor) field(s, toggle);
			// These toggles act on touchUp rather than clicked, so touchUp is called directly with
			// a null event.
			onRender(() -> ((ClickListener) b.getListeners().first()).touchUp(null, 0, 0, 0, 0));
		}
		// The sound flag is stored under "amthanh" in the sun79.pref preferences.
		assertEquals(!sound, Gdx.app.getPreferences("sun79.pref").getBoolean("amthanh"));
		assertEquals(!sound, GameManager.gI().isAmThanh);
		assertEquals(!ready, GameManager.gI().isAutoReady);
		Object lang = field(s, "groupLanguage");
		assertTrue(((Actor) lang).isVisible());
		press(lang, "btnENG");
		assertEquals(0, server.await((byte) 78, 10000).reader().readByte());
		assertEquals(0, game.myPref.getLanguage());
		onRender(() -> game.mainScreen.getdialogSetting().onHide());
		press(game.mainScreen.groupMenuTop, "exit");
		// After the switch the logout prompt is in English. Cancel keeps the session, and VIE then
		// sets LANGUAGE back to 1 so later tests match Vietnamese text.
		showing(game.mainScreen.getdialogConfirm(), "Do you want to log out?");
		press(content(game.mainScreen.getdialogConfirm()), "btnCancel");
		press(lang, "btnVIE");
		assertEquals(1, MainGame.LANGUAGE);
	}

	@Test
	public void l_connectionLossShowsItsNoticeThenTheLoginStage() throws Exception {
		// Closes tester1's connection at the server, with no logout from the client.
		server.drop("tester1");
		// The expected text has two spaces between words, as the client shows it.
		showing(notice(), "Mất  kết  nối!");
		press(content(notice()), "btnOK");
		waitFor("the login stage", () -> game.mainScreen.curentStage instanceof LoginMenuScreen);
	}

	@Test
	public void m_tooManyCaptchaFailuresEndTheSession() throws Exception {
		wrongPasswords(3);
		loginAs("tester1", "123456");
		// Each wrong code brings the dialog back, and answerCaptcha waits for it before typing
		// again.
		for (int i = 0; i < 3; i++) answerCaptcha("x" + i);
		showing(game.mainScreen.getdialogConfirm(), "nhập sai captcha quá nhiều lần");
	}

	@Test
	public void x_formChecksRefuseBadInput() throws Exception {
		// display name: 8 to 20 characters (first-login form); rename also wants letters and digits only
		Object first = content(game.mainScreen.getdialogNhapSDT());
		// A name of 7 characters and one of 21 both get the same length notice.
		for (String name : new String[] {"Short12", "ABCDEFGHIJ0123456789X"}) {
			type(first, "txtName", name);
			press(first, "btnOK");
			refused("phải lớn hơn 7");
		}
		// checkName is private and is called by reflection on the rename content. Results: -3 for
		// both bad lengths, -1 for the name with a space and accented letters, -4 for "aaaaaaaa"
		// and "12345678", and 1 for the last two.
		Method check = Ngotngao.class.getDeclaredMethod("checkName", String.class);
		check.setAccessible(true);
		Object rename = content(game.mainScreen.getdialogDatTen());
		String[] names = {"Short12", "ABCDEFGHIJ0123456789X", "Tên mới12", "aaaaaaaa", "12345678", "23456789", "Player2024"};
		int[] results = {-3, -3, -1, -4, -4, 1, 1};
		for (int i = 0; i < names.length; i++) assertEquals(names[i], results[i], check.invoke(rename, names[i]));
		// register: user name of at least 6, the two passwords alike
		LoginMenuScreen.GroupDangKy reg = login().groupDangKy;
		String[][] regs = {{"abc", "secret1", "secret1", "lớn hơn 5 ký tự"}, {"player9", "secret1", "secret2", "không trùng khớp"}};
		for (String[] r : regs) {
			onRender(() -> {
				reg.txtUsernameReg.setText(r[0]);
				reg.txtPasswordReg.setText(r[1]);
				reg.txtPassword2Reg.setText(r[2]);
				// The captcha is filled in so that only the user name or the passwords can be at
				// fault.
				reg.txtCaptcha.setText("12345");
			});
			press(reg, "btnDangKy");
			refused(r[3]);
		}
		// phone: 10 digits to verify, 10 or 11 to change
		Object phone = field(content(game.mainScreen.getDialogXacThucSDT()), "groupNhapSDTXacThuc");
		type(phone, "txtNhapSDT", "091234567");
		press(phone, "btnTiepTuc");
		refused("Số điện thoại không đúng");
		Object change = content(game.mainScreen.getdialogDoiSDT());
		type(change, "txtSDTmoi", "091234567890");
		press(change, "btnOK");
		refused("SĐT không hợp lệ");
		// None of these forms sent a frame; each command (13, -77, 90, 76) gets a 200 ms wait.
		assertNull(server.await((byte) 13, 200));
		assertNull(server.await((byte) -77, 200));
		assertNull(server.await((byte) 90, 200));
		assertNull(server.await((byte) 76, 200));
	}

	@Test
	public void z_exitClosesTheApp() throws Exception {
		// Exit from the login stage; after OK the whole app thread must end within 20 s.
		press(login(), "exit");
		showing(game.mainScreen.getdialogConfirm(), "thoát game");
		press(content(game.mainScreen.getdialogConfirm()), "btnOK");
		app.join(20000);
		assertFalse(app.isAlive());
	}
}
