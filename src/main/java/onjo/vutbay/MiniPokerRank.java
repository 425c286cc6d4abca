/*
 * Plain record for one MiniPoker ranking entry, with two long amounts, name and time text, and a
 * five-slot card array.
 */
package onjo.vutbay;

public class MiniPokerRank {
    public long tiendat;
    public long tienan;
    public String name = "";
    public String time = "";

    public int[] card;

    public MiniPokerRank() {
        // Always five slots, all zero until filled.
        card = new int[5];
    }

}
