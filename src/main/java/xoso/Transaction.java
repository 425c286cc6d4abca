/*
 * Plain public-field record holding an id, a money amount and the string thoigiangiaodich.
 */
package xoso;

public class Transaction {
        public long id;
        public long money;
        public String thoigiangiaodich;

    }
