/*
 * Mutable holder of a player's id, name, avatar fields and money.
 */
package brasazo;

public class PlayerInfo {
	public int id;
	public String displayname;
	public int idAvata;
	public long money;
	public String linkAvatar;

}
