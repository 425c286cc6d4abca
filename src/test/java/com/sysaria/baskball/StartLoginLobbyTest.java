/*
 * Takes the program from its start to the Tiến lên room list as one new user would: registration
 * through the captcha, a failed login, the forgot-password form, a real login, the bottom bar and
 * the first game tile. The methods run in name order and share one program state, so ca_ relies on
 * the error confirm that c_ leaves open. Every tap runs on the render thread through onRender, and
 * the frames the client sends are awaited at the test server and read field by field.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import gameserver.GameServerStub;
import onjo.LobbyStage;
import onjo.RoomSelectStage;
import onjo.GameManager;
import xoso.xosothuong.LoginMenuScreen;
import xoso.xosothuong.GameButton;

/**
 * The program as it joins itself, under a real window (Xvfb), against the stand-in game server:
 * start → register → wrong password → forgot password → login → lobby and its bottom bar → Tiến lên room list.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartLoginLobbyTest extends GameTest {

	@Test
	public void a_startReachesTheLoginStage() throws Exception {
		waitFor("the login stage", () -> game.mainScreen != null && game.mainScreen.curentStage instanceof LoginMenuScreen);
		// The first frame must reach the server within one second of the login stage showing.
		assertNotNull(server.await((byte) -104, 1000));
	}

	@Test
	public void b_registerThroughTheCaptchaForm() throws Exception {
		LoginMenuScreen.GroupDangKy form = login().groupDangKy;
		// The register button here is reached through the login stage's groupDangNhap field.
		onRender(() -> ((GameButton) fieldOf(fieldOf(login(), "groupDangNhap"), "btnDangKy")).precessClicked());
		assertNotNull(server.await((byte) -83, 10000));
		waitFor("the captcha image", () -> form.imgCaptcha.isVisible());
		onRender(() -> {
			form.txtUsernameReg.setText("newplayer");
			form.txtPasswordReg.setText("secret1");
			form.txtPassword2Reg.setText("secret1");
			form.txtCaptcha.setText(server.lastCaptcha);
			((GameButton) fieldOf(form, "btnDangKy")).precessClicked();
		});
		GameServerStub.Frame reg = server.await((byte) -77, 10000);
		DataInputStream in = reg.reader();
		// The leading int is skipped; the registered name follows as UTF.
		in.readInt();
		assertEquals("newplayer", in.readUTF());
		waitFor("the new account", () -> server.money("newplayer") > 0);
		// The registration form hides once the server has created the account.
		waitFor("the login form again", () -> !form.isVisible());
	}

	@Test
	public void c_wrongPasswordGetsTheProgramsError() throws Exception {
		loginAs("tester1", "wrong1");
		waitFor("the error", () -> game.mainScreen.getdialogConfirm().isShowing
				&& shows(game.mainScreen.getdialogConfirm(), "mật khẩu không đúng"));
		// A wrong password must leave the program on the login stage.
		assertTrue(game.mainScreen.curentStage instanceof LoginMenuScreen);
	}

	@Test
	public void ca_forgotPasswordOffersTheResetSms() throws Exception {
		Object confirm = field(game.mainScreen.getdialogConfirm(), "groupDialog");
		// OK on the error confirm left open by c_ opens the forgot-password form.
		onRender(() -> ((GameButton) fieldOf(confirm, "btnOK")).precessClicked());
		waitFor("the forgot-password form", () -> game.mainScreen.getdialogForgetPass().isShowing);
		Object form = field(game.mainScreen.getdialogForgetPass(), "groupDialog");
		onRender(() -> {
			((onjo.CustomTextField) fieldOf(form, "txtUsername")).setText("tester1");
			((GameButton) fieldOf(form, "btnOK")).precessClicked();
		});
		DataInputStream in = server.await((byte) 111, 10000).reader();
		// The leading byte is skipped; the account name follows as UTF.
		in.readByte();
		assertEquals("tester1", in.readUTF());
		waitFor("the offer to send the SMS", () -> game.mainScreen.getdialogConfirm().isShowing
				&& shows(game.mainScreen.getdialogConfirm(), "gửi tin nhắn"));
		onRender(() -> game.mainScreen.getdialogConfirm().onHide());
	}

	@Test
	public void d_loginShowsTheLobbyWithNameAndMoney() throws Exception {
		loginAs("tester1", "123456");
		waitFor("the lobby", () -> game.mainScreen.curentStage instanceof LobbyStage);
		waitFor("the profile", () -> shows(game.mainScreen.groupMenuTop, "Tester One"));
		// 5,000,000 is tester1's starting money as the top bar formats it.
		waitFor("the money", () -> shows(game.mainScreen.groupMenuTop, GameManager.formatmoneyNoChar(5000000L)));
		// Login must also trigger frames 107 and -71.
		assertNotNull(server.await((byte) 107, 5000));
		assertNotNull(server.await((byte) -71, 5000));
	}

	@Test
	public void da_bottomBarOpensMailRankingEventsAndCashOut() throws Exception {
		// The bar's buttons are pressed in turn; mail, ranking and cash-out are each confirmed by
		// a server frame, events by its dialog alone.
		Object bar = game.mainScreen.groupMenuBottom;
		assertTrue(game.mainScreen.groupMenuBottom.isVisible());
		onRender(() -> ((GameButton) fieldOf(bar, "btnHomThu")).precessClicked());
		assertNotNull(server.await((byte) 51, 5000));
		assertTrue(game.mainScreen.getdialogHomThu().isShowing);
		onRender(() -> ((GameButton) fieldOf(bar, "btnBangXH")).precessClicked());
		assertEquals(1, server.await((byte) -71, 5000).reader().readByte());
		assertTrue(game.mainScreen.getDialogBangXH().isShowing);
		onRender(() -> ((GameButton) fieldOf(bar, "btnSuKien")).precessClicked());
		assertTrue(game.mainScreen.getdialogSukien().isShowing);
		onRender(() -> ((GameButton) fieldOf(bar, "btnDoiThuong")).precessClicked());
		assertNotNull(server.await((byte) -58, 5000));
		// All dialogs are closed so e_ can tap the lobby tiles.
		onRender(() -> game.mainScreen.disableAllDialog());
	}

	@Test
	public void e_pickingTienLenShowsItsRoomList() throws Exception {
		onRender(() -> {
			// The first cell of table2 is the Tiến lên tile.
			Table tiles = (Table) fieldOf(game.mainScreen.curentStage, "table2");
			((GameButton) tiles.getCells().first().getActor()).precessClicked();
		});
		// The pick must send game id 1, followed by frame 2.
		assertEquals(1, server.await((byte) 8, 10000).reader().readByte());
		assertNotNull(server.await((byte) 2, 10000));
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
		// The room list stage may show before its tables arrive, so both are waited for.
		waitFor("the tables", () -> game.listTable.size() > 0);
	}
}
