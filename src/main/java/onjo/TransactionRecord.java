/*
 * Mutable record of one transaction; every field starts as zero or empty.
 */
package onjo;

public class TransactionRecord {
    public int type = 0;
    public String thoigian = "";
    public String magiaodich = "";
    public String phuongthuc = "";
    public long sotien = 0;
    public byte trangthai = 0;
    public String noidung = "";
}
