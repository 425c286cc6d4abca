package onjo.vutbay;

/**
 * Hand ranks as byte codes, numbered upward from FAIL at 0 to JACKPOT at 9.
 */
public class HandRank {
    public static final byte FAIL = 0;
    public static final byte DOI = 1;  // Đôi
    public static final byte THU = 2;  // Thú
    public static final byte SAM = 3;  // Sám
    public static final byte SANH = 4; // Sảnh
    public static final byte THUNG = 5; // Thùng
    public static final byte CULU = 6; // Cù lũ
    public static final byte TUQUY = 7; // Tứ quý
    public static final byte THUNGPHASANH = 8; // Thùng phá sảnh
    public static final byte JACKPOT = 9; // Jackpot

}
