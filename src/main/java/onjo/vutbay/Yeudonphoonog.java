package onjo.vutbay;

public class Yeudonphoonog {
    public long tiendat;
    public long tienan;
    public String name = "";
    public String time = "";

    public int[] card;

    public Yeudonphoonog() {
        // Always five slots, all zero until filled.
        card = new int[5];
    }

}
