/*
 * Plain holder with public mutable fields. The constructor checks nothing, so any field may be
 * null.
 */
package xoso;

/**
 * One in-app purchase product as the shop list shows it: the product id handed to the store on a
 * click, its name and its price text.
 */
public class COifoamfe {
    public String id;
    public String name;
    public String value;

    public COifoamfe(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
