/*
 * Holds the byte codes that tag packets in the client–server protocol, together with a PROVIDER_ID
 * value, as compile-time constants. Because each one is a static final byte with a constant
 * initializer, it can be used directly as a case label in a switch over a byte read from a packet.
 * No two constants currently share a value, so a new code must take an unused byte or it becomes
 * indistinguishable from an existing one.
 */
package evrirel;

public class CommandCodes {
    /**
     * The first codes are written in decimal and run from 0 upward; later ones switch to hex
     * literals, so check both notations when looking for a free value.
     */
    public final static byte CMD_LOGIN = 0;
    public final static byte CMD_LIST_ROOM = 1;
    public final static byte CMD_LIST_TABLE = 2;
    public final static byte CMD_JOIN_TABLE = 3;

    public final static byte CMD_FIRE_CARD = 4;
    public final static byte CMD_GET_CARD = 5;
    public final static byte CMD_EAT_CARD = 6;
    public final static byte CMD_DROP_PHOM = 7;

    public final static byte CMD_JOIN_GAME = 8;
    public final static byte CMD_GET_FREE_MONEY = 9;
    public final static byte CMD_CUOC_JACKPOT = 10;

    public final static byte CMD_JOIN_JACKPOT = 11;
    public final static byte CMD_PROFILE = 12;
    public final static byte CMD_LOGIN_FIRST = 13;

    public final static byte CMD_UPDATE_JACKPOT = 14;
    public final static byte CMD_START_GAME = 15;
    public final static byte CMD_EXIT_TABLE = 16;
    /**
     * Declared out of numeric order: 21 follows 16 here, 17 is not used by any constant, and 18 to
     * 20 are declared below.
     */
    public final static byte CMD_EXIT_GAME = 21;
    public final static byte CMD_LS_JACKPOT = 18;

    public final static byte CMD_USER_JOIN_TABLE =19 ;
    public final static byte CMD_JOIN_ROOM= 20 ;

    public final static byte CMD_SET_TURN = 22 ;
    public final static byte CMD_BXH_JACKPOT = 23 ;
    public final static byte CMD_CHAT_MSG = 24;

    public final static byte CMD_READY  = 25;
    /**
     * 0x1B is 27, the value right after CMD_READY's 25; 0x1D, which would fall between these, is
     * declared further down as CMD_BALANCE.
     */
    public final static byte CMD_VESION = 0x1B;
    public final static byte CMD_MOM = 0x1C;
    public final static byte CMD_U = 0x1E;
    public final static byte CMD_GUI_CARD = 0x1F;
    public final static byte CMD_ALLCARD_FINISH = 0x20;
    public final static byte CMD_GAMEOVER= 0x21;
    public final static byte CMD_INVITE_FRIEND= 0x22;
    public final static byte CMD_ANSWER_INVITE_FRIEND= 0x23;
    public final static byte CMD_GIFTCODE = 0x24;
    public final static byte CMD_PUT_JACKPOT = 0x25;
    public final static byte CMD_CANCEL_GD = 0x27;

    public final static byte CMD_KICK= 0x29;
    public final static byte CMD_VAOGA = 0x2B;
    public final static byte CMD_CONFIRM_CUOCBIEN = 0x2A;
    public final static byte CMD_UPDATE_ROOM = 0x2C;
    public final static byte CMD_UPDATE_PROFILE = 0x2D;
    public final static byte CMD_PING_PONG = 0x2E;
    public final static byte CMD_BEGIN_CUOCBIEN = 0x2F;
    public final static byte CMD_PASS = 0x30;
    public final static byte CMD_CUOC = 0x3B;
    public final static byte CMD_REQUEST_CUOCBIEN = 0x38;
    public final static byte CMD_ID_GAME = 0x39;
    public final static byte CMD_FINISH = 0x3A;


    public final static byte CMD_THEO   = 0x3C;
    public final static byte CMD_HA_PHOM_TAY = 0x3E;
    public final static byte CMD_BEGIN_BAUCUA = 0x3F;

    public final static byte CMD_BEGIN_CUOC_BAUCUA = 0x40;

    /**
     * 29 (0x1D) sits between CMD_MOM and CMD_U numerically even though it is declared here.
     */
    public final static byte CMD_BALANCE = 0x1D;

    public final static  byte CMD_CHANGERULETBL = 0x44;
    public final static  byte CMD_SET_NEW_MASTER = 0x43;
    public final static  byte CMD_UPDATEMONEY_PLAYER_INTBL = 0x45;


