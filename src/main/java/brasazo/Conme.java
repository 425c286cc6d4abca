/*
 * Named integer codes shared as static constants, one per game name.
 */
package brasazo;

public class Conme {
	public static final int PHOM = 0;
	public static final int TLMN = 1;
	public static final int XITO = 2;
	public static final int LORSAVO = 3;
	public static final int BACAY = 4;
	public static final int LIENG = 5;
	public static final int SAM = 6;
	public static final int POKER = 8;
	public static final int XOCDIA = 9;
	public static final int BAUCUA = 10;
	public static final int TLMNSL = 11;
	public static final int LORSAVO_NHANH = 12;
	/**
	 * RESET is -1, so it cannot clash with any other code here, since they are all non-negative.
	 */
	public static final int RESET = -1;

}
