/*
 * Drives the money screens against the test server: deposit tabs, gift codes, in-app purchase,
 * transfer with its history, cash-out through four channels, the transaction history and
 * cancelling a request. Helpers reach private fields by reflection and act on the render thread.
 * Every step awaits the packet the client sent, then checks the balance on both sides. Tests run
 * in name order and carry a running balance from test to test: 5,000,000 at start, 5,100,000 after
 * the gift code, 4,998,000 after the transfer and 4,578,000 after the cash-outs. The cancel refund
 * then brings it to 4,778,000.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import onjo.CustomTextField;
import onjo.GameManager;
import onjo.RequestSender;
import onjo.TopUpDialog2;
import onjo.TransactionRecord;
import xoso.xosothuong.GameButton;

/**
 * The money jobs through the program against the stand-in (stubs/gameserver/Money.java): deposit and its tabs, gift
 * code, in-app purchase (unpaid), transfer, the transfer and transaction histories, cash-out and its cancel; and the
 * checks these forms run before they send.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MoneyTest extends GameTest {

	static TopUpDialog2 deposit() {
		// The deposit dialog keeps its tabbed content in groupDialog; every deposit test reaches
		// the tabs through it.
		return (TopUpDialog2) fieldOf(game.mainScreen.getdialogNapTien(), "groupDialog");
	}

	static Object redeem() {
		return fieldOf(game.mainScreen.getdialogDoiThuong(), "groupDialog");
	}

	static void click(Object owner, String button) throws InterruptedException {
		onRender(() -> ((GameButton) fieldOf(owner, button)).precessClicked());
	}

	static void type(Object owner, String field, String text) throws InterruptedException {
		onRender(() -> ((CustomTextField) fieldOf(owner, field)).setText(text));
	}

	/** The last button among a group's children (the forms keep some of theirs in locals). */
	static void clickLastButton(Group g) throws InterruptedException {
		onRender(() -> {
			GameButton last = null;
			// The submit button is taken as the last GameButton among the children, since some
			// forms hold their buttons only in local variables.
			for (Actor a : g.getChildren()) if (a instanceof GameButton) last = (GameButton) a;
			last.precessClicked();
		});
	}

	static String clipboard() throws InterruptedException {
		String[] text = new String[1];
		// The clipboard is read on the render thread, and the one-element array carries the result
		// out of the lambda.
		onRender(() -> text[0] = Gdx.app.getClipboard().getContents());
		return text[0];
	}

	/** The message the program shows in its notice dialog, then closes it. */
	static void noticeShows(String text) throws Exception {
		// Waits until the notice both shows and contains the text, then closes it, so a later
		// notice check cannot match a stale dialog.
		waitFor("the notice " + text, () -> game.mainScreen.getdialogThongBao().isShowing && shows(game.mainScreen.getdialogThongBao(), text));
		onRender(() -> game.mainScreen.getdialogThongBao().onHide());
	}

	static void confirmOk() throws Exception {
		waitFor("the confirm", () -> game.mainScreen.getdialogConfirm().isShowing);
		click(fieldOf(game.mainScreen.getdialogConfirm(), "groupDialog"), "btnOK");
	}

	static long id(String user) {
		// Reads the account id from the server's private accounts map, so the test needs no
		// knowledge of how ids are assigned.
		return (Long) fieldOf(((Map<?, ?>) fieldOf(server, "accounts")).get(user), "id");
	}

	static void moneyIs(long money) throws Exception {
		// Both the server ledger and the client's balance must reach the value. One side alone
		// could lag or differ.
		waitFor("the balance " + money, () -> server.money("tester1") == money && GameManager.gI().mainInfo.money == money);
	}

	@Test
	public void a_depositShowsBankAndMomoDetailsToCopy() throws Exception {
		toLobby("tester1");
		click(game.mainScreen.menu, "btnNap");
		// Opening deposit sends packet 50 with "bank", then 89 with the bank code. The account
		// number and the "NAP <id>" transfer note then appear.
		assertEquals("bank", server.await((byte) 50, 5000).reader().readUTF());
		assertEquals("VCB", server.await((byte) 89, 5000).reader().readUTF());
		waitFor("the bank account", () -> shows(deposit().groupBank, "0071000123456"));
		assertTrue(shows(deposit().groupBank, "NAP " + id("tester1")));
		assertTrue(shows((Actor) fieldOf(deposit(), "groupPromo1"), "10%"));
		click(deposit().groupBank, "btnCopyTK");
		assertEquals("0071000123456", clipboard());
		click(deposit(), "momo");
		// Switching to the second tab sends 50 again with "momo"; its copy button copies the same
		// "NAP <id>" note.
		assertEquals("momo", server.await((byte) 50, 5000).reader().readUTF());
		waitFor("the MoMo account", () -> shows(deposit().groupMomo, "0901234567"));
		click(deposit().groupMomo, "btnCopyNoiDung");
		assertEquals("NAP " + id("tester1"), clipboard());
	}

	@Test
	public void b_cardTopUpIsSentAndRecordedPending() throws Exception {
		click(deposit(), "thecao");
		Group card = deposit().groupTheCao;
		assertTrue(shows(card, "Số Xu"));
		assertTrue(shows(card, GameManager.formatmoneyNoChar(55000) + " Xu"));
		onRender(() -> {
			((CustomTextField) fieldOf(card, "txtMaThe")).setText("112233445566");
			((CustomTextField) fieldOf(card, "txtSeri")).setText("99887766554");
			((SelectBox<?>) fieldOf(card, "boxMenhGia")).setSelectedIndex(3);
		});
		clickLastButton(card);
		// Packet 108 holds a short 2, the card code, the serial and the amount as an int.
		// Denomination index 3 sends 50000.
		DataInputStream in = server.await((byte) 108, 5000).reader();
		assertEquals(2, in.readShort());
		assertEquals("112233445566", in.readUTF());
		assertEquals("99887766554", in.readUTF());
		assertEquals(50000, in.readInt());
		noticeShows("Hệ thống đang xử lý!");
		// The card is only pending, so the server balance stays at 5,000,000.
		assertEquals(5_000_000, server.money("tester1"));
	}

	@Test
	public void ba_depositFormChecks() throws Exception {
		Group card = deposit().groupTheCao;
		// Each row holds card code, serial, denomination index and expected notice: an empty or
		// 16-digit code, a blank serial, and index 0 (nothing chosen).
		String[][] cases = {{"", "123", "3", "Mã số thẻ không hợp lệ!"}, {"1234567890123456", "123", "3", "Mã số thẻ không hợp lệ!"},
				{"12345", " ", "3", "Bạn hãy nhập vào số Serial"}, {"12345", "123", "0", "Bạn chưa chọn mệnh giá!"}};
		for (String[] c : cases) {
			onRender(() -> {
				((CustomTextField) fieldOf(card, "txtMaThe")).setText(c[0]);
				((CustomTextField) fieldOf(card, "txtSeri")).setText(c[1]);
				((SelectBox<?>) fieldOf(card, "boxMenhGia")).setSelectedIndex(Integer.parseInt(c[2]));
			});
			clickLastButton(card);
			noticeShows(c[3]);
		}
		click(deposit(), "giftcode");
		click(deposit().groupGiftcode, "btnXacnhan");
		assertTrue(shows(deposit().groupGiftcode, "Bạn chưa nhập giftcode!"));
		// None of the rejected forms, nor the empty gift code, may have sent packet 108 or 36.
		assertNull(server.await((byte) 108, 300));
		assertNull(server.await((byte) 36, 300));
	}

	@Test
	public void c_giftCodeIsCreditedOnceAndAnUnknownOneRefused() throws Exception {
		// Run in order: an unknown code is refused, "tanthu" is credited, and "TANTHU" is then
		// reported as used. So the server matches codes without regard to case. Only one credit of
		// 100,000 lands, giving 5,100,000.
		String[] codes = {"NOPE", "tanthu", "TANTHU"};
		String[] replies = {"không tồn tại", "thành công", "đã sử dụng"};
		for (int i = 0; i < codes.length; i++) {
			type(deposit().groupGiftcode, "txtGiftcode", codes[i]);
			click(deposit().groupGiftcode, "btnXacnhan");
			assertEquals(codes[i], server.await((byte) 36, 5000).reader().readUTF());
			String reply = replies[i];
			waitFor("the answer " + reply, () -> shows(deposit().groupGiftcode, reply));
		}
		moneyIs(5_100_000);
		waitFor("the header", () -> shows(game.mainScreen.groupMenuTop, GameManager.formatmoneyNoChar(5_100_000L)));
	}

	@Test
	public void d_inAppPurchaseAnswersUnpaid() throws Exception {
		click(deposit(), "iap");
		Table products = (Table) fieldOf(deposit().groupInapp, "table");
		assertEquals(3, products.getCells().size);
		Group first = (Group) products.getCells().first().getActor();
		assertTrue(shows(first, GameManager.formatmoneyNoChar(100000) + " Xu"));
		clickLastButton(first);
		waitFor("the unpaid answer", () -> shows(game.mainScreen.gettoast(), "chưa được thanh toán"));
		// The unpaid purchase sends no packet -64 and leaves the balance at 5,100,000.
		assertNull(server.await((byte) -64, 1000));
		assertEquals(5_100_000, server.money("tester1"));
	}

	@Test
	public void e_transferChangesBothBalances() throws Exception {
		click(deposit(), "chuyentien");
		Object form = fieldOf(deposit(), "groupChuyenTien");
		type(form, "txtID", "999999");
		type(form, "txtTien", "100000");
		click(form, "btnChuyentien");
		// An unknown id 999999 is looked up first with -72 and answered with a not-found notice.
		// Nothing is moved.
		assertEquals(999999, server.await((byte) -72, 5000).reader().readLong());
		noticeShows("Không tìm thấy tài khoản");
		long binh = id("binh_an");
		type(form, "txtID", "" + binh);
		click(form, "btnChuyentien");
		DataInputStream in = server.await((byte) -72, 5000).reader();
		assertEquals(binh, in.readLong());
		assertEquals(100000, in.readLong());
		waitFor("the confirm", () -> game.mainScreen.getdialogTranfer().isShowing);
		Object confirm = fieldOf(game.mainScreen.getdialogTranfer(), "groupDialog");
		assertTrue(shows((Actor) confirm, "Bình An"));
		assertTrue(shows((Actor) confirm, GameManager.formatmoneyNoChar(100000)));
		// The confirm shows the amount and a 2000 fee. Sending -76 debits 100,000 + 2,000 =
		// 102,000, so 5,100,000 becomes 4,998,000, while the recipient ends at 3,300,000.
		assertTrue(shows((Actor) confirm, GameManager.formatmoneyNoChar(2000)));
		click(confirm, "btnOK");
		in = server.await((byte) -76, 5000).reader();
		assertEquals(binh, in.readLong());
		assertEquals(100000, in.readLong());
		moneyIs(5_100_000 - 102_000);
		assertEquals(3_300_000, server.money("binh_an"));
		noticeShows("Chuyển thành công");
	}

	@Test
	public void ea_transferFormChecks() throws Exception {
		Object form = fieldOf(deposit(), "groupChuyenTien");
		// both fields are numeric-only: the letters are not taken
		String[][] cases = {{"1001", "", "Vui lòng nhập đầy đủ thông tin!"}, {"1001", "0", "Vui lòng nhập đầy đủ thông tin!"},
				{"1001", "9999a9999", "Bạn không đủ Xu để chuyển"}, {"abc", "1000", "Vui lòng nhập đầy đủ thông tin!"},
				{"1001", "12345678901234567890", "Nhập sai!"}};
		// Each case types an id and amount and expects a notice. "9999a9999" keeps only its
		// digits, 99,999,999, which is above the balance. "abc" leaves the id empty. Twenty digits
		// are more than a long holds.
		for (String[] c : cases) {
			type(form, "txtID", c[0]);
			type(form, "txtTien", c[1]);
			click(form, "btnChuyentien");
			noticeShows(c[2]);
		}
		// No lookup packet -72 may have been sent by any rejected case.
		assertNull(server.await((byte) -72, 300));
	}

	@Test
	public void f_transferHistoryListsTheTransfer() throws Exception {
		click(fieldOf(deposit(), "groupChuyenTien"), "btnLichsu");
		assertNotNull(server.await((byte) -73, 5000));
		waitFor("the transfer history", () -> game.mainScreen.getdialogLSChuyenTien().isShowing);
		Actor list = (Actor) fieldOf(game.mainScreen.getdialogLSChuyenTien(), "groupDialog");
		assertTrue(shows(list, "" + id("binh_an")));
		assertTrue(shows(list, "-" + GameManager.formatmoneyNoChar(100000)));
		// The row's date uses dd-MM-yyyy and must be today's, as the transfer was made in this
		// run.
		assertTrue(shows(list, new SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date())));
		onRender(() -> game.mainScreen.disableAllDialog());
	}

	@Test
	public void g_cashOutRequestsLowerTheBalance() throws Exception {
		// Running balance: 4,998,000 minus 200,000 (bank), 100,000 (second channel), 60,000 (card)
		// and 60,000 (phone) leaves 4,578,000.
		long money = 4_998_000;
		click(game.mainScreen.groupMenuBottom, "btnDoiThuong");
		assertNotNull(server.await((byte) -58, 5000));
		waitFor("the redeem dialog", () -> game.mainScreen.getdialogDoiThuong().isShowing);
		Object bank = fieldOf(redeem(), "groupChuyenKhoan");
		assertTrue(((Group) bank).isVisible());
		onRender(() -> Gdx.app.getClipboard().setContents("NGUYEN VAN A"));
		click(bank, "btnPasteChuTK");
		type(bank, "txtSoTK", "0123456789");
		type(bank, "txtSoTienRut", "200000");
		click(bank, "btnXacNhan");
		// Packet 91 holds the channel name, the amount as a long, the account number, the holder
		// pasted from the clipboard and the bank code.
		DataInputStream in = server.await((byte) 91, 5000).reader();
		assertEquals("bank", in.readUTF());
		assertEquals(200000, in.readLong());
		assertEquals("0123456789", in.readUTF());
		assertEquals("NGUYEN VAN A", in.readUTF());
		assertEquals("VCB", in.readUTF());
		moneyIs(money -= 200_000);
		noticeShows("đang chờ duyệt");

		click(redeem(), "btnMomo");
		Object momo = fieldOf(redeem(), "groupMomo");
		onRender(() -> Gdx.app.getClipboard().setContents("0901112223"));
		click(momo, "btnPasteSTK");
		type(momo, "txtChuTk", "NGUYEN VAN A");
		type(momo, "txtSoTienRut", "100000");
		CustomTextField amount = (CustomTextField) fieldOf(momo, "txtSoTienRut");
		onRender(() -> {
			// a letter typed into the numeric-only amount is not taken
			amount.getStage().setKeyboardFocus(amount);
			// Cursor 6 sits after "100000"; 'k' goes through the stage to the focused field, whose
			// filter drops it.
			amount.setCursorPosition(6);
			amount.getStage().keyTyped('k');
		});
		assertEquals("100000", amount.getText());
		click(momo, "btnXacNhan");
		in = server.await((byte) 91, 5000).reader();
		assertEquals("momo", in.readUTF());
		assertEquals(100000, in.readLong());
		assertEquals("0901112223", in.readUTF());
		moneyIs(money -= 100_000);
		noticeShows("đang chờ duyệt");

		click(redeem(), "btn_the_cao");
		Object card = fieldOf(redeem(), "groupTheCao");
		assertEquals("Viettel 50K", ((SelectBox<?>) fieldOf(card, "boxMenhGia")).getSelected());
		click(card, "btnDoithuong");
		confirmOk();
		in = server.await((byte) -57, 5000).reader();
		// The leading int is skipped unchecked; only the 60,000 debit for the default denomination
		// is checked.
		in.readInt();
		assertEquals(60000, in.readLong());
		moneyIs(money -= 60_000);
		noticeShows("đang chờ duyệt");

		click(redeem(), "btn_nap_dt");
		Object phone = fieldOf(redeem(), "groupNapDienThoai");
		type(phone, "txtSoDienThoai", "0981234567");
		click(phone, "btnNapDT");
		confirmOk();
		in = server.await((byte) 75, 5000).reader();
		in.readInt();
		assertEquals("0981234567", in.readUTF());
		moneyIs(money -= 60_000);
		noticeShows("đang chờ duyệt");
	}

	@Test
	public void ga_cashOutFormChecks() throws Exception {
		Object bank = fieldOf(redeem(), "groupChuyenKhoan");
		click(redeem(), "btnChuyenKhoan");
		type(bank, "txtChuTk", "NGUYEN VAN A");
		type(bank, "txtSoTK", "0123456789");
		// An empty, zero or twenty-digit amount all give the same toast; it is hidden each time so
		// the next wait cannot match the old one.
		for (String amount : new String[] {"", "0", "12345678901234567890"}) {
			type(bank, "txtSoTienRut", amount);
			click(bank, "btnXacNhan");
			waitFor("the toast", () -> shows(game.mainScreen.gettoast(), "Vui lòng số tiền cần rút."));
			onRender(() -> game.mainScreen.gettoast().hide());
		}
		click(redeem(), "btn_the_cao");
		long money = GameManager.gI().mainInfo.money;
		// The balance is lowered to 70,000 only around the click so that the card cash-out trips
		// the minimum-balance check, then restored.
		GameManager.gI().mainInfo.money = 70_000;
		click(fieldOf(redeem(), "groupTheCao"), "btnDoithuong");
		GameManager.gI().mainInfo.money = money;
		noticeShows("Xu duy trì tài khoản");
		click(redeem(), "btn_nap_dt");
		Object phone = fieldOf(redeem(), "groupNapDienThoai");
		// A 6-digit number, a number on a refused network and an unsupported 011 prefix each give
		// their own notice.
		String[][] cases = {{"098123", "Bạn chưa nhập đúng số điện thoại"}, {"0901234567", "của mạng Mobifone"},
				{"0111234567", "chỉ hỗ trợ 3 nhà mạng"}};
		for (String[] c : cases) {
			type(phone, "txtSoDienThoai", c[0]);
			click(phone, "btnNapDT");
			noticeShows(c[1]);
		}
		// None of the rejected forms may have sent 91, -57 or 75.
		assertNull(server.await((byte) 91, 300));
		assertNull(server.await((byte) -57, 300));
		assertNull(server.await((byte) 75, 300));
	}

	@SuppressWarnings("unchecked")
	static List<TransactionRecord> history() {
		return (List<TransactionRecord>) fieldOf(fieldOf(game.mainScreen.getDialogLichSuGiaoDich(), "groupDialog"), "listLSGD");
	}

	@Test
	public void h_transactionHistoryShowsTopUpsAndWithdrawals() throws Exception {
		click(redeem(), "btnLichSuGiaoDich");
		assertNotNull(server.await((byte) 92, 5000));
		waitFor("the history", () -> game.mainScreen.getDialogLichSuGiaoDich().isShowing);
		Object dialog = fieldOf(game.mainScreen.getDialogLichSuGiaoDich(), "groupDialog");
		Table rows = (Table) fieldOf(dialog, "table");
		// Six records in total; btnCheckNap leaves 4 rows with no gift code row, adding
		// btnCheckRut leaves none, and toggling Nap off with the time sort leaves 2.
		assertEquals(6, history().size());
		assertEquals(6, rows.getChildren().size);
		assertTrue(shows(rows, "Đang chờ"));
		assertTrue(shows(rows, "Thành công"));
		assertTrue(shows(rows, "Nạp thẻ Viettel"));
		assertTrue(shows(rows, "Rút Vietcombank"));
		click(dialog, "btnCheckNap");
		assertEquals(4, rows.getChildren().size);
		assertTrue(!shows(rows, "Giftcode"));
		click(dialog, "btnCheckRut");
		assertEquals(0, rows.getChildren().size);
		click(dialog, "btnCheckNap");
		click(dialog, "thoigian");
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<TransactionRecord> list = history();
		// After sorting by thoigian the first record is no later than the last, so the order runs
		// oldest first.
		assertTrue(format.parse(list.get(0).thoigian).compareTo(format.parse(list.get(list.size() - 1).thoigian)) <= 0);
		assertEquals(2, rows.getChildren().size);
	}

	@Test
	public void i_cancellingAPendingRequestRefundsIt() throws Exception {
		String pending = null;
		// The last record of type 1 with 200,000 is the bank cash-out made in g_; its magiaodich
		// is what gets cancelled.
		for (TransactionRecord r : history()) if (r.type == 1 && r.sotien == 200_000) pending = r.magiaodich;
		String id = pending;
		onRender(() -> RequestSender.onHuyDoiThuong(id));
		assertEquals(id, server.await((byte) 39, 5000).reader().readUTF());
		noticeShows("Bạn được hoàn lại " + GameManager.formatMoney(200_000L));
		assertNotNull(server.await((byte) -75, 5000));
		// The refund of 200,000 lifts 4,578,000 to 4,778,000; the second cancel of the same id is
		// refused.
		moneyIs(4_778_000);
		onRender(() -> RequestSender.onHuyDoiThuong(id));
		noticeShows("không thể hủy");
	}
}
