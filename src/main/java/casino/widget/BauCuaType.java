/*
 * Maps Bau Cua result indexes to Vietnamese display names, covering six animal faces (0–5) and
 * nine number/colour faces (6–14).
 */
package casino.widget;

public class BauCuaType {
	/**
	 * MAU_1..MAU_3 reuse the values 0–2, so getName cannot tell them apart from the first three
	 * animals.
	 */
	public static final int CA_YELLOW = 0, GA_RED = 1, CUA_RED = 2, BAU_BLUE = 3, HUOU_BLUE = 4, TOM_YELLOW = 5,
			ONE_YELLOW = 6, ONE_RED = 7, ONE_BLUE = 8, TWO_YELLOW = 9, TWO_RED = 10, TWO_BLUE = 11, THREE_YELLOW = 12,THREE_RED = 13,THREE_BLUE = 14,
			MAU_1 = 0, MAU_2 = 1, MAU_3 = 2;

	public static String getName(int index) {
		switch (index) {
		case CA_YELLOW:
			return "Cá";
		case GA_RED:
			return "Gà";
		case CUA_RED:
			return "Cua";
		case BAU_BLUE:
			return "Bầu";
		case HUOU_BLUE:
			return "Hươu";
		case TOM_YELLOW:
			return "Tôm";
		case ONE_YELLOW:
			return "1 vàng";
		case ONE_RED:
			return "1 đỏ";
		case ONE_BLUE:
			return "1 xanh";
		case TWO_YELLOW:
			return "2 vàng";
		case TWO_RED:
			return "2 đỏ";
		case TWO_BLUE:
			return "2 xanh";
		case THREE_YELLOW:
			return "3 vàng";
		case THREE_RED:
			return "3 đỏ";
		case THREE_BLUE:
			return "3 xanh";
		// An unknown index falls back to its decimal text, for example 20 gives "20".
		default:
			return "" + index;
		}
	}
}
