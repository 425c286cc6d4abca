/*
 * Holds public long values and a time string as a plain record with no behavior.
 */
package brasazo.viecbang.thangibnh;

public class BetHistory {
    public long phien;
    public long moneyDat;
    public long moneyAn;
    public long moneyDatTong;
    public String time;
}
