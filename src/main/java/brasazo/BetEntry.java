/*
 * Mutable holder of two long amounts plus name and time strings.
 */
package brasazo;

public class BetEntry {
    public long muccuoc;
    public long tralai;
    public String name;
    public String time;
}
