/*
 * Plain holder for a product's price, xu amount and product id.
 */
package xoso.xosothuong;

public class ShopProduct {
    public float price;
    public int xu;
    public String productid;
}
