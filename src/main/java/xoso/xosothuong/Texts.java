/*
 * Holds the button captions and one prompt string as static constants, so other classes read them
 * without creating an instance. Most caption arrays pair the display text at index 0 with a key at
 * index 1, and callers pick the index they need.
 */
package xoso.xosothuong;

/**
 * Shared button captions. Each array holds the display text followed by a key string named after
 * the button.
 */
public class Texts {
    /**
     * A plain string rather than an array, so it is used directly as a message and not indexed.
     */
    public static final String TXT_CHUACHONBAI = "Bạn chưa chọn bài";
    public static final String[] TXT_XEPBAI   = {"Xếp Bài", "btntxt_xepbai"};
    public static final String[] TXT_BOCBAI   = {"Bốc Bài", "btntxt_bocbai"};
    public static final String[] TXT_ANBAI    = {"Ăn Bài", "btntxt_anbai"};
    public static final String[] TXT_HABAI    = {"Hạ Bài", "btntxt_habai"};
    public static final String[] TXT_DOILUAT  = {"Đổi Luật", "btntxt_doiluat"};
    public static final String[] TXT_BATDAU   = {"Bắt Đầu", "btntxt_batdau"};
    public static final String[] TXT_DANHBAI  = {"Đánh Bài", "btntxt_danhbai"};
    public static final String[] TXT_SANSANG  = {"Sẵn Sàng", "btntxt_sansang"};
    public static final String[] TXT_BOLUOT   = {"Bỏ Lượt", "btntxt_boluot"};
    public static final String[] TXT_BAOSAM   = {"Báo Sâm", "btntxt_baosam"};
    /**
     * The key ends in huysam and does not follow the field name, so it has to be matched by its
     * string value.
     */
    public static final String[] TXT_KHONG_BAOSAM  = {"Hủy Sâm", "btntxt_huysam"};//hủy báo sâm
    public static final String[] TXT_XEPLAI   = {"Xếp Lại", "btntxt_xeplai"};
    /**
     * Same display text as TXT_XEPBAI but a different key, so the two buttons can still be told
     * apart by key.
     */
    public static final String[] TXT_XEPBAIMB = {"Xếp Bài", "btntxt_xepbaimb"};
    public static final String[] TXT_DAOCHI   = {"Đảo Chi", "btntxt_daochi"};
    public static final String[] TXT_XEPXONG   = {"Xếp Xong", "btntxt_xepxong"};
    public static final String[] TXT_TO     = {"Tố", "btntxt_to"};
    public static final String[] TXT_BO     = {"Bỏ", "btntxt_bo"};
    public static final String[] TXT_XEM     = {"Xem Bài", "btntxt_xembai"};

    /**
     * This array has three entries with the key last, so code that reads the key from index 1 gets
     * "Theo" here instead.
     */
    public static final String[] TXT_THEO   = {"Call", "Theo", "btntxt_theo"};
    /**
     * The fields from here down keep the two-entry layout, and a third entry would shift any code
     * that expects the key at index 1.
     */
    public static final String[] TXT_RUTTIEN  = {"Rút Tiền", "btntxt_ruttien"};
    public static final String[] TXT_DATX2  = {"Đặt X2", "btntxt_datx2"};
    public static final String[] TXT_DATLAI  = {"Đặt Lại", "btntxt_datlai"};
    public static final String[] TXT_HUYCUOC  = {"Hủy Cược", "btntxt_huycuoc"};
    public static final String[] TXT_LAMCAI  = {"Làm Cái", "btntxt_lamcai"};
    public static final String[] TXT_HUYCAI  = {"Hủy Cái", "btntxt_huycai"};

    public static final String[] TXT_HUYCHAN  = {"Hủy Chẵn", "btntxt_huychan"};
    public static final String[] TXT_HUYLE  = {"Hủy Lẻ", "btntxt_huyle"};
}
