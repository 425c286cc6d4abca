/*
 * Mutable holder for one player's name, money amount and isSkip flag, all set together at
 * construction.
 */
package xoso;

public class PlayerData {
    public String name;
    public long money;
    public boolean isSkip;
    public PlayerData(String name, long money, boolean isSkip) {
        this.name = name;
        this.money = money;
        this.isSkip = isSkip;
    }

}
