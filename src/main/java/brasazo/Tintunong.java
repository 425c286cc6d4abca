/*
 * Holds program-wide constants and mutable static settings read by other classes: int codes,
 * action and language indices, version, server host values, port, currency label and flags.
 */
package brasazo;

import onjo.Nangnvang;

public class Tintunong {
    public static final int MOBIFONE = 0;
    public static final int VIETTEL = 2;
    public static final int VINAPHONE = 1;
    public static final int AC_XEMBAI = 0;
    public static final int AC_BOLUOT = 1;
    /**
     * The action codes are sparse (0, 1, 3, 5, 7), so compare against these constants rather than
     * assume a range.
     */
    public static final int AC_THEO = 3;
    public static final int AC_UPBO = 5;
    public static final int AC_TO = 7;
    public static final int ENG = 0;
    public static final int VIE = 1;

    public static String version = "2.0.0";
    /**
     * Decoded once at class initialization by Nangnvang.decode with the given key. IP below stays
     * in encoded form.
     */
    public static String IP2	= Nangnvang.decode("fFhdQ1dNDBlQXlYFUA==","Mhnmey57gnx7gm23");

    public static final String IP	= "IxsdQwEWWFEIHAtCCR5HXWMLAQA=";
    public static String TXT_PhoneNumber="";
    public static  String linkForum="";
    public static  String TXT_Fanpage="";
    public static  String TXT_Noti="";
    public static final String TEN_GAME = "Sun79";
    public static String TXT_IDfanpage = "";
    public static String TXT_TELEGRAM = "";
    public static final int PORT = 2052;
    public static final String TIEN_VIP="Xu";
    public static final int TABLE_KIM_CUONG=0;
    public static boolean onClickOk = false;
    public static float  speedCard = 0.12f;
    public static boolean loginFBAvailable = true;
}
