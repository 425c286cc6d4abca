package platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the app store's in-app billing (not a billing service). The store is never
 * paid here: every purchase is answered unpaid and no product is on sale. Only a test's own call
 * to setPaidForTest makes it answer paid.
 */
public class BillingStub {
    private static boolean paid;

    /** For tests only. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    /** The receipt of the purchase, or null when it is unpaid. */
    public static String purchase(String productId) {
        // Null unless a test sets paid; real store billing returns completed purchases.
        return paid ? "test-receipt-" + productId : null;
    }

    /** The product ids that the store sells. */
    public static List<String> query(List<String> productIds) {
        return paid ? new ArrayList<>(productIds) : new ArrayList<String>();
    }
}
