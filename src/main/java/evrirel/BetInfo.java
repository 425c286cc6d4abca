/*
 * Plain holder for a bet list amount, a maximum money amount and a money type.
 */
package evrirel;

public class BetInfo {
    public long listBet;
    public long maxMoney;
    public int typeMoney;

    public void setListBet(long listBet) {
        this.listBet = listBet;
    }
}
