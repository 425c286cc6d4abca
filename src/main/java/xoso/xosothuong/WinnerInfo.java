/*
 * Bundles one winner's result fields; infoWinPlayer finds the seat by name and reads typeCard.
 */
package xoso.xosothuong;

/**
 * Plain holder. arrCard and name stay null until assigned.
 */
public class WinnerInfo {
    public long money;
    public String name;
    public int rank;
    public byte type;
    public byte arrCard[];
    public byte typeCard;
}
