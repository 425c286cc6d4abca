/*
 * Mutable holder pairing a byte id with a long money amount.
 */
package game;

public class MoneyInfo{
    public byte id;
    public long money;

    public MoneyInfo() {
    }
}
