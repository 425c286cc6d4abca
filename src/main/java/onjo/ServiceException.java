/*
 * Checked exception that serviceMessage implementations may throw; adds no fields.
 */
package onjo;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;
}
