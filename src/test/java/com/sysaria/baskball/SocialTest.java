/*
 * Runs a newly registered account through mail, notices, events, ranking, invitations, chip
 * conversion and the lobby tiles, each test starting from the state the previous one left. a_
 * wraps the launcher interface Giongagndu in a dynamic proxy that records Messenger and SMS calls
 * in the shared platform list instead of performing them; b_ and f_ later check that list. The
 * peer connection made in d_ is reused in e_ to receive and send invitations. Every tap runs on
 * the render thread through onRender, and each request is confirmed by awaiting its frame at the
 * server.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import casino.TableScreen;
import onjo.Giongagndu;
import onjo.LobbyStage;
import onjo.RoomSelectStage;
import onjo.GameManager;
import onjo.RequestSender;
import xoso.xosothuong.LoginMenuScreen;
import xoso.xosothuong.GameButton;

/**
 * Mail, notices, events, ranking, invitations, the free-money box, server prompts and the lobby tiles through the
 * program against the stand-in (Social.java). The program plays a newly registered account; a second connection
 * (Other) logged in as tester1 is the other player of the invitations.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialTest extends GameTest {
	static {
		// a_ expects this version string in the update offer shown after login.
		System.setProperty("stub.version", "9.9");
	}

	/**
	 * Synchronized because the proxy adds from whichever thread calls the launcher while the test
	 * thread reads.
	 */
	static final List<String> platform = Collections.synchronizedList(new ArrayList<>());
	static Other peer;

	static Object mail() {
		return fieldOf(game.mainScreen.getdialogHomThu(), "groupDialog");
	}

	static List<Actor> rows() {
		List<Actor> out = new ArrayList<>();
		// Empty cells give null actors and are skipped, so the size equals the number of mails
		// shown.
		for (Object a : cells((Table) fieldOf(fieldOf(mail(), "groupTinHeThong"), "table"))) if (a != null) out.add((Actor) a);
		return out;
	}

	static void press(Object owner, String button) throws Exception {
		onRender(() -> ((GameButton) fieldOf(owner, button)).precessClicked());
	}

	static void confirmOK(String text) throws Exception {
		// Requires both that the confirm is showing and that it carries the given text before OK
		// is pressed inside its groupDialog.
		waitFor("the confirm", () -> game.mainScreen.getdialogConfirm().isShowing && shows(game.mainScreen.getdialogConfirm(), text));
		press(field(game.mainScreen.getdialogConfirm(), "groupDialog"), "btnOK");
	}

	@Test
	public void a_newAccountGetsTheUpdateOfferNoticesAlertAndFreeMoneyBox() throws Exception {
		Giongagndu launcher = game.ui;
		// Only openMessengerFB and onSendSMS are intercepted; every other launcher call is
		// forwarded to the original object through m.invoke.
		game.ui = (Giongagndu) Proxy.newProxyInstance(Giongagndu.class.getClassLoader(), new Class<?>[] {Giongagndu.class},
				(p, m, args) -> {
					if (m.getName().equals("openMessengerFB") || m.getName().equals("onSendSMS")) {
						// args[1 % args.length] is the second argument, or the first again for a
						// one-argument call (1 % 1 = 0), which is why b_ expects "casino.support
						// casino.support".
						platform.add(m.getName() + " " + args[0] + " " + args[1 % args.length]);
						return null;
					}
					return m.invoke(launcher, args);
				});
		waitFor("the login stage", () -> game.mainScreen != null && game.mainScreen.curentStage instanceof LoginMenuScreen);
		LoginMenuScreen.GroupDangKy form = login().groupDangKy;
		press(login(), "btnDangky");
		// Opening the registration form must send -83 before the captcha is shown.
		assertNotNull(server.await((byte) -83, 10000));
		waitFor("the captcha image", () -> form.imgCaptcha.isVisible());
		onRender(() -> {
			form.txtUsernameReg.setText("friendly");
			form.txtPasswordReg.setText("123456");
			form.txtPassword2Reg.setText("123456");
			// The server's last captcha is typed so the registration is accepted.
			form.txtCaptcha.setText(server.lastCaptcha);
			((GameButton) fieldOf(form, "btnDangKy")).precessClicked();
		});
		waitFor("the new account", () -> server.money("friendly") > 0);
		waitFor("the login form again", () -> !form.isVisible());
		loginAs("friendly", "123456");
		waitFor("the lobby", () -> game.mainScreen.curentStage instanceof LobbyStage);
		waitFor("the update offer", () -> game.mainScreen.getdialogConfirm().isShowing
				&& shows(game.mainScreen.getdialogConfirm(), "9.9"));
		// The update offer is dismissed first; the notices dialog is checked after it.
		onRender(() -> game.mainScreen.getdialogConfirm().onHide());
		waitFor("the notices", () -> game.mainScreen.getdialogThongBaoADM().isShowing
				&& shows(game.mainScreen.getdialogThongBaoADM(), "Bảo trì"));
		waitFor("the ticker", () -> shows(game.mainScreen.textNoti, "Nạp thẻ hôm nay được tặng thêm 10%"));
		waitFor("the welcome toast", () -> shows(game.mainScreen.gettoast(), "Chào mừng friendly"));
		waitFor("the free-money box", () -> game.mainScreen.getdialogGiftMoney().isShowing
				&& shows(game.mainScreen.getdialogGiftMoney(), "5,000"));
		press(field(game.mainScreen.getdialogGiftMoney(), "groupDialog"), "nhanthuong");
		// 1,000,000 starting money plus the 5,000 gift gives 1,005,000, checked on the client and
		// on the server.
		assertEquals(1_005_000, GameManager.gI().mainInfo.money);
		assertEquals(1_005_000, server.money("friendly"));
		onRender(() -> game.mainScreen.getdialogThongBaoADM().onHide());
		// Calls the ticker's first listener directly as a ClickListener, the way a tap would reach
		// it.
		onRender(() -> ((com.badlogic.gdx.scenes.scene2d.utils.ClickListener) game.mainScreen.textNoti.getListeners().get(0))
				.clicked(new com.badlogic.gdx.scenes.scene2d.InputEvent(), 0, 0));
		assertTrue("a tap on the ticker opens the notices", game.mainScreen.getdialogThongBaoADM().isShowing);
		onRender(() -> game.mainScreen.disableAllDialog());
	}

	@Test
	public void b_mailReadRedeemDeleteAndMessenger() throws Exception {
		// The new account has three unread mails when this test starts.
		assertEquals(3, GameManager.gI().soTinNhan);
		press(game.mainScreen.groupMenuBottom, "btnHomThu");
		assertNotNull(server.await((byte) 51, 5000));
		waitFor("the three mails", () -> rows().size() == 3 && game.mainScreen.getdialogHomThu().isShowing);
		// Picks the mail whose row mentions "thẻ cào", wherever it sits in the list.
		Actor cardGift = rows().stream().filter(r -> shows(r, "thẻ cào")).findFirst().get();
		press(cardGift, "btn");
		DataInputStream read = server.await((byte) 54, 5000).reader();
		// Reading the mail must send its id, a positive int.
		assertTrue(read.readInt() > 0);
		// Reading one mail drops the unread count from 3 to 2.
		waitFor("one unread less", () -> GameManager.gI().soTinNhan == 2);
		Object content = fieldOf(fieldOf(mail(), "groupTinHeThong"), "groupNoiDungTN");
		assertTrue(((Actor) fieldOf(content, "btnNapvaogame")).isVisible());
		press(content, "btnNapvaogame");
		DataInputStream card = server.await((byte) 108, 5000).reader();
		// The short is skipped; the UTF that follows must be 13 characters long.
		card.readShort();
		assertEquals(13, card.readUTF().length());
		press(content, "btnback");
		com.badlogic.gdx.scenes.scene2d.Group row = (com.badlogic.gdx.scenes.scene2d.Group) rows().get(0);
		// The delete button is the row's last child and must differ from the row's own "btn".
		Actor delete = row.getChildren().peek();
		assertTrue(delete instanceof GameButton && delete != fieldOf(row, "btn"));
		onRender(((GameButton) delete)::precessClicked);
		confirmOK("xóa tin nhắn");
		assertNotNull(server.await((byte) 53, 5000));
		waitFor("two rows", () -> rows().size() == 2);
		// Reopening the mailbox refreshes the list before the Messenger button is checked.
		press(game.mainScreen.groupMenuBottom, "btnHomThu");
		assertNotNull(server.await((byte) 51, 5000));
		assertTrue(((Actor) fieldOf(mail(), "btnChat")).isVisible());
		press(mail(), "btnChat");
		assertTrue(platform.toString(), platform.contains("openMessengerFB casino.support casino.support"));
		// An empty list must make the mail group show its no-mail text.
		onRender(() -> ((onjo.MailDialog) mail()).initTinHeThong(new ArrayList<>()));
		assertTrue(shows((Actor) mail(), "Bạn không có thư nào!"));
		onRender(() -> game.mainScreen.disableAllDialog());
	}

	@Test
	public void c_eventsAndRanking() throws Exception {
		press(game.mainScreen.groupMenuBottom, "btnSuKien");
		// The events are already held locally: no server frame is awaited before the dialog shows.
		assertEquals(2, GameManager.gI().allEvent.size());
		assertTrue(game.mainScreen.getdialogSukien().isShowing);
		press(game.mainScreen.groupMenuBottom, "btnBangXH");
		// The ranking request must carry the byte 1.
		assertEquals(1, server.await((byte) -71, 5000).reader().readByte());
		waitFor("the ranking", () -> game.topGames.size() >= 5);
		assertEquals("Tester One", game.topGames.get(0).displayname);
		// Neighbouring entries must be in non-increasing order of money.
		for (int i = 1; i < game.topGames.size(); i++) assertTrue(game.topGames.get(i - 1).money >= game.topGames.get(i).money);
		onRender(() -> game.mainScreen.disableAllDialog());
	}

	@Test
	public void d_inviteAPlayerFromATable() throws Exception {
		// The peer logs in as tester1 on its own connection; expect(0) blocks until that frame
		// arrives, before the program picks a game.
		peer = new Other("tester1");
		peer.expect(0);
		pickGame(0, 1);
		clickBet(1);
		waitFor("the table", () -> game.mainScreen.curentStage instanceof TableScreen);
		// Seat 3's invite button opens the invite list.
		GameButton invite = game.mainScreen.curentCasino.players[3].btn_Invite;
		onRender(invite::precessClicked);
		assertNotNull(server.await((byte) 114, 5000));
		waitFor("the invite list", () -> game.mainScreen.getdialogMoiBan().isShowing
				&& shows(game.mainScreen.getdialogMoiBan(), "Tester One"));
		Object list = fieldOf(game.mainScreen.getdialogMoiBan(), "groupDialog");
		onRender(() -> ((GameButton) fieldOf(list, "moitatca")).precessClicked());
		// "moitatca" invites everyone listed; tester1 is the name the server must receive.
		assertEquals("tester1", server.await((byte) 34, 5000).reader().readUTF());
		DataInputStream in = peer.expect(34);
		assertEquals(1, in.readByte());
		assertEquals("friendly", in.readUTF());
		// The peer receives the byte 1, the inviter's account name and the game name.
		assertEquals("Tiến lên", in.readUTF());
	}

	@Test
	public void e_acceptAnInvitationThenDeclineAll() throws Exception {
		onRender(() -> game.mainScreen.curentCasino.btnExit.precessClicked());
		waitFor("the room list", () -> game.mainScreen.curentStage instanceof RoomSelectStage);
		// The peer picks game 1 and bets 1,000, and must be answered with the byte 1 before it
		// invites.
		peer.send(8, 1);
		peer.send(-65, (short) 1000);
		assertEquals(1, peer.expect(-65).readByte());
		peer.send(34, "friendly");
		waitFor("the invitation", () -> game.mainScreen.getdialogMoiChoi().isShowing
				&& shows(game.mainScreen.getdialogMoiChoi(), "Tester One"));
		press(fieldOf(game.mainScreen.getdialogMoiChoi(), "groupDialog"), "btnOK");
		DataInputStream accept = server.await((byte) 35, 5000).reader();
		// Accepting sends the byte 1, then the short 1.
		assertEquals(1, accept.readByte());
		assertEquals(1, accept.readShort());
		waitFor("the inviter's table", () -> game.mainScreen.curentStage instanceof TableScreen
				&& shows(game.mainScreen.curentCasino.getRoot(), "Tester One"));
		peer.send(34, "friendly");
		waitFor("the second invitation", () -> game.mainScreen.getdialogMoiChoi().isShowing);
		press(fieldOf(game.mainScreen.getdialogMoiChoi(), "groupDialog"), "btnCancelAll");
		// Declining all turns off isNhanLoiMoiChoi.
		assertFalse(GameManager.gI().isNhanLoiMoiChoi);
		peer.send(34, "friendly");
		// A fixed pause, since a dialog that never shows cannot be waited for.
		Thread.sleep(500);
		assertFalse("declined all: no more invitations", game.mainScreen.getdialogMoiChoi().isShowing);
	}

	@Test
	public void f_chipToCoinIntroduceAFriendAndTheNewVersion() throws Exception {
		long money = GameManager.gI().mainInfo.money;
		RequestSender.onChipToXu(300);
		// 300 chips must raise the money by exactly 300; the 5,000 request must bring up the
		// refusal instead.
		waitFor("the conversion", () -> GameManager.gI().mainInfo.money == money + 300);
		RequestSender.onChipToXu(5000);
		waitFor("the refusal", () -> game.mainScreen.getdialogThongBao().isShowing
				&& shows(game.mainScreen.getdialogThongBao(), "không đủ chip"));
		RequestSender.onIntroduceFriend((byte) 1);
		confirmOK("Nhập số điện thoại");
		// The SMS reaches the platform list through the proxy, its first argument starting with
		// the account name.
		waitFor("the SMS", () -> platform.stream().anyMatch(s -> s.startsWith("onSendSMS friendly")));
		RequestSender.onUpdateVersionNew((byte) 1);
		waitFor("the new version offer", () -> game.mainScreen.getdialogConfirm().isShowing
				&& shows(game.mainScreen.getdialogConfirm(), "Cập nhập phiên bản"));
	}

	@Test
	public void g_lobbyTabsShowTheirTilesAndEachTileOpensItsGame() throws Exception {
		// Dialogs are closed first so the lobby buttons are reached directly.
		onRender(() -> game.mainScreen.disableAllDialog());
		Object lobby = game.mainScreen.menu;
		Table tiles = (Table) fieldOf(lobby, "table");
		press(lobby, "btn_menu_slot");
		assertEquals(List.of(fieldOf(lobby, "btnSlot"), fieldOf(lobby, "btnSlot2")), cells(tiles));
		press(lobby, "btn_menu_all");
		// The all tab must hold eight cells.
		assertEquals(8, tiles.getCells().size);
		press(lobby, "btn_menu_table");
		assertEquals(List.of(fieldOf(lobby, "table2"), fieldOf(lobby, "table3")), cells(tiles));
		// Game ids expected from the tiles in order: the cells of table2, then those of table3.
		int[] ids = {1, 11, 6, 0, 8, 3, 5, 2, 4, 10};
		while (server.await((byte) 8, 100) != null) ; // the earlier picks
		List<Object> games = cells((Table) fieldOf(lobby, "table2"));
		games.addAll(cells((Table) fieldOf(lobby, "table3")));
		for (int i = 0; i < ids.length; i++) {
			GameButton tile = (GameButton) games.get(i);
			int id = ids[i];
			onRender(tile::precessClicked);
			assertEquals(id, server.await((byte) 8, 5000).reader().readByte());
			// Each tile must send its id, set game.gameID and open the room list.
			waitFor("the room list of game " + id, () -> game.gameID == id && game.mainScreen.curentStage instanceof RoomSelectStage);
		}
		onRender(() -> game.mainScreen.setStage(onjo.CasinoScreen.StateGame.MENU));
		// Returning to the menu must not show the notices a second time.
		assertFalse("the notices show once", game.mainScreen.getdialogThongBaoADM().isShowing);
		press(lobby, "btnSlot");
		assertTrue(game.mainScreen.getSlotGame().isVisible());
		press(lobby, "btnSlot2");
		assertTrue(game.mainScreen.getSlotGameThanTai().isVisible());
		press(lobby, "btnSysario");
		assertNotNull(server.await((byte) -45, 5000));
		assertTrue(game.mainScreen.getGroupSysaRio().isVisible());
		press(lobby, "btnXoso");
		// The lottery tile must send 118 with first byte 20.
		assertEquals(20, server.await((byte) 118, 5000).reader().readByte());
		assertTrue(game.mainScreen.getDialogGameXoSo().isShowing);
		press(lobby, "btnXoso_sieutoc");
		// Searches every frame received so far for 118 with a zero first payload byte, rather than
		// awaiting the next one.
		waitFor("the fast lottery's join", () -> server.received().stream().anyMatch(f -> f.command() == 118 && f.payload()[0] == 0));
		assertTrue(game.mainScreen.getXoSoSieuToc().isVisible());
		press(lobby, "btnXocdia");
		// The Xóc đĩa tile must send 116 with first byte 8 and switch to a DiceTable stage.
		assertEquals(8, server.await((byte) 116, 5000).reader().readByte());
		assertTrue(game.mainScreen.curentStage instanceof onjo.DiceTable);
	}

	static List<Object> cells(Table t) {
		List<Object> out = new ArrayList<>();
		// Actors are returned in cell order, including null for empty cells.
		for (com.badlogic.gdx.scenes.scene2d.ui.Cell<?> c : t.getCells()) out.add(c.getActor());
		return out;
	}
}