    public final static  byte CMD_SET_PASSWORD = 0x42;
    public final static  byte CMD_DEL_MESSAGE = 0x35 ;
    public final static byte CMD_GET_INBOX_MESSAGE = 0x33 ;
    public final static byte CMD_UNREAD_MESSAGE = 0x37 ;
    public final static byte CMD_READ_MESSAGE = 0x36 ;
    public final static byte CMD_FINISHTURNTLMN = 0X47 ;
    public final static byte CMD_INFO_BILLING = 0X32 ;
    public final static  byte CMD_RANK = 0X46 ;
    /**
     * Literals above 0x7F need a (byte) cast to compile, and the cast wraps them into the negative
     * range: 0xB9 is 185, which becomes 185 - 256 = -71. Compare received bytes against these
     * constants, not against the unsigned hex value.
     */
    public final static  byte CMD_TOP = (byte) 0XB9 ;
    public final static  byte CMD_RATE_SCRATCH_CARD = (byte) 0XBA ;
    public final static  byte CMD_POPUP_NOTIFY = (byte) 0XC3 ;
    public final static byte CMD_SEND_INAPP = (byte) 0XC0 ;
    public final static  byte CMD_JOIN_TABLE_PLAY = (byte) 0XBF ;
    public final static byte CMD_LIST_EVENT = (byte) 0XBB ;
    public final static  byte CMD_CHANGE_BETMONEY = (byte) 0XBC ;
    public final static byte CMD_TIME_START_SYSARIO = (byte) 0XD5;
    public final static byte CMD_INFO_SYSARIO = (byte) 0XD4;
    public final static  byte CMD_JOIN_SYSARIO = (byte) 0XD3;
    public final static byte CMD_CUOC_SYSARIO = (byte) 0XD1;
    public final static byte CMD_GAMEOVER_SYSARIO = (byte) 0XD2;
    public final static byte CMD_EXIT_SYSARIO = (byte) 0XD7;
    public final static byte CMD_UPDATE_MONEY_SYSARIO = (byte) 0XD8;
    public final static  byte CMD_AUTO_START_SYSARIO = (byte) 0XD6;
    public final static  byte CMD_SOICAU_SYSARIO = (byte) 0XDB;
    public final static  byte CMD_ADMIN_SYSARIO = (byte) 0XDC;
    public final static byte CMD_BROADCAST_SYSARIO = (byte) 0XDF;
    public final static  byte CMD_GET_MONEY = (byte) 0X9F ;
    public final static  byte CMD_TIME_AUTOSTART = (byte)0XA0 ;
    public final static  byte CMD_START_FLIP = (byte)0XA1 ;
    public final static  byte CMD_FLIP_CARD = (byte)0XA2 ;
    public final static byte CMD_LOGIN_SYSARIO = (byte)0XDD;
    public static final byte CMD_INFO_WINPLAYER = (byte)0X9B;
    /**
     * Written as a negative decimal, but it is the same byte as (byte)0x9C, since 156 - 256 =
     * -100. Any new hex code must avoid 0x9C.
     */
    public static final byte CMD_INFOPLAYER_TBL = -100;
    /**
     * 92 is 0x5C, directly after CMD_RUTMONEY's 0x5B.
     */
    public static final byte CMD_LSGD_NEW= 92;

    /**
     * -80 is the byte (byte)0xB0, since 176 - 256 = -80; 0xB0 is therefore taken as well.
     */
    public static final byte CMD_CHANGE_NAME= -80;
    public static final byte CMD_CUOC_3CAY = (byte)0XAB;
    public static final byte CMD_WINMAUBINH = (byte)0XA7;
    public static final byte CMD_FINAL_LORSAVO = (byte)0XA5;
    public static final byte CMD_BEGINRISE_3CAY = (byte)0XA9;
    public static final byte CMD_FLIP_3CAY = (byte)0XAA;
    public final static byte CMD_CALMB_RANKS = (byte)0XA6;
    public static final byte CMD_CARD_XEP_MB = (byte)0XCA;
    public static final byte CMD_STATUS = (byte)0XCC;
    public static final byte CMD_GET_PASS = (byte)0X6F;
    public static final byte CMD_BAO_SAM = (byte)0XC8;
    public final static byte CMD_UPDATE_VERSION_NEW = (byte) 0XA3;
    public final static byte CMD_CAPCHA = (byte) 0XAD;
    public static final byte CMD_LOGIN_NEW = (byte)0XAE;
    /**
     * Masking with 0xff does not change an int literal that already fits in eight bits, so this
     * equals (byte)0x90, i.e. 144 - 256 = -112. The same holds for the other "0xff &" forms below.
     */
    public final static byte CMD_AUTOJOINTABLE= (byte) (0xff & 0x90);
    public final static byte CMD_ADDCARDTABLE_POCKER = (byte) (0xff & 0x96);
    public final static byte CMD_INFOPOCKERTABLE = (byte) (0xff & 0x93);
    /**
     * Declared alongside the command codes with the same byte type; 100 is 0x64, and no other
     * constant uses it.
     */
    public static final byte PROVIDER_ID = 100;
    public static final byte CMD_ALERT_LINK = (byte)0x99 ;

