/*
 * Mutable holder of four string fields and an int status starting at zero.
 */
package brasazo;

public class TransactionInfo {
    public String tenvatpham = "";
    public String trans_id = "";
    public String thoigiangiaodich;
    public String trangthai = "";
    public int status = 0;
   
}
