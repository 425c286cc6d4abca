/*
 * Builds a transaction history popup once in initGroup, then redraws its rows from listLSGD
 * whenever the data or a toggle changes. createLSGD swaps in a new list and resets the filters and
 * sort order. initScroll then sorts the list by parsed time, skips top-ups or withdrawals whose
 * box is unticked, and adds one fixed-height row per remaining record to a table inside a vertical
 * scroll pane. Row cells take their widths from the header labels, so changing a header's size
 * moves its whole column. The Nạp and Rút buttons and the time header each flip one flag and call
 * initScroll.
 */
package onjo;

import brasazo.DialogGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import onjo.vutbay.BaseDialog;

import xoso.xosothuong.GameButton;

/**
 * Transaction history popup. It has a header row of six columns over a vertically scrolling table,
 * top-up and withdrawal filter toggles, and a time column that sorts when clicked.
 */
public class HistoryGroup extends DialogGroup {

	/**
	 * The header strip. initScroll reads its width for every row.
	 */
	private Image bar;
	private Table table;

	/**
	 * True means newest first. Both initGroup and createLSGD reset it to true.
	 */
	private boolean isTimeNewOld = true;
	/**
	 * It starts empty in initGroup and is replaced by reference in createLSGD, so after that it is
	 * the caller's list.
	 */
	private ArrayList<TransactionRecord> listLSGD;

