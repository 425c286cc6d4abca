/*
 * Mutable holder of two long amounts, a long phien, name and time.
 */
package brasazo;

public class BetRecord {
    public long moneyDat;
    public long moneyAn;
    public String name;
    public long phien;
    public String time;
}
