/*
 * Plain mutable record of four long values and a time string.
 */
package onjo.vutbay;

public class BetRecord {
	public long phien;
	public long moneyDat;
	public long moneyDatTong;
	public long moneyAn;
	public String time;
}
