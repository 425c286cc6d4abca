/*
 * Holds one draw: its session and the result strings.
 */
package xoso;

public class DrawResult {
	public String[] kq;
	public String phien;
}
