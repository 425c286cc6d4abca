/*
 * Plain data record of one bet: two byte fields, three money amounts and a time string.
 */
package brasazo;

public class BetHistory {
    public byte ketqua, cua_dat;
    public long moneyCuoc = 0, moneyTralai = 0;
    public long moneyAn = 0;
    public String time;
}