	public HistoryGroup(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	GameButton thoigian;
	Label magiaodich, phuongthuc, sotien, trangthai, noidung;

	private Image tickNap, tickRut;
	/**
	 * True shows that kind of record. Both start true in initGroup, and createLSGD forces them
	 * back to true.
	 */
	private boolean isNap, isRut;
	private GameButton btnCheckNap, btnCheckRut;

	@Override
	public void initGroup() {
		listLSGD = new ArrayList<TransactionRecord>();
		isTimeNewOld = true;
		Image n9Bg = new Image(Assets.shared().ninepath_Popup);
		// The popup is 1680×889 and the group takes that size, so every later position is measured
		// in this frame.
		n9Bg.setSize(1680, 889);
		this.setSize(n9Bg.getWidth(), n9Bg.getHeight());
		this.setOrigin(getWidth() / 2f, getHeight() / 2f);

		Image popupbg = new Image(Assets.shared().ninepath_Popup_bg);
		popupbg.setSize(1635, 761);
		// The inner panel is centred horizontally, 25 px from the bottom. 1680 minus 1635 leaves
		// 22.5 px on each side.
		popupbg.setPosition(getWidth() / 2 - popupbg.getWidth() / 2f, 25);

		Image topBg = new Image(Assets.shared().atlasMain.findRegion("popup_bg_title"));
		topBg.setPosition(getWidth() / 2 - topBg.getWidth() / 2f, getHeight() - topBg.getHeight() + 40f);

		AtlasRegion caption_name = Assets.shared().atlasMain.findRegion("txt_lichsugiaodich");
		Image imgCaption = new Image(caption_name);

		// A click hides the owning dialog, just as the close button in DefaultDialogGroup does.
		GameButton btnClose = new GameButton("ic_x") {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};

		imgCaption.setTouchable(Touchable.disabled);
		imgCaption.setPosition(topBg.getX(Align.center), topBg.getY(Align.center) + 20f, Align.center);

		btnClose.setPosition(n9Bg.getX(Align.topRight) - btnClose.getWidth() / 2 - 0,
				n9Bg.getY(Align.top) - btnClose.getHeight() / 2 - 10);

		addActor(n9Bg);
		addActor(popupbg);
		addActor(topBg);
		addActor(imgCaption);
		addActor(btnClose);

		AtlasRegion lucky = Assets.shared().atlasMain.findRegion("popup_lucky", 2);

		// The header strip. Its width and position are the reference for every column and for the
		// scroll pane.
		bar = new Image(lucky);
		bar.setSize(1600, lucky.getRegionHeight());
		// The bar's top sits 140 px below the popup's top edge, and the bar is centred, so it
		// spans x 40 to 1640.
		bar.setPosition(getWidth() / 2f - bar.getWidth() / 2f, this.getHeight() - bar.getHeight() - 140f);
		addActor(bar);

		float h = this.bar.getHeight();

		// Clicking the time header toggles the sort order
		this.thoigian = new GameButton("Th\u1eddi Gian",
				Assets.shared().atlasMain.findRegion("btn_trongsuot"), Assets.shared().lblStyle36Bold,
				Color.valueOf("ffc600")) {
			@Override
			public void precessClicked() {
				// Nothing is sorted here. initScroll sorts by the new flag value and rebuilds the
				// rows.
				isTimeNewOld = !isTimeNewOld;
				initScroll();
			}
		};
		// Column widths are tenths of the bar width and add up to 10/10. With the bar at 1600 they
		// are 208, 192, 400, 240, 192 and 368, filling 1600 exactly. Each header starts at the
		// right edge of the one before.
		thoigian.setSize(bar.getWidth() * 1.3f / 10, h);
		thoigian.setPosition(bar.getX(), bar.getY());
		addActor(thoigian);

		this.magiaodich = new Label("M\u00e3 GD", Assets.shared().lblStyle36Bold);
		magiaodich.setSize(bar.getWidth() * 1.2f / 10, h);
		magiaodich.setAlignment(Align.center);
		magiaodich.setPosition(thoigian.getX(Align.right), thoigian.getY());
		addActor(magiaodich);

		this.phuongthuc = new Label("Ph\u01b0\u01a1ng Th\u1ee9c", Assets.shared().lblStyle36Bold);
		phuongthuc.setSize(bar.getWidth() * 2.5f / 10, h);
		phuongthuc.setAlignment(Align.center);
		phuongthuc.setPosition(magiaodich.getX(Align.right), thoigian.getY());
		addActor(phuongthuc);

		this.sotien = new Label("S\u1ed1 Ti\u1ec1n", Assets.shared().lblStyle36Bold);
		sotien.setSize(bar.getWidth() * 1.5f / 10, h);
		sotien.setAlignment(Align.center);
		sotien.setPosition(phuongthuc.getX(Align.right), thoigian.getY());
		addActor(sotien);

		this.trangthai = new Label("Tr\u1ea1ng Th\u00e1i", Assets.shared().lblStyle36Bold);
		trangthai.setSize(bar.getWidth() * 1.2f / 10, h);
		trangthai.setAlignment(Align.center);
		trangthai.setPosition(sotien.getX(Align.right), thoigian.getY());
		addActor(trangthai);

		this.noidung = new Label("N\u1ed9i Dung", Assets.shared().lblStyle36Bold);
		noidung.setSize(bar.getWidth() * 2.3f / 10, h);
		noidung.setAlignment(Align.center);
		noidung.setPosition(trangthai.getX(Align.right), thoigian.getY());
		addActor(noidung);

		magiaodich.setColor(Color.valueOf("ffc600"));
		phuongthuc.setColor(Color.valueOf("ffc600"));
		sotien.setColor(Color.valueOf("ffc600"));
		trangthai.setColor(Color.valueOf("ffc600"));
		noidung.setColor(Color.valueOf("ffc600"));

		this.table = new Table();
		table.align(Align.topLeft);

		// scrollPane is a field declared at the end of the class. test() also uses it.
		this.scrollPane = new ScrollPane(table);
		scrollPane.setSize(bar.getWidth(), 610);
		addActor(scrollPane);
		// Only vertical scrolling is on. The pane hangs directly below the header bar with the
		// same width, so row cells line up under the headers.
		scrollPane.setScrollingDisabled(true, false);
		// bar.getX(Align.top) is the bar's horizontal centre, so subtracting half the pane's width
		// gives the bar's left edge: 40 + 800 - 800 = 40.
		scrollPane.setPosition(bar.getX(Align.top) - scrollPane.getWidth() / 2, bar.getY() - scrollPane.getHeight());

		// Both filters start on, so every record shows on the first build.
		this.isNap = true;
		this.btnCheckNap = new GameButton("N\u1ea1p",
				Assets.shared().atlasMain.findRegion("btn_trongsuot"), Assets.shared().lblStyleLoaibai,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				isNap = !isNap;
				tickNap.setVisible(isNap);
				initScroll();
			}
		};
		btnCheckNap.setSize(160, 80);
		btnCheckNap.label.setAlignment(Align.left);
		btnCheckNap.setPosition(popupbg.getX() + 5, topBg.getY(Align.center) - btnCheckNap.getHeight() / 2f);
		addActor(btnCheckNap);

		Image imgUnCheckNap = new Image(Assets.shared().atlasMain.findRegion("lorsavo_xepbai_uncheck"));
		// The box is the button's child, so these are button coordinates: 2 px in from its right
		// edge and centred vertically.
		imgUnCheckNap.setPosition(btnCheckNap.getWidth() - imgUnCheckNap.getWidth() - 2,
				btnCheckNap.getHeight() / 2 - imgUnCheckNap.getHeight() / 2);
		btnCheckNap.addActor(imgUnCheckNap);

		tickNap = new Image(Assets.shared().atlasMain.findRegion("lorsavo_xepbai_check"));
		tickNap.setVisible(isNap);
		// Taps on the tick still reach the button, and its visibility mirrors isNap.
		tickNap.setTouchable(Touchable.disabled);
		btnCheckNap.addActor(tickNap);

		// Centred on the unchecked box so the tick overlays it.
		tickNap.setPosition(imgUnCheckNap.getX(Align.center), imgUnCheckNap.getY(Align.center), Align.center);

		this.isRut = true;
		this.btnCheckRut = new GameButton("R\u00fat",
				Assets.shared().atlasMain.findRegion("btn_trongsuot"), Assets.shared().lblStyleLoaibai,
				Color.WHITE) {
			@Override
			public void precessClicked() {
				// Same pattern as Nạp: flip the flag, mirror it on the tick, then rebuild.
				isRut = !isRut;
				tickRut.setVisible(isRut);
				initScroll();
			}
		};
		btnCheckRut.setSize(160, 80);
		btnCheckRut.label.setAlignment(Align.left);
		btnCheckRut.setPosition(btnCheckNap.getX(Align.right) + 50, btnCheckNap.getY());
		addActor(btnCheckRut);

		Image imgUnCheckRut = new Image(Assets.shared().atlasMain.findRegion("lorsavo_xepbai_uncheck"));
		imgUnCheckRut.setPosition(btnCheckRut.getWidth() - imgUnCheckRut.getWidth() - 2,
				btnCheckRut.getHeight() / 2 - imgUnCheckRut.getHeight() / 2);
		btnCheckRut.addActor(imgUnCheckRut);

		tickRut = new Image(Assets.shared().atlasMain.findRegion("lorsavo_xepbai_check"));
		tickRut.setVisible(isRut);
		tickRut.setTouchable(Touchable.disabled);
		btnCheckRut.addActor(tickRut);

		tickRut.setPosition(imgUnCheckRut.getX(Align.center), imgUnCheckRut.getY(Align.center), Align.center);
	}

