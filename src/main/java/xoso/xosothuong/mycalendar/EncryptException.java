/*
 * Checked exception that AssetEncryptor catches around its Nucooi.encrypt calls; it carries only
 * Exception's message and cause.
 */
package xoso.xosothuong.mycalendar;

public class EncryptException extends Exception {
    private static final long serialVersionUID = 1L;

    public EncryptException()
    {
        super();
    }

    public EncryptException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
