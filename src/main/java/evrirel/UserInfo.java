/*
 * Profile and statistics fields of a user, most with empty or zero defaults, plus two process-wide
 * flags. Fields from soGDThanhCong on have no initializer, so the two strings start null.
 */
package evrirel;

public class UserInfo {
    public String nick = "";
    public long userID = 0;
    public String dangnhapgannhat = "";
    public String phoneNumber = "";
    public long money = 0;
    public String displayname = "";
    public int tongvanthang = 0;
    public int tongvanthua = 0;
    public long total_money_charging = 0;
    public long tong_so_van_choi = 0;
    public String link_Avatar = "";
    public int idAvata = 0;
    public int soGDThanhCong;
    public String soLanThang;
    public String soLanThua;
    public long soTienMax;

    public static boolean isAutoOutTable() {
        return isAutoOutTable;
    }

    public static void setAutoOutTable(boolean t) {
        isAutoOutTable = t;
    }

    /**
     * Both flags are static, so one value is shared by all instances and is read and written only
     * through the static accessors.
     */
    private static boolean isAutoOutTable;

    public static boolean isPlayingUser() {
        return isPlayingUser;
    }

    public static void setPlayingUser(boolean playingUser) {
        isPlayingUser = playingUser;
    }

    private static boolean isPlayingUser;
}
