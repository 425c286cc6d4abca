package onjo.vutbay;

/**
 * Plain record. card is created with five entries, all 0.
 */
public class Khifefme {
    public String time;
    public long tienan;
    public long tiendat;
    public int[] card;

    public Khifefme() {
        card = new int[5];
    }
}