    public static final byte CMD_LIST_BANK =(byte)0x59 ;
    public static final byte CMD_VERIFY_SDT =(byte)0x5A ;
    public static final byte CMD_TRANFER_MONEY =(byte)0xB8;
    public static final byte CMD_HISTORY_TRANFER =(byte)0XB7 ;
    public static final byte CMD_LSGD =(byte)0XB5 ;
    /**
     * 0x5B is 91, below 128, so no cast is needed and it stays positive.
     */
    public static final byte CMD_RUTMONEY = 0x5B;
    public static final byte CMD_CONFIRM_TRANFER =(byte)0XB4 ;
    public static final byte CMD_GETPHONECSKH = (byte)(0xff & 0x98);
    public static final byte CMD_UPDATE_NUM_QUAY = (byte)0X53;
    public static final byte CMD_KQ_QUAY = (byte)0X52;
    public static final byte CMD_VONG_QUAY = (byte)0X51;
    public static final byte CMD_CONFIRM_OUTTABLE = (byte)0X4F;
    public static final byte CMD_LANGUAGE = (byte)0X4E;
    public static final byte CMD_DOI_SDT = (byte)0X4C;
    public static final byte CMD_NAPDT = (byte)0X4B;
    public static final byte CMD_HISTORY_BAUCUA = (byte)0X4A;
    public static final byte CMD_CUOC_BAUCUA = (byte)0X48;
    public static final byte CMD_UPDATE_SLOT = 0X49;
    public static final byte CMD_SMS = (byte)0X6B;
    public static final byte PAYCARD = (byte)0X6C;
    public static final byte CMD_UPDATE_MONEY = 0X6D;
    public static final byte CMD_UPDATE_VERSION = (byte)0X6E;
    public static final byte CMD_SET_MONEY = (byte)0X69;
    public static final byte CMD_CHIP_TO_XU = (byte)0XBD;
    public static final byte CMD_BXH_SLOT = (byte) 0X71;
    public static final byte CMD_LS_SLOT = (byte) 0X70;
    public static final byte CMD_UPDATE_BAUCUA = (byte) 0X4D;
    public static final byte CMD_CHATTX = (byte) 0XA4;
    public static final byte CMD_ARR_BET_XD = (byte) 0X92;
    public static final byte CMD_RECEIVE_FREE_MONEY = (byte) 0XB6;
    public static final byte CMD_LIST_BET_MONEY = (byte) 0XC2;
    public final static byte CMD_PHOM_HA = (byte) (0xff & 0XC4) ;
    /**
     * The int literal 0xffc5 is wider than a byte; the cast keeps only its low eight bits, 0xC5,
     * which gives -59. That matches the neighbouring 0xC4 and 0xC6 codes.
     */
    public final static  byte CMD_LIST_PRODUCT = (byte) (0xffc5) ;
    public static final byte CMD_INFO_GIFT2 =(byte) (0xff & 0XC6) ;
    public static final byte CMD_RQ_GETGIFT2 =(byte) (0xff & 0XC7) ;
    public static final byte CMD_CUOC_SLOT = (byte)0X66 ;
    public static final byte CMD_PUT_SLOT = (byte)0X67 ;
    public static final byte CMD_SERVER_MESSAGE = (byte)0X65 ;
    public final static byte CMD_XEM_LS_THEO_PHIEN = (byte)0XD9 ;
    public final static byte CMD_XOCDIA = (byte)0X74;
    /**
     * 0x76 is 118, which fits a signed byte, so it compiles without a cast.
     */
    public final static byte CMD_XS = 0X76;
    public final static byte  INTRODUCE_FRIEND= (byte)0X8A ;
    public final static byte CMD_GET_CURRENT_MONEY = (byte)0X73;
    public static final byte CMD_INFO_ME = (byte)0XA8;
    public final static byte CMD_RESORT_MB = (byte)0X54;
    public final static byte CMD_LIST_INVITE = (byte)0X72;
    public final static  byte CMD_ADD_MONEY = (byte)0XAC;
    public final static byte CMD_MOBAT_BAUCUA = (byte)0X55;
    public final static byte CMD_DATLAI_BAUCUA = (byte)0X56;
    public final static byte CMD_CANCUA_SYSARIO = (byte)0X50;
    public final static byte CMD_VIEW_INFO_FRIEND = (byte)0X68;
    public final static byte CMD_GAPDOI_BAUCUA = (byte)0X57;
    public final static byte CMD_HUYCUOC_BAUCUA = (byte)0X58;
    public final static byte CMD_SESSION_ID = (byte)0XE5;
    public final static byte CMD_REGISTER = (byte) (0xff & 0XB3) ;

    /**
     * 0xB2 is 178, stored as -78, next to CMD_REGISTER's 0xB3 (-77).
     */
    public final static byte CMD_UPDATE_AVATA= (byte)0xB2 ;
}
