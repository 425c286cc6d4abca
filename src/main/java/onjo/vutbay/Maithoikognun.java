/*
 * Plain data holder of three public byte fields: idItem, soluong, dong.
 */
package onjo.vutbay;

public class Maithoikognun {
    public byte idItem;
    public byte soluong;

	public byte dong;
}
