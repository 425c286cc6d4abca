/*
 * Groups an id, telco, cost and price for one entry.
 */
package brasazo;

/**
 * Plain data holder; callers fill the public fields directly.
 */
public class PHaitinh {
	public int id;
	public String telco;
	public long cost;
	public long price;
}
