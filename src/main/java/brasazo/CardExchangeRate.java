/*
 * Holds one exchange-rate row, either as two text fields or as two integer amounts; the text
 * constructor sets both amounts to zero.
 */
package brasazo;

public class CardExchangeRate {
    public String thecao = "";
    public String nhanduoc = "";
    public int menhgia;
    public int xu;

    public CardExchangeRate(String thecao, String nhanduoc) {
        menhgia = 0;
        xu = 0;
        this.thecao = thecao;
        this.nhanduoc = nhanduoc;
    }

    public CardExchangeRate(int menhgia, int xu) {
        this.menhgia = menhgia;
        this.xu = xu;
    }
}
