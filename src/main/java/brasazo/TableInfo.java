/*
 * Mutable record of one table's listing fields. Callers read and write the fields directly, since
 * there is no logic here.
 */
package brasazo;

/**
 * Plain data holder; name and masid start empty rather than null.
 */
public class TableInfo {
	public int id;
	public String name = "";
	public long money;
	public long needMoney;
	public int nUser;
	public int status;
	public int maxUser;
	public long maxMoney;
	public String masid = "";
	public int lock = 0;
}