	/**
	 * Loads five sample records and turns on debug outlines without rebuilding the table. They
	 * appear only after the next initScroll.
	 */
	public void test() {
		// Every sample has trangthai -100, so all rows show as pending. The second sample is the
		// only top-up.
		TransactionRecord c = new TransactionRecord();

		c.type = 1;
		c.magiaodich = "MGH123";
		c.noidung = "Noi dung noi dung";
		c.phuongthuc = "Rút - Techcombank";
		c.sotien = 123000;
		c.trangthai = -100;
		c.thoigian = "2022-02-14 11:28:28";
		// If createLSGD ran before, this clears the caller's list, since listLSGD refers to it.
		listLSGD.clear();
		listLSGD.add(c);

		c = new TransactionRecord();
		c.type = 0;
		c.magiaodich = "MGH123";
		c.noidung = "Noi dung noi dung";
		c.phuongthuc = "Nạp - Techcombank";
		c.sotien = 123000;
		c.trangthai = -100;
		c.thoigian = "2022-02-13 11:28:28";
		listLSGD.add(c);

		c = new TransactionRecord();
		c.type = 1;
		c.magiaodich = "MGH123";
		c.noidung = "Noi dung noi dung";
		c.phuongthuc = "Rút - Techcombank";
		c.sotien = 123000;
		c.trangthai = -100;
		c.thoigian = "2022-02-13 11:26:28";
		listLSGD.add(c);

		c = new TransactionRecord();
		c.type = 1;
		c.magiaodich = "MGH123";
		c.noidung = "Noi dung noi dung";
		c.phuongthuc = "Rút - Techcombank";
		c.sotien = 123000;
		c.trangthai = -100;
		c.thoigian = "2022-01-13 11:26:28";
		listLSGD.add(c);

		c = new TransactionRecord();
		c.type = 1;
		c.magiaodich = "MGH123";
		c.noidung = "Noi dung noi dung";
		c.phuongthuc = "Rút - Techcombank";
		c.sotien = 123000;
		c.trangthai = -100;
		c.thoigian = "2021-01-13 11:26:28";
		listLSGD.add(c);

		// debugAll turns on outlines for the pane and everything inside it.
		scrollPane.debugAll();
	}

