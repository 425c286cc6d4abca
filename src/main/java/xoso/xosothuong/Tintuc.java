/*
 * Holds one placed bet for a history list: dates, numbers, amounts and province, plus two display
 * strings derived from the rest. Callers fill the raw fields first, then call setGiaiDanh and
 * setTrangThai to produce str_typeDanh and trangthai.
 */
package xoso.xosothuong;

public class Tintuc {
	public String ngaydanh;
	public String trangthai;
	public String ngayquay;
	public int typeDanh;
	public String str_typeDanh;
	public String key;
	public long moneyMua;
	public long moneyThang;
	public String boSoMua;
	public String tenTinh;
	public int typeTinh;

	/**
	 * typeTinh picks the set of bet types (0 matches rows 0–7, 1 rows 0–9, 2 rows 0–10) and
	 * typeDanh picks the row, matching the captions Suadochoi shows for the same mode and row but
	 * in longer wording. An unmatched pair leaves str_typeDanh unchanged, which is null if it was
	 * never set.
	 */
	public void setGiaiDanh() {
		switch (typeTinh) {
		case 0:
			switch (typeDanh) {
			case 0:
				str_typeDanh = "Lô hai số: ";
				break;
			case 1:
				str_typeDanh = "Lô ba số: ";
				break;
			case 2:
				str_typeDanh = "Lô xiên hai: ";
				break;
			case 3:
				str_typeDanh = "Lô xiên ba: ";
				break;
			case 4:
				str_typeDanh = "Lô xiên bốn: ";
				break;
			case 5:
				str_typeDanh = "Đề đầu: ";
				break;
			case 6:
				str_typeDanh = "Đề đặc biệt: ";
				break;
			case 7:
				str_typeDanh = "Ba càng: ";
				break;
		}
			break;
		case 1:
			switch (typeDanh) {
			case 0:
				str_typeDanh = "Lô hai số: ";
				break;
			case 1:
				str_typeDanh = "Lô ba số: ";
				break;
			case 2:
				str_typeDanh = "Lô xiên hai: ";
				break;
			case 3:
				str_typeDanh = "Lô xiên ba: ";
				break;
			case 4:
				str_typeDanh = "Lô xiên bốn: ";
				break;
			case 5:
				str_typeDanh = "Đề đầu: ";
				break;
			case 6:
				str_typeDanh = "Đề đặc biệt: ";
				break;
			case 7:
				str_typeDanh = "Ba càng đầu: ";
				break;
			case 8:
				str_typeDanh = "Ba càng đuôi: ";
				break;
			case 9:
				str_typeDanh = "Ba càng đầu đuôi: ";
				break;
		}
			break;
		case 2:
			switch (typeDanh) {
			case 0:
				str_typeDanh = "Lô hai số: ";
				break;
			case 1:
				str_typeDanh = "Lô ba số: ";
				break;
			case 2:
				str_typeDanh = "Lô đá hai: ";
				break;
			case 3:
				str_typeDanh = "Lô đá ba: ";
				break;
			case 4:
				str_typeDanh = "Lô đá bốn: ";
				break;
			case 5:
				str_typeDanh = "Đề đầu: ";
				break;
			case 6:
				str_typeDanh = "Đề đặc biệt: ";
				break;
			case 7:
				str_typeDanh = "Đề đầu đuôi: ";
				break;
			case 8:
				str_typeDanh = "Xỉu chủ đầu: ";
				break;
			case 9:
				str_typeDanh = "Xỉu chủ đuôi: ";
				break;
			case 10:
				str_typeDanh = "Xỉu chủ đầu đuôi: ";
				break;
		}
			break;
		}
	}

	/**
	 * The sign of moneyThang decides the status: -5000 gives Thua, 7000 gives Thắng, and 0 gives
	 * Đang chờ. Together the three branches cover every long, so trangthai is always set.
	 */
	public void setTrangThai() {
		if (moneyThang < 0)
			trangthai = "Thua";
		else if (moneyThang > 0)
			trangthai = "Thắng";
		else if (moneyThang == 0)
			trangthai = "Đang chờ";
	}
}
