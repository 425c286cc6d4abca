/*
 * Drives the lottery dialogs end to end on the render thread and checks each action two ways:
 * against the frames the test server receives, and against the state the client keeps. Tests run
 * in name order and share everything the previous one left behind: the login, the open dialogs,
 * and the static LotteryState and LotteryResultPanel data. Helpers read private fields by
 * reflection through fieldOf and press buttons with precessClicked inside onRender. Outgoing
 * frames of type 118 are read with request, which drops frames until the wanted action byte. The
 * static block shortens rounds and days so draws and settlements finish within the waits.
 */
package com.sysaria.baskball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import onjo.GameManager;
import xoso.BetConfirmGroup;
import xoso.BetRecordItem;
import xoso.LotteryState;
import xoso.NumberButton;
import xoso.NumberCell;
import xoso.XoSoGroup;
import xoso.xosothuong.LotteryResultPanel;
import xoso.xosothuong.ProvinceSelector;
import xoso.xosothuong.BetRecordRow;
import xoso.xosothuong.Suadochoi;
import xoso.xosothuong.GameButton;

/**
 * The lottery from the lobby, against the stand-in (short rounds): fast lottery (join, the buy panels' checks,
 * the stake check, bets on two types drawn and settled, statistics, results, history, guide, leave), then the
 * regular lottery (join, results by region, date and province, a bet with its stake edited and settled, rules,
 * exit).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LotteryTest extends GameTest {
	static {
		// Set when the class is initialised, before any test runs: a fast round of 6000 ms and a
		// regular day of 20000 ms let tests d and i see a draw and its settlement inside waitFor.
		System.setProperty("stub.lotteryMillis", "6000");
		System.setProperty("stub.lotteryDayMillis", "20000");
	}

	/**
	 * The cast is unchecked, so the target type comes from the assignment at the call site, and a
	 * field of another type fails there with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	static <T> T f(Object o, String name) {
		return (T) fieldOf(o, name);
	}

	/** The buttons directly under a group, in the order they were added. */
	static List<GameButton> buttons(Object group) {
		List<GameButton> out = new ArrayList<>();
		// Only direct children are scanned, in child order, which buy and the guide and exit
		// clicks rely on; buttons nested in sub-groups are not returned.
		for (Actor a : ((Group) group).getChildren()) if (a instanceof GameButton) out.add((GameButton) a);
		return out;
	}

	/** The group's buy button: the last button added to it. */
	static void buy(Object group) {
		List<GameButton> b = buttons(group);
		// The buy button is taken to be the last one added; a group with no GameButton makes
		// get(-1) throw IndexOutOfBoundsException.
		b.get(b.size() - 1).precessClicked();
	}

	static String toast() {
		// Reads the toast label as it is right now, so assertions after an onRender click rely on
		// the click setting the text during that render call.
		return ((Label) fieldOf(game.mainScreen.gettoast(), "lb_thongbao")).getText().toString();
	}

	static LotteryState fast() {
		return game.mainScreen.getXoSoSieuToc();
	}

	static Object fastBuy() {
		return fieldOf(game.mainScreen.getDialogMuaXSSieuToc(), "groupDialog");
	}

	static BetConfirmGroup stake() {
		return f(game.mainScreen.getDialogTienCuoc(), "groupDialog");
	}

	/**
	 * Each pass waits up to 10 s for the next 118 frame and discards it unless its first byte
	 * matches. Callers must therefore ask for frames in the order the client sends them. The
	 * stream comes back positioned after the action byte, so the caller reads the remaining fields
	 * in frame order.
	 */
	static DataInputStream request(int action) throws Exception {
		while (true) {
			DataInputStream in = server.await((byte) 118, 10000).reader();
			if (in.readByte() == action) return in;
		}
	}

	/** Waits for a fresh betting window, so that a bet is placed well before it closes. */
	static void newRound() throws Exception {
		// Remembers the current round id, then polls until cur_phien changes, so a bet starts at
		// the opening of a window rather than just before it closes.
		String now = LotteryState.cur_phien;
		waitFor("the next round", () -> !LotteryState.cur_phien.equals(now));
	}

	@Test
	public void a_fastLotteryJoinsTheRound() throws Exception {
		toLobby("tester1");
		onRender(() -> ((GameButton) fieldOf(game.mainScreen.curentStage, "btnXoso_sieutoc")).precessClicked());
		// Action 0 is the join frame; odds and the round id arrive afterwards and are awaited
		// separately.
		request(0);
		// Waits until entry 7 is set, so the odds array is filled at least as far as entries 0 and
		// 6, which the stake totals below use.
		waitFor("the odds", () -> LotteryState.heso != null && LotteryState.heso[7] != null);
		waitFor("the round", () -> LotteryState.cur_phien.startsWith("#"));
		assertTrue(fast().isShow);
		waitFor("the round on the board", () -> shows(fast(), LotteryState.cur_phien));
	}

	@Test
	public void b_fastBuyPanelsCheckTheNumbersOfEachType() throws Exception {
		onRender(() -> fast().btnMua.precessClicked());
		Object lo = fieldOf(fastBuy(), "groupMuaLo");
		Object xien2 = fieldOf(lo, "groupXien2"), lo3 = fieldOf(lo, "groupLo3So"), lo2 = fieldOf(lo, "groupLo2So");
		NumberCell[] x = f(xien2, "numberLotos");
		onRender(() -> {
			((GameButton) fieldOf(lo, "btnXien2")).precessClicked();
			// The third pick on xiên 2 is refused: the toast appears and cell 56 keeps state 0.
			for (int n : new int[] {12, 34, 56}) x[n].selectNumber();
		});
		assertEquals("Bạn chỉ được chọn 2 số!", toast());
		assertEquals(0, x[56].trangthai);
		onRender(() -> buy(xien2));
		// The two accepted numbers reach the stake dialog joined by "-" in selection order.
		assertEquals("12-34", stake().numberCuoc);

		NumberButton[] third = f(lo3, "numberSO3"), second = f(lo3, "numberSO2"), first = f(lo3, "numberSO1");
		onRender(() -> {
			// The stake dialog is hidden first, so the isShowing checks below reflect only the
			// next buy.
			game.mainScreen.getDialogTienCuoc().onHide();
			((GameButton) fieldOf(lo, "btnLo3so")).precessClicked();
			third[1].selectNumber();
			second[2].selectNumber();
			buy(lo3);
		});
		// With two of the three digits chosen, buy refuses and the stake dialog stays hidden.
		assertEquals("Bạn phải chọn đủ 3 chữ số", toast());
		assertFalse(game.mainScreen.getDialogTienCuoc().isShowing);
		onRender(() -> {
			first[3].selectNumber();
			buy(lo3);
		});
		// The digits are read first, second, third, from cells 3, 2 and 1, giving "123".
		assertEquals("123", stake().numberCuoc);

		Object deDau = fieldOf(fieldOf(fastBuy(), "groupMuaDe"), "groupDeDau");
		onRender(() -> {
			game.mainScreen.getDialogTienCuoc().onHide();
			((GameButton) fieldOf(fastBuy(), "btnDe")).precessClicked();
			((GameButton) fieldOf(fieldOf(fastBuy(), "groupMuaDe"), "btnDeDau")).precessClicked();
			buy(deDau);
		});
		assertEquals("Chưa chọn số", toast());
		assertFalse(game.mainScreen.getDialogTienCuoc().isShowing);

		NumberCell[] cells = f(lo2, "numberLotos");
		onRender(() -> {
			((GameButton) fieldOf(fastBuy(), "btnLoto")).precessClicked();
			((GameButton) fieldOf(lo, "btnLo2so")).precessClicked();
			cells[42].selectNumber();
			cells[7].selectNumber();
			buy(lo2);
		});
		// The cells were picked 42 then 7, yet the text is "07,42": fast lô numbers are sorted and
		// zero-padded to two digits.
		assertEquals("07,42", stake().numberCuoc);
		// The shown total is count × 1000 × heso[0].hsCuoc; with hsCuoc 20 that is 2 × 1000 × 20 =
		// 40000, formatted and followed by " Xu".
		assertTrue(shows(stake(), GameManager.formatMoney(2 * 1000L * LotteryState.heso[0].hsCuoc) + " Xu"));
	}

	@Test
	public void c_fastStakeIsCheckedBeforeAndByTheStandIn() throws Exception {
		// A fresh round leaves time for the over-budget bet to be sent and refused before betting
		// closes.
		newRound();
		// btnHuy clears the chosen amount, so the following Mua has no stake; it toasts and leaves
		// the dialog open.
		onRender(() -> ((GameButton) fieldOf(stake(), "btnHuy")).precessClicked());
		onRender(() -> ((GameButton) fieldOf(stake(), "btnMua")).precessClicked());
		assertEquals("Bạn chưa chọn tiền cược", toast());
		assertTrue(game.mainScreen.getDialogTienCuoc().isShowing);
		onRender(() -> {
			// txtTien counts thousands: 99999 goes out as 99999000 in the frame.
			stake().txtTien.setText("99999");
			((GameButton) fieldOf(stake(), "btnMua")).precessClicked();
		});
		// Action 5 carries a type byte (0 here, matching heso[0]), the numbers text and the stake
		// as a long.
		DataInputStream in = request(5);
		assertEquals(0, in.readByte());
		assertEquals("07,42", in.readUTF());
		assertEquals(99999000L, in.readLong());
		waitFor("the refusal", () -> game.mainScreen.getdialogThongBao().isShowing
				&& shows(game.mainScreen.getdialogThongBao(), "không đủ tiền"));
		// The server balance is still 5,000,000, so the refused bet debited nothing.
		assertEquals(5_000_000L, server.money("tester1"));
		onRender(() -> game.mainScreen.getdialogThongBao().onHide());
	}

	@Test
	public void d_fastBetsOnTwoTypesAreDrawnAndSettled() throws Exception {
		newRound();
		long before = GameManager.gI().mainInfo.money;
		NumberCell[] cells = f(fieldOf(fieldOf(fastBuy(), "groupMuaLo"), "groupLo2So"), "numberLotos");
		Object db = fieldOf(fieldOf(fastBuy(), "groupMuaDe"), "groupDeDacBiet");
		NumberCell[] special = f(db, "numberLotos");
		onRender(() -> {
			fast().btnMua.precessClicked();
			cells[7].selectNumber();
			cells[42].selectNumber();
			// The stake field is not set, so the default amount goes out as 1000.
			buy(fieldOf(fieldOf(fastBuy(), "groupMuaLo"), "groupLo2So"));
			((GameButton) fieldOf(stake(), "btnMua")).precessClicked();
		});
		DataInputStream in = request(5);
		assertEquals(0, in.readByte());
		assertEquals("07,42", in.readUTF());
		assertEquals(1000L, in.readLong());
		onRender(() -> {
			fast().btnMua.precessClicked();
			((GameButton) fieldOf(fastBuy(), "btnDe")).precessClicked();
			((GameButton) fieldOf(fieldOf(fastBuy(), "groupMuaDe"), "btnDeDacbiet")).precessClicked();
			special[79].selectNumber();
			buy(db);
			// "2" in thousands gives the 2000 read below; the type byte 6 matches heso[6] in the
			// total.
			stake().txtTien.setText("2");
			((GameButton) fieldOf(stake(), "btnMua")).precessClicked();
		});
		in = request(5);
		assertEquals(6, in.readByte());
		assertEquals("79", in.readUTF());
		assertEquals(2000L, in.readLong());
		waitFor("both bets", () -> LotteryState.listLSHienTai.size() == 2);
		// A copy of the two records: settlement is later read from these same objects even if
		// listLSHienTai is cleared.
		List<BetRecordItem> rows = new ArrayList<>(LotteryState.listLSHienTai);
		// Two lô numbers at 1000 each plus one đề number at 2000, each weighted by its type's
		// hsCuoc.
		long paid = 2 * 1000L * LotteryState.heso[0].hsCuoc + 2000L * LotteryState.heso[6].hsCuoc;
		waitFor("the money paid", () -> GameManager.gI().mainInfo.money == before - paid);

		// Polls until no record's ketqua is still "0".
		waitFor("the settlement", () -> rows.stream().noneMatch(r -> r.infoLS.ketqua.equals("0")));
		// The round's results are on the board once the special prize label holds a run of five
		// digits.
		waitFor("the special prize", () -> fast().bangKQ.giaiXosos[0].number.getText().toString().matches(".*\\d{5}.*"));
		long won = 0;
		// Only wins are added back: a negative moneyThang counts as 0. For example, paid 50000
		// with one win of 70000 gives before + 20000.
		for (BetRecordItem row : rows) won += Math.max(0, row.infoLS.moneyThang);
		long expected = before - paid + won;
		waitFor("the new money", () -> GameManager.gI().mainInfo.money == expected);
		assertEquals(expected, server.money("tester1"));
	}

	@Test
	public void e_fastStatisticsResultsHistoryGuideAndLeave() throws Exception {
		onRender(() -> fast().btnThongke.precessClicked());
		request(11);
		waitFor("the statistics", () -> game.mainScreen.getDialogThongKeXSSieuToc().isShowing);
		onRender(() -> fast().btnLSKQ.precessClicked());
		request(12);
		waitFor("a past draw", () -> fast().bangLSKQ.isVisible());
		// The label shows the round of the history entry at indexLS.
		assertEquals(LotteryState.lichSuKQSieuTocs.get(LotteryState.indexLS).phien, fast().lblPhienLSKQ.getText().toString());
		onRender(() -> fast().btnLichSu.precessClicked());
		waitFor("the bet history", () -> shows(game.mainScreen.getDialogLSXSSieuToc(), "Đề đặc biệt"));
		// The first button of the đề đặc biệt group opens the guide dialog checked below.
		onRender(() -> buttons(fieldOf(fieldOf(fastBuy(), "groupMuaDe"), "groupDeDacBiet")).get(0).precessClicked());
		assertTrue(game.mainScreen.getDialogHDXoSo().isShowing);
		assertTrue(shows(game.mainScreen.getDialogHDXoSo(), "GIẢI ĐB"));
		onRender(() -> {
			// Other dialogs are closed before the fast panel hides; hiding it sends action 6.
			game.mainScreen.disableAllDialog();
			fast().onHide();
		});
		request(6);
		assertFalse(fast().isShow);
	}

	static LotteryResultPanel regular() {
		// The regular lottery panel sits inside the XoSoGroup of the game dialog.
		return ((XoSoGroup) fieldOf(game.mainScreen.getDialogGameXoSo(), "groupDialog")).xoSoThuong;
	}

	@Test
	public void f_regularLotteryShowsProvincesTheTargetDayAndYesterdaysResults() throws Exception {
		// Dates are taken in the Asia/Ho_Chi_Minh zone, the zone the expected dates in these
		// frames are compared in.
		LocalDate today = LocalDate.now(ZoneId.of("Asia/Ho_Chi_Minh"));
		onRender(() -> ((GameButton) fieldOf(game.mainScreen.curentStage, "btnXoso")).precessClicked());
		// Opening the dialog sends, in this order: 20, then 30 with "MB", 29 with today, 27 twice
		// with yesterday, and 30 with "MB" again. request drops anything in between.
		request(20);
		assertEquals("MB", request(30).readUTF());
		assertEquals(today.toString(), request(29).readUTF());
		assertEquals(today.minusDays(1).toString(), request(27).readUTF());
		assertEquals(today.minusDays(1).toString(), request(27).readUTF());
		assertEquals("MB", request(30).readUTF());
		// Yesterday's results list six provinces.
		waitFor("the results", () -> regular().bangKQ.selectTinh.listTinh.size() == 6);
		waitFor("the countdown", () -> regular().timeXSThuong.m > 0 || regular().timeXSThuong.s > 0);
		assertEquals("MB", LotteryResultPanel.heSoXSThuong.maTinh);
		assertEquals(today.toString(), regular().getDateSelect());
		ProvinceSelector.RowTinh north = regular().bangKQ.selectTinh.listTinh.get(0);
		// kq holds ";"-separated "label:value" entries; the value of the first entry must appear
		// on the board.
		waitFor("the north's special prize", () -> shows(regular().bangKQ, north.lskqxsThuong.kq.split(";")[0].split(":")[1]));
	}

	@Test
	public void g_regularResultsByRegionDateAndProvince() throws Exception {
		// by region: the board's province list, the south's first province
		ProvinceSelector board = regular().bangKQ.selectTinh;
		// Index 0 is the north; index 3 is the first province whose record has typeTinh 2.
		ProvinceSelector.RowTinh north = board.listTinh.get(0), south = board.listTinh.get(3);
		onRender(() -> board.selectTinhKQ(south));
		assertEquals(2, south.lskqxsThuong.typeTinh);
		// The south's board shows the value of its ninth entry.
		assertTrue(shows(regular().bangKQ, south.lskqxsThuong.kq.split(";")[8].split(":")[1]));
		// by date: the board's calendar, two days back
		LocalDate day = LocalDate.now(ZoneId.of("Asia/Ho_Chi_Minh")).minusDays(2);
		Object picker = fieldOf(regular().bangKQ.selectNgayThang, "datePicker");
		Object[] days = f(picker, "cellNgays");
		onRender(() -> {
			// setTargetDay moves the calendar to the day; then the cell at day-of-month − 1 is
			// selected, which sends frame 27 for that date.
			regular().bangKQ.selectNgayThang.setTargetDay(day.toString(), false);
			((xoso.xosothuong.mycalendar.DatePicker.CellNgay) days[day.getDayOfMonth() - 1]).selectNgay(day.getDayOfMonth(), true);
		});
		assertEquals(day.toString(), request(27).readUTF());
		// The list has been replaced when its first row is a new object.
		waitFor("that day's results", () -> board.listTinh.size() == 6 && board.listTinh.get(0) != north);
		// The fourth "-"-separated number of entry 7.
		String seventh = board.listTinh.get(0).lskqxsThuong.kq.split(";")[7].split(":")[1].split("-")[3];
		waitFor("that day's seventh prize", () -> shows(regular().bangKQ, seventh));
		// by date: the bet panel's calendar picks the day to bet on (the stand-in answers its provinces)
		String target = regular().getDateSelect();
		// Moves to the day after the target, then back, so the panel ends on its original target
		// for the bet in test i.
		for (LocalDate d : new LocalDate[] {LocalDate.parse(target).plusDays(1), LocalDate.parse(target)}) {
			Object[] cells = f(fieldOf(regular().selectNgayThang, "datePicker"), "cellNgays");
			onRender(() -> {
				regular().selectNgayThang.setTargetDay(d.toString(), false);
				((xoso.xosothuong.mycalendar.DatePicker.CellNgay) cells[d.getDayOfMonth() - 1]).selectNgay(d.getDayOfMonth(), true);
			});
			// Each pick of a bet day sends 29 with the date, followed by 30 with the selected
			// province.
			assertEquals(d.toString(), request(29).readUTF());
			assertEquals("MB", request(30).readUTF());
			assertEquals(d.toString(), regular().getDateSelect());
		}
		// by province: the bet panel's province picks the province to bet on and its countdown
		ProvinceSelector bet = regular().selectTinh;
		// Index 4 of the bet panel's list sends "DT" and loads that province's 11 odds; choosing
		// index 0 restores "MB" for the bet.
		onRender(() -> bet.selectTinh(bet.listTinh.get(4)));
		assertEquals("DT", request(30).readUTF());
		assertEquals("DT", LotteryResultPanel.heSoXSThuong.maTinh);
		assertEquals(11, LotteryResultPanel.heSoXSThuong.heSo.length);
		onRender(() -> bet.selectTinh(bet.listTinh.get(0)));
		assertEquals("MB", request(30).readUTF());
	}

	static Object regularBuy() {
		return fieldOf(game.mainScreen.getDialogMuaXSThuong(), "groupDialog");
	}

	static Suadochoi regularStake() {
		return f(game.mainScreen.getDialogTienCuocXSThuong(), "groupDialog");
	}

	@Test
	public void h_regularBuyPanelsCheckCountAndStake() throws Exception {
		onRender(() -> regular().btnMua.precessClicked());
		Object lo = fieldOf(regularBuy(), "groupMuaLo");
		Object xien2 = fieldOf(lo, "groupXien2");
		NumberCell[] x = f(xien2, "numberLotos");
		onRender(() -> {
			((GameButton) fieldOf(lo, "btnXien2")).precessClicked();
			buy(xien2);
		});
		// Buying with no number, then with one number, is refused with two different toasts.
		assertEquals("Chưa chọn số", toast());
		onRender(() -> {
			x[5].selectNumber();
			buy(xien2);
		});
		assertEquals("Bạn phải chọn đủ 2 số", toast());
		assertFalse(game.mainScreen.getDialogTienCuocXSThuong().isShowing);
		onRender(() -> {
			x[17].selectNumber();
			buy(xien2);
		});
		// Regular numbers are joined by "," without padding ("5,17"), unlike the fast lottery's
		// "07,42".
		assertEquals("5,17", regularStake().numberCuoc);
		onRender(() -> {
			((GameButton) fieldOf(regularStake(), "btnHuy")).precessClicked();
			((GameButton) fieldOf(regularStake(), "btnMua")).precessClicked();
		});
		assertEquals("Bạn chưa chọn tiền cược", toast());
		onRender(() -> game.mainScreen.getDialogTienCuocXSThuong().onHide());
	}

	@Test
	public void i_regularBetWithItsStakeEditedIsSettledAtTheDraw() throws Exception {
		String target = regular().getDateSelect();
		long before = GameManager.gI().mainInfo.money;
		Object lo2 = fieldOf(fieldOf(regularBuy(), "groupMuaLo"), "groupLo2So");
		NumberCell[] cells = f(lo2, "numberLotos");
		onRender(() -> {
			((GameButton) fieldOf(fieldOf(regularBuy(), "groupMuaLo"), "btnLo2so")).precessClicked();
			cells[3].selectNumber();
			cells[17].selectNumber();
			buy(lo2);
			// "5" in thousands gives 5000 in the frame.
			regularStake().txtTien.setText("5");
			((GameButton) fieldOf(regularStake(), "btnMua")).precessClicked();
		});
		// Action 21 carries the type byte, the numbers, the stake, the province code and the
		// target date.
		DataInputStream in = request(21);
		assertEquals(0, in.readByte());
		assertEquals("3,17", in.readUTF());
		assertEquals(5000L, in.readLong());
		assertEquals("MB", in.readUTF());
		assertEquals(target, in.readUTF());
		waitFor("the bet in the list", () -> LotteryResultPanel.listLSXSThuong.size() == 1);
		BetRecordRow row = LotteryResultPanel.listLSXSThuong.get(0);
		// For example, two numbers × 5000 × an hsCuoc of 20 = 200000, charged at once.
		long paid = 2 * 5000L * LotteryResultPanel.heSoXSThuong.heSo[0].hsCuoc;
		assertEquals(paid, row.infoLS.moneyMua);
		// The record stays "Đang chờ" until the draw.
		assertEquals("Đang chờ", row.infoLS.trangthai);
		waitFor("the money paid", () -> GameManager.gI().mainInfo.money == before - paid);

		// A nonzero moneyThang marks the draw; its sign decides the "Thắng" or "Thua" status
		// checked next.
		waitFor("the draw", () -> row.infoLS.moneyThang != 0);
		assertEquals(row.infoLS.moneyThang > 0 ? "Thắng" : "Thua", row.infoLS.trangthai);
		long expected = before - paid + Math.max(0, row.infoLS.moneyThang);
		waitFor("the new money", () -> GameManager.gI().mainInfo.money == expected);
		assertEquals(expected, server.money("tester1"));
		// the next day opens for bets and the board shows the day just drawn
		assertEquals(target, request(27).readUTF());
		assertNotEquals(target, regular().getDateSelect());
	}

	@Test
	public void j_regularRulesAndExit() throws Exception {
		// The first button of the lô 2 số group opens the rules dialog.
		onRender(() -> buttons(fieldOf(fieldOf(regularBuy(), "groupMuaLo"), "groupLo2So")).get(0).precessClicked());
		assertTrue(game.mainScreen.getDialogHDXSThuong().isShowing);
		assertTrue(shows(game.mainScreen.getDialogHDXSThuong(), "LÔ 27 GIẢI"));
		onRender(() -> {
			game.mainScreen.getDialogHDXSThuong().onHide();
			game.mainScreen.getDialogMuaXSThuong().onHide();
			// The first button of the XoSoGroup leaves the lottery and sends action 19.
			buttons(fieldOf(game.mainScreen.getDialogGameXoSo(), "groupDialog")).get(0).precessClicked();
		});
		request(19);
		assertFalse(game.mainScreen.getDialogGameXoSo().isShowing);
	}
}
