/*
 * Holds one history entry, shown as a row by RowLSMNPoker.init in the history popup.
 */
package onjo.vutbay;

/**
 * Plain record. card is created with five entries, all 0.
 */
public class MiniPokerHistoryItem {
    public String time;
    public long tienan;
    public long tiendat;
    public int[] card;

    public MiniPokerHistoryItem() {
        card = new int[5];
    }
}
