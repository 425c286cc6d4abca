/*
 * Holds one invite-list entry: a name, a display name, a value, an integer type and a flag, all
 * public and set once by the constructor.
 */
package xoso.xosothuong;

public class InviteFriendItem {
    public String name,value,displayName;
    public int type;
    public boolean isDaMoi;
    public InviteFriendItem(String name,String displayName, String value, int type,boolean isDaMoi) {
        this.name = name;
        this.displayName=displayName;
        this.value = value;
        this.type = type;
        this.isDaMoi=isDaMoi;
    }
}
