/*
 * Byte codes for XocDia commands; each value from 0 through 14 belongs to exactly one constant,
 * with XD_XOCDIA_DATCUOC at 0, so a received code identifies at most one command.
 */
package onjo;

public class XocDiaCmd {
	public static final byte XD_BROADCAST = 1;
	public static final byte XD_BEGIN_XOCDIA = 2;
	public static final byte XD_BEGIN_CUOC = 3;
	public static final byte XD_MOBAT = 4;
	public static final byte XD_GAMEOVER = 5;
	public static final byte XD_HISTORY =6;
	public static final byte XD_ARRBET = 7;
	public static final byte XD_LOGIN_XD = 8;
	public static final byte XD_HUYCUOC = 9;
	public static final byte XD_INFO_JOIN =10;
	public static final byte XD_UPDATE_CUA =11;
	public static final byte XD_GAPDOI =12;
	public static final byte XD_EXIT =13;
	public static final byte XD_DATLAI =14;
	public static final byte XD_XOCDIA_DATCUOC = 0;
}