	/**
	 * Needs initGroup to have run, since it uses the ticks and the table. The old list is emptied
	 * before the reference is swapped, so passing the list already held leaves nothing to show.
	 * The new list is kept by reference and sorted in place.
	 */
	public void createLSGD(ArrayList<TransactionRecord> listLSGD2) {
		// The old list is the one passed by the previous call, so that caller's list ends up
		// empty.
		listLSGD.clear();
		listLSGD = listLSGD2;
		// Filters and sort order return to their defaults for every new data set, whatever the
		// user chose before.
		isNap = isRut = true;
		tickNap.setVisible(isNap);
		tickRut.setVisible(isRut);
		isTimeNewOld = true;
		initScroll();
	}

	/**
	 * Rebuilds every row from an empty table on each call, so filter and sort toggles never leave
	 * stale rows. Sorting reorders listLSGD itself.
	 */
	public void initScroll() {
		table.clear();

		// isTimeNewOld false means oldest first.
		if (!isTimeNewOld) {
			// A thoigian that does not parse makes the comparator throw IllegalArgumentException.
			// The rebuild then aborts with the table already cleared.
			Collections.sort(listLSGD, sort_time_tang_dan);
		} else {
			Collections.sort(listLSGD, sort_time_giam_dan);
		}

		// Filtering happens per row here and not in the list itself, so ticking a box back on
		// restores rows without reloading any data.
		for (int i = 0; i < listLSGD.size(); i++) {

			// Records whose type is neither 0 nor 1 pass both filters and are always shown.
			TransactionRecord c = listLSGD.get(i);

			// type 0 = top-up, type 1 = withdrawal; skip the ones filtered out
			if ((!isNap && c.type == 0) || (!isRut && c.type == 1)) {
				continue;
			}

			Group group = new Group();
			{
				AtlasRegion reg = Assets.shared().atlasMain.findRegion("btn_trongsuot");
				Image bg_one_line = new Image(reg);
				// The row backdrop is stretched to 100 high and to the bar's width of 1600.
				bg_one_line.setSize(bar.getWidth(), 100);
				// Every row is 100 high and exactly as wide as the header bar.
				group.setSize(bg_one_line.getWidth(), bg_one_line.getHeight());
				group.addActor(bg_one_line);

				AtlasRegion reg2 = Assets.shared().atlasMain.findRegion("popup_lucky", 3);
				// This local shadows the bar field for the rest of the block. Here it is the
				// separator along the row's bottom edge, 5 px in from each side.
				Image bar = new Image(reg2);
				group.addActor(bar);
				bar.setSize(group.getWidth() - 10, bar.getHeight());
				bar.setPosition(group.getWidth() / 2f - bar.getWidth() / 2f, 0);

				// The space between date and time becomes a line break, so the stamp fits the
				// narrow first column on two lines.
				Label label_info = new Label(c.thoigian.replace(" ", "\n"), Assets.shared().lblStyle36);
				group.addActor(label_info);
				// The first column is as wide as the time header, 208 px, and as high as the row.
				label_info.setSize(thoigian.getWidth(), bg_one_line.getHeight());
				label_info.setAlignment(Align.center);
				label_info.setWrap(true);
				label_info.setPosition(bg_one_line.getX(), bg_one_line.getY());

				Label magiaodich = new Label(c.magiaodich, Assets.shared().lblStyle36);
				group.addActor(magiaodich);
				// Cell widths come from the matching header so the columns line up.
				// this.magiaodich is the header; the unqualified name is the row's own label.
				magiaodich.setSize(this.magiaodich.getWidth(), label_info.getHeight());
				magiaodich.setAlignment(Align.center);
				// Each cell starts where the previous one ends, matching the way the headers are
				// chained.
				magiaodich.setPosition(label_info.getX(Align.right), label_info.getY());
				magiaodich.setWrap(true);

				Label phuongthuc = new Label(c.phuongthuc, Assets.shared().lblStyle36);
				group.addActor(phuongthuc);
				phuongthuc.setSize(this.phuongthuc.getWidth(), label_info.getHeight());
				phuongthuc.setAlignment(Align.center);
				phuongthuc.setPosition(magiaodich.getX(Align.right), label_info.getY());
				phuongthuc.setWrap(true);

				// Amounts use the full grouped form, e.g. 123000 -> "123,000", with no K or M
				// shortening.
				Label label_Money = new Label(GameManager.formatmoneyNoChar(c.sotien), Assets.shared().lblStyle36);
				group.addActor(label_Money);
				label_Money.setSize(sotien.getWidth(), label_info.getHeight());
				label_Money.setAlignment(Align.center);
				label_Money.setPosition(phuongthuc.getX(Align.right), label_info.getY());
				label_Money.setWrap(true);
				label_Money.setColor(Color.GREEN);

				// The switch below fills in the text and colour.
				Label trangThai = new Label("", Assets.shared().lblStyle36);
				group.addActor(trangThai);
				// trangthai here is the header field, since no local of that name exists. The
				// row's label is trangThai with a capital T.
				trangThai.setSize(trangthai.getWidth(), label_info.getHeight());
				trangThai.setAlignment(Align.center);
				trangThai.setPosition(label_Money.getX(Align.right), label_info.getY());
				trangThai.setWrap(true);

				// -100 is pending, -1 failed and 1 succeeded. Any other code leaves the cell blank
				// and white.
				switch (c.trangthai) {
				case -100:
					trangThai.setText("Đang chờ");
					trangThai.setColor(Color.YELLOW);
					break;
				case -1:
					trangThai.setText("Thất bại");
					trangThai.setColor(Color.RED);
					break;
				case 1:
					trangThai.setText("Thành công");
					trangThai.setColor(Color.GREEN);
					break;
				default:
					trangThai.setText("");
					trangThai.setColor(Color.WHITE);
					break;
				}

				// The content column uses lblStyle30 instead of the lblStyle36 used by the other
				// cells.
				Label noiDung = new Label(c.noidung, Assets.shared().lblStyle30);
				group.addActor(noiDung);
				noiDung.setSize(this.noidung.getWidth(), label_info.getHeight());
				noiDung.setAlignment(Align.center);
				noiDung.setPosition(trangThai.getX(Align.right), label_info.getY());
				noiDung.setWrap(true);

			}

			// Each row group is one table cell, and row() starts a new line. With topLeft
			// alignment, rows stack downward from the top-left.
			table.add(group);
			table.row();
		}
	}

	// Oldest first
	Comparator<TransactionRecord> sort_time_tang_dan = new Comparator<TransactionRecord>() {

		// Every record's thoigian must match this pattern. SimpleDateFormat keeps state while
		// parsing, so this instance must not be used from several threads at once.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

		@Override
		public int compare(TransactionRecord o1, TransactionRecord o2) {
			try {
				// Ascending, oldest first.
				return format.parse(o1.thoigian).compareTo(format.parse(o2.thoigian));
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		}
	};

	// Newest first
	Comparator<TransactionRecord> sort_time_giam_dan = new Comparator<TransactionRecord>() {

		// Each comparator owns its own SimpleDateFormat, so the two never share parse state.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

		@Override
		public int compare(TransactionRecord o1, TransactionRecord o2) {
			try {
				// The arguments are swapped relative to the other comparator, which gives newest
				// first.
				return format.parse(o2.thoigian).compareTo(format.parse(o1.thoigian));
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		}
	};

	/**
	 * Created in initGroup. initScroll never touches the pane itself, only its table.
	 */
	private ScrollPane scrollPane;

}
