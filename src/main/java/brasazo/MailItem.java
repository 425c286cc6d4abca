/*
 * Carries one mail entry's values for code that fills and reads them. No method here acts on them.
 */
package brasazo;

/**
 * Holds one inbox entry. Fields start at Java defaults and are assigned after construction.
 */
public class MailItem {
    public int id;
    public String guiLuc;
    public String guitu;
    public byte type;
    public int telco;
    public String cardSeri;
    public String cardCode;
    public int isread;
    public String noiDung;

    public MailItem() {
    }
}
