/*
 * Holds three byte fields, each ranging from -128 to 127, with no behaviour.
 */
package brasazo;

public class ItemEntry {
    public byte dong;
    public byte idItem;
    public byte soluong;
}
