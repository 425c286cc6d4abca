/*
 * Plain holder for a double hsWin and an int hsCuoc, both zero until assigned.
 */
package xoso;

public class OddsInfo {
    public double hsWin;
    public int hsCuoc;

    public OddsInfo() {
    }
}
