/*
 * Mutable record of one seated player: names, pos and posServer, ready and master flags, money,
 * and avatar link or index.
 */
package evrirel;

public class PlayerInfo {
    public String displayname;
    public int pos;
    public int posServer;
    public boolean isReady, isMaster, isVisibleInvite;
    public long userID = 0;
    public String nick;
    public long folowMoney;
    public long money;
    public String link_avatar = "";
    public int idAvata = -1;
}
