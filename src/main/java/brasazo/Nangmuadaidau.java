/*
 * Holds one record's two amounts, time, round number and name.
 */
package brasazo;

/**
 * Plain data holder with no logic; every field is public.
 */
public class Nangmuadaidau {
    public long moneyAn;
    public long moneyDat;
    public String time;
    public long phien;
    public String name;
}
